/*
 * Wires the survey activity's three views to their fields and the send button's clicks to
 * onSendClick, and undoes both on unbind. The constructor must run after setContentView, because
 * each required lookup throws if its id is missing or of another type.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the question, the answers and the send button, and routes its click to onSendClick.
 */
public class EncuestaGenericaActivity_ViewBinding implements Unbinder {
  private EncuestaGenericaActivity target;

  private View btnEnviarView;

  @UiThread
  public EncuestaGenericaActivity_ViewBinding(EncuestaGenericaActivity target) {
    // With no source view given, the activity's whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncuestaGenericaActivity_ViewBinding(final EncuestaGenericaActivity target, View source) {
    this.target = target;

    View view;
    target.txt_pregunta = Utils.findRequiredViewAsType(source, R.id.txt_pregunta, "field 'txt_pregunta'", TextView.class);
    target.lv_respuestas = Utils.findRequiredViewAsType(source, R.id.lv_respuestas, "field 'lv_respuestas'", ListView.class);
    // The button is also kept in btnEnviarView so unbind can detach the listener it gets here.
    view = Utils.findRequiredView(source, R.id.btn_enviar, "field 'btn_enviar' and method 'onSendClick'");
    target.btn_enviar = Utils.castView(view, R.id.btn_enviar, "field 'btn_enviar'", Button.class);
    btnEnviarView = view;
    // The debouncing listener drops further clicks that arrive before the main thread has moved on
    // from the first one. This adds to the button disabling done in onSendClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EncuestaGenericaActivity target = this.target;
    // Unbinding twice throws; target is cleared first so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_pregunta = null;
    target.lv_respuestas = null;
    target.btn_enviar = null;

    btnEnviarView.setOnClickListener(null);
    btnEnviarView = null;
  }
}
