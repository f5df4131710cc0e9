/*
 * Drives the attendance screens in Robolectric against the test server, signed in as an admin, a
 * parent or a teacher, and checks what the screens show and what the server stores. The admin
 * tests start from one saved location named "Main Gate". They fill the location rows, submit, and
 * then reopen the settings screen the way the location check screen does. The other tests read the
 * parent's monthly list and the teacher's section list. In the teacher's list, ticking a student
 * raises the present count.
 */
package com.welderio.school.growinians.students;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.attendence.AttendanceSettings;
import com.welderio.school.growinians.attendence.StuendtAttendenceActivity;
import com.welderio.school.growinians.attendence.TeacherAttendenceActivity;
import com.welderio.school.growinians.attendence.TeacherLocationCheck;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import schoolapi.SchoolApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceTest extends StudentsAreaTest {

    /**
     * Casts the view to TextView, so it fails with a ClassCastException if the id names any other
     * kind of view.
     */
    private static String textOf(AttendanceSettings screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Waits until row 1 shows the saved "Main Gate", so later steps act on a loaded form rather
     * than on an empty one.
     */
    private static AttendanceSettings openSettings() {
        login("admin1", "admin123");
        AttendanceSettings screen = open(AttendanceSettings.class);
        waitUntil(() -> textOf(screen, R.id.locationname1).equals("Main Gate"));
        return screen;
    }

    /**
     * Grants fine location and enables the GPS provider before pushing the fix, so the screen can
     * use it when it asks. For example, deviceAt(17.5, 78.25) later shows up as latitude "17.5"
     * and a stored longitude of "78.25".
     */
    private static void deviceAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void settingsAreSavedAndShownAgain() {
        AttendanceSettings screen = openSettings();
        click(screen, R.id.laylocations);
        pick("2");
        type(screen, R.id.locationname2, "Back Gate & Car Park");
        // The fix has to exist before imgps2 is clicked, because that click fills latitude2 from
        // the device's location.
        deviceAt(17.5, 78.25);
        click(screen, R.id.imgps2);
        assertEquals("17.5", textOf(screen, R.id.latitude2));
        type(screen, R.id.radius2, "50");
        click(screen, R.id.btnsubmit);

        Intent next = nextStarted(screen);
        assertEquals(TeacherLocationCheck.class.getName(), next.getComponent().getClassName());
        assertEquals("Admin", next.getStringExtra("from"));
        // Finds the saved row by its name. The server keeps the numbers as strings, so the radius
        // typed as 50 is read back as "50".
        JsonObject saved = server.find("attendanceSettings", "LocationName", "Back Gate & Car Park");
        assertEquals("78.25", SchoolApiServer.str(saved, "Longitude"));
        assertEquals("50", SchoolApiServer.str(saved, "Radius"));

        TeacherLocationCheck check = open(TeacherLocationCheck.class, next);
        click(check, R.id.btnsettings);
        AttendanceSettings again = open(AttendanceSettings.class, nextStarted(check));
        waitUntil(() -> textOf(again, R.id.locationname2).equals("Back Gate & Car Park"));
        assertEquals("Main Gate", textOf(again, R.id.locationname1));
        assertEquals("17.5", textOf(again, R.id.latitude2));
        assertEquals("2", textOf(again, R.id.txtlocations));

        // choosing fewer locations sticks: nothing is fetched again over the choice
        click(again, R.id.laylocations);
        pick("1");
        // Gives any late fetch a second to run, so the asserts below would catch it overwriting
        // the choice of 1.
        runFor(1000);
        assertEquals("1", textOf(again, R.id.txtlocations));
        assertEquals("", textOf(again, R.id.locationname2));
    }

    @Test
    public void missingFieldsAreNamed() {
        AttendanceSettings screen = openSettings();
        // one saved location: the count and the rows shown follow it
        assertEquals("1", textOf(screen, R.id.txtlocations));
        assertEquals(View.GONE, screen.findViewById(R.id.lay2).getVisibility());
        // The GPS button of row 2 asks for that row's name first, so with no name it only shows a
        // toast.
        click(screen, R.id.imgps2);
        assertEquals("Please Enter Location Name", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.laylocations);
        pick("2");
        type(screen, R.id.locationname2, "Back Gate");
        click(screen, R.id.btnsubmit);
        // The number in the message is the row that lacks a position: row 2 has a name but no
        // latitude or longitude.
        assertEquals("Please Select Latlang 2", ShadowToast.getTextOfLatestToast());

        // one location: row 1 is checked, the other rows are emptied and hidden
        click(screen, R.id.laylocations);
        pick("1");
        assertEquals("", textOf(screen, R.id.locationname2));
        assertEquals(View.GONE, screen.findViewById(R.id.lay2).getVisibility());
        type(screen, R.id.radius1, "");
        click(screen, R.id.btnsubmit);
        assertEquals("Please write Radius 1", ShadowToast.getTextOfLatestToast());
        // The table still holds only the starting row, so none of the rejected submits wrote
        // anything.
        assertEquals(1, server.table("attendanceSettings").size());
    }

    @Test
    public void parentSeesTheChildsMonths() {
        login("900000000001", "parent123");
        StuendtAttendenceActivity screen = open(StuendtAttendenceActivity.class);
        RecyclerView list = screen.findViewById(R.id.listattendance);
        waitUntil(() -> rows(list) == 2);
        assertEquals("2026-06", text(row(list, 0), R.id.attendance_month));
        assertEquals("3", text(row(list, 0), R.id.attendance_present));
        assertEquals("4", text(row(list, 0), R.id.attendance_days));
        // The container holding d1 starts hidden in each month row.
        assertEquals(View.GONE, ((View) row(list, 0).findViewById(R.id.d1).getParent()).getVisibility());
    }

    @Test
    public void teacherMarksTheSectionPresent() {
        login("teacher1", "teacher123");
        TeacherAttendenceActivity screen = open(TeacherAttendenceActivity.class);
        RecyclerView list = screen.findViewById(R.id.liststudents);
        waitUntil(() -> rows(list) == 2);
        assertEquals("Anil Kumar", text(row(list, 0), R.id.teacherSection_studentName));
        assertEquals("Roll No : 2", text(row(list, 1), R.id.teacherSection_studentsID));
        TextView count = screen.findViewById(R.id.txtpresentcount);
        // The count reads "present / rows", so it starts at 0 of the 2 students in the section.
        assertEquals("Present : 0 / 2", count.getText().toString());

        ((CheckBox) row(list, 1).findViewById(R.id.present_checkBox)).performClick();
        assertEquals("Present : 1 / 2", count.getText().toString());
        ((CheckBox) row(list, 0).findViewById(R.id.present_checkBox)).performClick();
        assertEquals("Present : 2 / 2", count.getText().toString());
    }

    @Test
    public void aScrolledRowShowsItsOwnStudentsPhoto() {
        // Adds 22 students to section 11, all with an empty Photo. With the 2 already there, the
        // list has 24 rows, more than the phone-sized screen shows, so row views get reused. Ids
        // are "3" followed by the number, from "33" up to "324".
        for (int i = 3; i <= 24; i++) {
            server.table("students").add(JsonParser.parseString("{\"StudentID\":\"3" + i + "\",\"ParentID\":\"2\",\"FirstName\":\"Student\","
                    + "\"LastName\":\"" + i + "\",\"SectionID\":\"11\",\"RollNumber\":\"" + i + "\",\"Photo\":\"\"}"));
        }
        login("teacher1", "teacher123");
        RecyclerView list = open(TeacherAttendenceActivity.class).findViewById(R.id.liststudents);
        waitUntil(() -> rows(list) == 24);
        // Anil's row, with his photo, scrolled away and its views used again for a student with none
        assertEquals(R.drawable.profile_image, photoOfFirstRowOnceReused(list, R.id.teacherSection_studentsPic, 0));
    }
}
