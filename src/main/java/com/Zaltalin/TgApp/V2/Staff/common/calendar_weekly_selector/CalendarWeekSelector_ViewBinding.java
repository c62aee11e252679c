/*
 * Connects a CalendarWeekSelector to the views of its layout and routes their clicks back to it.
 * The two-argument constructor finds each required view by id in the source hierarchy, casts it to
 * the declared type and stores it in the matching target field. It attaches debouncing click
 * listeners to the seven day containers and the calendar button. unbind() later clears those
 * target fields and removes the listeners. The constructor must run before unbind(), and unbind()
 * may run only once per instance.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Keeps the bound selector plus the clickable views, so that unbind() can undo exactly what the
 * constructor set up.
 */
public class CalendarWeekSelector_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null as the marker that bindings were
   * already cleared.
   */
  private CalendarWeekSelector target;

  /**
   * Each view field below keeps a clicked view so unbind() can detach its listener.
   */
  private View firstDayOfWeekButtonContainerView;

  private View secondDayOfWeekButtonContainerView;

  private View thirdDayOfWeekButtonContainerView;

  private View fourthDayOfWeekButtonContainerView;

  private View fifthDayOfWeekButtonContainerView;

  private View sixthDayOfWeekButtonContainerView;

  private View lastDayOfWeekButtonContainerView;

  private View calendarButtonView;

  @UiThread
  public CalendarWeekSelector_ViewBinding(CalendarWeekSelector target) {
    // Uses the selector as its own source view, so every id looked up below must be inside the
    // selector's own hierarchy.
    this(target, target);
  }

  @UiThread
  public CalendarWeekSelector_ViewBinding(final CalendarWeekSelector target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent, so a missing layout view fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_first_day_of_week, "field 'firstDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    // castView fails in the same way if the view found is not a ConstraintLayout, so the field
    // type and the layout must agree.
    target.firstDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_first_day_of_week, "field 'firstDayOfWeekButtonContainer'", ConstraintLayout.class);
    // Keeps the raw view so unbind() can still reach it and remove its listener after the target
    // field is nulled.
    firstDayOfWeekButtonContainerView = view;
    // All seven day containers share onChangeWeekDayButton and pass the clicked view as p0, so the
    // selector has to tell the days apart by that view. The debouncing listener suppresses rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_second_day_of_week, "field 'secondDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.secondDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_second_day_of_week, "field 'secondDayOfWeekButtonContainer'", ConstraintLayout.class);
    secondDayOfWeekButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week, "field 'thirdDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.thirdDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week, "field 'thirdDayOfWeekButtonContainer'", ConstraintLayout.class);
    thirdDayOfWeekButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_fourth_day_of_week, "field 'fourthDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.fourthDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_fourth_day_of_week, "field 'fourthDayOfWeekButtonContainer'", ConstraintLayout.class);
    fourthDayOfWeekButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_fifth_day_of_week, "field 'fifthDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.fifthDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_fifth_day_of_week, "field 'fifthDayOfWeekButtonContainer'", ConstraintLayout.class);
    fifthDayOfWeekButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week, "field 'sixthDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.sixthDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week, "field 'sixthDayOfWeekButtonContainer'", ConstraintLayout.class);
    sixthDayOfWeekButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout_calendarweekselector_container_button_last_day_of_week, "field 'lastDayOfWeekButtonContainer' and method 'onChangeWeekDayButton'");
    target.lastDayOfWeekButtonContainer = Utils.castView(view, R.id.constraintlayout_calendarweekselector_container_button_last_day_of_week, "field 'lastDayOfWeekButtonContainer'", ConstraintLayout.class);
    lastDayOfWeekButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWeekDayButton(p0);
      }
    });
    // The label and number text views only display values and get no listeners, so no extra
    // reference is kept for them.
    target.firstDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_first_day_of_week_label, "field 'firstDayOfWeekLabelTextView'", TextView.class);
    target.firstDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_first_day_of_week_number, "field 'firstDayOfWeekNumberTextView'", TextView.class);
    target.secondDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_second_day_of_week_label, "field 'secondDayOfWeekLabelTextView'", TextView.class);
    target.secondDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_second_day_of_week_number, "field 'secondDayOfWeekNumberTextView'", TextView.class);
    target.thirdDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_third_day_of_weeek_label, "field 'thirdDayOfWeekLabelTextView'", TextView.class);
    target.thirdDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_third_day_of_weeek_number, "field 'thirdDayOfWeekNumberTextView'", TextView.class);
    target.fourthDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_fourth_day_of_week_label, "field 'fourthDayOfWeekLabelTextView'", TextView.class);
    target.fourthDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_fourth_day_of_week_number, "field 'fourthDayOfWeekNumberTextView'", TextView.class);
    target.fifthDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_fifth_day_of_week_label, "field 'fifthDayOfWeekLabelTextView'", TextView.class);
    target.fifthDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_fifth_day_of_week_number, "field 'fifthDayOfWeekNumberTextView'", TextView.class);
    target.sixthDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_sixth_day_of_week_label, "field 'sixthDayOfWeekLabelTextView'", TextView.class);
    target.sixthDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_sixth_day_of_week_number, "field 'sixthDayOfWeekNumberTextView'", TextView.class);
    target.lastDayOfWeekLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_last_day_of_week_label, "field 'lastDayOfWeekLabelTextView'", TextView.class);
    target.lastDayOfWeekNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_calendarweekselector_last_day_of_week_number, "field 'lastDayOfWeekNumberTextView'", TextView.class);
    // The calendar button is a RelativeLayout, and its handler takes no argument, unlike the day
    // buttons.
    view = Utils.findRequiredView(source, R.id.button_calendarweekselector_calendar, "field 'calendarButton' and method 'onCalendarButton'");
    target.calendarButton = Utils.castView(view, R.id.button_calendarweekselector_calendar, "field 'calendarButton'", RelativeLayout.class);
    calendarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarButton();
      }
    });
    // The separator is bound as a plain View with no cast, so any view type with this id is
    // accepted.
    target.calendarSeparatorLine = Utils.findRequiredView(source, R.id.view_calendarweekselector_calendar_separator_line, "field 'calendarSeparatorLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarWeekSelector target = this.target;
    // A second unbind() call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that the binding counts as released even though the
    // listeners still hold the constructor's target until they are removed below.
    this.target = null;

    // Nulls every view reference on the selector so that it holds no views after unbinding.
    target.firstDayOfWeekButtonContainer = null;
    target.secondDayOfWeekButtonContainer = null;
    target.thirdDayOfWeekButtonContainer = null;
    target.fourthDayOfWeekButtonContainer = null;
    target.fifthDayOfWeekButtonContainer = null;
    target.sixthDayOfWeekButtonContainer = null;
    target.lastDayOfWeekButtonContainer = null;
    target.firstDayOfWeekLabelTextView = null;
    target.firstDayOfWeekNumberTextView = null;
    target.secondDayOfWeekLabelTextView = null;
    target.secondDayOfWeekNumberTextView = null;
    target.thirdDayOfWeekLabelTextView = null;
    target.thirdDayOfWeekNumberTextView = null;
    target.fourthDayOfWeekLabelTextView = null;
    target.fourthDayOfWeekNumberTextView = null;
    target.fifthDayOfWeekLabelTextView = null;
    target.fifthDayOfWeekNumberTextView = null;
    target.sixthDayOfWeekLabelTextView = null;
    target.sixthDayOfWeekNumberTextView = null;
    target.lastDayOfWeekLabelTextView = null;
    target.lastDayOfWeekNumberTextView = null;
    target.calendarButton = null;
    target.calendarSeparatorLine = null;

    // Each anonymous listener captures the target, so it must be removed from its view; otherwise
    // a later click would call into an unbound selector.
    firstDayOfWeekButtonContainerView.setOnClickListener(null);
    firstDayOfWeekButtonContainerView = null;
    secondDayOfWeekButtonContainerView.setOnClickListener(null);
    secondDayOfWeekButtonContainerView = null;
    thirdDayOfWeekButtonContainerView.setOnClickListener(null);
    thirdDayOfWeekButtonContainerView = null;
    fourthDayOfWeekButtonContainerView.setOnClickListener(null);
    fourthDayOfWeekButtonContainerView = null;
    fifthDayOfWeekButtonContainerView.setOnClickListener(null);
    fifthDayOfWeekButtonContainerView = null;
    sixthDayOfWeekButtonContainerView.setOnClickListener(null);
    sixthDayOfWeekButtonContainerView = null;
    lastDayOfWeekButtonContainerView.setOnClickListener(null);
    lastDayOfWeekButtonContainerView = null;
    calendarButtonView.setOnClickListener(null);
    calendarButtonView = null;
  }
}
