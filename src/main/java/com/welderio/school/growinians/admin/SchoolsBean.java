package com.welderio.school.growinians.admin;

/**
 * The school's coordinator settings: whether biometric attendance is on ("True"/"False").
 */
public class SchoolsBean {

    private String IsBioMetricAttendance;

    public String getIsBioMetricAttendance() {
        return IsBioMetricAttendance;
    }
}
