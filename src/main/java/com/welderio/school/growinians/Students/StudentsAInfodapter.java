/*
 * Shows StudentsData students in a RecyclerView, one item_student row each with the student's name
 * and section; no click listener is attached here.
 */
package com.welderio.school.growinians.Students;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.ArrayList;

/**
 * The students list: one row per student with the name and class. Taps are handled by the screen.
 */
public class StudentsAInfodapter extends RecyclerView.Adapter<StudentsAInfodapter.ViewHolder> {

    /**
     * Held by reference, so the caller's list and this adapter share one set of rows.
     */
    private final ArrayList<StudentsData> studentsDataArrayList;

    /**
     * The context is not kept; rows inflate with the parent's context.
     */
    public StudentsAInfodapter(Context context, ArrayList<StudentsData> studentsDataArrayList) {
        this.studentsDataArrayList = studentsDataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentsData bean = studentsDataArrayList.get(position);
        holder.txtstudentname.setText(bean.getStudentname());
        // The class column shows the section value; the student's image and academic year are not
        // shown in the row.
        holder.txtstudentclass.setText(bean.getStudentsection());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return studentsDataArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtstudentname, txtstudentclass;

        ViewHolder(View v) {
            super(v);
            txtstudentname = v.findViewById(R.id.txtstudentname);
            txtstudentclass = v.findViewById(R.id.txtstudentclass);
        }
    }
}
