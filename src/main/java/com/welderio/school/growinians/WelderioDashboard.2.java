package com.welderio.school.growinians;

import Objects.DashboardItem;
import Objects.MultipleStudentsObject;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.RecyclerItemClickListener;
import Utils.SessionManager;
import Utils.Urls;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.welderio.school.growinians.Students.StudentsActivity;
import com.welderio.school.growinians.admissions.Admissionslist;
import com.welderio.school.growinians.attendence.AdminAttendceActivity;
import com.welderio.school.growinians.attendence.StuendtAttendenceActivity;
import com.welderio.school.growinians.attendence.TeacherAttendenceActivity;
import com.welderio.school.growinians.attendence.TeacherLocationCheck;
import com.welderio.school.growinians.chat.ChatUserSelection;
import com.welderio.school.growinians.dashboard.GetStopPackagesAndSMS;
import com.welderio.school.growinians.events.EventsActivity;
import com.welderio.school.growinians.exams.AdminExamsactivity;
import com.welderio.school.growinians.exams.Examsactivity;
import com.welderio.school.growinians.feedback.FeedBackActivity;
import com.welderio.school.growinians.feedback.SendfeedBackActivity;
import com.welderio.school.growinians.firebase.MyHandler;
import com.welderio.school.growinians.firebase.NotificationSettings;
import com.welderio.school.growinians.holidays.SchoolHolidays;
import com.welderio.school.growinians.homework.HomeWorkActivity;
import com.welderio.school.growinians.idcards.EmployeeIDCards;
import com.welderio.school.growinians.idcards.IdCardsActivity;
import com.welderio.school.growinians.inventory.InventoryActivity;
import com.welderio.school.growinians.leavemanagement.LeaveHistory;
import com.welderio.school.growinians.library.DBHelperLibrary;
import com.welderio.school.growinians.library.LibraryActivity;
import com.welderio.school.growinians.library.StudentBookHistory;
import com.welderio.school.growinians.noticeboard.NoticeBoardActivity;
import com.welderio.school.growinians.notifications.NotificationActivity;
import com.welderio.school.growinians.payments.PaymentsActivity;
import com.welderio.school.growinians.permissionslip.DbHelper_permission;
import com.welderio.school.growinians.permissionslip.PermisiionSlipActivity;
import com.welderio.school.growinians.permissionslip.QRCodeScanList;
import com.welderio.school.growinians.permissionslip.StudentPermissionSlipActivity;
import com.welderio.school.growinians.profile.ProfileActivity;
import com.welderio.school.growinians.qrreader.DbHelper;
import com.welderio.school.growinians.qrreader.QRReaderActivity;
import com.welderio.school.growinians.reports.ParentCharts;
import com.welderio.school.growinians.reports.ReportsActivity;
import com.welderio.school.growinians.superadmin.CurrentDayExpenditureActivity;
import com.welderio.school.growinians.superadmin.CurrentPayments;
import com.welderio.school.growinians.superadmin.ExpenditureActivity;
import com.welderio.school.growinians.superadmin.IncomeActivity;
import com.welderio.school.growinians.superadmin.StudentAndEmployeesActivity;
import com.welderio.school.growinians.superadmin.SuperAdminNotificationActivity;
import com.welderio.school.growinians.superadmin.SuperadminSettingsActivity;
import com.welderio.school.growinians.superadmin.TransportationActivity;
import com.welderio.school.growinians.timetable.AdminTimeTableActivity;
import com.welderio.school.growinians.timetable.TimeTableActivity;
import com.welderio.school.growinians.tracking.AdminTrackingActivity;
import com.microsoft.windowsazure.notifications.NotificationsManager;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

public class WelderioDashboard extends AppCompatActivity implements ApiInterface{



