/*
 * Describes one child that Global parses with Gson from the reply's "Students" array. It serves
 * both the parent's list ("studentslist") and the employee's linked list ("studentslistadmin").
 * There are no setters, so each value comes from a JSON key matching its field name exactly, and a
 * missing key stays null.
 */
package Objects;

/**
 * A child account: the student with the parent's login and names.
 */
public class MultipleStudentsObject {

    private String Photo;
    /**
     * ChildName sits beside FirstName and LastName; each comes straight from the reply, and
     * nothing here joins the names.
     */
    private String ChildName;
    private String SectionName;
    private String SchoolName;
    private String PUIDAI;
    private String PPassword;
    private String ParentID;
    private String FatherFirstname;
    private String FatherLastname;
    private String MotherFirstname;
    private String MotherLastname;
    private String StudentID;
    private String SUIDAI;
    private String FirstName;
    private String LastName;
    private String SchoolShortName;
    private String SchoolID;
    /**
     * Spelt Sectionid with a small i, so the reply's key must match that case; LoginParentdata
     * names the same value SectionID.
     */
    private String Sectionid;
    private String ClassID;

    public String getPhoto() {
        return Photo;
    }

    public String getChildName() {
        return ChildName;
    }

    public String getSectionName() {
        return SectionName;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getPUIDAI() {
        return PUIDAI;
    }

    public String getPPassword() {
        return PPassword;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getFatherFirstname() {
        return FatherFirstname;
    }

    public String getFatherLastname() {
        return FatherLastname;
    }

    public String getMotherFirstname() {
        return MotherFirstname;
    }

    public String getMotherLastname() {
        return MotherLastname;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getSUIDAI() {
        return SUIDAI;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getSchoolShortName() {
        return SchoolShortName;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSectionid() {
        return Sectionid;
    }

    public String getClassID() {
        return ClassID;
    }
}
