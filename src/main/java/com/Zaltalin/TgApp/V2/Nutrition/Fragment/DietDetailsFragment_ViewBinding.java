/*
 * Connects a DietDetailsFragment to its inflated view: the constructor stores seven views in the
 * fragment's fields, and unbind sets them back to null. ButterKnife.bind(fragment, view) creates
 * it and returns it as the fragment's Unbinder. The eight glass checkboxes are not among the bound
 * views.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

/**
 * Binds the diet day: day and week selectors, diet switch, water, calories and intakes.
 */
public class DietDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind fails.
   */
  private DietDetailsFragment target;

  @UiThread
  public DietDetailsFragment_ViewBinding(DietDetailsFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if source lacks the id or the view has another class; the quoted
    // text names the field in that failure.
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_diet, "field 'dateSelector'", DateSelector.class);
    target.calendarWeekSelector = Utils.findRequiredViewAsType(source, R.id.calendarweekselector_diet, "field 'calendarWeekSelector'", CalendarWeekSelector.class);
    target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout_diet_calendar_container, "field 'calendarContainer'", LinearLayout.class);
    target.check_changeDiet = Utils.findRequiredViewAsType(source, R.id.check_changeDiet, "field 'check_changeDiet'", CheckBox.class);
    target.tv_water = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tv_water'", TextView.class);
    target.tv_kcals = Utils.findRequiredViewAsType(source, R.id.tv_kcals, "field 'tv_kcals'", TextView.class);
    target.lv_diet = Utils.findRequiredViewAsType(source, R.id.lv_diet, "field 'lv_diet'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the same binding cannot be unbound twice.
    this.target = null;

    target.dateSelector = null;
    target.calendarWeekSelector = null;
    target.calendarContainer = null;
    target.check_changeDiet = null;
    target.tv_water = null;
    target.tv_kcals = null;
    target.lv_diet = null;
  }
}
