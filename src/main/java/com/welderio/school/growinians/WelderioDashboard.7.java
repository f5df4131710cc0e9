package com.welderio.school.growinians;

import Objects.DashboardItem;
import Utils.ApiInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.welderio.school.growinians.adapters.DashBoardAdapter;
import com.welderio.school.growinians.dashboard.GetStopPackagesAndSMS;
import com.welderio.school.growinians.firebase.RegistrationIntentService;
import java.util.ArrayList;

/**
 * Dashboard screen that turns per-module enable flags from the server into a grid of icon tiles,
 * for either the parent or the admin module list.
 */
public class WelderioDashboard extends AppCompatActivity implements ApiInterface
{
    @BindView(R.id.listDashboard)
    GridView listDashboard;

    Bitmap admissionsIcon,attendanceIcon,homeworkIcon,timetableIcon,examsIcon,
            transportationIcon,reportsIcon,eventsIcon,notificationsIcon,settingsIcon,
            voicecalls,trackingIcon,feedueIcon,profileIcon,inventoryicon,leavemanagemneticon,qrreadericon,
            studentIdCards,chaticon,employeeIdCards,currentpaymentIcon,teacherattendanceIcon,
            expenditureIcon,holidaysIcon,studentprofileIcon,permissionslip,noticeboard,
            myCam,certificatesIcon,libraryIcon,sportsIcon,students,feedbackicon;
    /**
     * Rows received for the admin and parent dashboards; each method reads only its own list.
     */
    ArrayList<GetStopPackagesAndSMS> dynamicmodulesadmin=new ArrayList<GetStopPackagesAndSMS>();
    ArrayList<GetStopPackagesAndSMS> dynamicmodulesparent=new ArrayList<GetStopPackagesAndSMS>();
    /**
     * Tiles shown in the grid, in the order they were added; shared by both dashboard builders.
     */
    ArrayList<DashboardItem> dashboardArray=new ArrayList<>();
    int columnWidth;



    ArrayList<String> ModulesIdadmin=new ArrayList<String>();
    ArrayList<String> Modulenameadmin=new ArrayList<String>();
    ArrayList<String>Statusadmin=new ArrayList<String>();
    ArrayList<String>Moduleidparent=new ArrayList<String>();
    ArrayList<String>Modulenameparent=new ArrayList<String>();
    ArrayList<String>Statusparent=new ArrayList<String>();

    DashBoardAdapter dashBoardAdapter;

    /**
     * Builds the dashboard tiles from dynamicmodulesparent, which must be filled first; with an
     * empty list the grid gets an adapter with whatever dashboardArray already holds. Bitmap
     * fields that were never assigned are passed through as null icons.
     */
    private void GetDashboardParentmodules() {


        // Each server row whose status is exactly the string "1" adds one tile, in server order;
        // any other status value, including null-free values like "0" or " 1", is skipped. A
        // duplicate row with status "1" adds a duplicate tile.
        for (int i=0;i<dynamicmodulesparent.size();i++) {
            // The three lists grow in step with the loop, so index i in each always refers to the
            // row just appended; this holds only while they start empty, because a second call
            // appends after old entries and get(i) then reads stale rows.
            Moduleidparent.add(dynamicmodulesparent.get(i).getModuleidparent());
            Modulenameparent.add(dynamicmodulesparent.get(i).getModulenameparent());
            Statusparent.add(dynamicmodulesparent.get(i).getStatusparent());

            // String.matches tests the whole name against a regular expression, so a name must
            // equal the pattern exactly (case-sensitive, no extra spaces); any regex metacharacter
            // added to a module name would change what it matches.
            if (Modulenameparent.get(i).matches("Admissions") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(admissionsIcon, "Admissions"));
            }

            if (Modulenameparent.get(i).matches("Students") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(students, "Students"));
            }



            if (Modulenameparent.get(i).matches("Notifications") && Statusparent.get(i).equals("1")) {

                dashboardArray.add(new DashboardItem(notificationsIcon, "Notifications"));
            }

            if (Modulenameparent.get(i).matches("Voice Calls") && Statusparent.get(i).equals("1")) {

                dashboardArray.add(new DashboardItem(voicecalls, "Voice Calls"));
            }


