/*
 * Binds the header, toolbar, empty-state layout and two action views of EventsActivity to its
 * fields, and later clears them. One constructor uses the activity's own window, and the other
 * takes any root view. Both assign each field by looking up its id in that root. unbind() reverses
 * the work and may run only once per instance.
 */
package com.welderio.school.growinians.events;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.school.growinians.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind(); null afterwards marks the bindings as cleared.
   */
  private EventsActivity target;

  @UiThread
  public EventsActivity_ViewBinding(EventsActivity target) {
    // The decor view is the window's root, so lookups cover the whole content set by
    // setContentView; this must run after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventsActivity_ViewBinding(EventsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layyoutube = Utils.findRequiredViewAsType(source, R.id.layyoutube, "field 'layyoutube'", LinearLayout.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.layoutnodatafound = Utils.findRequiredViewAsType(source, R.id.layoutnodatafound, "field 'layoutnodatafound'", LinearLayout.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    // viewHeader is kept as a plain View, so no type check is made for it.
    target.viewHeader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewHeader'");
    target.fab = Utils.findRequiredViewAsType(source, R.id.fabEvents, "field 'fab'", ImageButton.class);
    target.fabyoutube = Utils.findRequiredViewAsType(source, R.id.fabyoutube, "field 'fabyoutube'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binder no longer points at the activity.
    this.target = null;

    // Nulling every field lets the activity drop its view references once it is unbound.
    target.toolbar = null;
    target.layyoutube = null;
    target.imgPic = null;
    target.imgLogo = null;
    target.layoutnodatafound = null;
    target.imgLogoOuterRing = null;
    target.txtName = null;
    target.txtClass = null;
    target.txtType = null;
    target.txtMainSchoolName = null;
    target.viewHeader = null;
    target.fab = null;
    target.fabyoutube = null;
  }
}
