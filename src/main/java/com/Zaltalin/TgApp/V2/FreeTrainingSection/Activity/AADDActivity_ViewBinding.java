/*
 * Looks up the toolbar, list and progress bar of an AADDActivity by id, stores them in its fields,
 * and clears those fields on unbind.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the views of AADDActivity by their ids; each view is required.
 */
public class AADDActivity_ViewBinding implements Unbinder {
  private AADDActivity target;

  @UiThread
  public AADDActivity_ViewBinding(AADDActivity target) {
    // With no source view given, the activity's decor view is searched, which covers its whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AADDActivity_ViewBinding(AADDActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_list_aadd = Utils.findRequiredViewAsType(source, R.id.lv_list_aadd, "field 'lv_list_aadd'", ListView.class);
    target.pb_receiving_data = Utils.findRequiredViewAsType(source, R.id.pb_receiving_data, "field 'pb_receiving_data'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AADDActivity target = this.target;
    // A second unbind throws, because target is set to null during the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lv_list_aadd = null;
    target.pb_receiving_data = null;
  }
}
