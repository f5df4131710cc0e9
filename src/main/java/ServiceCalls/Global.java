package ServiceCalls;

import Objects.EventsObjects;
import Objects.ExamCatagories;
import Objects.GalleryObject;
import Objects.HomeWork;
import Objects.MultipleStudentsObject;
import Objects.SchoolHolidaysObjects;
import Objects.StudentAndParentObject;
import Objects.StudentAttendenceObject;
import Objects.StudentMArks;
import Objects.TeacherAssignments;
import Objects.TeacherProjectObject;
import Objects.TeacherSectionStudentData;
import Objects.TeacherSections;
import Objects.TeacherSubject;

import Utils.AndroidMultiPartEntity;
import Utils.ApiInterface;
import Utils.Loader;
import Utils.Urls;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.Students.SchoolClassesSections;
import com.welderio.school.growinians.Students.StudentsData;
import com.welderio.school.growinians.admin.SchoolsBean;
import com.welderio.school.growinians.attendence.TeacherFinferprintObject;
import com.welderio.school.growinians.dashboard.GetStopPackagesAndSMS;
import com.welderio.school.growinians.feedback.FeedbackBean;
import com.welderio.school.growinians.login.ParentRes;
import com.welderio.school.growinians.notifications.NotificationBean;
import com.welderio.school.growinians.notifications.SmsPackagebean;
import com.welderio.school.growinians.notifications.TemplatesBean;
import com.welderio.school.growinians.payments.FeeStudentdetailsMasterdataObject;
import com.welderio.school.growinians.payments.ListpaymentdetailsObject;
import com.welderio.school.growinians.reports.GradeBean;
import com.welderio.school.growinians.reports.ObservationBean;
import com.welderio.school.growinians.reports.SkillsBean;
import com.welderio.school.growinians.superadmin.SuperAdminSchoolsobject;
import com.welderio.school.growinians.superadmin.notification.SMSAdapterAllobject;
import com.welderio.school.growinians.superadmin.notification.SMSTotalObject;
import com.welderio.school.growinians.timetable.TimetableBean;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The school's web API. Each call sends its model as JSON in the URL and answers the caller
 * through ApiInterface.requestCompleted with the reply's tag and the reply parsed into the
 * objects that the caller reads. Every reply is {"Status":"Success"|..., "Message":...,
 * "Response":{...}}; a failed status or a network error reaches requestError.
 */
public class Global {

    private static final Gson GSON = new Gson();

    /** What a call does with a successful reply's "Response" object. */
    interface Reply {
        void done(JSONObject response) throws Exception;
    }

    /** Encodes a model for the URL. */
    static String model(Object json) {
        return Uri.encode(json.toString());
    }

    /** [{key: value, ...}] from alternating keys and values. */
    static JSONArray array(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return new JSONArray().put(object);
    }

