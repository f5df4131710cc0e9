package com.welderio.school.growinians;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import Utils.Navigation;

/**
 * The terms of use, shown after a login until they are accepted; accepting records it under
 * "TERMSDEC" in "loginterm", so that later logins go straight to the dashboard.
 */
public class Igurutermsandconditions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("loginterm", MODE_PRIVATE).edit();
                editor.putString("TERMSDEC", "accepted");
                editor.commit();
                Navigation.navigationActivity(Igurutermsandconditions.this, WelderioDashboard.class);
            }
        });
    }
}
