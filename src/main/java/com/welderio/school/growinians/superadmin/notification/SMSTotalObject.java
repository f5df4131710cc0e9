/*
 * Holds a set of SMS figures as plain strings (sent today, available, total and a school name),
 * each behind its own getter and setter, with no checks or conversion. Its fields match
 * SMSAdapterAllobject, but the school name accessors are spelled getSchoolname and setSchoolname.
 */
package com.welderio.school.growinians.superadmin.notification;

public class SMSTotalObject {

    private String Todaysent;
    private String Available;
    private String TotalSMS;
    private String Schoolname;

    public String getTodaysent() {
        return Todaysent;
    }

    public void setTodaysent(String todaysent) {
        Todaysent = todaysent;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        Available = available;
    }

    public String getTotalSMS() {
        return TotalSMS;
    }

    public void setTotalSMS(String totalSMS) {
        TotalSMS = totalSMS;
    }

    public String getSchoolname() {
        return Schoolname;
    }

    public void setSchoolname(String schoolname) {
        Schoolname = schoolname;
    }
}
