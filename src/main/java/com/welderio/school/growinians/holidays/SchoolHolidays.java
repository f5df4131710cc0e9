/*
 * Lists the school's holidays and lets permitted users start adding one. onCreate builds the
 * header, the list and the add button, and onResume asks Global for the holidays with this
 * activity as the ApiInterface. requestCompleted or requestError then fills the list or shows the
 * no-data layout. userType, read once at creation, decides both the add button's visibility and
 * what the adapter is given.
 */
package com.welderio.school.growinians.holidays;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.adapters.SchoolHolidaysAdapter;

import java.util.ArrayList;

import Objects.SchoolHolidaysObjects;
import ServiceCalls.Global;
import Utils.Alert;
import Utils.ApiInterface;
import Utils.Util;

/**
 * The school's holidays ("Holidays" tile): one row per holiday, with its edit for those who may
 * change holidays; the add button opens AddHolidaysActivity for a new holiday.
 */
public class SchoolHolidays extends AppCompatActivity implements ApiInterface {

    RecyclerView holidaysList;
    View layoutnodatafound;
    /**
     * Read once in onCreate, so a role change while the screen is open is not seen until the
     * activity is recreated.
     */
    String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_holidays);
        Util.moduleHeader(this, R.string.holidays, R.color.holidays, R.drawable.holidays);
        userType = AppController.getInstance().getUserType();

        layoutnodatafound = findViewById(R.id.layoutnodatafound);
        holidaysList = findViewById(R.id.holidaysList);
        holidaysList.setLayoutManager(new LinearLayoutManager(this));

        // the same users as may edit a holiday (SchoolHolidaysAdapter) may add one
        View fab = findViewById(R.id.fabHolidays);
        // Only these three exact, case-sensitive role strings hide the button; any other value,
        // including null, leaves it visible.
        if ("Parent".equals(userType) || "Teacher".equals(userType) || "SuperAdmin".equals(userType)) {
            fab.setVisibility(View.GONE);
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding opens only while the selected academic year equals the year of login;
                // otherwise a short message is shown and nothing opens.
                if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                    startActivity(new Intent(SchoolHolidays.this, AddHolidaysActivity.class).putExtra("from", "new"));
                } else {
                    Alert.shortMessage(SchoolHolidays.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again after returning from
        // AddHolidaysActivity.
        Global.getHolidaysList(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void requestCompleted(Object response, String reqType) {
        if (reqType.equals("holidays")) {
            ArrayList<SchoolHolidaysObjects> holidays = (ArrayList<SchoolHolidaysObjects>) response;
            // An empty reply still gets a new, empty adapter below, so rows from an earlier load
            // are cleared.
            layoutnodatafound.setVisibility(holidays.isEmpty() ? View.VISIBLE : View.GONE);
            holidaysList.setAdapter(new SchoolHolidaysAdapter(holidays, this, userType));
        }
    }

    @Override
    public void requestError(VolleyError error) {
        // Rows from an earlier successful load are left as they are.
        layoutnodatafound.setVisibility(View.VISIBLE);
    }
}
