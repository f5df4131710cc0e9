/*
 * Connects AddHolidaysActivity's view fields to the views in its layout and clears them again
 * later. The constructor looks up each field's view by id under a root view and stores it in the
 * activity field. unbind later sets the same fields to null. Each binding serves one activity
 * instance: it binds once, after the content view is set, and unbinds at most once.
 */
package com.welderio.school.growinians.holidays;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.school.growinians.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddHolidaysActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbound. A second unbind sees this and throws.
   */
  private AddHolidaysActivity target;

  @UiThread
  public AddHolidaysActivity_ViewBinding(AddHolidaysActivity target) {
    // Searches from the window's decor view, which holds the whole content. If the layout is not
    // set yet, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHolidaysActivity_ViewBinding(AddHolidaysActivity target, View source) {
    this.target = target;

    // Every lookup is required. If an id is missing from the layout, or its view is not of the
    // named class, construction stops with an exception quoting the field description. So
    // renaming, removing or retyping one of these views in the layout breaks the screen as soon as
    // it opens.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnHolidaySend, "field 'btnSend'", Button.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.editAddHolidayName, "field 'editTitle'", EditText.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.editAddHolidayMessage, "field 'editMessage'", EditText.class);
    target.layFrom = Utils.findRequiredViewAsType(source, R.id.layFromDate, "field 'layFrom'", LinearLayout.class);
    target.layTo = Utils.findRequiredViewAsType(source, R.id.layToDate, "field 'layTo'", LinearLayout.class);
    target.layTemplate = Utils.findRequiredViewAsType(source, R.id.laySNTemplate, "field 'layTemplate'", LinearLayout.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txtAddHolidaysFrom, "field 'txtFrom'", TextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txtAddHolidaysTo, "field 'txtTo'", TextView.class);
    target.txtTemplate = Utils.findRequiredViewAsType(source, R.id.txtSNTemplate, "field 'txtTemplate'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    // viewHeader is a plain View, so only its presence is checked, not its class.
    target.viewHeader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewHeader'");
    target.txtMessageCount = Utils.findRequiredViewAsType(source, R.id.txtHolidayMsgCount, "field 'txtMessageCount'", TextView.class);
    // This view must be a CheckBox in the layout; changing it to another widget type fails here.
    target.chAddSchoolName = Utils.findRequiredViewAsType(source, R.id.chAddSchool, "field 'chAddSchoolName'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHolidaysActivity target = this.target;
    // unbind may run only once per binding; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so the binding no longer holds the activity.
    this.target = null;

    // Nulls the same twenty fields the constructor set. Any later access to them from the activity
    // finds null, so the activity must not touch these views once unbound.
    target.btnSend = null;
    target.editTitle = null;
    target.editMessage = null;
    target.layFrom = null;
    target.layTo = null;
    target.layTemplate = null;
    target.txtFrom = null;
    target.txtTo = null;
    target.txtTemplate = null;
    target.toolbar = null;
    target.txtMainSchoolName = null;
    target.txtName = null;
    target.txtClass = null;
    target.txtType = null;
    target.imgLogoOuterRing = null;
    target.imgLogo = null;
    target.imgPic = null;
    target.viewHeader = null;
    target.txtMessageCount = null;
    target.chAddSchoolName = null;
  }
}
