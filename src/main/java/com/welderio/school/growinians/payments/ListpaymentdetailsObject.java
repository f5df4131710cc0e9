/*
 * Plain holder for one payment record, with every value stored as a string and set and read
 * through matching getters and setters. ListpaymentdetailsAdapter reads only RecieptNo, Fieldname,
 * PaidDate and Amount, and shows them as text. Amounts, discounts, the late fee and the flags
 * IsTermDiscount and IsCancel are kept as text and are not parsed or checked here. A field that
 * was never set returns null from its getter.
 */
package com.welderio.school.growinians.payments;

public class ListpaymentdetailsObject {
    /**
     * The field and accessor names keep the spelling RecieptNo, so any code that looks the value
     * up by name has to use that spelling.
     */
    private String RecieptNo;
    private String Fieldname;
    private String ID;
    private String StudentID;
    /**
     * Shown by the adapter exactly as stored, so its date format is whatever string was set.
     */
    private String PaidDate;
    /**
     * Shown as text in the adapter's amount column, so any currency or decimal formatting must
     * already be in the string.
     */
    private String Amount;
    private String Discount;
    private String DiscountAmount;
    private String TermDiscount;
    private String IsTermDiscount;
    private String TermAmount;
    private String Comments;
    private String LateFee;
    /**
     * Stored as text like the other flags, so any check must compare strings.
     */
    private String IsCancel;

    public String getRecieptNo() {
        return RecieptNo;
    }

    public void setRecieptNo(String RecieptNo) {
        this.RecieptNo = RecieptNo;
    }

    public String getFieldname() {
        return Fieldname;
    }

    public void setFieldname(String Fieldname) {
        this.Fieldname = Fieldname;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getPaidDate() {
        return PaidDate;
    }

    public void setPaidDate(String PaidDate) {
        this.PaidDate = PaidDate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String DiscountAmount) {
        this.DiscountAmount = DiscountAmount;
    }

    public String getTermDiscount() {
        return TermDiscount;
    }

    public void setTermDiscount(String TermDiscount) {
        this.TermDiscount = TermDiscount;
    }

    public String getIsTermDiscount() {
        return IsTermDiscount;
    }

    public void setIsTermDiscount(String IsTermDiscount) {
        this.IsTermDiscount = IsTermDiscount;
    }

    public String getTermAmount() {
        return TermAmount;
    }

    public void setTermAmount(String TermAmount) {
        this.TermAmount = TermAmount;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String Comments) {
        this.Comments = Comments;
    }

    public String getLateFee() {
        return LateFee;
    }

    public void setLateFee(String LateFee) {
        this.LateFee = LateFee;
    }

    public String getIsCancel() {
        return IsCancel;
    }

    public void setIsCancel(String IsCancel) {
        this.IsCancel = IsCancel;
    }
}
