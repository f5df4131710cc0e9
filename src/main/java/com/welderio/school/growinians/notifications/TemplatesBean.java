package com.welderio.school.growinians.notifications;

/**
 * A message template of the school.
 */
public class TemplatesBean {

    private String TemplateID;
    private String Title;

    public String getTemplateID() {
        return TemplateID;
    }

    public String getTitle() {
        return Title;
    }
}
