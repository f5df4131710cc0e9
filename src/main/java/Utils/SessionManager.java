/*
 * Keeps the signed-in user's profile and login state in one private SharedPreferences file and
 * picks the first screen after sign-in. Each instance opens that file once and reuses a single
 * editor, and every write method commits right after its puts. The login-session methods record
 * the login flag and user type, then open either the dashboard or the terms screen. The parent,
 * teacher and admin session builders copy fields from server response lists into fixed keys.
 * Screens read those keys back through getUserDetails or the single-value getters, and logoutUser
 * erases them all.
 */
package Utils;

import Objects.LoginParentdata;
import Objects.LoginTeacherData;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welderio.school.growinians.WelderioDashboard;
import com.welderio.school.growinians.Igurutermsandconditions;
import com.welderio.school.growinians.LoginActivity;
import com.welderio.school.growinians.login.ParentRes;

import java.util.HashMap;
import java.util.List;

/**
 * this file user for store user data and save user data at last time
 */
public class SessionManager {

    // Shared Preferences
    public static String TAG_TEACHER_ID = "TEACHER_ID";
    /**
     * Each TAG_ constant below is the key under which one value is stored in the preferences file;
     * writers and readers must use the same constant or the value will not be found.
     */
    public static String TAG_ROLE = "ROLE";
    public static String TAG_PARENT_ID = "PARENT_ID";
    public static String TAG_EXAM_MASTER_ID = "EXAM_MASTER_ID";
    public static String TAG_SECTION_ID = "SECTION_ID";
    public static String TAG_SECTION_NAME = "SECTION_NAME";
    public static String TAG_STUDENT_ID = "STUDENT_ID";
    public static String TAG_USERNAME = "USERNAME";
    public static String TAG_CHILDNAME = "CHILDNAME";
    public static String TAG_SCHOOLNAME = "SCHOOLNAME";
    public static String TAG_SCHOOLID = "SCHOOLID";
    public static String TAG_CLASSID = "CLASSID";
    public static String TAG_EMPID = "EMPID";
    public static String TAG_PUIDAI = "PUIDAI";
    public static String TAG_FATHER_NAME = "FATHER_NAME";
    public static String TAG_MOTHER_NAME = "MOTHER_NAME";
    public static String TAG_MONTH = "MONTH";
    public static String TAG_TOTAL_STUDENTS = "TOTAL_STUDENTS";
    public static String TAG_PRESENT = "PRESENT";
    public static String TAG_IS_CLASS_TACHER = "IS_CLASS_TEACHER";
    public static String TAG_TEACHER_PROFILE_URL = "TEACHER_PROFILE_URL";
    public static String TAG_PHONE = "PHONE";
    public static String TAG_DOB = "DOB";
    public static String TAG_DOJ = "DATE_OF_JOIN";
    public static String TAG_LOCATION = "LOCATION";
    public static String TAG_AREA = "AREA";
    public static String TAG_EMP_CODE = "EMP_CODE";
    public static String TAG_ATTENDANCE_TYPE = "ATTENDANCE_TYPE";
    public static String TAG_PHOTO = "PHOTO";
    public static String TAG_STATEID = "STATEID";
    public static String TAG_STATESHORTNAME = "STATESHORTNAME";
    public static String TAG_SCHOOLSHORTNAME = "SCHOOLSHORTNAME";
    public static String TAG_ACADAMIC_YEAR = "ACADAMIC_YEAR";
    public static String TAG_CurrentACADAMIC_YEAR = "CURRENTACADAMIC_YEAR";
    public static String TAG_ACADAMIC_YEARidlogin = "ACADAMIC_YEARidlogin";
    public static String TAG_CurrentACADAMIC_YEARlogin = "CURRENTACADAMIC_YEARlogin";
    public static String TAG_ROLEID = "ROLEID";
    /**
     * These two keys are the subject slots that saveTeacherSession writes and getUserDetails
     * reads; TAG_FIRST_SUBJECT and TAG_SECOND_SUBJECT below are separate keys that no method here
     * reads or writes.
     */
    public static String TAG_FIRSTSUBJECT = "TECHERFIRSTSUBJECT";
    public static String TAG_SECONDSUBJECT = "TECHERSECONDSUBJECT";
    public static String TAG_FIRST_SUBJECT = "FIRST_SUBJECT";
    public static String TAG_SECOND_SUBJECT = "SECOND_SUBJECT";
    public static String TAG_EMIALID = "EMAILD";
    public static String TAG_USERID = "USERID";
    public static String TAG_PASSWORD = "PASSWORD";
    public static String TAG_USERIDLOGIN = "USERIDLOGIN";
    public static String TAG_PASSWORDLOGIN = "PASSWORDLOGIN";
    public static String TAG_ROLELOGIN = "ROLELOGIN";
    public static String TAG_PHOTOLOGIN = "PHOTOLOGIN";
    public static String TAG_ROLENAME = "ADMINROLENAME";
    /**
     * The stored key is the string "VideoLink", so any code that reads preferences directly must
     * use that spelling, not the constant's name.
     */
    public static String TAG_YOUTUBELINK = "VideoLink";
    public static String TAG_SMSGATEWAY = "SMS_GATEWAY";
    /**
     * Holds the user type that the login-session methods and every session builder write;
     * userType() and getUserDetails read it back.
     */
    public static final String KEY_USER_TYPE = "USER_TYPE";
    public static String TAG_PersonType = "PersonType";
    public static String TAG_ALREADY_LOGIN = "ALREADY_LOGIN";
    /**
     * Boolean login flag, written only by the two createLoginSession methods and read by
     * isLoggedIn; a missing flag reads as false.
     */
    private static final String IS_LOGIN = "IsLoggedIn";
    // Sharedpref file name
    private static final String PREF_NAME = "LoginCredentials";

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Context
    Context _context;

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Constructor
    public SessionManager(Context context) {
        _context = context;
        // Opens the shared "LoginCredentials" file in private mode; every instance built with any
        // context of the app sees the same stored values.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor serves the object's whole life; each method puts its values and commits, so
        // no edits stay pending between calls.
        editor = pref.edit();
    }

