/*
 * Lists the children linked to a parent account, with a name and photo for each. Each bind with a
 * photo path starts its own background thread to download the image. The thread posts the bitmap
 * back to the UI thread, which applies it only if the view's tag still holds the same path.
 * Tapping a row saves the chosen child's identity and school details in the "LoginCredentials"
 * preferences, with the type fixed to "Parent", and then starts WelderioDashboard in a new task.
 */
package com.welderio.school.growinians.adapters;

import Objects.MultipleStudentsObject;

import Utils.Urls;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderio.school.growinians.WelderioDashboard;
import com.welderio.school.growinians.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

public class GetMultipleStudentsAdapter extends RecyclerView.Adapter<GetMultipleStudentsAdapter.ViewHolder> {

    Context con;
    RelativeLayout rel;
    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
     * it.
     */
    ViewHolder vh;

    private ArrayList<MultipleStudentsObject> getMultipleStudentsList;

    /**
     * The position must be between 0 and the current size.
     */
    public void add(int position, MultipleStudentsObject item) {
        getMultipleStudentsList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * A child that is not in the list gives indexOf -1, and remove(-1) throws
     * IndexOutOfBoundsException.
     */
    public void remove(MultipleStudentsObject item) {
        int position = getMultipleStudentsList.indexOf(item);
        getMultipleStudentsList.remove(position);
        notifyItemRemoved(position);
    }

    public GetMultipleStudentsAdapter(Context con, ArrayList<MultipleStudentsObject> getMultipleStudentsList) {
        this.con = con;
        this.getMultipleStudentsList = getMultipleStudentsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_multiplestudents_textviews, parent, false);
        vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MultipleStudentsObject multipleStudentsObject = getMultipleStudentsList.get(position);
        System.out.println(multipleStudentsObject.getChildName());
        holder.StudentNAme.setText(getMultipleStudentsList.get(position).getChildName());
        // For example, "~/Photos/7.jpg" becomes "/Photos/7.jpg" before Urls.ImageUrl is put in
        // front of it; spaces are not encoded here, and a null photo throws.
        final String photoPath = getMultipleStudentsList.get(position).getPhoto().replace("~/", "/");
        // the row a recycled holder now shows; a late download for an earlier row is dropped
        holder.studentImage.setTag(photoPath);

        // The placeholder shows until the download finishes, and an empty path skips the download
        // entirely.
        if (!photoPath.equals("")) {
            holder.studentImage.setImageResource(R.drawable.profile_image);
            // download the photo off the main thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        try {
                            URL url = new URL(Urls.ImageUrl + photoPath);
                            final Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                            // views may only be touched on the UI thread
                            holder.studentImage.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (photoPath.equals(holder.studentImage.getTag()))
                                        holder.studentImage.setImageBitmap(bmp);
                                }
                            });

                        } catch (IOException e) {
                            // Download failures are only printed, and the image keeps the default
                            // photo.
                            System.out.println(e);

                        }

                    } catch (Exception e) {
                        // Failures other than IOException are printed with a stack trace, and the
                        // placeholder stays in place.
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            holder.studentImage.setImageResource(R.drawable.profile_image);
        }

    }

    @Override
    public int getItemCount() {
        return getMultipleStudentsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView StudentNAme;
        CircleImageView studentImage;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            // The whole row is clickable, and the holder itself handles the tap.
            itemLayoutView.setOnClickListener(this);

            StudentNAme = itemLayoutView.findViewById(R.id.multiplestudents_studentName);
            studentImage=itemLayoutView.findViewById(R.id.multiple_student_profile_image);
        }

        @Override
        public void onClick(View view) {

            // Username receives the father's full name and Password the student's full name, and
            // Type is fixed to "Parent".
            SharedPreferences.Editor editor = con.getSharedPreferences("LoginCredentials", Context.MODE_PRIVATE).edit();
            editor.putString("Username", getMultipleStudentsList.get(getAdapterPosition()).getFatherFirstname()+ " " + getMultipleStudentsList.get(getAdapterPosition()).getFatherLastname());
            editor.putString("Password", getMultipleStudentsList.get(getAdapterPosition()).getFirstName()+ " " + getMultipleStudentsList.get(getAdapterPosition()).getLastName());
            editor.putString("ParentID", getMultipleStudentsList.get(getAdapterPosition()).getParentID());
            editor.putString("StudentID", getMultipleStudentsList.get(getAdapterPosition()).getStudentID());
            editor.putString("SchoolName", getMultipleStudentsList.get(getAdapterPosition()).getSchoolShortName());
            editor.putString("SchoolID", getMultipleStudentsList.get(getAdapterPosition()).getSchoolID());
            editor.putString("SectionID", getMultipleStudentsList.get(getAdapterPosition()).getSectionid());
            editor.putString("ClassID", getMultipleStudentsList.get(getAdapterPosition()).getClassID());
            editor.putString("SectionName", getMultipleStudentsList.get(getAdapterPosition()).getSectionName());
            editor.putString("Photo", getMultipleStudentsList.get(getAdapterPosition()).getPhoto());
            editor.putString("Type", "Parent");
            // commit writes to storage and returns only when the write is done, so it finishes
            // before the dashboard starts.
            editor.commit();
            Intent dashboard = new Intent(con, WelderioDashboard.class);
            // This flag lets the dashboard start even when con is not an Activity context.
            dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            con.startActivity(dashboard);

        }
    }
}
