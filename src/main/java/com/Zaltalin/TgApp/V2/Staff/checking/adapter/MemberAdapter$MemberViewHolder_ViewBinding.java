/*
 * Fills the four view fields of a member row holder from its inflated row view, and clears them on
 * unbind. The constructor looks up the photo, the name and the two state containers by resource id
 * and casts each. Unbind nulls them and the stored target, so a second call throws.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.MemberViewHolder target;

  @UiThread
  public MemberAdapter$MemberViewHolder_ViewBinding(MemberAdapter.MemberViewHolder target, View source) {
    this.target = target;

    // Required lookups throw on a missing id or a wrong view class, naming the field in the
    // message.
    target.userCircleImageView = Utils.findRequiredViewAsType(source, R.id.circleimageview_item_user_checking, "field 'userCircleImageView'", CircleImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_user_checking_user_name, "field 'userNameTextView'", TextView.class);
    target.validatedButtonContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_item_user_checking_validated_button_container, "field 'validatedButtonContainer'", RelativeLayout.class);
    target.notValidatedButtonContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_item_user_checking_not_validated_button_container, "field 'notValidatedButtonContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapter.MemberViewHolder target = this.target;
    // A null target shows unbind already ran, so the repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCircleImageView = null;
    target.userNameTextView = null;
    target.validatedButtonContainer = null;
    target.notValidatedButtonContainer = null;
  }
}