    /** The list under key in a reply, as beans of type. */
    static <T> ArrayList<T> list(JSONObject response, String key, Class<T> type) {
        JSONArray array = response.optJSONArray(key);
        return GSON.fromJson(array == null ? "[]" : array.toString(),
                TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /** The whole reply as one bean. */
    static <T> T bean(JSONObject response, Class<T> type) {
        return GSON.fromJson(response.toString(), type);
    }

    static void reply(Context ctx, Object result, String reqType) {
        if (ctx instanceof ApiInterface) {
            ((ApiInterface) ctx).requestCompleted(result, reqType);
        }
    }

    static void fail(Context ctx, VolleyError error) {
        Loader.hideDialog();
        if (ctx instanceof ApiInterface) {
            ((ApiInterface) ctx).requestError(error);
        }
    }

    /** The state DB of the session, or before login the state chosen on the login screen. */
    static String stateId(Context ctx) {
        AppController app = AppController.getInstance();
        String state = app == null ? null : app.getStateId();
        if (state == null) {
            state = PreferenceManager.getDefaultSharedPreferences(ctx).getString("STATE_ID", "");
        }
        return state;
    }

    static void get(Context ctx, String path, Reply reply) {
        send(ctx, Request.Method.GET, path, reply);
    }

    static void post(Context ctx, String path, Reply reply) {
        send(ctx, Request.Method.POST, path, reply);
    }

    private static void send(final Context ctx, int method, String path, final Reply reply) {
        final String state = stateId(ctx);
        StringRequest request = new StringRequest(method, Urls.rootUrl + path, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    if (!"Success".equals(json.optString("Status"))) {
                        fail(ctx, new VolleyError(json.optString("Message", body)));
                        return;
                    }
                    JSONObject response = json.optJSONObject("Response");
                    reply.done(response == null ? new JSONObject() : response);
                } catch (Exception e) {
                    fail(ctx, new VolleyError(e));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                fail(ctx, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("StateID", state);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().getRequestQueue().add(request);
    }

    public static int getScreenWidth(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    // ---- login, device ----

    /** Logs in; the server decides the role: "Parentlogin", "Teacherlogin" or "Adminlogin". */
    public static void GetLoginData(final Context ctx, String user, String password, String type) {
        get(ctx, Urls.LOGIN + model(array("UserName", user, "Password", password, "Type", type)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, bean(response, ParentRes.class), response.optString("LoginType"));
            }
        });
    }

    /** Stores the push registration id of this device for the logged-in user. */
    public static void saveDeviceID(final Context ctx, String registrationId) {
        AppController app = AppController.getInstance();
        get(ctx, Urls.SAVEDEVICEID + model(array("DeviceID", registrationId, "UserType", app.getUserType(),
                "EmpID", app.getEmpId(), "ParentID", app.getParentId(), "SchoolID", app.getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, response.optString("DeviceID"), "deviceid");
            }
        });
    }

    // ---- dashboard ----

    /** [{SchoolID, RoleID, EmpID, ParentID, StudentID, AcademicYearID}] of the session. */
    static JSONArray session() {
        AppController app = AppController.getInstance();
        return array("SchoolID", app.getSchoolID(), "RoleID", app.getrole(), "EmpID", app.getEmpId(),
                "ParentID", app.getParentId(), "StudentID", app.getStudentId(), "AcademicYearID", app.getAcadmicYear());
    }

    /** The school's package and SMS state: "StopPackageandSMS". */
    public static void getGetStopPackagesAndSMS(final Context ctx) {
        get(ctx, Urls.STOPPACKAGES + model(session()), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "StopPackageandSMS", GetStopPackagesAndSMS.class), "StopPackageandSMS");
            }
        });
    }

    /**
     * The school's SMS report and current package: the report is kept in the preference
     * "getsmsreport" for the screens that send SMS; the package comes as "SchoolCurrentPacakge".
     */
    public static void getGetStopPackagesAndSMSdashboard(final Context ctx) {
        get(ctx, Urls.SCHOOLPACKAGE + model(session()), new Reply() {
            @Override
            public void done(JSONObject response) throws JSONException {
                SharedPreferences.Editor report = ctx.getSharedPreferences("getsmsreport", 0).edit();
                report.putString("getsmsreport", new JSONObject().put("listAllSchools", response.getJSONArray("listAllSchools")).toString());
                report.commit();
                reply(ctx, list(response, "SchoolCurrentPacakge", GetStopPackagesAndSMS.class), "SchoolCurrentPacakge");
            }
        });
    }

    /** The modules shown to the session's role: "AdminModuleslist", "ParentModuleslist" or "Employeemoduleslist". */
    public static void GetMobileModulesdynamic(final Context ctx) {
        final String role = AppController.getInstance().getrole();
        get(ctx, Urls.MOBILEMODULES + model(session()), new Reply() {
            @Override
            public void done(JSONObject response) {
                String tag = role.equals("3") ? "AdminModuleslist" : role.equals("0") ? "ParentModuleslist" : "Employeemoduleslist";
                reply(ctx, list(response, "Modules", GetStopPackagesAndSMS.class), tag);
            }
        });
    }

    /** The modules the school has, in module order: "SchoolMobileModulesList", or "...Nodata" for none. */
    public static void GetMobileModulesInSchool(final Context ctx) {
        get(ctx, Urls.SCHOOLMODULES + model(session()), new Reply() {
            @Override
            public void done(JSONObject response) {
                ArrayList<GetStopPackagesAndSMS> modules = list(response, "SchoolMobileModulesList", GetStopPackagesAndSMS.class);
                reply(ctx, modules, modules.isEmpty() ? "SchoolMobileModulesListNodata" : "SchoolMobileModulesList");
            }
        });
    }

    /** The school's coordinator settings: "BiometricAttendance", or "BiometricAttendanceFail" for none. */
    public static void GetCorodinatorSettings(final Context ctx) {
        get(ctx, Urls.COORDINATORSETTINGS + model(session()), new Reply() {
            @Override
            public void done(JSONObject response) {
                ArrayList<SchoolsBean> settings = list(response, "Settings", SchoolsBean.class);
                reply(ctx, settings, settings.isEmpty() ? "BiometricAttendanceFail" : "BiometricAttendance");
            }
        });
    }

    /** The logged-in parent's children: "studentslist". */
    public static void gettingStudentsList(final Context ctx) {
        get(ctx, Urls.STUDENTSLIST + model(session()), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Students", MultipleStudentsObject.class), "studentslist");
            }
        });
    }

    /** The child accounts linked to the logged-in employee: "studentslistadmin". */
    public static void gettingStudentsListadmin(final Context ctx) {
        get(ctx, Urls.STUDENTSLISTADMIN + model(session()), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Students", MultipleStudentsObject.class), "studentslistadmin");
            }
        });
    }

    /** The school's academic years: "AcademicYearsList" (see GetSchoolAcademiccalender). */
    public static void GetMigrationData(Context ctx) {
        GetSchoolAcademiccalender(ctx);
    }

    /** The super-admin's branches: "SuperAdminSchools"; the reply is kept in "SuperAdminBranches" for the list with "All". */
    public static void getSuperAdminBranches(final Context ctx) {
        get(ctx, Urls.SUPERADMINBRANCHES + model(session()), new Reply() {
            @Override
            public void done(JSONObject response) throws JSONException {
                ctx.getSharedPreferences("SuperAdminBranches", Context.MODE_PRIVATE).edit()
                        .putString("Data", new JSONObject().put("Response", response).toString()).commit();
                reply(ctx, list(response, "SuperAdminSchools", SuperAdminSchoolsobject.class), "SuperAdminSchools");
            }
        });
    }

    /** The super-admin's report over all branches (see GetSuperAdminreportsBasedSchool). */
    public static void getSuperAdminData(Context ctx) {
        GetSuperAdminreportsBasedSchool(ctx, "All");
    }

    /**
     * The SMS counts of the super-admin's branches, of all ("All") or of the one named or numbered:
     * "smsreport" with a row per branch, then "smstotal" with their sums.
     */
    public static void GetSuperAdminreportsBasedSchool(final Context ctx, String branch) {
        get(ctx, Urls.SMSREPORT + model(array("Branch", branch == null ? "All" : branch)), new Reply() {
            @Override
            public void done(JSONObject response) throws JSONException {
                reply(ctx, list(response, "SMSReport", SMSAdapterAllobject.class), "smsreport");
                reply(ctx, bean(response.getJSONObject("SMSTotal"), SMSTotalObject.class), "smstotal");
            }
        });
    }

    // ---- students, attendance, reports ----

    /** The school's classes ("Classeslist", TeacherSections) and sections ("SectionList", SchoolClassesSections). */
    public static void getSchoolClassSections(final Context ctx) {
        get(ctx, Urls.SCHOOLCLASSSECTIONS + model(array("SchoolID", AppController.getInstance().getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Classeslist", TeacherSections.class), "Classeslist");
                reply(ctx, list(response, "SectionList", SchoolClassesSections.class), "SectionList");
            }
        });
    }

    /** The school's academic years: "AcademicYearsList" with SchoolClassesSections. */
    public static void GetSchoolAcademiccalender(final Context ctx) {
        get(ctx, Urls.ACADEMICCALENDER + model(array("SchoolID", AppController.getInstance().getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "AcademicYearsList", SchoolClassesSections.class), "AcademicYearsList");
            }
        });
    }

    /** The students of a class in a year, all its sections: "StudentsDataAllClasswise" with StudentsData. */
    public static void getStudnetInfoALLBasedSchool(final Context ctx, String sectionId, String classId, String academicYearId) {
        get(ctx, Urls.STUDENTSCLASSWISE + model(array("SchoolID", AppController.getInstance().getSchoolID(), "ClassID", classId,
                "AcademicYearID", academicYearId)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Students", StudentsData.class), "StudentsDataAllClasswise");
            }
        });
    }

    /** The students of a section in a year: "StudentsData" with StudentsData. */
    public static void getStudnetInfo(final Context ctx, String sectionId, String classId, String academicYearId) {
        get(ctx, Urls.STUDENTSSECTIONWISE + model(array("SchoolID", AppController.getInstance().getSchoolID(), "SectionID", sectionId,
                "ClassID", classId, "AcademicYearID", academicYearId)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Students", StudentsData.class), "StudentsData");
            }
        });
    }

    /** A student's mini profile: "Studentminiprofile" with the whole reply, {Status, ResponseCode, Response}. */
    public static void Getstudentminihistory(final Context ctx, String studentId) {
        get(ctx, Urls.STUDENTMINIPROFILE + model(array("StudentID", studentId)), new Reply() {
            @Override
            public void done(JSONObject response) throws JSONException {
                reply(ctx, new JSONObject().put("Status", "Success").put("ResponseCode", 200).put("Response", response), "Studentminiprofile");
            }
        });
    }

    /** The school's attendance locations: "AttendanceSettings" with TeacherFinferprintObject. */
    public static void getTeacherAttendanceSettings(final Context ctx) {
        get(ctx, Urls.ATTENDANCESETTINGS + model(array("SchoolID", AppController.getInstance().getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "AttendanceSettings", TeacherFinferprintObject.class), "AttendanceSettings");
            }
        });
    }

    /** A student's attendance by month: "StudentAttendance" with StudentAttendenceObject. */
    public static void getStudentAttendance(final Context ctx, String studentId) {
        get(ctx, Urls.STUDENTATTENDANCE + model(array("StudentID", studentId)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Attendance", StudentAttendenceObject.class), "StudentAttendance");
            }
        });
    }

    /** The students of the logged-in teacher's section: "SectionStudents" with TeacherSectionStudentData. */
    public static void getSectionStudents(final Context ctx) {
        get(ctx, Urls.SECTIONSTUDENTS + model(array("SchoolID", AppController.getInstance().getSchoolID(), "EmpID",
                AppController.getInstance().getEmpId())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Students", TeacherSectionStudentData.class), "SectionStudents");
            }
        });
    }

    /** The sections of the logged-in teacher, or for others all the school's: "TeacherSections" with TeacherSections. */
    public static void getTeacherSections(final Context ctx) {
        AppController app = AppController.getInstance();
        get(ctx, Urls.TEACHERSECTIONS + model(array("SchoolID", app.getSchoolID(), "EmpID", app.getEmpId(), "UserType", app.getUserType())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Sections", TeacherSections.class), "TeacherSections");
            }
        });
    }

    /** The school's exams: "ExamCategories" with ExamCatagories. */
    public static void getExamCategories(final Context ctx) {
        get(ctx, Urls.EXAMCATEGORIES + model(array("SchoolID", AppController.getInstance().getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "ExamCategories", ExamCatagories.class), "ExamCategories");
            }
        });
    }

    /** The marks of a section's students in an exam: "StudentMarks" with StudentMArks. */
    public static void getStudentMarks(final Context ctx, String sectionId, String examId) {
        get(ctx, Urls.STUDENTMARKS + model(array("SectionID", sectionId, "ExamID", examId)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "StudentMarks", StudentMArks.class), "StudentMarks");
            }
        });
    }

    /** The skills that students are graded in: "skill" with SkillsBean. */
    public static void getSkills(final Context ctx) {
        get(ctx, Urls.SKILLS + model(array("SchoolID", AppController.getInstance().getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Skills", SkillsBean.class), "skill");
            }
        });
    }

    /** The grades a skill can be given: "grade" with GradeBean. */
    public static void getGrade(final Context ctx) {
        get(ctx, Urls.GRADES + model(array("SchoolID", AppController.getInstance().getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Grades", GradeBean.class), "grade");
            }
        });
    }

    /** The grades given to a section's students in an exam: "observation" with ObservationBean. */
    public static void GetStudentClassObservation(final Context ctx, String sectionId, String examId) {
        get(ctx, Urls.STUDENTOBSERVATIONS + model(array("SectionID", sectionId, "ExamID", examId)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Observations", ObservationBean.class), "observation");
            }
        });
    }

    /** Saves a student's grades in an exam ([{StudentID, SkillID, GradeID}]): "ObservationSaved". */
    public static void saveStudentObservation(final Context ctx, JSONArray skills, String studentId, String examId) {
        post(ctx, Urls.SAVEOBSERVATION + model(array("StudentID", studentId, "ExamID", examId, "Skills", skills)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, response.optString("Message"), "ObservationSaved");
            }
        });
    }

    // ---- events, holidays, timetable, feedback ----

    /** The school's events of the academic year: "events" with a list of EventsObjects. */
    public static void getEventsList(final Context ctx) {
        AppController app = AppController.getInstance();
        get(ctx, Urls.EVENTS + model(array("SchoolID", app.getSchoolID(), "AcademicYear", app.getAcadmicYear())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Events", EventsObjects.class), "events");
            }
        });
    }

    /** An event's photos: "gallery" with a list of GalleryObject. */
    public static void getGalleryList(final Context ctx, String eventId) {
        get(ctx, Urls.GALLERY + model(array("SchoolID", AppController.getInstance().getSchoolID(), "EventID", eventId)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Gallery", GalleryObject.class), "gallery");
            }
        });
    }

    /**
     * Saves an event with its photos: the payload is the event's model, "&model2=" and its photos'
     * model, and "&mode=" 1 (new) or 2 (edit); each part is sent encoded. Answers "addevent".
     */
    public static void postEvent(final Context ctx, String payload) {
        int images = payload.lastIndexOf("&model2=");
        int mode = payload.lastIndexOf("&mode=");
        post(ctx, Urls.SAVEEVENT + model(payload.substring(0, images)) + "&model2=" + model(payload.substring(images + 8, mode))
                + "&mode=" + model(payload.substring(mode + 6)), new Reply() {
            @Override
            public void done(JSONObject response) {
                Loader.hideDialog();
                reply(ctx, response.optString("EventID"), "addevent");
            }
        });
    }

    /** The school's holidays of the academic year: "holidays" with a list of SchoolHolidaysObjects. */
    public static void getHolidaysList(final Context ctx) {
        AppController app = AppController.getInstance();
        get(ctx, Urls.HOLIDAYS + model(array("SchoolID", app.getSchoolID(), "AcademicYear", app.getAcadmicYear())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Holidays", SchoolHolidaysObjects.class), "holidays");
            }
        });
    }

    /** Saves a new holiday ([{HolidayID "0", ...}]): "holidayres". */
    public static void postHoliday(final Context ctx, String holiday) {
        saveHoliday(ctx, Urls.SAVEHOLIDAY, holiday);
    }

    /** Saves a changed holiday ([{HolidayID, ...}]): "holidayres". */
    public static void postEditHoliday(final Context ctx, String holiday) {
        saveHoliday(ctx, Urls.EDITHOLIDAY, holiday);
    }

    private static void saveHoliday(final Context ctx, String path, String holiday) {
        post(ctx, path + model(holiday), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, response.optString("HolidayID"), "holidayres");
            }
        });
    }

    /** A day's timetable of a section or of a teacher: "timetable" with a list of TimetableBean. */
    public static void getTimetable(final Context ctx, String sectionId, String empId, String day) {
        get(ctx, Urls.TIMETABLE + model(array("SchoolID", AppController.getInstance().getSchoolID(), "SectionID", sectionId,
                "EmpID", empId, "Day", day)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Timetable", TimetableBean.class), "timetable");
            }
        });
    }

    /** The school's sections for the timetable: "timetablesections" with a list of TeacherSections. */
    public static void getTimetableSections(final Context ctx) {
        get(ctx, Urls.TIMETABLESECTIONS + model(array("SchoolID", AppController.getInstance().getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Sections", TeacherSections.class), "timetablesections");
            }
        });
    }

    /** Sends the parent's feedback to the school or to the app ("School" or "App"): "feedbacksent". */
    public static void sendFeedback(final Context ctx, String message, String sentTo) {
        AppController app = AppController.getInstance();
        post(ctx, Urls.SAVEFEEDBACK + model(array("SchoolID", app.getSchoolID(), "ParentID", app.getParentId(),
                "StudentID", app.getStudentId(), "Message", message, "SentTo", sentTo)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, response.optString("FeedbackID"), "feedbacksent");
            }
        });
    }

    /** The parent's earlier feedback: "feedbacklist" with a list of FeedbackBean. */
    public static void getFeedbackList(final Context ctx) {
        AppController app = AppController.getInstance();
        get(ctx, Urls.FEEDBACK + model(array("SchoolID", app.getSchoolID(), "ParentID", app.getParentId())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Feedback", FeedbackBean.class), "feedbacklist");
            }
        });
    }

    // ---- homework, notifications, sms ----

    /** The school's message templates: "templatelist" with a list of TemplatesBean. */
    public static void templateList(final Context ctx) {
        get(ctx, Urls.TEMPLATES + model(array("SchoolID", AppController.getInstance().getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Templates", TemplatesBean.class), "templatelist");
            }
        });
    }

    /** Sends messages ([{SchoolID, SmsType, Message, Groups, ...}]) to groups: "message". */
    public static void sendSms(final Context ctx, String messages) {
        post(ctx, Urls.SENDSMS + model(messages), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, response.optString("Message"), "message");
            }
        });
    }

    /** Sends one message ({SchoolID, SectionID, SmsType, Message, ...}) to a section's parents: "message". */
    public static void sendbulkSms(final Context ctx, String message) {
        // the caller writes a lesson's "&" as "%26", ready for a raw URL; here the model is encoded whole
        post(ctx, Urls.SENDBULKSMS + model(message.replace("%26", "&")), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, response.optString("Message"), "message");
            }
        });
    }

    /**
     * A day's homework of a student or a section: "homework" with a list of HomeWork, or
     * "homeworknodata". The caller makes the whole URL; before a section is chosen it is "" and
     * nothing is asked.
     */
    public static void gettingHomeWorkData(final Context ctx, String url) {
        if (!url.startsWith(Urls.rootUrl)) {
            return;
        }
        get(ctx, url.substring(Urls.rootUrl.length()), new Reply() {
            @Override
            public void done(JSONObject response) {
                ArrayList<HomeWork> homeWorks = list(response, "HomeWork", HomeWork.class);
                reply(ctx, homeWorks, homeWorks.isEmpty() ? "homeworknodata" : "homework");
            }
        });
    }

    /**
     * The sections, subjects and assignment types that the logged-in teacher or admin gives
     * homework for: "sectionsList", "teachersubject" and "teacherassignment".
     */
    public static void getAssignmentList(final Context ctx) {
        AppController app = AppController.getInstance();
        get(ctx, Urls.ASSIGNMENTLIST + model(array("SchoolID", app.getSchoolID(), "EmpID", app.getEmpId(),
                "UserType", app.getUserType())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Sections", TeacherSections.class), "sectionsList");
                reply(ctx, list(response, "Subjects", TeacherSubject.class), "teachersubject");
                reply(ctx, list(response, "AssignmentTypes", TeacherAssignments.class), "teacherassignment");
            }
        });
    }

    /**
     * The notifications, or with from "Voice" the voice messages, of the days in model
     * ([{SchoolID, FromDate, ToDate}]) for a student or an employee: "notificationslist" with a
     * list of NotificationBean (empty when there are none).
     */
    public static void getNotificationsList(final Context ctx, String model, String studentId, String empId, String from) {
        get(ctx, Urls.NOTIFICATIONSLIST + model(model) + "&StudentID=" + model(String.valueOf(studentId))
                + "&EmpID=" + model(String.valueOf(empId)) + "&From=" + model(String.valueOf(from)), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Notifications", NotificationBean.class), "notificationslist");
            }
        });
    }

    /** The school's SMS price: "smspackageinfo" with a list of SmsPackagebean. */
    public static void getsmspackageinfo(final Context ctx) {
        get(ctx, Urls.SMSPACKAGEINFO + model(array("SchoolID", AppController.getInstance().getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "SmsPackage", SmsPackagebean.class), "smspackageinfo");
            }
        });
    }

    // ---- payments, profile ----

    /** The logged-in student's fee heads still to pay this year: "listFeeMasterdata". */
    public static void getFeeStudentDetails(final Context ctx) {
        AppController app = AppController.getInstance();
        get(ctx, Urls.FEESTUDENTDETAILS + model(array("StudentID", app.getStudentId(), "SchoolID", app.getSchoolID(),
                "AcademicYearID", app.getAcadmicYear())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "FeeDetails", FeeStudentdetailsMasterdataObject.class), "listFeeMasterdata");
            }
        });
    }

    /** The logged-in student's paid receipts this year: "listPaymentDetails". */
    public static void getListPaymentdetails(final Context ctx) {
        AppController app = AppController.getInstance();
        get(ctx, Urls.LISTPAYMENTDETAILS + model(array("StudentID", app.getStudentId(), "SchoolID", app.getSchoolID(),
                "AcademicYearID", app.getAcadmicYear())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "PaymentDetails", ListpaymentdetailsObject.class), "listPaymentDetails");
            }
        });
    }

    /** An employee's profile ([{Employee_ID, Company_ID}]): "teacherprofile" with one TeacherProjectObject. */
    public static void getEmpDetails(final Context ctx, String employee) {
        get(ctx, Urls.EMPDETAILS + model(employee), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, bean(response, TeacherProjectObject.class), "teacherprofile");
            }
        });
    }

    /** The logged-in parent's profile with the current child: "profile" with a list of StudentAndParentObject. */
    public static void GetParentProfile(final Context ctx) {
        AppController app = AppController.getInstance();
        get(ctx, Urls.PARENTPROFILE + model(array("ParentID", app.getParentId(), "StudentID", app.getStudentId(),
                "SchoolID", app.getSchoolID())), new Reply() {
            @Override
            public void done(JSONObject response) {
                reply(ctx, list(response, "Profile", StudentAndParentObject.class), "profile");
            }
        });
    }

    /**
     * Uploads a profile photo to the portal, then saves its server path as the photo of the
     * employee (flag "1": the employee save) or of the student (flag "2": the profile's fields in
     * profile with the photo, as the profile save), and keeps it as the session's photo:
     * "uploadphoto" with the path.
     */
    public static void UploadImageFile(final Context ctx, String filePath, final String personId, String personType,
                                       final String flag, final JSONObject profile) {
        final AppController app = AppController.getInstance();
        final byte[] body;
        final String contentType;
        try {
            AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {
                @Override
                public void transferred(long num) {
                }
            });
            entity.addPart("PostedFile", new FileBody(new File(filePath)));
            entity.addPart("type", new StringBody(personType, ContentType.TEXT_PLAIN));
            entity.addPart("StateID", new StringBody(stateId(ctx), ContentType.TEXT_PLAIN));
            entity.addPart("school", new StringBody(app.getSchoolID(), ContentType.TEXT_PLAIN));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            entity.writeTo(out);
            body = out.toByteArray();
            contentType = entity.getContentType().getValue();
        } catch (IOException e) {
            fail(ctx, new VolleyError(e));
            return;
        }
        StringRequest request = new StringRequest(Request.Method.POST, Urls.PortalUrl + Urls.UPLOADFILE, new Response.Listener<String>() {
            @Override
            public void onResponse(final String path) {
                if (!path.startsWith("~/")) {
                    fail(ctx, new VolleyError(path));
                    return;
                }
                String save;
                try {
                    save = flag.equals("1")
                            ? Urls.SAVE_EMP_DETAILS + model(array("Mode", "2", "EmployeeID", personId,
                            "Company_ID", app.getSchoolID(), "Photo", path, "Status", "1"))
                            : Urls.PROFILE_UPDATE + model(new JSONArray().put(profile.put("Photo", path))) + "&mode=2";
                } catch (JSONException e) {
                    fail(ctx, new VolleyError(e));
                    return;
                }
                post(ctx, save, new Reply() {
                    @Override
                    public void done(JSONObject response) {
                        app.getSessionManager().savePhoto(path);
                        reply(ctx, path, "uploadphoto");
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                fail(ctx, error);
            }
        }) {
            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            public String getBodyContentType() {
                return contentType;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        app.getRequestQueue().add(request);
    }
}
