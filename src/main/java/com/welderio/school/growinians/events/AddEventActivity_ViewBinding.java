/*
 * Connects AddEventActivity's view fields to the views in its layout, and later disconnects them.
 * The constructor looks up each field's view by id under a root view and writes it straight into
 * the activity's fields, so the content view must already be set. unbind sets those same fields
 * back to null. Each binding serves one activity instance: it binds once and unbinds at most once.
 */
package com.welderio.school.growinians.events;

import Utils.FixedHeightGridView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.school.growinians.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddEventActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null on unbind, which is how a second unbind
   * is detected.
   */
  private AddEventActivity target;

  @UiThread
  public AddEventActivity_ViewBinding(AddEventActivity target) {
    // Searches from the window's decor view, which holds the whole view hierarchy. If this runs
    // before setContentView, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEventActivity_ViewBinding(AddEventActivity target, View source) {
    this.target = target;

    // Every lookup is required. If an id is missing from the layout, or its view is not of the
    // named class, construction stops with an exception quoting the field description. So a layout
    // edit that drops or retypes one of these views fails as soon as the screen opens.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    // viewHeader is a plain View, so only its presence is checked, not its class.
    target.viewHeader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewHeader'");
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layoutAddEventDate, "field 'layoutDate'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtAddEventSelectDate, "field 'txtDate'", TextView.class);
    target.editEventName = Utils.findRequiredViewAsType(source, R.id.editAddEventName, "field 'editEventName'", EditText.class);
    target.editEventLocation = Utils.findRequiredViewAsType(source, R.id.editAddEventLocation, "field 'editEventLocation'", EditText.class);
    target.txtaddphotosrr = Utils.findRequiredViewAsType(source, R.id.txtaddphotosrr, "field 'txtaddphotosrr'", LinearLayout.class);
    target.txtAddPhotos = Utils.findRequiredViewAsType(source, R.id.txtAddPhotos, "field 'txtAddPhotos'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.galleryAddEvents, "field 'gridView'", FixedHeightGridView.class);
    target.layUpload = Utils.findRequiredViewAsType(source, R.id.layoutAddEventUpload, "field 'layUpload'", LinearLayout.class);
    target.layoutMapYoutube = Utils.findRequiredViewAsType(source, R.id.layoutMapYoutube, "field 'layoutMapYoutube'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEventActivity target = this.target;
    // Unbinding twice throws instead of passing silently, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its fields are cleared.
    this.target = null;

    // Clears the same eighteen fields the constructor set. Any later use of them from the activity
    // finds null.
    target.toolbar = null;
    target.txtMainSchoolName = null;
    target.imgLogo = null;
    target.imgLogoOuterRing = null;
    target.txtType = null;
    target.txtName = null;
    target.txtClass = null;
    target.imgPic = null;
    target.viewHeader = null;
    target.layoutDate = null;
    target.txtDate = null;
    target.editEventName = null;
    target.editEventLocation = null;
    target.txtaddphotosrr = null;
    target.txtAddPhotos = null;
    target.gridView = null;
    target.layUpload = null;
    target.layoutMapYoutube = null;
  }
}
