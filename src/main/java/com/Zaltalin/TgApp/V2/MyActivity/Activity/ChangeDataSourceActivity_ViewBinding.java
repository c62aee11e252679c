/*
 * Connects ChangeDataSourceActivity to its layout: the constructor looks up the list, the empty
 * text and the add button in the source view, stores them in the activity's fields and sends
 * button clicks to onAddDataSourcesClick. unbind reverses every step and may run only once.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Activity;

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
 * Binds the source list, its empty text and the add button, whose click goes to
 * onAddDataSourcesClick.
 */
public class ChangeDataSourceActivity_ViewBinding implements Unbinder {
  private ChangeDataSourceActivity target;

  private View btnAddDataSourcesView;

  @UiThread
  public ChangeDataSourceActivity_ViewBinding(ChangeDataSourceActivity target) {
    // With only the activity given, the lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDataSourceActivity_ViewBinding(final ChangeDataSourceActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.lv_data_sources = Utils.findRequiredViewAsType(source, R.id.lv_data_sources, "field 'lv_data_sources'", ListView.class);
    target.tv_data_sources_empty = Utils.findRequiredViewAsType(source, R.id.tv_data_sources_empty, "field 'tv_data_sources_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_data_sources, "field 'btn_add_data_sources' and method 'onAddDataSourcesClick'");
    target.btn_add_data_sources = Utils.castView(view, R.id.btn_add_data_sources, "field 'btn_add_data_sources'", Button.class);
    // The button is kept here so that unbind can still remove its listener after the activity's
    // fields are cleared.
    btnAddDataSourcesView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
    // onAddDataSourcesClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDataSourcesClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDataSourceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_data_sources = null;
    target.tv_data_sources_empty = null;
    target.btn_add_data_sources = null;

    // Removing the listener stops a late click from reaching the activity after unbinding.
    btnAddDataSourcesView.setOnClickListener(null);
    btnAddDataSourcesView = null;
  }
}
