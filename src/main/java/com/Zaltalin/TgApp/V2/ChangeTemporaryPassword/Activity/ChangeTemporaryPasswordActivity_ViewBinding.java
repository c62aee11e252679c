package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds both password fields and routes the button's click to onChangePasswordClick.
 */
public class ChangeTemporaryPasswordActivity_ViewBinding implements Unbinder {
  private ChangeTemporaryPasswordActivity target;

  private View btnChangePasswordView;

  @UiThread
  public ChangeTemporaryPasswordActivity_ViewBinding(ChangeTemporaryPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTemporaryPasswordActivity_ViewBinding(final ChangeTemporaryPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_change_password = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tv_change_password'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_repeat_password = Utils.findRequiredViewAsType(source, R.id.et_repeat_password, "field 'et_repeat_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btn_change_password' and method 'onChangePasswordClick'");
    target.btn_change_password = Utils.castView(view, R.id.btn_change_password, "field 'btn_change_password'", Button.class);
    btnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTemporaryPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_change_password = null;
    target.et_password = null;
    target.et_repeat_password = null;
    target.btn_change_password = null;

    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
