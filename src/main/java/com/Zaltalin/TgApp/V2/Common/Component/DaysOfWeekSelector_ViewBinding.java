/*
 * Links DaysOfWeekSelector's seven tv_day fields to the views in its layout, wires each view to
 * its onDayNClick handler, and undoes all of this in unbind. The constructor looks up each id in
 * source, stores the cast TextView in the target's field, keeps its own reference to the same
 * view, and installs a DebouncingOnClickListener that forwards to the target. unbind nulls the
 * target's fields and removes those listeners. It may run only once.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class DaysOfWeekSelector_ViewBinding implements Unbinder {
  private DaysOfWeekSelector target;

  private View tvDay1View;
  private View tvDay2View;
  private View tvDay3View;
  private View tvDay4View;
  private View tvDay5View;
  private View tvDay6View;
  private View tvDay7View;

  @UiThread
  public DaysOfWeekSelector_ViewBinding(DaysOfWeekSelector target) {
    this(target, target);
  }

  @UiThread
  public DaysOfWeekSelector_ViewBinding(final DaysOfWeekSelector target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a TextView. The description strings name the field and handler for that error message.
    view = Utils.findRequiredView(source, R.id.tv_day_1, "field 'tv_day_1' and method 'onDay1Click'");
    target.tv_day_1 = Utils.castView(view, R.id.tv_day_1, "field 'tv_day_1'", TextView.class);
    // Kept so that unbind can still remove the click listener after the target's fields are
    // nulled.
    tvDay1View = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after handling
    // one, so a fast double tap does not toggle a day twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_2, "field 'tv_day_2' and method 'onDay2Click'");
    target.tv_day_2 = Utils.castView(view, R.id.tv_day_2, "field 'tv_day_2'", TextView.class);
    tvDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_3, "field 'tv_day_3' and method 'onDay3Click'");
    target.tv_day_3 = Utils.castView(view, R.id.tv_day_3, "field 'tv_day_3'", TextView.class);
    tvDay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_4, "field 'tv_day_4' and method 'onDay4Click'");
    target.tv_day_4 = Utils.castView(view, R.id.tv_day_4, "field 'tv_day_4'", TextView.class);
    tvDay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_5, "field 'tv_day_5' and method 'onDay5Click'");
    target.tv_day_5 = Utils.castView(view, R.id.tv_day_5, "field 'tv_day_5'", TextView.class);
    tvDay5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_6, "field 'tv_day_6' and method 'onDay6Click'");
    target.tv_day_6 = Utils.castView(view, R.id.tv_day_6, "field 'tv_day_6'", TextView.class);
    tvDay6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay6Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_7, "field 'tv_day_7' and method 'onDay7Click'");
    target.tv_day_7 = Utils.castView(view, R.id.tv_day_7, "field 'tv_day_7'", TextView.class);
    tvDay7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDay7Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysOfWeekSelector target = this.target;
    // Nulling target first marks the binding as spent, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any selector call that reaches its labels, such as updateView or
    // setFontTypeFace, would throw NullPointerException.
    target.tv_day_1 = null;
    target.tv_day_2 = null;
    target.tv_day_3 = null;
    target.tv_day_4 = null;
    target.tv_day_5 = null;
    target.tv_day_6 = null;
    target.tv_day_7 = null;

    // Removing each listener stops clicks from reaching the selector after unbind. The view
    // reference is then dropped as well.
    tvDay1View.setOnClickListener(null);
    tvDay1View = null;
    tvDay2View.setOnClickListener(null);
    tvDay2View = null;
    tvDay3View.setOnClickListener(null);
    tvDay3View = null;
    tvDay4View.setOnClickListener(null);
    tvDay4View = null;
    tvDay5View.setOnClickListener(null);
    tvDay5View = null;
    tvDay6View.setOnClickListener(null);
    tvDay6View = null;
    tvDay7View.setOnClickListener(null);
    tvDay7View = null;
  }
}