            if (Modulenameparent.get(i).matches("Attendance") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(attendanceIcon, "Attendance"));
            }


            if (Modulenameparent.get(i).matches("Homework") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(homeworkIcon, "Homework"));
            }

            if (Modulenameparent.get(i).matches("Teacher Finger Print") && Statusparent.get(i).equals("1")) {
                // The server name "Teacher Finger Print" is shown under a different label,
                // "Biometric Attendance"; the label is what the adapter displays, not the module
                // name.
                dashboardArray.add(new DashboardItem(teacherattendanceIcon, "Biometric Attendance"));
            }

            if (Modulenameparent.get(i).matches("Timetable") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(timetableIcon, "Timetable"));
            }

            if (Modulenameparent.get(i).matches("Exams") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(examsIcon, "Exams"));
            }

            if (Modulenameparent.get(i).matches("Gallery") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(eventsIcon, "Gallery"));
            }

            if (Modulenameparent.get(i).matches("Update Marks") && Statusparent.get(i).equals("1")) {
                // Update Marks and Reports share reportsIcon, so two tiles can look alike and
                // differ only by label.
                dashboardArray.add(new DashboardItem(reportsIcon, "Update Marks"));
            }

            if (Modulenameparent.get(i).matches("Reports") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(reportsIcon, "Reports"));
            }
            if (Modulenameparent.get(i).matches("Holidays") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(holidaysIcon, "Holidays"));
            }


            if (Modulenameparent.get(i).matches("Employee Idcards") && Statusparent.get(i).equals("1")) {
                // Parent labels use "IdCards" while the admin method uses "Idcards"; anything that
                // dispatches on the label text must accept both spellings.
                dashboardArray.add(new DashboardItem(employeeIdCards, "Employee IdCards"));
            }


            if (Modulenameparent.get(i).matches("Student Idcards") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(studentIdCards, "Student IdCards"));
            }

            if (Modulenameparent.get(i).matches("Tracking") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(trackingIcon, "Tracking"));
            }

            if (Modulenameparent.get(i).matches("Payments") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(feedueIcon, "Payments"));
            }
            if (Modulenameparent.get(i).matches("Inventory") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(inventoryicon, "Inventory"));
            }


            if (Modulenameparent.get(i).matches("Qr Reader") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(qrreadericon, "Qr Reader"));
            }
            if (Modulenameparent.get(i).matches("Leaves") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(leavemanagemneticon, "Leaves"));
            }
            if (Modulenameparent.get(i).matches("Profile") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(profileIcon, "Profile"));
            }

            if (Modulenameparent.get(i).matches("Feedback") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(feedbackicon, "Feedback"));
            }

            if (Modulenameparent.get(i).matches("Live Chat") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(chaticon, "Live Chat"));
            }

            if (Modulenameparent.get(i).matches("Income") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(currentpaymentIcon, "Income"));

            }

            if (Modulenameparent.get(i).matches("Expenditure") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(expenditureIcon, "Expenditure"));

            }
            // The pattern ends with a space, so only a name that is exactly "Students and
            // Employees " with the trailing space matches; a name without it, or with "Attendance"
            // appended, adds no tile.
            if (Modulenameparent.get(i).matches("Students and Employees ") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(studentprofileIcon, "Students and Employees Attendance"));

            }

            if (Modulenameparent.get(i).matches("Transportation") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(transportationIcon, "Transportation"));
            }


            if (Modulenameparent.get(i).matches("Settings") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(settingsIcon, "Settings"));
            }


            if (Modulenameparent.get(i).matches("Notice Board") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(noticeboard, "Notice Board"));
            }
            if (Modulenameparent.get(i).matches("CC Cam") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(myCam, "CC Cam"));
            }
            if (Modulenameparent.get(i).matches("Permission Slip") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(permissionslip, "Permission Slip"));
            }

            if (Modulenameparent.get(i).matches("Library") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(libraryIcon, "Library"));
            }
            if (Modulenameparent.get(i).matches("Certificates") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(certificatesIcon, "Certificates"));
            }
            if (Modulenameparent.get(i).matches("Sports") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(sportsIcon, "Sports"));
            }
        }
        Log.e("cmodules", dynamicmodulesparent.size() + "");
        Log.e("Modulenameparent",  Modulenameparent.size() + "");
        Log.e("Statusparent",  Statusparent.size() + "");
        // The adapter is rebuilt over dashboardArray after the loop; columnWidth must already be
        // set, and since dashboardArray is never cleared here, calling this after the admin method
        // shows both sets of tiles.
        dashBoardAdapter=new DashBoardAdapter(this,R.layout.item_dashboard_layout,dashboardArray,columnWidth);
        listDashboard.setAdapter(dashBoardAdapter);
    }
    /**
     * Same mapping as the parent method but driven by dynamicmodulesadmin and the admin lists;
     * both write into the shared dashboardArray and replace the same adapter, so the last call
     * decides what the grid shows.
     */
    private void GetDashboardAdminmodules() {
        // Index i in ModulesIdadmin, Modulenameadmin and Statusadmin lines up with row i only
        // while those lists start empty before this loop.
        for(int i=0;i<dynamicmodulesadmin.size();i++){
            ModulesIdadmin.add(dynamicmodulesadmin.get(i).getModuleIDadmin());
            Modulenameadmin.add(dynamicmodulesadmin.get(i).getModuleNameadmin());
            Statusadmin.add(dynamicmodulesadmin.get(i).getStatusadmin());

            if (Modulenameadmin.get(i).matches("Admissions") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(admissionsIcon, "Admissions"));
            }

            if (Modulenameadmin.get(i).matches("Students") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(students, "Students"));
            }



            if (Modulenameadmin.get(i).matches("Notifications") && Statusadmin.get(i).equals("1")) {

                dashboardArray.add(new DashboardItem(notificationsIcon, "Notifications"));
            }

            if (Modulenameadmin.get(i).matches("Voice Calls") && Statusadmin.get(i).equals("1")) {

                dashboardArray.add(new DashboardItem(voicecalls, "Voice Calls"));
            }


            if (Modulenameadmin.get(i).matches("Attendance") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(attendanceIcon, "Attendance"));
            }


            if (Modulenameadmin.get(i).matches("Homework") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(homeworkIcon, "Homework"));
            }

            if (Modulenameadmin.get(i).matches("Teacher Finger Print") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(teacherattendanceIcon, "Biometric Attendance"));
            }

            if (Modulenameadmin.get(i).matches("Timetable") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(timetableIcon, "Timetable"));
            }

            if (Modulenameadmin.get(i).matches("Exams") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(examsIcon, "Exams"));
            }

            if (Modulenameadmin.get(i).matches("Gallery") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(eventsIcon, "Gallery"));
            }

            if (Modulenameadmin.get(i).matches("Update Marks") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(reportsIcon, "Update Marks"));
            }

            if (Modulenameadmin.get(i).matches("Reports") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(reportsIcon, "Reports"));
            }
            if (Modulenameadmin.get(i).matches("Holidays") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(holidaysIcon, "Holidays"));
            }


            // Admin labels spell "Idcards" with a lowercase c, unlike the parent method.
            if (Modulenameadmin.get(i).matches("Employee Idcards") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(employeeIdCards, "Employee Idcards"));
            }


            if (Modulenameadmin.get(i).matches("Student Idcards") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(studentIdCards, "Student Idcards"));
            }

            if (Modulenameadmin.get(i).matches("Tracking") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(trackingIcon, "Tracking"));
            }

            if (Modulenameadmin.get(i).matches("Payments") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(feedueIcon, "Payments"));
            }
            if (Modulenameadmin.get(i).matches("Inventory") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(inventoryicon, "Inventory"));
            }


            if (Modulenameadmin.get(i).matches("Qr Reader") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(qrreadericon, "Qr Reader"));
            }
            if (Modulenameadmin.get(i).matches("Leaves") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(leavemanagemneticon, "Leaves"));
            }

            if (Modulenameadmin.get(i).matches("Profile") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(profileIcon, "Profile"));
            }

            if (Modulenameadmin.get(i).matches("Feedback") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(feedbackicon, "Feedback"));
            }

            if (Modulenameadmin.get(i).matches("Live Chat") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(chaticon, "Live Chat"));
            }

            if (Modulenameadmin.get(i).matches("Income") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(currentpaymentIcon, "Income"));

            }

            if (Modulenameadmin.get(i).matches("Expenditure") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(expenditureIcon, "Expenditure"));

            }
            // Trailing space in the pattern is required for a match, as in the parent method.
            if (Modulenameadmin.get(i).matches("Students and Employees ") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(studentprofileIcon, "Students and Employees Attendance"));

            }

            if (Modulenameadmin.get(i).matches("Transportation") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(transportationIcon, "Transportation"));
            }


            if (Modulenameadmin.get(i).matches("Settings") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(settingsIcon, "Settings"));
            }


            if (Modulenameadmin.get(i).matches("Notice Board") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(noticeboard, "Notice Board"));
            }
            if (Modulenameadmin.get(i).matches("CC Cam") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(myCam, "CC Cam"));
            }
            if (Modulenameadmin.get(i).matches("Permission Slip") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(permissionslip, "Permission Slip"));
            }

            if (Modulenameadmin.get(i).matches("Library") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(libraryIcon, "Library"));
            }
            if (Modulenameadmin.get(i).matches("Certificates") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(certificatesIcon, "Certificates"));
            }
            if (Modulenameadmin.get(i).matches("Sports") && Statusadmin.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(sportsIcon, "Sports"));
            }

        }

        Log.e("cmodules", dynamicmodulesadmin.size() + "");
        Log.e("Modulenameadmin",  Modulenameadmin.size() + "");
        Log.e("Statusadmin",  Statusadmin.size() + "");
        dashBoardAdapter=new DashBoardAdapter(this,R.layout.item_dashboard_layout,dashboardArray,columnWidth);
        listDashboard.setAdapter(dashBoardAdapter);
    }

    /**
     * Returns true only when Play Services reports SUCCESS. A resolvable problem shows the
     * platform's error dialog with request code 9000 and returns false; an unresolvable one shows
     * a toast and finishes the activity before returning false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode))
            {
                // The dialog result comes back to this activity with request code 9000, so any
                // onActivityResult handling must use the same number.
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();

            }

            else {
                ToastNotify("This device is not supported by Google Play Services.");

                // finish() only schedules the activity to close; execution continues and the
                // method still returns false, so callers must not rely on the activity being gone.
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Starts RegistrationIntentService only when Play Services is usable; otherwise nothing is
     * registered and no retry happens here.
     */
    public void registerWithNotificationHubs() {
           if (checkPlayServices()) {

            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }

    }

    /**
     * Volley failures reach this callback and are ignored, so a failed request leaves the
     * dashboard unchanged with no message to the user.
     */
    @Override
    public void requestError(VolleyError error) {

    }

}
