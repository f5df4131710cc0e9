/*
 * Lists a teacher's section students with roll number, name, photo, a present checkbox and a dial
 * button. Ticking the checkbox stores the flag on the record, counts all present records, and
 * sends the count to the context through ApiInterface. The context must implement that interface.
 * Photos load through Picasso from Urls.ImageUrl, and a missing photo gives the default image.
 * TotalArray hands back the same list, flags included.
 */
package com.welderio.school.growinians.adapters;

import Objects.TeacherSectionStudentData;

import Utils.ApiInterface;
import Utils.Urls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderio.school.growinians.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeacherSectionStudentAdapter extends RecyclerView.Adapter<TeacherSectionStudentAdapter.ViewHolder> {


    private List<TeacherSectionStudentData> mDataset;
    Context con;
    /**
     * Set in the ViewHolder constructor by casting the context. It is null until the first holder
     * exists, but the checkbox listener can only fire after binding.
     */
    ApiInterface api;

    /**
     * Only notifies the RecyclerView, so the list must already hold the record at this position.
     */
    public void add(int position) {
        notifyItemInserted(position);
    }

    public void remove(TeacherSectionStudentData item) {
        // An item not in the list gives index -1, and remove(-1) throws.
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public TeacherSectionStudentAdapter(List<TeacherSectionStudentData> Dataset, Context context) {
        this.mDataset = Dataset;
        this.con = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_studentdata_teacherwise, parent, false);

        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.rollNumber.setText("Roll No : " + mDataset.get(position).getRollNumber());
        holder.StudentName.setText(mDataset.get(position).getNAME());

        // The old listener is cleared before setChecked. Otherwise a recycled row's listener would
        // fire with this row's state and overwrite another record's flag and count.
        holder.Present.setOnCheckedChangeListener(null);
        holder.Present.setChecked(mDataset.get(position).isSelected());

        holder.Present.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getAdapterPosition gives the row's position at click time, not the bind-time
                // position.
                mDataset.get(holder.getAdapterPosition()).setSelected(isChecked);

                // report how many students are marked present
                int presentCount = 0;
                for (int a = 0; a < mDataset.size(); a++) {
                    if (mDataset.get(a).isSelected())
                        presentCount++;
                }

                // The count covers the whole list, not only visible rows. With 3 of 30 students
                // ticked, the call sends 3 with the key attendencecount.
                api.requestCompleted(presentCount, "attendencecount");
            }
        });

        holder.StudentNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. NEW_TASK lets the start work from a context that is not an activity.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Uses the position captured at bind time.
                intent.setData(Uri.parse("tel:" + mDataset.get(position).getMobile()));
                v.getContext().startActivity(intent);

            }
        });


        if (!TextUtils.isEmpty(mDataset.get(position).getPhoto())) {

            // A stored path such as ~/Images/a.jpg becomes /Images/a.jpg and is appended to
            // Urls.ImageUrl.
            String Studentimage = mDataset.get(position).getPhoto().replace("~/", "/");
            if (!Studentimage.equals("")) {
                // The profile image shows while loading and stays if the load fails.
                Picasso
                        .get()
                        .load(Urls.ImageUrl + Studentimage)
                        .placeholder(R.drawable.profile_image)
                        .error(R.drawable.profile_image)
                        .into(holder.StudentPic);
            }

        }
        else {
            // a recycled holder shows the default photo, and its pending load can't fill it
            Picasso.get().cancelRequest(holder.StudentPic);
            holder.StudentPic.setImageResource(R.drawable.profile_image);
        }

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public List<TeacherSectionStudentData> TotalArray() {
        // Returns the adapter's own list, so the caller sees and shares the checkbox flags.
        return mDataset;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView rollNumber, StudentName;
        public ImageView StudentPic, StudentNumber;
        CheckBox Present;

        public ViewHolder(View v) {
            super(v);

            rollNumber = v.findViewById(R.id.teacherSection_studentsID);
            StudentName = v.findViewById(R.id.teacherSection_studentName);
            StudentNumber = v.findViewById(R.id.teacherSection_studentNumber);
            StudentPic = v.findViewById(R.id.teacherSection_studentsPic);
            Present = v.findViewById(R.id.present_checkBox);
            // Throws ClassCastException when the adapter's context does not implement
            // ApiInterface.
            api = (ApiInterface) con;

        }
    }

}
