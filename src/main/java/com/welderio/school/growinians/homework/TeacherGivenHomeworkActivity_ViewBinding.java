/*
 * Ties TeacherGivenHomeworkActivity's fields to the views of its layout: the sections, subject and
 * assignment-type rows, the lesson box, the save button, the photo grid and the header. The
 * constructor fills every field once. unbind sets each field back to null, after which the binding
 * can't be used again.
 */
package com.welderio.school.growinians.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welderio.school.growinians.R;
import de.hdodenhof.circleimageview.CircleImageView;
import Utils.FixedHeightGridView;

public class TeacherGivenHomeworkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private TeacherGivenHomeworkActivity target;

  @UiThread
  public TeacherGivenHomeworkActivity_ViewBinding(TeacherGivenHomeworkActivity target) {
    // Looks the views up under the window's decor view, which holds the content view once
    // setContentView has run; binding earlier fails on the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherGivenHomeworkActivity_ViewBinding(TeacherGivenHomeworkActivity target, View source) {
    this.target = target;

    // A missing id throws an IllegalStateException naming the quoted field, and so does a view of
    // another class, so the error points at the field to fix.
    target.imgCap = Utils.findRequiredViewAsType(source, R.id.imgHomeCap, "field 'imgCap'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtSections = Utils.findRequiredViewAsType(source, R.id.txtGIVENSections, "field 'txtSections'", TextView.class);
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtGIVENSubjects, "field 'txtSubject'", TextView.class);
    target.txtAssignmentType = Utils.findRequiredViewAsType(source, R.id.txtGIVENAssignmentType, "field 'txtAssignmentType'", TextView.class);
    target.layoutSections = Utils.findRequiredViewAsType(source, R.id.layoutTGHMSections, "field 'layoutSections'", LinearLayout.class);
    target.layoutSubject = Utils.findRequiredViewAsType(source, R.id.layoutTGHMSubject, "field 'layoutSubject'", LinearLayout.class);
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layoutTGHMType, "field 'layoutType'", LinearLayout.class);
    target.lessonText = Utils.findRequiredViewAsType(source, R.id.teacher_lesson, "field 'lessonText'", EditText.class);
    target.saveAssignment = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'saveAssignment'", Button.class);
    // The grid is the project's own FixedHeightGridView, so the layout must use that class for
    // this id or the type check fails.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridHomeWork, "field 'gridView'", FixedHeightGridView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    // Only viewHeader is bound as a plain View, so it needs no type check.
    target.viewHeader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewHeader'");
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    // imgDemo is read from the id imDemo, whose name differs from the field's.
    target.imgDemo = Utils.findRequiredViewAsType(source, R.id.imDemo, "field 'imgDemo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherGivenHomeworkActivity target = this.target;
    // Guards against unbinding twice; the second call throws rather than nulling fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity holds no views, and any later use of these fields meets null.
    target.imgCap = null;
    target.toolbar = null;
    target.txtSections = null;
    target.txtSubject = null;
    target.txtAssignmentType = null;
    target.layoutSections = null;
    target.layoutSubject = null;
    target.layoutType = null;
    target.lessonText = null;
    target.saveAssignment = null;
    target.gridView = null;
    target.imgPic = null;
    target.txtName = null;
    target.imgLogo = null;
    target.imgLogoOuterRing = null;
    target.viewHeader = null;
    target.txtType = null;
    target.txtClass = null;
    target.txtMainSchoolName = null;
    target.imgDemo = null;
  }
}
