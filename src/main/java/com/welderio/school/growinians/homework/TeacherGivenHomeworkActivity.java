/*
 * Lets a teacher create a homework assignment or edit an existing one, with optional cropped photo
 * attachments and an optional SMS to the section. onCreate fills the header from AppController and
 * asks Global for the picker data when online. It then reads any edit values from the intent and
 * loads the stored SMS settings from preferences. requestCompleted stores the section, subject and
 * assignment-type lists that the three bottom-sheet pickers read. A photo goes from camera or
 * gallery to the crop screen, then to a background multipart upload whose reply path joins
 * serverPathList and the grid. Saving puts a JSON model and an attachment list into a GET URL,
 * mode 1 for new and mode 2 for edit, and can follow success with a bulk SMS.
 */
package com.welderio.school.growinians.homework;

import Objects.TeacherAssignments;
import Objects.TeacherSections;
import Objects.TeacherSubject;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.AndroidMultiPartEntity;
import Utils.ApiInterface;
import Utils.FixedHeightGridView;
import Utils.Loader;
import Utils.NetworkConncetion;
import Utils.PermissionPage;
import Utils.Urls;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.dashboard.GetStopPackagesAndSMS;
import com.soundcloud.android.crop.Crop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherGivenHomeworkActivity extends AppCompatActivity implements ApiInterface {

    @BindView(R.id.imgHomeCap)
    ImageView imgCap;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set to this activity in onCreate and handed to every HomeWorkAdapter, so the adapter has a
     * callback target that leads back to requestCompleted.
     */
    ApiInterface apiInterface;
    /**
     * Shows the chosen section name; the section picker compares its text before and after the
     * dialog to tell whether a row was tapped.
     */
    @BindView(R.id.txtGIVENSections)
    TextView txtSections;

    @BindView(R.id.txtGIVENSubjects)
    TextView txtSubject;

    @BindView(R.id.txtGIVENAssignmentType)
    TextView txtAssignmentType;
    /**
     * Two parallel id sets exist: SubjectId and assignmentTypeID feed the new-assignment save,
     * while SubID and AssmntTypeID feed the edit save. Pickers that must serve both paths write to
     * both fields.
     */
    private String SubjectId, LUValue, SectionName, SubjectID, AssignmetType, SubID, AssmntTypeID, SubjectName;
    /**
     * Filled from the intent; AssignmentID names the row that the mode-2 update changes and is not
     * sent by the mode-1 save.
     */
    String Assignment, AssignmentID;

    /**
     * Opens the section picker, but intitview clears this listener in edit mode so the section
     * cannot change there.
     */
    @BindView(R.id.layoutTGHMSections)
    LinearLayout layoutSections;

    @BindView(R.id.layoutTGHMSubject)
    LinearLayout layoutSubject;

    @BindView(R.id.layoutTGHMType)
    LinearLayout layoutType;

    @BindView(R.id.teacher_lesson)
    EditText lessonText;

    @BindView(R.id.button_save)
    Button saveAssignment;

    /**
     * Rebuilt in requestCompleted from sectionsList, so position i of the array and of the list
     * always describe the same section; the picker relies on this.
     */
    String[] sectionLIst;
    /**
     * Rebuilt from filterSubjects on each subject tap, so subjectsLIst[i] and
     * filterSubjects.get(i) are the same subject.
     */
    String[] subjectsLIst;
    /**
     * Built from teacherAssignmentTypeList in the same order, so a tapped row index is also a list
     * index.
     */
    String[] typeLIst;
    /**
     * Set only by the section picker; ClassID decides which subjects the subject picker offers,
     * and ClassName is the first line of the new-assignment SMS.
     */
    private String ClassName,ClassID;
    private ArrayList<String> attList = new ArrayList<>();
    private ArrayList<TeacherSubject> teacherSujectList = new ArrayList<>();
    /**
     * The subset of teacherSujectList for the current class, cleared and refilled on every subject
     * tap.
     */
    private ArrayList<TeacherSubject> filterSubjects = new ArrayList<>();

    private ArrayList<TeacherAssignments> teacherAssignmentTypeList = new ArrayList<>();
    private ArrayList<TeacherSections> sectionsList = new ArrayList<>();
    /**
     * Server paths of uploaded attachments, sent as the model2 array. onCreate makes it an empty
     * list before intitview, which in edit mode may replace it with the "att" extra.
     */
    private ArrayList<String> serverPathList = null;
    private  ArrayList<String> array1=new ArrayList<>();
    private  ArrayList<String> array2=new ArrayList<>();
    /**
     * SenderName comes from the "shortname" login preference and is sent as the sender of any bulk
     * SMS.
     */
    private String SectionID, SenderName;
    /**
     * Id of the assignment type chosen for a new assignment; the new-save check accepts it or
     * AssignmentName as proof of a choice.
     */
    private String assignmentTypeID;

    /**
     * Recreated after each upload and shown in gridView; the "removeimg" branch of
     * requestCompleted tells it to redraw after a path is removed.
     */
    private HomeWorkAdapter workAdapter;

    @BindView(R.id.gridHomeWork)
    FixedHeightGridView gridView;

    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;

    @BindView(R.id.txtHeaderName)
    TextView txtName;

    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;

    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;

    @BindView(R.id.viewheader)
    View viewHeader;

    @BindView(R.id.txtHeaderType)
    TextView txtType;

    @BindView(R.id.txtHeaderClass)
    TextView txtClass;

    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    /**
     * Filled once by GetSMSReport; only the first entry is ever read, by both SMS dialogs and by
     * the "message" result.
     */
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList = new ArrayList<>();
    SharedPreferences preferencessmsreport;
    /**
     * Request code for the camera intent; onActivityResult tells camera results from crop-library
     * results by it.
     */
    int CAMERA_REQUEST = 0;
    /**
     * Content URI that captureImage makes for the camera to write into; onActivityResult crops
     * from it rather than from the returned intent.
     */
    Uri uri;
    /**
     * Path of the scaled PNG written by handleCrop, which the upload task reads in the background.
     */
    String filePath = null;
    /**
     * Set to the multipart body length before the request runs; the progress listener divides sent
     * bytes by it.
     */
    long totalSize = 0;
    @BindView(R.id.imDemo)
    ImageView imgDemo;
    /**
     * preType, preSubj and previewSection hold a label's text as it was when its picker opened.
     * The picker's OK button uses them to spot that no row was tapped.
     */
    String preType = null;
    String preSubj;
    String previewSection;

    /**
     * Chosen by the Yes/No SMS dialog; the save response listeners read it to decide between
     * sending an SMS and finishing at once.
     */
    private Boolean sendSMS = false;

    private String AssignmentName = "";
    /**
     * State short name from AppController, sent as the StateID part of every upload.
     */
    private String stateID = "";
    /**
     * Intent extra that selects the mode: "edit" locks the section and loads attachments, and the
     * save button treats anything but "new" as an edit.
     */
    String from;

    SharedPreferences pref;
    private static final String PREF_NAME = "LoginCredentials";
    int PRIVATE_MODE = 0;
    SharedPreferences.Editor editor;
    /**
     * Builds the screen in a fixed order: bind views, fill the header, request lists, attach
     * listeners, then load the intent values and SMS settings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherhomeworkinsertion);
        serverPathList = new ArrayList<>();
        // Login preferences are read before binding because only SenderName is taken from them and
        // no view is touched yet.
        pref = TeacherGivenHomeworkActivity.this.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        SenderName = pref.getString("shortname", "");

        // Every @BindView field is null until this runs, so all header and listener code below
        // must stay after it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imgPic.setVisibility(View.GONE);
        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.homework));
        txtName.setText(AppController.getInstance().getUserName());
        // Header label by user type: parents see their section, admins their role name, and others
        // a teacher label. Any exception here is only logged, so the header can stay partly empty.
        try {
            if (AppController.getInstance().getUserType().equals("Parent")) {


                txtClass.setText(AppController.getInstance().getSectionName());

            } else {
                if (AppController.getInstance().getUserType().equals("Admin") || AppController.getInstance().getUserType().equals("SuperAdmin")) {


                    txtClass.setText(AppController.getInstance().getadminrollName());

                } else {

                    // The teacher label depends on which of the two AppController values are
                    // non-empty; when both are empty it reads "Teacher".
                    if (!AppController.getInstance().getfirstsubject().isEmpty() || !AppController.getInstance().getsecondsubject().isEmpty()) {

                        if (!AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {


                            // With "6A" and "7B" this reads "6A , 7B (Class Teacher)", whereas a
                            // single value gets no space before the bracket, e.g. "6A(Class
                            // Teacher)".
                            txtClass.setText(AppController.getInstance().getfirstsubject() + " , " + AppController.getInstance().getsecondsubject() + " (Class Teacher)");
                        } else if (!AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {


                            txtClass.setText(AppController.getInstance().getfirstsubject() + "(Class Teacher)");
                        } else if (AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {


                            txtClass.setText(AppController.getInstance().getsecondsubject() + "(Class Teacher)");
                        }


                    } else {
                        txtClass.setText("Teacher");
                    }
                }

            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        imgLogo.setBackgroundResource(R.drawable.homework);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.homwork));
        viewHeader.setBackgroundColor(getResources().getColor(R.color.homwork));

        apiInterface = this;
        // Lets the window paint the status bar background itself, which the colour set below
        // needs.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.homwork));
        }

        stateID = AppController.getInstance().getstateshortname();
        Log.e("getStateId",""+stateID);



        // The picker lists are requested only when a connection exists. Offline, the picker
        // handlers find empty lists and do nothing.
        if (NetworkConncetion.CheckInternetConnection(this)) {

            Global.getAssignmentList(this);
        }
        // Validates before asking about SMS. For a new assignment a choice counts as made when
        // either its id or its name is non-empty. For an edit only the lesson is checked, because
        // section, subject and type come from the intent.
        saveAssignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the same "from" extra that intitview stores in the from field; anything
                // other than "new" takes the edit branch.
                if (getIntent().getStringExtra("from").equals("new")) {
                    if (TextUtils.isEmpty(SectionID) && TextUtils.isEmpty(ClassName)) {
                        Alert.shortMessage(TeacherGivenHomeworkActivity.this, "Choose section");
                    } else if (TextUtils.isEmpty(SubjectId) && TextUtils.isEmpty(SubjectName)) {
                        Alert.shortMessage(TeacherGivenHomeworkActivity.this, "Choose subject");
                    } else if (TextUtils.isEmpty(assignmentTypeID) && TextUtils.isEmpty(AssignmentName)) {

                        Alert.shortMessage(TeacherGivenHomeworkActivity.this, "Choose assignment type");

                    } else if (TextUtils.isEmpty(lessonText.getText().toString())) {
                        Alert.shortMessage(TeacherGivenHomeworkActivity.this, "Please enter assignment lesson");

                    } else {
                        smsAlertDialog();

                    }
                } else {
                    if (TextUtils.isEmpty(lessonText.getText().toString())) {

                        Alert.shortMessage(TeacherGivenHomeworkActivity.this, "Please enter assignment lesson");


                    } else {
                        smsEditAlertDialog();
                    }


                }


            }
        });


        imgCap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The photo dialog opens only when PermissionPage.readPermission returns true.
                if (PermissionPage.readPermission(TeacherGivenHomeworkActivity.this)) {
                    selectImage();

                }

            }
        });


        layoutSections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until requestCompleted has stored at least one section.
                if(sectionsList.size()>0){
                    previewSection = txtSections.getText().toString();
                    chooseSectionsDialog();
                }

            }
        });

        // Subject choice depends on the section, because the offered subjects are filtered by the
        // ClassID that the section picker stores.
        layoutSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("subjects size",""+teacherSujectList.size());
                if (TextUtils.isEmpty(SectionID) && TextUtils.isEmpty(SectionName)) {
                    Alert.shortMessage(TeacherGivenHomeworkActivity.this, "Choose section");
                } else {
                    if (teacherSujectList.size() > 0) {

                        List<String> subjectNames = new ArrayList<String>();
                        subjectNames.clear();
                        filterSubjects.clear();
                        for (int k = 0; k < teacherSujectList.size(); k++) {

                            Log.e("inside",""+teacherSujectList.get(k).getSubjectID()+"---"+teacherSujectList.get(k).getSubjectName()+"---"+teacherSujectList.get(k).getClassID());

                            // A subject is offered when it belongs to the current ClassID, or when
                            // its id is "9999" whatever its class. For example, with ClassID "5"
                            // and subjects (10, class 5), (11, class 6) and (9999, any class), the
                            // list becomes [10, 9999], so the dialog opens.
                            if ((!TextUtils.isEmpty(ClassID) && ClassID.contentEquals(teacherSujectList.get(k).getClassID())) || teacherSujectList.get(k).getSubjectID().equals("9999")) {

                                filterSubjects.add(teacherSujectList.get(k));
                                subjectNames.add(teacherSujectList.get(k).getSubjectName());
                            }

                        }
                        // Copies the filtered names into an array in the same order, keeping
                        // positions aligned with filterSubjects for the dialog.
                        subjectsLIst = new String[subjectNames.size()];
                        for (int n = 0; n < subjectNames.size(); n++) {
                            subjectsLIst[n] = subjectNames.get(n);
                        }

                        // a single subject needs no choice dialog: it is taken as it is
                        if (subjectsLIst.length > 0 && subjectsLIst.length != 1) {
                            preSubj = txtSubject.getText().toString();
                            chooseSubjectsDialog();
                        } else if (subjectsLIst.length == 1) {
                            txtSubject.setText(subjectsLIst[0]);
                            // Both id fields are set so that either the new or the edit save sends
                            // this subject.
                            SubjectId = SubID = filterSubjects.get(0).getSubjectID();
                            SubjectName = filterSubjects.get(0).getSubjectName();
                        }

                    }
                }
            }
        });

        layoutType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only after requestCompleted has delivered assignment types.
                if(teacherAssignmentTypeList.size()>0){
                    preType = txtAssignmentType.getText().toString();
                    chooseTypeDialog();
                }

            }
        });

        // Must run after the listeners above, because in edit mode it replaces the section
        // listener with null; GetSMSReport fills the settings that the save dialogs read.
        intitview();
        GetSMSReport();
    }

    /**
     * Parses the cached "getsmsreport" JSON and appends one entry per item of "listAllSchools". A
     * missing preference gives an empty string, which throws JSONException here and leaves the
     * list empty. Nothing clears the list, so it is meant to be called once.
     */
    private void GetSMSReport() {
        preferencessmsreport = getSharedPreferences("getsmsreport", 0);
        String json = preferencessmsreport.getString("getsmsreport", "");
        Log.e("getsmsreport", "" + json);
        JSONObject jsonObject1 = null;
        try {
            jsonObject1 = new JSONObject(json);
            JSONArray jsonArray = jsonObject1.getJSONArray("listAllSchools");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    GetStopPackagesAndSMS  notificationEntry = new GetStopPackagesAndSMS();
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                    notificationEntry.setClientStopSMS(jsonObject2.getString("ClientStopSMS"));

                    notificationEntry.setStopNotifications(jsonObject2.getString("StopNotifications"));
                    notificationEntry.setStopSMS(jsonObject2.getString("StopSMS"));
                    Log.e("StopSMS", "" + jsonObject2.getString("StopSMS"));

                    getStopPackagesAndSMSArrayList.add(notificationEntry);
                    Log.e("Stopsmssize", "" + getStopPackagesAndSMSArrayList.size());


                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Edit-mode confirmation. "Yes" sends an SMS only when StopSMS is "N" and at least one of
     * StopNotifications or ClientStopSMS is "N". If StopSMS is "N" but the other two are "Y", only
     * a message appears and nothing is saved. "No" saves without SMS.
     */
    private void smsEditAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to send sms").setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(getStopPackagesAndSMSArrayList.get(0).getStopSMS().equals("N")){

                    if (getStopPackagesAndSMSArrayList.get(0).getStopNotifications().equals("N") || getStopPackagesAndSMSArrayList.get(0).getClientStopSMS().equals("N")) {
                        sendSMS = true;
                        sendEditHomeWork();
                    }   else {
                        Alert.shortMessage(getApplicationContext(), "You Don't Have Enough SMS Please Contact your School Admin to Post the Homework");
                    }

                }else {
                    Alert.shortMessage(getApplicationContext(), "Your Sms has been Stopped Due to Non-payment");

                }
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                sendSMS = false;
                sendEditHomeWork();
            }
        });

        builder.create().show();
    }
    /**
     * Shows the loader and starts the mode-2 update; the response or error listener hides it
     * again.
     */
    private void sendEditHomeWork() {
        Loader.showDialog(this);
        updateTeacherAssignments();

    }

    /**
     * Sends the edit as a GET request. Subject and type go as SubID and AssmntTypeID, which come
     * from the intent unless the pickers changed them, and AssignmentID names the row to update.
     */
    private void updateTeacherAssignments() {

        Loader.showDialog(this);



        JSONArray jsonarray = new JSONArray();
        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put("School_ID", AppController.getInstance().getSchoolID());
            jsonobject.put("SectionID", SectionID);
            jsonobject.put("Subject", SubID);
            jsonobject.put("AssignmentID", AssignmentID);
            // The lesson goes as typed: the whole model is URL-encoded when the URL is made.
            jsonobject.put("Assignment", lessonText.getText().toString());
            jsonobject.put("AssignmentType", AssmntTypeID);
            jsonobject.put("CreatedUser_ID", AppController.getInstance().getEmpId());
            jsonobject.put("LastModifiedUser_ID", AppController.getInstance().getEmpId());


            jsonarray.put(jsonobject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Each attachment becomes {"img": path} at its own index, so the server gets the paths in
        // the order they were uploaded or loaded.
        JSONArray attachments = new JSONArray();

        try {
            if (serverPathList != null && serverPathList.size() != 0) {
                for (int i = 0; i < serverPathList.size(); i++) {
                    JSONObject attachment = new JSONObject();

                    attachment.put("img", serverPathList.get(i));
                    attachments.put(i, attachment);


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Uri.encode already turns spaces inside both JSON arrays into %20, so the final replace
        // only affects spaces in the fixed URL parts. "&mode=2" marks this request as an update.
        String url = (Urls.rootUrl + Urls.weldeRio_TEACHER_SAVE_ASSIGNMENT + Uri.encode(jsonarray.toString()) + "&model2=" + Uri.encode(attachments.toString()) + "&mode=2").replace(" ", "%20");
        Log.e("url", "--" + url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                Loader.hideDialog();


                // An empty reply is treated as no result: the loader is hidden and the screen
                // stays open with nothing shown.
                if (!"".equals(s)) {

                    saveAssignment.setClickable(true);

                    // With SMS chosen, the screen stays open for the bulk SMS call; the "message"
                    // branch of requestCompleted later reports the outcome and finishes.
                    if (sendSMS) {



                        try {
                            JSONArray jsonarray2 = new JSONArray();
                            JSONObject jsonobject1 = new JSONObject();

                            jsonobject1.put("SchoolID", AppController.getInstance().getSchoolID());
                            jsonobject1.put("SectionID", SectionID);
                            jsonobject1.put("IsEmployee", "0");
                            jsonobject1.put("SmsType", "H");
                            jsonobject1.put("SenderName", SenderName);
                            // Text is section name, subject and lesson on separate lines, with
                            // each "&" in the lesson turned into "%26", then "-" and the school
                            // name. For example "6A", "Maths" and "Page 4 & 5" give "6A\nMaths :
                            // \nPage 4 %26 5-<school>".
                            jsonobject1.put("Message", SectionName+"\n"+SubjectName+" : \n"+ lessonText.getText().toString().replace("&","%26") + "-" + AppController.getInstance().getSchoolName());
                            jsonobject1.put("CreatedBy", AppController.getInstance().getEmpId());
                            jsonobject1.put("ModifiedBy", AppController.getInstance().getEmpId());

                            jsonarray2.put(jsonobject1);


                            Global.sendbulkSms(TeacherGivenHomeworkActivity.this, jsonobject1.toString());
                        } catch (JSONException e) {

                        }


                    } else {

                        // Without SMS the save is complete: the user sees "Success" and the
                        // activity closes.
                        Loader.hideDialog();




                        Alert.shortMessage(TeacherGivenHomeworkActivity.this, "Success");
                        finish();

                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network or server error the loader goes away and the button is made
                // clickable, leaving the form filled so the user can retry.
                Loader.hideDialog();
                saveAssignment.setClickable(true);

            }
        });

        // Each save builds its own Volley queue for this single request.
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Copies the intent extras into fields and labels. The same "SubjectID" and "AssignmetType"
     * extras seed both id sets, so an unchanged edit sends the original values.
     */
    private void intitview() {

        SubjectName = getIntent().getStringExtra("SubjectName");
        LUValue = getIntent().getStringExtra("LUValue");
        SectionName = getIntent().getStringExtra("SectionName");
        AssignmentID = getIntent().getStringExtra("AssignmentID");
        Assignment = getIntent().getStringExtra("Assignment");
        ClassID = getIntent().getStringExtra("ClassID");
        SectionID = getIntent().getStringExtra("SectionID");
        SubjectID = getIntent().getStringExtra("SubjectID");
        AssignmetType = getIntent().getStringExtra("AssignmetType");
        SubID = getIntent().getStringExtra("SubjectID");
        AssmntTypeID = getIntent().getStringExtra("AssignmetType");
        String lesson = getIntent().getStringExtra("Assignment");
        String sectionname = getIntent().getStringExtra("SectionName");
        String assignmenttype = getIntent().getStringExtra("LUValue");
        String subName = getIntent().getStringExtra("SubjectName");
        from = getIntent().getStringExtra("from");

        // Edit mode removes the section listener and shows any attachments that came with the
        // intent.
        if (from.equals("edit")) {

            layoutSections.setOnClickListener(null);

            // Only a non-null "att" list replaces serverPathList, so the empty list made in
            // onCreate stays when the extra is absent.
            if(  getIntent().getStringArrayListExtra("att")!=null){

                serverPathList=getIntent().getStringArrayListExtra("att");
            }

            Log.e("testing",""+serverPathList.toString());

            try {
                // The grid is built only when there is at least one attachment; later uploads
                // create the adapter themselves.
                if (serverPathList.size() != 0) {

                    workAdapter = new HomeWorkAdapter(TeacherGivenHomeworkActivity.this, R.layout.item_add_event_layout, serverPathList, apiInterface);
                    Log.e("serverpath",""+serverPathList.toString());
                    gridView.setAdapter(workAdapter);
                    gridView.setExpanded(true);
                    workAdapter.notifyDataSetChanged();
                }
            } catch(Exception e){

            }

        }


        try {

            Log.e("Assignment  ", sectionname + "\n" + assignmenttype + "\n" + subName + "\n" + serverPathList);


            Log.e("SubjectId", SubID + "\n" + AssmntTypeID);



            // The labels are filled in both modes; for a new assignment the extras are usually
            // absent, so the labels and lesson take whatever the intent holds.
            lessonText.setText(lesson);
            txtSubject.setText(subName);
            txtSections.setText(sectionname);
            txtAssignmentType.setText(assignmenttype);


        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
    }
    /**
     * Options are matched by their label text, so renaming an entry in the array also requires
     * changing the comparisons below.
     */
    private void selectImage() {

        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");

        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (options[which].equals("Take Photo")) {

                    captureImage();

                } else if (options[which].equals("Choose from Gallery")) {

                    Crop.pickImage(TeacherGivenHomeworkActivity.this);

                } else if (options[which].equals("Cancel")) {

                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * The camera is started only when some app can handle ACTION_IMAGE_CAPTURE.
     */
    private void captureImage() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getPackageManager()) != null) {

            // A MediaStore row is inserted first so that the camera writes the full-size JPEG to
            // uri. The grant flags let the camera app write to that content URI.
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivityForResult(intent, CAMERA_REQUEST);
        }
    }

    /**
     * Gallery and camera results go to the crop screen only on RESULT_OK. A crop result is passed
     * on whatever its code, so that handleCrop can report crop errors.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {

            beginCrop(data.getData());

        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            beginCrop(uri);

        } else if (requestCode == Crop.REQUEST_CROP) {

            handleCrop(resultCode, data);

        }
    }
    /**
     * The crop always writes to the same "cropped" file in the cache directory, so each crop
     * replaces the last one. The 302:358 aspect matches the size handleCrop scales to.
     */
    private void beginCrop(Uri source) {

        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).withAspect(302, 358).start(this);
    }

    /**
     * Loads the cropped image, scales it to exactly 302x358 pixels without filtering, and saves it
     * as a PNG in a "schoolapp_images" folder on external storage. It then uploads that file.
     */
    private void handleCrop(int resultCode, Intent result) {

        if (resultCode == RESULT_OK) {

            Uri imgPath = Crop.getOutput(result);

            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imgPath);
            } catch (IOException e) {
                e.printStackTrace();
            }


            Bitmap bm = Bitmap.createScaledBitmap(bitmap, 302, 358, false);

            String dir = Environment.getExternalStorageDirectory().toString();

            File folder = new File(dir + "/schoolapp_images");
            folder.mkdirs();


            // The file name is "Image-" plus a random number from 0 to 9999, e.g.
            // "Image-4821.png"; an existing file with that name is deleted first.
            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            String fname = "Image-" + n + ".png";
            File file = new File(folder, fname);
            if (file.exists())
                file.delete();
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so Bitmap.compress ignores the quality value of 60.
                bm.compress(Bitmap.CompressFormat.PNG, 60, out);

                out.flush();
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
            }


            // filePath must be set before the task starts because doInBackground reads it on
            // another thread.
            filePath = file.getPath();
            new UploadFileToServer().execute();
        } else if (resultCode == Crop.RESULT_ERROR) {
            Alert.shortMessage1(this, Crop.getError(result).getMessage());
        }
    }

    /**
     * Same rules as smsEditAlertDialog, but both buttons lead to the mode-1 save of a new
     * assignment.
     */
    public void smsAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to send sms").setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(getStopPackagesAndSMSArrayList.get(0).getStopSMS().equals("N")){

                    if (getStopPackagesAndSMSArrayList.get(0).getStopNotifications().equals("N") || getStopPackagesAndSMSArrayList.get(0).getClientStopSMS().equals("N")) {
                        sendSMS = true;
                        sendHomeWork();
                    }else {
                        Alert.shortMessage(getApplicationContext(), "You Don't Have Enough SMS Please Contact your School Admin to Post the Homework");
                    }

                }else {
                    Alert.shortMessage(getApplicationContext(), "Your Sms has been Stopped Due to Non-payment");

                }
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                sendSMS = false;
                sendHomeWork();
            }
        });

        builder.create().show();


    }
    /**
     * Shows the loader and starts the mode-1 save; its response or error listener hides the
     * loader.
     */
    public void sendHomeWork(){
        Loader.showDialog(this);
        saveTeacherAssignments();

    }




    /**
     * Receives results from Global and the adapter by tag. The list tags replace the stored lists
     * and rebuild the name arrays that the pickers show.
     */
    @Override
    public void requestCompleted(Object result, String tag) {

        if (tag.equals("sectionsList")) {
            sectionsList = (ArrayList<TeacherSections>) result;

            sectionLIst = new String[sectionsList.size()];
            for (int k = 0; k < sectionsList.size(); k++) {
                sectionLIst[k] = sectionsList.get(k).getClassName();
            }

        } else if (tag.equals("teachersubject")) {
            // Subjects are only stored here; they are filtered by class each time the subject row
            // is tapped.
            teacherSujectList = (ArrayList<TeacherSubject>) result;


        } else if (tag.equals("teacherassignment")) {
            teacherAssignmentTypeList = (ArrayList<TeacherAssignments>) result;

            typeLIst = new String[teacherAssignmentTypeList.size()];
            for (int k = 0; k < teacherAssignmentTypeList.size(); k++) {
                typeLIst[k] = teacherAssignmentTypeList.get(k).getAssignment();
            }

        }else if (tag.contentEquals("message")) {
            // Picks the closing text from the first SMS settings entry. ClientStopSMS "N" with
            // StopNotifications "Y" reports the SMS sent but notifications stopped. "Y" with "N"
            // reports the reverse, and any other pair gives a generic success.
            if(getStopPackagesAndSMSArrayList.get(0).getClientStopSMS().equals("N") && getStopPackagesAndSMSArrayList.get(0).getStopNotifications().equals("Y")){
                Alert.shortMessage(this, "SMS Sent Successfully, Notifications has been Stopped.");
            } else if(getStopPackagesAndSMSArrayList.get(0).getClientStopSMS().equals("Y") && getStopPackagesAndSMSArrayList.get(0).getStopNotifications().equals("N")){
                Alert.shortMessage(this, "Notification Sent Successfully, SMS has been Stopped ");
            }else {
                Alert.shortMessage(this, "Sent Successfully");
            }

            finish();

        }else if(tag.contentEquals("removeimg")){

            // The (int) cast selects List.remove(int index), so the entry at that position is
            // removed; passing the boxed Integer would call remove(Object) and look for a matching
            // element instead.
            serverPathList.remove((int)result);
            workAdapter.notifyDataSetChanged();

        }


    }
    /**
     * Errors delivered through this interface are ignored; the screen keeps its current state.
     */
    @Override
    public void requestError(VolleyError error) {

    }

    /**
     * Bottom sheet listing sectionLIst. It cannot be cancelled by back or an outside touch, so
     * only OK, Cancel or a row closes it.
     */
    public void chooseSectionsDialog() {

        final Dialog mBottomSheetDialog;

        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);

        LinearLayout linearLayout = sheetView.findViewById(R.id.lay1);

        linearLayout.setBackgroundColor(getResources().getColor(R.color.homwork));

        ImageView txtBottomOK;
        ListView list;

        txtBottomOK = sheetView.findViewById(R.id.txtBottomOK);
        ImageView txtBottomCancel = sheetView.findViewById(R.id.txtBottomCancel);

        TextView txtBottomTitle = sheetView.findViewById(R.id.txtBottomTitle);
        txtBottomTitle.setText("Select Sections");

        list = sheetView.findViewById(R.id.listDialog);

        mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(false);

        mBottomSheetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        txtBottomOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK without tapping a row leaves the label unchanged, so the first section is
                // taken. If the label showed "6A" and no row was tapped, sectionsList.get(0)
                // becomes the choice.
                if(previewSection.equals(txtSections.getText().toString())){
                    txtSections.setText(sectionLIst[0]);
                    SectionID = sectionsList.get(0).getSectionID();
                    ClassName = sectionsList.get(0).getClassName();
                    ClassID = sectionsList.get(0).getClassID();
                }
                mBottomSheetDialog.dismiss();
            }
        });

        txtBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet and keeps the previous section and ids.
                mBottomSheetDialog.dismiss();

            }
        });
        list.setAdapter(new BottomAdapter(this, R.layout.item_bottom, sectionLIst));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A tapped row sets the label and the section, class name and class id from the
                // same index of sectionsList.
                txtSections.setText(sectionLIst[i]);
                SectionID = sectionsList.get(i).getSectionID();
                ClassName = sectionsList.get(i).getClassName();
                ClassID = sectionsList.get(i).getClassID();
                mBottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Subject sheet over subjectsLIst. Its OK fallback takes filterSubjects.get(0) when no row was
     * tapped, setting SubjectId and SubjectName only.
     */
    public void chooseSubjectsDialog() {

        final Dialog mBottomSheetDialog;

        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        LinearLayout linearLayout = sheetView.findViewById(R.id.lay1);

        linearLayout.setBackgroundColor(getResources().getColor(R.color.homwork));
        ImageView txtBottomOK;
        ListView list;
        txtBottomOK = sheetView.findViewById(R.id.txtBottomOK);
        ImageView txtBottomCancel = sheetView.findViewById(R.id.txtBottomCancel);
        TextView txtBottomTitle = sheetView.findViewById(R.id.txtBottomTitle);
        txtBottomTitle.setText("Select Subject");

        list = sheetView.findViewById(R.id.listDialog);

        mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        txtBottomOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(preSubj.equals(txtSubject.getText().toString())){
                    txtSubject.setText(subjectsLIst[0]);
                    SubjectId = filterSubjects.get(0).getSubjectID().toString();
                    SubjectName = filterSubjects.get(0).getSubjectName().toString();
                }

                mBottomSheetDialog.dismiss();
            }
        });
        txtBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();

            }
        });

        list.setAdapter(new BottomAdapter(this, R.layout.item_bottom, subjectsLIst));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A tapped row sets SubjectId for the new save, SubID for the edit save and
                // SubjectName for the SMS text, all from the same index.
                txtSubject.setText((subjectsLIst[i]));
                SubjectId = filterSubjects.get(i).getSubjectID().toString();
                SubID = filterSubjects.get(i).getSubjectID().toString();
                SubjectName = filterSubjects.get(i).getSubjectName().toString();
                mBottomSheetDialog.dismiss();
            }
        });
    }
    /**
     * Assignment-type sheet over typeLIst. Its OK fallback takes the first type into
     * assignmentTypeID and AssignmentName.
     */
    public void chooseTypeDialog() {
        final Dialog mBottomSheetDialog;

        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        LinearLayout linearLayout = sheetView.findViewById(R.id.lay1);

        linearLayout.setBackgroundColor(getResources().getColor(R.color.homwork));
        ImageView txtBottomOK;
        ListView list;
        txtBottomOK = sheetView.findViewById(R.id.txtBottomOK);
        ImageView txtBottomCancel = sheetView.findViewById(R.id.txtBottomCancel);
        TextView txtBottomTitle = sheetView.findViewById(R.id.txtBottomTitle);
        txtBottomTitle.setText("Select AssignmentType");
        list = sheetView.findViewById(R.id.listDialog);

        mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        txtBottomOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(preType.equals(txtAssignmentType.getText().toString())){
                    txtAssignmentType.setText(typeLIst[0]);

                    assignmentTypeID = teacherAssignmentTypeList.get(0).getAssignmentTypeID().toString();
                    AssignmentName = teacherAssignmentTypeList.get(0).getAssignment().toString();
                }

                mBottomSheetDialog.dismiss();
            }
        });

        txtBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();

            }
        });
        list.setAdapter(new BottomAdapter(this, R.layout.item_bottom, typeLIst));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A tapped row fills assignmentTypeID for the new save and AssmntTypeID for the
                // edit save from the same list entry.
                txtAssignmentType.setText(typeLIst[i]);
                assignmentTypeID = teacherAssignmentTypeList.get(i).getAssignmentTypeID().toString();
                AssmntTypeID = teacherAssignmentTypeList.get(i).getAssignmentTypeID().toString();
                AssignmentName = teacherAssignmentTypeList.get(i).getAssignment().toString();
                mBottomSheetDialog.dismiss();
            }
        });



    }

    /**
     * Uploads the cropped image as multipart and appends the server's reply as an attachment path.
     * A failure comes back as its error text, which is shown and not taken as a path.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        ArrayList<String> ArrayData = new ArrayList<>();
        /** Whether the server took the file, so that the result is its path. */
        private boolean uploaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loader stays up until onPostExecute hides it, whether or not the upload
            // succeeds.
            Loader.showDialog(TeacherGivenHomeworkActivity.this);

        }


        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Posts the file with the parts "PostedFile", "type" = "Homework", "StateID" and "school".
         * A 200 reply returns the body text; any other status or an exception returns an error
         * text and leaves uploaded false.
         */
        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Urls.PortalUrl + "/Home/fileUploadFromMobile");

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {


                                // Converts sent bytes to a percentage, e.g. 50,000 of 200,000
                                // bytes gives 25; onProgressUpdate leaves these values unused.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File sourceFile = new File(filePath);
                // Adding file data to http body
                entity.addPart("PostedFile", new FileBody(sourceFile));
                entity.addPart("type", new StringBody("Homework"));

                entity.addPart("StateID", new StringBody(stateID));
                String schoolID = AppController.getInstance().getSchoolID();
                entity.addPart("school", new StringBody(schoolID));

                // The length is read before execute so that the progress listener divides by the
                // real body size during the transfer.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                    uploaded = true;

                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();


            }

            return responseString;

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        /**
         * Runs on the main thread. On success the reply is added as a path; otherwise the error
         * text is shown. The grid is then rebuilt with a new adapter in either case.
         */
        @Override
        protected void onPostExecute(String result) {


            Log.e("serverpath",""+serverPathList.size());


            try {

                if (uploaded) {
                    serverPathList.add(result);
                } else {
                    Alert.shortMessage(TeacherGivenHomeworkActivity.this, result);
                }

                Loader.hideDialog();
                workAdapter = new HomeWorkAdapter(TeacherGivenHomeworkActivity.this, R.layout.item_add_event_layout, serverPathList, apiInterface);
                gridView.setAdapter(workAdapter);
                gridView.setExpanded(true);
                workAdapter.notifyDataSetChanged();
            } catch(Exception e){
                Log.e("onPostExecute result", "" + e.toString());
            }



        }

    }

    /**
     * Saves a new assignment as a GET request with mode 1. The model uses SubjectId and
     * assignmentTypeID from the pickers and has no AssignmentID.
     */
    private void saveTeacherAssignments() {

        Loader.showDialog(this);
        JSONArray jsonarray = new JSONArray();
        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put("School_ID", AppController.getInstance().getSchoolID());
            jsonobject.put("SectionID", SectionID);
            jsonobject.put("Subject", SubjectId);
            jsonobject.put("Assignment", lessonText.getText().toString());
            jsonobject.put("AssignmentType", assignmentTypeID);
            jsonobject.put("CreatedUser_ID", AppController.getInstance().getEmpId());
            jsonobject.put("LastModifiedUser_ID", AppController.getInstance().getEmpId());

            jsonarray.put(jsonobject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray attachments = new JSONArray();


        try {

            // serverPathList is not null here, since onCreate creates it and intitview replaces it
            // only with a non-null list; with no uploads this sends an empty array.
            for (int i = 0; i < serverPathList.size(); i++) {
                JSONObject attachment = new JSONObject();

                attachment.put("img", serverPathList.get(i));

                attachments.put(i, attachment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // As in the edit request, both JSON arrays are URL-encoded and "&mode=1" marks the request
        // as an insert.
        String url = (Urls.rootUrl + Urls.weldeRio_TEACHER_SAVE_ASSIGNMENT + Uri.encode(jsonarray.toString()) + "&model2=" + Uri.encode(attachments.toString()) + "&mode=1").replace(" ","%20");
        Log.e("url", "url" + url);

        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                Loader.hideDialog();
                if (!"".equals(s)) {




                    saveAssignment.setClickable(true);




                    // With SMS chosen, the message is built with ClassName from the section
                    // picker, rather than the SectionName that the edit path uses. Closing the
                    // screen is left to the "message" branch of requestCompleted.
                    if (sendSMS) {
                        try {
                            JSONArray jsonarray2 = new JSONArray();
                            JSONObject jsonobject1 = new JSONObject();

                            jsonobject1.put("SchoolID", AppController.getInstance().getSchoolID());
                            jsonobject1.put("SectionID", SectionID);
                            jsonobject1.put("IsEmployee", "0");
                            jsonobject1.put("SmsType", "H");
                            jsonobject1.put("SenderName", SenderName);
                            jsonobject1.put("Message", ClassName+"\n"+SubjectName+" : \n"+ lessonText.getText().toString().replace("&","%26") + "-" + AppController.getInstance().getSchoolName());
                            jsonobject1.put("CreatedBy", AppController.getInstance().getEmpId());
                            jsonobject1.put("ModifiedBy", AppController.getInstance().getEmpId());
                            jsonarray2.put(jsonobject1);
                            Log.e("object1", "" + jsonobject1.toString());

                            Global.sendbulkSms(TeacherGivenHomeworkActivity.this, jsonobject1.toString());
                        } catch (JSONException e) {

                        }


                    } else {

                        // Without SMS the save is complete, so the activity shows "Success" and
                        // closes.
                        Loader.hideDialog();

                        Alert.shortMessage1(TeacherGivenHomeworkActivity.this, "Success");
                        finish();
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Failure keeps the form and makes the save button clickable so that the user can
                // try again.
                Loader.hideDialog();
                saveAssignment.setClickable(true);
            }
        });

        Volley.newRequestQueue(this).add(request);
    }





}
