package com.welderio.school.growinians.timetable;

/**
 * One row of a day's timetable: a period (its time, subject, section and teacher's name and photo) or a break (Description "BREAK").
 */
public class TimetableBean {

    private String Description;
    private String TimePeriod;
    private String EmpID;
    private String Section;
    private String ClassSubject;
    private String Photo;

    public String getDescription() {
        return Description;
    }

    public String getTimePeriod() {
        return TimePeriod;
    }

    public String getEmpID() {
        return EmpID;
    }

    public String getSection() {
        return Section;
    }

    public String getClassSubject() {
        return ClassSubject;
    }

    public String getPhoto() {
        return Photo;
    }
}
