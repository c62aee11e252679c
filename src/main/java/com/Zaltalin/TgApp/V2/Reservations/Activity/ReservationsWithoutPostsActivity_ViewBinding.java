/*
 * Fills the activity's view fields from its layout and empties them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * That root must hold every id with the expected type, because each lookup throws an exception on
 * a missing view or a view of another class. The fields are written straight into the activity, so
 * they must be non-private. unbind may run only once.
 */
package com.Zaltalin.TgApp.V2.Reservations.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the toolbar, the class, its current places and both buttons.
 */
public class ReservationsWithoutPostsActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and null after unbind, which is how a second unbind is detected.
   */
  private ReservationsWithoutPostsActivity target;

  @UiThread
  public ReservationsWithoutPostsActivity_ViewBinding(ReservationsWithoutPostsActivity target) {
    // Searches the whole window, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationsWithoutPostsActivity_ViewBinding(ReservationsWithoutPostsActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the exception that is thrown when the id is absent
    // or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.container_current_status = Utils.findRequiredViewAsType(source, R.id.container_current_status, "field 'container_current_status'", LinearLayout.class);
    target.tv_current_status = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tv_current_status'", TextView.class);
    target.btn_accept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btn_accept'", Button.class);
    target.btn_cancelReservations = Utils.findRequiredViewAsType(source, R.id.btn_cancelReservations, "field 'btn_cancelReservations'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationsWithoutPostsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the views be collected even if the activity object stays
    // reachable after unbinding.
    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_hour = null;
    target.container_current_status = null;
    target.tv_current_status = null;
    target.btn_accept = null;
    target.btn_cancelReservations = null;
  }
}
