/*
 * Butter Knife binding for the first interaction tab. The constructor looks up eight views in the
 * inflated layout and writes them straight into the fragment's fields, and unbind nulls them
 * again. Those fields cannot be private, because this class assigns them directly.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Assigns the fragment's bound views by id; a missing view or a wrong type throws.
 */
public class ContainerTabInteractionClubOption1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as used up.
   */
  private ContainerTabInteractionClubOption1 target;

  @UiThread
  public ContainerTabInteractionClubOption1_ViewBinding(ContainerTabInteractionClubOption1 target, View source) {
    this.target = target;

    // Each lookup checks both presence and type; the quoted text names the field in the exception.
    target.container_option1 = Utils.findRequiredViewAsType(source, R.id.container_option1, "field 'container_option1'", LinearLayout.class);
    target.container_option2 = Utils.findRequiredViewAsType(source, R.id.container_option2, "field 'container_option2'", LinearLayout.class);
    target.container_option3 = Utils.findRequiredViewAsType(source, R.id.container_option3, "field 'container_option3'", LinearLayout.class);
    target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
    target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTabInteractionClubOption1 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the fragment.
    this.target = null;

    target.container_option1 = null;
    target.container_option2 = null;
    target.container_option3 = null;
    target.iv_item_1 = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_title_item_1 = null;
    target.tv_value_item_1 = null;
  }
}
