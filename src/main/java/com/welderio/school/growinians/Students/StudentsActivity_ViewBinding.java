/*
 * Binds nineteen views of the students screen into its fields: the filters for academic year,
 * class and subject with their text fields, the students RecyclerView, the no-data layout, the bar
 * and the module header. Unbind sets each of them back to null and can run only once.
 */
package com.welderio.school.growinians.Students;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.school.growinians.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentsActivity_ViewBinding implements Unbinder {
  private StudentsActivity target;

  @UiThread
  public StudentsActivity_ViewBinding(StudentsActivity target) {
    // Searches the window's decor view, so the screen's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentsActivity_ViewBinding(StudentsActivity target, View source) {
    this.target = target;

    // The id schoolHolidays is bound to the field schoolHolidaysrelativeLayout. Ids and field
    // names differ in several places, so match by the id when changing the layout.
    target.schoolHolidaysrelativeLayout = Utils.findRequiredViewAsType(source, R.id.schoolHolidays, "field 'schoolHolidaysrelativeLayout'", RelativeLayout.class);
    target.layclass = Utils.findRequiredViewAsType(source, R.id.layclass, "field 'layclass'", LinearLayout.class);
    target.layacademicyear = Utils.findRequiredViewAsType(source, R.id.layacademicyear, "field 'layacademicyear'", LinearLayout.class);
    target.layoutnodatafound = Utils.findRequiredViewAsType(source, R.id.layoutnodatafound, "field 'layoutnodatafound'", LinearLayout.class);
    target.rv_studentList = Utils.findRequiredViewAsType(source, R.id.rv_studentList, "field 'rv_studentList'", RecyclerView.class);
    target.txtacademicyear = Utils.findRequiredViewAsType(source, R.id.txtacademicyear, "field 'txtacademicyear'", EditText.class);
    // The id txtclassstudent fills txtclass, the class filter; txtClass, which differs only in
    // case, is the header line bound below.
    target.txtclass = Utils.findRequiredViewAsType(source, R.id.txtclassstudent, "field 'txtclass'", EditText.class);
    target.laysubject = Utils.findRequiredViewAsType(source, R.id.laysubject, "field 'laysubject'", LinearLayout.class);
    target.txtsubject = Utils.findRequiredViewAsType(source, R.id.txtsubject, "field 'txtsubject'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewheader = Utils.findRequiredViewAsType(source, R.id.viewheader, "field 'viewheader'", View.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    // From here the ids are the shared header's, the same ones Util.moduleHeader fills by id:
    // txtHeaderType goes to txtType, txtHeaderName to txtName, and txtHeaderClass to txtClass.
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtSync = Utils.findRequiredViewAsType(source, R.id.txtSync, "field 'txtSync'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    // The three header images are bound as CircleImageView, so the layout must declare them with
    // that type or the lookup fails.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above.
    this.target = null;

    target.schoolHolidaysrelativeLayout = null;
    target.layclass = null;
    target.layacademicyear = null;
    target.layoutnodatafound = null;
    target.rv_studentList = null;
    target.txtacademicyear = null;
    target.txtclass = null;
    target.laysubject = null;
    target.txtsubject = null;
    target.toolbar = null;
    target.viewheader = null;
    target.txtMainSchoolName = null;
    target.txtType = null;
    target.txtSync = null;
    target.txtName = null;
    target.txtClass = null;
    target.imgLogo = null;
    target.imgPic = null;
    target.imgLogoOuterRing = null;
  }
}