    /**
     * Create login session
     */
    public void createLoginSession(Boolean IsLogin, String UserType, Context context) {
        // The flag and user type are committed before the navigation below, so they are already
        // stored even if navigation throws.
        editor.putBoolean(IS_LOGIN, IsLogin);
        editor.putString(KEY_USER_TYPE, UserType);
        editor.commit();
        // UserType must not be null, or equals throws after the commit above; the comparison is
        // case-sensitive, so "superadmin" takes the else branch.
        if (UserType.equals("SuperAdmin")) {
            Navigation.navigationActivity((Activity) context, WelderioDashboard.class);
        } else {
            try {
                // The terms choice lives in a separate file, "loginterm", which logoutUser does
                // not clear.
                SharedPreferences loginsharedpref = _context.getSharedPreferences("loginterm", Context.MODE_PRIVATE);
                String strMainUrl = loginsharedpref.getString("TERMSDEC", null);
                // If no TERMSDEC value is stored, getString returns null and equals throws, so the
                // catch below opens the terms screen; only the exact value "yes" opens it here,
                // and any other stored value opens the dashboard.
                if (strMainUrl.equals("yes")) {
                    Navigation.navigationActivity((Activity) context, Igurutermsandconditions.class);
                } else {
                    Navigation.navigationActivity((Activity) context, WelderioDashboard.class);
                }
            } catch (Exception e) {
                // Any exception in the lookup, including the null case above, sends the user to
                // the terms screen, not the dashboard.
                Navigation.navigationActivity((Activity) context, Igurutermsandconditions.class);
            }
        }
    }

