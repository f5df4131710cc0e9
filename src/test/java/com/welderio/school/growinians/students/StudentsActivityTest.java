/*
 * Exercises the admin's student list, filtered by academic year, class and section, and the
 * profile dialog shown for a tapped student. Every test first waits for the current year,
 * "2026-2027", to load. The choice sheets then narrow the list: Class 1 has three students,
 * section A two and section B one. Profiles are read from the latest dialog, and each one must be
 * closed before the next is opened.
 */
package com.welderio.school.growinians.students;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welderio.school.growinians.R;
import com.welderio.school.growinians.Students.StudentsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

public class StudentsActivityTest extends StudentsAreaTest {

    private StudentsActivity openStudents() {
        login("admin1", "admin123");
        StudentsActivity screen = open(StudentsActivity.class);
        EditText year = screen.findViewById(R.id.txtacademicyear);
        // The year field is filled by the screen's first fetch, so waiting on it makes sure the
        // class choices exist.
        waitUntil(() -> year.getText().toString().equals("2026-2027"));
        return screen;
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows(list); i++) {
            // Joins the shown names with ", " and gives "" for an empty list.
            names.append(i == 0 ? "" : ", ").append(text(row(list, i), R.id.txtstudentname));
        }
        return names.toString();
    }

    /** Taps a student of the list and returns the profile dialog's view once it shows. */
    private static View profile(RecyclerView list, int position) {
        tap(list, position);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_Fname) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void classAndSectionChoicesListTheirStudents() {
        StudentsActivity screen = openStudents();
        RecyclerView list = screen.findViewById(R.id.rv_studentList);

        click(screen, R.id.layclass);
        pick("Class 1");
        waitUntil(() -> rows(list) == 3);
        assertEquals("Anil Kumar, Kiran Reddy, Meena Reddy", names(list));

        click(screen, R.id.laysubject);
        pick("A");
        waitUntil(() -> rows(list) == 2);
        assertEquals("Anil Kumar, Kiran Reddy", names(list));
        assertEquals("Class 1 - A", text(row(list, 0), R.id.txtstudentclass));

        click(screen, R.id.laysubject);
        pick("B");
        waitUntil(() -> rows(list) == 1);
        assertEquals("Meena Reddy", names(list));

        // pull to refresh asks again for the chosen section only
        RecyclerView.Adapter<?> before = list.getAdapter();
        // Reads SwipeRefreshLayout's private listener field by reflection and calls it directly,
        // in place of a pull gesture. This depends on the support library's internal field name.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(screen.findViewById(R.id.swip_refresh_layout), "mListener");
        refresh.onRefresh();
        runFor(1000);
        // Waits for a new adapter instance, so the check below reads the refreshed list and not
        // the one from before the refresh.
        waitUntil(() -> list.getAdapter() != before);
        assertEquals("Meena Reddy", names(list));
    }

    @Test
    public void anotherYearHasNoStudentsOfTheClass() {
        StudentsActivity screen = openStudents();
        RecyclerView list = screen.findViewById(R.id.rv_studentList);
        click(screen, R.id.layacademicyear);
        pick("2025-2026");
        // Picking another year clears the class that was chosen.
        assertEquals("", ((EditText) screen.findViewById(R.id.txtclassstudent)).getText().toString());

        click(screen, R.id.layclass);
        pick("Class 1");
        // A class with no students in that year shows the no-data layout and hides the list.
        waitUntil(() -> screen.findViewById(R.id.layoutnodatafound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void profileShowsTheTappedStudent() {
        StudentsActivity screen = openStudents();
        RecyclerView list = screen.findViewById(R.id.rv_studentList);
        click(screen, R.id.layclass);
        pick("Class 1");
        waitUntil(() -> rows(list) == 3);

        View dialog = profile(list, 0);
        assertEquals("Anil Kumar", text(dialog, R.id.tv_Fname));
        // A student with a photo shows the picture and hides the layout that holds the initial.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_profilepic).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_flname).getVisibility());
        assertEquals("Ravi Kumar", text(dialog, R.id.tv_fathername));
        assertEquals("9000000012", text(dialog, R.id.txtmothernamephonennumber));
        assertEquals("21000", text(dialog, R.id.txttotalfee));
        assertEquals("9000", text(dialog, R.id.txttotalpaid));
        assertEquals("10500", text(dialog, R.id.txttotalpending));
        // Attendance is shown as a percentage with two decimals.
        assertEquals("Attendance : 80.00%", text(dialog, R.id.txtattendance));
        RecyclerView exams = dialog.findViewById(R.id.listexammaster);
        assertEquals("Unit Test 1", text(row(exams, 0), R.id.txtexamname));
        assertEquals("85.00%", text(row(exams, 0), R.id.txtexampercentage));
        assertEquals("A", text(row(exams, 0), R.id.txtexamgrade));
        RecyclerView fees = dialog.findViewById(R.id.listfeemaster);
        assertEquals(3, rows(fees));
        assertEquals("5000.00", text(row(fees, 0), R.id.txtfeepending));
        // Closing matters: profile() waits for a showing dialog, so the next wait can only pass on
        // the new student's dialog.
        dialog.findViewById(R.id.txtclose).performClick();

        // no photo: the initial; no attendance: a dash
        dialog = profile(list, 1);
        assertEquals("Kiran Reddy", text(dialog, R.id.tv_Fname));
        assertEquals("Class 1 - A (2026-2027)", text(dialog, R.id.tv_class));
        // The date of birth is shown as month/day/year.
        assertEquals("DOB : 11/20/2019", text(dialog, R.id.tv_dob));
        // With no photo, the first letter of the first name stands in for it.
        assertEquals("K", text(dialog, R.id.tv_flname));
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_profilepic).getVisibility());
        assertEquals("15000", text(dialog, R.id.txttotalpending));
        assertEquals("Attendance : -", text(dialog, R.id.txtattendance));
    }
}
