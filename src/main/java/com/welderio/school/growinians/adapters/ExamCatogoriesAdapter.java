/*
 * Supplies exam category names to a list or spinner. Each row is a black TextView showing the
 * category name. Views are recycled through a holder kept in the view's tag, and an item's id is
 * simply its position.
 */
package com.welderio.school.growinians.adapters;

import Objects.ExamCatagories;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.ArrayList;

public class ExamCatogoriesAdapter extends BaseAdapter {
    Context con;
    private LayoutInflater inflater;
    private ArrayList<ExamCatagories> examCatogoryList;

    public ExamCatogoriesAdapter(Context con, ArrayList<ExamCatagories> examCatogoryList) {
        this.con = con;
        // The inflater is taken once from the constructor's context and reused for every new row.
        inflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.examCatogoryList = examCatogoryList;

    }

    @Override
    public int getCount() {
        return examCatogoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return examCatogoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so ids shift whenever the list changes order or size.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ExamCatogoriesAdapter.ViewHolder viewHolder = null;
        // A row is inflated only when no recycled view is passed in; otherwise its holder is read
        // back from the tag.
        if (convertView == null) {
            viewHolder = new ExamCatogoriesAdapter.ViewHolder();
            v = inflater.inflate(R.layout.activity_examcatagory_textview,
                    parent, false);
            viewHolder.spinnerItem = v.findViewById(R.id.examCategory);
            v.setTag(viewHolder);

        } else {
            viewHolder = (ExamCatogoriesAdapter.ViewHolder) v.getTag();
        }

        viewHolder.spinnerItem.setText(examCatogoryList.get(position)
                .getExamCategoryName());
        // The color is set on every bind, so it overrides whatever color the layout gives the
        // text.
        viewHolder.spinnerItem.setTextColor(Color.BLACK);

        return v;

    }

    class ViewHolder {
        TextView spinnerItem;
    }
}
