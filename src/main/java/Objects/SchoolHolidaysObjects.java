/*
 * Gson builds one of these for each entry of the "Holidays" list in Global.getHolidaysList. Field
 * names, including AcadamicYear as spelt, must match the reply keys. The dates stay as text, so
 * the reader must parse them.
 */
package Objects;

/**
 * A school holiday: its name, message and dates (MM-dd-yyyy) in an academic year.
 */
public class SchoolHolidaysObjects {

    private String HolidayID;
    private String School_ID;
    private String HolidayName;
    private String Description;
    private String HolidayDate;
    private String HolidayDate_End;
    private String AcadamicYear;

    public String getHolidayID() {
        return HolidayID;
    }

    public String getSchool_ID() {
        return School_ID;
    }

    public String getHolidayName() {
        return HolidayName;
    }

    public String getDescription() {
        return Description;
    }

    public String getHolidayDate() {
        return HolidayDate;
    }

    public String getHolidayDate_End() {
        return HolidayDate_End;
    }

    public String getAcadamicYear() {
        return AcadamicYear;
    }
}
