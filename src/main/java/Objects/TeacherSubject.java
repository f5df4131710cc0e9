package Objects;

/**
 * A subject taught in a class; SubjectID "9999" stands for every class.
 */
public class TeacherSubject {

    private String SubjectID;
    private String SubjectName;
    private String ClassID;

    public String getSubjectID() {
        return SubjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public String getClassID() {
        return ClassID;
    }
}
