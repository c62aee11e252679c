/*
 * Butterknife binding for a group row of ListAADDAdapter: the constructor assigns each field from
 * the view with its id and fails if any is missing or of another type. view_colorDifficulty is
 * bound as a plain View, with no type check. unbind nulls each of those fields, and a second
 * unbind throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the views of ViewHolderGroup by their ids; each view is required.
 */
public class ListAADDAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private ListAADDAdapter.ViewHolderGroup target;

  @UiThread
  public ListAADDAdapter$ViewHolderGroup_ViewBinding(ListAADDAdapter.ViewHolderGroup target, View source) {
    this.target = target;

    target.ic_adaptiv = Utils.findRequiredViewAsType(source, R.id.ic_adaptiv, "field 'ic_adaptiv'", ImageView.class);
    target.container_difficulty = Utils.findRequiredViewAsType(source, R.id.container_difficulty, "field 'container_difficulty'", RelativeLayout.class);
    target.ic_difficulty = Utils.findRequiredViewAsType(source, R.id.ic_difficulty, "field 'ic_difficulty'", ImageView.class);
    target.view_colorDifficulty = Utils.findRequiredView(source, R.id.view_colorDifficulty, "field 'view_colorDifficulty'");
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAADDAdapter.ViewHolderGroup target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_adaptiv = null;
    target.container_difficulty = null;
    target.ic_difficulty = null;
    target.view_colorDifficulty = null;
    target.tv_hour = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_status = null;
  }
}
