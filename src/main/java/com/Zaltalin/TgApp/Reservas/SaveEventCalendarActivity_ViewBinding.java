/*
 * Resolves SaveEventCalendarActivity's two text views and two buttons from its window, and clears
 * them on unbind. The one-argument constructor uses the activity's decor view as the lookup root
 * and passes it to the two-argument form. That form requires each id to exist with the declared
 * type.
 */
package com.Zaltalin.TgApp.Reservas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SaveEventCalendarActivity_ViewBinding implements Unbinder {
  private SaveEventCalendarActivity target;

  @UiThread
  public SaveEventCalendarActivity_ViewBinding(SaveEventCalendarActivity target) {
    // The decor view spans the whole window, so ids placed by setContentView are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveEventCalendarActivity_ViewBinding(SaveEventCalendarActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_yes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btn_yes'", Button.class);
    target.btn_no = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btn_no'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveEventCalendarActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_yes = null;
    target.btn_no = null;
  }
}
