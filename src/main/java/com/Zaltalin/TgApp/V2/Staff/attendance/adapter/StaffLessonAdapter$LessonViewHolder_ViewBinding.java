/*
 * Finds a lesson row's six views under the row's root view and stores them in the view holder's
 * fields. unbind sets the same fields back to null. The holder's constructor code relies on these
 * fields being filled before it uses them.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds and clears the LessonViewHolder view fields by resource id.
 */
public class StaffLessonAdapter$LessonViewHolder_ViewBinding implements Unbinder {
  private StaffLessonAdapter.LessonViewHolder target;

  @UiThread
  public StaffLessonAdapter$LessonViewHolder_ViewBinding(StaffLessonAdapter.LessonViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout, or if the view is not of the
    // given class. The quoted string names the field in that error, so a changed row layout fails
    // as soon as the row is created.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_lesson_time, "field 'timeTextView'", TextView.class);
    target.lessonNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_lesson_name, "field 'lessonNameTextView'", TextView.class);
    target.staffNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_lesson_staff, "field 'staffNameTextView'", TextView.class);
    target.attendeesTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_lesson_attendees, "field 'attendeesTextView'", TextView.class);
    target.validateButton = Utils.findRequiredViewAsType(source, R.id.btn_staff_lesson_validate, "field 'validateButton'", Button.class);
    target.validatedTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_lesson_validated, "field 'validatedTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffLessonAdapter.LessonViewHolder target = this.target;
    // Because the target is cleared first, a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.lessonNameTextView = null;
    target.staffNameTextView = null;
    target.attendeesTextView = null;
    target.validateButton = null;
    target.validatedTextView = null;
  }
}
