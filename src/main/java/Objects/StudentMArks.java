/*
 * Gson fills one of these for each entry of the "StudentMarks" list in Global.getStudentMarks,
 * with the per-subject entries nested inside.
 */
package Objects;

import java.util.List;

/**
 * A student's marks in one exam: the student and one entry per subject.
 */
public class StudentMArks {

    private String StudentID;
    private String Name;
    private String RollNumber;
    /**
     * Null when the reply omits this key.
     */
    private List<SubjectMArks> SubjectsMArksList;

    public String getStudentID() {
        return StudentID;
    }

    public String getName() {
        return Name;
    }

    public String getRollNumber() {
        return RollNumber;
    }

    public List<SubjectMArks> getSubjectsMArksList() {
        return SubjectsMArksList;
    }

    /** A subject's marks. */
    public static class SubjectMArks {

        private String SubjectName;
        /**
         * Marks arrive as text, so handle a blank or non-numeric value before adding them up.
         */
        private String SubjectMarks;

        public String getSubjectName() {
            return SubjectName;
        }

        public String getSubjectMarks() {
            return SubjectMarks;
        }
    }
}
