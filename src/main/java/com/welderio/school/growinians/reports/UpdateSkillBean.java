/*
 * Holds one editable row: the skill id and name, the grade text shown, and the grade id. The
 * adapter seeds these as "Grade" and "0", and the host overwrites them when a grade is picked.
 */
package com.welderio.school.growinians.reports;

/**
 * A row of the update-skills list: the skill and the grade given to it ("0" while none is).
 */
public class UpdateSkillBean {

    private String SkillID;
    private String SkillName;
    private String SkillGrade;
    /**
     * Compared against "0" to decide whether the row goes into the graded JSON.
     */
    private String SkillGradeID;

    public String getSkillID() {
        return SkillID;
    }

    public void setSkillID(String skillID) {
        this.SkillID = skillID;
    }

    public String getSkillName() {
        return SkillName;
    }

    public void setSkillName(String skillName) {
        this.SkillName = skillName;
    }

    public String getSkillGrade() {
        return SkillGrade;
    }

    public void setSkillGrade(String skillGrade) {
        this.SkillGrade = skillGrade;
    }

    public String getSkillGradeID() {
        return SkillGradeID;
    }

    public void setSkillGradeID(String skillGradeID) {
        this.SkillGradeID = skillGradeID;
    }
}
