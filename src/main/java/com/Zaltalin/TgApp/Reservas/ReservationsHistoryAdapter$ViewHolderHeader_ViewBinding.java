/*
 * Connects a header row holder of ReservationsHistoryAdapter to its date text view, then releases
 * it. The constructor finds txt_fecha in the source view and stores it on the holder, and unbind
 * clears both this binding's reference and that field.
 */
package com.Zaltalin.TgApp.Reservas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ReservationsHistoryAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ReservationsHistoryAdapter.ViewHolderHeader target;

  @UiThread
  public ReservationsHistoryAdapter$ViewHolderHeader_ViewBinding(
      ReservationsHistoryAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.txt_fecha, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationsHistoryAdapter.ViewHolderHeader target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
