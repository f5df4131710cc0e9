/*
 * Shows one day's timetable rows, either a parent's section's periods or a teacher's own, starting
 * on today's weekday and reloading whenever another day is picked from a sheet. onCreate picks the
 * day, reads the section or employee id from the app controller by user type, and then calls load.
 * load asks Global for the rows with this screen as the receiver, and requestCompleted swaps in a
 * new adapter and toggles the no-data view. The day, section and employee fields are shared
 * between the click listener, load and the reply handler, so the ids must be set before the first
 * load.
 */
package com.welderio.school.growinians.timetable;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;

import java.util.ArrayList;
import java.util.Calendar;

import ServiceCalls.Global;
import Utils.ApiInterface;
import Utils.Util;

/**
 * A day's timetable ("Timetable" tile): a teacher's periods, or a parent's child's section's; the
 * day is chosen from a sheet, today's at first.
 */
public class TimeTableActivity extends AppCompatActivity implements ApiInterface {

    static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    RecyclerView timetableList;
    View layoutnodatafound;
    TextView txtDay;
    String day;
    String sectionId = "";
    String empId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);
        Util.moduleHeader(this, R.string.timetable, R.color.timetable, R.drawable.timetable);
        AppController app = AppController.getInstance();
        String userType = app.getUserType();

        layoutnodatafound = findViewById(R.id.layoutnodatafound);
        timetableList = findViewById(R.id.timetableList);
        timetableList.setLayoutManager(new LinearLayoutManager(this));

        // Sunday has no periods: Monday's are shown
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting MONDAY (2) maps Monday
        // to 0 and Saturday to 5; a Wednesday, 4, gives index 2, which is Wednesday.
        day = DAYS[today == Calendar.SUNDAY ? 0 : today - Calendar.MONDAY];
        txtDay = findViewById(R.id.txtTTDay);
        txtDay.setText(day);
        findViewById(R.id.layTTDay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose("Select Day", DAYS, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The sheet lists DAYS in order, so the tapped position indexes straight
                        // into it; the label and the request then follow the new day.
                        day = DAYS[position];
                        txtDay.setText(day);
                        load();
                    }
                });
            }
        });

        // Any other user type leaves both ids empty, so load sends no request and the list stays
        // unfilled.
        if ("Parent".equals(userType)) {
            sectionId = app.getSEctionID();
        } else if ("Teacher".equals(userType)) {
            empId = app.getEmpId();
        }
        // This must come after the ids are set, because with both ids still empty load would skip
        // the request.
        load();
    }

    /** Asks for the chosen day's periods of the section or of the teacher, once one is known. */
    void load() {
        if (!sectionId.isEmpty() || !empId.isEmpty()) {
            Global.getTimetable(this, sectionId, empId, day);
        }
    }

    /** Shows the day's rows. */
    void show(ArrayList<TimetableBean> rows) {
        // A fresh adapter for each reply replaces the previous day's rows, even when the new list
        // is empty.
        timetableList.setAdapter(new AdminTeacherTimeTableAdapter(this, rows));
    }

    /** A choice sheet in the timetable's colour: the tapped item goes to the listener. */
    void choose(String title, String[] items, AdapterView.OnItemClickListener listener) {
        Util.chooseSheet(this, R.color.timetable, title, items, listener);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void requestCompleted(Object response, String reqType) {
        if (reqType.equals("timetable")) {
            ArrayList<TimetableBean> rows = (ArrayList<TimetableBean>) response;
            layoutnodatafound.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            show(rows);
        }
    }

    @Override
    public void requestError(VolleyError error) {
        // The list's adapter is left as it was, so rows from an earlier reply stay set.
        layoutnodatafound.setVisibility(View.VISIBLE);
    }
}