    /**
     * Create login session
     */
    public void createLoginSessionForAdmin(Boolean IsLogin, String UserType, String roleId, String roleName, Context context) {
        editor.putBoolean(IS_LOGIN, IsLogin);
        editor.putString(KEY_USER_TYPE, UserType);

        // Stores the same two values as createLoginSession; only IS_LOGIN and KEY_USER_TYPE are
        // written here.
        editor.commit();
        // Same routing as createLoginSession: "SuperAdmin" goes straight to the dashboard, and
        // everyone else goes through the TERMSDEC check.
        if (UserType.equals("SuperAdmin")) {
            Navigation.navigationActivity((Activity) context, WelderioDashboard.class);
        } else {
            Activity activity = (Activity) context;

            try {
                SharedPreferences loginsharedpref = _context.getSharedPreferences("loginterm", Context.MODE_PRIVATE);
                String strMainUrl = loginsharedpref.getString("TERMSDEC", null);
                if (strMainUrl.equals("yes")) {
                    Navigation.navigationActivity((Activity) context, Igurutermsandconditions.class);
                } else {
                    Navigation.navigationActivity((Activity) context, WelderioDashboard.class);
                }
            } catch (Exception e) {
                // The context was cast to an Activity before the try, so a non-Activity context
                // throws ClassCastException outside the catch instead of reaching this branch.
                Navigation.navigationActivity(activity, Igurutermsandconditions.class);
            }
        }
    }

    public void createParentLoginSession(List<ParentRes.GetParentDataList> data) {
        // The loop runs once per entry, but every pass reads entry 0 and writes the same values.
        // For a list of 3 entries, the first entry's data is committed three times. An empty list
        // writes and commits nothing.
        for (int i = 0; i < data.size(); i++) {

            // p_name and size are used only in the log line below.
            String p_name = data.get(0).getParentID();
            int size = data.size();
            Log.e("ypplogin", p_name + "       " + size);
            editor.putString(TAG_FATHER_NAME, (data.get(0).getFatherFirstname() + " " + data.get(0).getFatherLastname()));
            editor.putString(TAG_MOTHER_NAME, (data.get(0).getMotherFirstname() + " " + data.get(0).getMotherLastname()));
            editor.putString(TAG_USERNAME, data.get(0).getFirstName() + " " + data.get(0).getLastName());
            editor.putString(TAG_PARENT_ID, data.get(0).getParentID());
            editor.putString(TAG_STUDENT_ID, data.get(0).getStudentID());
            editor.putString(TAG_SCHOOLNAME, data.get(0).getSchoolName());
            editor.putString(TAG_SCHOOLSHORTNAME, data.get(0).getSchoolShortName());
            editor.putString(TAG_SCHOOLID, data.get(0).getSchool_ID());
            editor.putString(TAG_SECTION_ID, data.get(0).getSectionid());
            editor.putString(TAG_CLASSID, data.get(0).getClassID());
            editor.putString(TAG_PUIDAI, data.get(0).getPUIDAI());
            editor.putString(TAG_PHOTO, data.get(0).getPhoto());
            editor.putString(TAG_YOUTUBELINK, data.get(0).getVideoLink());
            editor.putString(TAG_PersonType, data.get(0).getPersonType());
            editor.putString(TAG_SECTION_NAME, data.get(0).getSectionName());
            // These two puts write the father and mother names a second time with the same values,
            // so the stored result is the same as after the first puts.
            editor.putString(TAG_FATHER_NAME, (data.get(0).getFatherFirstname() + " " + data.get(0).getFatherLastname()));
            editor.putString(TAG_MOTHER_NAME, (data.get(0).getMotherFirstname() + " " + data.get(0).getMotherLastname()));
            editor.putString(KEY_USER_TYPE, "Parent");
            // ALREADY_LOGIN is a separate key from IS_LOGIN; this method sets only ALREADY_LOGIN,
            // and isLoggedIn does not read it.
            editor.putBoolean(TAG_ALREADY_LOGIN, true);
            // The "shortname" key repeats the school short name under a literal key that
            // getUserDetails does not return; it is separate from TAG_SCHOOLSHORTNAME.
            editor.putString("shortname", data.get(0).getSchoolShortName());
            // Commit runs inside the loop, so each pass writes to disk once.
            editor.commit();
        }

    }

