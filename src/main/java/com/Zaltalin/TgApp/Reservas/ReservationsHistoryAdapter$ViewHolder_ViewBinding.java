/*
 * Fills the eight view fields of a ReservationsHistoryAdapter reservation row holder from its row
 * layout, and clears them again on unbind. The constructor resolves each id in the source view and
 * casts all but the colour strip to the declared widget type. unbind drops the holder reference
 * first, then nulls every field.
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

public class ReservationsHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReservationsHistoryAdapter.ViewHolder target;

  @UiThread
  public ReservationsHistoryAdapter$ViewHolder_ViewBinding(ReservationsHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: an id missing from the source view, or a view of another type,
    // makes the call throw instead of leaving the field null.
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.ic_difficulty = Utils.findRequiredViewAsType(source, R.id.ic_difficulty, "field 'ic_difficulty'", ImageView.class);
    target.container_difficulty = Utils.findRequiredViewAsType(source, R.id.container_difficulty, "field 'container_difficulty'", RelativeLayout.class);
    target.ic_adaptiv = Utils.findRequiredViewAsType(source, R.id.ic_adaptiv, "field 'ic_adaptiv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The colour strip is kept as a plain View, so only its presence is checked, not its type.
    target.view_colorDifficulty = Utils.findRequiredView(source, R.id.view_colorDifficulty, "field 'view_colorDifficulty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationsHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated unbind throw instead of running
    // twice.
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
