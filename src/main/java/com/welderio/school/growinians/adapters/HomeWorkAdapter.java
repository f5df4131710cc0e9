/*
 * Binds a list of HomeWork records to rows of the item_homework layout. Each bind fills the three
 * text fields and rebuilds the photo strip from the record's image paths. For the Teacher and
 * Admin user types only, it also shows an edit icon whose tap starts TeacherGivenHomeworkActivity
 * with the record's fields as extras. The list and user type are fixed at construction and read on
 * every bind, and the list is held as the same reference the caller passed.
 */
package com.welderio.school.growinians.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.homework.TeacherGivenHomeworkActivity;

import java.util.ArrayList;
import java.util.List;

import Objects.HomeWork;
import Utils.Urls;

/**
 * A day's homework: subject, assignment type, lesson and photos per row. Teachers and admins get
 * an edit control that opens the homework in the giving screen.
 */
public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.ViewHolder> {

    private final Context context;
    private final List<HomeWork> homeWorks;
    /**
     * Compared case-sensitively with "Teacher" and "Admin"; any other value, null included, hides
     * the edit icon.
     */
    private final String usertype;

    public HomeWorkAdapter(Context context, List<HomeWork> homeWorks, String usertype) {
        this.context = context;
        this.homeWorks = homeWorks;
        this.usertype = usertype;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_homework, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeWork homeWork = homeWorks.get(position);
        holder.txtSubject.setText(homeWork.getSubjectName());
        holder.txtType.setText(homeWork.getLUValue());
        holder.txtLesson.setText(homeWork.getAssignment());
        // Rows are recycled, so the previous record's photos must be removed before this record's
        // are added, or they would pile up.
        holder.layPhotos.removeAllViews();
        // A null image list becomes an empty one, so the loop adds no photos and the edit intent
        // still gets a non-null list.
        final ArrayList<String> images = homeWork.getImages() == null ? new ArrayList<String>() : homeWork.getImages();
        for (String image : images) {
            ImageView photo = new ImageView(context);
            photo.setLayoutParams(new LinearLayout.LayoutParams(160, 160));
            // The stored path becomes a URL: each "~/" turns into "/" and spaces into %20, so
            // "~/Uploads/my hw.jpg" gives Urls.ImageUrl + "/Uploads/my%20hw.jpg". A failed load
            // shows no_media.
            Picasso.get().load(Urls.ImageUrl + image.replace("~/", "/").replaceAll(" ", "%20")).error(R.drawable.no_media).into(photo);
            holder.layPhotos.addView(photo);
        }
        // The listener is set again on each bind because a recycled holder may have shown another
        // record; the else branch hides the icon again for such rows.
        if ("Teacher".equals(usertype) || "Admin".equals(usertype)) {
            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TeacherGivenHomeworkActivity.class);
                    // These extra keys, including the spelling "AssignmetType", must stay in step
                    // with the keys the opened screen reads. "att" carries the raw image paths,
                    // not the converted URLs.
                    intent.putExtra("from", "edit");
                    intent.putExtra("SubjectName", homeWork.getSubjectName());
                    intent.putExtra("LUValue", homeWork.getLUValue());
                    intent.putExtra("SectionName", homeWork.getSectionName());
                    intent.putExtra("AssignmentID", homeWork.getAssignmentID());
                    intent.putExtra("Assignment", homeWork.getAssignment());
                    intent.putExtra("ClassID", homeWork.getClassID());
                    intent.putExtra("SectionID", homeWork.getSectionID());
                    intent.putExtra("SubjectID", homeWork.getSubjectID());
                    intent.putExtra("AssignmetType", homeWork.getAssignmentType());
                    intent.putStringArrayListExtra("att", images);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.imgEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return homeWorks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtSubject;
        final TextView txtType;
        final TextView txtLesson;
        final LinearLayout layPhotos;
        final ImageView imgEdit;

        ViewHolder(View view) {
            super(view);
            txtSubject = view.findViewById(R.id.txtHWSubject);
            txtType = view.findViewById(R.id.txtHWType);
            txtLesson = view.findViewById(R.id.txtHWLesson);
            layPhotos = view.findViewById(R.id.layHWPhotos);
            imgEdit = view.findViewById(R.id.imgHWEdit);
        }
    }
}
