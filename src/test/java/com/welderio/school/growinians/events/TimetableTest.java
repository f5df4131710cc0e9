/*
 * Checks the timetable screens for an admin, who picks a day and a section, and for a teacher, who
 * picks only a day. Rows appear after the choices are made, and periodsOf waits until the list has
 * the expected count. Break rows take no period number, so the period after a break continues the
 * count.
 */
package com.welderio.school.growinians.events;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonParser;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.timetable.AdminTimeTableActivity;
import com.welderio.school.growinians.timetable.TimeTableActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TimetableTest extends EventsAreaTest {

    private static RecyclerView periodsOf(TimeTableActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.timetableList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void adminSeesASectionsDay() {
        login("admin1", "admin123");
        AdminTimeTableActivity screen = open(AdminTimeTableActivity.class);
        choose(screen, R.id.layTTDay, "Monday");
        choose(screen, R.id.layTTSection, "Class 1 - A");
        RecyclerView list = periodsOf(screen, 4);
        View first = row(list, 0);
        assertEquals("1st", text(first, R.id.txtperiodnumber));
        assertEquals("Maths", text(first, R.id.txtTimeSubject));
        assertEquals("Sunita Rao", text(first, R.id.txtRowTTTeacherName));
        // The second period has no subject, so its subject text is empty.
        assertEquals("", text(row(list, 1), R.id.txtTimeSubject));
        // Row 2 is a break with its own timing; row 3 is "3rd" because rows 0 and 1 took 1st and
        // 2nd and the break takes none.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.llBreak).getVisibility());
        assertEquals("10:30 - 10:45", text(row(list, 2), R.id.txtTimeTimings1));
        assertEquals("3rd", text(row(list, 3), R.id.txtperiodnumber));
    }

    @Test
    public void teacherSeesTheirDayNumberedWithoutBreaks() {
        login("teacher1", "teacher123");
        TimeTableActivity screen = open(TimeTableActivity.class);
        choose(screen, R.id.layTTDay, "Monday");
        RecyclerView list = periodsOf(screen, 4);
        assertEquals("2nd", text(row(list, 1), R.id.txtperiodnumber));
        assertEquals("Class 1 - B", text(row(list, 1), R.id.txtclassname));
        // In the teacher's view a break row hides the class name area.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.llClass).getVisibility());
        assertEquals("3rd", text(row(list, 3), R.id.txtperiodnumber));
        assertEquals("Science", text(row(list, 3), R.id.txtTimeSubject));

        choose(screen, R.id.layTTDay, "Saturday");
        // Saturday has no periods: the list empties and the no-data layout shows.
        periodsOf(screen, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutnodatafound).getVisibility());
    }

    @Test
    public void aScrolledPeriodShowsItsOwnTeachersPhoto() {
        // Twelve extra bell periods, 4 to 15, give 16 rows in all.
        for (int p = 4; p <= 15; p++) {
            server.table("bellPeriods").add(JsonParser.parseString("{\"Period\":\"" + p + "\",\"TimePeriod\":\"" + p + ":00\"}"));
        }
        login("admin1", "admin123");
        AdminTimeTableActivity screen = open(AdminTimeTableActivity.class);
        choose(screen, R.id.layTTDay, "Monday");
        choose(screen, R.id.layTTSection, "Class 1 - A");
        RecyclerView list = periodsOf(screen, 16);
        // The first row must be bound before its views are checked.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // the first period's views, with the teacher's photo, used again for a free period
        assertEquals(R.drawable.profile_image, photoOfFirstRowOnceReused(list, R.id.imgRowTTTeacherPic, 3));
    }
}
