/*
 * Sets up the toolbar, then shows and wires the settings button only when the "from" extra equals
 * "Admin". For "Teacher", any other value or none, the button keeps its layout visibility. Tapping
 * it opens AttendanceSettings and closes this screen, so going back from there does not return
 * here.
 */
package com.welderio.school.growinians.attendence;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welderio.school.growinians.R;

/**
 * The "Biometric Attendance" screen, opened with "from" = "Teacher" or "Admin". An admin gets the
 * way to the attendance locations (AttendanceSettings).
 */
public class TeacherLocationCheck extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_location_check);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The constant comes first, so a missing extra (null) compares false instead of throwing.
        if ("Admin".equals(getIntent().getStringExtra("from"))) {
            View settings = findViewById(R.id.btnsettings);
            settings.setVisibility(View.VISIBLE);
            settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TeacherLocationCheck.this, AttendanceSettings.class));
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
