/*
 * Looks up each view BookingSelectionActivity needs in a root view and stores it in the activity's
 * fields, then hooks the add-member button to onAddMemberClick. The constructor fills the fields
 * once. unbind is the single way back: it clears the fields and the click listener so the layout
 * no longer reaches the activity. A binding object serves one activity and can be unbound only
 * once.
 */
package com.Zaltalin.TgApp.V2.Staff.checking.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the views of BookingSelectionActivity and wires its add-member button.
 */
public class BookingSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what makes a second unbind throw.
   */
  private BookingSelectionActivity target;

  /**
   * Kept apart from target.addMemberButton so unbind can still detach the listener after the
   * activity's field is nulled.
   */
  private View addMemberView;

  @UiThread
  public BookingSelectionActivity_ViewBinding(BookingSelectionActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run for the
    // lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingSelectionActivity_ViewBinding(final BookingSelectionActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing, and the typed form also throws if the
    // view has another class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_booking_selection, "field 'toolbar'", Toolbar.class);
    target.lessonInfoContainer = Utils.findRequiredView(source, R.id.container_booking_selection_lesson_info, "field 'lessonInfoContainer'");
    target.lessonNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_booking_selection_lesson_name, "field 'lessonNameTextView'", TextView.class);
    target.lessonTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_booking_selection_lesson_time, "field 'lessonTimeTextView'", TextView.class);
    target.capacityTextView = Utils.findRequiredViewAsType(source, R.id.tv_booking_selection_capacity, "field 'capacityTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_booking_selection_add_member, "field 'addMemberButton' and method 'onAddMemberClick'");
    target.addMemberButton = view;
    addMemberView = view;
    // The debouncing listener drops clicks that follow too quickly, so a fast double tap calls
    // onAddMemberClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMemberClick();
      }
    });
    target.bookingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_booking_selection_bookings, "field 'bookingsRecyclerView'", RecyclerView.class);
    target.membersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_booking_selection_members, "field 'membersRecyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.tv_booking_selection_error, "field 'errorView'");
    target.progressContainer = Utils.findRequiredView(source, R.id.container_booking_selection_progress, "field 'progressContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lessonInfoContainer = null;
    target.lessonNameTextView = null;
    target.lessonTimeTextView = null;
    target.capacityTextView = null;
    target.addMemberButton = null;
    target.bookingsRecyclerView = null;
    target.membersRecyclerView = null;
    target.errorView = null;
    target.progressContainer = null;

    // target is already null here, so this saved button reference is what still reaches the view.
    addMemberView.setOnClickListener(null);
    addMemberView = null;
  }
}
