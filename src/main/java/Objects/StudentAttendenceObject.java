package Objects;

/**
 * A month of a student's attendance: the month, the days present and the working days.
 */
public class StudentAttendenceObject {

    private String Daily;
    private String Presentce;
    private String Days;

    public String getDaily() {
        return Daily;
    }

    public String getPresentce() {
        return Presentce;
    }

    public String getDays() {
        return Days;
    }
}
