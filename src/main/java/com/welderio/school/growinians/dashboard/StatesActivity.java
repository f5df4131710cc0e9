package com.welderio.school.growinians.dashboard;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welderio.school.growinians.LoginActivity;
import com.welderio.school.growinians.R;

import Utils.Navigation;

/**
 * The choice of state on the login screen: the chosen short name is kept as "STATE_ID" in the
 * default preferences, where the login screen reads it, and the login screen comes back (on back too).
 */
public class StatesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_states);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        final String[] states = getResources().getStringArray(R.array.states);
        ListView list = findViewById(R.id.listStates);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_bottom, states));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PreferenceManager.getDefaultSharedPreferences(StatesActivity.this).edit()
                        .putString("STATE_ID", states[position]).commit();
                Navigation.navigationActivity(StatesActivity.this, LoginActivity.class);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Navigation.navigationActivity(this, LoginActivity.class);
    }
}
