/*
 * Fills the view fields of a booking row holder from its inflated row view, and clears them again
 * on unbind. The constructor looks up five child views by resource id, casts each to its declared
 * type and stores it on the target. Unbind nulls the same five fields and drops the stored target,
 * so the holder no longer refers to those views.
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

public class BookingSortedAdapter$BookingViewHolder_ViewBinding implements Unbinder {
  private BookingSortedAdapter.BookingViewHolder target;

  @UiThread
  public BookingSortedAdapter$BookingViewHolder_ViewBinding(BookingSortedAdapter.BookingViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class throws at construction,
    // with the quoted field name in the message.
    target.userCircleImageView = Utils.findRequiredViewAsType(source, R.id.circleimageview_item_user_checking, "field 'userCircleImageView'", CircleImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_user_checking_user_name, "field 'userNameTextView'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.validatedButtonContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_item_user_checking_validated_button_container, "field 'validatedButtonContainer'", RelativeLayout.class);
    target.notValidatedButtonContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_item_user_checking_not_validated_button_container, "field 'notValidatedButtonContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingSortedAdapter.BookingViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCircleImageView = null;
    target.userNameTextView = null;
    target.tv_place = null;
    target.validatedButtonContainer = null;
    target.notValidatedButtonContainer = null;
  }
}