    public void saveTeacherSession(List<ParentRes.GetTeacherDataList> dataList, String userType) {
        // Unlike the parent loop, this one reads entry i, so later entries overwrite earlier ones.
        // With two teachers, the second teacher's name, photo and subjects remain. An empty list
        // leaves the stored values unchanged.
        for (int i = 0; i < dataList.size(); i++) {
            editor.putString(TAG_USERNAME, dataList.get(i).getName());
            editor.putString(TAG_EMIALID, dataList.get(i).getEmailID());
            editor.putString(TAG_EMPID, dataList.get(i).getEmpID());
            editor.putString(TAG_PHOTO, dataList.get(i).getPhoto());
            editor.putString(TAG_PHOTOLOGIN, dataList.get(i).getPhoto());
            editor.putString(TAG_YOUTUBELINK, dataList.get(i).getVideoLink());
            editor.putString(TAG_PersonType, dataList.get(i).getPersonType());
            editor.putString(TAG_SCHOOLNAME, dataList.get(i).getSchoolName());
            editor.putString(TAG_SCHOOLSHORTNAME, dataList.get(i).getSchoolShortName());
            editor.putString(TAG_SCHOOLID, dataList.get(i).getSchoolID());
            editor.putString(TAG_ATTENDANCE_TYPE, dataList.get(i).getAttendanceType());
            editor.putString(KEY_USER_TYPE, userType);
            editor.putBoolean(TAG_ALREADY_LOGIN, true);
            editor.putString(TAG_IS_CLASS_TACHER, dataList.get(i).getIsClassTeacher());
            editor.putString(TAG_FIRSTSUBJECT, dataList.get(i).getFirstSubject());
            editor.putString(TAG_SECONDSUBJECT, dataList.get(i).getSecondSubject());
            editor.putString(TAG_PHONE, dataList.get(i).getPhone());
            // "shortname" always comes from entry 0, while TAG_SCHOOLSHORTNAME above comes from
            // entry i, so the two can differ when the list has entries from more than one school.
            editor.putString("shortname", dataList.get(0).getSchoolShortName());
            // Committing on each pass means the file holds a complete single-entry profile after
            // every iteration.
            editor.commit();
        }
    }

    public void createAdminSession(List<ParentRes.EmployeeDetails> dataList, String userType) {
        // Same last-entry-wins pattern as saveTeacherSession, but it also stores the admin's role
        // name and no subjects. An empty list writes nothing.
        for (int i = 0; i < dataList.size(); i++) {
            editor.putString(TAG_USERNAME, dataList.get(i).getName());
            editor.putString(TAG_EMIALID, dataList.get(i).getEmail_ID());
            editor.putString(TAG_EMPID, dataList.get(i).getEmployeeID());
            editor.putString(TAG_PHOTO, dataList.get(i).getPhoto());
            editor.putString(TAG_PHOTOLOGIN, dataList.get(i).getPhoto());
            editor.putString(TAG_SCHOOLNAME, dataList.get(i).getSchoolName());
            editor.putString(TAG_SCHOOLSHORTNAME, dataList.get(i).getSchoolShortName());
            editor.putString(TAG_SCHOOLID, dataList.get(i).getSchoolID());
            editor.putString(TAG_ATTENDANCE_TYPE, dataList.get(i).getAttendanceType());
            editor.putString(KEY_USER_TYPE, userType);
            editor.putBoolean(TAG_ALREADY_LOGIN, true);
            editor.putString(TAG_IS_CLASS_TACHER, dataList.get(i).getIsClassTeacher());
            editor.putString(TAG_ROLENAME, dataList.get(i).getRoleName());
            editor.putString(TAG_PHONE, dataList.get(i).getPhone());
            editor.putString(TAG_YOUTUBELINK, dataList.get(i).getVideoLink());
            editor.putString(TAG_PersonType, dataList.get(i).getPersonType());

            // As in saveTeacherSession, this key takes entry 0's short name no matter which entry
            // wrote the other fields.
            editor.putString("shortname", dataList.get(0).getSchoolShortName());
            editor.commit();
        }
    }

