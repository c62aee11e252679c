/*
 * Connects SyncSettingsActivity to its layout: the constructor looks up the Google Fit switch, the
 * progress bar and text, the apps' container and the refresh button, stores them in the activity's
 * fields and sends refresh clicks to onRefreshClick. unbind clears the fields and the click
 * listener and may run only once.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the Google Fit switch, its progress, the apps' container and the refresh button, whose
 * click goes to onRefreshClick.
 */
public class SyncSettingsActivity_ViewBinding implements Unbinder {
  private SyncSettingsActivity target;

  private View btnRefreshView;

  @UiThread
  public SyncSettingsActivity_ViewBinding(SyncSettingsActivity target) {
    // With only the activity given, the lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncSettingsActivity_ViewBinding(final SyncSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.sw_google_fit = Utils.findRequiredViewAsType(source, R.id.sw_google_fit, "field 'sw_google_fit'", Switch.class);
    target.pb_google_fit = Utils.findRequiredViewAsType(source, R.id.pb_google_fit, "field 'pb_google_fit'", ProgressBar.class);
    target.tv_google_fit_progress = Utils.findRequiredViewAsType(source, R.id.tv_google_fit_progress, "field 'tv_google_fit_progress'", TextView.class);
    target.ll_google_fit_sources = Utils.findRequiredViewAsType(source, R.id.ll_google_fit_sources, "field 'll_google_fit_sources'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onRefreshClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    // The button is kept here so that unbind can remove its listener after the activity's field is
    // cleared.
    btnRefreshView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts at most one
    // refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncSettingsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_google_fit = null;
    target.pb_google_fit = null;
    target.tv_google_fit_progress = null;
    target.ll_google_fit_sources = null;
    target.btn_refresh = null;

    // Without this, a click after unbinding would still call onRefreshClick on a screen whose
    // fields are null.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
