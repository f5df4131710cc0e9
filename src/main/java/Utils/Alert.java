/*
 * Shows toast messages on the given context: two methods use the short duration and one uses the
 * long duration.
 */
package Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts.
 */
public class Alert {

    public static void shortMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Behaves exactly like shortMessage and shows a short toast.
     */
    public static void shortMessage1(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void longMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
