/*
 * Connects a MyActivityNoSourceFragment to its layout. The constructor finds the message text view
 * and the button by id, assigns them to the fragment's fields, and sends button clicks to
 * onSelectDataSourceClick. unbind nulls those fields, detaches the listener and clears target, so
 * a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class MyActivityNoSourceFragment_ViewBinding implements Unbinder {
  private MyActivityNoSourceFragment target;
  private View noDataButtonView;

  @UiThread
  public MyActivityNoSourceFragment_ViewBinding(final MyActivityNoSourceFragment target, View source) {
    this.target = target;
    target.noDataMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_data_msg, "field 'noDataMsg'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_no_data, "field 'noDataButton' and method 'onSelectDataSourceClick'");
    target.noDataButton = Utils.castView(view, R.id.btn_no_data, "field 'noDataButton'", Button.class);
    // Kept here because unbind nulls the fragment's field before it removes the listener from this
    // view.
    noDataButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectDataSourceClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyActivityNoSourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.noDataMsg = null;
    target.noDataButton = null;

    noDataButtonView.setOnClickListener(null);
    noDataButtonView = null;
  }
}
