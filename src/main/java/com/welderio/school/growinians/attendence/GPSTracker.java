/*
 * Reads a position once, in the constructor, without requesting updates, so the values stay fixed
 * for the object's life. It uses the first provider, GPS before network, that is enabled and has a
 * last known location. When no position is found, latitude and longitude stay 0.0, and the flag
 * tells the two cases apart. The alert launches the system location settings from the context
 * given at construction.
 */
package com.welderio.school.growinians.attendence;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * The device's last known position, from GPS or else the network, read once when made.
 * getIsGPSTrackingEnabled() tells whether a position was had; showSettingsAlert() offers the
 * location settings when it was not.
 */
public class GPSTracker {

    private final Context context;
    /**
     * Stays false until a provider returns a location; a missing permission (SecurityException)
     * also leaves it false.
     */
    private boolean isGPSTrackingEnabled;
    public double latitude;
    public double longitude;

    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        this.context = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS is tried first, and the return after a hit keeps a network fix from overwriting
            // it.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = locationManager.isProviderEnabled(provider) ? locationManager.getLastKnownLocation(provider) : null;
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    isGPSTrackingEnabled = true;
                    return;
                }
            }
        } catch (SecurityException e) {
            isGPSTrackingEnabled = false;
        }
    }

    public boolean getIsGPSTrackingEnabled() {
        return isGPSTrackingEnabled;
    }

    public void showSettingsAlert() {
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("Location is not enabled. Do you want to go to the settings?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
