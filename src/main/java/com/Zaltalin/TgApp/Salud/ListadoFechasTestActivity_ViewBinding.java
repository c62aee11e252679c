/*
 * Connects the results screen's title, dates list and muscle-group list to their views by id,
 * failing if any of them is missing or of another type, and nulls them on unbind.
 */
package com.Zaltalin.TgApp.Salud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the test's title, its dates and its muscle groups.
 */
public class ListadoFechasTestActivity_ViewBinding implements Unbinder {
  private ListadoFechasTestActivity target;

  @UiThread
  public ListadoFechasTestActivity_ViewBinding(ListadoFechasTestActivity target) {
    // Binding from the activity alone looks the views up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListadoFechasTestActivity_ViewBinding(ListadoFechasTestActivity target, View source) {
    this.target = target;

    target.txt_titulo_test = Utils.findRequiredViewAsType(source, R.id.txt_titulo_test, "field 'txt_titulo_test'", TextView.class);
    target.lv_fechas = Utils.findRequiredViewAsType(source, R.id.lv_fechas, "field 'lv_fechas'", ListView.class);
    target.lv_grupos_musculares = Utils.findRequiredViewAsType(source, R.id.lv_grupos_musculares, "field 'lv_grupos_musculares'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListadoFechasTestActivity target = this.target;
    // A binding can be released only once; the target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_titulo_test = null;
    target.lv_fechas = null;
    target.lv_grupos_musculares = null;
  }
}
