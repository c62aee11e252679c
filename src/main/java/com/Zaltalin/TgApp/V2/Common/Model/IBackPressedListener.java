package com.Zaltalin.TgApp.V2.Common.Model;

/**
 * A section that handles the back key itself: true when it used it.
 */
public interface IBackPressedListener {
    boolean handleBackPressed(boolean physical);
}
