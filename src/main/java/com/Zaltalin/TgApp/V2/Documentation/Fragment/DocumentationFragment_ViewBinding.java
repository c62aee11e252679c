/*
 * Binds the documentation fragment's WebView from the given layout when constructed and clears
 * that field on unbind, implementing ButterKnife's Unbinder.
 */
package com.Zaltalin.TgApp.V2.Documentation.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class DocumentationFragment_ViewBinding implements Unbinder {
  private DocumentationFragment target;

  @UiThread
  public DocumentationFragment_ViewBinding(DocumentationFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a WebView.
    target.webview_documentation = Utils.findRequiredViewAsType(source, R.id.webview_documentation, "field 'webview_documentation'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentationFragment target = this.target;
    // The target is cleared on the first unbind, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_documentation = null;
  }
}