    @BindView(R.id.laybranch)
    LinearLayout laybranch;
    @BindView(R.id.imgHeadTeacherPic)
    CircleImageView imgTeacher;
    @BindView(R.id.imgStudnent)
    CircleImageView studentImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listStudentsList)
    RecyclerView listStudents;
    @BindView(R.id.listStudentsListadmin)
    RecyclerView listStudentsListadmin;

    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;


    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.listDashboard)
    GridView listDashboard;
    @BindView(R.id.txtStudentSchoolName)
    TextView txtStudentSchool;

    @BindView(R.id.txtbranch)
    TextView txtbranch;

    @BindView(R.id.layacademicyear)
    LinearLayout layacademicyear;

    @BindView(R.id.txtacademicyear)
    TextView txtacademicyear;

    String[] spinneryears;
    String categeory;
    private DbHelper mHelper2;
    private DbHelper_permission mHelper3;
    private DBHelperLibrary mHelperLibrary;
    String ACYIDidlogin,ACADEMICYEARlogin;
    public static WelderioDashboard mainActivity;
    CarouselView carouselView;

    Intent mainIntent;
    ArrayList<MultipleStudentsObject> multipleStudentsList = new ArrayList<>();
    String Biometric = "False";
    SharedPreferences preferences;
    SessionManager sessionManager;
    String[] spinnerList;
    String UserID, PassWord;
    String value, previewSelect = null, status, previewSelect1 = null;
    TooltipWindow tipWindow;
    String userType = null;
    private SwipeRefreshLayout swipeToRefreshContainer;

    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList1 = new ArrayList<>();
    ArrayList<DashboardItem> dashboardArray = new ArrayList<>();
    ArrayList<String> ischecked = new ArrayList<>();

    Bitmap eventsIcon, libraryIcon, admissionsIcon, attendanceIcon,
            leavemanagemneticon, homeworkIcon, timetableIcon,
            noticeboard, inventoryicon, notificationsIcon,
            qrreadericon, voicecalls, teacherattendanceIcon,
            examsIcon, trackingIcon, reportsIcon,
            holidaysIcon, studentIdCards, employeeIdCards,
            chaticon, feedueIcon, profileIcon, feedbackicon,
            currentpaymentIcon,
            incomeicon, expenditureIcon,
            studentprofileIcon,
            students, myCam, permissionslip,
            transportationIcon, settingsIcon;
    int Studentposition = 0;
    int[] sampleImages = {
            R.drawable.admissions,
            R.drawable.notifications,
            R.drawable.tracking,
            R.drawable.inventory,
            R.drawable.feedback
    };

    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setImageResource(sampleImages[position]);
        }
    };


    private void Initiate() {

        ACYIDidlogin = AppController.getInstance().getAcadmicYearidlogin();
        ACADEMICYEARlogin = AppController.getInstance().getCurrentAcadmicYearlogin();

        tipWindow = new TooltipWindow(this);

        mHelper2 = new DbHelper(this);
        mHelper3 = new DbHelper_permission(this);

        mHelperLibrary = new DBHelperLibrary(this);
        carouselView = (CarouselView) findViewById(R.id.carouselView);
        carouselView.setPageCount(sampleImages.length);
        carouselView.setImageListener(imageListener);


        preferences = getSharedPreferences("getSuperAdminDataall", Context.MODE_PRIVATE);
        txtacademicyear.setText("" + AppController.getInstance().getCurrentAcadmicYear());

        swipeToRefreshContainer = (SwipeRefreshLayout) findViewById(R.id.swip_refresh_layout);
        swipeToRefreshContainer.setColorSchemeResources(R.color.admissions, R.color.colorAccent, R.color.tracking);

        try {
            checkForLocationSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global.getGetStopPackagesAndSMSdashboard(WelderioDashboard.this);

        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global.getGetStopPackagesAndSMS(this);

        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global. GetMobileModulesdynamic(this);

        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global.GetCorodinatorSettings(this);

       GetSMSReport();


        swipeToRefreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeToRefreshContainer.setRefreshing(false);

                        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
                            Global.getGetStopPackagesAndSMS(WelderioDashboard.this);
                        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
                            Global.GetMobileModulesInSchool(WelderioDashboard.this);
                        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
                            Global.GetMobileModulesdynamic(WelderioDashboard.this);



                    }
                }, 0);
            }
        });

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtStudentSchool.setText(AppController.getInstance().getSectionName());
        userType = AppController.getInstance().getUserType();


        Window window = this.getWindow();

