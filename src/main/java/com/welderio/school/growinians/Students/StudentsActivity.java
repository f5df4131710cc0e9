/*
 * Shows the students of a chosen class or section for a chosen academic year, plus a detail dialog
 * for one tapped student. Requests go out through Global with this activity as the ApiInterface
 * callback. Each reply comes back to requestCompleted, which picks a branch by its request-code
 * string and fills the arrays behind the year, class and section bottom-sheet pickers, or rebuilds
 * the student list. The pickers and the requests share the fields Academicyearid, ClassID and
 * Sectionid: the pickers write them and each student request reads them. Until the year and class
 * lists have arrived, the picker arrays are null, so the taps that open pickers do nothing.
 */
package com.welderio.school.growinians.Students;

import Objects.TeacherSections;

import ServiceCalls.Global;

import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.RecyclerItemClickListener;
import Utils.Urls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.admissions.DbHelperAdmission;
import com.welderio.school.growinians.homework.BottomAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiInterface so that every Global call made with this activity reports back through
 * requestCompleted or requestError on this same instance.
 */
public class StudentsActivity extends AppCompatActivity implements ApiInterface {

    @BindView(R.id.schoolHolidays)
    RelativeLayout schoolHolidaysrelativeLayout;

    @BindView(R.id.layclass)
    LinearLayout layclass;
    @BindView(R.id.layacademicyear)
    LinearLayout layacademicyear;
    @BindView(R.id.layoutnodatafound)
    LinearLayout layoutnodatafound;
    @BindView(R.id.rv_studentList)
    RecyclerView rv_studentList;

