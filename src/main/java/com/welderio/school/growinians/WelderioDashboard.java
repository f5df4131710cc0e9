/*
 * Builds the home grid of feature tiles for the signed-in user and routes taps on them to the
 * matching screens. On start it checks the stored state id, then sends a batch of Global requests
 * with this activity as the ApiInterface, and requestCompleted sorts each labelled reply into
 * shared fields: module enable flags, package stop flags, student lists, branches and academic
 * years. The tile list is rebuilt from the module reply for the stored role, and a tap works only
 * once both the school module list and the package flags are present, with each module's flag read
 * from ischecked at a fixed index. Picking a branch, an academic year or a linked account changes
 * the session and reloads data or the whole dashboard, and Logout empties the local tables before
 * returning to LoginActivity.
 */
package com.welderio.school.growinians;

import Objects.DashboardItem;
import Objects.LoginParentdata;
import Objects.MultipleStudentsObject;
import ServiceCalls.Global;
import Utils.Alert;
import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.PermissionLocation;
import Utils.RecyclerItemClickListener;
import Utils.SessionManager;
import Utils.Urls;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.microsoft.windowsazure.notifications.NotificationsManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.welderio.school.growinians.Students.SchoolClassesSections;
import com.welderio.school.growinians.Students.StudentsActivity;
import com.welderio.school.growinians.adapters.DashBoardAdapter;
import com.welderio.school.growinians.admin.SchoolsBean;
import com.welderio.school.growinians.admissions.Admissionslist;
import com.welderio.school.growinians.attendence.AdminAttendceActivity;
import com.welderio.school.growinians.attendence.StuendtAttendenceActivity;
import com.welderio.school.growinians.attendence.TeacherAttendenceActivity;
import com.welderio.school.growinians.attendence.TeacherLocationCheck;
import com.welderio.school.growinians.chat.ChatUserSelection;
import com.welderio.school.growinians.dashboard.GetStopPackagesAndSMS;
import com.welderio.school.growinians.dashboard.StudentsAdapter;
import com.welderio.school.growinians.events.EventsActivity;
import com.welderio.school.growinians.exams.AdminExamsactivity;
import com.welderio.school.growinians.exams.Examsactivity;
import com.welderio.school.growinians.feedback.FeedBackActivity;
import com.welderio.school.growinians.feedback.SendfeedBackActivity;
import com.welderio.school.growinians.firebase.MyHandler;
import com.welderio.school.growinians.firebase.NotificationSettings;
import com.welderio.school.growinians.firebase.RegistrationIntentService;
import com.welderio.school.growinians.holidays.SchoolHolidays;
import com.welderio.school.growinians.homework.BottomAdapter;
import com.welderio.school.growinians.homework.HomeWorkActivity;
import com.welderio.school.growinians.idcards.EmployeeIDCards;
import com.welderio.school.growinians.idcards.IdCardsActivity;
import com.welderio.school.growinians.inventory.InventoryActivity;
import com.welderio.school.growinians.leavemanagement.LeaveHistory;
import com.welderio.school.growinians.library.DBHelperLibrary;
import com.welderio.school.growinians.library.LibraryActivity;
import com.welderio.school.growinians.library.StudentBookHistory;
import com.welderio.school.growinians.library.Studentdata;
import com.welderio.school.growinians.login.ParentRes;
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
import com.welderio.school.growinians.superadmin.SuperAdminSchoolsobject;
import com.welderio.school.growinians.superadmin.SuperadminSettingsActivity;
import com.welderio.school.growinians.superadmin.TransportationActivity;
import com.welderio.school.growinians.timetable.AdminTimeTableActivity;
import com.welderio.school.growinians.timetable.TimeTableActivity;
import com.welderio.school.growinians.tracking.AdminTrackingActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen for every role. On each resume it refreshes the header photo and name and starts the
 * role's data requests, and it owns the logout flow that clears local tables.
 *
 * Dashboard screen that turns per-module enable flags from the server into a grid of icon tiles,
 * for either the parent or the admin module list.
 */
