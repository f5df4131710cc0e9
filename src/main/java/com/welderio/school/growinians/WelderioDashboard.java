package com.welderio.school.growinians;

import Objects.DashboardItem;
import Objects.MultipleStudentsObject;
import Utils.ApiInterface;
import Utils.SessionManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.welderio.school.growinians.Students.SchoolClassesSections;
import com.welderio.school.growinians.adapters.DashBoardAdapter;
import com.welderio.school.growinians.admin.SchoolsBean;
import com.welderio.school.growinians.dashboard.GetStopPackagesAndSMS;
import com.welderio.school.growinians.library.DBHelperLibrary;
import com.welderio.school.growinians.library.Studentdata;
import com.welderio.school.growinians.permissionslip.DbHelper_permission;
import com.welderio.school.growinians.qrreader.DbHelper;
import com.welderio.school.growinians.superadmin.SuperAdminSchoolsobject;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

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

    String[] spinnerList;
    String[] spinneryears;
    String[] spinneryearsid;
    @BindView(R.id.txtacademicyear)
    TextView txtacademicyear;
    @BindView(R.id.layacademicyear)
    LinearLayout layacademicyear;
    String Academicyear;
    String status;
    String Academicyearid;
    String UserID;
    String PassWord;
    @BindView(R.id.txtbranch)
    TextView txtbranch;
    @BindView(R.id.laybranch)
    LinearLayout laybranch;
    Intent mainIntent;
    SessionManager sessionManager;
    String ACADEMICYEARlogin;
    String ACYIDidlogin;
    SharedPreferences preferences;
    ArrayList<MultipleStudentsObject> multipleStudentsList = new ArrayList<>();
    ArrayList<SuperAdminSchoolsobject> superAdminSchoolsobjectArrayList = new ArrayList<>();
    /**
     * Static and shared by every instance of this activity, so it reflects the last instance that
     * changed it rather than any particular one.
     */
    public static Boolean isVisible = false;
    String value;
    Bitmap admissionsIcon, attendanceIcon, homeworkIcon, studentprofileIcon, reportsIcon, studentIdCards,
            employeeIdCards, teacherattendanceIcon, feedueIcon, currentpaymentIcon, examsIcon, settingsIcon,
            holidaysIcon, eventsIcon, qrreadericon, sportsIcon, transportationIcon, noticeboard, chaticon, inventoryicon,
            libraryIcon, voicecalls, trackingIcon, permissionslip, leavemanagemneticon, timetableIcon, feedbackicon,
            profileIcon, notificationsIcon, expenditureIcon, incomeicon, certificatesIcon, myCam, students;

    /**
     * Request code passed when asking the user to resolve a Play Services problem; results
     * carrying this code belong to that request.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList1 = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList2 = new ArrayList<>();

    ArrayList<GetStopPackagesAndSMS> dynamicmodulesadmin = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> dynamicmodulesemployee = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> dynamicmodulesparent = new ArrayList<>();


    ArrayList<SchoolClassesSections> schoolClassesSectionsArrayList = new ArrayList<>();
    ArrayList<Studentdata> studentdataArrayList = new ArrayList<>();
    ArrayList<SchoolsBean> schoolsBeanArrayList = new ArrayList<>();
    ArrayList<DashboardItem> dashboardArray = new ArrayList<>();
    String previewSelect = null;
    String previewSelect1 = null;
    String userType = null;
    int Studentposition = 0;
    /**
     * The admin, employee and parent module lists are parallel: the entries at one index in the
     * id, name and status lists describe the same module, so they must be added and cleared
     * together.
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
    ArrayList<String> MobileModulesId = new ArrayList<>();
    ArrayList<String> ischecked = new ArrayList<>();
    private SwipeRefreshLayout swipeToRefreshContainer;
    private DbHelper mHelper2;
    private SQLiteDatabase dataBase;
    private DBHelperLibrary mHelperLibrary;
    private SQLiteDatabase dataBaselibrarywishlist;

    private DbHelper_permission mHelper3;

    private GoogleCloudMessaging gcm;
    int mCursor;
    CarouselView carouselView;
    DashBoardAdapter dashBoardAdapter;
    LocationManager locationManager;
    CoordinatorLayout coordinatorLayout;
    private SQLiteDatabase dataBase1;
    /**
     * A static reference to the activity outlives the activity itself; anything reading it after
     * the activity is destroyed gets a stale instance.
     */
    public static WelderioDashboard mainActivity;

    /**
     * Banner images shown by the carousel; the order here is the order the pages appear in.
     */
    int[] sampleImages = {R.drawable.admissions, R.drawable.notifications, R.drawable.tracking, R.drawable.inventory,
           R.drawable.feedback};
    /**
     * Kept as the text "False" rather than a boolean, so any comparison must use the same spelling
     * and case.
     */
    String Biometric = "False";
    SharedPreferences preferences1;
    int columnWidth;
    private Boolean sendSMS = false;
    @BindView(R.id.cardimg)
    CardView cardimg;
    TooltipWindow tipWindow;
    String categeory;
    /**
     * The dashboard starts out assuming the parent view until another type is chosen.
     */
    String selectType = "Parent";

    SharedPreferences preferencessmsreport;

    // Supplies the carousel with the banner image for each position
    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            // position indexes sampleImages directly, so the carousel's page count must not exceed
            // sampleImages.length (5) or this throws ArrayIndexOutOfBoundsException.
            imageView.setImageResource(sampleImages[position]);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welderio_dashboard);
        // ButterKnife.bind must run after setContentView, since the @BindView fields are looked up
        // in the inflated layout and would stay null otherwise.
        ButterKnife.bind(this);
        // The session manager is created before the state check so that both Initiate and Logout
        // can rely on it.
        sessionManager = new SessionManager(this);
        try {
            // The state id counts as present only when it is non-null, not the literal text "null"
            // and not empty; any of those three sends the user to Logout instead of building the
            // dashboard.
            if (AppController.getInstance().getStateId() != null && !AppController.getInstance().getStateId().equals("null") && !AppController.getInstance().getStateId().equals(""))
                Initiate();
            else {
                Logout();
            }
        } catch (Exception e) {
            // Any exception from the state check, Initiate or Logout is only logged, so the
            // activity can stay on screen with the layout set but nothing filled in.
            Log.e("exception", "" + e.toString());
        }


    }

}
