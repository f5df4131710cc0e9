/*
 * A Butter Knife binding for WelderioDashboard. The constructor looks up each view by id under a
 * root view and assigns it to the matching activity field; it fails if a view is missing or has
 * the wrong type. unbind sets those fields and the stored target to null. The fields can only be
 * used after binding, and each binding can be unbound only once.
 */
package com.welderio.school.growinians;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class WelderioDashboard_ViewBinding implements Unbinder {

    /**
     * Kept until unbind; a null value afterwards marks this binding as cleared.
     */
    private WelderioDashboard target;
    @UiThread
    public WelderioDashboard_ViewBinding(WelderioDashboard target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelderioDashboard_ViewBinding(WelderioDashboard target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.listDashboard = Utils.findRequiredViewAsType(source, R.id.listDashboard, "field 'listDashboard'", GridView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtMainSchoolName = Utils.findRequiredViewAsType(
                        source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
        // The field name and the id differ here: layoutStudnet is bound to the layoutHeadStudent
        // id, so the layout must define that id.
        target.layoutStudnet = Utils.findRequiredViewAsType(source, R.id.layoutHeadStudent, "field 'layoutStudnet'", LinearLayout.class);
        target.laybranch = Utils.findRequiredViewAsType(source, R.id.laybranch, "field 'laybranch'", LinearLayout.class);
        target.layacademicyear = Utils.findRequiredViewAsType(source, R.id.layacademicyear, "field 'layacademicyear'", LinearLayout.class);
        target.txtbranch = Utils.findRequiredViewAsType(source, R.id.txtbranch, "field 'txtbranch'", TextView.class);
        target.txtacademicyear = Utils.findRequiredViewAsType(source, R.id.txtacademicyear, "field 'txtacademicyear'", TextView.class);
        // listStudents is bound to the listStudentsList id, not to an id of the same name.
        target.listStudents = Utils.findRequiredViewAsType(source, R.id.listStudentsList, "field 'listStudents'", RecyclerView.class);
        target.listStudentsListadmin = Utils.findRequiredViewAsType(source, R.id.listStudentsListadmin, "field 'listStudentsListadmin'", RecyclerView.class);
        target.imgstudent = Utils.findRequiredViewAsType(source, R.id.imgstudent, "field 'imgstudent'", ImageView.class);
        target.cardimg = Utils.findRequiredViewAsType(source, R.id.cardimg, "field 'cardimg'", CardView.class);
        // studentImage is bound to the imgStudnent id and must be a CircleImageView in the layout.
        target.studentImage = Utils.findRequiredViewAsType(
                source, R.id.imgStudnent, "field 'studentImage'", CircleImageView.class);
        target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
        target.txtStudentSchool =
                Utils.findRequiredViewAsType(
                        source, R.id.txtStudentSchoolName, "field 'txtStudentSchool'", TextView.class);
        // layoutTeacher must be a RelativeLayout, unlike the LinearLayout of the student header.
        target.layoutTeacher = Utils.findRequiredViewAsType(source, R.id.layoutHeadTeacher, "field 'layoutTeacher'", RelativeLayout.class);
        target.imgTeacher = Utils.findRequiredViewAsType(
                source, R.id.imgHeadTeacherPic, "field 'imgTeacher'", CircleImageView.class);
        target.txtTeacherName = Utils.findRequiredViewAsType(source, R.id.txtTeacherName, "field 'txtTeacherName'", TextView.class);
        target.txtTeacherSection = Utils.findRequiredViewAsType(source, R.id.txtTeacherSection, "field 'txtTeacherSection'", TextView.class);
        target.txtTeacherPhone = Utils.findRequiredViewAsType(source, R.id.txtTeacherPhone, "field 'txtTeacherPhone'", TextView.class);
        target.nodatafound = Utils.findRequiredViewAsType(source, R.id.nodatafound, "field 'nodatafound'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelderioDashboard target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the activity.
        this.target = null;

        // Sets every field bound above to null, so the activity keeps no view references after
        // unbind and any later use of them finds null.
        target.listDashboard = null;
        target.toolbar = null;
        target.txtMainSchoolName = null;
        target.layoutStudnet = null;
        target.laybranch = null;
        target.layacademicyear = null;
        target.txtbranch = null;
        target.txtacademicyear = null;
        target.listStudents = null;
        target.listStudentsListadmin = null;
        target.imgstudent = null;
        target.cardimg = null;
        target.studentImage = null;
        target.txtStudentName = null;
        target.txtStudentSchool = null;
        target.layoutTeacher = null;
        target.imgTeacher = null;
        target.txtTeacherName = null;
        target.txtTeacherSection = null;
        target.txtTeacherPhone = null;
        target.nodatafound = null;
    }
}
