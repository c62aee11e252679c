/*
 * Fills the five text fields of a lesson row holder from its inflated row view, and clears them on
 * unbind. The constructor looks up each view by resource id and casts it. Unbind nulls the fields
 * and the stored target, so a repeated call throws.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class LessonCheckingAdapter$LessonCheckingViewHolder_ViewBinding implements Unbinder {
  private LessonCheckingAdapter.LessonCheckingViewHolder target;

  @UiThread
  public LessonCheckingAdapter$LessonCheckingViewHolder_ViewBinding(
      LessonCheckingAdapter.LessonCheckingViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws here, naming the field in the message.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_time, "field 'timeTextView'", TextView.class);
    target.lessonNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_lesson_name, "field 'lessonNameTextView'", TextView.class);
    target.roomNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_room_name, "field 'roomNameTextView'", TextView.class);
    target.capacityTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_capacity_number, "field 'capacityTextView'", TextView.class);
    target.capacityLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_lesson_checking_capacity_label, "field 'capacityLabelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonCheckingAdapter.LessonCheckingViewHolder target = this.target;
    // A null target means bindings were already cleared; repeating unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.lessonNameTextView = null;
    target.roomNameTextView = null;
    target.capacityTextView = null;
    target.capacityLabelTextView = null;
  }
}
