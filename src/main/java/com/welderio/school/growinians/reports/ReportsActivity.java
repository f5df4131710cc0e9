/*
 * Loads the teacher's sections and the exam categories into two spinners when the device is
 * online, and reloads the marks list whenever either spinner changes. Sections, exams and marks
 * are held in lists that requestCompleted replaces by reply tag. The spinner positions index into
 * these lists, so each handler reads from them by the current selection. Tapping a student row
 * passes the student, exam, section and name on to UpdateSkillsActivity.
 */
package com.welderio.school.growinians.reports;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.adapters.ExamCatogoriesAdapter;
import com.welderio.school.growinians.adapters.StudentMarksAdapter;
import com.welderio.school.growinians.adapters.TeacherAssignmentSectionAdapter;

import java.util.ArrayList;

import Objects.ExamCatagories;
import Objects.StudentMArks;
import Objects.TeacherSections;
import ServiceCalls.Global;
import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.RecyclerItemClickListener;

/**
 * The "Reports" / "Update Marks" screen: a section and an exam are chosen, the section's students
 * are listed with their marks in it, and a tap on a student opens the update of the student's
 * skills for that exam.
 */
public class ReportsActivity extends AppCompatActivity implements ApiInterface {

    Spinner spinnersection, spinnerexam;
    RecyclerView listmarks;
    TextView txtnodata;
    /**
     * Each reply replaces its list wholesale. Spinner and list positions index into these lists,
     * so each list must match the adapter built from it.
     */
    ArrayList<TeacherSections> sections = new ArrayList<>();
    ArrayList<ExamCatagories> exams = new ArrayList<>();
    ArrayList<StudentMArks> marks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        spinnersection = findViewById(R.id.spinnersection);
        spinnerexam = findViewById(R.id.spinnerexam);
        listmarks = findViewById(R.id.listmarks);
        txtnodata = findViewById(R.id.txtnodata);
        listmarks.setLayoutManager(new LinearLayoutManager(this));

        // One listener serves both spinners, so a change in either asks for marks again with both
        // current selections. Setting an adapter selects its first item and Android reports that
        // selection here, which is how the first marks load starts.
        AdapterView.OnItemSelectedListener choice = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadMarks();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spinnersection.setOnItemSelectedListener(choice);
        spinnerexam.setOnItemSelectedListener(choice);

        listmarks.addOnItemTouchListener(new RecyclerItemClickListener(this, listmarks, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Everything the next screen needs is sent as extras: the student from the tapped
                // row, and the exam and section from the spinners' positions at tap time.
                Intent intent = new Intent(ReportsActivity.this, UpdateSkillsActivity.class);
                intent.putExtra("stdID", marks.get(position).getStudentID());
                intent.putExtra("examID", exams.get(spinnerexam.getSelectedItemPosition()).getExamCategoryID());
                intent.putExtra("SectionID", sections.get(spinnersection.getSelectedItemPosition()).getSectionID());
                intent.putExtra("Name", marks.get(position).getName());
                startActivity(intent);
            }
        }));

        // When offline, nothing is requested, the spinners stay empty, and loadMarks never sends a
        // request.
        if (NetworkConncetion.CheckInternetConnection(this)) {
            Global.getTeacherSections(this);
            Global.getExamCategories(this);
        }
    }

    /** Asks for the marks once a section and an exam are chosen. */
    private void loadMarks() {
        // getSelectedItemPosition returns -1 while a spinner has no adapter or items, so the check
        // waits until both lists are in. For example, with sections loaded but exams not yet, exam
        // is -1 and no request is made.
        int section = spinnersection.getSelectedItemPosition();
        int exam = spinnerexam.getSelectedItemPosition();
        if (section >= 0 && exam >= 0 && NetworkConncetion.CheckInternetConnection(this)) {
            Global.getStudentMarks(this, sections.get(section).getSectionID(), exams.get(exam).getExamCategoryID());
        }
    }

    @Override
    public void requestCompleted(Object response, String reqType) {
        // Each reply rebuilds its adapter from the new list. The marks reply also shows the
        // no-data text when the list is empty.
        if (reqType.equals("TeacherSections")) {
            sections = (ArrayList<TeacherSections>) response;
            spinnersection.setAdapter(new TeacherAssignmentSectionAdapter(this, sections));
        } else if (reqType.equals("ExamCategories")) {
            exams = (ArrayList<ExamCatagories>) response;
            spinnerexam.setAdapter(new ExamCatogoriesAdapter(this, exams));
        } else if (reqType.equals("StudentMarks")) {
            marks = (ArrayList<StudentMArks>) response;
            listmarks.setAdapter(new StudentMarksAdapter(this, marks));
            txtnodata.setVisibility(marks.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void requestError(VolleyError error) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
