/*
 * Fills the @BindView fields of ActivitiesFragment from a layout and wires three clicks to its
 * handlers, then undoes both in unbind. The constructor looks up each id with the findRequired
 * helpers, which throw if a view is missing or has the wrong type, so the layout must contain
 * every listed id. ActivitiesFragment keeps this object as its Unbinder and calls unbind in
 * onDestroyView.
 */
package com.Zaltalin.TgApp.V2.Activities.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.FilterView;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  /**
   * The clicked views are held here, apart from the fragment's fields, so unbind can still remove
   * their listeners after it has nulled those fields. deleteFilterView has no matching field on
   * the fragment.
   */
  private View btnPreviosWeekView;

  private View btnNextWeekView;

  private View deleteFilterView;

  @UiThread
  public ActivitiesFragment_ViewBinding(final ActivitiesFragment target, View source) {
    this.target = target;

    View view;
    target.calendarweek = Utils.findRequiredViewAsType(source, R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class);
    // The description names both the field and the handler, so an error from a failed lookup says
    // what needed this view.
    view = Utils.findRequiredView(source, R.id.btn_previosWeek, "field 'btn_previosWeek' and method 'onPreviousWeekClick'");
    target.btn_previosWeek = Utils.castView(view, R.id.btn_previosWeek, "field 'btn_previosWeek'", ImageView.class);
    btnPreviosWeekView = view;
    // The debouncing listener keeps rapid repeat taps from each calling the handler. This works
    // alongside the fragment's own isLoading check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousWeekClick();
      }
    });
    target.tv_dateWeek = Utils.findRequiredViewAsType(source, R.id.tv_dateWeek, "field 'tv_dateWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_nextWeek, "field 'btn_nextWeek' and method 'onNextWeekClick'");
    target.btn_nextWeek = Utils.castView(view, R.id.btn_nextWeek, "field 'btn_nextWeek'", ImageView.class);
    btnNextWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextWeekClick();
      }
    });
    target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", ListView.class);
    // Looked up as a plain View with no type check, since the fragment only changes its
    // visibility.
    target.container_pb_sync = Utils.findRequiredView(source, R.id.container_pb_sync, "field 'container_pb_sync'");
    target.container_main = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'container_main'", RelativeLayout.class);
    target.container_noData = Utils.findRequiredViewAsType(source, R.id.container_noData, "field 'container_noData'", RelativeLayout.class);
    target.tv_titleNoData = Utils.findRequiredViewAsType(source, R.id.tv_titleNoData, "field 'tv_titleNoData'", TextView.class);
    target.tv_subtitleNoData = Utils.findRequiredViewAsType(source, R.id.tv_subtitleNoData, "field 'tv_subtitleNoData'", TextView.class);
    target.filter_view = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filter_view'", FilterView.class);
    target.container_filter_header = Utils.findRequiredView(source, R.id.container_filter_header, "field 'container_filter_header'");
    // This view is bound only for its click handler and is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.iv_delete_filter, "method 'onDeleteFilterClick'");
    deleteFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarweek = null;
    target.btn_previosWeek = null;
    target.tv_dateWeek = null;
    target.btn_nextWeek = null;
    target.lv_generic = null;
    target.container_pb_sync = null;
    target.container_main = null;
    target.container_noData = null;
    target.tv_titleNoData = null;
    target.tv_subtitleNoData = null;
    target.filter_view = null;
    target.container_filter_header = null;

    // Removing the listeners stops a late click from reaching a fragment whose view fields are
    // already null.
    btnPreviosWeekView.setOnClickListener(null);
    btnPreviosWeekView = null;
    btnNextWeekView.setOnClickListener(null);
    btnNextWeekView = null;
    deleteFilterView.setOnClickListener(null);
    deleteFilterView = null;
  }
}
