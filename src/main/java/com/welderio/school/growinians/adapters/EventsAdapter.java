/*
 * Lists school events in a RecyclerView, and each row shows the description, date and location. A
 * gallery link appears only when the event's availability flag is exactly "true", and it opens
 * GalleryActivity with that event's details. The edit control is made invisible for the Parent,
 * Teacher and SuperAdmin user types. When it is tapped, it opens AddEventActivity in edit mode
 * only if the selected academic year equals the one at login; otherwise it shows a short alert.
 */
package com.welderio.school.growinians.adapters;

import Objects.EventsObjects;

import Utils.Alert;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.events.AddEventActivity;
import com.welderio.school.growinians.events.GalleryActivity;

import java.util.ArrayList;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {


    private ArrayList<EventsObjects> mDataset;
    private Context mContext;
    private String[] monthsList;
    /**
     * A null or empty value leaves the edit control visible.
     */
    private String usertype = "";

    // Provide a suitable constructor (depends on the kind of dataset)
    public EventsAdapter(ArrayList<EventsObjects> myDataset, String[] monthsList, Context mContext, String usertype) {

        mDataset = myDataset;
        this.monthsList = monthsList;
        this.mContext = mContext;
        this.usertype = usertype;

    }

    public void add(int position, EventsObjects item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * An event that is not in the list gives indexOf -1, and remove(-1) throws
     * IndexOutOfBoundsException.
     */
    public void remove(EventsObjects item) {
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public EventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // create a new view

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eventfragmeny_layout, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Throws NullPointerException when the event date is null, before any view is filled.
        mDataset.get(position).getEventDate().split("/");
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.eventDesc.setText(mDataset.get(position).getEventDescription());
        holder.txtdate.setText(mDataset.get(position).getEventDate());
        holder.eventLocation.setText(mDataset.get(position).getEventLocation());
        // The comparison is exact and case-sensitive, so "True" hides the link and a null flag
        // throws.
        if (mDataset.get(position).getIsAvailable().equals("true")) {
            holder.layoutViewGallery.setVisibility(View.VISIBLE);

        } else {
            holder.layoutViewGallery.setVisibility(View.GONE);

        }

        // The listener stays attached even while the link is GONE, but a GONE view receives no
        // taps.
        holder.layoutViewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read at the bound position when the link is tapped, not when the row
                // is bound.
                Intent i = new Intent(mContext, GalleryActivity.class);
                i.putExtra("eventlocation", mDataset.get(position).getEventLocation());
                i.putExtra("eventdate", mDataset.get(position).getEventDate());
                i.putExtra("eventdes", mDataset.get(position).getEventDescription());
                i.putExtra("eventId", mDataset.get(position).getEventID());
                mContext.startActivity(i);
            }
        });

        holder.School_ID = mDataset.get(position).getSchool_ID();
        holder.EventID = mDataset.get(position).getEventID();
        holder.EventDate = mDataset.get(position).getEventDate();

        // The user type is fixed for the adapter, so every row gets the same result. INVISIBLE
        // still keeps the control's space in the layout.
        if (!TextUtils.isEmpty(usertype)) {
            if ((usertype.contentEquals("Parent")) || (usertype.contentEquals("Teacher")) || (usertype.contentEquals("SuperAdmin"))) {
                holder.edit.setVisibility(View.INVISIBLE);
            }
        }


        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Editing is allowed only while the selected academic year is the same as the one
                // recorded at login; in any other year the user only gets the alert.
                if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {


                    Intent intent = new Intent(mContext, AddEventActivity.class);

                    intent.putExtra("EventID", mDataset.get(position).getEventID());
                    intent.putExtra("School_ID", mDataset.get(position).getSchool_ID());
                    intent.putExtra("EventDescription", mDataset.get(position).getEventDescription());
                    intent.putExtra("EventLocation", mDataset.get(position).getEventLocation());
                    intent.putExtra("EventDate", mDataset.get(position).getEventDate());
                    // Marks this launch as an edit, next to the fields of the existing event.
                    intent.putExtra("from", "edit");
                    Log.e("evntdate", "" + mDataset.get(position).getEventDate());
                    mContext.startActivity(intent);
                } else {
                    Alert.shortMessage(mContext, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        String School_ID, EventID, EventDate;
        public LinearLayout layoutViewGallery;
        public TextView eventDesc, txtdate, eventLocation, edit;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            eventDesc = itemLayoutView.findViewById(R.id.EventDescription);
            eventLocation = itemLayoutView.findViewById(R.id.EventLocation);
            txtdate = itemLayoutView.findViewById(R.id.txtdate);
            edit = itemLayoutView.findViewById(R.id.edit);
            layoutViewGallery = itemLayoutView.findViewById(R.id.layoutViewGallery);

        }
    }

}
