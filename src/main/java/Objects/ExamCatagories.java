package Objects;

/**
 * An exam of the school (a unit test, a term exam, ...).
 */
public class ExamCatagories {

    private String ExamCategoryID;
    private String ExamCategoryName;

    public String getExamCategoryID() {
        return ExamCategoryID;
    }

    public String getExamCategoryName() {
        return ExamCategoryName;
    }
}
