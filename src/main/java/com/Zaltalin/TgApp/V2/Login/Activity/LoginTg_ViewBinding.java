/*
 * Connects the sign-in activity's fields to their views and its button to onLoginClick. The
 * constructor looks up each id under the given root view and fails, naming the quoted field, if a
 * view is missing or has the wrong type. unbind clears every field and the click listener, and it
 * may run only once.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the sign-in fields, the progress bar and the sign-in button's click.
 */
public class LoginTg_ViewBinding implements Unbinder {
  private LoginTg target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View btnLoginView;

  @UiThread
  public LoginTg_ViewBinding(LoginTg target) {
    // With no root given, lookups start at the window's decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTg_ViewBinding(final LoginTg target, View source) {
    this.target = target;

    View view;
    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onLoginClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // starts only one sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.pb_login = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'pb_login'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTg target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user = null;
    target.et_password = null;
    target.btn_login = null;
    target.pb_login = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
