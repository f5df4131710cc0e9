package com.welderio.school.growinians;

import Utils.SessionManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.welderio.school.growinians.events.LruBitmapCache;

import java.util.HashMap;

/**
 * Application subclass that keeps a static handle to itself and reads every session value through
 * SessionManager.
 */
public class AppController extends MultiDexApplication{

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    /**
     * Set in onCreate, so it is null until the Application has been created; getInstance callers
     * depend on that order.
     */
    public static AppController Instance;
    //for prefernces
    SharedPreferences sharedPreferences;
    //for getting session
    SessionManager sessionManager;


    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before anything below runs, since getStateId and the getters are
        // reached through Instance from other classes.
        Instance = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sessionManager = new SessionManager(this);

        // The result is discarded; this only reads the session once at startup.
        getUserDetails();

    }
    public SessionManager getSessionManager(){
        return sessionManager;
    }

    public static synchronized AppController getInstance() {
        return Instance;
    }
    private Context getCtx() {
        return Instance;
    }




    /**
     * Every getter below calls this again, so each one re-reads the session map and reflects the
     * latest stored values rather than a snapshot.
     */
    public HashMap<String, String> getUserDetails() {

        return getSessionManager().getUserDetails();


    }
    public String getUserType() {


        // A missing key yields null from the map, so callers get null rather than an empty string
        // when the value was never stored.
        HashMap<String, String> user = getUserDetails();

        // Uses the literal "USER_TYPE" rather than a SessionManager constant, so the two must stay
        // in step by hand.
        String usertype = user.get("USER_TYPE");
        return usertype;
    }
    public String getUserName() {


        HashMap<String, String> user = getUserDetails();

        String usertype = user.get(SessionManager.TAG_USERNAME);
        return usertype;
    }
    public String getPhoto() {


        HashMap<String, String> user = getUserDetails();

        String photo = user.get(SessionManager.TAG_PHOTO);
        return photo;
    }

    public String getPhotoADMIN() {


        HashMap<String, String> user = getUserDetails();

        String photoadmin = user.get(SessionManager.TAG_PHOTOLOGIN);
        return photoadmin;
    }
    public String getStudentId() {


        HashMap<String, String> user = getUserDetails();

        String studentId = user.get(SessionManager.TAG_STUDENT_ID);
        return studentId;
    }

    public String getParentId() {


        HashMap<String, String> user = getUserDetails();

        String ParentId = user.get(SessionManager.TAG_PARENT_ID);
        return ParentId;
    }
    public String getEmpId() {


        HashMap<String, String> user = getUserDetails();

        String usertype = user.get(SessionManager.TAG_EMPID);
        return usertype;
    }
    public String getClassTeacher() {


        HashMap<String, String> user = getUserDetails();

        String ClassTeacher = user.get(SessionManager.TAG_IS_CLASS_TACHER);
        return ClassTeacher;
    }
    public String getSchoolID() {
        HashMap<String, String> user = getUserDetails();

        String SchoolID = user.get(SessionManager.TAG_SCHOOLID);
        return SchoolID;
    }

    public String getSchoolName() {
        HashMap<String, String> user = getUserDetails();

        String SchoolName = user.get(SessionManager.TAG_SCHOOLNAME);
        return SchoolName;
    }

    public String getschoolshortname() {
        HashMap<String, String> user = getUserDetails();

        String shortname = user.get(SessionManager.TAG_SCHOOLSHORTNAME);
        return shortname;
    }

    public String getadminrollName() {
        HashMap<String, String> user = getUserDetails();

        String roleName = user.get(SessionManager.TAG_ROLENAME);
        return roleName;
    }
    public String getfirstsubject() {
        HashMap<String, String> user = getUserDetails();

        String firstsubject = user.get(SessionManager.TAG_FIRSTSUBJECT);
        return firstsubject;
    }
    public String getsecondsubject() {
        HashMap<String, String> user = getUserDetails();

        String secondsubject = user.get(SessionManager.TAG_SECONDSUBJECT);
        return secondsubject;
    }
    public String getPuidai() {
        HashMap<String, String> user = getUserDetails();

        String puid = user.get(SessionManager.TAG_PUIDAI);
        return puid;
    }

    public String getEmpCode() {
        HashMap<String, String> user = getUserDetails();

        String usertype = user.get(SessionManager.TAG_EMP_CODE);
        return usertype;
    }
    public String getSEctionID() {


        HashMap<String, String> user = getUserDetails();

        String SectionID = user.get(SessionManager.TAG_SECTION_ID);
        return SectionID;
    }
    public String getSectionName() {


        HashMap<String, String> user = getUserDetails();

        String SectionName = user.get(SessionManager.TAG_SECTION_NAME);
        return SectionName;
    }
    public String getTeacherId() {


        HashMap<String, String> user = getUserDetails();

        String teacherId = user.get(SessionManager.TAG_TEACHER_ID);
        return teacherId;
    }
    public String getPhone() {


        HashMap<String, String> user = getUserDetails();

        String phone = user.get(SessionManager.TAG_PHONE);
        return phone;
    }

    public String getClassId() {


        HashMap<String, String> user = getUserDetails();

        String classId = user.get(SessionManager.TAG_CLASSID);
        return classId;
    }


    //for attendance checkbox and viewattendance
    public String getAttendanceType() {


        HashMap<String, String> user = getUserDetails();


        String attendance_type = user.get(SessionManager.TAG_ATTENDANCE_TYPE);
        return attendance_type;
    }


    //for getting video link
    public String getvideolink() {


        HashMap<String, String> user = getUserDetails();


        String videolink = user.get(SessionManager.TAG_YOUTUBELINK);
        return videolink;
    }



    //for getting person type for json forming
    public String getPersonType()
    {
        HashMap<String, String> user = getUserDetails();


        String PersonType = user.get(SessionManager.TAG_PersonType);
        return PersonType;
    }

    //for getting Academic year ID
    public String getAcadmicYear() {
        // From here on the values come straight from SessionManager methods instead of the user
        // details map.
        String AcademicYear = getSessionManager().getAcadmicYear();
        return AcademicYear;
    }

    public String getCurrentAcadmicYear() {
        String CurrentAcademicYear = getSessionManager().getCurrentAcadmicYear();
        return CurrentAcademicYear;
    }

    //for getting Academic year ID in login
    public String getAcadmicYearidlogin() {
        String Acadmicidloin = getSessionManager().getAcadmicYearidlogin();
        return Acadmicidloin;
    }

    public String getCurrentAcadmicYearlogin() {

        String CurrentAcademicYear = getSessionManager().getCurrentAcadmicYearlogin();
        return CurrentAcademicYear;
    }
    public String getStateId() {
        String stateId = getSessionManager().getstatied();
        return stateId;
    }
    public String getstateshortname() {
        String stateshortname = getSessionManager().getshortname();
        return stateshortname;
    }

    //for getting roleid in admin dashboard
    public String getroleid() {
        String roleid = getSessionManager().roleid();
        return roleid;
    }
    //for getting role in admin dashboard
    public String getrole() {
        String roleid = getSessionManager().role();
        return roleid;
    }
    //for getting username in login
    public String getuserid() {
        String userid = getSessionManager().userid();
        return userid;
    }

    //for getting password in login
    public String getpassword() {
        String password = getSessionManager().password();
        return password;
    }

    //for getting administrator user id  in  admin
    public String getuseridADMIN() {
        String useridadmin = getSessionManager().useridADMIN();
        return useridadmin;
    }
    //for getting administrator password  in  admin
    public String getpasswordADMIN() {
        String passwordadmin = getSessionManager().passwordADMIN();
        return passwordadmin;
    }
    //for getting administrator role  in  admin
    public String getroleADMIN() {
        String roleadmin = getSessionManager().roleADMIN();
        return roleadmin;
    }


    /**
     * Builds the request queue first because the image loader is constructed around it and must
     * share the same queue.
     */
    public ImageLoader getImageLoader() {
        getRequestQueue();
        // Created lazily and reused, so all images share one LruBitmapCache for the life of the
        // process.
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(this.mRequestQueue,
                    new LruBitmapCache());
        }
        return this.mImageLoader;
    }

    /**
     * Lazily created once with the application context so the queue does not hold on to any
     * Activity.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }


}
