/*
 * Lets a user grade a student's skills for one exam and submit the result. Loading is a chain
 * driven through requestCompleted: the skills reply triggers the grades request, the grades reply
 * triggers the class-observation request, and only the observation reply builds the list adapter,
 * so all three lists are filled before the adapter receives them. The adapter reports edits back
 * through onMethodCallback, which keeps the latest JSONArray in postingSkills. The Save button
 * asks for confirmation and posts that array with the student and exam IDs taken from the
 * launching intent, and a successful save closes the screen.
 */
package com.welderio.school.growinians.reports;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.NetworkConncetion;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.homework.BottomAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as its own ApiInterface, so every Global request reports back into requestCompleted with a
 * type string that selects the branch to run.
 */
public class UpdateSkillsActivity extends AppCompatActivity implements ApiInterface, UpdateSkillAdapter.AdapterCallback {

    private ApiInterface apiInterface;
    /**
     * Plain-text copies of the grade, observation and skill names, rebuilt each time the matching
     * reply arrives; gradeList is what the bottom-sheet picker shows.
     */
    private String[] gradeList;
    private String[] observationList;
    private String[] skillsList;
    private String selectGradID;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtHeaderName)
    TextView txtName;

    @BindView(R.id.txtHeaderClass)
    TextView txtClass;

    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;

    @BindView(R.id.listUpdateSkills)
    RecyclerView listUpdateSkills;

    @BindView(R.id.txtstdid)
    TextView txtstdid;

    private List<UpdateSkillBean> skillBeanList=new ArrayList<>();
    private List<GradeBean> gradeBeanList=new ArrayList<>();
    private List<SkillsBean> skillsBeanList=new ArrayList<>();
    private List<ObservationBean>observationBeanList=new ArrayList<>();

    private UpdateSkillAdapter mAdapter;
    /**
     * examId, studentId and SectionID come from intent extras in initView and are sent with the
     * observation and save requests; selecGrad and selectGradID hold the last grade picked in
     * chooseGrade and stay null until a pick is made.
     */
    private String selecGrad=null,examId=null,studentId=null,SectionID=null;
    /**
     * Row position delivered by a "selectgrad" reply, with -1 meaning no row.
     */
    private int selectPos=-1;
    /**
     * Records the answer to the submit confirmation: true on Yes, false on No.
     */
    private Boolean submitConfirmed=false;

    /**
     * Starts empty, so submitting before the adapter has called back posts an empty array.
     */
    JSONArray postingSkills=new JSONArray();

    @Override
    public void onMethodCallback(JSONArray json) {
        // Replaces rather than merges, so each callback must carry the full set of entries to be
        // saved.
        this.postingSkills=json;
        Log.e("testing activity", "" + json);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updateskills);
        // Binding must happen before setupActionBar and initView, which write to bound views;
        // initView must run before the requests because the observation request uses SectionID and
        // examId from the intent.
        ButterKnife.bind(this);
        apiInterface=this;
        setupActionBar();
        initView();
        gettingSkills();
    }

    private void gettingSkills() {
        // Without a connection no request is made here, so the chain stops and the list is never
        // built.
        if (NetworkConncetion.CheckInternetConnection(UpdateSkillsActivity.this)) {
            Global.getSkills(UpdateSkillsActivity.this);
       }
    }

    private void gettinggrades() {
        if (NetworkConncetion.CheckInternetConnection(UpdateSkillsActivity.this)) {
            Global.getGrade(UpdateSkillsActivity.this);
        }
    }

    private void GetStudentClassObservation() {
        if (NetworkConncetion.CheckInternetConnection(UpdateSkillsActivity.this)) {
            // Uses the section and exam IDs read from the intent, so initView must have run first.
            Global.GetStudentClassObservation(UpdateSkillsActivity.this,SectionID,examId);
        }
    }


    public void setupActionBar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtName.setText(AppController.getInstance().getUserName());

        try {

            // The header subtitle depends on user type: Parent shows the section name, Admin and
            // SuperAdmin show the admin role name, and any other type is treated as a teacher. Any
            // exception, such as a null user type, is logged and leaves the subtitle unchanged.
            if (AppController.getInstance().getUserType().equals("Parent")){
                txtClass.setText(AppController.getInstance().getSectionName());
            }

            else if (AppController.getInstance().getUserType().equals("Admin") ||
                    (AppController.getInstance().getUserType().equals("SuperAdmin"))) {

                txtClass.setText(AppController.getInstance().getadminrollName());

            }

            else {

                // With first subject "Maths" and second empty the subtitle reads "Maths(Class
                // Teacher)"; with both set it reads "Maths , Science (Class Teacher)"; with
                // neither it is just "Teacher".
                if (AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty())  {
                    txtClass.setText("Teacher" );
                }

                else if (!AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty())  {
                    txtClass.setText( AppController.getInstance().getfirstsubject() + " " + "," + " " + AppController.getInstance().getsecondsubject() + " " + "(Class Teacher)");
                }

                else if (!AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(  AppController.getInstance().getfirstsubject() + "(Class Teacher)");
                }

                else if (AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(  AppController.getInstance().getsecondsubject() + "(Class Teacher)");
                }

            }
        } catch (Exception e) {
            Log.e("Exception" , "" + e.toString());

        }

        toolbar.setBackgroundColor(getResources().getColor(R.color.reports));

        Window window = this.getWindow();
        // The window must draw system bar backgrounds, with translucency cleared, for the status
        // bar colour to show; setStatusBarColor exists only from API 21.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(UpdateSkillsActivity.this, R.color.reports));

        }

    }

    public void initView(){
        // A missing extra yields null, which is then passed on to the requests unchanged.
        studentId=getIntent().getStringExtra("stdID");
        examId=getIntent().getStringExtra("examID");
        SectionID=getIntent().getStringExtra("SectionID");
        txtstdid.setText(getIntent().getStringExtra("Name"));
    }

    @OnClick(R.id.btnSaveObservation)
    public void submit(){
        Submitskills();
    }

    private void Submitskills() {
        // Nothing is sent unless the user taps Yes; the dialog is cancelable, so dismissing it
        // sends nothing and leaves submitConfirmed as it was.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UpdateSkillsActivity.this);
        alertDialogBuilder.setMessage("Are you sure you want to Submit")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        submitConfirmed=true;
                        sendskills();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        submitConfirmed=false;
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void sendskills() {
        if (NetworkConncetion.CheckInternetConnection(UpdateSkillsActivity.this)) {
            // The reply comes back as type "ObservationSaved", which shows the toast and closes
            // the activity.
            Global.saveStudentObservation(UpdateSkillsActivity.this,postingSkills,studentId,examId);
        }
    }

    /**
     * With a row index, writes the currently chosen grade name and ID into that row and refreshes
     * only that row, which needs mAdapter to exist; with -1, rebuilds skillBeanList from the
     * skills_list string-array resource, each row given the placeholder grade "Grade" and ID "0".
     */
    public void skillList(int i){
        if(i!=-1){
            UpdateSkillBean bean= skillBeanList.get(i);
            bean.setSkillGrade(selecGrad);
            bean.setSkillGradeID(selectGradID);
            mAdapter.notifyItemChanged(i);
        }
        else {
            skillBeanList.clear();
            for (int k = 0; k <getResources().getStringArray(R.array.skills_list).length ; k++) {
                UpdateSkillBean bean=new UpdateSkillBean();
                bean.setSkillName(getResources().getStringArray(R.array.skills_list)[k]);
                bean.setSkillGrade("Grade");
                bean.setSkillGradeID("0");
                skillBeanList.add(bean);

            }
        }
    }


    public void loadData(){
        // Called from the observation reply; the adapter gets the list objects current at that
        // moment, so a later reply that reassigns one of these fields does not reach it.
        listUpdateSkills.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UpdateSkillAdapter(UpdateSkillsActivity.this,skillsBeanList,gradeBeanList,observationBeanList,apiInterface,studentId);
        skillBeanList = mAdapter.getSkillBeanList();
        listUpdateSkills.setAdapter(mAdapter);
        listUpdateSkills.startAnimation(AnimationUtils.loadAnimation(UpdateSkillsActivity.this,R.anim.custom_bounce_entry));
        DividerItemDecoration itemDecor = new DividerItemDecoration(listUpdateSkills.getContext(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(UpdateSkillsActivity.this, R.drawable.line_divider));
        listUpdateSkills.addItemDecoration(itemDecor);

    }


    @Override
    public void requestCompleted(Object object, String type) {


        // The type string picks the branch and any other type is ignored; each cast assumes Global
        // delivers the list or Integer that matches its type.
        if(type.equals("grade")){
            // Once grades are stored, observations are requested next.
            gradeBeanList= (List<GradeBean>) object;
            gradeList=new String[gradeBeanList.size()];
            for (int i = 0; i <gradeBeanList.size() ; i++) {
                gradeList[i]=gradeBeanList.get(i).getGrade();
            }
            GetStudentClassObservation();
        }
        else if(type.equals("skill")){
            // First link of the load chain; grades are requested only after skills arrive.
            skillsBeanList= (List<SkillsBean>) object;
            skillsList=new String[skillsBeanList.size()];
            for (int i = 0; i <skillsBeanList.size() ; i++) {
                skillsList[i]=skillsBeanList.get(i).getSkill();
            }
            gettinggrades();
        }
        else if(type.equals("selectgrad")){
            selectPos=-1;
            // object carries the adapter row position as an Integer; the picker opens only when at
            // least one grade was loaded.
            selectPos=(Integer)object;
            if(gradeList.length>0){
                chooseGrade();

            }
            else {
                Alert.shortMessage(UpdateSkillsActivity.this,"No data found");
            }
        }
        else if(type.equals("observation")){
            // Last link of the load chain: with skills, grades and observations all in place, the
            // list is built.
            observationBeanList = (List<ObservationBean>) object;
            observationList = new String[observationBeanList.size()];
            for (int i = 0; i < observationBeanList.size(); i++) {
                observationList[i] = observationBeanList.get(i).getRating();
            }
            loadData();

        }
        else if(type.equals("ObservationSaved")){
            Toast.makeText(UpdateSkillsActivity.this,"Data Submitted Successfully",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void requestError(VolleyError error) {
        Alert.shortMessage(UpdateSkillsActivity.this, "Sorry please try again");
    }

    /**
     * Shows the grade names in a full-width, bottom-anchored dialog that the back button cannot
     * close, so it ends only through OK, Cancel or a row tap.
     */
    public void chooseGrade(){


        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);

        LinearLayout lay1 = sheetView.findViewById(R.id.lay1);

        lay1.setBackgroundColor(getResources().getColor(R.color.reports));

        ImageView okButton = sheetView.findViewById(R.id.txtBottomOK);
        ImageView cancelButton = sheetView.findViewById(R.id.txtBottomCancel);
        TextView textView = sheetView.findViewById(R.id.txtBottomTitle);
        textView.setText("Select Sections");

        ListView listDialog = sheetView.findViewById(R.id.listDialog);

        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK stores the first grade in the list.
                selecGrad=gradeList[0];
                selectGradID=gradeBeanList.get(0).getGradeID();
                skillList(selectPos);
                mBottomSheetDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel keeps whatever grade was chosen before.
                mBottomSheetDialog.dismiss();
            }
        });

        listDialog.setAdapter(new BottomAdapter(this, R.layout.item_bottom, gradeList));
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // gradeList was filled from gradeBeanList in order, so the same position gives the
                // matching name and ID.
                selecGrad=gradeList[position];
                selectGradID=gradeBeanList.get(position).getGradeID();
                skillList(selectPos);
                mBottomSheetDialog.dismiss();
            }
        });

    }

}
