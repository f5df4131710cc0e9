package com.welderio.school.growinians.Students;

/**
 * A row of the school's calendar and classes: an academic year, a class's section, or a month.
 */
public class SchoolClassesSections {

    private String AcademicYear;
    private String AcademicYearID;
    private String ClassID;
    private String Section;
    private String SectionID;
    private String MonthName;

    public String getAcademicYear() {
        return AcademicYear;
    }

    public String getAcademicYearID() {
        return AcademicYearID;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getSection() {
        return Section;
    }

    public String getSectionID() {
        return SectionID;
    }

    public String getMonthName() {
        return MonthName;
    }
}