public class WelderioDashboard extends AppCompatActivity implements ApiInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.txtTeacherSection)
    TextView txtTeacherSection;

    @BindView(R.id.txtTeacherName)
    TextView txtTeacherName;
    @BindView(R.id.txtTeacherPhone)
    TextView txtTeacherPhone;
    @BindView(R.id.imgHeadTeacherPic)
    CircleImageView imgTeacher;
    @BindView(R.id.imgstudent)
    ImageView imgstudent;
    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.imgStudnent)
    CircleImageView studentImage;
    @BindView(R.id.txtStudentSchoolName)
    TextView txtStudentSchool;
    @BindView(R.id.listDashboard)
    GridView listDashboard;
    @BindView(R.id.listStudentsList)
    RecyclerView listStudents;
    @BindView(R.id.listStudentsListadmin)
    RecyclerView listStudentsListadmin;
    @BindView(R.id.layoutHeadTeacher)
    RelativeLayout layoutTeacher;
    @BindView(R.id.layoutHeadStudent)
    LinearLayout layoutStudnet;
    @BindView(R.id.nodatafound)
    ImageView nodatafound;

    /**
     * Branch names shown by chooseBranchDialog, built from superAdminSchoolsobjectArrayList so
     * that index k names the entry at index k of that list. It stays null until a
     * SuperAdminSchools reply arrives, which is why the branch label's click handler guards its
     * use with a try.
     */
    String[] spinnerList;
    /**
     * Academic year labels from the AcademicYearsList reply. The field is null until that reply
     * arrives, so the year picker cannot open before then; its click handler catches the resulting
     * exception and does nothing.
     */
    String[] spinneryears;
    /**
     * Year ids kept parallel to spinneryears: one index gives a year's label in spinneryears and
     * its id here, and Chooseacademicyear reads both with the tapped row position.
     */
    String[] spinneryearsid;
    @BindView(R.id.txtacademicyear)
    TextView txtacademicyear;
    @BindView(R.id.layacademicyear)
    LinearLayout layacademicyear;
    /**
     * Label of the year picked in the year dialog. ChangeDatabsename compares it with
     * ACADEMICYEARlogin to decide whether the session returns to the login year or moves to
     * another year's database.
     */
    String Academicyear;
    /**
     * Scratch holder for the ischecked flag of the tile just tapped. Every switch case overwrites
     * it before testing it against "true", so nothing carries over from an earlier tap.
     */
    String status;
    String Academicyearid;
    /**
     * Credentials of the linked account chosen for a switch. Both the staff list tap and the
     * linked-account image fill these, save them to the session, and only then pass them to
     * submitLoginForm.
     */
    String UserID;
    String PassWord;
    @BindView(R.id.txtbranch)
    TextView txtbranch;
    @BindView(R.id.laybranch)
    LinearLayout laybranch;
    /**
     * Reused for every navigation. Each branch assigns a fresh Intent before calling
     * startActivity, so extras from one tap never leak into the next screen.
     */
    Intent mainIntent;
    SessionManager sessionManager;
    /**
     * Year label and id from login, captured at the start of Initiate. ChangeDatabsename treats a
     * pick equal to this label as a return to the login year and builds the database name
     * differently in that case.
     */
    String ACADEMICYEARlogin;
    String ACYIDidlogin;
    SharedPreferences preferences;
    /**
     * Holds the latest studentslist or studentslistadmin reply. Both recycler tap handlers,
     * updateParentData and the teacher branch of requestCompleted read it, so whichever of those
     * replies came last decides what a tap position resolves to.
     */
    ArrayList<MultipleStudentsObject> multipleStudentsList = new ArrayList<>();
    /**
     * Branches for the SuperAdmin picker. After SuperadminbranchesData runs it starts with an
     * "All" entry whose value is "9999", followed by the stored branches in order.
     */
    ArrayList<SuperAdminSchoolsobject> superAdminSchoolsobjectArrayList = new ArrayList<>();
    public static Boolean isVisible = false;
    /**
     * Value of the branch last picked in chooseBranchDialog. It is null until a pick, and Initiate
     * and onResume pass it as it is, null included, to GetSuperAdminreportsBasedSchool.
     */
    String value;
    /**
     * Tile icons, decoded from drawables in Initiate and shared by the four tile builders. Several
     * tiles share one drawable: income for the Income tiles, payments for Payments and
     * Expenditure, tracking for Tracking and Transportation.
     */
    Bitmap admissionsIcon, attendanceIcon, homeworkIcon, studentprofileIcon, reportsIcon, studentIdCards,
            employeeIdCards, teacherattendanceIcon, feedueIcon, currentpaymentIcon, examsIcon, settingsIcon,
            holidaysIcon, eventsIcon, qrreadericon, sportsIcon, transportationIcon, noticeboard, chaticon, inventoryicon,
            libraryIcon, voicecalls, trackingIcon, permissionslip, leavemanagemneticon, timetableIcon, feedbackicon,
            profileIcon, notificationsIcon, expenditureIcon, incomeicon, certificatesIcon, myCam, students;

    /**
     * Request code handed to the Play services error dialog in checkPlayServices, so a result from
     * that dialog can be told apart from other activity results.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * School module list from the SchoolMobileModulesList reply, or from its Nodata variant. The
     * grid tap handler requires this list to be non-empty before any tile can open.
     */
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList = new ArrayList<>();
    /**
     * Package stop flags. GetSMSReport seeds it from the cached report during Initiate, and each
     * StopPackageandSMS reply replaces it; every tap reads only its first entry's StopPackage
     * value.
     */
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList1 = new ArrayList<>();
    /**
     * Current package reply from SchoolCurrentPacakge. Dialogpackage reads the package name from
     * its first entry, so that reply must have arrived with at least one entry before a disabled
     * tile is tapped.
     */
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList2 = new ArrayList<>();

    /**
     * Raw module replies for the three role paths. requestCompleted clears the old list and swaps
     * in the new reply before the matching tile builder reads it.
     */
    ArrayList<GetStopPackagesAndSMS> dynamicmodulesadmin = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> dynamicmodulesemployee = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> dynamicmodulesparent = new ArrayList<>();


    /**
     * Year list from the AcademicYearsList reply; the picker arrays spinneryears and
     * spinneryearsid are built from it in the same order.
     */
    ArrayList<SchoolClassesSections> schoolClassesSectionsArrayList = new ArrayList<>();
    ArrayList<Studentdata> studentdataArrayList = new ArrayList<>();
    ArrayList<SchoolsBean> schoolsBeanArrayList = new ArrayList<>();
    /**
     * Tiles currently shown in the grid. The position passed to a grid tap is an index into this
     * list, so it must be the same list the current DashBoardAdapter was built on.
     */
    ArrayList<DashboardItem> dashboardArray = new ArrayList<>();
    /**
     * Branch label text captured when the branch picker is opened; previewSelectYear does the same
     * for the year label.
     */
    String previewSelectBranch = null;
    String previewSelectYear = null;
    /**
     * Role read once in Initiate from AppController. Nearly every role decision compares against
     * it, so if Initiate is skipped it stays null.
     */
    String userType = null;
    /**
     * Index of the child picked in listStudents. It survives refreshes, so each later studentslist
     * reply shows the same child in the header rather than jumping back to the first.
     */
    int Studentposition = 0;
    /**
     * Parallel lists filled by GetDashboardAdminmodules. Entry i in each lines up with entry i of
     * the admin module reply only because requestCompleted clears them before each rebuild; the
     * EMPID and parent triples follow the same rule.
     */
    ArrayList<String> ModulesIdadmin = new ArrayList<>();
    ArrayList<String> Modulenameadmin = new ArrayList<>();
    ArrayList<String> Statusadmin = new ArrayList<>();
    ArrayList<String> ModuleIDEMPID = new ArrayList<>();
    ArrayList<String> ModulenameEMPID = new ArrayList<>();
    ArrayList<String> StatusEMPID = new ArrayList<>();
    ArrayList<String> Moduleidparent = new ArrayList<>();
    ArrayList<String> Modulenameparent = new ArrayList<>();
    ArrayList<String> Statusparent = new ArrayList<>();
    /**
     * Module ids from the SchoolMobileModulesList reply, in reply order, alongside ischecked.
     */
    ArrayList<String> MobileModulesId = new ArrayList<>();
    /**
     * Per-module flags in the order of the SchoolMobileModulesList reply. The tap cases read fixed
     * positions, for example Admissions 0, Students 1, Tracking 15, Payments 16, Qr Reader 18 and
     * Library 31, so the server's ordering is part of the contract and a shorter reply makes those
     * reads throw.
     */
    ArrayList<String> ischecked = new ArrayList<>();
    private SwipeRefreshLayout swipeToRefreshContainer;
    /**
     * Database helpers for the QR data, permission slip and library wishlist stores. They are
     * created in Initiate and used only by Logout to empty their tables.
     */
    private DbHelper mHelperQr;
    private SQLiteDatabase dataBaseQr;
    private DBHelperLibrary mHelperLibrary;
    private SQLiteDatabase dataBaselibrarywishlist;

    private DbHelper_permission mHelperPermission;

    /**
     * Cloud messaging handle; registration itself goes through RegistrationIntentService started
     * by registerWithNotificationHubs.
     */
    private GoogleCloudMessaging gcm;
    int mCursor;
    CarouselView carouselView;
    DashBoardAdapter dashBoardAdapter;
    LocationManager locationManager;
    CoordinatorLayout coordinatorLayout;
    private SQLiteDatabase dataBasePermission;
    /**
     * Static reference to the running dashboard, set during Initiate.
     */
    public static WelderioDashboard mainActivity;

    /**
     * Carousel banners. The carousel's page count is this array's length, so every position the
     * listener receives is a valid index here.
     */
    int[] sampleImages = {R.drawable.admissions, R.drawable.notifications, R.drawable.tracking, R.drawable.inventory,
           R.drawable.feedback};
    /**
     * Stays "False" unless a BiometricAttendance reply supplies the school's flag. Any value other
     * than exactly "False" lets the Biometric Attendance tile go on to its module check; a
     * BiometricAttendanceFail reply resets it.
     */
    String Biometric = "False";
    SharedPreferences preferencesBranches;
    /**
     * Pixel width of one grid column. InitilizeGridLayout sets it, and every DashBoardAdapter
     * built by the tile builders receives it.
     */
    int columnWidth;
    private Boolean sendSMS = false;
    @BindView(R.id.cardimg)
    CardView cardimg;
    /**
     * Tooltip used by the CC Cam tile; onDestroy dismisses it if it is still showing.
     */
    TooltipWindow tipWindow;
    /**
     * Category of the branch picked in chooseBranchDialog. It is null until a pick and is
     * forwarded as the categeory extra by Notifications, Gallery, Holidays and the SuperAdmin-only
     * tiles.
     */
    String categeory;
    /**
     * Role label handed to the session calls in the login section of requestCompleted; it is
     * reassigned on every reply that reaches that section.
     */
    String selectType = "Parent";

    /**
     * Preferences that hold the cached school report read by GetSMSReport.
     */
    SharedPreferences preferencessmsreport;

    // Supplies the carousel with the banner image for each position
    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            // Sets the banner for one carousel page; position stays below sampleImages.length
            // because that length is the page count set in Initiate.
            imageView.setImageResource(sampleImages[position]);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welderio_dashboard);
        // Binds the @BindView fields. It must run after setContentView so the views exist, and
        // before Initiate or Logout touch any bound view.
        ButterKnife.bind(this);
        // Created before the state check so the click handlers and ChangeDatabsename built later
        // can use it.
        sessionManager = new SessionManager(this);
        try {
            // A state id that is null, the literal text "null" or empty means there is no usable
            // session, so the user is logged out instead of the dashboard being built.
            if (AppController.getInstance().getStateId() != null && !AppController.getInstance().getStateId().equals("null") && !AppController.getInstance().getStateId().equals(""))
                Initiate();
            else {
                // Logout runs here with the database helpers still null because Initiate never
                // ran; the first helper call throws inside Logout's own try, and Logout still
                // clears the session and opens LoginActivity.
                Logout();
            }
        } catch (Exception e) {
            // Any exception from the state check, Initiate or Logout is logged and the user told,
            // and the activity can stay on screen with the layout set but nothing filled in.
            Log.e("exception", "" + e.toString());
            Alert.shortMessage(WelderioDashboard.this, "Something Went Wrong Please try Again..");
        }


    }


    /**
     * Builds the whole screen in one pass: reads the login year, creates helpers, carousel and
     * pull-to-refresh, fires the startup requests, decodes the tile icons and wires the click
     * handlers for the grid, the student lists, the header photos and the branch and year labels.
     */
    private void Initiate() {

        // The login year id and label are stored apart from the current year so that later picks,
        // and the current-year gates on several tiles, can be compared with them.
        ACYIDidlogin = AppController.getInstance().getAcadmicYearidlogin();
        ACADEMICYEARlogin = AppController.getInstance().getCurrentAcadmicYearlogin();

        tipWindow = new TooltipWindow(this);

        // Helpers are only constructed here; Logout is the only place that opens their databases.
        mHelperQr = new DbHelper(this);
        mHelperPermission = new DbHelper_permission(this);

        mHelperLibrary = new DBHelperLibrary(this);
        carouselView = findViewById(R.id.carouselView);
        // Page count must be set from the same array the listener indexes, or the listener would
        // be asked for positions outside it.
        carouselView.setPageCount(sampleImages.length);
        carouselView.setImageListener(imageListener);


        preferences = getSharedPreferences("getSuperAdminDataall", Context.MODE_PRIVATE);
        // Shows the current academic year, which differs from the login year after a pick in
        // Chooseacademicyear has restarted the dashboard.
        txtacademicyear.setText("" + AppController.getInstance().getCurrentAcadmicYear());

        swipeToRefreshContainer = findViewById(R.id.swip_refresh_layout);
        swipeToRefreshContainer.setColorSchemeResources(R.color.admissions, R.color.colorAccent, R.color.tracking);

        // A failure in the location check must not stop the dashboard from loading, so any
        // exception is printed and startup goes on.
        try {
            checkForLocationSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each request checks connectivity on its own. Offline, a request is simply not sent and
        // the related lists stay empty or cached, with no message shown for these four.
        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global.getGetStopPackagesAndSMSdashboard(WelderioDashboard.this);

        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global.getGetStopPackagesAndSMS(this);

        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global. GetMobileModulesdynamic(this);

        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global.GetCorodinatorSettings(this);

       // Seeds the package stop flags from the cached report so that the tap gate can pass before
       // the StopPackageandSMS reply arrives, provided the school module list is also present.
       GetSMSReport();


        swipeToRefreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero-delay post runs the body after the current event finishes. The spinner is
                // stopped at once, and the replies to the re-sent requests rebuild the lists
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeToRefreshContainer.setRefreshing(false);

                        // A refresh re-requests the package flags, the school module list and the
                        // role's modules, so the tiles and ischecked are rebuilt from fresh
                        // replies.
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

        // The toolbar has to become the action bar before onCreateOptionsMenu can put the logout
        // item on it.
        setSupportActionBar(toolbar);
        // No up arrow, since the dashboard is the root screen and Back closes the whole task.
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
            // setStatusBarColor exists only from Lollipop, hence the version check; the window
            // flags above are needed for the color to be drawn.
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.timetable));
        }

        // Any non-Parent role loads the linked-student list through the admin request and shows
        // the staff header, while Parent loads its own children. Offline, neither runs here.
        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
            // A null userType makes contentEquals throw here, which ends Initiate and lands in the
            // catch of onCreate.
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

        // Set before push handling is registered, so the static reference is in place once
        // notifications are handled.
        WelderioDashboard.mainActivity = this;
        // Push handling is registered here and again after each studentslist or teacher reply,
        // once the id lists in Urls have been filled for that reply.
        NotificationsManager.handleNotifications(this, NotificationSettings.SenderId, MyHandler.class);
        registerWithNotificationHubs();

        // Clears the display name stored under the loginterm preferences.
        SharedPreferences.Editor pref = getSharedPreferences("loginterm", Context.MODE_PRIVATE).edit();
        pref.putString("DISPLAYUSERNAME", "");
        pref.commit();


        // Grid metrics must be set before any tile builder creates an adapter, because each
        // adapter is given columnWidth.
        InitilizeGridLayout();


        // Icons are decoded once here and reused by every rebuild of the grid.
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


        // SuperAdmin tiles are a fixed set added immediately rather than built from a module
        // reply.
        if (AppController.getInstance().getUserType().equals("SuperAdmin"))
            GetSuperadmindetails();





        // Tapping a child in the parent list makes that child the one shown in the header and the
        // one the session describes.
        listStudents.addOnItemTouchListener(new RecyclerItemClickListener(this, listStudents, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                String photopath = null;
                // turn the relative photo path into a server path
                if (multipleStudentsList.get(position).getPhoto().contains("../../")) {
                    photopath = multipleStudentsList.get(position).getPhoto().replace("../../", "/");
                } else {
                    photopath = multipleStudentsList.get(position).getPhoto().replace("~/", "/");
                }

                // Spaces become %20 so the path is valid in a URL. For example "../../Photos/my
                // kid.jpg" becomes "/Photos/my%20kid.jpg" and is appended to Urls.ImageUrl.
                photopath = photopath.replaceAll(" ", "%20");

                Log.e("inside Lv ",""+photopath);
                // An empty photo field stays empty after both rewrites, so the default picture is
                // set without any network load.
                if (!photopath.equals(""))
                    Picasso.get().load(Urls.ImageUrl + photopath).placeholder(R.drawable.no_media).error(R.drawable.profile_image).into(studentImage);
                else {
                    studentImage.setImageResource(R.drawable.profile_image);
                }

                txtStudentName.setText(multipleStudentsList.get(position).getChildName());
                txtStudentSchool.setText(multipleStudentsList.get(position).getSectionName());
                // The picked index is kept so the next studentslist reply, from onResume or a
                // refresh, shows this child instead of the first one.
                Studentposition = position;
                Log.e("Studentposition req", "" + Studentposition);
                txtMainSchoolName.setText(multipleStudentsList.get(position).getSchoolName());

                try {
                    // Rewrites the parent session for the picked child; a failure is only logged,
                    // and the header has already switched to the new child.
                    updateParentData(position);
                } catch (Exception e) {
                    Log.e("Exception list", "" + e.toString());
                }


            }
        }));


        // Tapping a linked student in the staff view logs in as that account with the credentials
        // carried in the student entry; requestCompleted handles the login reply that opens the
        // new session.
        listStudentsListadmin.addOnItemTouchListener(new RecyclerItemClickListener(this, listStudentsListadmin, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                UserID = multipleStudentsList.get(position).getPUIDAI();
                PassWord = multipleStudentsList.get(position).getPPassword();

                // Credentials are saved to the session before the request is sent, so the session
                // holds them whatever the reply turns out to be.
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
        // The try covers only the registration of the listener; exceptions thrown later while a
        // tap is being handled happen outside it.
        try {
            listDashboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    // i is a grid position, valid only while dashboardArray is the list behind the
                    // current adapter.
                    DashboardItem item = dashboardArray.get(i);

                    // Taps are refused until both the school module list and the package stop
                    // flags are present, for example before the first replies arrive.
                    if (getStopPackagesAndSMSArrayList.size() > 0 && getStopPackagesAndSMSArrayList1.size() > 0) {
                        switch (item.getTitle()) {

                            // Every case follows one pattern. StopPackage "N" lets the module's
                            // ischecked flag decide: "true" opens the screen and anything else
                            // shows Dialogpackage. Any other StopPackage value shows a snackbar
                            // whose text depends on whether getrole() returns "3".
                            case "Admissions":

                                if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {
                                    // Position 0 of ischecked belongs to Admissions; if ischecked
                                    // has fewer entries than a case's index, the get throws.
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

                                        // A SuperAdmin gets the multi-branch notification screen,
                                        // with from set to "All" or "branch" by the current branch
                                        // label; every other role gets NotificationActivity with
                                        // from "notifications".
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
                                        // Voice Calls reuses NotificationActivity and differs from
                                        // the Notifications tile only by the from extra.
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
                                    // Tracking works only while the current year equals the login
                                    // year, so a user browsing another year is told to switch back
                                    // first.
                                    if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                                        status = ischecked.get(15);
                                        if (status.equals("true")) {


                                            // Only Parent and Admin are sent anywhere; other roles
                                            // pass the flag check and no screen opens.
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
                                            // Admin goes to the admin attendance screen with the
                                            // Biometric flag attached, a Teacher needs at least
                                            // one of the two subject fields filled, a Parent gets
                                            // the student view, and other roles see a refusal.
                                            if (!TextUtils.isEmpty(userType) && userType.equals("Admin")) {
                                                mainIntent = new Intent(getApplicationContext(),AdminAttendceActivity.class);
                                                mainIntent.putExtra("Biometric", Biometric);
                                                startActivity(mainIntent);
                                            } else if (!TextUtils.isEmpty(userType) && userType.equals("Teacher")) {

                                                // The three branches with at least one subject
                                                // filled all open the same screen; only both
                                                // subjects empty is refused.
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
                                    // The tile is usable only when Biometric is not "False", that
                                    // is after a BiometricAttendance reply set another value; the
                                    // module flag is read from position 5.
                                    if (!Biometric.equals("False")) {
                                        status = ischecked.get(5);
                                        if (status.equals("true")) {

                                            if (!TextUtils.isEmpty(userType) && userType.contentEquals("Teacher")) {

                                                // Without sensor hardware the teacher is stopped
                                                // with a message. With hardware, whether or not
                                                // fingerprints are enrolled, TeacherLocationCheck
                                                // opens with from "Teacher".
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
                                            // This test runs after the Teacher block rather than
                                            // as its else, so an Admin reaches
                                            // TeacherLocationCheck with from "Admin" without any
                                            // sensor check.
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

                                    // Timetable uses the same current-year rule as Tracking; Admin
                                    // gets AdminTimeTableActivity and every other role
                                    // TimeTableActivity.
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

                                        // Admin gets the admin exams screen; every other role,
                                        // Parent included, gets Examsactivity.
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
                                        // The branch category picked by a SuperAdmin is forwarded,
                                        // null if no branch was picked.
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
                                        // Admin and Teacher both open ReportsActivity for marks
                                        // entry; any other role is told it cannot update marks.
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

                                        // Teacher gets ReportsActivity and every other role, Admin
                                        // included, gets ParentCharts.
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
                                    // Employee Idcards reads position 13 and Student Idcards
                                    // position 14.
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
                                        // Opens only for Teacher or Admin users; other roles pass
                                        // the flag check and nothing opens.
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
                                    // Qr Reader uses the same current-year rule as Tracking and
                                    // reads position 18, and opens only for Admin or Teacher.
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
                                    // Positions follow the server list rather than case order:
                                    // Payments 16, Inventory 17, Qr Reader 18, Leaves 19.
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

                                        // Opens only for Admin or SuperAdmin users.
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
                                        // Admin opens the received feedback and Parent the send
                                        // screen; the two checks are separate ifs, so other roles
                                        // open nothing.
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
                                        // The email comes from the LoginCredentials preferences;
                                        // an empty value blocks chat with a prompt to add it on
                                        // the profile page.
                                        SharedPreferences preferences = WelderioDashboard.this.getSharedPreferences("LoginCredentials", Context.MODE_PRIVATE);
                                        String userEmail = preferences.getString(SessionManager.TAG_EMIALID, "");
                                        Log.e("useremail", "" + userEmail);
                                        status = ischecked.get(22);
                                        Log.e("satus", "" + status);
                                        if (status.equals("true")) {


                                            // The inner test repeats the outer StopPackage check;
                                            // chat then also needs StopNotifications or
                                            // ClientStopSMS to be "N", otherwise the user is sent
                                            // to the school admin.
                                            if (getStopPackagesAndSMSArrayList1.get(0).getStopPackage().equals("N")) {

                                                if (getStopPackagesAndSMSArrayList1.get(0).getStopNotifications().equals("N") || getStopPackagesAndSMSArrayList1.get(0).getClientStopSMS().equals("N")) {
                                                    // Admin and Parent need only the email, a Teacher
                                                    // also needs a subject field as in Attendance, and
                                                    // other roles are refused.
                                                    if (!TextUtils.isEmpty(userType) && userType.equals("Admin") || userType.equals("Parent")) {
                                                        if (!userEmail.equals("")) {
                                                            mainIntent = new Intent(WelderioDashboard.this, ChatUserSelection.class);
                                                            startActivity(mainIntent);
                                                        } else {
                                                            Alert.longMessage(WelderioDashboard.this, "EmailId is either in Wrong Format or not Provided\nPlease update your EmailId(***@***.com) in the Profile page");
                                                        }

                                                    } else if (!TextUtils.isEmpty(userType) && userType.equals("Teacher")) {
                                                        if (AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {

                                                            Alert.shortMessage(getApplicationContext(), "You are not a Class Teacher to access Live Chat");
                                                        } else if (!AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                                                            if (!userEmail.equals("")) {
                                                                mainIntent = new Intent(WelderioDashboard.this, ChatUserSelection.class);
                                                                startActivity(mainIntent);
                                                            } else {
                                                                Alert.longMessage(WelderioDashboard.this, "EmailId is either in Wrong Format or not Provided\nPlease update your EmailId(***@***.com) in the Profile page");
                                                            }
                                                        } else if (!AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                                                            if (!userEmail.equals("")) {
                                                                mainIntent = new Intent(WelderioDashboard.this, ChatUserSelection.class);
                                                                startActivity(mainIntent);
                                                            } else {
                                                                Alert.longMessage(WelderioDashboard.this, "EmailId is either in Wrong Format or not Provided\nPlease update your EmailId(***@***.com) in the Profile page");
                                                            }
                                                        } else if (AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                                                            if (!userEmail.equals("")) {
                                                                mainIntent = new Intent(WelderioDashboard.this, ChatUserSelection.class);
                                                                startActivity(mainIntent);
                                                            } else {
                                                                Alert.longMessage(WelderioDashboard.this, "EmailId is either in Wrong Format or not Provided\nPlease update your EmailId(***@***.com) in the Profile page");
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
                                        // With branch "All" CurrentPayments opens; with a single
                                        // branch IncomeActivity opens, given that branch's value.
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
                                        // Expenditure, the attendance summary and Transportation
                                        // all pass from "All" or "branch" depending on the branch
                                        // label, plus the category.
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
                                        // Settings receives the picked branch value, which is null
                                        // while no branch has been picked.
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
                                        // Admin and Teacher open the permission slip manager,
                                        // Parent the student view, and any other role the QR scan
                                        // list.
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
                                    status = ischecked.get(30);
                                    if (status.equals("true")) {

                                        // CC Cam shows a tooltip instead of a screen; the
                                        // isTooltipShown test keeps repeated taps from stacking
                                        // tooltips.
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
                                        // getrole() equal to "97" opens LibraryActivity; every
                                        // other role opens StudentBookHistory.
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
                        // Shown while either gating list is still empty, so no tile opens until
                        // both the module list and the package flags have been received.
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
                // Both header photos open the same profile screen, whatever the role.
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


        // The branch picker is visible only to SuperAdmin and the year picker only to Admin.
        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin"))
            laybranch.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("Admin"))
            layacademicyear.setVisibility(View.VISIBLE);

        layacademicyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    // Until the AcademicYearsList reply arrives, spinneryears is null; reading its
                    // length throws, the catch logs it, and the tap does nothing.
                    previewSelectYear = txtacademicyear.getText().toString();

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

                    // Same guard as the year label: spinnerList is null until the
                    // SuperAdminSchools reply, so an early tap is only logged.
                    previewSelectBranch = txtbranch.getText().toString();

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
                // The branch list reply later fills spinnerList and the picker entries through
                // requestCompleted.
                Global.getSuperAdminBranches(this);
                Log.e("service", "getSuperAdminBranches-Executed");
            }


        }


        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {

            // The branch label decides between data for all branches and reports for one branch.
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


            // Per-school reports are requested again here whatever the label says, with value
            // still null before any branch pick.
            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                Global.GetSuperAdminreportsBasedSchool(this, value);
                Log.e("service", "GetSuperAdminreportsBasedSchool-Executed");
            }
        }


        // The school module list feeds both the tap gate and ischecked.
        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this))
            Global.GetMobileModulesInSchool(WelderioDashboard.this);


    }

    /**
     * Sends the given credentials with the fixed type "3". Offline nothing is sent and no message
     * is shown, so the tap appears to do nothing.
     */
    private void submitLoginForm(String username, String password) {

        if (NetworkConncetion.CheckInternetConnection(this)) {
            Global.GetLoginData(this, username, password, "3");
        }

    }

    /**
     * The location check runs only when PermissionLocation.readPermission returns true.
     */
    private void checkForLocationSettings() {
        if (PermissionLocation.readPermission(WelderioDashboard.this)) {
            checkLocation();
        }
    }


    /**
     * Shows the settings prompt when both providers are off and returns the provider state read
     * again; the only caller ignores the result.
     */
    private boolean checkLocation() {
        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    /**
     * The positive button opens the system location settings, and Cancel only closes the dialog,
     * so the dashboard carries on without location.
     */
    private void showAlert() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to " +
                        "use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    }
                });
        dialog.show();
    }


    private boolean isLocationEnabled() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled, so one of them is enough to
        // skip the prompt.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    /**
     * Reads the cached school report JSON and appends one flag entry per school to
     * getStopPackagesAndSMSArrayList1. An empty cache makes the JSONObject constructor throw,
     * which is printed, and the list is left as it was.
     */
    private void GetSMSReport() {

        preferencessmsreport = getSharedPreferences("getsmsreport", MODE_PRIVATE);
        String result = preferencessmsreport.getString("getsmsreport", "");
        try {
            JSONObject jsonObject = new JSONObject(result);

            JSONArray jsonArray = jsonObject.getJSONArray("listAllSchools");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    GetStopPackagesAndSMS getStopPackagesAndSMS = new GetStopPackagesAndSMS();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);


                    getStopPackagesAndSMS.setClientStopSMS(jsonObject1.getString("ClientStopSMS"));
                    getStopPackagesAndSMS.setStopNotifications(jsonObject1.getString("StopNotifications"));
                    getStopPackagesAndSMS.setStopSMS(jsonObject1.getString("StopSMS"));
                    getStopPackagesAndSMS.setStopPackage(jsonObject1.getString("StopPackage"));
                    // Entries are appended, not replacing earlier ones; this runs once from
                    // Initiate, when the list is still empty.
                    getStopPackagesAndSMSArrayList1.add(getStopPackagesAndSMS);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBackPressed() {
        // finishAffinity then closes every activity of this task, so Back leaves the app instead
        // of returning to earlier screens, including an older dashboard left below by
        // ChangeDatabsename.
        super.onBackPressed();
        finishAffinity();
    }

    /**
     * Rebuilds the branch list from the stored SuperAdminBranches JSON: an "All" entry with value
     * "9999" first, then each stored branch in order, then spinnerList from the names. For two
     * stored branches A and B the picker shows All, A, B.
     */
    private void SuperadminbranchesData() {
        preferencesBranches = getSharedPreferences("SuperAdminBranches", Context.MODE_PRIVATE);
        String result = preferencesBranches.getString("Data", "");
        // At this point the field refers to the reply list assigned in requestCompleted, so
        // clear() empties that reply; if the stored JSON then fails to parse, the list stays empty
        // while spinnerList keeps the names built from the reply.
        superAdminSchoolsobjectArrayList.clear();

        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject responseObject = jsonObject.getJSONObject("Response");
            JSONArray jsonArray = responseObject.getJSONArray("SuperAdminSchools");

            // Puts an "All" entry at the top of the branch list
            for (int r = 0; r < jsonArray.length(); r++) {
                SuperAdminSchoolsobject superAdminSchoolsobject = new SuperAdminSchoolsobject();
                JSONObject branchObject = jsonArray.getJSONObject(r);

                // The entry is added once, on the last pass, so an empty stored array gets no
                // "All" entry at all.
                if (r == jsonArray.length() - 1) {
                    superAdminSchoolsobject.setValue("9999");
                    superAdminSchoolsobject.setCategory("All");
                    superAdminSchoolsobjectArrayList.add(0, superAdminSchoolsobject);
                }
            }

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    SuperAdminSchoolsobject superAdminSchoolsobject = new SuperAdminSchoolsobject();
                    JSONObject branchObject = jsonArray.getJSONObject(i);
                    superAdminSchoolsobject.setCategory(branchObject.getString("category"));
                    superAdminSchoolsobject.setValue(branchObject.getString("value"));
                    superAdminSchoolsobjectArrayList.add(superAdminSchoolsobject);
                }
            }

            // spinnerList is rebuilt only after a successful parse, so its indexes match the
            // rebuilt list.
            spinnerList = new String[superAdminSchoolsobjectArrayList.size()];
            for (int k = 0; k < superAdminSchoolsobjectArrayList.size(); k++) {
                spinnerList[k] = superAdminSchoolsobjectArrayList.get(k).getCategory();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //************************    CHOOSE ACADEMIC YEAR DIALOG *********************************

    private void Chooseacademicyear() {

        // Shows spinneryears in a non-cancelable bottom sheet; OK and Cancel only close it, and
        // only a tap on a row changes the year.
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);

        LinearLayout lay1 = view.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.profile));

        ImageView imgOk = view.findViewById(R.id.txtBottomOK);
        ImageView imgCancel = view.findViewById(R.id.txtBottomCancel);
        TextView txtTitle = view.findViewById(R.id.txtBottomTitle);
        txtTitle.setText("Select Academic year");
        ListView listData = view.findViewById(R.id.listDialog);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        listData.setAdapter(new BottomAdapter(WelderioDashboard.this, R.layout.item_bottom, spinneryears));
        listData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row position indexes both parallel arrays, giving the id and label of the
                // same year.
                Academicyearid = spinneryearsid[position];
                Academicyear = spinneryears[position];
                txtacademicyear.setText(Academicyear);
                Log.e("onclicvyear", Academicyearid + "----" + Academicyear);


                // ChangeDatabsename saves the new database name and year to the session and starts
                // a fresh dashboard before the sheet closes.
                ChangeDatabsename();

                mBottomSheetDialog.dismiss();

            }
        });
    }

    /**
     * Works out the database name for the picked year, saves it to the session with the year id
     * and label, and restarts the dashboard so every request uses them.
     */
    private void ChangeDatabsename() {
        String DBName = null, strAcademicyear = null, strcurrentacademicyear = null;
        // Returning to the login year: a state id containing "_2" yields its first piece as the
        // name together with the picked year, otherwise the whole state id is used together with
        // the year values AppController already holds.
        if (ACADEMICYEARlogin.equals(Academicyear)) {
            Log.e("CurrentAcdemicyear", "" + ACADEMICYEARlogin);

            if (AppController.getInstance().getStateId().contains("_2")) {
                String stateId = AppController.getInstance().getStateId();
                // Splits on the literal "_2" and keeps only the first piece as the database name.
                // For example, "abc_2x_2y" gives ["abc", "x", "y"]; the pieces are padded to three,
                // so an id with "_2" only once, such as "abc_2x", reads as ["abc", "x", null].
                String[] stateIdParts = Arrays.copyOf(stateId.split("_2"), 3);
                String stateName = stateIdParts[0];
                String database = stateIdParts[1];
                String dbName = stateIdParts[2];
                Log.e("db", "" + stateName);
                DBName = stateName;
                strAcademicyear = Academicyearid;
                strcurrentacademicyear = Academicyear;
            } else {
                DBName = AppController.getInstance().getStateId();
                strAcademicyear = AppController.getInstance().getAcadmicYear();
                strcurrentacademicyear = AppController.getInstance().getCurrentAcadmicYear();
                Log.e("DBNameyear", "" + DBName);
            }

            Log.e("DBNameCurrent", "" + DBName);
        } else {
            // For another year the label is split on "-", so a label "X-Y" yields DBName
            // stateName_X_Y or stateId_X_Y; a label without "-" leaves one piece and reading
            // splitStr[1] throws.
            String[] splitStr = Academicyear.split("-");
            String fromyear = splitStr[0];
            String toyear = splitStr[1];

            if (AppController.getInstance().getStateId().contains("_2")) {
                String stateId = AppController.getInstance().getStateId();
                String[] stateIdParts = Arrays.copyOf(stateId.split("_2"), 3);
                String stateName = stateIdParts[0];
                String database = stateIdParts[1];
                String dbName = stateIdParts[2];
                DBName = stateName + "_" + fromyear + "_" + toyear;
                Log.e("db", "" + DBName);

            } else {
                DBName = AppController.getInstance().getStateId() + "_" + fromyear + "_" + toyear;
                Log.e("DBNameyear", "" + DBName);
            }
            strAcademicyear = Academicyearid;
            strcurrentacademicyear = Academicyear;
        }
        // The three values are saved together, so the database name and the year always change as
        // a set.
        sessionManager.savestatied(DBName);
        sessionManager.saveAcadamicYear(strAcademicyear);
        sessionManager.saveCurrentAcadamicYear(strcurrentacademicyear);

        // The new dashboard is started on top without finishing this one; Back later runs
        // finishAffinity and closes both.
        startActivity(new Intent(this, WelderioDashboard.class));

    }
    /**
     * Bottom sheet over spinnerList. Picking a row sets the label, looks up the branch's value and
     * category, and reloads SuperAdmin data for all branches or for that branch.
     */
    private void chooseBranchDialog() {
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);

        LinearLayout lay1 = view.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.timetable));

        ImageView imgOk = view.findViewById(R.id.txtBottomOK);
        ImageView imgCancel = view.findViewById(R.id.txtBottomCancel);
        TextView txtTitle = view.findViewById(R.id.txtBottomTitle);
        txtTitle.setText("Select Branch");
        ListView listData = view.findViewById(R.id.listDialog);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        listData.setAdapter(new BottomAdapter(WelderioDashboard.this, R.layout.item_bottom, spinnerList));
        listData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                txtbranch.setText(spinnerList[position]);
                // Every entry is compared, so if two branches share a name the last match supplies
                // value and categeory.
                for (int k = 0; k < superAdminSchoolsobjectArrayList.size(); k++) {
                    if (spinnerList[position].equals(superAdminSchoolsobjectArrayList.get(k).getCategory())) {
                        value = superAdminSchoolsobjectArrayList.get(k).getValue();
                        categeory = superAdminSchoolsobjectArrayList.get(k).getCategory();

                    }

                }

                // The reload uses the value just found, so the reports request always carries the
                // picked branch.
                if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
                    if (txtbranch.getText().toString().equals("All")) {
                        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                            Global.getSuperAdminData(WelderioDashboard.this);

                        }
                    } else {
                        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                            Global.GetSuperAdminreportsBasedSchool(WelderioDashboard.this, value);
                        }

                    }
                }


                mBottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * Copies the child at pos into one LoginParentdata and passes a one-element list to
     * createParentSession, so the session follows the child shown in the header. pos must be a
     * valid index into multipleStudentsList.
     */
    public void updateParentData(int pos) {

        List<LoginParentdata> loginParentdataList = new ArrayList<>();

        LoginParentdata loginData = new LoginParentdata();

        loginData.setParentID(multipleStudentsList.get(pos).getParentID());
        loginData.setFatherFirstname(multipleStudentsList.get(pos).getFatherFirstname());
        loginData.setFatherLastname(multipleStudentsList.get(pos).getFatherLastname());
        loginData.setMotherFirstname(multipleStudentsList.get(pos).getMotherFirstname());
        loginData.setMotherLastname(multipleStudentsList.get(pos).getMotherLastname());
        loginData.setStudentID(multipleStudentsList.get(pos).getStudentID());
        loginData.setSUIDAI(multipleStudentsList.get(pos).getSUIDAI());
        loginData.setPUIDAI(multipleStudentsList.get(pos).getPUIDAI());
        loginData.setStudentFirstName(multipleStudentsList.get(pos).getFirstName());
        loginData.setStudentLastName(multipleStudentsList.get(pos).getLastName());
        loginData.setSchoolShortName(multipleStudentsList.get(pos).getSchoolShortName());
        loginData.setSchoolID(multipleStudentsList.get(pos).getSchoolID());
        loginData.setSectionID(multipleStudentsList.get(pos).getSectionid());
        loginData.setSectionName(multipleStudentsList.get(pos).getSectionName());
        loginData.setClassID(multipleStudentsList.get(pos).getClassID());

        // Only "../../" is rewritten in the stored photo here, while the header code also handles
        // "~/".
        loginData.setPhoto(multipleStudentsList.get(pos).getPhoto().replace("../../", "/"));
        loginParentdataList.add(loginData);
        AppController.getInstance().getSessionManager().createParentSession(loginParentdataList);

    }

    private void InitilizeGridLayout() {
        Resources r = getResources();
        // 8dp converted to pixels; on a screen with density 2.0 it is 16px.
        float padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8,
                r.getDisplayMetrics());

        // three columns with padding on both sides and between them
        columnWidth = (int) ((Global.getScreenWidth(this) - ((3 + 1) * padding)) / 3);

        // Example: if getScreenWidth returns 1080 and padding is 16px, the column is (1080 - 64) /
        // 3 = 338 after the int cast. NO_STRETCH keeps that width rather than spreading leftover
        // pixels into the columns.
        listDashboard.setNumColumns(3);
        listDashboard.setColumnWidth(columnWidth);
        listDashboard.setStretchMode(GridView.NO_STRETCH);
        listDashboard.setPadding((int) padding, (int) padding, (int) padding,
                (int) padding);
        // The same padding value is used for edges and gaps, which is what the four padding widths
        // in the column formula assume.
        listDashboard.setHorizontalSpacing((int) padding);
        listDashboard.setVerticalSpacing((int) padding);
    }

    /**
     * Fills the staff header. Teachers see their subject fields: both filled gives "X , Y (Class
     * Teacher)", one filled gives "X(Class Teacher)", none gives "Teacher"; other roles see the
     * admin role name.
     */
    public void showTeachHeader() {
        layoutTeacher.setVisibility(View.VISIBLE);
        txtTeacherName.setText(AppController.getInstance().getUserName().trim());


        // A null subject or role value throws inside the try and leaves the section line as it
        // was, while name, phone and photo are still set below.
        try {
            if (userType.equals("Teacher")) {
                if ((AppController.getInstance().getfirstsubject().isEmpty()) && (AppController.getInstance().getsecondsubject().isEmpty())) {
                    txtTeacherSection.setText("Teacher");
                } else if (!(AppController.getInstance().getfirstsubject().isEmpty()) && !(AppController.getInstance().getsecondsubject().isEmpty())) {
                    txtTeacherSection.setText(AppController.getInstance().getfirstsubject() + " , " + AppController.getInstance().getsecondsubject() + " (Class Teacher)");
                } else if (!(AppController.getInstance().getfirstsubject().isEmpty()) && (AppController.getInstance().getsecondsubject().isEmpty())) {
                    txtTeacherSection.setText(AppController.getInstance().getfirstsubject() + "(Class Teacher)");
                } else if ((AppController.getInstance().getfirstsubject().isEmpty()) && !(AppController.getInstance().getsecondsubject().isEmpty())) {
                    txtTeacherSection.setText(AppController.getInstance().getsecondsubject() + "(Class Teacher)");
                }
            } else {
                txtTeacherSection.setText(AppController.getInstance().getadminrollName());
            }

        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }


        txtTeacherPhone.setText(AppController.getInstance().getPhone());
        String photopath = "";
        // Stored photo paths start with "../../" or "~/"; either prefix becomes "/" before the
        // path is appended to Urls.ImageUrl.
        if (AppController.getInstance().getPhoto().contains("../../")) {
            photopath = AppController.getInstance().getPhoto().replace("../../", "/");
        } else {
            photopath = AppController.getInstance().getPhoto().replace("~/", "/");
        }
        photopath = photopath.replaceAll(" ", "%20");
        Log.e("yppimage", "" + photopath);
        if (!photopath.equals("")) {
            Picasso.get().load(Urls.ImageUrl + photopath)
                    .placeholder(R.drawable.profile_image).error(R.drawable.profile_image).into(imgTeacher);
        } else {
            imgTeacher.setImageResource(R.drawable.profile_image);
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first start and after every return, so the profile photo, child
        // list, SuperAdmin data and package flags are requested again each time the dashboard is
        // shown.
        super.onResume();
        String pathProfile = "";
        // AppController values are read again here, so changes saved by other screens show when
        // the user comes back.
        txtTeacherName.setText(AppController.getInstance().getUserName().trim());
        if (AppController.getInstance().getPhoto().contains("../../")) {
            pathProfile = AppController.getInstance().getPhoto().replace("../../", "/");
        } else {
            pathProfile = AppController.getInstance().getPhoto().replace("~/", "/");
        }

        pathProfile = pathProfile.replaceAll(" ", "%20");


        if (!TextUtils.isEmpty(userType) && userType.equals("Parent")) {

            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                // Each return refetches the children, and the reply shows the child at
                // Studentposition again.
                Global.gettingStudentsList(this);
            }
        }
        if (!TextUtils.isEmpty(userType) && (userType.equals("Teacher") || userType.equals("Admin"))) {

            if (!pathProfile.equals("")) {
                Picasso.get()
                        .load(Urls.ImageUrl + pathProfile)
                        .placeholder(R.drawable.profile_image).error(R.drawable.profile_image)
                        .into(imgTeacher);
            } else {
                imgTeacher.setImageResource(R.drawable.profile_image);

            }
        } else if (!TextUtils.isEmpty(userType) && userType.equals("Parent")) {
            Log.e("img path onResume", "" + pathProfile);
            if (!pathProfile.equals("")) {
                // Parent photos skip the memory cache, so a picture changed under the same path is
                // loaded again instead of coming from memory.
                Picasso.get()
                        .load(Urls.ImageUrl + pathProfile).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.drawable.profile_image).error(R.drawable.profile_image)
                        .into(studentImage);
            } else {
                studentImage.setImageResource(R.drawable.profile_image);

            }


        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            if (txtbranch.getText().toString().equals("All")) {
                if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                    Global.getSuperAdminData(this);
                }


            } else {
                if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                    Global.GetSuperAdminreportsBasedSchool(WelderioDashboard.this, value);
                }
            }
        }
        // Staff roles re-request the package flags on every return, and the reply replaces
        // getStopPackagesAndSMSArrayList1.
        if (!TextUtils.isEmpty(userType) && (userType.contentEquals("Admin") || userType.contentEquals("Teacher"))) {
            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                Global.getGetStopPackagesAndSMS(this);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cache deletion failures are ignored so teardown always goes on to dismiss an open
        // tooltip.
        try {
            deleteCache(WelderioDashboard.this);
        } catch (Exception e) {
        }

        if (tipWindow != null && tipWindow.isTooltipShown())
            tipWindow.dismissTooltip();
    }

    /**
     * Deletes the app's whole cache directory, the directory itself included; every exception is
     * swallowed.
     */
    public static void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
        }
    }

    /**
     * Depth-first delete: each child is removed before its directory, and the first failure stops
     * the walk and returns false, leaving later entries in place. Null or a path that is neither
     * file nor directory returns false. For a cache holding one file and one folder with a file,
     * both files and the folder go before the cache directory itself.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            // list() can return null on an I/O error; reading its length then throws, and
            // deleteCache catches that.
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Posts the toast to the UI thread so callers on any thread can use it; checkPlayServices uses
     * it right before finishing the dashboard.
     */
    public void ToastNotify(final String notificationMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WelderioDashboard.this, notificationMessage, Toast.LENGTH_LONG).show();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the logout item is handled here; every other item goes to the default handling.
        int id = item.getItemId();

        if (id == R.id.action_logout) {
            Logoutuser();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation in a centered, non-cancelable dialog; only Yes runs Logout, and No
     * just closes the dialog.
     */
    private void Logoutuser() {
        View dialogView;

        dialogView = getLayoutInflater().inflate(R.layout.dialogalertyesrno, null);


        TextView txtinput = dialogView.findViewById(R.id.txtinput);


        final TextView txtno = dialogView.findViewById(R.id.txtno);
        TextView txtyes = dialogView.findViewById(R.id.txtyes);


        txtinput.setText("Are you sure you want to Logout");
        final Dialog mBottomSheetDialog = new Dialog(WelderioDashboard.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(dialogView);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.show();
        txtno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        txtyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout has already called finish by the time the dialog is dismissed.
                Logout();
                mBottomSheetDialog.dismiss();


            }
        });

    }

    /**
     * Explains that the tapped module is outside the school's current package, naming that package
     * from getStopPackagesAndSMSArrayList2. That list must hold an entry, otherwise get(0) throws
     * while the description is being set.
     */
    private void Dialogpackage() {
        View view1;

        view1 = getLayoutInflater().inflate(R.layout.dialog_package, null);


        TextView txtheader = (TextView) view1.findViewById(R.id.txtheader);
        TextView txtdescription = (TextView) view1.findViewById(R.id.txtdescription);


        final TextView txtok = (TextView) view1.findViewById(R.id.txtok);
        View dividecolor = (View) view1.findViewById(R.id.dividecolor);
        TextView txtcall = (TextView) view1.findViewById(R.id.txtcall);

        final Dialog mBottomSheetDialog = new Dialog(WelderioDashboard.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view1);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.show();

        // Evaluated as (non-empty and SuperAdmin) or Admin; those two roles get the dial button
        // and the call text, and every other role is told to ask the school admin.
        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin") || userType.contentEquals("Admin")) {
            dividecolor.setVisibility(View.VISIBLE);
            txtcall.setVisibility(View.VISIBLE);
            txtheader.setText("Upgrade to Platinum *");
            txtdescription.setText("Your are in  " + getStopPackagesAndSMSArrayList2.get(0).getPackageName() + " package. " + "Please call our cusotmer care 000-00000000 for upgrade to Platinum and get full access.");

            txtok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            txtcall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only fills in the dialer, the user still places the call;
                    // NEW_TASK is set because the start goes through the view's context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("tel:000-00000000"));
                    v.getContext().startActivity(intent);
                    mBottomSheetDialog.dismiss();
                }
            });
        } else {
            txtheader.setText("Upgrade to Platinum *");
            txtdescription.setText("Your are in  " + getStopPackagesAndSMSArrayList2.get(0).getPackageName() + " package. " + "Please call your school Admin for upgrade to Platinum and get full access.");
            txtok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
        }


    }


    /**
     * Empties the QR, permission slip and library wishlist tables, then ends the session and
     * returns to LoginActivity. A failure at any table step skips the remaining table work, but
     * logout itself still completes.
     */
    private void Logout() {
        try {

            // Each database is opened for writing, emptied with a null where clause, which removes
            // every row, and then closed.
            dataBaseQr = mHelperQr.getWritableDatabase();
            dataBaseQr.delete("tbl_qrcodes_data", null, null);
            dataBaseQr.delete("Studentminidata", null, null);
            mHelperQr.close();
            dataBaseQr.close();

            dataBasePermission= mHelperPermission.getWritableDatabase();
            dataBasePermission.delete("tbl_qrcodespermissionslip_data", null, null);
            mHelperPermission.close();
            dataBasePermission.close();
            dataBaselibrarywishlist = mHelperLibrary.getWritableDatabase();
            dataBaselibrarywishlist.delete("TableBookids", null, null);
            mHelperLibrary.close();
            dataBaselibrarywishlist.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Session logout runs after the table cleanup and whether or not that cleanup failed.
        AppController.getInstance().getSessionManager().logoutUser();
        final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        SharedPreferences.Editor editor = getSharedPreferences("loginterm", MODE_PRIVATE).edit();
        // The role is kept under loginAs for the login screen; a null userType is stored as the
        // text "null" through string concatenation.
        editor.putString("loginAs", "" + userType);
        editor.commit();
        startActivity(intent);
        // finish removes the dashboard so Back from the login screen cannot return to it.
        finish();

    }

    // Handles the server responses: module lists, student and teacher details,
    // school package data and the login results that open a new session.
    @Override
    public void requestCompleted(Object response, String reqType) {

        // Replies are matched by reqType through several independent tests, so one reply can pass
        // more than one block; any reply also reaches the login section at the end, which for
        // non-login replies only sets selectType and removes "pswd".
        if (reqType.equals("StopPackageandSMS")) {
            // Replaces the package flags, including the entries GetSMSReport seeded from the
            // cache.
            getStopPackagesAndSMSArrayList1 = (ArrayList<GetStopPackagesAndSMS>) response;
        }
        if (reqType.equals("BiometricAttendance")){
            schoolsBeanArrayList = (ArrayList<SchoolsBean>)response;
            Log.e("biometric",""+schoolsBeanArrayList.size());
            // The first school's flag decides the Biometric tile; an empty reply list makes get(0)
            // throw.
            Biometric = schoolsBeanArrayList.get(0).getIsBioMetricAttendance();
            Log.e("Biometeric",""+Biometric);
       }  else if (reqType.equals("BiometricAttendanceFail")){
            Biometric = "False";
        }

        // The module reply taken depends on the stored role: "3" accepts AdminModuleslist, "0"
        // accepts ParentModuleslist, and any other role accepts Employeemoduleslist; a module
        // reply meant for another role is ignored.
        if (AppController.getInstance().getrole().equals("3")){
            if (reqType.equals("AdminModuleslist")) {
                // The parallel lists and dashboardArray are cleared first so the builder's index i
                // lines up with the new reply and tiles are not added twice.
                ModulesIdadmin.clear();
                Modulenameadmin.clear();
                Statusadmin.clear();
                dynamicmodulesadmin.clear();
                dashboardArray.clear();
                // The old reply list is cleared before the field is pointed at the new reply,
                // which the builder then reads.
                dynamicmodulesadmin = (ArrayList<GetStopPackagesAndSMS>) response;
                Log.e("adminmodules", "" + dynamicmodulesadmin.size());
                GetDashboardAdminmodules();
            }

        }else if (AppController.getInstance().getrole().equals("0")) {
            if (reqType.equals("ParentModuleslist")) {
                Modulenameparent.clear();
                Moduleidparent.clear();
                Statusparent.clear();
                dynamicmodulesparent.clear();
                dashboardArray.clear();
                dynamicmodulesparent = (ArrayList<GetStopPackagesAndSMS>) response;
                Log.e("parentmodules", "" + dynamicmodulesparent.size());
                GetDashboardParentmodules();
            }
        }
        else{
            if (reqType.equals("Employeemoduleslist")) {
                ModuleIDEMPID.clear();
                ModulenameEMPID.clear();
                StatusEMPID.clear();
                dynamicmodulesemployee.clear();
                dashboardArray.clear();
                dynamicmodulesemployee = (ArrayList<GetStopPackagesAndSMS>) response;
                Log.e("employeemodules", "" + dynamicmodulesemployee.size());
                GetDashboardEmployeemodules();
            }
        }

        if (reqType.equals("GetAcademicYear")) {

            studentdataArrayList.clear();
            // The old list is cleared and the field then takes the new reply list.
            studentdataArrayList = (ArrayList<Studentdata>) response;
        }

        if (reqType.equals("AcademicYearsList")) {
            schoolClassesSectionsArrayList = (ArrayList<SchoolClassesSections>) response;
            // The picker arrays are rebuilt at the reply's size, with label and id for one year
            // sharing an index.
            spinneryears=new String[schoolClassesSectionsArrayList.size()];
            spinneryearsid=new String[schoolClassesSectionsArrayList.size()];
            for(int i=0;i<schoolClassesSectionsArrayList.size();i++){
                spinneryears[i]=schoolClassesSectionsArrayList.get(i).getAcademicYear();
                spinneryearsid[i]=schoolClassesSectionsArrayList.get(i).getAcademicYearID();
            }

        }
         if (reqType.equals("studentslistadmin")) {
        multipleStudentsList = (ArrayList<MultipleStudentsObject>) response;
        Log.e("multipleStudentsList",""+multipleStudentsList.size());

        // The staff list appears only for a non-empty reply; reverse layout puts the first entry
        // at the trailing edge of the horizontal row.
        if (multipleStudentsList.size() > 0){
            listStudentsListadmin.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(WelderioDashboard.this, LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setReverseLayout(true);
            listStudentsListadmin.setLayoutManager(linearLayoutManager);
            listStudentsListadmin.setHasFixedSize(true);
            listStudentsListadmin.setAdapter(new StudentsAdapter(getApplicationContext(), multipleStudentsList));
            listStudentsListadmin.setItemAnimator(new DefaultItemAnimator());
        }
    }

        if (reqType.equals("studentslist")) {
            multipleStudentsList = (ArrayList<MultipleStudentsObject>) response;
            if (multipleStudentsList.size() > 0) {
                // In the parent view the header shows for any non-empty reply, but the scrolling
                // list only with two or more children, since a single child is already shown in
                // the header.
                layoutStudnet.setVisibility(View.VISIBLE);

                if (multipleStudentsList.size() > 1){
                    listStudents.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager(WelderioDashboard.this, LinearLayoutManager.HORIZONTAL, false);
                linearLayoutManager.setReverseLayout(true);
                listStudents.setLayoutManager(linearLayoutManager);
                listStudents.setHasFixedSize(true);
                listStudents.setAdapter(new StudentsAdapter(getApplicationContext(), multipleStudentsList));
                listStudents.setItemAnimator(new DefaultItemAnimator());
                }

                String photopath = "";
                // Studentposition must still fall inside the new list; a reply shorter than the
                // last picked index throws here, in a block that has no catch.
                if (multipleStudentsList.get(Studentposition).getPhoto().contains("../../")) {
                    photopath = multipleStudentsList.get(Studentposition).getPhoto().replace("../../", "/");
                } else {
                    photopath = multipleStudentsList.get(Studentposition).getPhoto().replace("~/", "/");
                }
                photopath = photopath.replaceAll(" ", "%20");

                Log.e("img path rqstcmplt", "" + photopath);

                if (!photopath.equals("")) {
                    Picasso.get()
                            .load(Urls.ImageUrl + photopath)
                            .placeholder(R.drawable.profile_image)
                            .error(R.drawable.profile_image)
                            .into(studentImage);
                } else {
                    studentImage.setImageResource(R.drawable.profile_image);
                }
                txtMainSchoolName.setText(multipleStudentsList.get(Studentposition).getSchoolName());
                txtStudentName.setText(multipleStudentsList.get(Studentposition).getChildName());
                txtStudentSchool.setText(AppController.getInstance().getSectionName());
        
                Log.e("Studentposition req", "" + Studentposition);
                // The session is rewritten for the shown child on every reply, so it always
                // matches the header.
                updateParentData(Studentposition);
                // getroleADMIN() equal to "0" hides the linked-account image and its card; the
                // block further down applies the same test again after notification setup.
                if (AppController.getInstance().getroleADMIN().equals("0")){
                    imgstudent.setVisibility(View.GONE);
                    cardimg.setVisibility(View.GONE);
                }else{
                    imgstudent.setVisibility(View.VISIBLE);
                    cardimg.setVisibility(View.VISIBLE);
                }
            }
            ArrayList<String> studenIDs = new ArrayList<>();
            for (int i = 0; i < multipleStudentsList.size(); i++) {
                studenIDs.add(multipleStudentsList.get(i).getStudentID());
            }
            // The ids of every child are published in Urls before notification registration runs
            // below.
            Urls.studentsIDs = studenIDs;
            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                NotificationsManager.handleNotifications(this, NotificationSettings.SenderId, MyHandler.class);
                registerWithNotificationHubs();
            } else {
                Alert.shortMessage(getApplicationContext(), "No internet connection");
            }
            if (!AppController.getInstance().getroleADMIN().equals("0")){
                if (multipleStudentsList.size()>0){
                    imgstudent.setVisibility(View.VISIBLE);
                    cardimg.setVisibility(View.VISIBLE);
                    // Both prefixes are rewritten here in one chain, unlike the header code that
                    // picks one of them.
                    String photopath = AppController.getInstance().getPhotoADMIN().replace("../../", "/").replace("~/", "/");
                    photopath = photopath.replaceAll(" ", "%20");
                    Log.e("yppimage", "" + photopath);
                    Picasso.get()
                            .load(Urls.ImageUrl + photopath)
                            .placeholder(R.drawable.profile_image)
                            .error(R.drawable.profile_image)
                            .into(imgstudent);

                    // Tapping the linked-account image logs in with the stored ADMIN credentials,
                    // switching the session in the same way as a tap in the staff list.
                    imgstudent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserID = AppController.getInstance().getuseridADMIN();
                            PassWord = AppController.getInstance().getpasswordADMIN();
                            Log.e("UsersADMIN",UserID);
                            sessionManager.saveuserid(UserID);
                            sessionManager.savepassword(PassWord);
                            submitLoginForm(UserID, PassWord);
                        }
                    });
                }else {
                    imgstudent.setVisibility(View.GONE);
                    cardimg.setVisibility(View.GONE);
                }
            }else {
                imgstudent.setVisibility(View.GONE);
                cardimg.setVisibility(View.GONE);
            }
            } else if (reqType.equals("teacher")) {
            // The staff reply refreshes the header; here the section line shows the school name,
            // not the subject text built by showTeachHeader.
            layoutTeacher.setVisibility(View.VISIBLE);
                txtTeacherName.setText(AppController.getInstance().getUserName().trim());
            txtTeacherSection.setText(AppController.getInstance().getSchoolName());
            txtTeacherPhone.setText(AppController.getInstance().getPhone());

            String photopath = "";
            if (AppController.getInstance().getPhoto().contains("../../")) {
                photopath = AppController.getInstance().getPhoto().replace("../../", "/");
            } else {
                photopath = AppController.getInstance().getPhoto().replace("~/", "/");
            }
            photopath = photopath.replaceAll(" ", "%20");
            if (!photopath.equals("")) {
                Picasso.get()
                        .load(Urls.ImageUrl + photopath)
                        .placeholder(R.drawable.profile_image)
                        .error(R.drawable.profile_image)
                        .into(imgTeacher);
            } else {
                imgTeacher.setImageResource(R.drawable.profile_image);
            }
            // The same employee id is added once per entry of multipleStudentsList: with three
            // students the list holds three copies, and with none it stays empty.
            ArrayList<String> empIDs = new ArrayList<>();
            for (int i = 0; i < multipleStudentsList.size(); i++) {

                empIDs.add(AppController.getInstance().getEmpId());

            }
            Urls.EMPIDs = empIDs;
            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                NotificationsManager.handleNotifications(this, NotificationSettings.SenderId, MyHandler.class);
                registerWithNotificationHubs();
            } else {
                Alert.shortMessage(getApplicationContext(), "No internet connection");
            }
        }else if (reqType.equals("SuperAdminSchools")){
            superAdminSchoolsobjectArrayList.clear();
            // spinnerList is built from this reply first, and SuperadminbranchesData then rebuilds
            // both list and array from stored JSON with "All" in front.
            superAdminSchoolsobjectArrayList = (ArrayList<SuperAdminSchoolsobject>)response;
            spinnerList=new String[superAdminSchoolsobjectArrayList.size()];
            for(int i=0;i<superAdminSchoolsobjectArrayList.size();i++){
                spinnerList[i]=superAdminSchoolsobjectArrayList.get(i).getCategory();
            }
            SuperadminbranchesData();
        }else if (reqType.equals("SchoolMobileModulesList")){
            // Both lists are rebuilt in reply order, which is the order the tap cases' fixed
            // positions rely on.
            MobileModulesId.clear();
            ischecked.clear();
            getStopPackagesAndSMSArrayList = (ArrayList<GetStopPackagesAndSMS>)response;
            for(int i = 0;i<getStopPackagesAndSMSArrayList.size();i++){
                MobileModulesId.add(getStopPackagesAndSMSArrayList.get(i).getMobileModulesId());
                ischecked.add(getStopPackagesAndSMSArrayList.get(i).getIsChecked());
            }
        }else if (reqType.equals("SchoolMobileModulesListNodata")){
            // A no-data reply still replaces the module list; if it holds no entries, the tap gate
            // stays closed.
            getStopPackagesAndSMSArrayList = (ArrayList<GetStopPackagesAndSMS>)response;

        }else if (reqType.equals("SchoolCurrentPacakge")){
            // Keeps the current package reply for Dialogpackage.
            getStopPackagesAndSMSArrayList2 = (ArrayList<GetStopPackagesAndSMS>)response;

        } try {
            // selectType is set on every reply: "Parent" or "Teacher" for those two login replies,
            // and "Admin" for every other reqType.
            if (reqType.equals("Parentlogin")) {
                selectType = "Parent";
            } else if (reqType.equals("Teacherlogin")) {
                selectType = "Teacher";
            } else selectType = "Admin";

            // Replies named after a role carry a ready data list that becomes the parent or
            // teacher session directly, followed by the login session for that role.
            if (reqType.equals("Parent")) {
                List listParentDataContracts = new ArrayList<>();
                listParentDataContracts.clear();
                listParentDataContracts = (List) response;
                sessionManager.createParentSession(listParentDataContracts);
                sessionManager.createLoginSession(true, reqType, WelderioDashboard.this);
            } else if (reqType.equals("Teacher") || reqType.equals("Admin") || reqType.equals("SuperAdmin")) {
                List listParentDataContracts = new ArrayList<>();
                listParentDataContracts.clear();
                listParentDataContracts = (List) response;
                sessionManager.createTeacherSession(listParentDataContracts, reqType);
                sessionManager.createLoginSession(true, reqType, WelderioDashboard.this);
            } else if (reqType.equals("Parentlogin")) {

                // Parentlogin: the first state entry supplies the database name, short name and
                // role id, and the first academic year is saved both as the current year and as
                // the login year. An empty state or year list throws at get(0) and ends in the
                // catch's message.
                ParentRes parentRes = (ParentRes)response;
                List<ParentRes.GetParentDataList> listParentDataContracts = new ArrayList<>();
                List<ParentRes.AcademicYear>academicYears=new ArrayList<>();
                List<ParentRes.listStatedata>list =new ArrayList<>();
                listParentDataContracts.clear();
                listParentDataContracts=parentRes.getGetParentDataList();
                academicYears=parentRes.getAcademicYear();
                list=parentRes.getListStatedataList();
                String roleid=""+parentRes.getRole();
                sessionManager.saverole(roleid);
                sessionManager.savestatied(list.get(0).getDBName());
                sessionManager.savestateshortname(list.get(0).getShortName());
                sessionManager.saveroleid(list.get(0).getRoleId());
                SharedPreferences.Editor editor1 = this.getSharedPreferences("loginterm", Context.MODE_PRIVATE).edit();
                editor1.putString("CURRENTACADMICYEARNAME", academicYears.get(0).getCURRENTACADAMICYEAR());
                editor1.commit();
                sessionManager.saveAcadamicYear(academicYears.get(0).getCurrentAcademicYearID());
                sessionManager.saveAcadamicYearidlogin(academicYears.get(0).getCurrentAcademicYearID());
                sessionManager.saveCurrentAcadamicYear(academicYears.get(0).getCURRENTACADAMICYEAR());
                sessionManager.saveCurrentAcadamicYearlogin(academicYears.get(0).getCURRENTACADAMICYEAR());
                Log.e("DBNAME",""+list.get(0).getDBName());
                sessionManager.createParentLoginSession(listParentDataContracts);

                // The login session is created last, after the role, database and year values are
                // saved.
                sessionManager.createLoginSession(true, selectType, WelderioDashboard.this);
            }else if (reqType.equals("Teacherlogin")) {
                // Same steps as Parentlogin, with the teacher list saved through
                // saveTeacherSession.
                ParentRes parentRes = (ParentRes)response;
                List<ParentRes.GetTeacherDataList> listParentDataContracts = new ArrayList<>();
                List<ParentRes.AcademicYear>academicYears=new ArrayList<>();
                List<ParentRes.listStatedata>list =new ArrayList<>();
                listParentDataContracts.clear();
                listParentDataContracts=parentRes.getGetTeacherDataList();
                academicYears=parentRes.getAcademicYear();
                list=parentRes.getListStatedataList();
                String roleid=""+parentRes.getRole();
                sessionManager.saverole(roleid);
                sessionManager.savestatied(list.get(0).getDBName());
                sessionManager.savestateshortname(list.get(0).getShortName());
                sessionManager.saveroleid(list.get(0).getRoleId());
                Log.e("DBNAME",""+list.get(0).getDBName());
                SharedPreferences.Editor editor1 = this.getSharedPreferences("loginterm", Context.MODE_PRIVATE).edit();
                editor1.putString("CURRENTACADMICYEARNAME", academicYears.get(0).getCURRENTACADAMICYEAR());
                editor1.commit();
                sessionManager.saveAcadamicYear(academicYears.get(0).getCurrentAcademicYearID());
                sessionManager.saveAcadamicYearidlogin(academicYears.get(0).getCurrentAcademicYearID());
                sessionManager.saveCurrentAcadamicYear(academicYears.get(0).getCURRENTACADAMICYEAR());
                sessionManager.saveCurrentAcadamicYearlogin(academicYears.get(0).getCURRENTACADAMICYEAR());
                sessionManager.saveTeacherSession(listParentDataContracts,selectType);
                sessionManager.createLoginSession(true, selectType, WelderioDashboard.this);
            }else if (reqType.equals("Adminlogin")) {
                // Adminlogin: the role name comes from the first employee entry, and the numeric
                // role id chooses the session label passed to createLoginSessionForAdmin.
                ParentRes parentRes = (ParentRes)response;
                List<ParentRes.EmployeeDetails> listParentDataContracts = new ArrayList<>();
                List<ParentRes.AcademicYear>academicYears=new ArrayList<>();
                List<ParentRes.listStatedata>list =new ArrayList<>();
                listParentDataContracts.clear();
                listParentDataContracts=parentRes.getEmployeeDetails();
                academicYears=parentRes.getAcademicYear();
                list=parentRes.getListStatedataList();
                String roleid=""+parentRes.getRole();
                String rolename=listParentDataContracts.get(0).getRoleName();
                sessionManager.createAdminSession(listParentDataContracts, selectType);


                sessionManager.saveAcadamicYear(academicYears.get(0).getCurrentAcademicYearID());
                sessionManager.saveAcadamicYearidlogin(academicYears.get(0).getCurrentAcademicYearID());
                sessionManager.savestatied(list.get(0).getDBName());
                sessionManager.savestateshortname(list.get(0).getShortName());
                sessionManager.saveroleid(list.get(0).getRoleId());
                sessionManager.saverole(roleid);
                SharedPreferences.Editor editor1 = this.getSharedPreferences("loginterm", Context.MODE_PRIVATE).edit();
                editor1.putString("CURRENTACADMICYEARNAME", academicYears.get(0).getCURRENTACADAMICYEAR());
                sessionManager.saveCurrentAcadamicYear(academicYears.get(0).getCURRENTACADAMICYEAR());
                sessionManager.saveCurrentAcadamicYearlogin(academicYears.get(0).getCURRENTACADAMICYEAR());
                editor1.commit();
                String rolemy="";
                // Ids without a mapping fall back to "Admin"; for example "5" gives "Admin" while
                // "97" gives "Librarian".
                if (roleid.equals("29")){
                    rolemy="SuperAdmin";
                }else if (roleid.equals("22")){
                    rolemy="Watchman";
                }else if (roleid.equals("127")){
                    rolemy="HostelIncharge";
                } else if (roleid.equals("97")){
                    rolemy="Librarian";
                }else if (roleid.equals("10")){
                    rolemy="Driver";
                }else if (roleid.equals("161")){
                    rolemy="Coordinator";
                }else {
                    rolemy="Admin";
                }

                sessionManager.createLoginSessionForAdmin(true, rolemy,roleid,rolename, WelderioDashboard.this);
            }

            // Runs for every reply that gets this far, login or not.
            SharedPreferences.Editor editor = this.getSharedPreferences("loginterm", Context.MODE_PRIVATE).edit();
            // the password is not kept in plain text; a copy that an earlier version left is removed
            editor.remove("pswd");
            editor.commit();
        } catch (Exception e) {
            // Any failure here, such as an empty list or a reply of another type than the cast
            // expects, shows a generic message; values already saved before the failure stay
            // saved.
            Log.e("login", "--"+e.toString());
            Alert.shortMessage(WelderioDashboard.this, "Something Went Wrong Please try Again..");

        }
    }

    // Adds a dashboard tile for every employee module whose status is "1".
    private void GetDashboardEmployeemodules() {

        // Tile order follows reply order, because each entry is tested against every known name
        // and adds at most one tile. Index i is shared with the parallel lists, which holds only
        // because requestCompleted cleared them first.
        for(int i=0;i<dynamicmodulesemployee.size();i++){


            ModuleIDEMPID.add(dynamicmodulesemployee.get(i).getMobileModulesIdEMPID());
            ModulenameEMPID.add(dynamicmodulesemployee.get(i).getModuleNameEMPID());
            StatusEMPID.add(dynamicmodulesemployee.get(i).getStatusEMPID());


            // matches() takes a regex, but these names contain no special characters, so each test
            // is a whole-string equality: "Admissions" does not match "Admissions " or
            // "admissions".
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
            // The server name "Teacher Finger Print" becomes the tile title "Biometric
            // Attendance", which is the label the tap switch looks for.
            if(ModulenameEMPID.get(i).matches("Teacher Finger Print") && StatusEMPID.get(i).equals("1")){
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
                dashboardArray.add(new DashboardItem(currentpaymentIcon,"Income"));
            }
            if(ModulenameEMPID.get(i).matches("Expenditure") && StatusEMPID.get(i).equals("1")){
                dashboardArray.add(new DashboardItem(expenditureIcon,"Expenditure"));
            }

            // The server name ends in a space and must match it exactly; the tile is titled
            // "Students and Employees Attendance" to match the tap switch.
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

        // A new adapter is built over dashboardArray each time, so the grid shows exactly the
        // tiles collected in this pass.
        dashBoardAdapter = new DashBoardAdapter(this,R.layout.item_dashboard_layout, dashboardArray,columnWidth);
        listDashboard.setAdapter(dashBoardAdapter);


    }

    /**
     * Adds the eight SuperAdmin tiles in a fixed order. The only caller has already checked the
     * role, so every inner check passes for that user.
     */
    private void GetSuperadmindetails() {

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
            dashboardArray.add(new DashboardItem(incomeicon,"Income"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            dashboardArray.add(new DashboardItem(expenditureIcon,"Expenditure"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            dashboardArray.add(new DashboardItem(studentprofileIcon,"Students and Employees Attendance"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            dashboardArray.add(new DashboardItem(transportationIcon,"Transportation"));
        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            dashboardArray.add(new DashboardItem(settingsIcon,"Settings"));
        }
        // Same adapter setup as the module builders, using the columnWidth computed in
        // InitilizeGridLayout.
        dashBoardAdapter = new DashBoardAdapter(this,R.layout.item_dashboard_layout, dashboardArray,columnWidth);
        listDashboard.setAdapter(dashBoardAdapter);

    }

    /**
     * Same name-to-tile mapping as the employee builder, applied to the parent module reply and
     * its own parallel lists.
     */
    private void GetDashboardParentmodules() {


        for (int i=0;i<dynamicmodulesparent.size();i++) {
            Moduleidparent.add(dynamicmodulesparent.get(i).getModuleidparent());
            Modulenameparent.add(dynamicmodulesparent.get(i).getModulenameparent());
            Statusparent.add(dynamicmodulesparent.get(i).getStatusparent());

            // Only entries with status "1" become tiles; any other status, or a name outside this
            // list, adds nothing.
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

            // As in the employee builder, "Teacher Finger Print" is shown as "Biometric
            // Attendance" so the tap switch finds it.
            if (Modulenameparent.get(i).matches("Teacher Finger Print") && Statusparent.get(i).equals("1")) {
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
                dashboardArray.add(new DashboardItem(reportsIcon, "Update Marks"));
            }

            if (Modulenameparent.get(i).matches("Reports") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(reportsIcon, "Reports"));
            }
            if (Modulenameparent.get(i).matches("Holidays") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(holidaysIcon, "Holidays"));
            }


            if (Modulenameparent.get(i).matches("Employee Idcards") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(employeeIdCards, "Employee Idcards"));
            }


            if (Modulenameparent.get(i).matches("Student Idcards") && Statusparent.get(i).equals("1")) {
                dashboardArray.add(new DashboardItem(studentIdCards, "Student Idcards"));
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
        // Rebuilding the adapter resets the grid to the parent tiles just collected.
        dashBoardAdapter=new DashBoardAdapter(this,R.layout.item_dashboard_layout,dashboardArray,columnWidth);
        listDashboard.setAdapter(dashBoardAdapter);
    }
    /**
     * Admin counterpart of the two builders above; tile order again follows the reply, and index i
     * relies on the lists cleared in requestCompleted.
     */
    private void GetDashboardAdminmodules() {
        for(int i=0;i<dynamicmodulesadmin.size();i++){
            ModulesIdadmin.add(dynamicmodulesadmin.get(i).getModuleIDadmin());
            Modulenameadmin.add(dynamicmodulesadmin.get(i).getModuleNameadmin());
            Statusadmin.add(dynamicmodulesadmin.get(i).getStatusadmin());

            // As elsewhere, matches() acts as exact equality for these plain names, and only
            // status "1" adds a tile.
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


            // Admin labels spell "Idcards" with a lowercase c, as the parent method and the tap cases do.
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
            // The trailing space in the server name must be matched exactly for this tile to
            // appear.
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
        // The grid shows the admin tiles collected in this pass once the new adapter is set.
        dashBoardAdapter=new DashBoardAdapter(this,R.layout.item_dashboard_layout,dashboardArray,columnWidth);
        listDashboard.setAdapter(dashBoardAdapter);
    }

    /**
     * Returns true only when Play services are ready. A fixable problem shows Google's resolution
     * dialog and returns false; an unfixable one shows a toast, finishes the dashboard and returns
     * false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode))
            {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();

            }

            else {
                ToastNotify("This device is not supported by Google Play Services.");

                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Starts RegistrationIntentService only when Play services are available; it is called during
     * startup and again after each studentslist or teacher reply.
     */
    public void registerWithNotificationHubs() {
           if (checkPlayServices()) {

            startService(new Intent(this, RegistrationIntentService.class));
        }

    }

    /**
     * Request errors are dropped: lists keep their last values and no message is shown, so taps
     * may stay blocked until a later request succeeds.
     */
    @Override
    public void requestError(VolleyError error) {

    }

}
