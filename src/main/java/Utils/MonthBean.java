/*
 * Holds one day of a month strip as four strings and a checked flag, with plain getters and
 * setters that do no checks on the values.
 */
package Utils;

/**
 * One day of the month strip: the day name, month, date and year as Date.toString() spells them.
 */
public class MonthBean {

    /**
     * Each string stays null until its setter runs.
     */
    private String sDay;
    private String sMonth;
    private String sDate;
    private String sYear;
    /**
     * Marks the selected day, and stays false until setChecked is called.
     */
    private boolean checked;

    public String getsDay() {
        return sDay;
    }

    public void setsDay(String sDay) {
        this.sDay = sDay;
    }

    public String getsMonth() {
        return sMonth;
    }

    public void setsMonth(String sMonth) {
        this.sMonth = sMonth;
    }

    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public String getsYear() {
        return sYear;
    }

    public void setsYear(String sYear) {
        this.sYear = sYear;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
