/*
 * An Application subclass that stores itself in a static field when created and acts as a shared
 * access point. Session values come from one SessionManager, most through getUserDetails, which is
 * called again by every getter. The Volley request queue and image loader are created on first use
 * and then reused. getInstance returns null until onCreate has run.
 */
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

public class AppController extends MultiDexApplication{

    /**
     * Null until the first getRequestQueue call; after that the same queue is kept and reused.
     */
    private RequestQueue mRequestQueue;
    /**
     * Built on the first getImageLoader call over mRequestQueue, then reused.
     */
    private ImageLoader mImageLoader;

    /**
     * Assigned in onCreate, so code that runs before the application is created sees null.
     */
    public static AppController Instance;
    //for prefernces
    SharedPreferences sharedPreferences;
    //for getting session
    SessionManager sessionManager;


    @Override
    public void onCreate() {
        super.onCreate();
        Instance = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Every session getter below goes through this instance, so it has to exist before any of
        // them is called.
        sessionManager = new SessionManager(this);

        getUserDetails();

    }
    public SessionManager getSessionManager(){
        return sessionManager;
    }

    /**
     * Activities such as the forgot-password screen reach the shared request queue through this
     * method.
     */
    public static synchronized AppController getInstance() {
        return Instance;
    }
    private Context getCtx() {
        return Instance;
    }




    /**
     * Calls SessionManager.getUserDetails on every call, so each getter below does a full lookup
     * just to read one key.
     */
    public HashMap<String, String> getUserDetails() {

        return getSessionManager().getUserDetails();


    }
    public String getUserType() {


        // A missing key yields null from the map, so callers get null rather than an empty string
        // when the value was never stored.
        // Uses the literal "USER_TYPE" rather than a SessionManager constant, so the two must stay
        // in step by hand.
        return getUserDetails().get("USER_TYPE");
    }
    /**
     * This getter and those below it, down to getPersonType, each look up one SessionManager key
     * constant in a new getUserDetails result.
     */
    public String getUserName() {


        return getUserDetails().get(SessionManager.TAG_USERNAME);
    }
    public String getPhoto() {


        return getUserDetails().get(SessionManager.TAG_PHOTO);
    }

    /**
     * Reads TAG_PHOTOLOGIN rather than TAG_PHOTO, so it can return a different value from
     * getPhoto.
     */
    public String getPhotoADMIN() {


        return getUserDetails().get(SessionManager.TAG_PHOTOLOGIN);
    }
    public String getStudentId() {


        return getUserDetails().get(SessionManager.TAG_STUDENT_ID);
    }

    public String getParentId() {


        return getUserDetails().get(SessionManager.TAG_PARENT_ID);
    }
    public String getEmpId() {


        return getUserDetails().get(SessionManager.TAG_EMPID);
    }
    /**
     * The value is whatever string was stored under TAG_IS_CLASS_TACHER; it is not parsed into a
     * boolean here.
     */
    public String getClassTeacher() {


        return getUserDetails().get(SessionManager.TAG_IS_CLASS_TACHER);
    }
    public String getSchoolID() {
        return getUserDetails().get(SessionManager.TAG_SCHOOLID);
    }

    public String getSchoolName() {
        return getUserDetails().get(SessionManager.TAG_SCHOOLNAME);
    }

    public String getschoolshortname() {
        return getUserDetails().get(SessionManager.TAG_SCHOOLSHORTNAME);
    }

    public String getadminrollName() {
        return getUserDetails().get(SessionManager.TAG_ROLENAME);
    }
    public String getfirstsubject() {
        return getUserDetails().get(SessionManager.TAG_FIRSTSUBJECT);
    }
    public String getsecondsubject() {
        return getUserDetails().get(SessionManager.TAG_SECONDSUBJECT);
    }
    public String getPuidai() {
        return getUserDetails().get(SessionManager.TAG_PUIDAI);
    }

    public String getEmpCode() {
        return getUserDetails().get(SessionManager.TAG_EMP_CODE);
    }
    public String getSEctionID() {


        return getUserDetails().get(SessionManager.TAG_SECTION_ID);
    }
    public String getSectionName() {


        return getUserDetails().get(SessionManager.TAG_SECTION_NAME);
    }
    public String getTeacherId() {


        return getUserDetails().get(SessionManager.TAG_TEACHER_ID);
    }
    public String getPhone() {


        return getUserDetails().get(SessionManager.TAG_PHONE);
    }

    public String getClassId() {


        return getUserDetails().get(SessionManager.TAG_CLASSID);
    }


    //for attendance checkbox and viewattendance
    public String getAttendanceType() {


        return getUserDetails().get(SessionManager.TAG_ATTENDANCE_TYPE);
    }


    //for getting video link
    public String getvideolink() {


        return getUserDetails().get(SessionManager.TAG_YOUTUBELINK);
    }



    //for getting person type for json forming
    public String getPersonType()
    {
        return getUserDetails().get(SessionManager.TAG_PersonType);
    }

    //for getting Academic year ID
    public String getAcadmicYear() {
        // From here down, the getters call dedicated SessionManager methods instead of reading
        // keys from the getUserDetails map.
        return getSessionManager().getAcadmicYear();
    }

    public String getCurrentAcadmicYear() {
        return getSessionManager().getCurrentAcadmicYear();
    }

    //for getting Academic year ID in login
    public String getAcadmicYearidlogin() {
        return getSessionManager().getAcadmicYearidlogin();
    }

    public String getCurrentAcadmicYearlogin() {

        return getSessionManager().getCurrentAcadmicYearlogin();
    }
    public String getStateId() {
        // Delegates to SessionManager.getstatied; the getter name and the delegate name differ.
        return getSessionManager().getstatied();
    }
    public String getstateshortname() {
        return getSessionManager().getshortname();
    }

    //for getting roleid in admin dashboard
    public String getroleid() {
        return getSessionManager().roleid();
    }
    //for getting role in admin dashboard
    public String getrole() {
        return getSessionManager().role();
    }
    //for getting username in login
    public String getuserid() {
        return getSessionManager().userid();
    }

    //for getting password in login
    public String getpassword() {
        return getSessionManager().password();
    }

    //for getting administrator user id  in  admin
    public String getuseridADMIN() {
        return getSessionManager().useridADMIN();
    }
    //for getting administrator password  in  admin
    public String getpasswordADMIN() {
        return getSessionManager().passwordADMIN();
    }
    //for getting administrator role  in  admin
    public String getroleADMIN() {
        return getSessionManager().roleADMIN();
    }


    public ImageLoader getImageLoader() {
        // Called first so that mRequestQueue exists before the loader is built around it; without
        // this call, the first loader could be given a null queue.
        getRequestQueue();
        if (mImageLoader == null) {
            // The LruBitmapCache is created only once, together with the loader, so every image
            // request shares it.
            mImageLoader = new ImageLoader(this.mRequestQueue,
                    new LruBitmapCache());
        }
        return this.mImageLoader;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Created from the application context on the first call, so the queue is not tied to
            // any single activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }


}