    /**
     * These three EditTexts act as read-only selectors. onCreate turns off their soft keyboard, a
     * tap opens a bottom-sheet list, and the chosen item's text is written back into them.
     */
    @BindView(R.id.txtacademicyear)
    EditText txtacademicyear;
    @BindView(R.id.txtclassstudent)
    EditText txtclass;
    @BindView(R.id.laysubject)
    LinearLayout laysubject;
    @BindView(R.id.txtsubject)
    EditText txtsubject;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Header views. onCreate fills them with the school name, the user name, a role subtitle and
     * the students colour scheme.
     */
    @BindView(R.id.viewheader)
    View viewheader;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.txtSync)
    TextView txtSync;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;



    /**
     * Holds whichever of the AcademicYearsList or AcademicMonthsList replies arrived last, because
     * both branches reassign this field. CheckAcademicyear scans it right after a years reply.
     */
    ArrayList<SchoolClassesSections> schoolClassesSectionsArrayList = new ArrayList<>();
    /**
     * Every section of every class from the SectionList reply. The section picker keeps only the
     * entries whose class id equals ClassID.
     */
    ArrayList<SchoolClassesSections> sectionsArrayList = new ArrayList<>();

    String[] spinnerList;
    /**
     * Picker contents built in requestCompleted and null until the matching reply arrives.
     * spinneryears and spinneryearsid are parallel, so index i of one belongs to index i of the
     * other.
     */
    String[] spinneryears, spinnerclasses, spinnersubject, spinnerstationary, spinnermonth,spinneryearsid;
    String previewSelectClass, previewSelectSection, previewSelectyear;

    String  SelectAcademicyear, SelectAcademicyear1;
    /**
     * Current query state. ClassID, Sectionid and Academicyearid are sent with every student
     * request; the year picker and CheckAcademicyear set the year, the class picker sets the class
     * and the section picker sets the section.
     */
    String ClassName, ClassID, Sectionid, Academicyear, Section, Academicyearid;
    /**
     * Classes from the Classeslist reply. spinnerclasses holds their names in the same order, and
     * the class picker maps a chosen name back to its id by scanning this list.
     */
    ArrayList<TeacherSections> teacherSections = new ArrayList<>();

    /**
     * Replaced by each student-list reply. The adapter is built over it, and an item tap uses the
     * tapped position to index into it.
     */
    ArrayList<StudentsData> studentsDataArrayList = new ArrayList<>();
    StudentsAInfodapter mAdapter;
    int listposition;

    /**
     * Final lists for the detail dialog. Each Studentminiprofile reply clears and refills them
     * rather than replacing them.
     */
    final ArrayList<StudentsData> studentsDataArrayListbiography = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListexam = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListfee = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListtotal = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListworking = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListpresent = new ArrayList<>();
    private DbHelperAdmission dbHelper;
    private SwipeRefreshLayout swipeToRefreshContainer;

    /**
     * Needs API 21 because setShowSoftInputOnFocus was added in that level. Sets up the views, the
     * pull-to-refresh, the header and the picker listeners, then fires the first two requests and
     * registers taps on the student list.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students);
        // Must run before any @BindView field is used; those fields stay null until bind fills
        // them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // setSupportActionBar on the line before installs the toolbar, so getSupportActionBar
        // returns it here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With the keyboard suppressed, focusing or tapping these fields only opens the
        // bottom-sheet pickers below.
        txtacademicyear.setShowSoftInputOnFocus(false);
        txtclass.setShowSoftInputOnFocus(false);
        txtsubject.setShowSoftInputOnFocus(false);
        Log.e("Stateid", "" + AppController.getInstance().getStateId());
        // If the helper cannot be created, the exception is logged and dbHelper stays null.
        try {
            dbHelper = new DbHelperAdmission(this);
        } catch (Exception e) {
            Log.e("Exception db creation", "" + e.toString());
        }


        swipeToRefreshContainer = findViewById(R.id.swip_refresh_layout);
        // The spinner cycles through these three colours while a refresh runs.
        swipeToRefreshContainer.setColorSchemeResources(R.color.admissions, R.color.colorAccent, R.color.tracking);
        swipeToRefreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the spinner stops and the list is requested again:
                // the section's when a section is chosen, otherwise the whole class's.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            // The spinner is stopped before the request is sent, so it does not
                            // wait for the reply.
                            swipeToRefreshContainer.setRefreshing(false);

                        // When offline, a refresh only stops the spinner and the list stays as it
                        // was.
                        if (NetworkConncetion.CheckInternetConnection(StudentsActivity.this)) {
                            // The section field is cleared whenever a class or a year is picked.
                            // So after a fresh class pick, a refresh reloads the whole class.
                            if (TextUtils.isEmpty(txtsubject.getText())) {
                                Global.getStudnetInfoALLBasedSchool(StudentsActivity.this, Sectionid, ClassID, Academicyearid);
                            } else {
                                Global.getStudnetInfo(StudentsActivity.this, Sectionid, ClassID, Academicyearid);
                            }
                        }
                    }
                }, 1000);
            }
        });


        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.students));
        txtName.setText(AppController.getInstance().getUserName());
        txtType.setTextColor(getResources().getColor(R.color.students));
        imgLogo.setBackgroundResource(R.drawable.students);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.students));
        viewheader.setBackgroundResource(R.color.students);
        // The user photo slot is hidden; the header shows the students logo instead.
        imgPic.setVisibility(View.GONE);
        Window window = this.getWindow();


        // Drawing the system bar background, with the translucent status flag cleared, is what
        // lets setStatusBarColor below take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.students));
        }

        // Chooses the header subtitle from the user type. Any exception inside is logged and
        // leaves the subtitle as the layout set it.
        try {
            // Compares the exact, case-sensitive strings "Parent", "Admin" and "SuperAdmin"; any
            // other type takes the teacher branch.
            if (AppController.getInstance().getUserType().equals("Parent")) {
                txtClass.setText(AppController.getInstance().getSectionName());
            } else {
                if (AppController.getInstance().getUserType().equals("Admin") || AppController.getInstance().getUserType().equals("SuperAdmin")) {
                    txtClass.setText(AppController.getInstance().getadminrollName());
                } else {
                    // The four branches cover every empty and non-empty pair of the two subjects.
                    // For example, first "Maths" with second empty gives "Maths(Class Teacher)",
                    // and both set gives "Maths , Physics (Class Teacher)".
                    if (AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                        txtClass.setText("Teacher");
                    } else if ((!AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty())) {
                        txtClass.setText(AppController.getInstance().getfirstsubject() + " , " + AppController.getInstance().getsecondsubject() + " (Class Teacher)");
                    } else if ((!AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty())) {
                        txtClass.setText(AppController.getInstance().getfirstsubject() + "(Class Teacher)");
                    } else if ((AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty())) {
                        txtClass.setText(AppController.getInstance().getsecondsubject() + "(Class Teacher)");
                    }
                }
            }

        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }


        //***************** Layout select items *********************
        layclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    previewSelectClass = txtclass.getText().toString();
                    // spinnerclasses is null until the Classeslist reply arrives. The length check
                    // then throws and the empty catch ends the tap with no dialog. An empty class
                    // list also opens nothing.
                    if (spinnerclasses.length > 0) {
                        chooseClassDialog();
                        // Clears the section text as soon as the picker opens, because a section
                        // chosen earlier belongs to the previous class.
                        txtsubject.setText("");

                    }
                } catch (Exception e) {

                }
            }
        });


        txtclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    previewSelectClass = txtclass.getText().toString();
                    if (spinnerclasses.length > 0) {
                        chooseClassDialog();
                        txtsubject.setText("");

                    }
                } catch (Exception e) {

                }
            }
        });

        // Opening the year picker clears both the class and section texts, since both depend on
        // the year.
        layacademicyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    previewSelectyear = txtacademicyear.getText().toString();
                    // spinneryears is null until the AcademicYearsList reply arrives; the same
                    // empty catch turns an early tap into a no-op.
                    if (spinneryears.length > 0) {
                        Chooseacademicyear();
                        txtsubject.setText("");
                        txtclass.setText("");

                    }
                } catch (Exception e) {

                }
            }
        });

        txtacademicyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    previewSelectyear = txtacademicyear.getText().toString();
                    if (spinneryears.length > 0) {
                        Chooseacademicyear();
                        txtsubject.setText("");
                        txtclass.setText("");

                    }
                } catch (Exception e) {

                }
            }
        });

        // The section picker is gated on the class list having loaded. chosesectiondoialog itself
        // then decides whether a class has been chosen.
        laysubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    previewSelectSection = txtsubject.getText().toString();
                    if (spinnerclasses.length > 0) {
                        chosesectiondoialog();
                    }
                } catch (Exception e) {

                }
            }
        });


        txtsubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    previewSelectSection = txtsubject.getText().toString();
                    if (spinnerclasses.length > 0) {
                        chosesectiondoialog();
                    }
                } catch (Exception e) {

                }
            }
        });

        // The two first requests. Their replies arrive later in requestCompleted, which fills the
        // class, section and year pickers.
        if (NetworkConncetion.CheckInternetConnection(StudentsActivity.this)) {
            Global.getSchoolClassSections(StudentsActivity.this);
        }



        if (NetworkConncetion.CheckInternetConnection(StudentsActivity.this)) {
            Global.GetSchoolAcademiccalender(StudentsActivity.this);
        }

        try {

            // Tapping a student asks for that student's details by id. The reply is handled in
            // requestCompleted, which opens the detail dialog.
            rv_studentList.addOnItemTouchListener(new RecyclerItemClickListener(this, rv_studentList, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (NetworkConncetion.CheckInternetConnection(StudentsActivity.this)) {
                        Global.Getstudentminihistory(StudentsActivity.this, studentsDataArrayList.get(position).getStudentid());
                    }
                    listposition = position;
                }
            }));
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
    }


    //***************** Popup Academicyear *********************

    private void Chooseacademicyear() {
        // Builds the year picker from the shared bottom-sheet layout. chooseClassDialog and
        // chosesectiondoialog repeat the same layout, dialog and button set-up, changing only the
        // title, the list and the tap action.
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        LinearLayout lay1 = sheetView.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.profile));
        ImageView okButton = sheetView.findViewById(R.id.txtBottomOK);
        ImageView cancelButton = sheetView.findViewById(R.id.txtBottomCancel);

        TextView txtDialogTitle = sheetView.findViewById(R.id.txtBottomTitle);
        txtDialogTitle.setText("Select Academic year");

        ListView listView = sheetView.findViewById(R.id.listDialog);

        // Not cancelable, so back or outside taps do not close it; only OK, Cancel or an item tap
        // does. The window spans the full width and sits at the bottom of the screen.
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        // OK and Cancel both just dismiss. A choice is applied only by tapping a list item.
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
        listView.setAdapter(new BottomAdapter(this, R.layout.item_bottom, spinneryears));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {


                // Because the arrays are parallel, the same index gives both the id sent to the
                // server and the label shown.
                Academicyearid=spinneryearsid[i];
                Academicyear=spinneryears[i];
                // The class is chosen again for the new year.
                ClassID = null;
                    // The current student list is emptied and the adapter told to redraw. No new
                    // request is sent, so the list stays empty until a class is picked for the new
                    // year.
                    txtacademicyear.setText(Academicyear);
                    studentsDataArrayList.clear();
                    // The adapter exists only after a student list has been loaded
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    Log.e("onclicvyear", Academicyearid + "----" + Academicyear);

                mBottomSheetDialog.dismiss();

            }
        });
    }

    //***************** Popup classes *********************

    private void chooseClassDialog() {


        // Opens the class picker. A tap on a class resolves ClassID and ClassName from its name,
        // hides the list and requests every student of that class for the current year.
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        LinearLayout lay1 = sheetView.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.profile));
        ImageView okButton = sheetView.findViewById(R.id.txtBottomOK);
        ImageView cancelButton = sheetView.findViewById(R.id.txtBottomCancel);

        TextView txtDialogTitle = sheetView.findViewById(R.id.txtBottomTitle);
        txtDialogTitle.setText("Select Class");

        ListView listView = sheetView.findViewById(R.id.listDialog);

        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(sheetView);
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

        listView.setAdapter(new BottomAdapter(this, R.layout.item_bottom, spinnerclasses));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                txtclass.setText(spinnerclasses[i]);


                // Scans the whole list, so if two classes share a name the later one's id wins. If
                // no name matches, ClassID keeps its earlier value.
                for (int ii = 0; ii < teacherSections.size(); ii++) {

                    if (spinnerclasses[i].equals(teacherSections.get(ii).getClassName())) {
                        ClassID = teacherSections.get(ii).getClassID();
                        ClassName = teacherSections.get(ii).getClassName();
                    }
                }

                // The list stays hidden until the reply arrives; requestCompleted then shows
                // either the list or the no-data layout.
                rv_studentList.setVisibility(View.GONE);
                mBottomSheetDialog.dismiss();

                if (NetworkConncetion.CheckInternetConnection(StudentsActivity.this)) {
                    // Sectionid is sent as it stands, which is the last section picked, if any.
                    Global.getStudnetInfoALLBasedSchool(StudentsActivity.this, Sectionid, ClassID, Academicyearid);
                }




            }
        });
    }

    //***************** Popup sections *********************

    private void chosesectiondoialog() {

        // Collects the section names of the current class, shows them in a picker and, on a tap,
        // resolves Sectionid and requests that section's students.
        ArrayList<String> strings=new ArrayList<>();
        // Reset on each call, so the tap handler below indexes the list built for this opening
        // only.
        spinnersubject = new String[0];

        Log.e("class", "" + ClassID);

        // An empty ClassID opens nothing. A null one, as after a year change, throws here, and the
        // caller's catch ends the tap without a dialog.
        if (!ClassID.equals("")){

            for (int i = 0; i < sectionsArrayList.size(); i++) {
                // Example: with sections (C1, "A"), (C1, "B") and (C2, "A"), and ClassID C1, the
                // picker lists "A" and "B".
                if (sectionsArrayList.get(i).getClassID().equals(ClassID)) {
                    strings.add(sectionsArrayList.get(i).getSection());
                    Log.e("clas","if-"+sectionsArrayList.get(i).getClassID());
                }
            }


            spinnersubject = strings.toArray(new String[strings.size()]);

            View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
            LinearLayout lay1 = sheetView.findViewById(R.id.lay1);
            lay1.setBackgroundColor(getResources().getColor(R.color.profile));
            ImageView okButton = sheetView.findViewById(R.id.txtBottomOK);
            ImageView cancelButton = sheetView.findViewById(R.id.txtBottomCancel);

            TextView txtDialogTitle = sheetView.findViewById(R.id.txtBottomTitle);
            txtDialogTitle.setText("Select Section");

            ListView listView = sheetView.findViewById(R.id.listDialog);

            final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
            mBottomSheetDialog.setContentView(sheetView);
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


            listView.setAdapter(new BottomAdapter(this, R.layout.item_bottom, spinnersubject));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    txtsubject.setText(spinnersubject[i]);

                    for (int ii = 0; ii < sectionsArrayList.size(); ii++) {
                        // The section id is found by section name within the chosen class.
                        if (spinnersubject[i].equals(sectionsArrayList.get(ii).getSection()) && sectionsArrayList.get(ii).getClassID().equals(ClassID)) {
                            // If no entry matches, Sectionid keeps its earlier value and that
                            // value is sent below.
                            Sectionid=sectionsArrayList.get(ii).getSectionID();
                            Section=sectionsArrayList.get(ii).getSection();

                        }
                    }


                    if (NetworkConncetion.CheckInternetConnection(StudentsActivity.this)) {
                        Global.getStudnetInfo(StudentsActivity.this, Sectionid, ClassID, Academicyearid);
                    }

                    mBottomSheetDialog.dismiss();
                }
            });

        }

    }


    /**
     * Dispatches each reply by its request-code string. Most branches replace a field with the
     * reply cast to the expected list type and rebuild the arrays derived from it. Any exception
     * in a branch, including a failed cast, is logged by the outer catch and the screen stays
     * unchanged.
     */
    @Override
    public void requestCompleted(Object object, String requestCode) {

        try {
            if (requestCode.equals("AcademicYearsList")) {

                // clear() empties only the old list object, because the field is then replaced by
                // the response list. The AcademicMonthsList reply shares this field; the sections
                // have their own.
                schoolClassesSectionsArrayList.clear();
                schoolClassesSectionsArrayList = (ArrayList<SchoolClassesSections>) object;
                // Both arrays are sized from the same list, so the year picker can use one index
                // for the label and the id.
                spinneryears = new String[schoolClassesSectionsArrayList.size()];
                spinneryearsid = new String[schoolClassesSectionsArrayList.size()];

                for (int i = 0; i < schoolClassesSectionsArrayList.size(); i++) {
                    spinneryears[i] = schoolClassesSectionsArrayList.get(i).getAcademicYear();
                    spinneryearsid[i] = schoolClassesSectionsArrayList.get(i).getAcademicYearID();
                }

                // Runs only after the arrays are filled. It preselects the stored year without
                // opening a picker.
                CheckAcademicyear();


            } else {
                if (requestCode.equals("Classeslist")) {

                    // Empties the old list object, then replaces the field with the reply's list.
                    teacherSections.clear();
                    teacherSections = (ArrayList<TeacherSections>) object;
                    Log.e("schoolClassesSectionsA", "" + teacherSections.size());
                    // Names in list order. chooseClassDialog relies on this order to show the
                    // names, then finds the id again by name.
                    spinnerclasses = new String[teacherSections.size()];
                    for (int i = 0; i < teacherSections.size(); i++) {
                        spinnerclasses[i] = teacherSections.get(i).getClassName();
                    }

                } else if (requestCode.equals("SectionList")) {

                    // Replaced without clearing; the section picker filters this list by ClassID
                    // each time it opens.
                    sectionsArrayList = (ArrayList<SchoolClassesSections>) object;
                    spinnerstationary = new String[sectionsArrayList.size()];

                    for (int i = 0; i < sectionsArrayList.size(); i++) {
                        spinnerstationary[i] = sectionsArrayList.get(i).getSection();
                    }
                } else
                if (requestCode.equals("AcademicMonthsList")) {

                    schoolClassesSectionsArrayList.clear();

                    schoolClassesSectionsArrayList = (ArrayList<SchoolClassesSections>) object;
                    // Month names come from the same shared field that the years reply uses.
                    spinnermonth = new String[schoolClassesSectionsArrayList.size()];

                    for (int i = 0; i < schoolClassesSectionsArrayList.size(); i++) {
                        spinnermonth[i] = schoolClassesSectionsArrayList.get(i).getMonthName();
                    }
                }
                else if (requestCode.equals("StudentsDataAllClasswise")) {
                    // Reply for a whole class. The section reply below runs the same steps.
                    studentsDataArrayList.clear();

                    studentsDataArrayList = (ArrayList<StudentsData>) object;

                    // A non-empty reply gets a fresh vertical adapter and an entry animation and
                    // hides the no-data layout. An empty one shows the no-data layout and hides
                    // the list.
                    if (studentsDataArrayList.size() > 0) {
                        rv_studentList.setVisibility(View.VISIBLE);
                        rv_studentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        mAdapter = new StudentsAInfodapter(StudentsActivity.this, studentsDataArrayList);
                        rv_studentList.setAdapter(mAdapter);
                        rv_studentList.startAnimation(AnimationUtils.loadAnimation(this, R.anim.custom_bounce_entry));
                        layoutnodatafound.setVisibility(View.GONE);
                    } else {
                        layoutnodatafound.setVisibility(View.VISIBLE);
                        rv_studentList.clearAnimation();
                        rv_studentList.setVisibility(View.GONE);
                    }


                }
                else if (requestCode.equals("StudentsData")) {
                    // Reply for a single section, handled the same way as the whole-class reply
                    // above.
                    studentsDataArrayList.clear();

                    studentsDataArrayList = (ArrayList<StudentsData>) object;

                    if (studentsDataArrayList.size() > 0) {
                        rv_studentList.setVisibility(View.VISIBLE);
                        rv_studentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        mAdapter = new StudentsAInfodapter(this, studentsDataArrayList);
                        rv_studentList.setAdapter(mAdapter);
                        rv_studentList.startAnimation(AnimationUtils.loadAnimation(this, R.anim.custom_bounce_entry));
                        layoutnodatafound.setVisibility(View.GONE);
                    } else {
                        layoutnodatafound.setVisibility(View.VISIBLE);
                        rv_studentList.clearAnimation();
                        rv_studentList.setVisibility(View.GONE);
                    }


                } else if (requestCode.equals("Studentminiprofile")) {

                    // All six lists are emptied first, so a failed or partial parse never shows
                    // data from the previously tapped student.
                    studentsDataArrayListbiography.clear();
                    studentsDataArrayListpresent.clear();
                    studentsDataArrayListworking.clear();
                    studentsDataArrayListexam.clear();
                    studentsDataArrayListfee.clear();
                    studentsDataArrayListtotal.clear();


                    try {
                        // The reply arrives as an object and is parsed from its string form.
                        JSONObject jsonObject = new JSONObject(object.toString());

                        // Data is read only when Status is "Success", ResponseCode parses to 200
                        // and a Response object exists. Otherwise the lists stay empty and the
                        // dialog still opens with no data.
                        if (jsonObject.getString("Status").equals("Success")) {
                            // A non-numeric ResponseCode throws NumberFormatException. The JSON
                            // catch below does not handle it, so the outer catch logs it and no
                            // dialog appears.
                            if (Integer.parseInt(jsonObject.getString("ResponseCode")) == 200) {
                                if (jsonObject.has("Response")) {
                                    // All six arrays must be present; a missing key throws
                                    // JSONException, which the catch below prints, and no dialog
                                    // is shown.
                                    JSONArray studentbiography = jsonObject.getJSONObject("Response").getJSONArray("Studentbiography");

                                    JSONArray studentexams = jsonObject.getJSONObject("Response").getJSONArray("StudentExams");
                                    JSONArray studentfees = jsonObject.getJSONObject("Response").getJSONArray("Studentfees");
                                    JSONArray Totalfee = jsonObject.getJSONObject("Response").getJSONArray("TotalfeeSum");
                                    JSONArray Present = jsonObject.getJSONObject("Response").getJSONArray("Presentdays");
                                    JSONArray Workingdays = jsonObject.getJSONObject("Response").getJSONArray("WorkingDays");


                                    if (studentbiography.length() > 0) {
                                        for (int i = 0; i < studentbiography.length(); i++) {
                                            // Each row becomes its own StudentsData with only that
                                            // section's fields set. The six lists therefore hold
                                            // differently filled beans.
                                            StudentsData bean = new StudentsData();
                                            JSONObject row = studentbiography.getJSONObject(i);

                                            bean.setStudentname(row.getString("StudentName"));
                                            bean.setStudentimage(row.getString("StudentPhoto"));
                                            bean.setStudentdob(row.getString("DOB"));
                                            bean.setStudentsection(row.getString("ClassName"));
                                            bean.setStudentacademicyear(row.getString("Academicyear"));
                                            bean.setStudentfathername(row.getString("FatherName"));
                                            bean.setStudentphoneno(row.getString("FatherPhone"));
                                            bean.setStudentmothername(row.getString("MotherName"));
                                            bean.setStudentmotherphoneno(row.getString("MotherPhone"));
                                            bean.setStudentmotherphoneno(row.getString("MotherPhone"));
                                            bean.setEmail(row.getString("Email"));


                                            studentsDataArrayListbiography.add(bean);


                                        }
                                    }
                                    if (studentexams.length() > 0) {
                                        for (int i = 0; i < studentexams.length(); i++) {
                                            StudentsData bean = new StudentsData();
                                            JSONObject row = studentexams.getJSONObject(i);

                                            bean.setExammastername(row.getString("Examnames"));
                                            bean.setExampercentage(row.getString("Percentage"));
                                            bean.setExamgrade(row.getString("Grade"));


                                            studentsDataArrayListexam.add(bean);


                                        }
                                    }
                                    if (studentfees.length() > 0) {
                                        for (int i = 0; i < studentfees.length(); i++) {
                                            StudentsData bean = new StudentsData();
                                            JSONObject row = studentfees.getJSONObject(i);

                                            bean.setFeemastername(row.getString("FeeName"));
                                            bean.setFee(row.getString("studentfee"));
                                            bean.setFeepaid(row.getString("Paid"));
                                            bean.setFeepending(row.getString("Pending"));


                                            studentsDataArrayListfee.add(bean);


                                        }
                                    }
                                    if (Totalfee.length() > 0) {
                                        for (int i = 0; i < Totalfee.length(); i++) {
                                            StudentsData bean = new StudentsData();
                                            JSONObject row = Totalfee.getJSONObject(i);

                                            // The totals are kept as the server's strings;
                                            // Studentminiprofile formats them for display.
                                            bean.setTotalfee(row.getString("Totalfee"));
                                            bean.setTotalpaid(row.getString("Totalpaid"));
                                            bean.setTotalpending(row.getString("Totalpending"));


                                            studentsDataArrayListtotal.add(bean);


                                        }
                                    }
                                    if (Present.length() > 0) {
                                        for (int i = 0; i < Present.length(); i++) {
                                            StudentsData bean = new StudentsData();
                                            JSONObject row = Present.getJSONObject(i);

                                            // Present and working days are parsed into numbers
                                            // only when the dialog computes attendance.
                                            bean.setPresentdays(row.getString("Presentdays"));


                                            studentsDataArrayListpresent.add(bean);


                                        }
                                    }
                                    if (Workingdays.length() > 0) {
                                        for (int i = 0; i < Workingdays.length(); i++) {
                                            StudentsData bean = new StudentsData();
                                            JSONObject row = Workingdays.getJSONObject(i);

                                            bean.setWorkingdays(row.getString("Workingdays"));


                                            studentsDataArrayListworking.add(bean);


                                        }
                                    }


                                }


                            }
                        }
                        Log.e("studentsData1", "" + studentsDataArrayListbiography.size());
                        // Runs whenever the JSON parsing above did not throw, even if the status
                        // checks failed and every list is empty.
                        Studentminiprofile(studentsDataArrayListbiography, studentsDataArrayListexam, studentsDataArrayListfee, studentsDataArrayListtotal, studentsDataArrayListpresent, studentsDataArrayListworking);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("exception", "" + e.toString());
        }
    }

    @Override
    public void requestError(VolleyError error) {

    }


    // Select the academic year stored in AppController

    private void CheckAcademicyear() {

        // Starts from the year id stored in AppController and looks for it in the years reply. On
        // a match the display name is taken from the list. With no match Academicyear keeps its
        // old value, which is null on first load, and the field shows "null".
        Academicyearid = AppController.getInstance().getAcadmicYear();


        for (int i = 0; i < schoolClassesSectionsArrayList.size(); i++) {

            if (Academicyearid.equals(schoolClassesSectionsArrayList.get(i).getAcademicYearID())) {
                Academicyearid = schoolClassesSectionsArrayList.get(i).getAcademicYearID();
                Academicyear = schoolClassesSectionsArrayList.get(i).getAcademicYear();
                Log.e("academicyearid",""+i+"--"+Academicyearid);
            }
        }

        txtacademicyear.setText("" + Academicyear);
        Log.e("academicyearid",""+Academicyearid);
        Log.e("academicyear",""+Academicyear);


    }


    //******************Student Mini Profile **********************

    private void Studentminiprofile(ArrayList<StudentsData> biographyList, ArrayList<StudentsData> examList, ArrayList<StudentsData> feeList, ArrayList<StudentsData> totalFeeList, ArrayList<StudentsData> presentDaysList, ArrayList<StudentsData> workingDaysList) {
        // Both arrays start empty, so if their values are never set the sums below are 0 and the
        // attendance shows as a dash.
        double[] Presentdays = {};
        double[] Workingdays = {};

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.student_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        // Not cancelable; only the close text dismisses it.
        dialogBuilder.setCancelable(false);
        final AlertDialog studentDialog = dialogBuilder.create();
        studentDialog.show();
        TextView close;
        close = dialogView.findViewById(R.id.txtclose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studentDialog.dismiss();
            }
        });

        LinearLayout lllfname;
        TextView txtfname, txtdob, txtclass, txtfathername, txtmothername, txtflname, txtfatherphonenumber, txtmotherphonenumber, txttotalfee, txtemail, txttotalpaid, txttotalpending, txtattendace, nopayment, txtnoexam;
        ImageView profilepic;
        RecyclerView listexammaster, listfeemaster;
        LinearLayout laypayment;

        txtfname = dialogView.findViewById(R.id.tv_Fname);
        txtnoexam = dialogView.findViewById(R.id.nodataexam);
        nopayment = dialogView.findViewById(R.id.nodatapayment);
        txtfatherphonenumber = dialogView.findViewById(R.id.txtfatherphone);
        txtmotherphonenumber = dialogView.findViewById(R.id.txtmothernamephonennumber);
        txttotalfee = dialogView.findViewById(R.id.txttotalfee);
        lllfname = dialogView.findViewById(R.id.ll_flname);
        laypayment = dialogView.findViewById(R.id.laypayment);
        txtmothername = dialogView.findViewById(R.id.txtmothername);
        txttotalpaid = dialogView.findViewById(R.id.txttotalpaid);
        txttotalpending = dialogView.findViewById(R.id.txttotalpending);
        txtfathername = dialogView.findViewById(R.id.tv_fathername);
        txtdob = dialogView.findViewById(R.id.tv_dob);
        txtemail = dialogView.findViewById(R.id.txtemail);
        txtattendace = dialogView.findViewById(R.id.txtattendance);
        txtflname = dialogView.findViewById(R.id.tv_flname);
        txtclass = dialogView.findViewById(R.id.tv_class);
        profilepic = dialogView.findViewById(R.id.iv_profilepic);
        listexammaster = dialogView.findViewById(R.id.listexammaster);
        listfeemaster = dialogView.findViewById(R.id.listfeemaster);

        try {


            // Only the first biography entry is shown.
            if (biographyList.size() > 0) {


                StudentsData bean = biographyList.get(0);
                txtfname.setText(bean.getStudentname());
                txtclass.setText(bean.getStudentsection() + " (" + bean.getStudentacademicyear() + ")");
                txtfathername.setText(bean.getStudentfathername());

                txtdob.setText("DOB : " + bean.getStudentdob());
                txtmothername.setText(bean.getStudentmothername());
                txtmotherphonenumber.setText(bean.getStudentmotherphoneno());
                txtfatherphonenumber.setText(bean.getStudentphoneno());
                txtemail.setText(bean.getEmail());
                // With a photo path, the photo is shown and the initial-letter badge hidden.
                // Without one, the badge shows the first character of the name.
                if (!TextUtils.isEmpty(bean.getStudentimage())) {

                    profilepic.setVisibility(View.VISIBLE);
                    lllfname.setVisibility(View.GONE);

                    // Turns the server path into one that can be appended to the base URL. For
                    // example, "~/Uploads/My Pic.jpg" becomes "/Uploads/My Pic.jpg" and then
                    // "/Uploads/My%20Pic.jpg". A "../../" prefix becomes "/" in the same way.
                    String imageUrl = bean.getStudentimage().replace("~/", "/").replace("../../", "/");
                    imageUrl = imageUrl.replaceAll(" ", "%20");

                    if (!TextUtils.isEmpty(imageUrl)) {
                        // Picasso shows the profile placeholder while loading and again if the
                        // load fails.
                        Picasso.get()
                                .load(Urls.ImageUrl + imageUrl)
                                .placeholder(R.drawable.profile_image)
                                .error(R.drawable.profile_image)
                                .into(profilepic);

                    }

                } else {

                    profilepic.setVisibility(View.GONE);
                    lllfname.setVisibility(View.VISIBLE);

                    Log.e("bean.getName()", ">>" + bean.getName());
                    txtflname.setText(bean.getStudentname().substring(0, 1));

                }

            }
            if (biographyList.size() > 0) {


                StudentsData bean = totalFeeList.get(0);
                // Strips ".00" from the totals for display, so "1500.00" becomes "1500".
                txttotalpending.setText(bean.getTotalpending().replace(".00", ""));
                txttotalpaid.setText(bean.getTotalpaid().replace(".00",""));
                txttotalfee.setText(bean.getTotalfee().replace(".00",""));
            }
            // Each array holds at most one parsed value, taken from the first entry of its list. A
            // value that is not a number throws, and the catch below logs it.
            if (biographyList.size() > 0) {
                Presentdays = new double[]{Double.parseDouble(presentDaysList.get(0).getPresentdays())};
            }
            if (biographyList.size() > 0) {

                Workingdays = new double[]{Double.parseDouble(workingDaysList.get(0).getWorkingdays())};
            }

        } catch (Exception ee) {
            Log.e("exceptionarray", "" + ee.toString());
        }

        double sumpresent = 0;


        for (int i = 0; i < Presentdays.length; i++) {
            sumpresent += Presentdays[i];
        }

        Log.e("presentday", "---" + sumpresent);

        double sumworking = 0;


        for (int i = 0; i < Workingdays.length; i++) {
            sumworking += Workingdays[i];
        }

        Log.e("workingday", "---" + sumworking);

        // Example: 45 present of 60 working days gives (45 / 60) * 100 = 75, shown as "Attendance
        // : 75.00%". With no data, 0 / 0 gives NaN.
        double percentage = (sumpresent / sumworking) * 100;


        // NaN is detected from the formatted text, which contains "NaN" in that case, and shown as
        // a dash instead.
        if (String.format("%.2f", percentage).contains("NaN")) {
            txtattendace.setText("Attendance : -");
        } else {
            txtattendace.setText("Attendance : " + String.format("%.2f", percentage) + "%");
        }

        if (examList.size() > 0) {
            // Exams scroll horizontally. With no exams, the list is hidden and the no-exam text
            // shown.
            listexammaster.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            listexammaster.setAdapter(new StudentExammasteradapter(getApplicationContext(), examList));
            listexammaster.setVisibility(View.VISIBLE);
            txtnoexam.setVisibility(View.GONE);

        } else {
            listexammaster.setVisibility(View.GONE);
            txtnoexam.setVisibility(View.VISIBLE);
        }

        if (feeList.size() > 0) {
            // Fees use a vertical list with a custom line divider. With no fees, the whole payment
            // block is replaced by the no-payment text.
            listfeemaster.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            listfeemaster.setAdapter(new StudentFeeAdapter(getApplicationContext(), feeList));
            listfeemaster.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listfeemaster.getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider));
            listfeemaster.addItemDecoration(dividerItemDecoration);

            laypayment.setVisibility(View.VISIBLE);
            nopayment.setVisibility(View.GONE);

        } else {
            laypayment.setVisibility(View.GONE);
            nopayment.setVisibility(View.VISIBLE);

        }
        // A transparent window background means only the inflated layout's own background is drawn
        // around the dialog content.
        studentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        studentDialog.show();

    }
}
