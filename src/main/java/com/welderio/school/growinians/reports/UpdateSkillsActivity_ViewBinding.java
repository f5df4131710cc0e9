/*
 * Connects UpdateSkillsActivity's annotated fields to views in its layout and routes Save-button
 * clicks to submit(), under ButterKnife's Unbinder contract. The one-argument constructor looks
 * views up in the window's decor view, so setContentView must already have run. unbind clears
 * every reference and may be called only once.
 */
package com.welderio.school.growinians.reports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welderio.school.growinians.R;

public class UpdateSkillsActivity_ViewBinding implements Unbinder {
  private UpdateSkillsActivity target;

  /**
   * Kept so unbind can detach the click listener from the Save button.
   */
  private View view2131361894;

  @UiThread
  public UpdateSkillsActivity_ViewBinding(UpdateSkillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSkillsActivity_ViewBinding(final UpdateSkillsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.listUpdateSkills = Utils.findRequiredViewAsType(source, R.id.listUpdateSkills, "field 'listUpdateSkills'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    target.txtstdid = Utils.findRequiredViewAsType(source, R.id.txtstdid, "field 'txtstdid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSaveObservation, "method 'submit'");
    view2131361894 = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps opens a single
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSkillsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listUpdateSkills = null;
    target.toolbar = null;
    target.txtName = null;
    target.txtClass = null;
    target.txtMainSchoolName = null;
    target.txtstdid = null;

    view2131361894.setOnClickListener(null);
    view2131361894 = null;
  }
}
