package com.welderio.school.growinians.timetable;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.homework.BottomAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import ServiceCalls.Global;
import Utils.ApiInterface;
import de.hdodenhof.circleimageview.CircleImageView;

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
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppController app = AppController.getInstance();
        String userType = app.getUserType();
        ((TextView) findViewById(R.id.txtMainSchoolName)).setText(app.getSchoolName());
        TextView txtType = findViewById(R.id.txtHeaderType);
        txtType.setText(getResources().getString(R.string.timetable));
        txtType.setTextColor(getResources().getColor(R.color.timetable));
        ((TextView) findViewById(R.id.txtHeaderName)).setText(app.getUserName());
        ((TextView) findViewById(R.id.txtHeaderClass)).setText("Parent".equals(userType) ? app.getSectionName() : "Teacher".equals(userType) ? "Teacher" : app.getadminrollName());
        findViewById(R.id.imgHeaderPic).setVisibility(View.GONE);
        findViewById(R.id.imgHeaderLogo).setBackgroundResource(R.drawable.timetable);
        ((CircleImageView) findViewById(R.id.imgHeaderLogoOuter)).setBorderColor(getResources().getColor(R.color.timetable));
        findViewById(R.id.viewheader).setBackgroundColor(getResources().getColor(R.color.timetable));

        layoutnodatafound = findViewById(R.id.layoutnodatafound);
        timetableList = findViewById(R.id.timetableList);
        timetableList.setLayoutManager(new LinearLayoutManager(this));

        // Sunday has no periods: Monday's are shown
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        day = DAYS[today == Calendar.SUNDAY ? 0 : today - Calendar.MONDAY];
        txtDay = findViewById(R.id.txtTTDay);
        txtDay.setText(day);
        findViewById(R.id.layTTDay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose("Select Day", DAYS, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        day = DAYS[position];
                        txtDay.setText(day);
                        load();
                    }
                });
            }
        });

        if ("Parent".equals(userType)) {
            sectionId = app.getSEctionID();
        } else if ("Teacher".equals(userType)) {
            empId = app.getEmpId();
        }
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
        timetableList.setAdapter(new AdminTeacherTimeTableAdapter(this, rows));
    }

    /** A choice sheet: the tapped item goes to the listener. */
    void choose(String title, String[] items, final AdapterView.OnItemClickListener listener) {
        View dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        dialogView.findViewById(R.id.lay1).setBackgroundColor(getResources().getColor(R.color.timetable));
        ((TextView) dialogView.findViewById(R.id.txtBottomTitle)).setText(title);
        final Dialog sheet = new Dialog(this, R.style.MaterialDialogSheet);
        sheet.setContentView(dialogView);
        sheet.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sheet.getWindow().setGravity(Gravity.BOTTOM);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
            }
        };
        dialogView.findViewById(R.id.txtBottomOK).setOnClickListener(close);
        dialogView.findViewById(R.id.txtBottomCancel).setOnClickListener(close);
        ListView listDialog = dialogView.findViewById(R.id.listDialog);
        listDialog.setAdapter(new BottomAdapter(this, R.layout.item_bottom, items));
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sheet.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        sheet.show();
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
        layoutnodatafound.setVisibility(View.VISIBLE);
    }
}
