/*
 * Sets the settings list field from the fragment's inflated view and clears it on unbind. There is
 * no window-based constructor, since a fragment's root is passed in. A missing id throws, and so
 * does a second unbind.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the settings list.
 */
public class ConfigurationTabFragment_ViewBinding implements Unbinder {
  private ConfigurationTabFragment target;

  @UiThread
  public ConfigurationTabFragment_ViewBinding(ConfigurationTabFragment target, View source) {
    this.target = target;

    target.lv_configuration = Utils.findRequiredViewAsType(source, R.id.lv_configuration, "field 'lv_configuration'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurationTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, lv_configuration is null until the next bind.
    target.lv_configuration = null;
  }
}
