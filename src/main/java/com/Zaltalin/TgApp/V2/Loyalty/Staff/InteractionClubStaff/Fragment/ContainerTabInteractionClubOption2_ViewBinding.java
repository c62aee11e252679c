/*
 * Butter Knife binding for the second interaction tab: four views from the layout are written into
 * the fragment's non-private fields, and unbind sets them back to null, once only.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Assigns the fragment's bound views by id; a missing view or a wrong type throws.
 */
public class ContainerTabInteractionClubOption2_ViewBinding implements Unbinder {
  private ContainerTabInteractionClubOption2 target;

  @UiThread
  public ContainerTabInteractionClubOption2_ViewBinding(ContainerTabInteractionClubOption2 target, View source) {
    this.target = target;

    // Lookups throw, naming the quoted field, when a view is missing or of another type.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_valuePoints = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTabInteractionClubOption2 target = this.target;
    // Unbinding twice throws; the target is cleared first, so the binding no longer refers to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_valuePoints = null;
  }
}
