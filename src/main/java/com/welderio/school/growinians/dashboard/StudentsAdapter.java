/*
 * Binds a list of MultipleStudentsObject to rows showing a name and a photo; the list is held as
 * given and its size is the row count. Photos load through Picasso from Urls.ImageUrl plus a
 * cleaned path. profile_image is shown while loading, on failure, and when there is no photo.
 */
package com.welderio.school.growinians.dashboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welderio.school.growinians.R;

import java.util.ArrayList;

import Objects.MultipleStudentsObject;
import Utils.Urls;

/**
 * The dashboard's row of child accounts: each child's photo and name.
 */
public class StudentsAdapter extends RecyclerView.Adapter<StudentsAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<MultipleStudentsObject> students;

    public StudentsAdapter(Context context, ArrayList<MultipleStudentsObject> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_multiplestudents_textviews, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MultipleStudentsObject student = students.get(position);
        holder.name.setText(student.getChildName());
        // The path is cleaned: each "../../" and "~/" becomes "/", spaces become %20, and null
        // becomes "". For example, "../../Photos/a b.png" gives "/Photos/a%20b.png".
        String photo = student.getPhoto() == null ? "" : student.getPhoto().replace("../../", "/").replace("~/", "/").replaceAll(" ", "%20");
        if (photo.isEmpty()) {
            // An empty path skips the network load and shows the default picture at once.
            holder.photo.setImageResource(R.drawable.profile_image);
        } else {
            Picasso.get().load(Urls.ImageUrl + photo).placeholder(R.drawable.profile_image).error(R.drawable.profile_image).into(holder.photo);
        }
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView photo;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.multiplestudents_studentName);
            photo = view.findViewById(R.id.multiple_student_profile_image);
        }
    }
}
