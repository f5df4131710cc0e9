package Objects;

/**
 * A class, or a section of a class, that a teacher or the school has.
 */
public class TeacherSections {

    private String ClassName;
    private String ClassID;
    private String SectionID;
    private String SectionName;

    public String getClassName() {
        return ClassName;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public String getSectionName() {
        return SectionName;
    }
}
