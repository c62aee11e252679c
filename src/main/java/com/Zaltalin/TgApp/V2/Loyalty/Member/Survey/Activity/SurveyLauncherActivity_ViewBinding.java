/*
 * Connects SurveyLauncherActivity to its layout: each annotated field is looked up by id in a root
 * view, checked for type and assigned, and the five checkboxes and two buttons get listeners that
 * call the activity's handler methods. The view fields kept here exist only so unbind can remove
 * those listeners again. Construction must happen after the activity's content view is set, or the
 * required lookups fail. Unbind may run once, clearing the activity's fields and detaching every
 * listener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SurveyLauncherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a second unbind call is detected.
   */
  private SurveyLauncherActivity target;

  /**
   * Kept as plain View references only so unbind can detach the listeners set on them; the typed
   * fields on the activity are cleared separately.
   */
  private View checkEncuestaFatalView;
  private View checkEncuestaMalView;
  private View checkEncuestaSatisfechoView;
  private View checkEncuestaBienView;
  private View checkEncuestaGenialView;
  private View subscribeUnsubscribeView;
  private View skipView;

  @UiThread
  public SurveyLauncherActivity_ViewBinding(SurveyLauncherActivity target) {
    // Searches from the window's decor view, so every view in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyLauncherActivity_ViewBinding(final SurveyLauncherActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the description string is used in that error
    // message, naming the field that could not be bound.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_subtitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_subtitleHeader, "field 'tv_subtitleHeader'", TextView.class);
    // Looked up once as a plain View, then cast-checked for the field and reused for the listener,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.check_encuesta_fatal, "field 'check_encuesta_fatal' and method 'onFeedbackCheckedChanged'");
    target.check_encuesta_fatal = Utils.castView(view, R.id.check_encuesta_fatal, "field 'check_encuesta_fatal'", CheckBox.class);
    checkEncuestaFatalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFeedbackCheckedChanged(p0, p1);
      }
    });
    // Each checkbox gets its own listener object, but all five forward p0 and p1 to the same
    // handler, which tells them apart only by p0's id.
    view = Utils.findRequiredView(source, R.id.check_encuesta_mal, "field 'check_encuesta_mal' and method 'onFeedbackCheckedChanged'");
    target.check_encuesta_mal = Utils.castView(view, R.id.check_encuesta_mal, "field 'check_encuesta_mal'", CheckBox.class);
    checkEncuestaMalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFeedbackCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_encuesta_satisfecho, "field 'check_encuesta_satisfecho' and method 'onFeedbackCheckedChanged'");
    target.check_encuesta_satisfecho = Utils.castView(view, R.id.check_encuesta_satisfecho, "field 'check_encuesta_satisfecho'", CheckBox.class);
    checkEncuestaSatisfechoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFeedbackCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_encuesta_bien, "field 'check_encuesta_bien' and method 'onFeedbackCheckedChanged'");
    target.check_encuesta_bien = Utils.castView(view, R.id.check_encuesta_bien, "field 'check_encuesta_bien'", CheckBox.class);
    checkEncuestaBienView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFeedbackCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_encuesta_genial, "field 'check_encuesta_genial' and method 'onFeedbackCheckedChanged'");
    target.check_encuesta_genial = Utils.castView(view, R.id.check_encuesta_genial, "field 'check_encuesta_genial'", CheckBox.class);
    checkEncuestaGenialView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFeedbackCheckedChanged(p0, p1);
      }
    });
    target.tv_valueTitleDay = Utils.findRequiredViewAsType(source, R.id.tv_valueTitleDay, "field 'tv_valueTitleDay'", TextView.class);
    target.tv_valueHour = Utils.findRequiredViewAsType(source, R.id.tv_valueHour, "field 'tv_valueHour'", TextView.class);
    target.tv_valueCenter = Utils.findRequiredViewAsType(source, R.id.tv_valueCenter, "field 'tv_valueCenter'", TextView.class);
    target.tv_titleReward = Utils.findRequiredViewAsType(source, R.id.tv_titleReward, "field 'tv_titleReward'", TextView.class);
    target.tv_valueReward = Utils.findRequiredViewAsType(source, R.id.tv_valueReward, "field 'tv_valueReward'", TextView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribe_unsubscribe, "field 'btn_subscribe_unsubscribe' and method 'onSubscribeUnsubscribeClick'");
    target.btn_subscribe_unsubscribe = Utils.castView(view, R.id.btn_subscribe_unsubscribe, "field 'btn_subscribe_unsubscribe'", Button.class);
    subscribeUnsubscribeView = view;
    // This listener type drops a repeated click that arrives before the main thread re-enables
    // clicks, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeUnsubscribeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onSkipClick'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a later call sees
    // null and fails.
    SurveyLauncherActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means any later use of them throws a
    // NullPointerException.
    target.root = null;
    target.toolbar = null;
    target.tv_subtitleHeader = null;
    target.check_encuesta_fatal = null;
    target.check_encuesta_mal = null;
    target.check_encuesta_satisfecho = null;
    target.check_encuesta_bien = null;
    target.check_encuesta_genial = null;
    target.tv_valueTitleDay = null;
    target.tv_valueHour = null;
    target.tv_valueCenter = null;
    target.tv_titleReward = null;
    target.tv_valueReward = null;
    target.pb_sync = null;
    target.btn_subscribe_unsubscribe = null;
    target.btn_skip = null;

    ((CompoundButton) checkEncuestaFatalView).setOnCheckedChangeListener(null);
    // Removing listeners stops the views from holding references back to the activity through the
    // anonymous listener classes.
    checkEncuestaFatalView = null;
    ((CompoundButton) checkEncuestaMalView).setOnCheckedChangeListener(null);
    checkEncuestaMalView = null;
    ((CompoundButton) checkEncuestaSatisfechoView).setOnCheckedChangeListener(null);
    checkEncuestaSatisfechoView = null;
    ((CompoundButton) checkEncuestaBienView).setOnCheckedChangeListener(null);
    checkEncuestaBienView = null;
    ((CompoundButton) checkEncuestaGenialView).setOnCheckedChangeListener(null);
    checkEncuestaGenialView = null;
    // Buttons use plain click listeners, so clearing them needs no cast, unlike the checkboxes
    // above.
    subscribeUnsubscribeView.setOnClickListener(null);
    subscribeUnsubscribeView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
