/*
 * Fills the three text fields of a task row from its item view and clears them again on unbind;
 * the row has no click listeners, so unbind only nulls fields.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds and clears the TaskViewHolder view fields by resource id.
 */
public class StaffTaskAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  private StaffTaskAdapter.TaskViewHolder target;

  @UiThread
  public StaffTaskAdapter$TaskViewHolder_ViewBinding(StaffTaskAdapter.TaskViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_task_time, "field 'timeTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_task_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_task_description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffTaskAdapter.TaskViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
