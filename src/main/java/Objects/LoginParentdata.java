/*
 * Carries one parent-and-child session as plain strings, each stored through its setter, so any
 * field is null until it is set. The fields mirror MultipleStudentsObject, but three names differ:
 * the student's names are StudentFirstName and StudentLastName here and FirstName and LastName
 * there, and the section is SectionID here and Sectionid there. Code that copies one object into
 * the other must map these three by hand. The ids are kept as text, so compare them with equals.
 */
package Objects;

/**
 * A parent's session data for one child, as the child switch on the dashboard builds it.
 */
public class LoginParentdata {

    private String ParentID;
    private String FatherFirstname;
    private String FatherLastname;
    private String MotherFirstname;
    private String MotherLastname;
    /**
     * Nothing here ties StudentID to SchoolID, SectionID and ClassID, so whoever switches the
     * child must set each of them.
     */
    private String StudentID;
    private String SUIDAI;
    private String PUIDAI;
    private String StudentFirstName;
    private String StudentLastName;
    private String SchoolShortName;
    private String SchoolID;
    private String SectionID;
    private String SectionName;
    private String ClassID;
    /**
     * A string path, not an image; MultipleStudentsObject's Photo has the same name, so it copies
     * across as is.
     */
    private String Photo;

    public String getParentID() {
        return ParentID;
    }

    /**
     * Each setter stores the value as given, null included, and none of them trims or checks it.
     */
    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    public String getFatherFirstname() {
        return FatherFirstname;
    }

    public void setFatherFirstname(String FatherFirstname) {
        this.FatherFirstname = FatherFirstname;
    }

    public String getFatherLastname() {
        return FatherLastname;
    }

    public void setFatherLastname(String FatherLastname) {
        this.FatherLastname = FatherLastname;
    }

    public String getMotherFirstname() {
        return MotherFirstname;
    }

    public void setMotherFirstname(String MotherFirstname) {
        this.MotherFirstname = MotherFirstname;
    }

    public String getMotherLastname() {
        return MotherLastname;
    }

    public void setMotherLastname(String MotherLastname) {
        this.MotherLastname = MotherLastname;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getSUIDAI() {
        return SUIDAI;
    }

    public void setSUIDAI(String SUIDAI) {
        this.SUIDAI = SUIDAI;
    }

    public String getPUIDAI() {
        return PUIDAI;
    }

    public void setPUIDAI(String PUIDAI) {
        this.PUIDAI = PUIDAI;
    }

    public String getStudentFirstName() {
        return StudentFirstName;
    }

    public void setStudentFirstName(String StudentFirstName) {
        this.StudentFirstName = StudentFirstName;
    }

    public String getStudentLastName() {
        return StudentLastName;
    }

    public void setStudentLastName(String StudentLastName) {
        this.StudentLastName = StudentLastName;
    }

    public String getSchoolShortName() {
        return SchoolShortName;
    }

    public void setSchoolShortName(String SchoolShortName) {
        this.SchoolShortName = SchoolShortName;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String SectionID) {
        this.SectionID = SectionID;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String SectionName) {
        this.SectionName = SectionName;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }
}
