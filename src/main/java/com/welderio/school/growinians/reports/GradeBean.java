package com.welderio.school.growinians.reports;

/**
 * A grade that a skill can be given.
 */
public class GradeBean {

    private String GradeID;
    private String Grade;

    public String getGradeID() {
        return GradeID;
    }

    public String getGrade() {
        return Grade;
    }
}
