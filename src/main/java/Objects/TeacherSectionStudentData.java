package Objects;

/**
 * A student of a teacher's section, and whether the teacher has marked the student present.
 */
public class TeacherSectionStudentData {

    private String RollNumber;
    private String NAME;
    private String Mobile;
    private String Photo;
    private boolean selected;

    public String getRollNumber() {
        return RollNumber;
    }

    public String getNAME() {
        return NAME;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getPhoto() {
        return Photo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
