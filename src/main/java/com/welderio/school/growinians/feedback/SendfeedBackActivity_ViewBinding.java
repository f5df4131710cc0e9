/*
 * Binds the views of the feedback screen's layout to fields of SendfeedBackActivity and later
 * clears them again. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one accepts any root view. Each lookup is required: a missing id or a view of
 * the wrong type throws, and the message names the field. unbind releases every bound view and may
 * be called only once per binding.
 */
package com.welderio.school.growinians.feedback;

import Utils.FixedHeightRecyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.school.growinians.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SendfeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it is null after unbind, which is how a second
   * call is detected.
   */
  private SendfeedBackActivity target;

  @UiThread
  public SendfeedBackActivity_ViewBinding(SendfeedBackActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendfeedBackActivity_ViewBinding(SendfeedBackActivity target, View source) {
    this.target = target;

    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    // Bound as a plain View because no cast is needed for this field.
    target.viewheader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewheader'");
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.editmessage = Utils.findRequiredViewAsType(source, R.id.editmessage, "field 'editmessage'", EditText.class);
    target.txtMessageCount = Utils.findRequiredViewAsType(source, R.id.txtMessageCount, "field 'txtMessageCount'", TextView.class);
    target.rbschoolid = Utils.findRequiredViewAsType(source, R.id.rbschoolid, "field 'rbschoolid'", RadioButton.class);
    target.rbappid = Utils.findRequiredViewAsType(source, R.id.rbappid, "field 'rbappid'", RadioButton.class);
    target.listfedback = Utils.findRequiredViewAsType(source, R.id.listfeedback, "field 'listfedback'", FixedHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendfeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails on the check above instead of clearing
    // the fields again.
    this.target = null;

    target.txtClass = null;
    target.toolbar = null;
    target.imgLogo = null;
    target.imgLogoOuterRing = null;
    target.txtMainSchoolName = null;
    target.txtName = null;
    target.txtType = null;
    target.imgPic = null;
    target.viewheader = null;
    target.send = null;
    target.editmessage = null;
    target.txtMessageCount = null;
    target.rbschoolid = null;
    target.rbappid = null;
    target.listfedback = null;
  }
}
