package com.welderio.school.growinians.reports;

/**
 * A skill that students are graded in.
 */
public class SkillsBean {

    private String SkillID;
    private String Skill;

    public String getSkillID() {
        return SkillID;
    }

    public String getSkill() {
        return Skill;
    }
}
