/*
 * Looks up AdsActivity's ad image, text, button and close icon by id and nulls them on unbind. The
 * source view is the window's decor view unless one is given. A missing or wrongly typed view
 * makes binding throw, and a second unbind throws because the target is already gone.
 */
package com.Zaltalin.TgApp.V2.Ads.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the ad's image, text, button and close icon.
 */
public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity target, View source) {
    this.target = target;

    target.iv_ads = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'iv_ads'", ImageView.class);
    target.tv_ads = Utils.findRequiredViewAsType(source, R.id.tv_ads, "field 'tv_ads'", TextView.class);
    target.btn_ads = Utils.findRequiredViewAsType(source, R.id.btn_ads, "field 'btn_ads'", Button.class);
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.iv_ads = null;
    target.tv_ads = null;
    target.btn_ads = null;
    target.iv_closeView = null;
  }
}
