/*
 * Tests the holiday screens: an admin adds a holiday, which also sends an SMS to all groups, edits
 * an existing one, and is stopped field by field while the new-holiday form is incomplete. Each
 * form is reached from the list's add or edit button, filled through the shared choose and
 * pickDate helpers, and saved through a confirm dialog. The server keeps dates month first while
 * the list shows them day first, so the tests check both forms.
 */
package com.welderio.school.growinians.events;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.holidays.AddHolidaysActivity;
import com.welderio.school.growinians.holidays.SchoolHolidays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HolidaysTest extends EventsAreaTest {

    /**
     * Text of one template offered by the template sheet; choosing it fills the message.
     */
    static final String TEMPLATE = "Dear Parents, please note the holiday for";

    /**
     * Returns the holidays list once it holds exactly count rows.
     */
    private static RecyclerView holidaysOf(SchoolHolidays screen, int count) {
        RecyclerView list = screen.findViewById(R.id.holidaysList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static String message(AddHolidaysActivity form) {
        return text(form.getWindow().getDecorView(), R.id.editAddHolidayMessage);
    }

    @Test
    public void holidayIsAddedWithItsSmsAndListed() {
        login("admin1", "admin123");
        SchoolHolidays holidays = open(SchoolHolidays.class);
        assertEquals("15-08-2026", text(row(holidaysOf(holidays, 1), 0), R.id.txtItemHolidayDate));
        click(holidays, R.id.fabHolidays);
        Intent add = nextStarted(holidays);
        assertEquals("new", add.getStringExtra("from"));

        AddHolidaysActivity form = open(AddHolidaysActivity.class, add);
        type(form, R.id.editAddHolidayName, "Founders Day");
        choose(form, R.id.laySNTemplate, TEMPLATE);
        // Choosing the template writes it, a line break, a space and the holiday name into the
        // message.
        assertEquals(TEMPLATE + "\n Founders Day", message(form));
        // The 41 template characters plus 14 for "\n Founders Day" give 55.
        assertEquals("Total Characters 55/1", text(form.getWindow().getDecorView(), R.id.txtHolidayMsgCount));
        // Month 0 is January: the holiday runs from January 5 to January 6 of next year.
        pickDate(form, R.id.layFromDate, EventsTest.NEXT_YEAR, 0, 5);
        pickDate(form, R.id.layToDate, EventsTest.NEXT_YEAR, 0, 6);
        // Ticking the school box appends " - " and the school's name to the message.
        click(form, R.id.chAddSchool);
        assertEquals(TEMPLATE + "\n Founders Day - Growinians High School", message(form));
        click(form, R.id.btnHolidaySend);
        confirm();
        waitUntil(form::isFinishing);
        assertEquals("Submitted Successfully", toast());

        JsonObject holiday = stored("holidays", "HolidayName", "Founders Day");
        // Dates are stored month first: January 5 is "01-05-" plus the year.
        assertEquals("01-05-" + EventsTest.NEXT_YEAR, holiday.get("HolidayDate").getAsString());
        assertEquals("01-06-" + EventsTest.NEXT_YEAR, holiday.get("HolidayDate_End").getAsString());
        assertEquals("3", holiday.get("AcadamicYear").getAsString());
        JsonArray sms = server.table("messages");
        assertEquals(1, sms.size());
        JsonObject sent = sms.get(0).getAsJsonObject();
        // The single SMS carries exactly the message shown in the form, with type "A" and the
        // group "ALL".
        assertEquals(message(form), sent.get("Message").getAsString());
        assertEquals("A", sent.get("SmsType").getAsString());
        assertEquals("ALL", sent.getAsJsonArray("Groups").get(0).getAsJsonObject().get("groupid").getAsString());

        RecyclerView list = holidaysOf(open(SchoolHolidays.class), 2);
        assertEquals("Founders Day", text(row(list, 1), R.id.txtItemHolidayName));
        // The list row shows the same dates day first, joined by " to ".
        assertEquals("05-01-" + EventsTest.NEXT_YEAR + " to 06-01-" + EventsTest.NEXT_YEAR, text(row(list, 1), R.id.txtItemHolidayDate));
    }

    @Test
    public void holidayIsEdited() {
        login("admin1", "admin123");
        SchoolHolidays holidays = open(SchoolHolidays.class);
        row(holidaysOf(holidays, 1), 0).findViewById(R.id.edit).performClick();
        AddHolidaysActivity form = open(AddHolidaysActivity.class, nextStarted(holidays));
        // The edit form shows the stored month-first date, the holiday's own template and an
        // unticked school box.
        assertEquals("08-15-2026", text(form.getWindow().getDecorView(), R.id.txtAddHolidaysFrom));
        assertEquals("Dear Parents, the school will remain closed on account of", text(form.getWindow().getDecorView(), R.id.txtSNTemplate));
        assertEquals(false, ((CheckBox) form.findViewById(R.id.chAddSchool)).isChecked());
        type(form, R.id.editAddHolidayName, "Independence Day Holiday");
        click(form, R.id.btnHolidaySend);
        confirm();
        waitUntil(form::isFinishing);

        JsonObject holiday = stored("holidays", "HolidayID", "1");
        assertEquals("Independence Day Holiday", holiday.get("HolidayName").getAsString());
        // Only the name changes: the end date keeps its value, the messages table holds one row,
        // and the holidays table keeps 2 rows, so no holiday is added.
        assertEquals("08-15-2026", holiday.get("HolidayDate_End").getAsString());
        assertEquals(1, server.table("messages").size());
        assertEquals(2, server.table("holidays").size());
    }

    @Test
    public void newHolidayNeedsEveryField() {
        login("admin1", "admin123");
        AddHolidaysActivity form = open(AddHolidaysActivity.class, new Intent().putExtra("from", "new"));
        // Each save names the first field still missing, in the order name, template, from date,
        // to date, message.
        click(form, R.id.btnHolidaySend);
        assertEquals("Please Enter holiday name", toast());
        type(form, R.id.editAddHolidayName, "Founders Day");
        click(form, R.id.btnHolidaySend);
        assertEquals("Please Select Template", toast());
        choose(form, R.id.laySNTemplate, TEMPLATE);
        click(form, R.id.btnHolidaySend);
        assertEquals("Please Select From Date", toast());
        pickDate(form, R.id.layFromDate, EventsTest.NEXT_YEAR, 0, 5);
        click(form, R.id.btnHolidaySend);
        assertEquals("Please Select To Date", toast());
        pickDate(form, R.id.layToDate, EventsTest.NEXT_YEAR, 0, 6);
        // Choosing the template filled the message, so it is cleared here to reach the last check.
        type(form, R.id.editAddHolidayMessage, "");
        click(form, R.id.btnHolidaySend);
        assertEquals("Please Enter Message", toast());
        // No holiday was stored: the table keeps its 2 rows.
        assertEquals(2, server.table("holidays").size());
    }
}
