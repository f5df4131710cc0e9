/*
 * Shows the sign-in screen, where the user picks a role (Parent, Teacher or Admin) and enters a
 * username and password, which getLogin hands to Global.GetLoginData. The activity implements the
 * ApiInterface callbacks requestCompleted and requestError, which receive the outcome. onCreate
 * restores the last role and display name from the "loginterm" preferences and the chosen state
 * from the default preferences. It then wires the role images and the sign-in, forgot-password and
 * state links. requestCompleted switches on the request tag, stores role, state, academic-year and
 * user data in SessionManager, and ends with createLoginSession or createLoginSessionForAdmin,
 * with selectType as the state shared by the click handlers and that callback.
 */
package com.welderio.school.growinians;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.SessionManager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.dashboard.StatesActivity;
import com.welderio.school.growinians.login.ParentRes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoginActivity extends AppCompatActivity implements ApiInterface {

    String LOGINURL = "";
    @BindView(R.id.input_username)
    EditText inputName;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.btn_sigin)
    Button btnSignIn;
    @BindView(R.id.imgLoginParent)
    ImageView imgParent;
    @BindView(R.id.imgLoginTeacher)
    ImageView imgTeacher;
    @BindView(R.id.imgLoginAdmin)
    ImageView imgAdmin;
    @BindView(R.id.txtForgotPassword)
    TextView txtForgotPassword;
    @BindView(R.id.tv_stateSelection)
    TextView tv_stateSelection;
    @BindView(R.id.relfrombottom)
    RelativeLayout relfrombottom;
    /**
     * Copies of the typed credentials taken in submitForm and written to SessionManager before the
     * request is sent.
     */
    String user, pass;
    Date current;
    Date previous;
    SessionManager sessionManager;
    LinearLayout llview;
    /**
     * Role currently highlighted: onCreate sets it from the stored loginAs value, the role images
     * change it, the forgot-password link reads it and requestCompleted overwrites it from the
     * request tag.
     */
    String selectType = "Parent";
    private SharedPreferences sharedPreferences;
    private final int SPLASH_DISPLAY_LENGTH = 9000;
    /**
     * Display form of the saved state id; "AP" is widened before it is shown, so this can differ
     * from the stored value.
     */
    private String stateName = "";
    /**
     * Role name read from the "loginterm" preferences; "Admin" and "Teacher" preselect those
     * roles, and any other value, including empty, preselects Parent.
     */
    String loginAs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Fills the @BindView fields from the layout, so it has to run after setContentView or the
        // views cannot be found.
        ButterKnife.bind(this);

        llview = findViewById(R.id.llview);

        // Plays the entry animation on the bottom panel each time the activity is created.
        Animation bottomupInAnim = AnimationUtils.loadAnimation(this, R.anim.custom_bounce_entry);
        relfrombottom.startAnimation(bottomupInAnim);

        sessionManager = new SessionManager(this);

        inputName = findViewById(R.id.input_username);
        inputPassword = findViewById(R.id.input_password);
        // Default preferences hold the state choice under STATE_ID, while the login values live in
        // the separate "loginterm" file.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {

            SharedPreferences settings = getSharedPreferences("loginterm", MODE_PRIVATE);
            // SplashActivity writes an empty string to this key on each launch, and an empty value
            // leaves the field untouched. If the key is absent, EMAIL is null and the equals call
            // throws; the empty catch then skips the prefill, but loginAs has already been read by
            // then.
            String EMAIL = settings.getString("DISPLAYUSERNAME", null);

            loginAs = settings.getString("loginAs", "");

            if (!EMAIL.equals("")) {
                inputName.setText(EMAIL);
            }
        }catch (Exception e){}

        try {
            // Puts the cursor after any prefilled name; the empty catch lets the rest of setup run
            // if this fails.
            inputName.setSelection(inputName.getText().length());
        }catch (Exception e){}

        //for state selection
        tv_stateSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish removes this instance from the back stack, so going back from the state
                // list does not land on it.
                startActivity(new Intent(LoginActivity.this, StatesActivity.class));
                finish();
            }
        });

        //for state selection
        try {
            stateName = sharedPreferences.getString("STATE_ID", "").toString();

            // Display only: "AP" becomes "AP & TS", and any other id is shown as stored.
            if (stateName.equals("AP"))
                stateName = stateName.replace("AP", "AP & TS");

            // An empty id keeps the label text from the layout.
            if (!stateName.isEmpty())
                tv_stateSelection.setText("" + stateName);

        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        //predefine login as
        if(loginAs.equals("Admin")){
            selectType = "Admin";
            imgParent.setBackgroundResource(R.drawable.btnparent);
            imgAdmin.setBackgroundResource(R.drawable.btnadmin1);
            imgTeacher.setBackgroundResource(R.drawable.btnteacher);
        }else if (loginAs.equals("Teacher")){
            selectType = "Teacher";
            imgParent.setBackgroundResource(R.drawable.btnparent);
            imgAdmin.setBackgroundResource(R.drawable.btnadmin);
            imgTeacher.setBackgroundResource(R.drawable.btnteacher1);
        }else {
            selectType = "Parent";
            imgParent.setBackgroundResource(R.drawable.btnparent1);
            imgAdmin.setBackgroundResource(R.drawable.btnadmin);
            imgTeacher.setBackgroundResource(R.drawable.btnteacher);
        }

        // getLogin does not pass selectType, so a role tap only changes the highlight and what the
        // forgot-password link sends, until a login response overwrites it.
        imgParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = "Parent";

                imgParent.setBackgroundResource(R.drawable.btnparent1);
                imgAdmin.setBackgroundResource(R.drawable.btnadmin);
                imgTeacher.setBackgroundResource(R.drawable.btnteacher);

            }
        });
        imgTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = "Teacher";
                imgParent.setBackgroundResource(R.drawable.btnparent);
                imgAdmin.setBackgroundResource(R.drawable.btnadmin);
                imgTeacher.setBackgroundResource(R.drawable.btnteacher1);
            }
        });
        imgAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = "Admin";
                imgParent.setBackgroundResource(R.drawable.btnparent);
                imgAdmin.setBackgroundResource(R.drawable.btnadmin1);
                imgTeacher.setBackgroundResource(R.drawable.btnteacher);
            }
        });
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                submitForm();

            }
        });
        txtForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Parent maps to "2", while Teacher and Admin both map to "1", sent to the reset
                // screen as PARENTTYPE.
                String parentType = selectType.equals("Parent") ? "2" : "1";
                Intent intent = new Intent(getApplicationContext(), Iguruforgotpassword.class);
                intent.putExtra("PARENTTYPE", parentType);
                startActivity(intent);
                // The link is disabled after the reset screen starts, blocking repeat taps until
                // the delayed re-enable runs.
                Enableafter15min();
                txtForgotPassword.setEnabled(false);

            }
        });
    }

    /**
     * new Handler() binds to the calling thread's looper; called from a click handler that is the
     * main thread, so run may touch the view.
     */
    private void Enableafter15min() {
        // Re-enable the forgot password link after 15 minutes
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                txtForgotPassword.setEnabled(true);
            }
        }, 900000);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one in the task, so back here
        // leaves the task instead of returning to an earlier screen.
        finishAffinity();

    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @TargetApi(23)
    private void submitForm() {

        // The checks below compare with the empty string only, so a name or password made only of
        // spaces passes validation.
        user = inputName.getText().toString();
        pass = inputPassword.getText().toString();
        // Checks run in order: both empty gives one combined message, otherwise the first empty
        // field is reported. Example: name "a" with password "" reaches the third branch.
        if (inputName.getText().toString().equals("") && inputPassword.getText().toString().equals("")) {
            Alert.shortMessage(LoginActivity.this, "Please enter username and password");

        } else if (inputName.getText().toString().equals("")) {
            Alert.shortMessage(LoginActivity.this, "Please enter username");
        } else if (inputPassword.getText().toString().equals("")) {
            Alert.shortMessage(LoginActivity.this, "Please enter password");
        } else {
            // Both the regular and the ADMIN credential copies are stored only when the
            // connectivity check passes and before the request is made, so they are kept even if
            // the login then fails.
            if (NetworkConncetion.CheckInternetConnection(LoginActivity.this)) {
                sessionManager.saveuserid(user);
                sessionManager.savepassword(pass);
                sessionManager.saveuseridADMIN(user);
                sessionManager.savepasswordADMIN(pass);

                getLogin();
            }
        }
    }

    public void getLogin() {
        // Reads the fields again instead of user and pass. The fixed "3" is sent whatever role is
        // selected, and requestCompleted takes the role from the response tag.
        Global.GetLoginData(this, inputName.getText().toString(), inputPassword.getText().toString(), "3");

    }

    /**
     * The tag decides both selectType and how response is cast: a List for the plain role tags and
     * a ParentRes for the tags ending in "login".
     */
    @Override
    public void requestCompleted(Object response, String requestTag) {


        Log.e("role type>>", ">>>" + requestTag);

        // Only "Parentlogin" and "Teacherlogin" are matched here; every other tag, including
        // "Parent", "Teacher" and "Adminlogin", sets "Admin". Example: tag "Adminlogin" gives
        // selectType "Admin".
        if(requestTag.equals("Parentlogin")){
            selectType = "Parent";
        }else if(requestTag.equals("Teacherlogin")){
            selectType = "Teacher";
        }else {
            selectType = "Admin";
        }
        Log.e("selectType >>", ">>>" + selectType);

        // The plain tags pass the tag itself to createLoginSession, while the login-suffixed
        // branches pass selectType.
        if (requestTag.equals("Parent")) {
            List listChild = new ArrayList<>();
            List workingDayList = new ArrayList<>();

            listChild.clear();

            sessionManager.createParentSession((List) response);
            sessionManager.createLoginSession(true, requestTag, this);
        }else if (requestTag.equals("Teacher")||(requestTag.equals("Admin")||(requestTag.equals("SuperAdmin")))) {
            List listTeacherData = new ArrayList<>();
            List workingDayList = new ArrayList<>();

            listTeacherData.clear();
            sessionManager.createTeacherSession((List) response, requestTag);
            sessionManager.createLoginSession(true, requestTag, this);

        }else if (requestTag.equals("Parentlogin")){

            // Each login-suffixed branch reads index 0 of the state and academic-year lists and
            // expects at least one entry; an empty list throws IndexOutOfBoundsException, which
            // nothing here catches.
            ParentRes parentRes = (ParentRes) response;

            List listChild = new ArrayList<>();
            List listParentData = new ArrayList<>();
            List workingDayList = new ArrayList<>();

            listChild.clear();

            List<ParentRes.GetParentDataList> getParentDataList =  parentRes.getGetParentDataList();
            List<ParentRes.AcademicYear> academicYear = parentRes.getAcademicYear();
            List<ParentRes.listStatedata> listStatedata = parentRes.getListStatedataList();

            // String concatenation turns the role into text, giving "null" if getRole returns
            // null.
            String role =""+parentRes.getRole();

            sessionManager.saverole(role);
            sessionManager.saveroleADMIN(role);
            sessionManager.savestatied(listStatedata.get(0).getDBName());
            sessionManager.savestateshortname(listStatedata.get(0).getShortName());
            sessionManager.saveroleid(listStatedata.get(0).getRoleId());

            // The current academic-year name goes into "loginterm" with a synchronous commit,
            // apart from the SessionManager copies saved next.
            SharedPreferences.Editor ed = getSharedPreferences("loginterm", MODE_PRIVATE).edit();
            ed.putString("CURRENTACADMICYEARNAME", academicYear.get(0).getCURRENTACADAMICYEAR());
            ed.commit();
            sessionManager.saveAcadamicYear(academicYear.get(0).getCurrentAcademicYearID());
            sessionManager.saveAcadamicYearidlogin(academicYear.get(0).getCurrentAcademicYearID());
            sessionManager.saveCurrentAcadamicYear(academicYear.get(0).getCURRENTACADAMICYEAR());
            sessionManager.saveCurrentAcadamicYearlogin(academicYear.get(0).getCURRENTACADAMICYEAR());

            Log.e("DBNAME","" +listStatedata.get(0).getDBName());

            sessionManager.createParentLoginSession(getParentDataList);
            sessionManager.createLoginSession(true, selectType, this);

        }else if(requestTag.equals("Teacherlogin")){

            ParentRes parentRes = (ParentRes) response;

            List listChild = new ArrayList<>();
            List listTeacherData = new ArrayList<>();
            List workingDayList = new ArrayList<>();

            listChild.clear();

            List<ParentRes.GetTeacherDataList> getTeacherDataList =  parentRes.getGetTeacherDataList();

            List<ParentRes.AcademicYear> academicYear = parentRes.getAcademicYear();
            List<ParentRes.listStatedata> listStatedata = parentRes.getListStatedataList();

            String role =""+parentRes.getRole();

            sessionManager.saverole(role);
            sessionManager.saveroleADMIN(role);
            sessionManager.savestatied(listStatedata.get(0).getDBName());
            sessionManager.savestateshortname(listStatedata.get(0).getShortName());
            sessionManager.saveroleid(listStatedata.get(0).getRoleId());
            Log.e("DBNAME","" +listStatedata.get(0).getDBName());


            SharedPreferences.Editor ed = getSharedPreferences("loginterm", MODE_PRIVATE).edit();
            ed.putString("CURRENTACADMICYEARNAME", academicYear.get(0).getCURRENTACADAMICYEAR());
            ed.commit();
            sessionManager.saveAcadamicYear(academicYear.get(0).getCurrentAcademicYearID());
            sessionManager.saveAcadamicYearidlogin(academicYear.get(0).getCurrentAcademicYearID());
            sessionManager.saveCurrentAcadamicYear(academicYear.get(0).getCURRENTACADAMICYEAR());
            sessionManager.saveCurrentAcadamicYearlogin(academicYear.get(0).getCURRENTACADAMICYEAR());

            // Teacher data is saved with selectType, which the tag check above set to "Teacher"
            // for this branch.
            sessionManager.saveTeacherSession(getTeacherDataList, selectType);
            sessionManager.createLoginSession(true, selectType, this);

        }else if(requestTag.equals("Adminlogin")){
             ParentRes parentRes = (ParentRes) response;

            List listChild = new ArrayList<>();
            List EmployeeDetails = new ArrayList<>();
            List workingDayList = new ArrayList<>();

            listChild.clear();

            List<ParentRes.EmployeeDetails> employeeDetails =  parentRes.getEmployeeDetails();

            List<ParentRes.AcademicYear> academicYear = parentRes.getAcademicYear();
            List<ParentRes.listStatedata> listStatedata = parentRes.getListStatedataList();

            String role =""+parentRes.getRole();
            // Reads the role name from the first employee entry; an empty employee list throws
            // here, before this branch stores any session data.
            String RoleName = employeeDetails.get(0).getRoleName();
            sessionManager.createAdminSession(employeeDetails, selectType);
            sessionManager.saveAcadamicYear(academicYear.get(0).getCurrentAcademicYearID());
            sessionManager.saveAcadamicYearidlogin(academicYear.get(0).getCurrentAcademicYearID());
            sessionManager.savestatied(listStatedata.get(0).getDBName());
            sessionManager.savestateshortname(listStatedata.get(0).getShortName());
            sessionManager.saveroleid(listStatedata.get(0).getRoleId());
            sessionManager.saverole(role);
            sessionManager.saveroleADMIN(role);
            // Here commit runs after the SessionManager year calls; the value put on the editor is
            // still written when commit runs.
            SharedPreferences.Editor ed = getSharedPreferences("loginterm", MODE_PRIVATE).edit();
            ed.putString("CURRENTACADMICYEARNAME", academicYear.get(0).getCURRENTACADAMICYEAR());
            sessionManager.saveCurrentAcadamicYear(academicYear.get(0).getCURRENTACADAMICYEAR());
            sessionManager.saveCurrentAcadamicYearlogin(academicYear.get(0).getCURRENTACADAMICYEAR());
            ed.commit();

            // Maps the role string to the type passed to createLoginSessionForAdmin. Example: "29"
            // gives "SuperAdmin", "127" gives "HostelIncharge", and an unlisted value such as "5"
            // stays "Admin".
            String roleType = "Admin";
            if(role.equals("29"))
                roleType = "SuperAdmin";
            else if(role.equals("22"))
                roleType = "Watchman";
            else if(role.equals("127"))
                roleType = "HostelIncharge";
            else if(role.equals("97"))
                roleType = "Librarian";
            else if(role.equals("10"))
                roleType = "Driver";
            else
                roleType = "Admin";

            sessionManager.createLoginSessionForAdmin(true, roleType, role, RoleName, this);
        }
        // Runs after every tag, including one that matched no branch.
        SharedPreferences.Editor ed = getSharedPreferences("loginterm", MODE_PRIVATE).edit();
        // the password is not kept in plain text; a copy that an earlier version left is removed
        ed.remove("pswd");
        ed.commit();



    }

    /**
     * Example: an error with no cause and a null message falls back to the fixed text, and so does
     * any error that carries a cause.
     */
    @Override
    public void requestError(VolleyError error) {
        // the server's own message (a wrong password, ...); a network failure has a cause instead
        Alert.shortMessage(this, error.getCause() == null && error.getMessage() != null ? error.getMessage() : "Something Went Wrong Please try Again..");
    }

}
