/*
 * Checks whether fine location permission is granted, and if it is not, asks for both fine and
 * coarse location.
 */
package Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The location permission; asked for (request code 101) when missing, and false is returned.
 */
public class PermissionLocation {

    public static boolean readPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request only starts here, and the answer comes later in the activity's permission
        // callback under code 101, so false means the permission is not yet granted.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        return false;
    }
}
