/*
 * Draws each MonthBean of a caller-supplied list as a day cell, and after a tap exactly one of
 * them is checked. onBindViewHolder paints each cell from its bean's checked state. A tap rewrites
 * that state across the whole list, rebinds every cell and then reports the tapped position
 * through CalenderInterface.
 */
package com.welderio.school.growinians.homework;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.List;

import Utils.CalenderInterface;
import Utils.MonthBean;

/**
 * The month strip: one cell per day (day name over date), the checked day highlighted. A tap
 * checks that day and tells the screen ("calupdate", position). The flag says whether the strip
 * was built from the month arrows ("yes") or for today ("no").
 */
public class HomeWorkCalenderAdapter extends RecyclerView.Adapter<HomeWorkCalenderAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's list itself, not a copy, so checked flags set here are visible to the screen
     * that owns it.
     */
    private final List<MonthBean> days;
    private final CalenderInterface calenderInterface;

    public HomeWorkCalenderAdapter(Context context, List<MonthBean> days, int checkedPosition, String flag, CalenderInterface calenderInterface) {
        this.context = context;
        this.days = days;
        this.calenderInterface = calenderInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calender_day, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MonthBean day = days.get(position);
        holder.txtDay.setText(day.getsDay());
        holder.txtDate.setText(day.getsDate());
        // Checked days use colorAccent for both lines and all others use black; for example, after
        // tapping position 4 only cell 4 is accent-coloured.
        int colour = ContextCompat.getColor(context, day.isChecked() ? R.color.colorAccent : R.color.black);
        holder.txtDay.setTextColor(colour);
        holder.txtDate.setTextColor(colour);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so it gives the row's current place rather than the position
                // captured when it was bound.
                int tapped = holder.getAdapterPosition();
                // Clears every other day while it sets the tapped one; for example, with days 0 to
                // 29 and 12 tapped, only 12 stays checked.
                for (int i = 0; i < days.size(); i++) {
                    days.get(i).setChecked(i == tapped);
                }
                // Rebinding every row is needed because the earlier highlighted cell, wherever it
                // was, must lose its colour.
                notifyDataSetChanged();
                // Called after the flags change, so the listener sees the list already updated.
                calenderInterface.updateDate("calupdate", tapped);
            }
        });
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Holds the two text views so binding doesn't search the cell each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtDay;
        final TextView txtDate;

        ViewHolder(View view) {
            super(view);
            txtDay = view.findViewById(R.id.txtCalDay);
            txtDate = view.findViewById(R.id.txtCalDate);
        }
    }
}
