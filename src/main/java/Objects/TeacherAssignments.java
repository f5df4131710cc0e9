package Objects;

/**
 * An assignment type (homework, project, ...) that a teacher can give.
 */
public class TeacherAssignments {

    private String AssignmentTypeID;
    private String Assignment;

    public String getAssignmentTypeID() {
        return AssignmentTypeID;
    }

    public String getAssignment() {
        return Assignment;
    }
}