    public void createParentSession(List<LoginParentdata> data) {
        // Only entry 0 is used; an empty list throws IndexOutOfBoundsException on this first get,
        // before any value is put.
        editor.putString(TAG_FATHER_NAME, (data.get(0).getFatherFirstname() + " " + data.get(0).getFatherLastname()));
        editor.putString(TAG_MOTHER_NAME, (data.get(0).getMotherFirstname() + " " + data.get(0).getMotherLastname()));
        editor.putString(TAG_USERNAME, data.get(0).getStudentFirstName() + " " + data.get(0).getStudentLastName());
        editor.putString(TAG_PARENT_ID, data.get(0).getParentID());
        editor.putString(TAG_STUDENT_ID, data.get(0).getStudentID());
        editor.putString(TAG_SCHOOLSHORTNAME, data.get(0).getSchoolShortName());
        editor.putString(TAG_SCHOOLID, data.get(0).getSchoolID());
        editor.putString(TAG_SECTION_ID, data.get(0).getSectionID());
        editor.putString(TAG_CLASSID, data.get(0).getClassID());
        editor.putString(TAG_PUIDAI, data.get(0).getPUIDAI());
        editor.putString(TAG_PHOTO, data.get(0).getPhoto());
        editor.putString(TAG_SECTION_NAME, data.get(0).getSectionName());
        // The parent names are put again with identical values; the later put for the same key
        // wins, so the result is unchanged.
        editor.putString(TAG_FATHER_NAME, (data.get(0).getFatherFirstname() + " " + data.get(0).getFatherLastname()));
        editor.putString(TAG_MOTHER_NAME, (data.get(0).getMotherFirstname() + " " + data.get(0).getMotherLastname()));
        editor.putString(KEY_USER_TYPE, "Parent");
        editor.putBoolean(TAG_ALREADY_LOGIN, true);
        editor.putString("shortname", data.get(0).getSchoolShortName());
        editor.commit();
    }

    /**
     * Reads only entry 0 and throws on an empty list before anything is put. This is the only
     * session builder that stores the SMS gateway value.
     */
    public void createTeacherSession(List<LoginTeacherData> dataList, String userType) {
        editor.putString(TAG_USERNAME, dataList.get(0).getName());
        editor.putString(TAG_EMIALID, dataList.get(0).getEmailID());
        editor.putString(TAG_EMPID, dataList.get(0).getEmpID());
        editor.putString(TAG_PHOTO, dataList.get(0).getPhoto());
        editor.putString(TAG_PHOTOLOGIN, dataList.get(0).getPhoto());
        editor.putString(TAG_SCHOOLNAME, dataList.get(0).getSchoolName());
        editor.putString(TAG_SCHOOLSHORTNAME, dataList.get(0).getSchoolShortName());
        editor.putString(TAG_SCHOOLID, dataList.get(0).getSchoolID());
        editor.putString(TAG_SMSGATEWAY, dataList.get(0).getSMSGATEWAY());
        editor.putString(TAG_ATTENDANCE_TYPE, dataList.get(0).getAttendanceType());
        // The profile URL is reset to an empty string at every teacher login, so a URL from an
        // earlier session does not carry over.
        editor.putString(TAG_TEACHER_PROFILE_URL, "");
        editor.putString(KEY_USER_TYPE, userType);
        editor.putBoolean(TAG_ALREADY_LOGIN, true);
        editor.putString(TAG_IS_CLASS_TACHER, dataList.get(0).getIsClassTeacher());
        editor.putString("shortname", dataList.get(0).getSchoolShortName());
        editor.commit();
    }


    /**
     * Overwrites only TAG_PHOTO; TAG_PHOTOLOGIN keeps its value, so the two photo keys can differ
     * after this call.
     */
    public void savePhoto(String dp) {
        editor.putString(TAG_PHOTO, dp);
        editor.commit();
    }

    public void updateUserName(String userName) {
        editor.putString(TAG_USERNAME, userName);
        editor.commit();
    }


    /**
     * The academic year values below are stored under four separate keys: the selected year id,
     * the current year, and a login-time copy of each. Each has its own getter, which returns null
     * when unset.
     */
    public void saveAcadamicYear(String yearId) {
        editor.putString(TAG_ACADAMIC_YEAR, yearId);
        editor.commit();
    }

