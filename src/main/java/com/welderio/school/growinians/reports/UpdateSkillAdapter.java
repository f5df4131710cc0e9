/*
 * Builds one row per skill, seeded from this student's observations, and hands grade picks back to
 * the host activity in two ways. A tap sends the row position through ApiInterface with the tag
 * "selectgrad". After the host edits the row in getSkillBeanList and notifies a change, the
 * registered observer turns all graded rows into JSON for the host's AdapterCallback. The context
 * passed in must therefore implement AdapterCallback.
 */
package com.welderio.school.growinians.reports;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import Utils.ApiInterface;

/**
 * One row per skill with the grade that the student has in it for the exam (from the
 * observations), or "Grade" while none is given. A tap on the grade asks the host to pick one
 * ("selectgrad" with the row); whenever a row changes, the host (an AdapterCallback) gets every
 * graded row as [{StudentID, SkillID, GradeID}].
 */
public class UpdateSkillAdapter extends RecyclerView.Adapter<UpdateSkillAdapter.ViewHolder> {

    public interface AdapterCallback {
        void onMethodCallback(JSONArray json);
    }

    /**
     * Built once in the constructor, in skill order. Rows whose grade id is "0" are left out of
     * the JSON.
     */
    private final List<UpdateSkillBean> skillBeanList = new ArrayList<>();
    private final ApiInterface api;
    private final String studentId;

    public UpdateSkillAdapter(Context context, List<SkillsBean> skills, List<GradeBean> grades, List<ObservationBean> observations, ApiInterface api, String studentId) {
        this.api = api;
        this.studentId = studentId;
        for (SkillsBean skill : skills) {
            UpdateSkillBean bean = new UpdateSkillBean();
            bean.setSkillID(skill.getSkillID());
            bean.setSkillName(skill.getSkill());
            bean.setSkillGrade("Grade");
            bean.setSkillGradeID("0");
            // Observations for other students or other skills are skipped. If several match the
            // same skill, the last one in the list wins.
            for (ObservationBean observation : observations) {
                if (observation.getStudentID().equals(studentId) && observation.getSkillID().equals(skill.getSkillID())) {
                    bean.setSkillGrade(observation.getRating());
                    bean.setSkillGradeID(observation.getGradeID());
                }
            }
            skillBeanList.add(bean);
        }
        // This cast throws ClassCastException at construction when the context does not implement
        // AdapterCallback.
        final AdapterCallback callback = (AdapterCallback) context;
        // Only item-range changes such as notifyItemChanged or notifyItemRangeChanged reach the
        // callback. notifyDataSetChanged goes to onChanged, which this observer does not override.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                callback.onMethodCallback(gradedSkills());
            }
        });
    }

    /** The rows, which the host changes when a grade is picked. */
    public List<UpdateSkillBean> getSkillBeanList() {
        return skillBeanList;
    }

    private JSONArray gradedSkills() {
        JSONArray json = new JSONArray();
        try {
            for (UpdateSkillBean bean : skillBeanList) {
                // For example, three skills with grade ids "0", "4" and "0" give one object: the
                // student, the second skill's id, and GradeID "4".
                if (!"0".equals(bean.getSkillGradeID())) {
                    json.put(new JSONObject().put("StudentID", studentId).put("SkillID", bean.getSkillID()).put("GradeID", bean.getSkillGradeID()));
                }
            }
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked instead of returning a partial array.
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_update_skill, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        UpdateSkillBean bean = skillBeanList.get(position);
        holder.txtskillname.setText(bean.getSkillName());
        holder.txtskillgrade.setText(bean.getSkillGrade());
        holder.txtskillgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so the host gets the row's current index. It
                // is -1 if the row is no longer in the adapter.
                api.requestCompleted(holder.getAdapterPosition(), "selectgrad");
            }
        });
    }

    @Override
    public int getItemCount() {
        return skillBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtskillname, txtskillgrade;

        ViewHolder(View v) {
            super(v);
            txtskillname = v.findViewById(R.id.txtskillname);
            txtskillgrade = v.findViewById(R.id.txtskillgrade);
        }
    }
}
