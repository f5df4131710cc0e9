/*
 * Shows and edits the signed-in user's profile, with one path for parents (the student's record)
 * and another for teachers and other staff. onCreate fills the header from AppController and asks
 * Global for the full profile, passing this activity as the ApiInterface; requestCompleted then
 * writes the values into the form and takes a snapshot of them. The floating button toggles edit
 * mode. On its second tap it validates the fields, compares them with the snapshot and posts any
 * changes with Volley through saveEmpData or saveStudentData. A new photo goes from camera or
 * gallery through Crop to handleCrop, which saves a 500x500 PNG and hands it to
 * Global.UploadImageFile, while parents also get a BMI screen and a QR code of their identifiers.
 */
package com.welderio.school.growinians.profile;

import Objects.StudentAndParentObject;
import Objects.TeacherProjectObject;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.Loader;
import Utils.NetworkConncetion;
import Utils.PermissionPage;
import Utils.SessionManager;
import Utils.Urls;
import Utils.Util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.bmi.BMIactivity;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are passed to Global.getEmpDetails, Global.GetParentProfile and Global.UploadImageFile
 * as the ApiInterface, and requestCompleted reacts to the "teacherprofile" and "profile" tags.
 */
public class ProfileActivity extends AppCompatActivity implements ApiInterface {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, after setContentView, so
     * they are null until that call has run.
     */
    @BindView(R.id.txtMainSchoolName)
    TextView txtSchoolName;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    @BindView(R.id.imgHeaderLogo)
    ImageView imgPic;
    @BindView(R.id.editProfileName)
    EditText editName;
    @BindView(R.id.editProfilelName)
    EditText editProfilelName;

    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.editProfileDob)
    EditText editDob;
    @BindView(R.id.editProfileadhar)
    EditText editProfileadhar;
    @BindView(R.id.layoutProfileadhar)
    LinearLayout layoutProfileadhar;
    @BindView(R.id.editProfileAddress)
    EditText editAddress;
    @BindView(R.id.editProfileAddress2)
    EditText editAddress2;
    @BindView(R.id.editProfileEmail)
    EditText editEmail;

    @BindView(R.id.editProfilePhone)
    EditText editPhone;
    @BindView(R.id.layoutProfilelName)
    LinearLayout layoutProfilelName;
    @BindView(R.id.fabEditProfile)
    ImageButton fab;
    @BindView(R.id.txtUploadProfilePic)
    TextView txtUploadProfilePic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.myqrcode)
    ImageButton myqrcode;
    @BindView(R.id.textbmi)
    TextView textbmi;
    @BindView(R.id.bmicalculator)
    ImageButton bmicalculator;
    @BindView(R.id.textqrcode)
    TextView textqrcode;
    @BindView(R.id.layoutProfileChangePsw)
    LinearLayout layoutProfileChangePsw;
    /**
     * Replaced by the "profile" response in requestCompleted. Only element 0 is read, both for the
     * form and for the extras sent to the BMI screen.
     */
    ArrayList<StudentAndParentObject> studentParentProfileList = new ArrayList<>();
    /**
     * Request code for the camera intent, which onActivityResult matches before it starts the
     * crop.
     */
    int CAMERA_REQUEST = 0;
    /**
     * Path of the PNG most recently written by handleCrop; this is the file given to the upload
     * call.
     */
    String ImagePathname = "";
    /**
     * Server-relative photo path after the prefix and space rewriting. It is appended to
     * Urls.ImageUrl for Picasso.
     */
    String imageUrlPath = "";
    /**
     * True while the form is editable. The floating button flips it and passes it to
     * edittextClickable.
     */
    Boolean profileEdit = false;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Role string read once from AppController in onCreate. Later checks mostly call
     * AppController.getUserType() again.
     */
    String userType = null;
    String iclassname;
    /**
     * Copies of the form's text for staff users, overwritten by Comparefields and by the fab's
     * save branch. Their concatenation feeds savedEmpFields and editedEmpFields.
     */
    String empaddress1;
    String empAddrress2;
    String empdob;
    String empemail;
    String empfirstname;
    String emplastname;
    String empphone;
    /**
     * The parent/student counterpart of the emp fields, which also includes the Aadhaar box. They
     * are joined into savedParentFields and editedParentFields.
     */
    String parentaddress1;
    String parentfirstname;
    String parentlastname;
    String parentdob;
    String parentAddrress2;
    String parentemail;
    String parentphone;
    String parentaadhar;
    /**
     * Writes the picked date into editDob as MM/dd/yyyy with two-digit month and day.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so index 0 becomes month 1 and index 11 becomes
            // month 12.
            int dmonth = monthOfYear + 1;
            String monthto;
            String dayStrto = "";
            // A single digit gets a leading zero, so day 7 becomes "07"; the month is padded the
            // same way below.
            if (dayOfMonth < 10) {
                String day = "0";
                dayStrto = day + String.valueOf(dayOfMonth);
            } else {

                dayStrto = String.valueOf(dayOfMonth);
            }
            if (dmonth < 10) {
                String mon = "0";
                monthto = mon + String.valueOf(dmonth);
            } else {

                monthto = String.valueOf(dmonth);
            }
            editDob.setText(monthto + "/" + dayStrto + "/" + String.valueOf(year));
        }
    };
    /**
     * Content URI that the camera writes its photo to. captureImage keeps it here because
     * onActivityResult needs it to start the crop for CAMERA_REQUEST.
     */
    Uri uri;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Must follow setContentView so the annotated views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userType = AppController.getInstance().getUserType();
        txtSchoolName.setText(AppController.getInstance().getSchoolName());
        txtSchoolName.setTextColor(ContextCompat.getColor(this, R.color.white));
        txtName.setText(AppController.getInstance().getUserName());


        // Rewrites server-relative prefixes and encodes spaces. For example, "~/Images/my pic.jpg"
        // becomes "/Images/my%20pic.jpg" before it is joined to Urls.ImageUrl.
        imageUrlPath = AppController.getInstance().getPhoto().replace("~/", "/").replace("../../", "/");
        imageUrlPath = imageUrlPath.replaceAll(" ", "%20");
        Log.e("imagepath_sm", "" + imageUrlPath);


        // NO_CACHE makes Picasso skip its memory cache, so a photo replaced under the same path is
        // fetched again. The placeholder shows while loading and no_media shows on failure.
        Picasso.get().load(Urls.ImageUrl + imageUrlPath).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.profile_image).error(R.drawable.no_media).into(imgPic);
        // Only parents get the edit button here; for other roles its visibility is whatever the
        // layout declares.
        if (userType.contentEquals("Parent")) {
            fab.setVisibility(View.VISIBLE);
        }

        // Chooses the header's second line by role. Any exception, such as a null subject string,
        // is logged and leaves the label as the layout set it.
        try {
            if (AppController.getInstance().getUserType().equals("Parent")) {
                txtClass.setText(AppController.getInstance().getSectionName());
            } else if (AppController.getInstance().getUserType().equals("Teacher")) {
                // Covers all four empty/non-empty pairs of the two subjects. For example, "Maths"
                // and "" give "Maths(Class Teacher)", and both filled give "Maths , Science (Class
                // Teacher)".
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


        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.profilebg));
        Window window = this.getWindow();
        // Drawing the system bar background and clearing translucency are what let
        // setStatusBarColor take effect; that call exists only from API 21 (Lollipop) on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.profilebg));
        }
        // The form starts read-only and becomes editable only after the first tap on the floating
        // button.
        edittextClickable(profileEdit);


        String usetype = AppController.getInstance().getUserType();

        // The BMI and QR actions and their captions are shown only to parents and are hidden for
        // every other role.
        if (AppController.getInstance().getUserType().equals("Parent")) {
            bmicalculator.setVisibility(View.VISIBLE);
            myqrcode.setVisibility(View.VISIBLE);
            textbmi.setVisibility(View.VISIBLE);
            textqrcode.setVisibility(View.VISIBLE);
            bmicalculator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the child's figures come with the profile, so nothing opens before it has loaded
                    if (studentParentProfileList.isEmpty()) {
                        return;
                    }
                    // Opens the BMI screen only when the selected academic year equals the one at
                    // login. The same gate guards the password, edit and photo actions below.
                    if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                        Intent in = new Intent(ProfileActivity.this, BMIactivity.class);
                        // Age, height, weight and gender are taken from the first profile record,
                        // so this depends on the "profile" response having arrived.
                        in.putExtra("studentage", studentParentProfileList.get(0).getAge());
                        in.putExtra("studentheight", studentParentProfileList.get(0).getHeight());
                        in.putExtra("studentweight", studentParentProfileList.get(0).getWeight());
                        in.putExtra("studentgender", studentParentProfileList.get(0).getGender());
                        startActivity(in);
                    } else {
                        Alert.shortMessage(ProfileActivity.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                    }
                }
            });

            myqrcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QrcodeDialog();
                }
            });
        } else {
            bmicalculator.setVisibility(View.GONE);
            myqrcode.setVisibility(View.GONE);
            textbmi.setVisibility(View.GONE);
            textqrcode.setVisibility(View.GONE);

        }

        // Without a connection, no profile request is sent and the form keeps its initial content.
        if (NetworkConncetion.CheckInternetConnection(this)) {
            if (!usetype.equals("Parent")) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    // Sent as a one-element array, [{"Employee_ID":…,"Company_ID":…}], serialized
                    // to a string for Global.getEmpDetails.
                    jsonObject.put("Employee_ID", AppController.getInstance().getEmpId());
                    jsonObject.put("Company_ID", AppController.getInstance().getSchoolID());

                    jsonArray.put(jsonObject);
                    Global.getEmpDetails(this, jsonArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!TextUtils.isEmpty(usetype) && usetype.equals("Parent")) {
                // The parent profile call takes only the activity, so Global must read the
                // identifiers it needs itself.
                Global.GetParentProfile(this);
            }
        }
        // Opens the password change screen, behind the same academic-year gate as the other
        // actions.
        layoutProfileChangePsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                    Intent intent = new Intent(getApplicationContext(), Iguruchangepassword.class);
                    startActivity(intent);
                } else {
                    Alert.shortMessage(ProfileActivity.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                }
            }
        });
        // Two-tap toggle: the first tap enables editing, and the second validates, compares with
        // the snapshot and saves.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                    try {
                        // getCurrentFocus() can return null when no view has focus; the resulting
                        // exception is swallowed so the tap still proceeds.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }


                    // Validation returns early and leaves the form in edit mode, so the user can
                    // correct the field and tap again.
                    if (profileEdit) {
                        if (editName.getText().toString().equals("")) {
                            Alert.shortMessage(ProfileActivity.this, "Eneter name");
                            return;
                        }


                        // Email is optional. An empty box passes, and only non-empty text is
                        // checked against emailPattern.
                        if (!editEmail.getText().toString().equals("")) {
                            if ((!editEmail.getText().toString().matches(emailPattern))) {
                                Alert.shortMessage(ProfileActivity.this, "Eneter valid email");
                                return;
                            }
                        }
                        if (editPhone.getText().toString().equals("")) {
                            Alert.shortMessage(ProfileActivity.this, "Eneter phone number");
                            return;
                        }
                        // Only a minimum length is checked: a 9-character number is rejected, and
                        // 10 or more characters pass.
                        if (editPhone.getText().toString().length() < 10) {
                            Alert.shortMessage(ProfileActivity.this, "Eneter valid phone number");
                            return;
                        }
                        String usetype = AppController.getInstance().getUserType();

                        if (!TextUtils.isEmpty(usetype) && usetype.equals("Parent")) {

                            // Parents must also fill the Aadhaar box, with at least 12 characters.
                            if (editProfileadhar.getText().toString().equals("")) {
                                Alert.shortMessage(ProfileActivity.this, "Eneter aadhar number");
                                return;
                            } else if (editProfileadhar.getText().toString().length() < 12) {
                                Alert.shortMessage(ProfileActivity.this, "Eneter valid aadhar number");
                                return;
                            }

                        }

                        // If the device is offline, none of the code below runs, so the form stays
                        // editable and nothing is sent.
                        if (NetworkConncetion.CheckInternetConnection(ProfileActivity.this)) {


                            if (!usetype.equals("Parent")) {
                                empaddress1 = editAddress.getText().toString();
                                empfirstname = editName.getText().toString();
                                emplastname = editProfilelName.getText().toString();
                                empdob = editDob.getText().toString();

                                empAddrress2 = editAddress2.getText().toString();
                                empemail = editEmail.getText().toString();
                                empphone = editPhone.getText().toString();

                                // Fields are joined without separators and compared with the
                                // snapshot from requestCompleted. Before the profile has loaded,
                                // savedEmpFields is null, so equals returns false and the save
                                // goes ahead.
                                editedEmpFields = empaddress1 + empfirstname + emplastname + empdob + empAddrress2 + empemail + empphone;

                                if (editedEmpFields.equals(savedEmpFields)) {
                                    Toast.makeText(ProfileActivity.this, "No Changes", Toast.LENGTH_SHORT).show();
                                } else {
                                    saveEmpData();
                                }
                            } else if (!TextUtils.isEmpty(usetype) && usetype.equals("Parent")) {
                                parentaddress1 = editAddress.getText().toString();
                                parentfirstname = editName.getText().toString();
                                parentlastname = editProfilelName.getText().toString();

                                parentdob = editDob.getText().toString();
                                parentAddrress2 = editAddress2.getText().toString();
                                parentemail = editEmail.getText().toString();
                                parentphone = editPhone.getText().toString();
                                parentaadhar = editProfileadhar.getText().toString();

                                // Same check for parents, including the Aadhaar value. A "No
                                // Changes" toast replaces the network call when nothing differs.
                                editedParentFields = parentaddress1 + parentfirstname + parentlastname + parentdob + parentAddrress2 + parentemail + parentphone + parentaadhar;

                                if (editedParentFields.equals(savedParentFields)) {
                                    Toast.makeText(ProfileActivity.this, "No Changes", Toast.LENGTH_SHORT).show();
                                } else {

                                    saveStudentData();
                                }
                            }
                            // The form returns to read-only right after the save is queued, before
                            // the asynchronous response arrives.
                            fab.setImageDrawable(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.ic_edit));
                            profileEdit = false;
                            edittextClickable(profileEdit);
                        }
                    } else {
                        // First tap: switches the icon to the done mark and unlocks the fields.
                        fab.setImageDrawable(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.icon_done));
                        profileEdit = true;
                        edittextClickable(profileEdit);
                    }
                } else {
                    Alert.shortMessage(ProfileActivity.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                }
            }
        });

        // Starts the photo flow behind the academic-year gate. Parents also see a long toast about
        // the photo's expected style.
        txtUploadProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                    // The chooser opens at once only when PermissionPage.readPermission returns
                    // true. Otherwise onRequestPermissionsResult can open it later.
                    if (PermissionPage.readPermission(ProfileActivity.this))
                        selectImage();

                    if(AppController.getInstance().getUserType().equals("Parent")){
                        Toast.makeText(ProfileActivity.this,"Student Must be in Uniform and be a Passport Size Photo",Toast.LENGTH_LONG).show();
                    }
                } else {
                    Alert.shortMessage(ProfileActivity.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                }
            }
        });

        // The birth date is chosen through a dialog rather than typed; edittextClickable enables
        // or disables this field.
        editDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate();
            }
        });

        editEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Marks the field as invalid while non-empty text fails emailPattern. The fab's
                // save branch repeats the check before saving.
                if (!editEmail.getText().toString().equals("")) {
                    if (!editEmail.getText().toString().matches(emailPattern))
                        if (editable.length() > 0)
                            editEmail.setError("Invalid email address");
                }
            }
        });

        try {
            // Tapping the photo opens ProfileImageActivity with the extra from=profile.
            imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(ProfileActivity.this, ProfileImageActivity.class);
                    in.putExtra("from", "profile");
                    startActivity(in);
                }
            });
        } catch (Exception e) {
            Log.e("impic", "" + e.toString());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The options menu is inflated only for non-parents. Returning true still shows an empty
        // menu for parents.
        if (!AppController.getInstance().getUserType().equals("Parent")) {
            getMenuInflater().inflate(R.menu.profile_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_logout:
                startActivity(new Intent(ProfileActivity.this, BMIactivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a centred, full-width dialog that holds a QR code of the user's identifiers.
     */
    private void QrcodeDialog() {
        View mView = getLayoutInflater().inflate(R.layout.dialogqrcode, null);
        ImageView imgclose = mView.findViewById(R.id.imgclose);
        ImageView imgqrcode = mView.findViewById(R.id.imgqrcode);
        final Dialog mBottomSheetDialog = new Dialog(ProfileActivity.this,
                R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(mView);
        // Not cancelable, so back and outside taps do nothing and the close icon is the only way
        // out.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.show();
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        // Joins school short name, person type, student id, section name and user name with "!~"
        // between each pair, in that order.
        String qrText = AppController.getInstance().getschoolshortname() + "!~" + AppController.getInstance().getPersonType() + "!~" + AppController.getInstance().getStudentId() + "!~" + AppController.getInstance().getSectionName() + "!~" + AppController.getInstance().getUserName();
        if (qrText.equals("")) {
            imgqrcode.setBackgroundResource(R.drawable.qrcodeimage);
        } else {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            try {
                // ZXing encodes the text as a 100x100 module matrix, which BarcodeEncoder turns
                // into a bitmap. If encoding fails, the stack trace is printed and the image stays
                // empty.
                BitMatrix bitMatrix = multiFormatWriter.encode(qrText, BarcodeFormat.QR_CODE, 100, 100);
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                imgqrcode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the staff form's current values as savedEmpFields, the baseline that the fab
     * compares against to detect changes. It runs after requestCompleted has filled the fields
     * from "teacherprofile".
     */
    private void Comparefields() {
        empaddress1 = editAddress.getText().toString();
        empfirstname = editName.getText().toString();
        emplastname = editProfilelName.getText().toString();
        empdob = editDob.getText().toString();

        empAddrress2 = editAddress2.getText().toString();
        empemail = editEmail.getText().toString();
        empphone = editPhone.getText().toString();

        savedEmpFields = empaddress1 + empfirstname + emplastname + empdob + empAddrress2 + empemail + empphone;
    }

    /**
     * Opens the date dialog set to today's date; onDateSetListener formats the result into
     * editDob.
     */
    public void selectDate() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH); // Note: zero based!
        int day = now.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, onDateSetListener, year, month, day);
        datePickerDialog.setTitle("Select Date of birth");
        datePickerDialog.show();
    }

    /**
     * Posts the parent's edits for the student record. The JSON array is URL-encoded into the
     * query string with "&mode=2", and the POST carries no body of its own.
     */
    public void saveStudentData() {
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            // The identifiers come from AppController and the editable values from the form.
            // "Photo" resends the path already held in AppController.
            object.put("ClassName", AppController.getInstance().getClassId());
            object.put("StudentID", AppController.getInstance().getStudentId());
            object.put("ParentID", AppController.getInstance().getParentId());
            object.put("LastModifiedUser_ID", AppController.getInstance().getParentId());
            object.put("Section_ID", AppController.getInstance().getSEctionID());
            object.put("Firstname", editName.getText().toString());
            object.put("Lastname", editProfilelName.getText().toString());
            object.put("DOB", editDob.getText().toString());
            object.put("SUIDAI", editProfileadhar.getText().toString());

            object.put("Corr_AddressLine1", editAddress.getText().toString());
            object.put("Corr_AddressLine2", editAddress2.getText().toString());
            object.put("EmailID", editEmail.getText().toString());
            object.put("Corr_Phone_Number", editPhone.getText().toString());
            object.put("CreatedUser_ID", AppController.getInstance().getParentId());
            object.put("Photo", AppController.getInstance().getPhoto());
            jsonArray.put(object);
            // The encoded JSON is joined to rootUrl + PROFILE_UPDATE. Any spaces left, for example
            // from the URL constants, become %20 so Volley gets a valid URL.
            String urlPost = (Urls.rootUrl + Urls.PROFILE_UPDATE + Uri.encode(jsonArray.toString()) + "&mode=2").replaceAll(" ", "%20");

            Log.e("PROFILE_UPDATE", "" + urlPost);
            StringRequest strRequest;
            strRequest = new StringRequest(Request.Method.POST, urlPost, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("profile res", "" + response);
                    // Any non-null reply is treated as success. The stored user name becomes first
                    // + " " + last name, and the toast says changes wait for admin approval.
                    if (response != null) {

                        new SessionManager(ProfileActivity.this).updateUserName(editName.getText().toString() + " " + editProfilelName.getText().toString());
                        Toast.makeText(getApplicationContext(), "Profile Updated Successfully waiting for Admin approval", Toast.LENGTH_LONG).show();
                        txtName.setText(AppController.getInstance().getUserName());
                        Loader.hideDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Loader.hideDialog();
                }
            }) {
                // Adds a StateID header from AppController next to the JSON content type. Volley
                // sends both on the request.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("StateID", AppController.getInstance().getStateId());
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // 200000 ms timeout with 0 retries, so one slow request is never sent twice.
            strRequest.setRetryPolicy(new DefaultRetryPolicy(200000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Adding request to request queue
            Volley.newRequestQueue(getApplicationContext()).add(strRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the staff user's edits. It shows the Loader first, and both the success and error
     * listeners hide it again.
     */
    public void saveEmpData() {
        Loader.showDialog(ProfileActivity.this);
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            // Mode "2" and Status "1" travel inside the JSON object here, unlike the student call,
            // which puts mode in the URL.
            object.put("Mode", "2");
            object.put("EmployeeID", AppController.getInstance().getEmpId());
            object.put("Company_ID", AppController.getInstance().getSchoolID());
            object.put("First_Name", editName.getText().toString());
            object.put("Last_Name", editProfilelName.getText().toString());
            object.put("Date_Of_Birth", editDob.getText().toString());
            object.put("Photo", AppController.getInstance().getPhoto());
            object.put("Email_ID", editEmail.getText().toString());
            object.put("Corr_AddressLine1", editAddress.getText().toString());
            object.put("Corr_AddressLine2", editAddress2.getText().toString());
            object.put("Corr_Mobile", editPhone.getText().toString());
            object.put("Status", "1");
            jsonArray.put(object);
            // The encoded JSON array is appended to rootUrl + SAVE_EMP_DETAILS. Spaces are
            // replaced afterwards, and Volley's default retry policy applies.
            String urlPost = Urls.rootUrl + Urls.SAVE_EMP_DETAILS + Uri.encode(jsonArray.toString());
            Log.e("URLpost", "" + urlPost);
            System.out.println(urlPost);
            urlPost = urlPost.replaceAll(" ", "%20");
            StringRequest strRequest;
            strRequest = new StringRequest(Request.Method.POST, urlPost, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // Any non-null reply counts as success. The new name is stored through
                    // SessionManager and the header is refreshed from AppController.
                    if (response != null) {

                        new SessionManager(ProfileActivity.this).updateUserName(editName.getText().toString() + " " + editProfilelName.getText().toString());
                        Toast.makeText(getApplicationContext(), "Updated Successfully", Toast.LENGTH_LONG).show();
                        txtName.setText(AppController.getInstance().getUserName());
                        Loader.hideDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Loader.hideDialog();
                }
            });
            // Adding request to request queue
            Volley.newRequestQueue(getApplicationContext()).add(strRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 100 leads straight back to selectImage, so the photo chooser appears once the
     * permission prompt is answered.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                selectImage();
                break;
        }
    }

    /**
     * Offers camera, gallery or cancel. The choice is matched by its label text, so renaming an
     * option also needs the matching equals check changed.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    captureImage();
                } else if (options[item].equals("Choose from Gallery")) {
                    // Crop's picker returns through onActivityResult with Crop.REQUEST_PICK, and
                    // that branch then starts the crop.
                    Crop.pickImage(ProfileActivity.this);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Does nothing when no camera app can handle ACTION_IMAGE_CAPTURE.
     */
    private void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getPackageManager()) != null) {
            // Creates an empty JPEG entry in shared media storage for the camera to write into.
            // The grant flags let the camera app write to that URI.
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_REQUEST);
        }

    }


    /**
     * Turns editing of the form fields on or off together. Text boxes use the focus flags, while
     * editDob uses clickable and enabled because it opens a dialog instead of taking typing.
     */
    public void edittextClickable(Boolean clickable) {
        editName.setFocusable(clickable);
        editProfilelName.setFocusable(clickable);
        editDob.setClickable(clickable);
        editAddress.setFocusable(clickable);
        editAddress2.setFocusable(clickable);
        editEmail.setFocusable(clickable);
        editPhone.setFocusable(clickable);
        editProfileadhar.setFocusable(clickable);
        editName.setFocusableInTouchMode(clickable);
        editProfilelName.setFocusableInTouchMode(clickable);
        editDob.setEnabled(clickable);
        editAddress.setFocusableInTouchMode(clickable);
        editAddress2.setFocusableInTouchMode(clickable);
        editEmail.setFocusableInTouchMode(clickable);
        editPhone.setFocusableInTouchMode(clickable);
        editProfileadhar.setFocusableInTouchMode(clickable);
    }

    @Override
    public void requestError(VolleyError error) {

    }

    String unusedText;

    /**
     * Handles successful profile loads: "teacherprofile" carries a TeacherProjectObject and
     * "profile" carries a list of StudentAndParentObject. Each branch fills the form and then
     * records the change-detection snapshot.
     */
    @Override
    public void requestCompleted(Object responseData, String tag) {
        if (tag.equals("teacherprofile")) {
            layMain.setVisibility(View.VISIBLE);
            // Staff form: the Aadhaar row is hidden. The two address lines are filled from
            // getState() and getCountrycode() on the response object.
            TeacherProjectObject obj = (TeacherProjectObject) responseData;
            editName.setText(obj.getName());
            editProfilelName.setText(obj.getLastName());
            layoutProfileadhar.setVisibility(View.GONE);
            editDob.setText(obj.getDob());

            // Same path rewrite as in onCreate, applied here to the photo path from the response.
            imageUrlPath = obj.getPhoto().replace("../../", "/").replace("~/", "/");
            imageUrlPath = imageUrlPath.replaceAll(" ", "%20");
            Log.e("imagepath_sm", "" + imageUrlPath);


            Picasso.get().load(Urls.ImageUrl + imageUrlPath).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.profile_image).error(R.drawable.no_media).into(imgPic);
            editAddress.setText(obj.getState());
            editAddress2.setText(obj.getCountrycode());
            editEmail.setText(obj.getEmail());
            editPhone.setText(obj.getPhoneNumber());

            // Stores Util.digest of the password from the response under "APPPASSWORD" in the
            // private "loginterm" preferences. commit() writes it synchronously.
            SharedPreferences sp = getSharedPreferences("loginterm", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("APPPASSWORD", Util.digest(obj.getemppsw()));
            editor.commit();

            // The snapshot must be taken after the form is filled, or the fab would see every
            // loaded value as a change.
            Comparefields();
        } else if (tag.equals("profile")) {
            layMain.setVisibility(View.VISIBLE);
            // This also replaces the list the BMI button reads. An empty list would make the
            // get(0) calls below throw.
            studentParentProfileList = (ArrayList<StudentAndParentObject>) responseData;

            layoutProfilelName.setVisibility(View.VISIBLE);
            layoutProfileadhar.setVisibility(View.VISIBLE);
            editName.setText(studentParentProfileList.get(0).getFirstName());
            editDob.setText(studentParentProfileList.get(0).getDOB());
            // toString() on the Aadhaar and last-name values throws if the response left either
            // one null.
            editProfileadhar.setText(studentParentProfileList.get(0).getSUIDAI().toString());
            editProfilelName.setText(studentParentProfileList.get(0).getLastName().toString());
            editAddress.setText(studentParentProfileList.get(0).getCorr_AddressLine1());
            editAddress2.setText(studentParentProfileList.get(0).getCorr_AddressLine2());
            editPhone.setText(studentParentProfileList.get(0).getCorr_Mobile());
            editEmail.setText(studentParentProfileList.get(0).getEmailID());
            SharedPreferences sp = getSharedPreferences("loginterm", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("APPPASSWORD", Util.digest(studentParentProfileList.get(0).getParentPwd()));
            editor.commit();

            // Parents' photo comes from AppController, not from the response, with the same path
            // rewrite as in onCreate.
            String photoPath = AppController.getInstance().getPhoto().replace("~/", "/").replace("../../", "/");
            photoPath = photoPath.replaceAll(" ", "%20");
            Log.e("imagepath_onreq", "" + photoPath);

            Picasso.get().load(Urls.ImageUrl + photoPath).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.profile_image).error(R.drawable.no_media).into(imgPic);

            Comparefieldsparent();
        }
    }

    /**
     * Change-detection strings: saved* is set when a profile loads and edited* is built on the
     * save tap. Saving skips the request when the two are equal.
     */
    private String savedEmpFields, editedEmpFields, savedParentFields, editedParentFields;

    /**
     * Records the parent form's current values as savedParentFields, with the Aadhaar number last.
     */
    private void Comparefieldsparent() {
        parentaddress1 = editAddress.getText().toString();
        parentfirstname = editName.getText().toString();
        parentlastname = editProfilelName.getText().toString();

        parentdob = editDob.getText().toString();
        parentAddrress2 = editAddress2.getText().toString();
        parentemail = editEmail.getText().toString();
        parentphone = editPhone.getText().toString();
        parentaadhar = editProfileadhar.getText().toString();

        savedParentFields = parentaddress1 + parentfirstname + parentlastname + parentdob + parentAddrress2 + parentemail + parentphone + parentaadhar;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {

        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // The camera returns no data when EXTRA_OUTPUT is set, so the URI saved by
            // captureImage is cropped instead.
            beginCrop(uri);
        } else if (requestCode == Crop.REQUEST_CROP) {
            try {
                handleCrop(resultCode, result);
            } catch (IOException e) {
                Log.e("exception in hndlcrp", "" + e.toString());
            }
        }
    }

    /**
     * Crop output always goes to the same "cropped" file in the app cache, overwriting the
     * previous one. The 500:500 aspect forces a square selection.
     */
    private void beginCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).withAspect(500, 500).start(this);
    }

    /**
     * Turns a finished crop into an uploaded profile photo: loads it, writes a 500x500 PNG to
     * external storage, then calls Global.UploadImageFile for the user's role. A failed crop shows
     * its error instead.
     */
    private void handleCrop(int resultCode, Intent result) throws IOException {
        if (resultCode == RESULT_OK) {
            Uri selectedImage = Crop.getOutput(result);

            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);


            // The cropped image is previewed at once only for Admin, SuperAdmin and Teacher users.
            if (AppController.getInstance().getUserType().equals("Admin") || AppController.getInstance().getUserType().equals("SuperAdmin") || AppController.getInstance().getUserType().equals("Teacher")) {
                imgPic.setImageURI(Crop.getOutput(result));
            }
            // The cropped image is scaled to exactly 500x500; with filter false, scaling uses
            // nearest-neighbour sampling.
            Bitmap out = Bitmap.createScaledBitmap(bitmap, 500, 500, false);

            String pathSDcard = Environment.getExternalStorageDirectory().toString();


            // mkdirs creates the folder on first use and does nothing if it already exists.
            File dir = new File(pathSDcard + "/welderio_images");
            dir.mkdirs();


            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            File Imagefile = new File(dir, "profile.png");

            // The fixed name "profile.png" means each upload replaces the previous local file.
            if (Imagefile.exists()) {
                Imagefile.delete();
            }

            try {
                FileOutputStream fos = new FileOutputStream(Imagefile);
                // PNG is lossless, so Android ignores the quality value of 60 for this format.
                out.compress(Bitmap.CompressFormat.PNG, 60, fos);

                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The path is kept even if writing failed above, and it is still passed to the upload.
            ImagePathname = Imagefile.getPath();

            Log.e("uri", "" + selectedImage);
            Log.e("ImagePathname", "" + ImagePathname);

            String usetype = AppController.getInstance().getUserType();

            // The current form values are sent with the image as the student JSON object; if a put
            // fails, the object holds only the fields added before that.
            JSONArray jsonArray = new JSONArray();
            JSONObject object = new JSONObject();
            try {
                object.put("ClassName", AppController.getInstance().getClassId());
                object.put("StudentID", AppController.getInstance().getStudentId());
                object.put("ParentID", AppController.getInstance().getParentId());
                object.put("LastModifiedUser_ID", AppController.getInstance().getParentId());
                object.put("Section_ID", AppController.getInstance().getSEctionID());
                object.put("Firstname", editName.getText().toString());
                object.put("Lastname", editProfilelName.getText().toString());
                object.put("DOB", editDob.getText().toString());
                object.put("SUIDAI", editProfileadhar.getText().toString());

                object.put("Corr_AddressLine1", editAddress.getText().toString());
                object.put("Corr_AddressLine2", editAddress2.getText().toString());
                object.put("EmailID", editEmail.getText().toString());
                object.put("Corr_Phone_Number", editPhone.getText().toString());
                object.put("CreatedUser_ID", AppController.getInstance().getParentId());

                jsonArray.put(object);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Staff upload under the employee id with "Teacher" and "1". Parents upload under the
            // student id with "Student" and "2".
            if (!usetype.equals("Parent")) {


                Global.UploadImageFile(ProfileActivity.this, ImagePathname, AppController.getInstance().getEmpId(), "Teacher", "1", object);

            } else if (!TextUtils.isEmpty(usetype) && usetype.equals("Parent")) {

                Global.UploadImageFile(ProfileActivity.this, ImagePathname, AppController.getInstance().getStudentId(), "Student", "2", object);

            }

        } else if (resultCode == Crop.RESULT_ERROR) {
            // Crop reports its failure through the result intent, and the error's message is shown
            // as a short toast.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
