/*
 * Connects the views of one reservation row to the fields of
 * ReservationsAvailableAdapter.ViewHolder. The constructor looks up each view by its id in the
 * inflated row and stores it in the holder; unbind sets those fields back to null.
 * ButterKnife.bind in the holder's constructor finds this class by its name, so the class name and
 * the field set must match the holder.
 */
package com.Zaltalin.TgApp.Reservas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ReservationsAvailableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReservationsAvailableAdapter.ViewHolder target;

  /**
   * Each required lookup throws if the id is missing from the row layout or the view has another
   * type, so a layout lacking one of these ids fails when the holder is created.
   */
  @UiThread
  public ReservationsAvailableAdapter$ViewHolder_ViewBinding(
      ReservationsAvailableAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.ic_difficulty = Utils.findRequiredViewAsType(source, R.id.ic_difficulty, "field 'ic_difficulty'", ImageView.class);
    target.container_difficulty = Utils.findRequiredViewAsType(source, R.id.container_difficulty, "field 'container_difficulty'", RelativeLayout.class);
    target.ic_adaptiv = Utils.findRequiredViewAsType(source, R.id.ic_adaptiv, "field 'ic_adaptiv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Looked up as a plain View because only its background colour is set.
    target.view_colorDifficulty = Utils.findRequiredView(source, R.id.view_colorDifficulty, "field 'view_colorDifficulty'");
  }

  /**
   * Drops the holder reference first, so a second call finds null and throws instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReservationsAvailableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hour = null;
    target.ic_difficulty = null;
    target.container_difficulty = null;
    target.ic_adaptiv = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_status = null;
    target.view_colorDifficulty = null;
  }
}
