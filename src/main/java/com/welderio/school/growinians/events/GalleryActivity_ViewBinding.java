/*
 * Binds GalleryActivity's event text views, photo grid, header views and download button to its
 * fields, and later clears them. Binding looks each view up by id under a root view, the
 * activity's window by default. unbind() nulls every field and may be called only once.
 */
package com.welderio.school.growinians.events;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.school.growinians.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GalleryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; null after unbind() signals the bindings are cleared.
   */
  private GalleryActivity target;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    // Throws naming the quoted field if the id is missing or the view has another class.
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.EventDescription, "field 'txtDes'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.EventLocation, "field 'txtLocation'", TextView.class);
    target.txtdate = Utils.findRequiredViewAsType(source, R.id.txtdate, "field 'txtdate'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    // viewHeader and btndownload are typed as plain View, so no class check applies to them.
    target.viewHeader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewHeader'");
    target.btndownload = Utils.findRequiredView(source, R.id.btndownload, "field 'btndownload'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // Guards against double unbinding by throwing instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, then each field below is nulled so the activity holds no views
    // after unbinding.
    this.target = null;

    target.txtDes = null;
    target.txtLocation = null;
    target.txtdate = null;
    target.gridView = null;
    target.toolbar = null;
    target.imgPic = null;
    target.imgLogo = null;
    target.imgLogoOuterRing = null;
    target.txtName = null;
    target.txtClass = null;
    target.txtType = null;
    target.txtMainSchoolName = null;
    target.viewHeader = null;
    target.btndownload = null;
  }
}
