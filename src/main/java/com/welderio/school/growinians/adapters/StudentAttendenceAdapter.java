/*
 * Binds attendance records to RecyclerView rows by copying three strings from each record into the
 * row's text views. The list from the constructor is used as is, so the row count follows its
 * size. Each bind first parses the shared Urls.MONTH value.
 */
package com.welderio.school.growinians.adapters;

import Objects.StudentAttendenceObject;

import Utils.Urls;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.ArrayList;

/**
 * Row adapter for attendance. Each holder looks up 35 day buttons, d1 to d35, which stay hidden;
 * binding shows the month, the days present and the days counted.
 */
public class StudentAttendenceAdapter extends RecyclerView.Adapter<StudentAttendenceAdapter.ViewHolder> {
    Context con;
    RelativeLayout rel;

    /**
     * Shared with the caller, because the constructor assigns it without copying.
     */
    private ArrayList<StudentAttendenceObject> studentAttendenceList;


    /**
     * Only notifies the RecyclerView, so the list must already hold the new record at this
     * position.
     */
    public void add(int position, String item) {
        notifyItemInserted(position);
    }

    public void remove(String item) {
        int position = studentAttendenceList.indexOf(item);
        studentAttendenceList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The context is stored but is not used by binding.
     */
    public StudentAttendenceAdapter(Context con, ArrayList<StudentAttendenceObject> studentAttendenceList) {
        this.con = con;
        this.studentAttendenceList = studentAttendenceList;

    }


    @Override
    public StudentAttendenceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_student_attendence_textviews, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StudentAttendenceAdapter.ViewHolder viewHolder, final int position) {

        StudentAttendenceObject object = studentAttendenceList.get(position);

        // Urls.MONTH must be an integer string, or parseInt throws NumberFormatException before
        // any text is set.
        switch (Integer.parseInt(Urls.MONTH)) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                break;
            // A value outside 1 to 12 only prints a message, and binding continues the same way.
            default:
                System.out.println("Invalid month.");
                break;
        }
        // The row shows its month, the days present and the days counted.
        viewHolder.Daily.setText(object.getDaily());
        // Presence shows getPresentce and day shows getDays, both as returned by the record.
        viewHolder.Presence.setText(object.getPresentce());
        viewHolder.day.setText(object.getDays());


        for(StudentAttendenceObject month : studentAttendenceList) {
            month.getDaily();
            month.getPresentce();
            month.getDays();
        }

    }

    @Override
    public int getItemCount() {
        // One row per record in the shared list.
        return studentAttendenceList.size();

    }

    /**
     * Holds the three text views bound per row, plus the 35 day buttons and a layout field that
     * binding does not touch.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView Daily, Presence,day;

        Button d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12, d13, d14, d15, d16, d17, d18, d19, d20, d21, d22, d23, d24, d25, d26, d27, d28, d29, d30, d31, d32, d33, d34, d35;

        RelativeLayout boxSection;

        public ViewHolder(View v) {
            super(v);
            Daily = v.findViewById(R.id.attendance_month);
            Presence = v.findViewById(R.id.attendance_present);
            day = v.findViewById(R.id.attendance_days);

            // Each button is found by its own id from d1 to d35. findViewById returns null for any
            // id the inflated layout lacks.
            d1 = v.findViewById(R.id.d1);
            d2 = v.findViewById(R.id.d2);
            d3 = v.findViewById(R.id.d3);
            d4 = v.findViewById(R.id.d4);
            d5 = v.findViewById(R.id.d5);
            d6 = v.findViewById(R.id.d6);
            d7 = v.findViewById(R.id.d7);
            d8 = v.findViewById(R.id.d8);
            d9 = v.findViewById(R.id.d9);
            d10 = v.findViewById(R.id.d10);
            d11 = v.findViewById(R.id.d11);
            d12 = v.findViewById(R.id.d12);
            d13 = v.findViewById(R.id.d13);
            d14 = v.findViewById(R.id.d14);
            d15 = v.findViewById(R.id.d15);
            d16 = v.findViewById(R.id.d16);
            d17 = v.findViewById(R.id.d17);
            d18 = v.findViewById(R.id.d18);
            d19 = v.findViewById(R.id.d19);
            d20 = v.findViewById(R.id.d20);
            d21 = v.findViewById(R.id.d21);
            d22 = v.findViewById(R.id.d22);
            d23 = v.findViewById(R.id.d23);
            d24 = v.findViewById(R.id.d24);
            d25 = v.findViewById(R.id.d25);
            d26 = v.findViewById(R.id.d26);
            d27 = v.findViewById(R.id.d27);
            d28 = v.findViewById(R.id.d28);
            d29 = v.findViewById(R.id.d29);
            d30 = v.findViewById(R.id.d30);
            d31 = v.findViewById(R.id.d31);
            d32 = v.findViewById(R.id.d32);
            d33 = v.findViewById(R.id.d33);
            d34 = v.findViewById(R.id.d34);
            d35 = v.findViewById(R.id.d35);

        }


    }
}
