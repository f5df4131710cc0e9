/*
 * Sets up the toolbar and an empty list, then asks Global for the attendance of AppController's
 * current student, but only when a connection is present. The answer arrives in requestCompleted
 * tagged "StudentAttendance" and fills the list. With no connection, or on error, the list stays
 * empty and no message is shown.
 */
package com.welderio.school.growinians.attendence;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.adapters.StudentAttendenceAdapter;

import java.util.ArrayList;

import Objects.StudentAttendenceObject;
import ServiceCalls.Global;
import Utils.ApiInterface;
import Utils.NetworkConncetion;

/**
 * The "Attendance" screen of a parent: the child's attendance, a row per month.
 */
public class StuendtAttendenceActivity extends AppCompatActivity implements ApiInterface {

    RecyclerView listattendance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendence);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listattendance = findViewById(R.id.listattendance);
        listattendance.setLayoutManager(new LinearLayoutManager(this));

        // The request is sent once per creation and is not retried if there is no connection.
        if (NetworkConncetion.CheckInternetConnection(this)) {
            Global.getStudentAttendance(this, AppController.getInstance().getStudentId());
        }
    }

    @Override
    public void requestCompleted(Object response, String reqType) {
        // Only the "StudentAttendance" reply is used, cast unchecked to a list of
        // StudentAttendenceObject; other tags are ignored.
        if (reqType.equals("StudentAttendance")) {
            listattendance.setAdapter(new StudentAttendenceAdapter(this, (ArrayList<StudentAttendenceObject>) response));
        }
    }

    @Override
    public void requestError(VolleyError error) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes the screen, returning to whatever opened it.
        finish();
        return true;
    }
}
