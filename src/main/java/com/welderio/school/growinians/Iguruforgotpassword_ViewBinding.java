/*
 * Binds the forgot-password screen's bar, user name field, send button and school name into its
 * fields, and sets them back to null on unbind. A lookup fails if an id is absent from the view
 * tree or has another type.
 */
package com.welderio.school.growinians;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Iguruforgotpassword_ViewBinding implements Unbinder {
  private Iguruforgotpassword target;

  @UiThread
  public Iguruforgotpassword_ViewBinding(Iguruforgotpassword target) {
    // Searches the window's decor view, so the screen's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Iguruforgotpassword_ViewBinding(Iguruforgotpassword target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'input_username'", EditText.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Iguruforgotpassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind finds null and throws.
    this.target = null;

    target.toolbar = null;
    target.input_username = null;
    target.btn_send = null;
    target.txtMainSchoolName = null;
  }
}
