/*
 * Supplies spinner rows for a teacher's class sections, one text row per TeacherSections item,
 * labelled with its class and section names. A row view is inflated once and then reused through
 * the holder kept in its tag.
 */
package com.welderio.school.growinians.adapters;

import Objects.TeacherSections;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.ArrayList;

public class TeacherAssignmentSectionAdapter extends BaseAdapter {
    Context con;

    private LayoutInflater inflater;
    private ArrayList<TeacherSections> sectionsTeacherList;

    public TeacherAssignmentSectionAdapter(Context context, ArrayList<TeacherSections> sections){
        con = context;
        // The inflater is taken from the context once and reused for every new row.
        inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sectionsTeacherList = sections;
    }

    @Override
    public int getCount() {
        return sectionsTeacherList.size();
    }

    @Override
    public Object getItem(int position) {
        return sectionsTeacherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot, not the section, when the list
        // changes.
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new view is inflated and its holder stored as the tag. A recycled view gives its
        // holder back through getTag, which saves another findViewById.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_teachersections_spinnertextview, parent, false);

            holder.spinnerItem = convertView.findViewById(R.id.spinner_sectionname);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Class 5 with section B shows as 5 - B Section. The colour is set on every bind, recycled
        // or new.
        holder.spinnerItem.setText(sectionsTeacherList.get(position).getClassName()+" - "+sectionsTeacherList.get(position).getSectionName()+" Section");
        holder.spinnerItem.setTextColor(Color.BLACK);
        return convertView;
    }

    class ViewHolder{
        TextView spinnerItem;
    }
}
