/*
 * Extends the timetable screen with a section picker. The school's sections are fetched once, a
 * tap on the section row lists their names, and picking one sets sectionId and reloads through the
 * base class's load. Rows are shown with the admin adapter's own period numbers, and any reply
 * other than the sections is passed to the base class.
 */
package com.welderio.school.growinians.timetable;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welderio.school.growinians.R;
import com.welderio.school.growinians.adapters.AdminTimeTableAdapter;

import java.util.ArrayList;

import Objects.TeacherSections;
import ServiceCalls.Global;

/**
 * An admin's timetable: a day's periods of the section chosen from the school's sections.
 */
public class AdminTimeTableActivity extends TimeTableActivity {

    ArrayList<TeacherSections> sections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView txtSection = findViewById(R.id.txtTTSection);
        View laySection = findViewById(R.id.layTTSection);
        laySection.setVisibility(View.VISIBLE);
        laySection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the "timetablesections" reply, the tap does nothing.
                if (sections == null) {
                    return;
                }
                String[] names = new String[sections.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = sections.get(i).getSectionName();
                }
                choose("Select Section", names, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // sectionId is base-class state that load reads, so it must be set before
                        // load is called.
                        sectionId = sections.get(position).getSectionID();
                        txtSection.setText(sections.get(position).getSectionName());
                        load();
                    }
                });
            }
        });
        Global.getTimetableSections(this);
    }

    /** Numbers the periods, breaks left out, for the admin's adapter. */
    @Override
    void show(ArrayList<TimetableBean> rows) {
        ArrayList<String> rowNumbers = new ArrayList<>();
        // Only non-break rows are counted. For example, a lesson, then BREAK, then a lesson give
        // the numbers "1", "" and "2".
        int period = 0;
        for (TimetableBean row : rows) {
            rowNumbers.add(row.getDescription().equals("BREAK") ? "" : String.valueOf(++period));
        }
        timetableList.setAdapter(new AdminTimeTableAdapter(this, rows, "class", rowNumbers));
    }

    @Override
    public void requestCompleted(Object response, String reqType) {
        if (reqType.equals("timetablesections")) {
            sections = (ArrayList<TeacherSections>) response;
        } else {
            // Any other tag goes to the base class's handling.
            super.requestCompleted(response, reqType);
        }
    }
}
