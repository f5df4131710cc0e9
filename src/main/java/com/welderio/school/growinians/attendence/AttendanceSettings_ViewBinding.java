/*
 * Connects the AttendanceSettings screen's view fields to views in its layout and disconnects them
 * again. The constructor looks up every field by id in the given root and assigns it to the
 * target; by default the root is the window's decor view. unbind sets each field back to null and
 * drops the target, and it may succeed only once. Fields must be bound before the screen reads
 * them and must not be read after unbind.
 */
package com.welderio.school.growinians.attendence;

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

public class AttendanceSettings_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the bindings count as cleared, and a second unbind throws.
   */
  private AttendanceSettings target;

  @UiThread
  public AttendanceSettings_ViewBinding(AttendanceSettings target) {
    // With no root given, lookups search the whole window, so the layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceSettings_ViewBinding(AttendanceSettings target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view not of the stated class, throws instead of
    // leaving the field null. The quoted field name appears in that error message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.txtlocations = Utils.findRequiredViewAsType(source, R.id.txtlocations, "field 'txtlocations'", EditText.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    // viewheader is bound as a plain View, so only View methods can be used on it without a cast.
    target.viewheader = Utils.findRequiredViewAsType(source, R.id.viewheader, "field 'viewheader'", View.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    // The five location slots are bound as parallel sets: a name, a latitude, a longitude, a
    // radius and an imgps icon each, plus the LinearLayouts lay1 to lay5 further down.
    target.locationname1 = Utils.findRequiredViewAsType(source, R.id.locationname1, "field 'locationname1'", EditText.class);
    target.locationname2 = Utils.findRequiredViewAsType(source, R.id.locationname2, "field 'locationname2'", EditText.class);
    target.locationname3 = Utils.findRequiredViewAsType(source, R.id.locationname3, "field 'locationname3'", EditText.class);
    target.locationname4 = Utils.findRequiredViewAsType(source, R.id.locationname4, "field 'locationname4'", EditText.class);
    target.locationname5 = Utils.findRequiredViewAsType(source, R.id.locationname5, "field 'locationname5'", EditText.class);
    // Latitude and longitude are plain TextViews, unlike the EditText names and radii, so the user
    // cannot type into them.
    target.latitude1 = Utils.findRequiredViewAsType(source, R.id.latitude1, "field 'latitude1'", TextView.class);
    target.longitude1 = Utils.findRequiredViewAsType(source, R.id.longitude1, "field 'longitude1'", TextView.class);
    target.radius1 = Utils.findRequiredViewAsType(source, R.id.radius1, "field 'radius1'", EditText.class);
    // All five imgps icons are bound together, ahead of the other slots' coordinates. The order of
    // these assignments has no effect, since each looks up its view by its own id.
    target.imgps1 = Utils.findRequiredViewAsType(source, R.id.imgps1, "field 'imgps1'", ImageView.class);
    target.imgps2 = Utils.findRequiredViewAsType(source, R.id.imgps2, "field 'imgps2'", ImageView.class);
    target.imgps3 = Utils.findRequiredViewAsType(source, R.id.imgps3, "field 'imgps3'", ImageView.class);
    target.imgps4 = Utils.findRequiredViewAsType(source, R.id.imgps4, "field 'imgps4'", ImageView.class);
    target.imgps5 = Utils.findRequiredViewAsType(source, R.id.imgps5, "field 'imgps5'", ImageView.class);
    target.latitude2 = Utils.findRequiredViewAsType(source, R.id.latitude2, "field 'latitude2'", TextView.class);
    target.longitude2 = Utils.findRequiredViewAsType(source, R.id.longitude2, "field 'longitude2'", TextView.class);
    target.radius2 = Utils.findRequiredViewAsType(source, R.id.radius2, "field 'radius2'", EditText.class);
    target.latitude3 = Utils.findRequiredViewAsType(source, R.id.latitude3, "field 'latitude3'", TextView.class);
    target.longitude3 = Utils.findRequiredViewAsType(source, R.id.longitude3, "field 'longitude3'", TextView.class);
    target.radius3 = Utils.findRequiredViewAsType(source, R.id.radius3, "field 'radius3'", EditText.class);
    target.latitude4 = Utils.findRequiredViewAsType(source, R.id.latitude4, "field 'latitude4'", TextView.class);
    target.longitude4 = Utils.findRequiredViewAsType(source, R.id.longitude4, "field 'longitude4'", TextView.class);
    target.radius4 = Utils.findRequiredViewAsType(source, R.id.radius4, "field 'radius4'", EditText.class);
    target.latitude5 = Utils.findRequiredViewAsType(source, R.id.latitude5, "field 'latitude5'", TextView.class);
    target.longitude5 = Utils.findRequiredViewAsType(source, R.id.longitude5, "field 'longitude5'", TextView.class);
    target.radius5 = Utils.findRequiredViewAsType(source, R.id.radius5, "field 'radius5'", EditText.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.lay4 = Utils.findRequiredViewAsType(source, R.id.lay4, "field 'lay4'", LinearLayout.class);
    target.lay5 = Utils.findRequiredViewAsType(source, R.id.lay5, "field 'lay5'", LinearLayout.class);
    target.laylocations = Utils.findRequiredViewAsType(source, R.id.laylocations, "field 'laylocations'", LinearLayout.class);
    // To add a field, give it a line here and a matching null-reset in unbind; otherwise it stays
    // null, or it keeps holding the old view.
    target.btnsubmit = Utils.findRequiredViewAsType(source, R.id.btnsubmit, "field 'btnsubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the resets, so any second call
    // hits the null check at once.
    AttendanceSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the screen object lives on. This list
    // must match the constructor's field for field.
    target.imgLogo = null;
    target.txtlocations = null;
    target.imgPic = null;
    target.toolbar = null;
    target.imgLogoOuterRing = null;
    target.viewheader = null;
    target.txtMainSchoolName = null;
    target.txtType = null;
    target.txtName = null;
    target.txtClass = null;
    target.locationname1 = null;
    target.locationname2 = null;
    target.locationname3 = null;
    target.locationname4 = null;
    target.locationname5 = null;
    target.latitude1 = null;
    target.longitude1 = null;
    target.radius1 = null;
    target.imgps1 = null;
    target.imgps2 = null;
    target.imgps3 = null;
    target.imgps4 = null;
    target.imgps5 = null;
    target.latitude2 = null;
    target.longitude2 = null;
    target.radius2 = null;
    target.latitude3 = null;
    target.longitude3 = null;
    target.radius3 = null;
    target.latitude4 = null;
    target.longitude4 = null;
    target.radius4 = null;
    target.latitude5 = null;
    target.longitude5 = null;
    target.radius5 = null;
    target.lay1 = null;
    target.lay2 = null;
    target.lay3 = null;
    target.lay4 = null;
    target.lay5 = null;
    target.laylocations = null;
    target.btnsubmit = null;
  }
}
