/*
 * Connects the schedule tab's fields to their views by id and clears them again later. The
 * constructor looks up the previous-day and next-day buttons, the day text, the class list and the
 * empty-day text in the given root view, and fails if any of them is absent or of another type.
 * unbind drops the target and nulls those fields, and it may run only once per binding.
 */
package com.Zaltalin.TgApp.Reservas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the day with its two arrows, the list of classes and the empty-day text.
 */
public class Tab_Fragment_Horario_Reservas_ViewBinding implements Unbinder {
  private Tab_Fragment_Horario_Reservas target;

  @UiThread
  public Tab_Fragment_Horario_Reservas_ViewBinding(Tab_Fragment_Horario_Reservas target, View source) {
    this.target = target;

    target.btn_dia_anterior = Utils.findRequiredViewAsType(source, R.id.btn_dia_anterior, "field 'btn_dia_anterior'", Button.class);
    target.txt_dia = Utils.findRequiredViewAsType(source, R.id.txt_dia, "field 'txt_dia'", TextView.class);
    target.btn_dia_siguiente = Utils.findRequiredViewAsType(source, R.id.btn_dia_siguiente, "field 'btn_dia_siguiente'", Button.class);
    target.lv_reservas = Utils.findRequiredViewAsType(source, R.id.lv_reservas, "field 'lv_reservas'", ListView.class);
    target.txt_sin_clases = Utils.findRequiredViewAsType(source, R.id.txt_sin_clases, "field 'txt_sin_clases'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab_Fragment_Horario_Reservas target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_dia_anterior = null;
    target.txt_dia = null;
    target.btn_dia_siguiente = null;
    target.lv_reservas = null;
    target.txt_sin_clases = null;
  }
}
