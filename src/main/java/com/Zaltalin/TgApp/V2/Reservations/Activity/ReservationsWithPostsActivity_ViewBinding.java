/*
 * Connects ReservationsWithPostsActivity's ten view fields, from the toolbar to both buttons, to
 * the views of its layout and clears them again. The constructor looks up each view by id under a
 * root view and assigns it to the matching field. unbind sets every field back to null and works
 * only once per binding.
 */
package com.Zaltalin.TgApp.V2.Reservations.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the toolbar, the class, the message, the places grid with its progress bar and both buttons.
 */
public class ReservationsWithPostsActivity_ViewBinding implements Unbinder {
  private ReservationsWithPostsActivity target;

  @UiThread
  public ReservationsWithPostsActivity_ViewBinding(ReservationsWithPostsActivity target) {
    // With no explicit root, lookups start at the window's decor view, which contains the layout
    // set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationsWithPostsActivity_ViewBinding(ReservationsWithPostsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field. The layout therefore needs a GridView and a ProgressBar under these ids.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.gv_posts = Utils.findRequiredViewAsType(source, R.id.gv_posts, "field 'gv_posts'", GridView.class);
    target.btn_accept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btn_accept'", Button.class);
    target.btn_cancelReservations = Utils.findRequiredViewAsType(source, R.id.btn_cancelReservations, "field 'btn_cancelReservations'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationsWithPostsActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_hour = null;
    target.tv_message = null;
    target.progress_bar = null;
    target.gv_posts = null;
    target.btn_accept = null;
    target.btn_cancelReservations = null;
  }
}
