/*
 * Shows StudentsData fee entries in a RecyclerView, one item_student_fee row per entry. Each row
 * is filled from the entry at its position with the fee name, amount, paid part and pending part.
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
 * The fees of a student's mini profile: one row per fee with the amount, the paid and the pending
 * part.
 */
public class StudentFeeAdapter extends RecyclerView.Adapter<StudentFeeAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller's list and this adapter share one set of rows.
     */
    private final ArrayList<StudentsData> feeList;

    /**
     * The context is not kept; rows inflate with the parent's context.
     */
    public StudentFeeAdapter(Context context, ArrayList<StudentsData> feeList) {
        this.feeList = feeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_fee, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentsData bean = feeList.get(position);
        holder.txtfeename.setText(bean.getFeemastername());
        // Amounts are shown as the strings they are. Pending comes from the entry, not from the
        // amount minus the paid part, so the three need not add up.
        holder.txtfee.setText(bean.getFee());
        holder.txtfeepaid.setText(bean.getFeepaid());
        holder.txtfeepending.setText(bean.getFeepending());
    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtfeename, txtfee, txtfeepaid, txtfeepending;

        ViewHolder(View v) {
            super(v);
            txtfeename = v.findViewById(R.id.txtfeename);
            txtfee = v.findViewById(R.id.txtfee);
            txtfeepaid = v.findViewById(R.id.txtfeepaid);
            txtfeepending = v.findViewById(R.id.txtfeepending);
        }
    }
}
