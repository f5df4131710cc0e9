/*
 * Holds an employee's login values as text. With no setters or constructor, it is filled only by
 * reflection such as Gson, which matches keys to these field names exactly (SMSGATEWAY in
 * capitals). A missing key leaves its field null.
 */
package Objects;

/**
 * An employee's session data in the older login reply.
 */
public class LoginTeacherData {

    private String Name;
    private String EmailID;
    private String EmpID;
    private String Photo;
    private String SchoolName;
    private String SchoolShortName;
    private String SchoolID;
    private String SMSGATEWAY;
    private String AttendanceType;
    /**
     * A string, not a boolean, so compare its text rather than testing it as a flag.
     */
    private String IsClassTeacher;

    public String getName() {
        return Name;
    }

    public String getEmailID() {
        return EmailID;
    }

    public String getEmpID() {
        return EmpID;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getSchoolShortName() {
        return SchoolShortName;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSMSGATEWAY() {
        return SMSGATEWAY;
    }

    public String getAttendanceType() {
        return AttendanceType;
    }

    public String getIsClassTeacher() {
        return IsClassTeacher;
    }
}
