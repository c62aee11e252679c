/*
 * Connects the result screen's title, date, muscle-group list and legend list to their views by
 * id, and clears them again on unbind.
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
 * Binds the result's title, date, muscle groups and legend.
 */
public class FichaTestActivity_ViewBinding implements Unbinder {
  private FichaTestActivity target;

  @UiThread
  public FichaTestActivity_ViewBinding(FichaTestActivity target) {
    // With only the activity given, the lookup root is its window's decor view, so the content
    // view must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaTestActivity_ViewBinding(FichaTestActivity target, View source) {
    this.target = target;

    target.txt_titulo_test = Utils.findRequiredViewAsType(source, R.id.txt_titulo_test, "field 'txt_titulo_test'", TextView.class);
    target.txt_fecha = Utils.findRequiredViewAsType(source, R.id.txt_fecha, "field 'txt_fecha'", TextView.class);
    target.lv_grupos_musculares = Utils.findRequiredViewAsType(source, R.id.lv_grupos_musculares, "field 'lv_grupos_musculares'", ListView.class);
    target.lv_leyenda = Utils.findRequiredViewAsType(source, R.id.lv_leyenda, "field 'lv_leyenda'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaTestActivity target = this.target;
    // Clearing the target before nulling the fields makes any second unbind throw instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_titulo_test = null;
    target.txt_fecha = null;
    target.lv_grupos_musculares = null;
    target.lv_leyenda = null;
  }
}
