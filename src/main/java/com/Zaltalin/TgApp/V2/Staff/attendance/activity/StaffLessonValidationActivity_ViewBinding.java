/*
 * Looks up the validation screen's views under a root view and stores them in the activity's
 * fields. It also sends taps on the validate button to the activity's onValidateButtonClicked.
 * unbind undoes both: it nulls each field set here and detaches the button listener. The activity
 * must not touch these fields after unbind, and a second unbind call throws.
 */
package com.Zaltalin.TgApp.V2.Staff.attendance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the validation form of StaffLessonValidationActivity and wires its validate button.
 */
public class StaffLessonValidationActivity_ViewBinding implements Unbinder {
  private StaffLessonValidationActivity target;

  /**
   * Kept only so unbind can remove the click listener from the button it was set on.
   */
  private View validateView;

  @UiThread
  public StaffLessonValidationActivity_ViewBinding(StaffLessonValidationActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffLessonValidationActivity_ViewBinding(final StaffLessonValidationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, or if the view has the wrong
    // type. A layout without one of these views therefore fails here, naming the field in the
    // quoted string, instead of failing later with a null.
    target.formContainer = Utils.findRequiredView(source, R.id.container_staff_validation_form, "field 'formContainer'");
    target.lessonTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_validation_lesson, "field 'lessonTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_validation_time, "field 'timeTextView'", TextView.class);
    target.attendeesEditText = Utils.findRequiredViewAsType(source, R.id.et_staff_validation_attendees, "field 'attendeesEditText'", EditText.class);
    target.staffSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_staff_validation_staff, "field 'staffSpinner'", Spinner.class);
    target.notesEditText = Utils.findRequiredViewAsType(source, R.id.et_staff_validation_notes, "field 'notesEditText'", EditText.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_validation_error, "field 'errorTextView'", TextView.class);
    target.progressContainer = Utils.findRequiredView(source, R.id.container_staff_validation_progress, "field 'progressContainer'");
    view = Utils.findRequiredView(source, R.id.btn_staff_validation_validate, "method 'onValidateButtonClicked'");
    validateView = view;
    // The debouncing listener drops taps that arrive before the current one has been handled, so a
    // quick double tap does not start validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffLessonValidationActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formContainer = null;
    target.lessonTextView = null;
    target.timeTextView = null;
    target.attendeesEditText = null;
    target.staffSpinner = null;
    target.notesEditText = null;
    target.errorTextView = null;
    target.progressContainer = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    validateView.setOnClickListener(null);
    validateView = null;
  }
}
