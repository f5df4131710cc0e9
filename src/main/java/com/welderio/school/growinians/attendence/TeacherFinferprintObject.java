/*
 * Holds one location record with getters only; every value, coordinates and radius included, is a
 * String, so callers must parse any numbers themselves, and a null or non-numeric value reaches
 * them unchecked.
 */
package com.welderio.school.growinians.attendence;

/**
 * A saved attendance location of the school: its name, position and radius.
 */
public class TeacherFinferprintObject {

    private String FingerPrintSettingsId;
    private String LocationName;
    private String Latitude;
    private String Longitude;
    private String Radius;

    public String getFingerPrintSettingsId() {
        return FingerPrintSettingsId;
    }

    public String getLocationName() {
        return LocationName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getRadius() {
        return Radius;
    }
}
