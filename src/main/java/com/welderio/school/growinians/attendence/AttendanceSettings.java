/*
 * Lets an admin set up to five attendance locations, each with a name, GPS coordinates and a
 * radius, load the saved ones from the server, and post back the rows that changed. onCreate fills
 * the header, starts the fetch of saved settings and wires the listeners. requestCompleted puts
 * the loaded rows on screen and takes a first snapshot of every row. The count picker
 * (chooselocation, then layoutvisible) shows or hides rows, and each GPS icon fills its row from
 * GPSTrackerEnable. The submit button validates the visible rows, takes a second snapshot, marks
 * each row whose snapshots differ, and Submitsettings posts only those rows before moving on to
 * TeacherLocationCheck.
 */
package com.welderio.school.growinians.attendence;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.Loader;
import Utils.NetworkConncetion;
import Utils.Urls;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.homework.BottomAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiInterface so results can be handed back to this activity: requestCompleted handles
 * the one tagged AttendanceSettings, and requestError does nothing, which leaves the rows as they
 * were.
 */
public class AttendanceSettings extends AppCompatActivity implements ApiInterface {
    /**
     * Rows last delivered to requestCompleted. Only positions 0 to 4 are ever read, so any further
     * entries are ignored.
     */
    ArrayList<TeacherFinferprintObject> arrayList = new ArrayList<>();
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.txtlocations)
    EditText txtlocations;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;
    @BindView(R.id.viewheader)
    View viewheader;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    /**
     * Rows are numbered 1 to 5. Row n is built from locationnameN, latitudeN, longitudeN and
     * radiusN inside layN, and its GPS icon is imgpsN. Every check, clear and upload below follows
     * this numbering.
     */
    @BindView(R.id.locationname1)
    EditText locationname1;
    @BindView(R.id.locationname2)
    EditText locationname2;
    @BindView(R.id.locationname3)
    EditText locationname3;
    @BindView(R.id.locationname4)
    EditText locationname4;
    @BindView(R.id.locationname5)
    EditText locationname5;
    /**
     * Coordinates sit in TextViews rather than EditTexts, so they are filled only from a GPS fix
     * or from the server, never typed in.
     */
    @BindView(R.id.latitude1)
    TextView latitude1;
    @BindView(R.id.longitude1)
    TextView longitude1;
    @BindView(R.id.radius1)
    EditText radius1;
    @BindView(R.id.imgps1)
    ImageView imgps1;
    @BindView(R.id.imgps2)
    ImageView imgps2;
    @BindView(R.id.imgps3)
    ImageView imgps3;
    @BindView(R.id.imgps4)
    ImageView imgps4;
    @BindView(R.id.imgps5)
    ImageView imgps5;
    @BindView(R.id.latitude2)
    TextView latitude2;
    @BindView(R.id.longitude2)
    TextView longitude2;
    @BindView(R.id.radius2)
    EditText radius2;
    @BindView(R.id.latitude3)
    TextView latitude3;
    @BindView(R.id.longitude3)
    TextView longitude3;
    @BindView(R.id.radius3)
    EditText radius3;
    @BindView(R.id.latitude4)
    TextView latitude4;
    @BindView(R.id.longitude4)
    TextView longitude4;
    @BindView(R.id.radius4)
    EditText radius4;
    @BindView(R.id.latitude5)
    TextView latitude5;
    @BindView(R.id.longitude5)
    TextView longitude5;
    @BindView(R.id.radius5)
    EditText radius5;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay3)
    LinearLayout lay3;
    @BindView(R.id.lay4)
    LinearLayout lay4;
    @BindView(R.id.lay5)
    LinearLayout lay5;
    @BindView(R.id.laylocations)
    LinearLayout laylocations;
    @BindView(R.id.btnsubmit)
    Button btnsubmit;
    /**
     * Count text captured when the picker is opened, before any choice replaces it.
     */
    String preview;
    /**
     * Last coordinates from GPSTrackerEnable, shared by all five GPS icons. They stay null until a
     * fix succeeds, and they keep the previous fix when tracking is off.
     */
    String stringLatitude;
    String stringLongitude;
    int minradius = 10;
    String stateID = "";
    String schoolID = "";
    /**
     * Server ids for rows 1 to 5. Each stays "" until requestCompleted loads a row with an id, and
     * Submitsettings sends "0" for a row that still has "".
     */
    String FingerPrintSettingsId1 = "";
    String FingerPrintSettingsId2 = "";
    String FingerPrintSettingsId3 = "";
    String FingerPrintSettingsId4 = "";
    String FingerPrintSettingsId5 = "";
    String[] spinnerlocations;
    String[] spinnerList;
    private String long1;
    private String userType;
    /**
     * Paired snapshots of rows 1 to 5: comp1/3/5/7/9 are taken after loading, comp2/4/6/8/10 at
     * submit. Each is name+lat+long+radius joined with no separator. Example: a loaded row "Gate",
     * "12.9", "77.5", "50" gives "Gate12.977.550". Editing the radius to 60 gives
     * "Gate12.977.560", so the pair differs and the row is marked.
     */
    private String comp1 = "";
    private String comp2 = "";
    private String comp3 = "";
    private String comp4 = "";
    private String comp5 = "";
    private String comp6 = "";
    private String comp7 = "";
    private String comp8 = "";
    private String comp9 = "";
    private String comp10 = "";


    /**
     * Scratch copies of the twenty row fields, refilled by comparefileds and read right away by
     * the two snapshot methods.
     */
    private String location1;
    private String location2;
    private String location3;
    private String location4;
    private String location5;
    private String lat1;
    private String lat2;
    private String lat3;
    private String lat4;
    private String lat5;
    private String long2;
    private String long3;
    private String long4;
    private String long5;
    private String rad1;
    private String rad2;
    private String rad3;
    private String rad4;
    private String rad5;
    /**
     * Row-upload flags, set true by the submit click when a snapshot pair differs. Nothing shown
     * sets them back to false, so a row marked once stays marked for later submits in this
     * activity.
     */
    boolean submit1 = false;
    boolean submit2 = false;
    boolean submit3 = false;
    boolean submit4 = false;
    boolean submit5 = false;

    /**
     * RequiresApi covers setShowSoftInputOnFocus below, which exists only from Lollipop on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_settings);
        // Binding must come after setContentView and before any @BindView field is used, or those
        // fields stay null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The count choices for the picker. Selectlocations opens the picker only when this array
        // has entries.
        spinnerlocations = this.getResources().getStringArray(R.array.nooflocations);
        Log.e("length of loc", "" + spinnerlocations.length);
        schoolID = AppController.getInstance().getSchoolID();
        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(this.getResources().getString(R.string.teacherattendence));
        txtName.setText(AppController.getInstance().getUserName());
        txtType.setTextColor(this.getResources().getColor(R.color.biometric));
        imgLogo.setBackgroundResource(R.drawable.biometric);
        imgLogoOuterRing.setBorderColor(this.getResources().getColor(R.color.biometric));
        viewheader.setBackgroundResource(R.color.biometric);
        // setStatusBarColor takes effect only when the window draws system bar backgrounds and the
        // translucent status flag is cleared, which is why both flags change first.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.biometric));
        // Builds the header label from the user type. A teacher's label depends on which of the
        // two subjects is non-empty. Any exception here is logged and setup carries on.
        try {
            if (AppController.getInstance().getUserType().equals("Parent")) {
                txtClass.setText(AppController.getInstance().getSectionName());
            } else if (AppController.getInstance().getUserType().equals("Teacher")) {
                if (AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText("Teacher");
                } else if (!AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(AppController.getInstance().getfirstsubject() + " , " + AppController.getInstance().getsecondsubject() + " (Class Teacher)");
                } else if (!AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(AppController.getInstance().getfirstsubject() + "(Class Teacher)");
                } else if (AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(AppController.getInstance().getsecondsubject() + "(Class Teacher)");
                }
            } else {
                txtClass.setText(AppController.getInstance().getadminrollName());
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
        imgPic.setVisibility(View.GONE);
        // The saved settings are fetched only when a connection is present. Without one the rows
        // stay empty, the loaded snapshots stay "", and every filled row counts as changed at
        // submit.
        if (NetworkConncetion.CheckInternetConnection(AttendanceSettings.this)) {
            Global.getTeacherAttendanceSettings(AttendanceSettings.this);
        }
        // Stops the keyboard from opening on the count field, so tapping it only opens the picker.
        txtlocations.setShowSoftInputOnFocus(false);
        // Both the surrounding row and the count field open the same picker.
        laylocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Selectlocations();
            }
        });


        txtlocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Selectlocations();
            }
        });


        // The GPS icon needs a location name first. It then asks GPSTrackerEnable for a fix and
        // copies the shared coordinates into row 1, and rows 2 to 5 do the same. If tracking is
        // off, the previous fix is copied, or nothing on the first try, since a null text shows as
        // empty.
        imgps1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(locationname1.getText().toString())) {
                    Alert.shortMessage(AttendanceSettings.this, "Please Enter Location Name");
                } else {
                    GPSTrackerEnable();

                    latitude1.setText(stringLatitude);
                    longitude1.setText(stringLongitude);
                }
            }
        });
        imgps2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (TextUtils.isEmpty(locationname2.getText().toString())) {
                    Alert.shortMessage(AttendanceSettings.this, "Please Enter Location Name");
                } else {
                    GPSTrackerEnable();
                    latitude2.setText(stringLatitude);
                    longitude2.setText(stringLongitude);
                }
            }
        });
        imgps3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(locationname3.getText().toString())) {
                    Alert.shortMessage(AttendanceSettings.this, "Please Enter Location Name");
                } else {
                    GPSTrackerEnable();
                    latitude3.setText(stringLatitude);
                    longitude3.setText(stringLongitude);
                }
            }
        });
        imgps4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(locationname4.getText().toString())) {
                    Alert.shortMessage(AttendanceSettings.this, "Please Enter Location Name");
                } else {
                    GPSTrackerEnable();
                    latitude4.setText(stringLatitude);
                    longitude4.setText(stringLongitude);
                }
            }
        });
        imgps5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(locationname5.getText().toString())) {
                    Alert.shortMessage(AttendanceSettings.this, "Please Enter Location Name");
                } else {
                    GPSTrackerEnable();
                    latitude5.setText(stringLatitude);
                    longitude5.setText(stringLongitude);
                }
            }
        });
        // Exceptions thrown while setting up the listener are logged, not rethrown. Exceptions
        // raised later inside onClick are not caught by this try.
        try {
            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The submit snapshot is taken before validation, so each click overwrites
                    // comp2 to comp10 even when a check below then returns early.
                    Comppareeditfields();
                    // Checks rows 1 to N in order for the chosen count N. The first empty name,
                    // latitude or radius shows its message and ends the click, so nothing is sent.
                    // For example, with "3" and an empty radius 2, only "Please write Radius 2"
                    // appears. Longitude is not checked.
                    if (txtlocations.getText().toString().equals("1")) {
                        if (TextUtils.isEmpty(locationname1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 1");
                            return;
                        } else if (TextUtils.isEmpty(latitude1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 1");
                            return;
                        } else if (TextUtils.isEmpty(radius1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 1");
                            return;
                        }
                    } else if (txtlocations.getText().toString().equals("2")) {
                        if (TextUtils.isEmpty(locationname1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 1");
                            return;
                        } else if (TextUtils.isEmpty(latitude1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 1");
                            return;
                        } else if (TextUtils.isEmpty(radius1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 1");
                            return;
                        } else if (TextUtils.isEmpty(locationname2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 2");
                            return;
                        } else if (TextUtils.isEmpty(latitude2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 2");
                            return;
                        } else if (TextUtils.isEmpty(radius2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 2");
                            return;
                        }
                    } else if (txtlocations.getText().toString().equals("3")) {
                        if (TextUtils.isEmpty(locationname1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 1");
                            return;
                        } else if (TextUtils.isEmpty(latitude1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 1");
                            return;
                        } else if (TextUtils.isEmpty(radius1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 1");
                            return;
                        } else if (TextUtils.isEmpty(locationname2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 2");
                            return;
                        } else if (TextUtils.isEmpty(latitude2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 2");
                            return;
                        } else if (TextUtils.isEmpty(radius2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 2");
                            return;
                        } else if (TextUtils.isEmpty(locationname3.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 3");
                            return;
                        } else if (TextUtils.isEmpty(latitude3.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 3");
                            return;
                        } else if (TextUtils.isEmpty(radius3.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 3");
                            return;
                        }
                    } else if (txtlocations.getText().toString().equals("4")) {
                        if (TextUtils.isEmpty(locationname1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 1");
                            return;
                        } else if (TextUtils.isEmpty(latitude1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 1");
                            return;
                        } else if (TextUtils.isEmpty(radius1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 1");
                            return;
                        } else if (TextUtils.isEmpty(locationname2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 2");
                            return;
                        } else if (TextUtils.isEmpty(latitude2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 2");
                            return;
                        } else if (TextUtils.isEmpty(radius2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 2");
                            return;
                        } else if (TextUtils.isEmpty(locationname3.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 3");
                            return;
                        } else if (TextUtils.isEmpty(latitude3.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 3");
                            return;
                        } else if (TextUtils.isEmpty(radius3.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 3");
                            return;
                        } else if (TextUtils.isEmpty(locationname4.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 4");
                            return;
                        } else if (TextUtils.isEmpty(latitude4.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 4");
                            return;
                        } else if (TextUtils.isEmpty(radius4.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 4");
                            return;
                        }

                    } else {
                        if (TextUtils.isEmpty(locationname1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 1");
                            return;
                        } else if (TextUtils.isEmpty(latitude1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 1");
                            return;
                        } else if (TextUtils.isEmpty(radius1.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 1");
                            return;
                        } else if (TextUtils.isEmpty(locationname2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 2");
                            return;
                        } else if (TextUtils.isEmpty(latitude2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 2");
                            return;
                        } else if (TextUtils.isEmpty(radius2.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 2");
                            return;
                        } else if (TextUtils.isEmpty(locationname3.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 3");
                            return;
                        } else if (TextUtils.isEmpty(latitude3.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 3");
                            return;
                        } else if (TextUtils.isEmpty(radius3.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 3");
                            return;
                        } else if (TextUtils.isEmpty(locationname4.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 4");
                            return;
                        } else if (TextUtils.isEmpty(latitude4.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 4");
                            return;
                        } else if (TextUtils.isEmpty(radius4.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 4");
                            return;
                        } if (TextUtils.isEmpty(locationname5.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Location Name 5");
                            return;
                        } else if (TextUtils.isEmpty(latitude5.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please Select Latlang 5");
                            return;
                        } else if (TextUtils.isEmpty(radius5.getText().toString())) {
                            Alert.shortMessage(getApplicationContext(), "Please write Radius 5");
                            return;
                        }
                    }

                    // Compares each row's loaded snapshot with its submit snapshot. For example,
                    // with no rows loaded, comp1 is "", so any filled row 1 differs and is marked
                    // for upload. An unchanged loaded row stays unmarked unless an earlier click
                    // already marked it.
                    if (!comp1.equals(comp2)) {
                        submit1 = true;
                    }
                    if (!comp3.equals(comp4)) {
                        submit2 = true;
                    }
                    if (!comp5.equals(comp6)) {
                        submit3 = true;
                    }
                    if (!comp7.equals(comp8)) {
                        submit4 = true;
                    }
                    if (!comp9.equals(comp10)) {
                        submit5 = true;
                    }

                    // Only rows that are marked and have a non-empty name go into the request.
                    Submitsettings();
                }
            });
        } catch (Exception e) {
            Log.e("submitexception", "" + e.toString());
        }
    }

    /**
     * Builds a fresh GPSTracker and reads its latitude and longitude fields right away, with no
     * waiting for a new fix. The result goes only into stringLatitude and stringLongitude, and the
     * click handlers read those back at once.
     */
    private void GPSTrackerEnable() {
        GPSTracker gpsTracker = new GPSTracker(this);

        // When tracking is not available, the shared coordinates are left as they were and the
        // tracker's settings prompt is shown instead.
        if (gpsTracker.getIsGPSTrackingEnabled()) {
            stringLatitude = String.valueOf(gpsTracker.latitude);

            stringLongitude = String.valueOf(gpsTracker.longitude);

            Log.e("stringLatitude", "" + stringLatitude);
            Log.e("stringLongitude", "" + stringLongitude);

        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gpsTracker.showSettingsAlert();
        }
    }

    /**
     * Records the current count in preview, then opens the picker only if the choice array is
     * non-empty. Failures are logged.
     */
    private void Selectlocations() {
        try {
            preview = txtlocations.getText().toString();
            if (spinnerlocations.length > 0) {
                Log.e("inside if ", "" + spinnerlocations.length);
                chooselocation();

            } else {
                Log.e("else if ", "" + spinnerlocations.length);
            }
        } catch (Exception e) {
            Log.e("Exception ", "" + e.toString());
        }
    }

    /**
     * Shows a bottom-sheet list of counts. Picking an item sets the count field and updates the
     * rows, while OK and Cancel only close the sheet and change nothing.
     */
    private void chooselocation() {
        final View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        LinearLayout layout = sheetView.findViewById(R.id.lay1);
        layout.setBackgroundColor(this.getResources().getColor(R.color.biometric));

        final ImageView okButton = sheetView.findViewById(R.id.txtBottomOK);
        final ImageView cancelButton = sheetView.findViewById(R.id.txtBottomCancel);
        TextView title = sheetView.findViewById(R.id.txtBottomTitle);
        title.setText("Select No. of Locations");
        ListView listDialog = sheetView.findViewById(R.id.listDialog);

        // A plain Dialog is placed at the bottom, full width and wrap height, to act as a bottom
        // sheet.
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(sheetView);
        // Not cancelable, so back presses and outside taps do not close it, and one of the buttons
        // or a list item must be used.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        // The adapter is given the current choice array, and position in onItemClick indexes the
        // same array.
        listDialog.setAdapter(new BottomAdapter(this, R.layout.item_bottom, spinnerlocations));
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked count drives row visibility.
                txtlocations.setText(spinnerlocations[position]);
                // The choice array is reloaded from resources after the pick, so the next picker
                // starts from the resource list again.
                spinnerlocations = getResources().getStringArray(R.array.nooflocations);
                // layoutvisible reads the text just set, so the field must be updated before this
                // call.
                layoutvisible();
                mBottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * Shows rows 1 to N for the count text "1" to "5", hides the rest and clears the hidden rows'
     * fields. Any other text leaves visibility and fields untouched. The cleared rows then read as
     * changed at submit if they were loaded with data, but empty names keep them out of the
     * upload.
     */
    private void layoutvisible() {

        if (txtlocations.getText().toString().equals("1")) {
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.GONE);
            lay3.setVisibility(View.GONE);
            lay4.setVisibility(View.GONE);
            lay5.setVisibility(View.GONE);
            // For "1", an incomplete row 1 shows a message and returns before the clearing below.
            // Rows 2 to 5 are then hidden but keep their text, so their values can still be sent.
            if (TextUtils.isEmpty(locationname1.getText().toString())) {
                Alert.shortMessage(getApplicationContext(), "Please write Location Name 1");
                return;
            } else if (TextUtils.isEmpty(latitude1.getText().toString())) {
                Alert.shortMessage(getApplicationContext(), "Please Select Latlang 1");
                return;
            } else if (TextUtils.isEmpty(radius1.getText().toString())) {
                Alert.shortMessage(getApplicationContext(), "Please write Radius 1");
                return;
            }


            // Clearing the hidden rows means that raising the count later shows them empty, not
            // with old values.
            locationname2.setText("");
            latitude2.setText("");
            longitude2.setText("");
            radius2.setText("");
            locationname3.setText("");
            latitude3.setText("");
            longitude3.setText("");
            radius3.setText("");
            locationname4.setText("");
            latitude4.setText("");
            longitude4.setText("");
            radius4.setText("");
            locationname5.setText("");
            latitude5.setText("");
            longitude5.setText("");
            radius5.setText("");
        }
        // Counts 2 to 4 clear the rows above N without checking the visible rows first.
        if (txtlocations.getText().toString().equals("2")) {
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.GONE);
            lay4.setVisibility(View.GONE);
            lay5.setVisibility(View.GONE);
            locationname3.setText("");
            latitude3.setText("");
            longitude3.setText("");
            radius3.setText("");
            locationname4.setText("");
            latitude4.setText("");
            longitude4.setText("");
            radius4.setText("");
            locationname5.setText("");
            latitude5.setText("");
            longitude5.setText("");
            radius5.setText("");
        }
        if (txtlocations.getText().toString().equals("3")) {
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.VISIBLE);
            lay4.setVisibility(View.GONE);
            lay5.setVisibility(View.GONE);
            locationname4.setText("");
            latitude4.setText("");
            longitude4.setText("");
            radius4.setText("");
            locationname5.setText("");
            latitude5.setText("");
            longitude5.setText("");
            radius5.setText("");
        }

        if (txtlocations.getText().toString().equals("4")) {
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.VISIBLE);
            lay4.setVisibility(View.VISIBLE);
            lay5.setVisibility(View.GONE);
            locationname5.setText("");
            latitude5.setText("");
            longitude5.setText("");
            radius5.setText("");
        }

        // At count "5" every row is shown and nothing is cleared.
        if (txtlocations.getText().toString().equals("5")) {
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.VISIBLE);
            lay4.setVisibility(View.VISIBLE);
            lay5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one JSON object per marked row with a non-empty name and sends the whole array on the
     * URL of a POST. On success it opens TeacherLocationCheck and closes this screen.
     */
    private void Submitsettings() {
        Loader.showDialog(this);
        JSONArray jsonArray = new JSONArray();
        try {

            // A row is sent only if its name is non-empty and it was marked at submit. Latitude,
            // longitude and radius go as their raw text.
            if (!locationname1.getText().toString().equals("") && submit1) {
                JSONObject jsonObject = new JSONObject();
                // "0" is sent for a row that has no id from the server, and the loaded id is sent
                // otherwise.
                if (FingerPrintSettingsId1.equals("")) {
                    jsonObject.put("FingerPrintSettingsId", "0");
                } else {
                    jsonObject.put("FingerPrintSettingsId", FingerPrintSettingsId1);

                }
                jsonObject.put("LocationName", locationname1.getText().toString());
                jsonObject.put("Latitude", latitude1.getText().toString());
                jsonObject.put("SchoolID", AppController.getInstance().getSchoolID());
                jsonObject.put("Longitude", longitude1.getText().toString());
                jsonObject.put("Radius", radius1.getText().toString());
                // Every row is sent with Status "1", and SchoolID is read again from AppController
                // for each row.
                jsonObject.put("Status", "1");
                jsonArray.put(jsonObject);
            }

            if (!locationname2.getText().toString().equals("") && submit2) {
                JSONObject jsonObject = new JSONObject();
                if (FingerPrintSettingsId2.equals("")) {
                    jsonObject.put("FingerPrintSettingsId", "0");
                } else {
                    jsonObject.put("FingerPrintSettingsId", FingerPrintSettingsId2);
                }
                jsonObject.put("LocationName", locationname2.getText().toString());
                jsonObject.put("Latitude", latitude2.getText().toString());
                jsonObject.put("SchoolID", AppController.getInstance().getSchoolID());
                jsonObject.put("Longitude", longitude2.getText().toString());
                jsonObject.put("Radius", radius2.getText().toString());
                jsonObject.put("Status", "1");
                jsonArray.put(jsonObject);
            }

            if (!locationname3.getText().toString().equals("") && submit3) {
                JSONObject jsonObject = new JSONObject();
                if (FingerPrintSettingsId3.equals("")) {
                    jsonObject.put("FingerPrintSettingsId", "0");
                } else {
                    jsonObject.put("FingerPrintSettingsId", FingerPrintSettingsId3);
                }
                jsonObject.put("LocationName", locationname3.getText().toString());
                jsonObject.put("Latitude", latitude3.getText().toString());
                jsonObject.put("SchoolID", AppController.getInstance().getSchoolID());
                jsonObject.put("Longitude", longitude3.getText().toString());
                jsonObject.put("Radius", radius3.getText().toString());
                jsonObject.put("Status", "1");
                jsonArray.put(jsonObject);

            }
            if (!locationname4.getText().toString().equals("") && submit4) {
                JSONObject jsonObject = new JSONObject();
                if (FingerPrintSettingsId4.equals("")) {
                    jsonObject.put("FingerPrintSettingsId", "0");
                } else {
                    jsonObject.put("FingerPrintSettingsId", FingerPrintSettingsId4);
                }
                jsonObject.put("LocationName", locationname4.getText().toString());
                jsonObject.put("Latitude", latitude4.getText().toString());
                jsonObject.put("SchoolID", AppController.getInstance().getSchoolID());
                jsonObject.put("Longitude", longitude4.getText().toString());
                jsonObject.put("Radius", radius4.getText().toString());
                jsonObject.put("Status", "1");
                jsonArray.put(jsonObject);

            }
            if (!locationname5.getText().toString().equals("") && submit5) {
                JSONObject jsonObject = new JSONObject();
                if (FingerPrintSettingsId5.equals("")) {
                    jsonObject.put("FingerPrintSettingsId", "0");
                } else {
                    jsonObject.put("FingerPrintSettingsId", FingerPrintSettingsId5);
                }
                jsonObject.put("LocationName", locationname5.getText().toString());
                jsonObject.put("Latitude", latitude5.getText().toString());
                jsonObject.put("SchoolID", AppController.getInstance().getSchoolID());
                jsonObject.put("Longitude", longitude5.getText().toString());
                jsonObject.put("Radius", radius5.getText().toString());
                jsonObject.put("Status", "1");
                jsonArray.put(jsonObject);

            }
        } catch (JSONException e) {
        }

        Loader.showDialog(this);

        // The JSON array is appended to the URL itself, not sent as a request body, so it is
        // URL-encoded whole: a location name such as "Gate 1 & 2" reaches the server as typed.
        String url = Urls.rootUrl + Urls.PostAttendancesettings + Uri.encode(jsonArray.toString());
        // Only the spaces in Urls.rootUrl or Urls.PostAttendancesettings are affected by the
        // replace below, because Uri.encode leaves no spaces in the encoded array.
        Log.e("settings", "" + url);
        url = url.replace(" ", "%20");

        // The request is sent even when the array is empty, in which case the URL ends with the
        // encoded "[]".
        StringRequest mRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onResponse(String response) {
                        Log.e("settings", "" + response);
                        Loader.hideDialog();
                        try {
                            // The reply must be a JSON object with a Status field. A parse failure
                            // is ignored after the loader is already hidden, so the user sees no
                            // message.
                            JSONObject jsonResponse = new JSONObject(response);
                            String status = jsonResponse.getString("Status");
                            if (status.equals("Success")) {
                                Toast.makeText(getApplicationContext(), "Successfully Submitted", Toast.LENGTH_LONG).show();
                                // On "Success" this activity opens TeacherLocationCheck with
                                // from=Admin and finishes, so going back does not return to this
                                // screen.
                                Intent intent = new Intent(AttendanceSettings.this, TeacherLocationCheck.class);
                                intent.putExtra("from", "Admin");
                                startActivity(intent);
                                finish();

                            } else {
                                // Any other Status keeps the screen open with the entered values,
                                // so the user can submit again.
                                Toast.makeText(getApplicationContext(), "Sorry please try again", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error only hides the loader and shows no message.
                Loader.hideDialog();
            }
        }) {

            // The StateID header comes from AppController when the request is sent. The
            // Content-Type header here sits alongside getBodyContentType below.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("StateID", AppController.getInstance().getStateId());
                return headers;
            }


            // No body is supplied for this request, so the settings travel only in the URL.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };

        // Sets a 200,000 ms (200 s) timeout with 0 retries, so a slow server gets one long attempt
        // and is never re-posted.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(1000 * 200, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each submit creates a new request queue from the application context.
        Volley.newRequestQueue(getApplicationContext()).add(mRequest);
    }

    @Override
    public void requestCompleted(Object result, String apiName) {
        try {
            if (apiName.equals("AttendanceSettings")) {

                // Unchecked cast: the result must be an ArrayList of TeacherFinferprintObject for
                // the loop below to work.
                arrayList = (ArrayList<TeacherFinferprintObject>) result;

                for (int i = 0; i < arrayList.size(); i++) {
                    // Row 1 is shown but does not set the count. Rows 2 to 5 each set it to their
                    // own number, so the count ends at the highest loaded row with an id. A row
                    // whose id is "" is skipped and stays empty.
                    if (i == 0) {
                        if (!arrayList.get(0).getFingerPrintSettingsId().equals("")) {
                            lay1.setVisibility(View.VISIBLE);
                            locationname1.setText(arrayList.get(0).getLocationName());
                            latitude1.setText(arrayList.get(0).getLatitude());
                            longitude1.setText(arrayList.get(0).getLongitude());
                            radius1.setText(arrayList.get(0).getRadius());
                            FingerPrintSettingsId1 = arrayList.get(0).getFingerPrintSettingsId();
                            Log.e("FingerPrintSettingsId1", "" + FingerPrintSettingsId1);
                        }
                    }
                    if (i == 1) {
                        if (!arrayList.get(1).getFingerPrintSettingsId().equals("")) {
                            txtlocations.setText("2");
                            lay2.setVisibility(View.VISIBLE);
                            locationname2.setText(arrayList.get(1).getLocationName());
                            latitude2.setText(arrayList.get(1).getLatitude());
                            longitude2.setText(arrayList.get(1).getLongitude());
                            radius2.setText(arrayList.get(1).getRadius());
                            FingerPrintSettingsId2 = arrayList.get(1).getFingerPrintSettingsId();
                            Log.e("FingerPrintSettingsId2", "" + FingerPrintSettingsId2);
                        }
                    }
                    if (i == 2) {
                        if (!arrayList.get(2).getFingerPrintSettingsId().equals("")) {
                            txtlocations.setText("3");
                            lay3.setVisibility(View.VISIBLE);
                            locationname3.setText(arrayList.get(2).getLocationName());
                            latitude3.setText(arrayList.get(2).getLatitude());
                            longitude3.setText(arrayList.get(2).getLongitude());
                            radius3.setText(arrayList.get(2).getRadius());
                            FingerPrintSettingsId3 = arrayList.get(2).getFingerPrintSettingsId();
                        }
                    }
                    if (i == 3) {
                        if (!arrayList.get(3).getFingerPrintSettingsId().equals("")) {
                            txtlocations.setText("4");
                            lay4.setVisibility(View.VISIBLE);
                            locationname4.setText(arrayList.get(3).getLocationName());
                            latitude4.setText(arrayList.get(3).getLatitude());
                            longitude4.setText(arrayList.get(3).getLongitude());
                            radius4.setText(arrayList.get(3).getRadius());
                            FingerPrintSettingsId4 = arrayList.get(3).getFingerPrintSettingsId();
                        }
                    }
                    if (i == 4) {
                        if (!arrayList.get(4).getFingerPrintSettingsId().equals("")) {
                            txtlocations.setText("5");
                            lay5.setVisibility(View.VISIBLE);
                            locationname5.setText(arrayList.get(4).getLocationName());
                            latitude5.setText(arrayList.get(4).getLatitude());
                            longitude5.setText(arrayList.get(4).getLongitude());
                            radius5.setText(arrayList.get(4).getRadius());
                            FingerPrintSettingsId5 = arrayList.get(4).getFingerPrintSettingsId();
                        }
                    }

                    // The loaded snapshot is retaken after every row. Only the one after the last
                    // row matters, because by then all loaded rows are on screen. With an empty
                    // list the loop never runs and the loaded snapshots stay "".
                    compareresultfileds();
                }

            }
        } catch (Exception e) {
            Log.e("exception", "" + e.toString());
        }
    }

    /**
     * Stores the loaded snapshot in comp1/3/5/7/9. It must run after the rows are filled, or later
     * edits would be measured against a partial state.
     */
    private void compareresultfileds() {
        comparefileds();
        comp1 = location1 + lat1 + long1 + rad1;
        comp3 = location2 + lat2 + long2 + rad2;
        comp5 = location3 + lat3 + long3 + rad3;
        comp7 = location4 + lat4 + long4 + rad4;
        comp9 = location5 + lat5 + long5 + rad5;

    }

    /**
     * Stores the submit snapshot in comp2/4/6/8/10 from the fields as they are when submit is
     * clicked.
     */
    private void Comppareeditfields() {
        comparefileds();
        comp2 = location1 + lat1 + long1 + rad1;
        comp4 = location2 + lat2 + long2 + rad2;
        comp6 = location3 + lat3 + long3 + rad3;
        comp8 = location4 + lat4 + long4 + rad4;
        comp10 = location5 + lat5 + long5 + rad5;

    }


    /**
     * Copies all twenty row fields into the scratch strings. Hidden rows are included, so their
     * leftover text is part of both snapshots.
     */
    private void comparefileds() {
        location1 = locationname1.getText().toString();
        location2 = locationname2.getText().toString();
        location3 = locationname3.getText().toString();
        location4 = locationname4.getText().toString();
        location5 = locationname5.getText().toString();
        lat1 = latitude1.getText().toString();
        lat2 = latitude2.getText().toString();
        lat3 = latitude3.getText().toString();
        lat4 = latitude4.getText().toString();
        lat5 = latitude5.getText().toString();
        long1 = longitude1.getText().toString();
        long2 = longitude2.getText().toString();
        long3 = longitude3.getText().toString();
        long4 = longitude4.getText().toString();
        long5 = longitude5.getText().toString();
        rad1 = radius1.getText().toString();
        rad2 = radius2.getText().toString();
        rad3 = radius3.getText().toString();
        rad4 = radius4.getText().toString();
        rad5 = radius5.getText().toString();
    }


    /**
     * Errors from the ApiInterface calls are not handled here, so a failed fetch leaves the screen
     * with its empty rows.
     */
    @Override
    public void requestError(VolleyError errorCode) {

    }
}
