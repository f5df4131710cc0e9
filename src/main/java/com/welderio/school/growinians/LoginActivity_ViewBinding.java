/*
 * Connects LoginActivity's nine @BindView fields to their views and later clears them;
 * LoginActivity's ButterKnife.bind(this) call goes through this class. Each field is looked up by
 * id under a source view, and unbind sets all of them to null once.
 */
package com.welderio.school.growinians;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so it only finds views after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputName'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sigin, "field 'btnSignIn'", Button.class);
    target.imgParent = Utils.findRequiredViewAsType(source, R.id.imgLoginParent, "field 'imgParent'", ImageView.class);
    target.imgTeacher = Utils.findRequiredViewAsType(source, R.id.imgLoginTeacher, "field 'imgTeacher'", ImageView.class);
    target.imgAdmin = Utils.findRequiredViewAsType(source, R.id.imgLoginAdmin, "field 'imgAdmin'", ImageView.class);
    target.txtForgotPassword = Utils.findRequiredViewAsType(source, R.id.txtForgotPassword, "field 'txtForgotPassword'", TextView.class);
    target.tv_stateSelection = Utils.findRequiredViewAsType(source, R.id.tv_stateSelection, "field 'tv_stateSelection'", TextView.class);
    target.relfrombottom = Utils.findRequiredViewAsType(source, R.id.relfrombottom, "field 'relfrombottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of running again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputPassword = null;
    target.btnSignIn = null;
    target.imgParent = null;
    target.imgTeacher = null;
    target.imgAdmin = null;
    target.txtForgotPassword = null;
    target.tv_stateSelection = null;
    target.relfrombottom = null;
  }
}
