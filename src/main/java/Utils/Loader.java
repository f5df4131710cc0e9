/*
 * Shows one shared, non-cancelable progress dialog, built from the progressdialog layout on a
 * transparent background, and clears it again. The static field holds that one dialog for the
 * whole process. Each show overload does nothing while the field is non-null, so a second show
 * before a hide leaves the first dialog up and ignores the new screen. Callers pair each show with
 * hideDialog, which resets the field so the next show builds afresh.
 */
package Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welderio.school.growinians.R;

public class Loader{
    /**
     * Shared by all show overloads; null means no dialog is held, which is the state each of them
     * checks before building one.
     */
    public static MaterialDialog dialog;

    @SuppressLint("ResourceAsColor")
    public static void showDialog(Activity activity) {
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(activity).customView(R.layout.progressdialog, true)
                    .backgroundColor(android.R.color.transparent)
                    .show();
            // Set after show(), so the back button and taps outside cannot dismiss it and closing
            // is left to hideDialog.
            dialog.setCancelable(false);
        }
    }

    @SuppressLint("ResourceAsColor")
    public static void showDialog(Context context) {
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(context).customView(R.layout.progressdialog, true)
                    .backgroundColor(android.R.color.transparent)
                    .show();
            dialog.setCancelable(false);
        }
    }
    @SuppressLint("ResourceAsColor")
    public static void showDialog(Fragment fragment) {
        if (dialog == null) {
            // Builds from the fragment's context, so the fragment should still be attached to its
            // activity when this is called.
            dialog = new MaterialDialog.Builder(fragment.getContext()).customView(R.layout.progressdialog, true)
                    .backgroundColor(android.R.color.transparent)
                    .show();
            dialog.setCancelable(false);
        }
    }
    @SuppressLint("ResourceAsColor")
    public static void showDialogwhitMessage(Activity activity, String message) {
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(activity).customView(R.layout.progressdialog, true)
                    .backgroundColor(android.R.color.transparent)
                    .show();
            dialog.setCancelable(false);
        }
    }
    /**
     * Dismisses the dialog if it is showing, and always clears it, so that the next show makes a
     * new one even when the screen that held this one is gone.
     */
    public static void hideDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Dismissing a dialog whose window is already gone can throw; the error is only logged
            // so the field is still cleared below.
            Log.e("Loaderexception",""+e.toString());
        } finally {
            dialog = null;
        }
    }
}
