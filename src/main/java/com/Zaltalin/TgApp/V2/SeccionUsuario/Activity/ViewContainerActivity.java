package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * Placeholder so the training area compiles on its own branch: the section container is issue 5's
 * (V2.SeccionUsuario.Activity.ViewContainerActivity, opening a section by OPTION_MENU). Its version
 * replaces this file when the branches are merged.
 */
public class ViewContainerActivity extends TgBaseActivity {
}
