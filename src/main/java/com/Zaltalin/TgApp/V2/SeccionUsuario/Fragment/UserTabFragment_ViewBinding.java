/*
 * Looks up each required view of the user tab by id in the given root and stores it in the
 * fragment's fields. It also attaches click listeners that forward to the fragment's train-now,
 * health-score and bell methods. The three clickable views are also held here so unbind can detach
 * their listeners. unbind then clears every field and can run only once per binding.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the user tab's views and wires the train-now button, the health score and the bell to
 * their click methods.
 */
public class UserTabFragment_ViewBinding implements Unbinder {
  private UserTabFragment target;
  /**
   * Kept only so unbind can remove the click listener set in the constructor, as are the two
   * fields below.
   */
  private View trainNowView;
  private View healthScoreView;
  private View bellView;

  @UiThread
  public UserTabFragment_ViewBinding(final UserTabFragment target, View source) {
    // Stored so unbind can clear this fragment's fields; once nulled it also marks the binding as
    // already cleared.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.iv_home_app = Utils.findRequiredViewAsType(source, R.id.iv_home_app, "field 'iv_home_app'", ImageView.class);
    target.tv_training_name = Utils.findRequiredViewAsType(source, R.id.tv_training_name, "field 'tv_training_name'", TextView.class);
    target.tv_training_sessions = Utils.findRequiredViewAsType(source, R.id.tv_training_sessions, "field 'tv_training_sessions'", TextView.class);
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    target.tv_health_score = Utils.findRequiredViewAsType(source, R.id.tv_health_score, "field 'tv_health_score'", TextView.class);
    // Looked up untyped first because the same view serves both the field and the listener;
    // castView then checks that it is a Button.
    View view = Utils.findRequiredView(source, R.id.btn_train_now, "field 'btn_train_now' and method 'onTrainNowClick'");
    target.btn_train_now = Utils.castView(view, R.id.btn_train_now, "field 'btn_train_now'", Button.class);
    trainNowView = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // quick double tap calls onTrainNowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTrainNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_score, "field 'll_health_score' and method 'onHealthScoreClick'");
    target.ll_health_score = Utils.castView(view, R.id.ll_health_score, "field 'll_health_score'", LinearLayout.class);
    healthScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHealthScoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bell, "field 'iv_bell' and method 'onBellClick'");
    target.iv_bell = Utils.castView(view, R.id.iv_bell, "field 'iv_bell'", ImageView.class);
    bellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBellClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTabFragment target = this.target;
    // A second unbind finds target already null and throws here instead of failing on the views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_bar = null;
    target.tv_error = null;
    target.iv_home_app = null;
    target.tv_training_name = null;
    target.tv_training_sessions = null;
    target.btn_train_now = null;
    target.ll_menu = null;
    target.ll_health_score = null;
    target.tv_health_score = null;
    target.iv_bell = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    trainNowView.setOnClickListener(null);
    trainNowView = null;
    healthScoreView.setOnClickListener(null);
    healthScoreView = null;
    bellView.setOnClickListener(null);
    bellView = null;
  }
}
