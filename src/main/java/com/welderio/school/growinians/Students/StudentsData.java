/*
 * Plain holder of string fields for the students list and a student's mini profile, read by the
 * three adapters: StudentsAInfodapter shows the name and section, StudentExammasteradapter the
 * exam fields, and StudentFeeAdapter the fee fields. Every accessor just reads or writes its
 * field, with no checks. Numbers such as fees and day counts stay text, so nothing here can do
 * arithmetic on them.
 */
package com.welderio.school.growinians.Students;

/**
 * A student as the students list shows it, and the parts of a student's mini profile: biography,
 * an exam, a fee, the fee totals and the day counts (one kind per object).
 */
public class StudentsData {

    /**
     * Studentid and Name can be read but not set through this class.
     */
    private String Studentid;
    private String Name;
    /**
     * The name the students list shows; Name is a separate field with its own getter.
     */
    private String Studentname;
    private String Studentimage;
    private String Studentdob;
    /**
     * Shown in the list's class column.
     */
    private String Studentsection;
    private String Studentacademicyear;
    /**
     * Biography fields of the mini profile, all free text; phone numbers are strings, so leading
     * zeros and plus signs are kept.
     */
    private String Studentfathername;
    private String Studentphoneno;
    private String Studentmothername;
    private String Studentmotherphoneno;
    private String Email;
    /**
     * One exam. Store the percentage without a percent sign, since StudentExammasteradapter
     * appends one.
     */
    private String Exammastername;
    private String Exampercentage;
    private String Examgrade;
    /**
     * One fee. StudentFeeAdapter shows Fee, Feepaid and Feepending as given, so the stored pending
     * part must already be the amount minus the paid part if the row is to add up.
     */
    private String Feemastername;
    private String Fee;
    private String Feepaid;
    private String Feepending;
    /**
     * Fee totals for the whole profile, held apart from the per-fee entries and not summed from
     * them here.
     */
    private String Totalfee;
    private String Totalpaid;
    private String Totalpending;
    /**
     * Attendance counts as text, for example "18" present of "20" working; no ratio is computed in
     * this class.
     */
    private String Presentdays;
    private String Workingdays;

    public String getStudentid() {
        return Studentid;
    }

    public String getName() {
        return Name;
    }

    public String getStudentname() {
        return Studentname;
    }

    /**
     * Setters store the value as given, null included, with no trimming or checks.
     */
    public void setStudentname(String studentname) {
        this.Studentname = studentname;
    }

    public String getStudentimage() {
        return Studentimage;
    }

    public void setStudentimage(String studentimage) {
        this.Studentimage = studentimage;
    }

    public String getStudentdob() {
        return Studentdob;
    }

    public void setStudentdob(String studentdob) {
        this.Studentdob = studentdob;
    }

    public String getStudentsection() {
        return Studentsection;
    }

    public void setStudentsection(String studentsection) {
        this.Studentsection = studentsection;
    }

    public String getStudentacademicyear() {
        return Studentacademicyear;
    }

    public void setStudentacademicyear(String studentacademicyear) {
        this.Studentacademicyear = studentacademicyear;
    }

    public String getStudentfathername() {
        return Studentfathername;
    }

    public void setStudentfathername(String studentfathername) {
        this.Studentfathername = studentfathername;
    }

    public String getStudentphoneno() {
        return Studentphoneno;
    }

    public void setStudentphoneno(String studentphoneno) {
        this.Studentphoneno = studentphoneno;
    }

    public String getStudentmothername() {
        return Studentmothername;
    }

    public void setStudentmothername(String studentmothername) {
        this.Studentmothername = studentmothername;
    }

    public String getStudentmotherphoneno() {
        return Studentmotherphoneno;
    }

    public void setStudentmotherphoneno(String studentmotherphoneno) {
        this.Studentmotherphoneno = studentmotherphoneno;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getExammastername() {
        return Exammastername;
    }

    public void setExammastername(String exammastername) {
        this.Exammastername = exammastername;
    }

    public String getExampercentage() {
        return Exampercentage;
    }

    public void setExampercentage(String exampercentage) {
        this.Exampercentage = exampercentage;
    }

    public String getExamgrade() {
        return Examgrade;
    }

    public void setExamgrade(String examgrade) {
        this.Examgrade = examgrade;
    }

    public String getFeemastername() {
        return Feemastername;
    }

    public void setFeemastername(String feemastername) {
        this.Feemastername = feemastername;
    }

    public String getFee() {
        return Fee;
    }

    public void setFee(String fee) {
        this.Fee = fee;
    }

    public String getFeepaid() {
        return Feepaid;
    }

    public void setFeepaid(String feepaid) {
        this.Feepaid = feepaid;
    }

    public String getFeepending() {
        return Feepending;
    }

    public void setFeepending(String feepending) {
        this.Feepending = feepending;
    }

    public String getTotalfee() {
        return Totalfee;
    }

    public void setTotalfee(String totalfee) {
        this.Totalfee = totalfee;
    }

    public String getTotalpaid() {
        return Totalpaid;
    }

    public void setTotalpaid(String totalpaid) {
        this.Totalpaid = totalpaid;
    }

    public String getTotalpending() {
        return Totalpending;
    }

    public void setTotalpending(String totalpending) {
        this.Totalpending = totalpending;
    }

    /**
     * Returned exactly as stored; callers that need a number must parse it and handle null or
     * non-numeric text.
     */
    public String getPresentdays() {
        return Presentdays;
    }

    public void setPresentdays(String presentdays) {
        this.Presentdays = presentdays;
    }

    public String getWorkingdays() {
        return Workingdays;
    }

    public void setWorkingdays(String workingdays) {
        this.Workingdays = workingdays;
    }
}
