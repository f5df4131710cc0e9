package Objects;

/**
 * A school event: its description, place and date, and whether it has photos ("true").
 */
public class EventsObjects {

    private String EventID;
    private String School_ID;
    private String EventDescription;
    private String EventLocation;
    private String EventDate;
    private String IsAvailable;

    public String getEventID() {
        return EventID;
    }

    public String getSchool_ID() {
        return School_ID;
    }

    public String getEventDescription() {
        return EventDescription;
    }

    public String getEventLocation() {
        return EventLocation;
    }

    public String getEventDate() {
        return EventDate;
    }

    public String getIsAvailable() {
        return IsAvailable;
    }
}
