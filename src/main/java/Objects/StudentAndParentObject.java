package Objects;

/**
 * A parent's profile as the school keeps it: the child's name, date of birth and Aadhaar number,
 * the family's correspondence address, mobile and e-mail, the parent's password, and the child's
 * age, height, weight and gender.
 */
public class StudentAndParentObject {

    private String FirstName;
    private String LastName;
    private String DOB;
    private String SUIDAI;
    private String Corr_AddressLine1;
    private String Corr_AddressLine2;
    private String Corr_Mobile;
    private String EmailID;
    private String ParentPwd;
    private String Age;
    private String Height;
    private String Weight;
    private String Gender;

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getDOB() {
        return DOB;
    }

    public String getSUIDAI() {
        return SUIDAI;
    }

    public String getCorr_AddressLine1() {
        return Corr_AddressLine1;
    }

    public String getCorr_AddressLine2() {
        return Corr_AddressLine2;
    }

    public String getCorr_Mobile() {
        return Corr_Mobile;
    }

    public String getEmailID() {
        return EmailID;
    }

    public String getParentPwd() {
        return ParentPwd;
    }

    public String getAge() {
        return Age;
    }

    public String getHeight() {
        return Height;
    }

    public String getWeight() {
        return Weight;
    }

    public String getGender() {
        return Gender;
    }
}
