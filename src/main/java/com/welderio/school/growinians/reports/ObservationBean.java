package com.welderio.school.growinians.reports;

/**
 * A grade given to a student in a skill for an exam; Rating is the grade's name.
 */
public class ObservationBean {

    private String StudentID;
    private String SkillID;
    private String GradeID;
    private String Rating;

    public String getStudentID() {
        return StudentID;
    }

    public String getSkillID() {
        return SkillID;
    }

    public String getGradeID() {
        return GradeID;
    }

    public String getRating() {
        return Rating;
    }
}
