/*
 * Runs the launch screen: it blanks the saved display username, then checks connectivity. Offline,
 * a dialog that cannot be cancelled offers Settings or Cancel, and returning from Settings runs
 * the check again. Online, it reads the installed versionName, fetches the app's Play Store page
 * on a background task and compares the scraped version text with it. A mismatch shows the update
 * dialog; a match waits and then opens WelderioDashboard for a logged-in session or LoginActivity
 * otherwise, with the shared dialog field and the version strings carrying state between these
 * steps.
 */
package com.welderio.school.growinians;

import Utils.Navigation;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jsoup.Jsoup;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class SplashActivity extends Activity {
    /**
     * Delay in milliseconds that Spalsh gives to postDelayed before navigating.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    private String stateID = null;
    String newVersion = "";
    String currentVersion = "";

    String userType = null;

    /**
     * Single update dialog created in onCreate and reused; onPostExecute checks isShowing on it so
     * it is not opened twice.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slash);

        SharedPreferences.Editor ed = getSharedPreferences("loginterm", MODE_PRIVATE).edit();
        // Written on every launch; LoginActivity skips prefilling the name when it reads an empty
        // value.
        ed.putString("DISPLAYUSERNAME", "");
        ed.commit();


        dialog =   new Dialog(SplashActivity.this);
        checkConnection();
    }


    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and a network that is
        // still connecting counts as online.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public void checkConnection() {
        if (isOnline()) {
            try {

                // If the package lookup fails, currentVersion stays "", and that empty string is
                // what gets compared with the scraped text.
                currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                Log.e("current Version",currentVersion);

            } catch (PackageManager.NameNotFoundException e) {
                Log.e("excp in current version",""+e.toString());

            }

            // The page fetch runs on an AsyncTask, so the network call stays off the main thread;
            // onPostExecute continues on the main thread.
            new GooglePlayStoreAppVersionNameLoader().execute();


        } else {
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.dialogalertyesrno, null);

            TextView txtinput = alertLayout.findViewById(R.id.txtinput);
            TextView txtno = alertLayout.findViewById(R.id.txtno);
            TextView txtyes = alertLayout.findViewById(R.id.txtyes);
            LinearLayout lytbg = alertLayout.findViewById(R.id.laybg);

            View view1 = alertLayout.findViewById(R.id.view1);

            txtinput.setText("No Internet Available.\nPlease Check Your Internet Connection");

            // The user has to choose: Cancel finishes the activity, and Settings opens system
            // settings and dismisses the dialog.
            final Dialog mBottomSheetDialog = new Dialog(SplashActivity.this, R.style.MaterialDialogSheet);
            mBottomSheetDialog.setContentView(alertLayout);
            mBottomSheetDialog.setCancelable(false);
            mBottomSheetDialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
            mBottomSheetDialog.show();
            txtinput.setBackgroundResource(R.color.white);
            txtyes.setBackgroundResource(R.color.white);
            lytbg.setBackgroundResource(R.color.white);
            txtyes.setText("Settings");
            txtno.setText("Cancel");

            txtno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            txtyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onActivityResult reruns checkConnection for any result, building a new
                    // dialog if the device is still offline.
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                    mBottomSheetDialog.dismiss();


                }

            });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkConnection();
    }

    public void Spalsh() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // A logged-in session goes to WelderioDashboard whatever getUserType returns;
                // otherwise LoginActivity opens.
                if (AppController.getInstance().getSessionManager().isLoggedIn()) {
                    if(AppController.getInstance().getUserType().equals("SuperAdmin")){
                        Navigation.navigationActivity(SplashActivity.this, WelderioDashboard.class);
                    }
                    else{
                        Navigation.navigationActivity(SplashActivity.this, WelderioDashboard.class);
                    }
                } else {


                    Navigation.navigationActivity(SplashActivity.this, LoginActivity.class);
                }
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    private void ShowCustomDialog() {

        // requestWindowFeature must come before setContentView, which Android enforces by throwing
        // if the order is reversed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailogview);

        Button text_dialog = (Button) dialog.findViewById(R.id.text_dialog);
        Button btn_okay = (Button) dialog.findViewById(R.id.btn_dialog1);
        btn_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Continuing keeps the installed version and goes through the normal delayed
                // navigation.
                dialog.dismiss();
                Spalsh();
            }
        });

        Button btn_closed = (Button) dialog.findViewById(R.id.btn_dialog2);
        btn_closed.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)

            @Override
            public void onClick(View view) {
                dialog.cancel();
                try {
                    // Logout failures are only logged, so the store page still opens and
                    // finishAffinity still closes the task's activities.
                    AppController.getInstance().getSessionManager().logoutUser();


                } catch (Exception e) {
                    Log.e("exception", "" + e.toString());
                }

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.welderio.school.growinians")));
                finishAffinity();
            }
        });
        dialog.show();
    }

    private class GooglePlayStoreAppVersionNameLoader extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            try {

                // Any failure ends in the catch and yields "": a timeout after 30000 ms, a network
                // error, or no element matching the selector, where first returns null and ownText
                // throws.
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                        .first()
                        .ownText();
                return newVersion;
            }  catch (Exception e) {
                Log.e("Exception",""+e.toString());
                return "";
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            Log.e("new Version",onlineVersion);
            Log.e("currentVersion",currentVersion);
            // Plain string inequality, not an ordering: installed "1.3" against scraped "1.2" also
            // shows the dialog, and a failed fetch ("") shows it unless currentVersion is also "".
            if (!currentVersion.equals(onlineVersion)) {

                if (!dialog.isShowing()) {
                    ShowCustomDialog();
                }

            } else {

                Spalsh();
            }
        }



    }

}
