/*
 * Lists a day's timetable in a RecyclerView. Each TimetableBean in a list shared with the caller
 * is bound either as a break row or as a class row showing period number, time, teacher, subject,
 * section and a teacher photo loaded with Picasso. add and remove edit that list and send the
 * matching insert or remove notification. Tapping a photo opens ImageViewActivity through the
 * stored context.
 */
package com.welderio.school.growinians.timetable;

import Utils.Urls;
import Utils.Util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderio.school.growinians.R;
import com.welderio.school.growinians.permissionslip.ImageViewActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdminTeacherTimeTableAdapter extends RecyclerView.Adapter<AdminTeacherTimeTableAdapter.ViewHolder> {
    private List<TimetableBean> mDataset;
    private Context mContext;

    /**
     * position must lie between 0 and the list size, and only the inserted row is reported to the
     * RecyclerView.
     */
    public void add(int position, TimetableBean item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Finds the item by equals, so it must be in the list, because indexOf gives -1 when the item
     * is absent and that index is passed on to remove.
     */
    public void remove(TimetableBean item) {
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgRowTTTeacherPic;
        public TextView txtTimeTimings, txtTimeTimings1, txtSubject,txtclassname, txtTeacherName,txtperiodnumber,txtPeriod;
        public LinearLayout layTeacher, llClass, llBreak,bgcolorrandom;

        public ViewHolder(View v) {
            super(v);
            txtclassname=v.findViewById(R.id.txtclassname);
            txtSubject = v.findViewById(R.id.txtTimeSubject);
            txtTimeTimings1 = v.findViewById(R.id.txtTimeTimings1);
            txtTimeTimings = v.findViewById(R.id.txtTimeTimings);
            txtTeacherName = v.findViewById(R.id.txtRowTTTeacherName);
            txtperiodnumber=v.findViewById(R.id.txtperiodnumber);
            layTeacher = v.findViewById(R.id.layTTTeacherDetails);
            llClass = v.findViewById(R.id.llClass);
            llBreak = v.findViewById(R.id.llBreak);
            bgcolorrandom = v.findViewById(R.id.bgcolorrandom);
            imgRowTTTeacherPic = v.findViewById(R.id.imgRowTTTeacherPic);
        }
    }

    /**
     * Keeps the caller's list rather than a copy, so add and remove change the caller's list too.
     */
    public AdminTeacherTimeTableAdapter(Context context, List<TimetableBean> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timingsfragment_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Log.e("test", mDataset.size() + "");
        Log.e("position", position + "");
        final TimetableBean timetableBean = mDataset.get(position);
        // getDescription must not be null because it is called before the try. Both layouts are
        // set every time since holders are reused between break rows and class rows.
        if (timetableBean.getDescription().equals("BREAK")) {
            holder.llClass.setVisibility(View.GONE);
            holder.llBreak.setVisibility(View.VISIBLE);
            holder.txtTimeTimings1.setText(timetableBean.getTimePeriod());
        } else {
            // Any exception while binding a class row is only logged, leaving the row with
            // whatever the reused holder showed before.
            try {
                holder.llClass.setVisibility(View.VISIBLE);
                holder.llBreak.setVisibility(View.GONE);
                // The period number counts the rows up to this one that are no break, so the
                // first period shows "1" followed by Util.peroidName(1).
                int period = 0;
                // For rows class, BREAK, class, position 2 counts two non-break rows and shows
                // period 2; every bind rescans all rows up to its position.
                for (int i = 0; i <= position; i++) {
                    if (!mDataset.get(i).getDescription().equals("BREAK")) {
                        period++;
                    }
                }
                holder.txtperiodnumber.setText(period + Util.peroidName(period));
                holder.txtTimeTimings.setText(timetableBean.getTimePeriod());
                holder.txtTeacherName.setText(timetableBean.getEmpID());
                holder.txtSubject.setText(timetableBean.getClassSubject());
                holder.txtclassname.setText(timetableBean.getSection());
                // Builds the photo URL: "~/" and "../../" become "/", and spaces become %20, so
                // "~/Photos/a b.jpg" loads Urls.ImageUrl + "/Photos/a%20b.jpg".
                String image = timetableBean.getPhoto().replace("~/", "/");
                image = image.replace("../../", "/");
                image=image.replaceAll(" ","%20");
                Log.e("image url", Urls.ImageUrl + image);
                Picasso.get().load(Urls.ImageUrl + image).placeholder(R.drawable.profile_image).error(R.drawable.profile_image).into(holder.imgRowTTTeacherPic);
                holder.imgRowTTTeacherPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, ImageViewActivity.class);
                        // The activity gets the photo path as stored, not the URL built above.
                        i.putExtra("Image", timetableBean.getPhoto());
                        mContext.startActivity(i);
                    }
                });
            } catch (Exception e) {
                Log.e("Exception", e.toString() + "");
            }

        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
