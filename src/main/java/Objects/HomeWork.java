/*
 * Holds one homework entry as Gson builds it from the "HomeWork" list in
 * Global.gettingHomeWorkData. It has no setters or constructor, so each value comes from a JSON
 * key that matches its field name exactly, case included. A key the reply lacks leaves its field
 * null.
 */
package Objects;

import java.util.ArrayList;

/**
 * One homework of a section: subject, assignment type, lesson and the day it was given
 * ("dd/MM/yyyy"), with the server paths of its photos.
 */
public class HomeWork {

    private String AssignmentID;
    private String SectionID;
    private String SectionName;
    private String ClassID;
    private String SubjectID;
    private String SubjectName;
    private String AssignmentType;
    private String LUValue;
    private String Assignment;
    private String CreatedDate;
    /**
     * Null rather than empty when the reply has no Images key, so check it before iterating.
     */
    private ArrayList<String> Images;

    public String getAssignmentID() {
        return AssignmentID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public String getSectionName() {
        return SectionName;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public String getAssignmentType() {
        return AssignmentType;
    }

    public String getLUValue() {
        return LUValue;
    }

    public String getAssignment() {
        return Assignment;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public ArrayList<String> getImages() {
        return Images;
    }
}
