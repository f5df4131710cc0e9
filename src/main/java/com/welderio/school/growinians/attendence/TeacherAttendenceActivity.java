/*
 * When online, onCreate fetches the section's students through Global. The "SectionStudents" reply
 * fills the list and resets the count to zero out of the total. A later "attendencecount" reply
 * replaces the present number, while the total is read back from the list's adapter. Errors are
 * ignored, leaving the list as it was.
 */
package com.welderio.school.growinians.attendence;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.adapters.TeacherSectionStudentAdapter;

import java.util.List;

import Objects.TeacherSectionStudentData;
import ServiceCalls.Global;
import Utils.ApiInterface;
import Utils.NetworkConncetion;

/**
 * The "Attendance" screen of a teacher: the students of the teacher's section with a present box
 * each, and how many are marked present.
 */
public class TeacherAttendenceActivity extends AppCompatActivity implements ApiInterface {

    RecyclerView liststudents;
    TextView txtpresentcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_attendence);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        liststudents = findViewById(R.id.liststudents);
        liststudents.setLayoutManager(new LinearLayoutManager(this));
        txtpresentcount = findViewById(R.id.txtpresentcount);

        if (NetworkConncetion.CheckInternetConnection(this)) {
            Global.getSectionStudents(this);
        }
    }

    @Override
    public void requestCompleted(Object response, String reqType) {
        if (reqType.equals("SectionStudents")) {
            List<TeacherSectionStudentData> students = (List<TeacherSectionStudentData>) response;
            liststudents.setAdapter(new TeacherSectionStudentAdapter(students, this));
            // For example, 25 students give "Present : 0 / 25".
            txtpresentcount.setText("Present : 0 / " + students.size());
        } else if (reqType.equals("attendencecount")) {
            // The total comes from the adapter, so this reply needs "SectionStudents" to have set
            // one first, or getAdapter() returns null. A response of 18 with 25 rows gives
            // "Present : 18 / 25", using the response's string form.
            txtpresentcount.setText("Present : " + response + " / " + liststudents.getAdapter().getItemCount());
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
