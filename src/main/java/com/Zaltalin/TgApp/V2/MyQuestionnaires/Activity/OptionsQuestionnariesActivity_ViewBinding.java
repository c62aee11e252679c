/*
 * Connects an OptionsQuestionnariesActivity to its layout: construction looks up eight views by id
 * and stores them in the activity's fields, and unbind sets those fields back to null. One binding
 * serves one activity, and its target field also records whether unbinding has already happened.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the scroll view, toolbar, questionnaire list, the member's photo and name, and the texts.
 */
public class OptionsQuestionnariesActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind fails instead of quietly repeating.
   */
  private OptionsQuestionnariesActivity target;

  @UiThread
  public OptionsQuestionnariesActivity_ViewBinding(OptionsQuestionnariesActivity target) {
    // With no root given, the search starts at the window's decor view, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionsQuestionnariesActivity_ViewBinding(OptionsQuestionnariesActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if source lacks the id or the view is not of the stated class; the
    // quoted text names the field in that failure message.
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_questionnaries = Utils.findRequiredViewAsType(source, R.id.lv_questionnaries, "field 'lv_questionnaries'", ListView.class);
    target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsQuestionnariesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the same binding cannot be unbound again.
    this.target = null;

    target.sv_view = null;
    target.toolbar = null;
    target.lv_questionnaries = null;
    target.iv_user_photo = null;
    target.tv_user_name = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_noData = null;
  }
}
