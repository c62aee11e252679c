/*
 * Assigns the fragment's title and subtitle TextViews from the inflated layout and attaches a
 * click listener to the close icon that calls onCloseClick. Unbind clears the fields and removes
 * that listener.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the page's title and text, and routes the close icon's click to onCloseClick.
 */
public class TabTutorialFragment_ViewBinding implements Unbinder {
  private TabTutorialFragment target;

  /**
   * The close icon is kept only so that unbind can detach its listener.
   */
  private View ivCloseViewView;

  @UiThread
  public TabTutorialFragment_ViewBinding(final TabTutorialFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_closeView, "method 'onCloseClick'");
    ivCloseViewView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap does
    // not call onCloseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTutorialFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_subtitle = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    ivCloseViewView.setOnClickListener(null);
    ivCloseViewView = null;
  }
}
