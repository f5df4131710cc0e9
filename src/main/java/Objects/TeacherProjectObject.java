package Objects;

/**
 * An employee's profile as the school keeps it: name, date of birth, photo, the two address lines
 * (State and Countrycode), e-mail, phone and the employee's password.
 */
public class TeacherProjectObject {

    private String Name;
    private String LastName;
    private String Dob;
    private String Photo;
    private String State;
    private String Countrycode;
    private String Email;
    private String PhoneNumber;
    private String emppsw;

    public String getName() {
        return Name;
    }

    public String getLastName() {
        return LastName;
    }

    public String getDob() {
        return Dob;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getState() {
        return State;
    }

    public String getCountrycode() {
        return Countrycode;
    }

    public String getEmail() {
        return Email;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getemppsw() {
        return emppsw;
    }
}
