/*
 * A flat record of String fields; the four stop flags have getters and setters, while the rest
 * have getters only. Module data comes in three sets with an id, a name and a status each,
 * suffixed parent, admin and EMPID. A further MobileModulesId and IsChecked pair stands apart from
 * those sets. Every value is text, so flags must be compared as strings.
 */
package com.welderio.school.growinians.dashboard;

/**
 * The school's package and SMS state ("N" = running), its package name, and its mobile modules: enabled per school, and shown per role.
 */
public class GetStopPackagesAndSMS {

    /**
     * Compare with equals against "N": any other text, null included, does not match.
     */
    private String StopPackage;
    private String StopNotifications;
    private String ClientStopSMS;
    private String StopSMS;
    private String PackageName;
    private String MobileModulesId;
    private String IsChecked;
    private String Moduleidparent;
    private String Modulenameparent;
    private String Statusparent;
    /**
     * The admin set spells its id ModuleIDadmin, unlike Moduleidparent and MobileModulesIdEMPID,
     * so each set has to be read through its own getter names.
     */
    private String ModuleIDadmin;
    private String ModuleNameadmin;
    private String Statusadmin;
    private String MobileModulesIdEMPID;
    private String ModuleNameEMPID;
    private String StatusEMPID;

    public String getStopPackage() {
        return StopPackage;
    }

    public void setStopPackage(String StopPackage) {
        this.StopPackage = StopPackage;
    }

    public String getStopNotifications() {
        return StopNotifications;
    }

    public void setStopNotifications(String StopNotifications) {
        this.StopNotifications = StopNotifications;
    }

    public String getClientStopSMS() {
        return ClientStopSMS;
    }

    public void setClientStopSMS(String ClientStopSMS) {
        this.ClientStopSMS = ClientStopSMS;
    }

    public String getStopSMS() {
        return StopSMS;
    }

    public void setStopSMS(String StopSMS) {
        this.StopSMS = StopSMS;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getMobileModulesId() {
        return MobileModulesId;
    }

    public String getIsChecked() {
        return IsChecked;
    }

    public String getModuleidparent() {
        return Moduleidparent;
    }

    public String getModulenameparent() {
        return Modulenameparent;
    }

    public String getStatusparent() {
        return Statusparent;
    }

    public String getModuleIDadmin() {
        return ModuleIDadmin;
    }

    public String getModuleNameadmin() {
        return ModuleNameadmin;
    }

    public String getStatusadmin() {
        return Statusadmin;
    }

    public String getMobileModulesIdEMPID() {
        return MobileModulesIdEMPID;
    }

    public String getModuleNameEMPID() {
        return ModuleNameEMPID;
    }

    public String getStatusEMPID() {
        return StatusEMPID;
    }
}
