/*
 * ButterKnife binder for TrainingFreeFragment: the constructor finds the required ListView in the
 * inflated view and stores it in the fragment's field, and unbind drops both references.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class TrainingFreeFragment_ViewBinding implements Unbinder {
  private TrainingFreeFragment target;

  @UiThread
  public TrainingFreeFragment_ViewBinding(TrainingFreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when R.id.lv_training_free is missing from the layout or is not
    // a ListView; the quoted text names the field in that error.
    target.lv_training_free = Utils.findRequiredViewAsType(source, R.id.lv_training_free, "field 'lv_training_free'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingFreeFragment target = this.target;
    // A second unbind is an error rather than a no-op, because the target reference was cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_training_free = null;
  }
}