    public void saveCurrentAcadamicYear(String year) {
        editor.putString(TAG_CurrentACADAMIC_YEAR, year);
        editor.commit();
    }

    /**
     * The "login" variants use different keys from saveAcadamicYear and saveCurrentAcadamicYear,
     * so writing one pair never changes the other.
     */
    public void saveAcadamicYearidlogin(String yearId) {
        editor.putString(TAG_ACADAMIC_YEARidlogin, yearId);
        editor.commit();
    }

    public void saveCurrentAcadamicYearlogin(String year) {
        editor.putString(TAG_CurrentACADAMIC_YEARlogin, year);
        editor.commit();
    }

    public void savestatied(String stateId) {
        editor.putString(TAG_STATEID, stateId);
        editor.commit();
    }

    public void savestateshortname(String shortName) {
        editor.putString(TAG_STATESHORTNAME, shortName);
        editor.commit();
    }

    public void saveroleid(String roleId) {
        editor.putString(TAG_ROLEID, roleId);
        editor.commit();
    }

    public void saverole(String role) {
        editor.putString(TAG_ROLE, role);
        editor.commit();
    }

    public void saveuserid(String userId) {
        editor.putString(TAG_USERID, userId);
        editor.commit();
    }

    public void savepassword(String password) {
        editor.putString(TAG_PASSWORD, password);
        editor.commit();
    }

    public void saveuseridADMIN(String userId) {
        editor.putString(TAG_USERIDLOGIN, userId);
        editor.commit();
    }


    public void savepasswordADMIN(String password) {
        editor.putString(TAG_PASSWORDLOGIN, password);
        editor.commit();
    }

    public void saveroleADMIN(String role) {
        editor.putString(TAG_ROLELOGIN, role);
        editor.commit();
    }

    public void savePhotoADMIN(String photo) {
        editor.putString(TAG_PHOTOLOGIN, photo);
        editor.commit();
    }

