/*
 * Shows one day's timetable in a RecyclerView. Each TimetableBean is paired by index with a period
 * label from rowNumbers. A row whose description is "BREAK" shows only the break layout and its
 * time. Any other row shows the period label and suffix, the time, the employee ID, the section,
 * either the subject or the description, and a teacher photo that Picasso loads from
 * Urls.ImageUrl. add and remove change both lists at the same index and notify the RecyclerView,
 * and tapping a photo opens ImageViewActivity.
 */
package com.welderio.school.growinians.adapters;

import Utils.Urls;
import Utils.Util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderio.school.growinians.R;
import com.welderio.school.growinians.permissionslip.ImageViewActivity;
import com.welderio.school.growinians.timetable.TimetableBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdminTimeTableAdapter
        extends RecyclerView.Adapter<AdminTimeTableAdapter.ViewHolder> {
    /**
     * Runs in step with rowNumbers, so index i of both lists describes the same row.
     */
    private List<TimetableBean> mDataset;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter and the
     * caller share one list of labels.
     */
    ArrayList<String> rowNumbers = new ArrayList<>();
    private Context mContext;
    /**
     * Only the exact value "faculty" picks the subject column; any other value shows the
     * description instead, and a null value throws when a non-break row is bound.
     */
    private String userType;

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdminTimeTableAdapter(Context context, List<TimetableBean> myDataset, String type, ArrayList<String> rowNumbers) {
        mDataset = myDataset;
        userType = type;
        mContext = context;
        this.rowNumbers = rowNumbers;
    }

    /**
     * Inserts the bean and its label at the same index so the pairing holds; the position must be
     * between 0 and the current size.
     */
    public void add(int position, TimetableBean item, String rowNumber) {
        mDataset.add(position, item);
        rowNumbers.add(position, rowNumber);
        notifyItemInserted(position);
    }

    /**
     * Removes the first equal bean and the label at its index. An item that is not in the list
     * gives indexOf -1, and remove(-1) throws IndexOutOfBoundsException.
     */
    public void remove(TimetableBean item) {
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        rowNumbers.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public AdminTimeTableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timingsfragment_layout, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final TimetableBean bean = mDataset.get(position);

        // The match is exact and case-sensitive, and a null description throws here.
        if (bean.getDescription().equals("BREAK")) {
            holder.llClass.setVisibility(View.GONE);
            holder.llBreak.setVisibility(View.VISIBLE);
            holder.txtTimeTimings1.setText(bean.getTimePeriod());
        } else {
            holder.llClass.setVisibility(View.VISIBLE);
            holder.llBreak.setVisibility(View.GONE);

            // The label must parse as an int. For example, "3" is shown as "3" followed by
            // Util.peroidName(3). A non-numeric label throws NumberFormatException, and the try
            // below does not catch it.
            holder.txtperiodnumber.setText(rowNumbers.get(position) + Util.peroidName(Integer.parseInt(rowNumbers.get(position))));
            holder.txtTimeTimings.setText(bean.getTimePeriod());
            holder.txtTeacherName.setText(bean.getEmpID());

            // Both branches set the section, so the user type changes only the subject line.
            if (userType.equals("faculty")) {
                holder.txtclassname.setText(bean.getSection());
                holder.txtSubject.setText(bean.getClassSubject());
            } else {
                holder.txtclassname.setText(bean.getSection());
                holder.txtSubject.setText(bean.getDescription());
            }

            try {

                if (!TextUtils.isEmpty(bean.getPhoto())) {
                    // Turns a server path into a URL suffix. For example, "~/Photos/a b.jpg"
                    // becomes "/Photos/a%20b.jpg" and is appended to Urls.ImageUrl.
                    String path = bean.getPhoto().replace("~/", "/");
                    path = path.replaceAll(" ", "%20");
                    Log.e("image url", Urls.ImageUrl + path);
                    if (!TextUtils.isEmpty(path))
                        Picasso.get()
                                .load(Urls.ImageUrl + path)
                                .placeholder(R.drawable.profile_image)
                                .error(R.drawable.profile_image)
                                .into(holder.imgRowTTTeacherPic);
                } else {
                    // a recycled holder's pending photo load is cancelled, so it can't fill this row
                    Picasso.get().cancelRequest(holder.imgRowTTTeacherPic);
                    holder.imgRowTTTeacherPic.setImageResource(R.drawable.profile_image);
                }


                // The listener sends the unmodified photo value rather than the rewritten path,
                // and break rows never get this listener.
                holder.imgRowTTTeacherPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ImageViewActivity.class);
                        intent.putExtra("Image", bean.getPhoto());
                        mContext.startActivity(intent);
                    }
                });
            } catch (Exception e) {
                // An exception during photo loading or listener setup is only logged, and the row
                // keeps the text already bound.
                Log.e("Exception", "" + e.toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Finds each child view once per inflated row, so rebinding a recycled row needs no further
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSubject, txtclassname, txtperiodnumber;
        public TextView txtTimeTimings, txtTeacherName, txtPeriod, txtTimeTimings1;
        public LinearLayout layTeacher, llClass, llBreak, bgcolorrandom;
        public ImageView imgRowTTTeacherPic;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            txtclassname = itemLayoutView.findViewById(R.id.txtclassname);
            txtperiodnumber = itemLayoutView.findViewById(R.id.txtperiodnumber);
            txtSubject = itemLayoutView.findViewById(R.id.txtTimeSubject);
            txtTimeTimings1 = itemLayoutView.findViewById(R.id.txtTimeTimings1);
            txtTimeTimings = itemLayoutView.findViewById(R.id.txtTimeTimings);
            txtTeacherName = itemLayoutView.findViewById(R.id.txtRowTTTeacherName);
            layTeacher = itemLayoutView.findViewById(R.id.layTTTeacherDetails);
            llClass = itemLayoutView.findViewById(R.id.llClass);
            layTeacher = itemLayoutView.findViewById(R.id.layTTTeacherDetails);
            llBreak = itemLayoutView.findViewById(R.id.llBreak);
            bgcolorrandom = itemLayoutView.findViewById(R.id.bgcolorrandom);
            imgRowTTTeacherPic = itemLayoutView.findViewById(R.id.imgRowTTTeacherPic);
        }
    }
}
