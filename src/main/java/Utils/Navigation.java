package Utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen changes: navigationActivity replaces the current screen, navigationDefault opens the
 * target on top of it.
 */
public class Navigation {

    public static void navigationActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }

    public static void navigationDefault(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }
}
