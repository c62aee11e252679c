/*
 * Looks up the survey title and the coach list in the given source, assigns them to the activity,
 * and clears both on unbind. No click wiring happens here; the activity sets the coach list's item
 * listener itself, after binding.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the survey's title and the list of coaches.
 */
public class EncuestaOpinionClaseActivity_ViewBinding implements Unbinder {
  private EncuestaOpinionClaseActivity target;

  @UiThread
  public EncuestaOpinionClaseActivity_ViewBinding(EncuestaOpinionClaseActivity target) {
    // With no source view given, the lookup covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncuestaOpinionClaseActivity_ViewBinding(EncuestaOpinionClaseActivity target, View source) {
    this.target = target;

    target.txt_titulo_encuesta = Utils.findRequiredViewAsType(source, R.id.txt_titulo_encuesta, "field 'txt_titulo_encuesta'", TextView.class);
    target.lv_entrenadores = Utils.findRequiredViewAsType(source, R.id.lv_entrenadores, "field 'lv_entrenadores'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncuestaOpinionClaseActivity target = this.target;
    // A second unbind throws; target is cleared first so repeated calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_titulo_encuesta = null;
    target.lv_entrenadores = null;
  }
}