    /**
     * Check login method wil check user login status
     * If false it will redirect user to login page
     * Else won't do anything
     */
    public void checkLogin() {
        // Check login status
        if (!this.isLoggedIn()) {
            // Needs the constructor's context to be an Activity; with an application context, the
            // cast throws ClassCastException when the user is not logged in.
            Navigation.navigationDefault((Activity) _context, LoginActivity.class);
        }
    }

    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetails() {

        // A new map is built on each call, so changes to it never reach the stored preferences.
        HashMap<String, String> user = new HashMap<String, String>();
        // user type
        user.put(KEY_USER_TYPE, pref.getString(KEY_USER_TYPE, ""));
        // Missing keys read as "" and every value except the user type is trimmed, so callers get
        // a non-null string for each key listed here.
        user.put(TAG_SCHOOLNAME, pref.getString(TAG_SCHOOLNAME, "").trim());
        user.put(TAG_SCHOOLSHORTNAME, pref.getString(TAG_SCHOOLSHORTNAME, "").trim());
        user.put(TAG_PARENT_ID, pref.getString(TAG_PARENT_ID, "").trim());
        user.put(TAG_SECTION_ID, pref.getString(TAG_SECTION_ID, "").trim());
        user.put(TAG_STUDENT_ID, pref.getString(TAG_STUDENT_ID, "").trim());
        user.put(TAG_CLASSID, pref.getString(TAG_CLASSID, "").trim());
        user.put(TAG_TEACHER_ID, pref.getString(TAG_TEACHER_ID, "").trim());
        user.put(TAG_EMPID, pref.getString(TAG_EMPID, "").trim());
        user.put(TAG_USERNAME, pref.getString(TAG_USERNAME, "").trim());
        // The gateway is stored under TAG_SMSGATEWAY ("SMS_GATEWAY") but returned under the
        // literal map key "SMSGATEWAY", so callers must look it up by that literal.
        user.put("SMSGATEWAY", pref.getString(TAG_SMSGATEWAY, "").trim());
        user.put(TAG_SECTION_NAME, pref.getString(TAG_SECTION_NAME, "").trim());
        user.put(TAG_PUIDAI, pref.getString(TAG_PUIDAI, "").trim());
        user.put(TAG_FATHER_NAME, pref.getString(TAG_FATHER_NAME, "").trim());
        user.put(TAG_MOTHER_NAME, pref.getString(TAG_MOTHER_NAME, "").trim());
        user.put(TAG_IS_CLASS_TACHER, pref.getString(TAG_IS_CLASS_TACHER, "").trim());
        user.put(TAG_TEACHER_PROFILE_URL, pref.getString(TAG_TEACHER_PROFILE_URL, "").trim());
        user.put(TAG_PHONE, pref.getString(TAG_PHONE, "").trim());
        user.put(TAG_DOB, pref.getString(TAG_DOB, "").trim());
        user.put(TAG_DOJ, pref.getString(TAG_DOJ, "").trim());
        user.put(TAG_LOCATION, pref.getString(TAG_LOCATION, "").trim());
        user.put(TAG_AREA, pref.getString(TAG_AREA, "").trim());
        user.put(TAG_EMP_CODE, pref.getString(TAG_EMP_CODE, "").trim());
        user.put(TAG_ATTENDANCE_TYPE, pref.getString(TAG_ATTENDANCE_TYPE, "").trim());

        user.put(TAG_PHOTO, pref.getString(TAG_PHOTO, "").trim());
        user.put(TAG_PHOTOLOGIN, pref.getString(TAG_PHOTOLOGIN, "").trim());
        user.put(TAG_SCHOOLID, pref.getString(TAG_SCHOOLID, "").trim());
        user.put(TAG_ROLENAME, pref.getString(TAG_ROLENAME, "").trim());
        user.put(TAG_YOUTUBELINK, pref.getString(TAG_YOUTUBELINK, "").trim());
        user.put(TAG_PersonType, pref.getString(TAG_PersonType, "").trim());
        user.put(TAG_FIRSTSUBJECT, pref.getString(TAG_FIRSTSUBJECT, "").trim());
        user.put(TAG_SECONDSUBJECT, pref.getString(TAG_SECONDSUBJECT, "").trim());

        // The map does not include the academic years, state, role, login flag, user ids or
        // passwords; those are read only through the single-value getters.
        return user;
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear followed by commit removes every key in "LoginCredentials", including the login
        // flag, academic years and saved credentials, so isLoggedIn returns false afterwards.
        editor.commit();
    }


    public String getAcadmicYear() {
        // Unlike getUserDetails, these getters return null when a key was never saved or was
        // cleared by logoutUser, so callers must check for null.
        return pref.getString(TAG_ACADAMIC_YEAR, null);
    }

    public String getCurrentAcadmicYear() {
        return pref.getString(TAG_CurrentACADAMIC_YEAR, null);
    }

    public String getAcadmicYearidlogin() {
        return pref.getString(TAG_ACADAMIC_YEARidlogin, null);
    }

    public String getCurrentAcadmicYearlogin() {
        return pref.getString(TAG_CurrentACADAMIC_YEARlogin, null);
    }

    public String getstatied() {
        return pref.getString(TAG_STATEID, null);
    }

    public String getshortname() {
        return pref.getString(TAG_STATESHORTNAME, null);
    }

    public String roleid() {
        return pref.getString(TAG_ROLEID, null);
    }

    public String role() {
        return pref.getString(TAG_ROLE, null);
    }

    public boolean isLoggedIn() {
        // A missing flag, as after logoutUser or before any login session, yields false.
        return pref.getBoolean(IS_LOGIN, false);
    }


    public String userType() {
        // Returns the raw stored type, not trimmed, or null when none has been saved.
        return pref.getString(KEY_USER_TYPE, null);
    }

    public String roleADMIN() {
        return pref.getString(TAG_ROLELOGIN, null);
    }

    public String useridADMIN() {
        return pref.getString(TAG_USERIDLOGIN, null);
    }

    public String passwordADMIN() {
        return pref.getString(TAG_PASSWORDLOGIN, null);
    }

    public String userid() {
        return pref.getString(TAG_USERID, null);
    }

    public String password() {
        return pref.getString(TAG_PASSWORD, null);
    }


}
