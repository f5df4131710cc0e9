package Utils;

import java.util.ArrayList;

/**
 * Addresses of the school's web API. The host is a setting: the system property
 * "school.api.host", this machine's stand-in (stubs/) by default. Each path ends so that the
 * request's JSON model can follow it.
 */
public class Urls {

    public static String HOST = System.getProperty("school.api.host", "http://localhost:8089");

    public static String rootUrl = HOST + "/api/";
    /** Photos and uploads: server paths such as "/Photos/x.png" are appended. */
    public static String ImageUrl = HOST;
    /** The portal that takes multipart photo uploads. */
    public static String PortalUrl = HOST;
    /** The video search API. */
    public static String VideoSearchUrl = HOST + "/youtube/v3/";

    // ids of the logged-in parent's children and of the employee, the push registration's tags
    public static ArrayList<String> studentsIDs = new ArrayList<>();
    public static ArrayList<String> EMPIDs = new ArrayList<>();
    public static String MONTH = "1";

    // ---- login, password, device ----
    public static String LOGIN = "Login?model=";
    public static String FORGOTPASSWORD = "ForgotPassword?model=";
    public static String CHANGEPASSWORD = "ChangePassword";
    public static String SAVEDEVICEID = "SaveDeviceID?model=";

    // ---- dashboard ----
    public static String STOPPACKAGES = "StopPackagesAndSMS?model=";
    public static String SCHOOLPACKAGE = "SchoolPackage?model=";
    public static String MOBILEMODULES = "MobileModules?model=";
    public static String SCHOOLMODULES = "SchoolModules?model=";
    public static String COORDINATORSETTINGS = "CoordinatorSettings?model=";
    public static String STUDENTSLIST = "StudentsList?model=";
    public static String STUDENTSLISTADMIN = "StudentsListAdmin?model=";
    public static String SUPERADMINBRANCHES = "SuperAdminBranches?model=";

    // ---- students, attendance, reports ----
    public static String PostAttendancesettings = "PostAttendanceSettings?model=";
    public static String SCHOOLCLASSSECTIONS = "SchoolClassSections?model=";
    public static String ACADEMICCALENDER = "AcademicCalender?model=";
    public static String STUDENTSCLASSWISE = "StudentsClasswise?model=";
    public static String STUDENTSSECTIONWISE = "StudentsSectionwise?model=";
    public static String STUDENTMINIPROFILE = "StudentMiniProfile?model=";
    public static String ATTENDANCESETTINGS = "AttendanceSettings?model=";
    public static String STUDENTATTENDANCE = "StudentAttendance?model=";
    public static String SECTIONSTUDENTS = "SectionStudents?model=";
    public static String TEACHERSECTIONS = "TeacherSections?model=";
    public static String EXAMCATEGORIES = "ExamCategories?model=";
    public static String STUDENTMARKS = "StudentMarks?model=";
    public static String SKILLS = "Skills?model=";
    public static String GRADES = "Grades?model=";
    public static String STUDENTOBSERVATIONS = "StudentClassObservation?model=";
    public static String SAVEOBSERVATION = "SaveStudentObservation?model=";

    // ---- events, holidays, timetable, feedback ----
    public static String EVENTS = "Events?model=";
    public static String GALLERY = "Gallery?model=";
    public static String SAVEEVENT = "SaveEvent?model=";
    public static String HOLIDAYS = "Holidays?model=";
    public static String SAVEHOLIDAY = "SaveHoliday?model=";
    public static String EDITHOLIDAY = "EditHoliday?model=";
    public static String TIMETABLE = "Timetable?model=";
    public static String TIMETABLESECTIONS = "TimetableSections?model=";
    public static String SAVEFEEDBACK = "SaveFeedback?model=";
    public static String FEEDBACK = "Feedback?model=";

    // ---- homework, notifications, sms ----
    public static String TEMPLATES = "Templates?model=";
    public static String SENDSMS = "SendSms?model=";
    public static String SENDBULKSMS = "SendBulkSms?model=";
    public static String weldeRio_HOMEWORK = "HomeWork?";
    public static String weldeRio_TEACHER_SAVE_ASSIGNMENT = "SaveAssignment?model=";
    public static String ASSIGNMENTLIST = "AssignmentList?model=";
    public static String NOTIFICATIONSLIST = "NotificationsList?model=";
    public static String SMSPACKAGEINFO = "SmsPackageInfo?model=";
    public static String SMSREPORT = "SMSReport?model=";

    // ---- payments, profile ----
    public static String PROFILE_UPDATE = "ProfileUpdate?model=";
    public static String SAVE_EMP_DETAILS = "SaveEmpDetails?model=";
    public static String FEESTUDENTDETAILS = "FeeStudentDetails?model=";
    public static String LISTPAYMENTDETAILS = "ListPaymentDetails?model=";
    public static String EMPDETAILS = "EmpDetails?model=";
    public static String PARENTPROFILE = "ParentProfile?model=";
    /** Multipart photo uploads, on the portal (PortalUrl). */
    public static String UPLOADFILE = "/Home/fileUploadFromMobile";
}
