package com.welderio.school.growinians;

import Objects.LoginParentdata;
import Objects.MultipleStudentsObject;

import ServiceCalls.Global;
import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.PermissionLocation;
import Utils.SessionManager;
import Utils.Urls;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.welderio.school.growinians.dashboard.GetStopPackagesAndSMS;
import com.welderio.school.growinians.homework.BottomAdapter;
import com.welderio.school.growinians.superadmin.SuperAdminSchoolsobject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelderioDashboard extends AppCompatActivity implements ApiInterface {

    @BindView(R.id.layoutHeadTeacher)
    RelativeLayout layoutTeacher;
    @BindView(R.id.imgHeadTeacherPic)
    CircleImageView imgTeacher;
    @BindView(R.id.txtTeacherName)
    TextView txtTeacherName;
    @BindView(R.id.txtTeacherSection)
    TextView txtTeacherSection;
    @BindView(R.id.txtTeacherPhone)
    TextView txtTeacherPhone;
    @BindView(R.id.listDashboard)
    GridView listDashboard;
    @BindView(R.id.txtbranch)
    TextView txtbranch;
    @BindView(R.id.txtacademicyear)
    TextView txtacademicyear;

    String[] spinnerList;
    SessionManager sessionManager;
    ArrayList<MultipleStudentsObject> multipleStudentsList = new ArrayList<>();
    String value;
    String categeory;
    ArrayList<SuperAdminSchoolsobject> superAdminSchoolsobjectArrayList = new ArrayList<>();
    SharedPreferences preferences1;

    SharedPreferences preferencessmsreport;
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList1 = new ArrayList<>();

    private void submitLoginForm(String username, String password) {

        if (NetworkConncetion.CheckInternetConnection(this)) {
            // The request is made only while online, and "3" is passed through unchanged.
            Global.GetLoginData(this, username, password, "3");
        }

    }


    LocationManager locationManager;

    private void checkForLocationSettings() {
        // Location settings are checked only when the permission check passes.
        if (PermissionLocation.readPermission(WelderioDashboard.this)) {
            checkLocation();
        }
    }


    private boolean checkLocation() {
        if (!isLocationEnabled())
            showAlert();
        // The dialog does not block, so this returns the state at call time, not the state after
        // the user acts.
        return isLocationEnabled();
    }

    private void showAlert() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to " +
                        "use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    }
                });
        dialog.show();
    }


    private boolean isLocationEnabled() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or the network provider counts as location being on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    private void GetSMSReport() {

        preferencessmsreport = getSharedPreferences("getsmsreport", MODE_PRIVATE);
        // With no saved report the default "" fails to parse. The JSONException is caught and the
        // list stays unchanged.
        String result = preferencessmsreport.getString("getsmsreport", "");
        try {
            JSONObject jsonObject = new JSONObject(result);

            JSONArray jsonArray = jsonObject.getJSONArray("listAllSchools");
            // Entries are appended without clearing, so each call adds another full copy of the
            // saved report.
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    GetStopPackagesAndSMS getStopPackagesAndSMS = new GetStopPackagesAndSMS();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);


                    // getString throws if any of these four keys is missing. The catch then stops
                    // the loop, and the entries added before that point remain.
                    getStopPackagesAndSMS.setClientStopSMS(jsonObject1.getString("ClientStopSMS"));
                    getStopPackagesAndSMS.setStopNotifications(jsonObject1.getString("StopNotifications"));
                    getStopPackagesAndSMS.setStopSMS(jsonObject1.getString("StopSMS"));
                    getStopPackagesAndSMS.setStopPackage(jsonObject1.getString("StopPackage"));
                    getStopPackagesAndSMSArrayList1.add(getStopPackagesAndSMS);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBackPressed() {
        super.onBackPressed();
        // Closes every activity in this task, not just this one, so the back button leaves the
        // app.
        finishAffinity();
    }

    private void SuperadminbranchesData() {
        preferences1 = getSharedPreferences("SuperAdminBranches", 0);
        // An empty or unparsable value is caught below. The list stays cleared and spinnerList
        // keeps its previous contents.
        String result = preferences1.getString("Data", "");
        superAdminSchoolsobjectArrayList.clear();

        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jsonObject1 = jsonObject.getJSONObject("Response");
            JSONArray jsonArray = jsonObject1.getJSONArray("SuperAdminSchools");

            // Puts an "All" entry at the top of the branch list
            for (int r = 0; r < jsonArray.length(); r++) {
                SuperAdminSchoolsobject superAdminSchoolsobject = new SuperAdminSchoolsobject();
                JSONObject jsonObject2 = jsonArray.getJSONObject(r);

                // The "All" entry is created once, on the last iteration, and placed at index 0.
                // An empty array therefore produces no "All" entry.
                if (r == jsonArray.length() - 1) {
                    // "9999" is the value stored for "All". Branch selection checks the displayed
                    // text "All" rather than this value.
                    superAdminSchoolsobject.setValue("9999");
                    superAdminSchoolsobject.setCategory("All");
                    superAdminSchoolsobjectArrayList.add(0, superAdminSchoolsobject);
                }
            }

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    SuperAdminSchoolsobject superAdminSchoolsobject = new SuperAdminSchoolsobject();
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    superAdminSchoolsobject.setCategory(jsonObject2.getString("category"));
                    superAdminSchoolsobject.setValue(jsonObject2.getString("value"));
                    superAdminSchoolsobjectArrayList.add(superAdminSchoolsobject);
                }
            }

            // spinnerList is rebuilt from the object list in the same order, so a list position
            // maps to the same entry in both.
            spinnerList = new String[superAdminSchoolsobjectArrayList.size()];
            for (int k = 0; k < superAdminSchoolsobjectArrayList.size(); k++) {
                spinnerList[k] = superAdminSchoolsobjectArrayList.get(k).getCategory();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //************************    CHOOSE ACADEMIC YEAR DIALOG *********************************

    String[] spinneryears;
    String[] spinneryearsid;
    String Academicyearid, Academicyear;
    String ACADEMICYEARlogin;

    private void Chooseacademicyear() {

        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);

        LinearLayout lay1 = (LinearLayout) view.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.profile));

        ImageView imgOk = (ImageView) view.findViewById(R.id.txtBottomOK);
        ImageView imgCancel = (ImageView) view.findViewById(R.id.txtBottomCancel);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtBottomTitle);
        txtTitle.setText("Select Academic year");
        ListView listData = (ListView) view.findViewById(R.id.listDialog);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        // Not cancelable, so the dialog closes only through OK, Cancel or an item pick.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        // The adapter shows the year labels, while the ids are kept in spinneryearsid.
        BottomAdapter adapter = new BottomAdapter(WelderioDashboard.this, R.layout.item_bottom, spinneryears);
        listData.setAdapter(adapter);
        listData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // spinneryearsid and spinneryears are read by the same position, so they must be
                // parallel arrays of equal length.
                Academicyearid = spinneryearsid[position];
                Academicyear = spinneryears[position];
                txtacademicyear.setText(Academicyear);
                Log.e("onclicvyear", Academicyearid + "----" + Academicyear);


                ChangeDatabsename();

                mBottomSheetDialog.dismiss();

            }
        });
    }

    private void ChangeDatabsename() {
        String DBName = null, strAcademicyear = null, strcurrentacademicyear = null;
        // ACADEMICYEARlogin must be set before a year is picked, because equals is called on it.
        // When the current login year is picked again, no year suffix is added to the database
        // name.
        if (ACADEMICYEARlogin.equals(Academicyear)) {
            Log.e("CurrentAcdemicyear", "" + ACADEMICYEARlogin);

            if (AppController.getInstance().getStateId().contains("_2")) {
                String sh = AppController.getInstance().getStateId();
                // Splits on the literal "_2" and keeps only the first piece as the database name.
                // For example, "abc_2x_2y" gives ["abc", "x", "y"]. The id must contain "_2" at
                // least twice, otherwise reading techItem[2] throws
                // ArrayIndexOutOfBoundsException.
                String[] techItem = sh.split("_2");
                String stateName = techItem[0];
                String database = techItem[1];
                String dbName = techItem[2];
                Log.e("db", "" + stateName);
                DBName = stateName;
                strAcademicyear = Academicyearid;
                strcurrentacademicyear = Academicyear;
            } else {
                // On this path, all three values come back from AppController unchanged, so only
                // the current year restores the stored academic year ids.
                DBName = AppController.getInstance().getStateId();
                strAcademicyear = AppController.getInstance().getAcadmicYear();
                strcurrentacademicyear = AppController.getInstance().getCurrentAcadmicYear();
                Log.e("DBNameyear", "" + DBName);
            }

            Log.e("DBNameCurrent", "" + DBName);
        } else {
            // Academicyear must contain a "-", otherwise splitStr[1] throws. Only the first two
            // pieces are used.
            String[] splitStr = Academicyear.split("-");
            String fromyear = splitStr[0];
            String toyear = splitStr[1];

            if (AppController.getInstance().getStateId().contains("_2")) {
                String sh = AppController.getInstance().getStateId();
                String[] techItem = sh.split("_2");
                String stateName = techItem[0];
                String database = techItem[1];
                String dbName = techItem[2];
                // For a state id "abc_2x_2y" and a year "A-B", this builds "abc_A_B". The year
                // suffix is added only when the chosen year differs from the login year.
                DBName = stateName + "_" + fromyear + "_" + toyear;
                Log.e("db", "" + DBName);

            } else {
                // For a state id "abc" and a year "A-B", this builds "abc_A_B".
                DBName = AppController.getInstance().getStateId() + "_" + fromyear + "_" + toyear;
                Log.e("DBNameyear", "" + DBName);
            }
            strAcademicyear = Academicyearid;
            strcurrentacademicyear = Academicyear;
        }
        // The session must be written before the dashboard restarts, so the new instance reads the
        // new database name and year.
        sessionManager.savestatied(DBName);
        sessionManager.saveAcadamicYear(strAcademicyear);
        sessionManager.saveCurrentAcadamicYear(strcurrentacademicyear);

        // This starts a fresh dashboard on top of the current one. onBackPressed closes the whole
        // task, so these stacked copies do not pile up on back navigation.
        startActivity(new Intent(this, WelderioDashboard.class));

    }


    String userType = null;
    private void chooseBranchDialog() {
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);

        LinearLayout lay1 = (LinearLayout) view.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.timetable));

        ImageView imgOk = (ImageView) view.findViewById(R.id.txtBottomOK);
        ImageView imgCancel = (ImageView) view.findViewById(R.id.txtBottomCancel);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtBottomTitle);
        txtTitle.setText("Select Branch");
        ListView listData = (ListView) view.findViewById(R.id.listDialog);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        BottomAdapter adapter = new BottomAdapter(WelderioDashboard.this, R.layout.item_bottom, spinnerList);
        listData.setAdapter(adapter);
        listData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                txtbranch.setText(spinnerList[position]);
                // The loop does not stop at the first match, so when categories repeat, the last
                // matching entry sets value and categeory.
                for (int k = 0; k < superAdminSchoolsobjectArrayList.size(); k++) {
                    if (spinnerList[position].equals(superAdminSchoolsobjectArrayList.get(k).getCategory())) {
                        value = superAdminSchoolsobjectArrayList.get(k).getValue();
                        categeory = superAdminSchoolsobjectArrayList.get(k).getCategory();

                    }

                }

                // A null or empty userType skips both network calls. Only the label and the
                // selected value change.
                if (!TextUtils.isEmpty(userType) && userType.contentEquals("SuperAdmin")) {
                    if (txtbranch.getText().toString().equals("All")) {
                        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                            Global.getSuperAdminData(WelderioDashboard.this);

                        }
                    } else {
                        if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                            // value is the one found by the category match above. If nothing
                            // matched, it keeps whatever was selected before.
                            Global.GetSuperAdminreportsBasedSchool(WelderioDashboard.this, value);
                        }

                    }
                }


                mBottomSheetDialog.dismiss();
            }
        });
    }


    public void updateParentData(int pos) {

        List<LoginParentdata> loginParentdataList = new ArrayList<>();

        LoginParentdata loginData = new LoginParentdata();

        loginData.setParentID(multipleStudentsList.get(pos).getParentID());
        loginData.setFatherFirstname(multipleStudentsList.get(pos).getFatherFirstname());
        // The father's last name is filled from the student's last name.
        loginData.setFatherLastname(multipleStudentsList.get(pos).getLastName());
        loginData.setMotherFirstname(multipleStudentsList.get(pos).getMotherFirstname());
        loginData.setMotherLastname(multipleStudentsList.get(pos).getMotherLastname());
        loginData.setStudentID(multipleStudentsList.get(pos).getStudentID());
        loginData.setSUIDAI(multipleStudentsList.get(pos).getSUIDAI());
        loginData.setPUIDAI(multipleStudentsList.get(pos).getPUIDAI());
        loginData.setStudentFirstName(multipleStudentsList.get(pos).getFirstName());
        loginData.setStudentLastName(multipleStudentsList.get(pos).getLastName());
        loginData.setSchoolShortName(multipleStudentsList.get(pos).getSchoolShortName());
        loginData.setSchoolID(multipleStudentsList.get(pos).getSchoolID());
        loginData.setSectionID(multipleStudentsList.get(pos).getSectionid());
        loginData.setSectionName(multipleStudentsList.get(pos).getSectionName());
        loginData.setClassID(multipleStudentsList.get(pos).getClassID());

        String oldstr = multipleStudentsList.get(pos).getPhoto();
        // Photo paths may start with "../../"; that prefix is replaced by "/" before storing.
        String newStr = oldstr.replace("../../", "/");
        loginData.setPhoto(newStr);
        loginParentdataList.add(loginData);
        // The session is built from a single-entry list holding the student at pos. pos must be a
        // valid index into multipleStudentsList.
        AppController.getInstance().getSessionManager().createParentSession(loginParentdataList);

    }

    int columnWidth;

    private void InitilizeGridLayout() {
        Resources r = getResources();
        float padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8,
                r.getDisplayMetrics());

        // three columns with padding on both sides and between them
        columnWidth = (int) ((Global.getScreenWidth(this) - ((3 + 1) * padding)) / 3);

        listDashboard.setNumColumns(3);
        listDashboard.setColumnWidth(columnWidth);
        // NO_STRETCH keeps each column at the computed width, so the spacing matches the width
        // calculation.
        listDashboard.setStretchMode(GridView.NO_STRETCH);
        listDashboard.setPadding((int) padding, (int) padding, (int) padding,
                (int) padding);
        listDashboard.setHorizontalSpacing((int) padding);
        listDashboard.setVerticalSpacing((int) padding);
    }

    public void showTeachHeader() {
        layoutTeacher.setVisibility(View.VISIBLE);
        txtTeacherName.setText(AppController.getInstance().getUserName().trim());


        // A null userType throws inside this block. The exception is logged and the section text
        // is left as it was.
        try {
            // A teacher shows whichever subjects are non-empty, tagged "(Class Teacher)". With no
            // subjects, the label is just "Teacher".
            if (userType.equals("Teacher")) {
                if ((AppController.getInstance().getfirstsubject().isEmpty()) && (AppController.getInstance().getsecondsubject().isEmpty())) {
                    txtTeacherSection.setText("Teacher");
                } else if (!(AppController.getInstance().getfirstsubject().isEmpty()) && !(AppController.getInstance().getsecondsubject().isEmpty())) {
                    txtTeacherSection.setText(AppController.getInstance().getfirstsubject() + " , " + AppController.getInstance().getsecondsubject() + " (Class Teacher)");
                } else if (!(AppController.getInstance().getfirstsubject().isEmpty()) && (AppController.getInstance().getsecondsubject().isEmpty())) {
                    txtTeacherSection.setText(AppController.getInstance().getfirstsubject() + "(Class Teacher)");
                } else if ((AppController.getInstance().getfirstsubject().isEmpty()) && !(AppController.getInstance().getsecondsubject().isEmpty())) {
                    txtTeacherSection.setText(AppController.getInstance().getsecondsubject() + "(Class Teacher)");
                }
            } else {
                // Non-teacher users show their admin role name instead.
                txtTeacherSection.setText(AppController.getInstance().getadminrollName());
            }

        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }


        txtTeacherPhone.setText(AppController.getInstance().getPhone());
        String imagTag = "";
        // A "../../" prefix takes priority. Only paths without it get "~/" turned into "/".
        if (AppController.getInstance().getPhoto().contains("../../")) {
            imagTag = AppController.getInstance().getPhoto().replace("../../", "/");
        } else {
            imagTag = AppController.getInstance().getPhoto().replace("~/", "/");
        }
        imagTag.replaceAll(" ", "%20");
        Log.e("yppimage", "" + imagTag);
        // An empty photo path loads the local placeholder instead of requesting the bare image
        // base URL.
        if (!imagTag.equals("")) {
            Picasso.get().load(Urls.ImageUrl + imagTag)
                    .placeholder(R.drawable.profile_image).error(R.drawable.profile_image).into(imgTeacher);
        } else {
            imgTeacher.setImageResource(R.drawable.profile_image);
        }
    }
}
