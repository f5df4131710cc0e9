/*
 * Connects each view field of Smsrenewal to its view in the inflated layout, and later clears
 * those fields. The constructor looks up every id under a root view and assigns the result to the
 * matching field. unbind sets the same fields back to null. ButterKnife.bind(this) in
 * Smsrenewal.onCreate creates this binding, so it has to run after setContentView, once the ids
 * exist.
 */
package com.welderio.school.growinians.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.school.growinians.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Smsrenewal_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private Smsrenewal target;

  @UiThread
  public Smsrenewal_ViewBinding(Smsrenewal target) {
    // Uses the window's decor view as the root so that ids inside the content layout set by
    // setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Smsrenewal_ViewBinding(Smsrenewal target, View source) {
    this.target = target;

    // Each lookup must find the id with the expected type, or it fails with an exception that uses
    // the quoted field description in its message, so renaming a layout id breaks the activity at
    // bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    // viewHeader is declared as a plain View, so it is only looked up and not cast.
    target.viewHeader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewHeader'");
    target.button_payment = Utils.findRequiredViewAsType(source, R.id.button_payment, "field 'button_payment'", Button.class);
    target.button_proceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'button_proceed'", Button.class);
    target.txtsmsinput = Utils.findRequiredViewAsType(source, R.id.txtsmsinput, "field 'txtsmsinput'", EditText.class);
    target.txtamt = Utils.findRequiredViewAsType(source, R.id.txtamt, "field 'txtamt'", TextView.class);
    target.txttaxamt = Utils.findRequiredViewAsType(source, R.id.txttaxamt, "field 'txttaxamt'", TextView.class);
    target.txtfinalamt = Utils.findRequiredViewAsType(source, R.id.txtfinalamt, "field 'txtfinalamt'", TextView.class);
    target.packll = Utils.findRequiredViewAsType(source, R.id.packll, "field 'packll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Smsrenewal target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are cleared, so the activity no longer holds references to its
    // views after unbind.
    this.target = null;

    target.toolbar = null;
    target.imgPic = null;
    target.imgLogo = null;
    target.imgLogoOuterRing = null;
    target.txtName = null;
    target.txtClass = null;
    target.txtType = null;
    target.txtMainSchoolName = null;
    target.viewHeader = null;
    target.button_payment = null;
    target.button_proceed = null;
    target.txtsmsinput = null;
    target.txtamt = null;
    target.txttaxamt = null;
    target.txtfinalamt = null;
    target.packll = null;
  }
}
