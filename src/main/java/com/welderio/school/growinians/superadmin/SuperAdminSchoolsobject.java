package com.welderio.school.growinians.superadmin;

/**
 * A branch of the super-admin's schools: its name (category) and id (value).
 */
public class SuperAdminSchoolsobject {

    private String category;
    private String value;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