// draw the status bar background and clear FLAG_TRANSLUCENT_STATUS:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window self = this.getWindow();
            self.setStatusBarColor(ContextCompat.getColor(this, R.color.timetable));
        }

        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
            if (!userType.contentEquals("Parent")) {


                if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {

                    Global.gettingStudentsListadmin(this);
                    Log.e("service", "gettingStudentsList-executed12");
                }

                showTeachHeader();


            } else {
                if (!TextUtils.isEmpty(userType) && userType.contentEquals("Parent")) {

                    if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)){

                        Global.gettingStudentsList(this);
                        Log.e("service", "gettingStudentsList-executed12");}
                    else
                        Alert.shortMessage(getApplicationContext(),"No internet connection");



                }
            }
        }

        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global.GetMigrationData(this);

        WelderioDashboard.mainActivity = this;
        NotificationsManager.handleNotifications(this, NotificationSettings.SenderId, MyHandler.class);
        registerWithNotificationHubs();

        SharedPreferences.Editor pref = getSharedPreferences("loginterm", 0).edit();
        pref.putString("DISPLAYUSERNAME", "");
        pref.commit();


        InitilizeGridLayout();


        qrreadericon = BitmapFactory.decodeResource(this.getResources(), R.drawable.qrcodeicon);
        voicecalls = BitmapFactory.decodeResource(this.getResources(), R.drawable.voice);
        inventoryicon = BitmapFactory.decodeResource(this.getResources(), R.drawable.inventoryicon);
        notificationsIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.notifications);
        attendanceIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.attendance);
        teacherattendanceIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.biometric);
        homeworkIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.homework);
        timetableIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.timetable);
        examsIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.exams);
        trackingIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tracking);
        eventsIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.gallery);
        libraryIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.library);

        reportsIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.reports);
        holidaysIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.holidays);
        profileIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.studentprofile);
        feedueIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.payments);
        admissionsIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.admissions);
        studentIdCards = BitmapFactory.decodeResource(this.getResources(), R.drawable.studentidcards);
        students = BitmapFactory.decodeResource(this.getResources(), R.drawable.students);
        employeeIdCards = BitmapFactory.decodeResource(this.getResources(), R.drawable.empidcards);
        currentpaymentIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.income);
        incomeicon = BitmapFactory.decodeResource(this.getResources(), R.drawable.income);
        expenditureIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.payments);
        studentprofileIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.studentprofile);
        transportationIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tracking);
        settingsIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.settings);
        feedbackicon = BitmapFactory.decodeResource(this.getResources(), R.drawable.feedback);
        leavemanagemneticon = BitmapFactory.decodeResource(this.getResources(), R.drawable.leaveicon);
        chaticon = BitmapFactory.decodeResource(this.getResources(), R.drawable.chatilogo);
        noticeboard = BitmapFactory.decodeResource(this.getResources(), R.drawable.noticeboard);
        myCam = BitmapFactory.decodeResource(this.getResources(), R.drawable.cccam);
        permissionslip = BitmapFactory.decodeResource(this.getResources(), R.drawable.permissionslip);


        if (AppController.getInstance().getUserType().equals("SuperAdmin"))
            GetSuperadmindetails();





        listStudents.addOnItemTouchListener(new RecyclerItemClickListener(this, listStudents, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                String name = null;
                // turn the relative photo path into a server path
                if (multipleStudentsList.get(position).getPhoto().contains("../../")) {
                    name = multipleStudentsList.get(position).getPhoto().replace("../../", "/");
                } else {
                    name = multipleStudentsList.get(position).getPhoto().replace("~/", "/");
                }

                name = name.replaceAll(" ", "%20");

                Log.e("inside Lv ",""+name);
                if (!name.equals(""))
                    Picasso.get().load(Urls.ImageUrl + name).placeholder(R.drawable.no_media).error(R.drawable.profile_image).into(studentImage);
                else {
                    studentImage.setImageResource(R.drawable.profile_image);
                }

                txtStudentName.setText(multipleStudentsList.get(position).getChildName());
                txtStudentSchool.setText(multipleStudentsList.get(position).getSectionName());
                Studentposition = position;
                Log.e("Studentposition req", "" + Studentposition);
                txtMainSchoolName.setText(multipleStudentsList.get(position).getSchoolName());

                try {
                    updateParentData(position);
                } catch (Exception e) {
                    Log.e("Exception list", "" + e.toString());
                }


            }
        }));


        listStudentsListadmin.addOnItemTouchListener(new RecyclerItemClickListener(this, listStudentsListadmin, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                UserID = multipleStudentsList.get(position).getPUIDAI();
                PassWord = multipleStudentsList.get(position).getPPassword();

                sessionManager.saveuserid(UserID);
                sessionManager.savepassword(PassWord);

                Log.e("Users", "" + UserID);
                submitLoginForm(UserID, PassWord);

            }
        }));


        try {
            for (int i = 0; i < dashboardArray.size(); i++) {
            }
        } catch (Exception e) {

            Log.e("dashboaexceptoion", "" + e.toString());
        }
        try {
            listDashboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    DashboardItem item = dashboardArray.get(i);

                    if (getStopPackagesAndSMSArrayList.size() > 0) {
                        switch (item.getTitle()) {

                            case "Admissions":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(0);
                                    if (status.equals("true")) {
                                        mainIntent = new Intent(getApplicationContext(), Admissionslist.class);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }

                                } else {
                                    if (AppController.getInstance().getrole().equals("3")) {
                                        Snackbar.make(view, "You Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                                .setAction("Action", null).show();
                                    } else {
                                        Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                                .setAction("Action", null).show();
                                    }
                                }
                                break;
                            case "Students":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(1);
                                    if (status.equals("true")) {
                                        mainIntent = new Intent(WelderioDashboard.this, StudentsActivity.class);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }

                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "You Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Notifications":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(2);
                                    if (status.equals("true")) {

                                        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {


                                            if (txtbranch.getText().toString().equals("All")) {
                                                mainIntent = new Intent(WelderioDashboard.this, SuperAdminNotificationActivity.class);
                                                mainIntent.putExtra("from", "All");
                                                mainIntent.putExtra("categeory", categeory);

                                                startActivity(mainIntent);
                                            } else {
                                                mainIntent = new Intent(WelderioDashboard.this, SuperAdminNotificationActivity.class);
                                                mainIntent.putExtra("from", "branch");
                                                mainIntent.putExtra("categeory", categeory);
                                                startActivity(mainIntent);
                                            }

                                        } else {
                                            mainIntent = new Intent(WelderioDashboard.this, NotificationActivity.class);
                                            mainIntent.putExtra("from", "notifications");
                                            startActivity(mainIntent);
                                        }
                                    } else {
                                        Dialogpackage();
                                    }

                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "You Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Voice Calls":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(3);
                                    if (status.equals("true")) {
                                        mainIntent = new Intent(WelderioDashboard.this, NotificationActivity.class);
                                        mainIntent.putExtra("from", "Voice");
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();

                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "You Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Tracking":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                                        status = ischecked.get(15);
                                        if (status.equals("true")) {


                                            if (!TextUtils.isEmpty(userType) && userType.equals("Parent")) {


                                                mainIntent = new Intent(getApplicationContext(), com.welderio.school.growinians.tracking.TrackingActivity.class);
                                                startActivity(mainIntent);
                                            } else if (!TextUtils.isEmpty(userType) && userType.equals("Admin")) {
                                                mainIntent = new Intent(WelderioDashboard.this, AdminTrackingActivity.class);
                                                startActivity(mainIntent);
                                            }
                                        } else {
                                            Dialogpackage();
                                        }
                                    } else {
                                        Alert.shortMessage(WelderioDashboard.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "You Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;
                            case "Attendance":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                                        status = ischecked.get(4);
                                        if (status.equals("true")) {
                                            if (!TextUtils.isEmpty(userType) && userType.equals("Admin")) {
                                                mainIntent = new Intent(getApplicationContext(),AdminAttendceActivity.class);
                                                mainIntent.putExtra("Biometric", Biometric);
                                                startActivity(mainIntent);
                                            } else if (!TextUtils.isEmpty(userType) && userType.equals("Teacher")) {

                                                if (AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                                                    Alert.shortMessage(getApplicationContext(), "You are not authorised to take attendance");
                                                } else if (!AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                                                    mainIntent = new Intent(getApplicationContext(), TeacherAttendenceActivity.class);
                                                    startActivity(mainIntent);
                                                } else if (!AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                                                    mainIntent = new Intent(getApplicationContext(), TeacherAttendenceActivity.class);
                                                    startActivity(mainIntent);
                                                } else if (AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                                                    mainIntent = new Intent(getApplicationContext(), TeacherAttendenceActivity.class);
                                                    startActivity(mainIntent);
                                                }
                                            } else if (!TextUtils.isEmpty(userType) && userType.equals("Parent")) {

                                                mainIntent = new Intent(getApplicationContext(),StuendtAttendenceActivity.class);
                                                startActivity(mainIntent);
                                            } else {
                                                Alert.shortMessage(getApplicationContext(), "You are not authorised to take attendance");
                                            }

                                        } else {
                                            Dialogpackage();
                                        }
                                    } else {
                                        Alert.shortMessage(WelderioDashboard.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "You Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;


                            case "Biometric Attendance":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    if (!Biometric.equals("False")) {
                                        status = ischecked.get(5);
                                        if (status.equals("true")) {

                                            if (!TextUtils.isEmpty(userType) && userType.contentEquals("Teacher")) {

                                                FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(WelderioDashboard.this);

                                                if (!fingerprintManager.isHardwareDetected()) {
                                                    Alert.longMessage(WelderioDashboard.this, "Your device doesn't support fingerprint authentication");
                                                    Log.e("finger sensor1", ">> Device doesn't support fingerprint authentication");
                                                } else if (!fingerprintManager.hasEnrolledFingerprints()) {

                                                    if (!TextUtils.isEmpty(userType) && userType.contentEquals("Teacher")) {

                                                        mainIntent = new Intent(WelderioDashboard.this, TeacherLocationCheck.class);
                                                        mainIntent.putExtra("from", "Teacher");
                                                        startActivity(mainIntent);
                                                    }
                                                    Log.e("finger sensor2", ">> User hasn't enrolled any fingerprints to authenticate with");
                                                } else {
                                                    Log.e("finger sensor3", ">> Everything is ready for fingerprint authentication");
                                                    if (!TextUtils.isEmpty(userType) && userType.contentEquals("Teacher")) {

                                                        mainIntent = new Intent(WelderioDashboard.this, TeacherLocationCheck.class);
                                                        mainIntent.putExtra("from", "Teacher");
                                                        startActivity(mainIntent);
                                                    }
                                                }

                                            }
                                            if (!TextUtils.isEmpty(userType) && userType.contentEquals("Admin")) {

                                                mainIntent = new Intent(WelderioDashboard.this, TeacherLocationCheck.class);
                                                mainIntent.putExtra("from", "Admin");
                                                startActivity(mainIntent);
                                            }

                                        } else {

                                            Dialogpackage();
                                        }
                                    } else {
                                        Snackbar.make(view, "@No Authentication Please Use Attendance", Snackbar.LENGTH_LONG)
                                                .setAction("Action", null).show();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Homework":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(6);
                                    if (status.equals("true")) {
                                        mainIntent = new Intent(WelderioDashboard.this, HomeWorkActivity.class);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;
                            case "Timetable":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {

                                    if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                                        status = ischecked.get(7);
                                        if (status.equals("true")) {
                                            if (!TextUtils.isEmpty(userType) && userType.equals("Admin")) {
                                                mainIntent = new Intent(WelderioDashboard.this, AdminTimeTableActivity.class);
                                                startActivity(mainIntent);
                                            } else {
                                                mainIntent = new Intent(WelderioDashboard.this, TimeTableActivity.class);
                                                startActivity(mainIntent);
                                            }
                                        } else {
                                            Dialogpackage();
                                        }
                                    } else {
                                        Alert.shortMessage(WelderioDashboard.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;
                            case "Exams":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(8);
                                    if (status.equals("true")) {

                                        if (!TextUtils.isEmpty(userType) && userType.equals("Admin")) {
                                            mainIntent = new Intent(WelderioDashboard.this, AdminExamsactivity.class);
                                            startActivity(mainIntent);
                                        } else {
                                            mainIntent = new Intent(WelderioDashboard.this, Examsactivity.class);
                                            startActivity(mainIntent);
                                        }

                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Gallery":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(9);
                                    if (status.equals("true")) {
                                        mainIntent = new Intent(WelderioDashboard.this, EventsActivity.class);
                                        mainIntent.putExtra("categeory", categeory);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Update Marks":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(10);
                                    if (status.equals("true")) {
                                        if (!TextUtils.isEmpty(userType) && userType.equals("Admin")) {
                                            mainIntent = new Intent(WelderioDashboard.this, ReportsActivity.class);
                                            startActivity(mainIntent);
                                        } else if (!TextUtils.isEmpty(userType) && userType.equals("Teacher")) {
                                            mainIntent = new Intent(WelderioDashboard.this, ReportsActivity.class);
                                            startActivity(mainIntent);
                                        } else {
                                            Alert.shortMessage(getApplicationContext(), "You are not authorised to Update Marks");
                                        }
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;
                            case "Reports":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(11);
                                    if (status.equals("true")) {

                                        if (!TextUtils.isEmpty(userType) && userType.equals("Teacher")) {
                                            mainIntent = new Intent(WelderioDashboard.this, ReportsActivity.class);
                                            startActivity(mainIntent);
                                        } else {
                                            mainIntent = new Intent(WelderioDashboard.this, ParentCharts.class);
                                            startActivity(mainIntent);
                                        }

                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;
                            case "Holidays":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(12);
                                    if (status.equals("true")) {
                                        mainIntent = new Intent(WelderioDashboard.this, SchoolHolidays.class);
                                        mainIntent.putExtra("categeory", categeory);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Employee Idcards":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(13);
                                    if (status.equals("true")) {
                                        mainIntent = new Intent(WelderioDashboard.this, EmployeeIDCards.class);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;
                            case "Student Idcards":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(14);
                                    if (status.equals("true")) {
                                        if (!TextUtils.isEmpty(userType) && userType.contentEquals("Teacher") || userType.contentEquals("Admin")) {

                                            mainIntent = new Intent(getApplicationContext(), IdCardsActivity.class);
                                            startActivity(mainIntent);
                                        }
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;
                            case "Qr Reader":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                                        status = ischecked.get(18);
                                        if (status.equals("true")) {
                                            if (!TextUtils.isEmpty(userType) && userType.contentEquals("Admin") || userType.contentEquals("Teacher")) {

                                                mainIntent = new Intent(WelderioDashboard.this, QRReaderActivity.class);
                                                startActivity(mainIntent);
                                            }
                                        } else {
                                            Dialogpackage();
                                        }
                                    } else {
                                        Alert.shortMessage(WelderioDashboard.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                                    }

                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;

                            case "Payments":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(16);
                                    if (status.equals("true")) {

                                        mainIntent = new Intent(WelderioDashboard.this, PaymentsActivity.class);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;

                            case "Inventory":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(17);
                                    if (status.equals("true")) {

                                        if (!TextUtils.isEmpty(userType) && userType.contentEquals("Admin") || userType.contentEquals("SuperAdmin")) {
                                            mainIntent = new Intent(WelderioDashboard.this, InventoryActivity.class);
                                            startActivity(mainIntent);
                                        }

                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;
                            case "Leaves":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(19);
                                    if (status.equals("true")) {

                                        mainIntent = new Intent(WelderioDashboard.this, LeaveHistory.class);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;
                            case "Profile":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(20);
                                    if (status.equals("true")) {

                                        mainIntent = new Intent(getApplicationContext(), ProfileActivity.class);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;
                            case "Feedback":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(21);
                                    if (status.equals("true")) {
                                        if (!TextUtils.isEmpty(userType) && userType.contentEquals("Admin")) {
                                            mainIntent = new Intent(getApplicationContext(), FeedBackActivity.class);
                                            startActivity(mainIntent);
                                        }
                                        if (!TextUtils.isEmpty(userType) && userType.contentEquals("Parent")) {
                                            mainIntent = new Intent(getApplicationContext(), SendfeedBackActivity.class);
                                            startActivity(mainIntent);
                                        }

                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Live Chat":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {

                                    if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                                        SharedPreferences preferences = WelderioDashboard.this.getSharedPreferences("loginterm", Context.MODE_PRIVATE);
                                        String userEmail = preferences.getString("mailid", "");
                                        Log.e("useremail", "" + userEmail);
                                        status = ischecked.get(22);
                                        Log.e("satus", "" + status);
                                        if (status.equals("true")) {


                                            if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {

                                                if (getStopPackagesAndSMSArrayList1.get(0).getStopNotifications().equals("N") || getStopPackagesAndSMSArrayList1.get(0).getClientStopSMS().equals("N")) {
                                                    if (!TextUtils.isEmpty(userType) && userType.equals("Admin") || userType.equals("Parent")) {
                                                        if (!userEmail.equals("")) {
                                                            mainIntent = new Intent(WelderioDashboard.this, ChatUserSelection.class);
                                                            startActivity(mainIntent);
                                                        } else {
                                                            Alert.longMessage(WelderioDashboard.this, "EmailId is either in Wrong Format or not Provided\\nPlease update your EmailId(***@***.com) in the Profile page");
                                                        }

                                                    } else if (!TextUtils.isEmpty(userType) && userType.equals("Teacher")) {
                                                        if (AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {

                                                            Alert.shortMessage(getApplicationContext(), "You are not a Class Teacher to access Live Chat");
                                                        } else if (!AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                                                            if (!userEmail.equals("")) {
                                                                mainIntent = new Intent(WelderioDashboard.this, ChatUserSelection.class);
                                                                startActivity(mainIntent);
                                                            } else {
                                                                Alert.longMessage(WelderioDashboard.this, "EmailId is either in Wrong Format or not Provided\\nPlease update your EmailId(***@***.com) in the Profile page");
                                                            }
                                                        } else if (!AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                                                            if (!userEmail.equals("")) {
                                                                mainIntent = new Intent(WelderioDashboard.this, ChatUserSelection.class);
                                                                startActivity(mainIntent);
                                                            } else {
                                                                Alert.longMessage(WelderioDashboard.this, "EmailId is either in Wrong Format or not Provided\\nPlease update your EmailId(***@***.com) in the Profile page");
                                                            }
                                                        } else if (AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                                                            if (!userEmail.equals("")) {
                                                                mainIntent = new Intent(WelderioDashboard.this, ChatUserSelection.class);
                                                                startActivity(mainIntent);
                                                            } else {
                                                                Alert.longMessage(WelderioDashboard.this, "EmailId is either in Wrong Format or not Provided\\nPlease update your EmailId(***@***.com) in the Profile page");
                                                            }
                                                        }
                                                    } else {
                                                        Alert.shortMessage(getApplicationContext(), "You Don't have Permission to Access the Live Chat");
                                                    }
                                                } else {
                                                    Alert.shortMessage(getApplicationContext(), "Please Contact your School Admin to Access the Live Chat");
                                                }

                                            } else {
                                                Alert.shortMessage(getApplicationContext(), "Please Contact your School Admin to Access the Live Chat");
                                            }
                                        } else {
                                            Dialogpackage();
                                        }
                                    } else {
                                        Alert.shortMessage(WelderioDashboard.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                                break;

                            case "Income":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(23);
                                    if (status.equals("true")) {
                                        if (txtbranch.getText().toString().equals("All")) {

                                            mainIntent = new Intent(WelderioDashboard.this, CurrentPayments.class);
                                            mainIntent.putExtra("categeory", categeory);
                                            startActivity(mainIntent);
                                        } else {
                                            mainIntent = new Intent(WelderioDashboard.this, IncomeActivity.class);
                                            mainIntent.putExtra("branchid", value);
                                            mainIntent.putExtra("categeory", categeory);

                                            startActivity(mainIntent);
                                        }
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Expenditure":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(24);
                                    if (status.equals("true")) {
                                        if (txtbranch.getText().toString().equals("All")) {

                                            mainIntent = new Intent(WelderioDashboard.this, CurrentDayExpenditureActivity.class);
                                            mainIntent.putExtra("from", "All");
                                            mainIntent.putExtra("categeory", categeory);
                                            startActivity(mainIntent);
                                        } else {
                                            mainIntent = new Intent(WelderioDashboard.this, ExpenditureActivity.class);
                                            mainIntent.putExtra("from", "branch");
                                            mainIntent.putExtra("categeory", categeory);
                                            startActivity(mainIntent);
                                        }
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Students and Employees Attendance":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(25);
                                    if (status.equals("true")) {
                                        if (txtbranch.getText().toString().equals("All")) {
                                            mainIntent = new Intent(WelderioDashboard.this, StudentAndEmployeesActivity.class);
                                            mainIntent.putExtra("from", "All");
                                            mainIntent.putExtra("categeory", categeory);

                                            startActivity(mainIntent);
                                        } else {
                                            mainIntent = new Intent(WelderioDashboard.this, StudentAndEmployeesActivity.class);
                                            mainIntent.putExtra("from", "branch");
                                            mainIntent.putExtra("categeory", categeory);
                                            startActivity(mainIntent);
                                        }
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Transportation":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(26);
                                    if (status.equals("true")) {
                                        if (txtbranch.getText().toString().equals("All")) {

                                            mainIntent = new Intent(WelderioDashboard.this, TransportationActivity.class);
                                            mainIntent.putExtra("from", "All");
                                            mainIntent.putExtra("categeory", categeory);
                                            startActivity(mainIntent);
                                        } else {
                                            mainIntent = new Intent(WelderioDashboard.this, TransportationActivity.class);
                                            mainIntent.putExtra("from", "branch");
                                            mainIntent.putExtra("categeory", categeory);
                                            startActivity(mainIntent);
                                        }
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Settings":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(27);
                                    if (status.equals("true")) {
                                        mainIntent = new Intent(WelderioDashboard.this, SuperadminSettingsActivity.class);
                                        mainIntent.putExtra("Branchid", value);
                                        mainIntent.putExtra("categeory", categeory);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;


                            case "Notice Board":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(28);
                                    if (status.equals("true")) {
                                        mainIntent = new Intent(WelderioDashboard.this, NoticeBoardActivity.class);
                                        startActivity(mainIntent);
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "Permission Slip":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(29);
                                    if (status.equals("true")) {
                                        if (!TextUtils.isEmpty(userType) && userType.equals("Admin") || userType.equals("Teacher")) {
                                            mainIntent = new Intent(WelderioDashboard.this, PermisiionSlipActivity.class);
                                            startActivity(mainIntent);
                                        } else if (!TextUtils.isEmpty(userType) && userType.equals("Parent")) {
                                            mainIntent = new Intent(WelderioDashboard.this, StudentPermissionSlipActivity.class);
                                            startActivity(mainIntent);
                                        } else {
                                            mainIntent = new Intent(WelderioDashboard.this, QRCodeScanList.class);
                                            startActivity(mainIntent);
                                        }

                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;
                            case "CC Cam":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(29);
                                    if (status.equals("true")) {

                                        if (!tipWindow.isTooltipShown())
                                            tipWindow.showToolTip(view, "Coming Soon...");
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;

                            case "Library":
                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    status = ischecked.get(31);
                                    if (status.equals("true")) {
                                        if (AppController.getInstance().getrole().equals("97")) {
                                            mainIntent = new Intent(WelderioDashboard.this, LibraryActivity.class);
                                            startActivity(mainIntent);
                                        } else {
                                            mainIntent = new Intent(WelderioDashboard.this, StudentBookHistory.class);
                                            startActivity(mainIntent);
                                        }
                                    } else {
                                        Dialogpackage();
                                    }
                                } else if (AppController.getInstance().getrole().equals("3")) {
                                    Snackbar.make(view, "Your Package is Stopped Due to Non-Payment", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(view, "You Don't have Access. Please Contact your School Admin", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                                break;

                        }
                    } else {
                        Snackbar.make(view, "You Don't have Permission to Access this Modules", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }

                }
            });
        } catch (Exception e) {

            Log.e("dashboardonclick", "" + e.toString());
        }

        imgTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainIntent = new Intent(getApplicationContext(), ProfileActivity.class);
                startActivity(mainIntent);
            }
        });

        studentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainIntent = new Intent(getApplicationContext(), ProfileActivity.class);
                startActivity(mainIntent);
            }
        });


        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin"))
            laybranch.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("Admin"))
            layacademicyear.setVisibility(View.VISIBLE);

        layacademicyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    previewSelect1 = txtacademicyear.getText().toString();

                    if (spinneryears.length > 0) {
                        Chooseacademicyear();
                    }

                } catch (Exception e) {
                    Log.e("branche", "" + e.toString());
                }
            }
        });


        laybranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    previewSelect = txtbranch.getText().toString();

                    if (spinnerList.length > 0) {
                        chooseBranchDialog();
                    }

                } catch (Exception e) {
                    Log.e("branche", "" + e.toString());
                }

            }
        });


        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {

            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                Global.getSuperAdminBranches(this);
                Log.e("service", "getSuperAdminBranches-Executed");
            }


        }


        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {

            if (txtbranch.getText().toString().equals("All")) {
                if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                    Global.getSuperAdminData(this);
                    Log.e("service", "getSuperAdminData-Executed");
                }
            } else {
                if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                    Global.GetSuperAdminreportsBasedSchool(this, value);
                    Log.e("service", "GetSuperAdminreportsBasedSchool-Executed");
                }

            }


            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                Global.GetSuperAdminreportsBasedSchool(this, value);
                Log.e("service", "GetSuperAdminreportsBasedSchool-Executed");
            }
        }


        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global.GetMobileModulesInSchool(WelderioDashboard.this);


    }



}
