/*
 * Attaches the change-password screen's six views to the activity's fields by id and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and each lookup
 * fails with an exception if the id is absent or the view has another type. A binding can be
 * unbound once; a second call throws IllegalStateException.
 */
package com.welderio.school.growinians.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.school.growinians.R;

public class Iguruchangepassword_ViewBinding implements Unbinder {
  private Iguruchangepassword target;

  @UiThread
  public Iguruchangepassword_ViewBinding(Iguruchangepassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Iguruchangepassword_ViewBinding(Iguruchangepassword target, View source) {
    this.target = target;

    target.input_currentpsw = Utils.findRequiredViewAsType(source, R.id.input_currentpsw, "field 'input_currentpsw'", EditText.class);
    target.input_newpsw = Utils.findRequiredViewAsType(source, R.id.input_newpsw, "field 'input_newpsw'", EditText.class);
    target.input_confirmnewpsw = Utils.findRequiredViewAsType(source, R.id.input_confirmnewpsw, "field 'input_confirmnewpsw'", EditText.class);
    target.btn_changepsw = Utils.findRequiredViewAsType(source, R.id.btn_changepsw, "field 'btn_changepsw'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Iguruchangepassword target = this.target;
    // target is nulled before the fields, so this check is what stops a second unbind; clearing
    // the fields then drops the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_currentpsw = null;
    target.input_newpsw = null;
    target.input_confirmnewpsw = null;
    target.btn_changepsw = null;
    target.toolbar = null;
    target.txtMainSchoolName = null;
  }
}
