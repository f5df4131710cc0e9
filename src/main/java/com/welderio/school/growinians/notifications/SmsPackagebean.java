package com.welderio.school.growinians.notifications;

/**
 * The school's SMS price: cost of one SMS and the CGST and SGST percentages.
 */
public class SmsPackagebean {

    private String SmsCost;
    private String CGST;
    private String SGST;

    public String getSmsCost() {
        return SmsCost;
    }

    public String getCGST() {
        return CGST;
    }

    public String getSGST() {
        return SGST;
    }
}
