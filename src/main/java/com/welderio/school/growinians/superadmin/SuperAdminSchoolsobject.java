package com.welderio.school.growinians.superadmin;

/**
 * A branch of the super-admin's schools: its name (category) and id (value).
 */
public class SuperAdminSchoolsobject {

    private String Category;
    private String Value;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
