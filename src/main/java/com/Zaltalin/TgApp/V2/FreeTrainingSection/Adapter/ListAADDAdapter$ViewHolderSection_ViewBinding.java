/*
 * Butterknife binding for a section header row of ListAADDAdapter: the date field is bound to the
 * txt_fecha TextView and nulled again on unbind. A second unbind throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the views of ViewHolderSection by their ids; each view is required.
 */
public class ListAADDAdapter$ViewHolderSection_ViewBinding implements Unbinder {
  private ListAADDAdapter.ViewHolderSection target;

  @UiThread
  public ListAADDAdapter$ViewHolderSection_ViewBinding(ListAADDAdapter.ViewHolderSection target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.txt_fecha, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAADDAdapter.ViewHolderSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
