/*
 * Plain holder for one fee head of a student, with every value kept as a string.
 * FeeStudentDetailsAdapter shows FeeStructureField, TotalFeeAmount, PaidAmount and Balance as
 * text. The adapter compares FeestructureId and FeeType with "0" to decide whether a row is
 * preselected and whether it can be toggled. It parses Balance and Discount as floats for its
 * running totals.
 */
package com.welderio.school.growinians.payments;

public class FeeStudentdetailsMasterdataObject {

    private String FeeStructureField;
    private String TotalFeeAmount;
    private String FeeAmount;
    private String PaidAmount;
    private String Balance;
    private String IsExist;
    private String Discount;


    /**
     * The value "0" marks a row that the adapter checks when it is bound.
     */
    private String FeestructureId;

    private String FeeType;
    public String getFeestructureId() {
        return FeestructureId;
    }

    public void setFeestructureId(String FeestructureId) {
        this.FeestructureId = FeestructureId;
    }

    public String getFeeStructureField() {
        return FeeStructureField;
    }

    public void setFeeStructureField(String FeeStructureField) {
        this.FeeStructureField = FeeStructureField;
    }

    public String getTotalFeeAmount() {
        return TotalFeeAmount;
    }

    public void setTotalFeeAmount(String TotalFeeAmount) {
        this.TotalFeeAmount = TotalFeeAmount;
    }

    public String getFeeAmount() {
        return FeeAmount;
    }

    public void setFeeAmount(String FeeAmount) {
        this.FeeAmount = FeeAmount;
    }

    public String getIsExist() {
        return IsExist;
    }

    public void setIsExist(String IsExist) {
        this.IsExist = IsExist;
    }

    public String getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(String PaidAmount) {
        this.PaidAmount = PaidAmount;
    }

    /**
     * Must hold a numeric string, because the adapter passes it to Float.parseFloat.
     */
    public String getBalance() {
        return Balance;
    }

    public void setBalance(String Balance) {
        this.Balance = Balance;
    }

    public String getFeeType() {
        return FeeType;
    }

    public void setFeeType(String FeeType) {
        this.FeeType = FeeType;
    }

    /**
     * Also parsed with Float.parseFloat by the adapter, so it must be numeric, for example "0"
     * when there is no discount.
     */
    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }
}
