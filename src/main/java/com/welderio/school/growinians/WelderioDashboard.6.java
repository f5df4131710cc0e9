package com.welderio.school.growinians;

import Objects.DashboardItem;
import Utils.ApiInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.GridView;

import butterknife.BindView;
import com.welderio.school.growinians.adapters.DashBoardAdapter;
import com.welderio.school.growinians.dashboard.GetStopPackagesAndSMS;
import java.util.ArrayList;

public class WelderioDashboard extends AppCompatActivity implements ApiInterface {

    @BindView(R.id.listDashboard) GridView listDashboard;

    int columnWidth;


    Bitmap myCam,noticeboard,permissionslip,settingsIcon,feedueIcon,leavemanagemneticon,qrreadericon,holidaysIcon,studentIdCards,employeeIdCards,trackingIcon,incomeicon,timetableIcon,reportsIcon,libraryIcon,certificatesIcon,
            sportsIcon,admissionsIcon,homeworkIcon,expenditureIcon,transportationIcon,attendanceIcon,eventsIcon,profileIcon,studentprofileIcon,feedbackicon,currentpaymentIcon,teacherattendanceIcon,
            voicecalls,notificationsIcon,chaticon,students,examsIcon,inventoryicon;

    ArrayList<GetStopPackagesAndSMS> dynamicmodulesemployee = new ArrayList<>();
    ArrayList<DashboardItem> dashboardArray = new ArrayList<>();
    DashBoardAdapter dashBoardAdapter;

    ArrayList<String> ModuleIDEMPID=new ArrayList<>();
    ArrayList<String> ModulenameEMPID=new ArrayList<>();
    ArrayList<String> StatusEMPID = new ArrayList<>();
    ArrayList<String> Modulenameparent=new ArrayList<>();
    String userType = null;

