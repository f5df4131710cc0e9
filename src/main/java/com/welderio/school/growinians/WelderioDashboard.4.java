package com.welderio.school.growinians;

import ServiceCalls.Global;
import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.Urls;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.welderio.school.growinians.dashboard.GetStopPackagesAndSMS;
import com.welderio.school.growinians.library.DBHelperLibrary;
import com.welderio.school.growinians.permissionslip.DbHelper_permission;
import com.welderio.school.growinians.qrreader.DbHelper;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Home screen for every role. On each resume it refreshes the header photo and name and starts the
 * role's data requests, and it owns the logout flow that clears local tables.
 */
public class WelderioDashboard extends AppCompatActivity implements
        ApiInterface {


    private SQLiteDatabase dataBase,dataBase1;

    String userType = null;
    private SQLiteDatabase dataBaselibrarywishlist;


    private DbHelper mHelper2;



    private DbHelper_permission mHelper3;


    private DBHelperLibrary mHelperLibrary;


    TooltipWindow tipWindow;
    String value;


    @BindView(R.id.imgHeadTeacherPic)
    CircleImageView imgTeacher;

    @BindView(R.id.imgStudnent)
    CircleImageView studentImage;

    @BindView(R.id.txtTeacherName)
    TextView txtTeacherName;

    @BindView(R.id.txtbranch)
    TextView txtbranch;

    @Override
    protected void onResume() {
        super.onResume();
        String pathProfile = "";
        txtTeacherName.setText(AppController.getInstance().getUserName().trim());
        // Stored photo paths are relative. Both prefixes are cut down to one leading slash so the
        // result can be appended to Urls.ImageUrl, e.g. "../../Photos/a.jpg" and "~/Photos/a.jpg"
        // both become "/Photos/a.jpg".
        if (AppController.getInstance().getPhoto().contains("../../")) {
            pathProfile = AppController.getInstance().getPhoto().replace("../../", "/");
        } else {
            pathProfile = AppController.getInstance().getPhoto().replace("~/", "/");
        }

        // Spaces are percent-encoded so a name like "/Photos/my pic.jpg" becomes a loadable URL,
        // "/Photos/my%20pic.jpg". Other unsafe characters are left as they are.
        pathProfile = pathProfile.replaceAll(" ", "%20");


        if (!TextUtils.isEmpty(userType) && userType.equals("Parent")) {

            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                Global.gettingStudentsList(this);
            }
        }
        if (!TextUtils.isEmpty(userType) && userType.equals("Teacher") || userType.equals("Admin")) {

            // An empty path means there is no stored photo, so the default drawable is shown
            // without a network request.
            if (!pathProfile.equals("")) {
                Picasso.get()
                        .load(Urls.ImageUrl + pathProfile)
                        .placeholder(R.drawable.profile_image).error(R.drawable.profile_image)
                        .into(imgTeacher);
            } else {
                imgTeacher.setImageResource(R.drawable.profile_image);

            }
        } else if (!TextUtils.isEmpty(userType) && userType.equals("Parent")) {
            Log.e("img path onResume", "" + pathProfile);
            if (!pathProfile.equals("")) {
                // NO_CACHE makes Picasso skip its memory cache, so the student photo is fetched
                // again on every resume instead of reusing an earlier bitmap.
                Picasso.get()
                        .load(Urls.ImageUrl + pathProfile).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.drawable.profile_image).error(R.drawable.profile_image)
                        .into(studentImage);
            } else {
                studentImage.setImageResource(R.drawable.profile_image);

            }


        }

        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
            // The branch label decides the request. "All" loads the combined SuperAdmin data, and
            // any other branch loads reports for the school identified by value.
            if (txtbranch.getText().toString().equals("All")) {
                if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                    Global.getSuperAdminData(this);
                }


            } else {
                if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                    Global.GetSuperAdminreportsBasedSchool(WelderioDashboard.this, value);
                }
            }
        }
        if ((!TextUtils.isEmpty(userType) && userType.contentEquals("Admin"))||userType.contentEquals("Teacher")) {
            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                Global.getGetStopPackagesAndSMS(this);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cache cleanup must not stop teardown, so its errors are ignored and the tooltip is still
        // dismissed.
        try {
            deleteCache(WelderioDashboard.this);
        } catch (Exception e) {
        }

        if (tipWindow != null && tipWindow.isTooltipShown())
            tipWindow.dismissTooltip();
    }

    /**
     * Empties the app cache directory on a best-effort basis. Any exception is swallowed.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. It stops at the
     * first child that cannot be removed and returns false, leaving the rest in place. A null or
     * missing path returns false.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public void ToastNotify(final String notificationMessage) {
        // Posting to the UI thread lets this be called from network callbacks on background
        // threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WelderioDashboard.this, notificationMessage, Toast.LENGTH_LONG).show();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_logout) {
            Logoutuser();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void Logoutuser() {
        View view1;

        view1 = getLayoutInflater().inflate(R.layout.dialogalertyesrno, null);


        TextView txtinput = (TextView) view1.findViewById(R.id.txtinput);


        final TextView txtno = (TextView) view1.findViewById(R.id.txtno);
        TextView txtyes = (TextView) view1.findViewById(R.id.txtyes);


        txtinput.setText("Are you sure you want to Logout");
        final Dialog mBottomSheetDialog = new Dialog(WelderioDashboard.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view1);
        // The dialog can only be closed by its buttons, not by back or an outside tap.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.show();
        txtno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        txtyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout finishes this activity, and the dialog is dismissed right after so it is
                // not left attached to a finishing window.
                Logout();
                mBottomSheetDialog.dismiss();


            }
        });

    }

    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList2 = new ArrayList<>();

    /**
     * Reads element 0 of getStopPackagesAndSMSArrayList2, so the list must hold at least one entry
     * before this is called.
     */
    private void Dialogpackage() {
        View view1;

        view1 = getLayoutInflater().inflate(R.layout.dialog_package, null);


        TextView txtheader = (TextView) view1.findViewById(R.id.txtheader);
        TextView txtdescription = (TextView) view1.findViewById(R.id.txtdescription);


        final TextView txtok = (TextView) view1.findViewById(R.id.txtok);
        View dividecolor = (View) view1.findViewById(R.id.dividecolor);
        TextView txtcall = (TextView) view1.findViewById(R.id.txtcall);

        final Dialog mBottomSheetDialog = new Dialog(WelderioDashboard.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view1);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.show();

        // Admin roles get the extra call button and divider. Other roles are only told to contact
        // their school admin.
        if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin") || userType.contentEquals("Admin")) {
            dividecolor.setVisibility(View.VISIBLE);
            txtcall.setVisibility(View.VISIBLE);
            txtheader.setText("Upgrade to Platinum *");
            txtdescription.setText("Your are in  " + getStopPackagesAndSMSArrayList2.get(0).getPackageName() + " package. " + "Please call our cusotmer care 000-00000000 for upgrade to Platinum and get full access.");

            txtok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            txtcall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // NEW_TASK lets the dial intent start from the view's context, which may not
                    // be this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("tel:000-00000000"));
                    v.getContext().startActivity(intent);
                    mBottomSheetDialog.dismiss();
                }
            });
        } else {
            txtheader.setText("Upgrade to Platinum *");
            txtdescription.setText("Your are in  " + getStopPackagesAndSMSArrayList2.get(0).getPackageName() + " package. " + "Please call your school Admin for upgrade to Platinum and get full access.");
            txtok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
        }


    }


    /**
     * Clears the QR, student, permission-slip and library wishlist tables, then ends the session
     * and returns to login. Any database failure is only printed, and the session is still logged
     * out.
     */
    private void Logout() {
        try {

            dataBase = mHelper2.getWritableDatabase();
            dataBase.delete("tbl_qrcodes_data", null, null);
            dataBase.delete("Studentminidata", null, null);
            // Each helper and its database are closed after use, so the next login reopens them
            // fresh.
            mHelper2.close();
            dataBase.close();

            dataBase1= mHelper3.getWritableDatabase();
            dataBase1.delete("tbl_qrcodespermissionslip_data", null, null);
            mHelper3.close();
            dataBase1.close();
            dataBaselibrarywishlist = mHelperLibrary.getWritableDatabase();
            dataBaselibrarywishlist.delete("TableBookids", null, null);
            mHelperLibrary.close();
            dataBaselibrarywishlist.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppController.getInstance().getSessionManager().logoutUser();
        final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        SharedPreferences prefs = getSharedPreferences("loginterm", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The last role is saved for the login screen. A null userType is stored as the text
        // "null".
        editor.putString("loginAs", "" + userType);
        // commit writes synchronously, so the value is saved before LoginActivity starts and reads
        // it.
        editor.commit();
        startActivity(intent);
        // finish removes the dashboard from the back stack, so back from login does not return to
        // it.
        finish();

    }

}
