/*
 * Attaches the profile screen's views (layouts, edit fields, image buttons, image and text views,
 * and the toolbar) to ProfileActivity's fields by id, and clears them on unbind. Binding from a
 * View searches that view's tree; the activity constructor passes the window's decor view, so the
 * layout must already be set. Each lookup fails with an exception when the id is missing or the
 * view has another type, and unbind throws IllegalStateException on a second call.
 */
package com.welderio.school.growinians.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.school.growinians.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Fields are filled in the listed order; if a lookup throws, the fields after it stay unset.
    target.layoutProfileadhar = Utils.findRequiredViewAsType(source, R.id.layoutProfileadhar, "field 'layoutProfileadhar'", LinearLayout.class);
    target.layoutProfilelName = Utils.findRequiredViewAsType(source, R.id.layoutProfilelName, "field 'layoutProfilelName'", LinearLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    // Several field names differ from their ids: editName through editAddress2 read editProfile*
    // ids, so renaming a layout id means changing the matching id and string here.
    target.editName = Utils.findRequiredViewAsType(source, R.id.editProfileName, "field 'editName'", EditText.class);
    target.editDob = Utils.findRequiredViewAsType(source, R.id.editProfileDob, "field 'editDob'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editProfileEmail, "field 'editEmail'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editProfilePhone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editProfileAddress, "field 'editAddress'", EditText.class);
    target.editAddress2 = Utils.findRequiredViewAsType(source, R.id.editProfileAddress2, "field 'editAddress2'", EditText.class);
    target.editProfilelName = Utils.findRequiredViewAsType(source, R.id.editProfilelName, "field 'editProfilelName'", EditText.class);
    target.editProfileadhar = Utils.findRequiredViewAsType(source, R.id.editProfileadhar, "field 'editProfileadhar'", EditText.class);
    // fab binds fabEditProfile as an ImageButton, and imgPic binds imgHeaderLogo.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fabEditProfile, "field 'fab'", ImageButton.class);
    target.txtUploadProfilePic = Utils.findRequiredViewAsType(source, R.id.txtUploadProfilePic, "field 'txtUploadProfilePic'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgPic'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The school name, header name and header class come from txtMainSchoolName, txtHeaderName and
    // txtHeaderClass; the change-password screen binds the same school-name id.
    target.txtSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtSchoolName'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.layoutProfileChangePsw = Utils.findRequiredViewAsType(source, R.id.layoutProfileChangePsw, "field 'layoutProfileChangePsw'", LinearLayout.class);
    // bmicalculator and myqrcode are ImageButtons, each followed in this list by its TextView
    // label.
    target.bmicalculator = Utils.findRequiredViewAsType(source, R.id.bmicalculator, "field 'bmicalculator'", ImageButton.class);
    target.myqrcode = Utils.findRequiredViewAsType(source, R.id.myqrcode, "field 'myqrcode'", ImageButton.class);
    target.textqrcode = Utils.findRequiredViewAsType(source, R.id.textqrcode, "field 'textqrcode'", TextView.class);
    target.textbmi = Utils.findRequiredViewAsType(source, R.id.textbmi, "field 'textbmi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer holds references to these views after
    // unbinding.
    target.layoutProfileadhar = null;
    target.layoutProfilelName = null;
    target.layMain = null;
    target.editName = null;
    target.editDob = null;
    target.editEmail = null;
    target.editPhone = null;
    target.editAddress = null;
    target.editAddress2 = null;
    target.editProfilelName = null;
    target.editProfileadhar = null;
    target.fab = null;
    target.txtUploadProfilePic = null;
    target.imgPic = null;
    target.toolbar = null;
    target.txtSchoolName = null;
    target.txtName = null;
    target.txtClass = null;
    target.layoutProfileChangePsw = null;
    target.bmicalculator = null;
    target.myqrcode = null;
    target.textqrcode = null;
    target.textbmi = null;
  }
}
