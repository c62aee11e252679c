/*
 * Assigns the history tab's list and empty text from the inflated view by id, throwing when either
 * is absent or has another type, and sets both to null on unbind. The tab calls unbind in
 * onDestroyView. target is cleared first, so a second unbind throws IllegalStateException.
 */
package com.Zaltalin.TgApp.Reservas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the list of reservations and the empty-history text.
 */
public class Tab_Fragment_Historial_Reservas_ViewBinding implements Unbinder {
  private Tab_Fragment_Historial_Reservas target;

  @UiThread
  public Tab_Fragment_Historial_Reservas_ViewBinding(Tab_Fragment_Historial_Reservas target, View source) {
    this.target = target;

    target.lv_historial = Utils.findRequiredViewAsType(source, R.id.lv_historial, "field 'lv_historial'", ListView.class);
    target.txt_sin_reservas = Utils.findRequiredViewAsType(source, R.id.txt_sin_reservas, "field 'txt_sin_reservas'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab_Fragment_Historial_Reservas target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_historial = null;
    target.txt_sin_reservas = null;
  }
}
