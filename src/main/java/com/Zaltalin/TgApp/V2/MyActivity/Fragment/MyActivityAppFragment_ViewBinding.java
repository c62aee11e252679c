/*
 * Connects a MyActivityAppFragment to its inflated layout. The constructor finds the recycler
 * view, the swipe-refresh container and the scroll-to-top button by id, stores them in the
 * fragment's fields, and routes button clicks to onScrollTopClick. unbind reverses this by
 * clearing those fields and the click listener. Each binding can be unbound once: the first call
 * clears target, so a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class MyActivityAppFragment_ViewBinding implements Unbinder {
  private MyActivityAppFragment target;
  private View scrollTopFabView;

  @UiThread
  public MyActivityAppFragment_ViewBinding(final MyActivityAppFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.fab_scroll_top, "field 'scrollTopFab' and method 'onScrollTopClick'");
    target.scrollTopFab = Utils.castView(view, R.id.fab_scroll_top, "field 'scrollTopFab'", FloatingActionButton.class);
    // The button view is kept here because unbind nulls the fragment's field before it removes the
    // listener from this view.
    scrollTopFabView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before doClick forwards to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onScrollTopClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyActivityAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.scrollTopFab = null;

    scrollTopFabView.setOnClickListener(null);
    scrollTopFabView = null;
  }
}
