/*
 * Shows StudentsData exam entries in a RecyclerView. Each row inflates item_student_exam and is
 * filled from the entry at its position with the exam name, percentage and grade.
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
 * The exams of a student's mini profile: one card per exam with its name, percentage and grade.
 */
public class StudentExammasteradapter extends RecyclerView.Adapter<StudentExammasteradapter.ViewHolder> {

    /**
     * Held by reference, so later changes to the caller's list show once the adapter is notified.
     */
    private final ArrayList<StudentsData> examList;

    /**
     * The context is not kept; rows inflate with the parent's context.
     */
    public StudentExammasteradapter(Context context, ArrayList<StudentsData> examList) {
        this.examList = examList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_exam, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentsData bean = examList.get(position);
        holder.txtexamname.setText(bean.getExammastername());
        // The percent sign is added here as text: "87.5" shows as "87.5%", and a missing value
        // shows as "null%".
        holder.txtexampercentage.setText(bean.getExampercentage() + "%");
        holder.txtexamgrade.setText(bean.getExamgrade());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return examList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtexamname, txtexampercentage, txtexamgrade;

        ViewHolder(View v) {
            super(v);
            txtexamname = v.findViewById(R.id.txtexamname);
            txtexampercentage = v.findViewById(R.id.txtexampercentage);
            txtexamgrade = v.findViewById(R.id.txtexamgrade);
        }
    }
}
