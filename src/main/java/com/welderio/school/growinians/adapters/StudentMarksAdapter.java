/*
 * Shows one row per student, with name, roll number and a variable number of subject-mark lines.
 * Each bind creates the subject lines as TextViews in code and adds them to the row's
 * RelativeLayout after clearing the previous bind's lines. This keeps a recycled row from showing
 * another student's marks. add and remove change the shared list and send the matching
 * RecyclerView notification, so the list and the display stay in step.
 */
package com.welderio.school.growinians.adapters;

import Objects.StudentMArks;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.List;

public class StudentMarksAdapter extends RecyclerView.Adapter<StudentMarksAdapter.ViewHolder> {
    Context con;

    private List<StudentMArks> studentMArksList;


    /**
     * Position must be from 0 to size. List.add throws IndexOutOfBoundsException outside that
     * range, before any notification is sent.
     */
    public void add(int position, StudentMArks item) {
        studentMArksList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(StudentMArks item) {
        // indexOf matches by equals. An item not in the list gives -1, and remove(-1) throws.
        int position = studentMArksList.indexOf(item);
        studentMArksList.remove(position);
        notifyItemRemoved(position);
    }

    public StudentMarksAdapter(Context con, List<StudentMArks> studentMArksList) {
        this.con = con;
        this.studentMArksList = studentMArksList;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_studentmarks_textviews, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        StudentMArks student = studentMArksList.get(position);
        // Writes the student's name to standard output on every bind.
        System.out.println(student.getName());
        viewHolder.StudentNAme.setText(studentMArksList.get(position).getName());
        viewHolder.RollNo.setText(studentMArksList.get(position).getRollNumber());


        // one text view per subject, stacked below the roll number; the subject lines of an
        // earlier bind (the children after the name and roll number) are removed first
        viewHolder.rel.removeViews(2, viewHolder.rel.getChildCount() - 2);
        for (int i = 0; i < studentMArksList.get(position).getSubjectsMArksList().size(); i++) {


            // A new view is made for each subject, so the field ends up holding only the last one
            // added.
            viewHolder.subjectsName = new TextView(con);
            // Each line reads as subject, colon, marks, for example Maths : 88.
            viewHolder.subjectsName.setText(studentMArksList.get(position).getSubjectsMArksList().get(i).getSubjectName() + " : " + studentMArksList.get(position).getSubjectsMArksList().get(i).getSubjectMarks());

            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            relativeLayoutParams.leftMargin = 50;

            // All lines share the same BELOW anchor, so the growing top margin separates them: i =
            // 0 gives 50 and i = 2 gives 150, one line every 50 pixels.
            relativeLayoutParams.topMargin = 50 * (i + 1);

            relativeLayoutParams.addRule(RelativeLayout.BELOW, R.id.marks_studentRollID);

            viewHolder.subjectsName.setTextSize(15);

            viewHolder.subjectsName.setLayoutParams(relativeLayoutParams);
            viewHolder.subjectsName.setTextColor(Color.BLACK);
            viewHolder.subjectsName.setGravity(Gravity.LEFT);

            viewHolder.rel.addView(viewHolder.subjectsName);


        }


    }

    @Override
    public int getItemCount() {
        // Row count equals the size of the shared list.
        return studentMArksList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView subjectsName;

        public TextView StudentNAme, RollNo;
        /**
         * Container for the name, the roll number and the subject lines added during binding. The
         * first two children must stay first for the clearing step to keep them.
         */
        RelativeLayout rel;


        public ViewHolder(View v) {
            super(v);

            StudentNAme = v.findViewById(R.id.marks_studentName);

            RollNo = v.findViewById(R.id.marks_studentRollID);


            rel = v.findViewById(R.id.marks_relative);
        }


    }
}