    // Adds a dashboard tile for every employee module whose status is "1".
    private void GetDashboardEmployeemodules() {

        for(int i=0;i<dynamicmodulesemployee.size();i++){


            // The three parallel lists are read back at index i, so they must be empty when the
            // loop starts. Any entries left from an earlier call would shift the indexes, and
            // get(i) would then read the wrong module.
            ModuleIDEMPID.add(dynamicmodulesemployee.get(i).getMobileModulesIdEMPID());
            ModulenameEMPID.add(dynamicmodulesemployee.get(i).getModuleNameEMPID());
            StatusEMPID.add(dynamicmodulesemployee.get(i).getStatusEMPID());


            // Tiles appear in the order the modules arrive, not in the order of these checks.
            // matches() treats the name as a regex and must cover the whole string, so these plain
            // names act as exact, case-sensitive comparisons. Only a status of exactly "1" shows a
            // tile.
            if(ModulenameEMPID.get(i).matches("Admissions") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(admissionsIcon,"Admissions"));
            }
            if(ModulenameEMPID.get(i).matches("Students") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(students,"Students"));
            }
            if(ModulenameEMPID.get(i).matches("Notifications") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(notificationsIcon,"Notifications"));
            }
            if(ModulenameEMPID.get(i).matches("Voice Calls") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(voicecalls,"Voice Calls"));
            }


            if(ModulenameEMPID.get(i).matches("Attendance") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(attendanceIcon,"Attendance"));
            }
            if(ModulenameEMPID.get(i).matches("Homework") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(homeworkIcon,"Homework"));
            }
            if(ModulenameEMPID.get(i).matches("Teacher Finger Print") && StatusEMPID.get(i).equals("1")){
                // The server's module name is "Teacher Finger Print", but the tile is labelled
                // "Biometric Attendance". Any handler keyed on tile labels must use the label, not
                // the server name.
                dashboardArray.add(new DashboardItem(teacherattendanceIcon,"Biometric Attendance"));
            }
            if(ModulenameEMPID.get(i).matches("Timetable") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(timetableIcon,"Timetable"));
            }


            if(ModulenameEMPID.get(i).matches("Exams") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(examsIcon,"Exams"));
            }
            if(ModulenameEMPID.get(i).matches("Gallery") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(eventsIcon,"Gallery"));
            }
            if(ModulenameEMPID.get(i).matches("Update Marks") && StatusEMPID.get(i).equals("1")){
                // "Update Marks" and "Reports" share reportsIcon, so only their labels tell the
                // two tiles apart.
                dashboardArray.add(new DashboardItem(reportsIcon,"Update Marks"));
            }
            if(ModulenameEMPID.get(i).matches("Reports") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(reportsIcon,"Reports"));
            }


            if(ModulenameEMPID.get(i).matches("Holidays") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(holidaysIcon,"Holidays"));
            }
            if(ModulenameEMPID.get(i).matches("Employee Idcards") && StatusEMPID.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(employeeIdCards, "Employee Idcards"));
            }
            if(ModulenameEMPID.get(i).matches("Student Idcards") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(studentIdCards,"Student Idcards"));
            }
            if(ModulenameEMPID.get(i).matches("Tracking") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(trackingIcon,"Tracking"));
            }


            if(ModulenameEMPID.get(i).matches("Payments") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(feedueIcon,"Payments"));
            }
            if(ModulenameEMPID.get(i).matches("Inventory") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(inventoryicon,"Inventory"));
            }
            if(ModulenameEMPID.get(i).matches("Qr Reader") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(qrreadericon,"Qr Reader"));
            }
            if(ModulenameEMPID.get(i).matches("Leaves") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(leavemanagemneticon,"Leaves"));
            }


            if(ModulenameEMPID.get(i).matches("Profile") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(profileIcon,"Profile"));
            }
            if(ModulenameEMPID.get(i).matches("Feedback") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(feedbackicon,"Feedback"));
            }
            if(ModulenameEMPID.get(i).matches("Live Chat") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(chaticon,"Live Chat"));
            }
            if(ModulenameEMPID.get(i).matches("Income") && StatusEMPID.get(i).equals("1")){
                // For employees the Income tile uses currentpaymentIcon. The SuperAdmin path uses
                // incomeicon for the same label.
                dashboardArray.add(new DashboardItem(currentpaymentIcon,"Income"));
            }
            if(ModulenameEMPID.get(i).matches("Expenditure") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(expenditureIcon,"Expenditure"));
            }

            // The trailing space is part of the expected server name, so "Students and Employees"
            // without it shows nothing. The tile label differs from the module name.
            if(ModulenameEMPID.get(i).matches("Students and Employees ") && StatusEMPID.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(studentprofileIcon, "Students and Employees Attendance"));
            }
            if(ModulenameEMPID.get(i).matches("Transportation") && StatusEMPID.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(transportationIcon, "Transportation"));
            }
            if(ModulenameEMPID.get(i).matches("Settings") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(settingsIcon,"Settings"));
            }

            if(ModulenameEMPID.get(i).matches("Notice Board") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(noticeboard,"Notice Board"));
            }



            if(ModulenameEMPID.get(i).matches("CC Cam") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(myCam,"CC Cam"));
            }
            if(ModulenameEMPID.get(i).matches("Permission Slip") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(permissionslip,"Permission Slip"));
            }
            if(ModulenameEMPID.get(i).matches("Library") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(libraryIcon,"Library"));
            }
            if(ModulenameEMPID.get(i).matches("Certificates") && StatusEMPID.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(certificatesIcon, "Certificates"));
            }
            if(ModulenameEMPID.get(i).matches("Sports") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(sportsIcon,"Sports"));
            }
        }

        Log.e("cmodules",""+dynamicmodulesemployee.size());
        Log.e("ModulenameEMPID",""+Modulenameparent.size());
        Log.e("StatusEMPID",""+StatusEMPID.size());

        // dashboardArray is appended to and never cleared here, so a new adapter also shows every
        // tile added before this call. columnWidth is passed as it stands at this moment, so it
        // must already be set.
        dashBoardAdapter = new DashBoardAdapter(this,R.layout.item_dashboard_layout, dashboardArray,columnWidth);
        listDashboard.setAdapter(dashBoardAdapter);


    }

    /**
     * Adds a fixed set of tiles for a SuperAdmin, with no per-module status check. Any other user
     * type adds nothing but still rebinds the grid.
     */
    private void GetSuperadmindetails() {

        // TextUtils.isEmpty is true for null, so a null userType fails this check before
        // contentEquals runs and cannot throw. The comparison is exact and case-sensitive:
        // "superadmin" adds no tiles.
        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            dashboardArray.add(new DashboardItem(notificationsIcon,"Notifications"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            dashboardArray.add(new DashboardItem(eventsIcon,"Gallery"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            dashboardArray.add(new DashboardItem(holidaysIcon,"Holidays"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            // Labels here match the employee tiles, so a click handler keyed on the label treats
            // both paths the same.
            dashboardArray.add(new DashboardItem(incomeicon,"Income"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            dashboardArray.add(new DashboardItem(expenditureIcon,"Expenditure"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            // This label matches the employee "Students and Employees " module's tile label, even
            // though that server name has a trailing space.
            dashboardArray.add(new DashboardItem(studentprofileIcon,"Students and Employees Attendance"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            dashboardArray.add(new DashboardItem(transportationIcon,"Transportation"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            dashboardArray.add(new DashboardItem(settingsIcon,"Settings"));
        }
        // As with the employee path, tiles already in dashboardArray stay, so running both methods
        // shows duplicate labels.
        dashBoardAdapter = new DashBoardAdapter(this,R.layout.item_dashboard_layout, dashboardArray,columnWidth);
        listDashboard.setAdapter(dashBoardAdapter);

    }


}
