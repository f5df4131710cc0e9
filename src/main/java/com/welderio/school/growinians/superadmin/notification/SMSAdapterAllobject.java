/*
 * Holds one school's SMS figures as strings, namely school name, count sent today, available count
 * and total, each behind a plain getter and setter. SMSAdapterAll reads all four to fill a row and
 * parses the total as an integer, so that field must hold digits.
 */
package com.welderio.school.growinians.superadmin.notification;

public class SMSAdapterAllobject {

    private String SchoolName;
    private String Todaysent;
    private String Available;
    private String TotalSMS;

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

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
}
