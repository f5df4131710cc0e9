/*
 * Binds a list of school holiday records to RecyclerView rows, showing each holiday's name,
 * description and date range, plus an edit control. Dates arrive as dash-separated strings and are
 * reordered for display. A single date is shown when the start and end strings match. The edit
 * control is hidden for some user types. Its click opens AddHolidaysActivity in edit mode with the
 * row's fields, but only while AppController's current academic year matches the one from login.
 * The list is assigned, not copied, so the caller and the adapter share it.
 */
package com.welderio.school.growinians.adapters;

import Objects.SchoolHolidaysObjects;

import Utils.Alert;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.holidays.AddHolidaysActivity;

import java.util.ArrayList;

public class SchoolHolidaysAdapter extends RecyclerView.Adapter<SchoolHolidaysAdapter.ViewHolder> {

    private ArrayList<SchoolHolidaysObjects> mDataset;
    Context context;
    private String[] monthList = new String[12];
   /**
    * Compared by exact content, so a value differing only in letter case matches none of the user
    * types checked in binding.
    */
   private String usertype="";

    public SchoolHolidaysAdapter(ArrayList<SchoolHolidaysObjects> dataset, Context context,String usertype) {
        mDataset = dataset;
        this.context = context;
        this.usertype=usertype;
    }
    /**
     * Only notifies the RecyclerView and never stores anything, so the caller must already have
     * put the new record into the shared list at this position.
     */
    public void add(int position, String item) {
        notifyItemInserted(position);
    }

    public void remove(String item) {
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_holidays_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // Month names are read from resources each time a holder is created.
        monthList = context.getResources().getStringArray(R.array.months_list);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // The record at this adapter position supplies every value bound below and is read again
        // inside the click listener.
        final SchoolHolidaysObjects holiday = mDataset.get(position);



        viewHolder.holidayname.setText(holiday.getHolidayName());
        viewHolder.description.setText(holiday.getDescription());

        viewHolder.HolidayID = mDataset.get(position).getHolidayID();
        viewHolder.Academicyear = mDataset.get(position).getAcadamicYear();
        viewHolder.SchoolID = mDataset.get(position).getSchool_ID();

        String startDate = mDataset.get(position).getHolidayDate();
        String endDate = mDataset.get(position).getHolidayDate_End();

        // Both dates must split into at least three parts on "-", or indexing throws
        // ArrayIndexOutOfBoundsException. For example, "08-15-2026" gives [08, 15, 2026].
        String[] startparts = startDate.split("-");
        String[] endparts = endDate.split("-");

        String startMonth = startparts[0];
        String startDay = startparts[1];
        String startYear = startparts[2];

        String endMonth = endparts[0];
        String endDay = endparts[1];
        String endYear = endparts[2];

        // the first two date parts are shown swapped
        if (holiday.getHolidayDate().equals(holiday.getHolidayDate_End())) {

            viewHolder.holidaydate.setText(startDay+"-"+startMonth+"-"+startYear);

        } else {
            // A start of M1-D1-Y1 and an end of M2-D2-Y2 are shown as D1-M1-Y1 to D2-M2-Y2.
            viewHolder.holidaydate.setText(startDay+"-"+startMonth+"-"+startYear + " to " + endDay+"-"+endMonth+"-"+endYear);

        }

        // INVISIBLE keeps the control's layout space. Parent, Teacher and SuperAdmin hide it, and
        // any other value leaves it as inflated.
        if((!TextUtils.isEmpty(usertype) && usertype.contentEquals("Parent")) || usertype.contentEquals("Teacher") || usertype.contentEquals("SuperAdmin"))
        {
            viewHolder.edit.setVisibility(View.INVISIBLE);
        }
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both academic years are read from AppController at click time, not at bind time,
                // so a change made after binding still counts.
                if(AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())){

                    Intent  intent = new Intent(context, AddHolidaysActivity.class);
                    // The extras carry the row's fields under fixed keys, and "from" set to "Edit"
                    // marks edit mode. The row is chosen by the position captured when this
                    // listener was bound.
                    intent.putExtra("Holidayname", mDataset.get(position).getHolidayName());
                    intent.putExtra("Description", mDataset.get(position).getDescription());
                    intent.putExtra("Holidaydatefrom", mDataset.get(position).getHolidayDate());
                    intent.putExtra("Holidaydateto", mDataset.get(position).getHolidayDate_End());

                    intent.putExtra("Academicyear", mDataset.get(position).getAcadamicYear());
                    intent.putExtra("SchoolID", mDataset.get(position).getSchool_ID());
                    intent.putExtra("HolidayID", mDataset.get(position).getHolidayID());
                    intent.putExtra("from", "Edit");
                    context.startActivity(intent);
                }
                else {
                   Alert.shortMessage(context,"You are Not in Current Academic Year.. Change it to Current Academic Year");
                }

                }



        });


    }

    @Override
    public int getItemCount() {
        // Follows the size of the shared list directly, so the caller must notify the adapter
        // after changing that list.
        return mDataset.size();
    }

    /**
     * Caches the row's four text views by id. The three id strings are filled during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView holidayname, holidaydate, description, edit;
        String HolidayID, Academicyear, SchoolID;


        public ViewHolder(View v) {
            super(v);

            holidayname = v.findViewById(R.id.txtItemHolidayName);
            holidaydate = v.findViewById(R.id.txtItemHolidayDate);
            description = v.findViewById(R.id.txtItemHolidaysDes);
            edit = v.findViewById(R.id.edit);
        }
    }
}
