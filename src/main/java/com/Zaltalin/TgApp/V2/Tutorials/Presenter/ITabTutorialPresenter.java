package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

/**
 * What the tutorial page asks of its tab's presenter.
 */
public interface ITabTutorialPresenter {
    /**
     * Called from the page's onResume.
     */
    void onResume();

    /**
     * Called from onDestroyView, while the views are still bound.
     */
    void onDestroy();

    /**
     * viewId is the clicked view. The page sends only R.id.iv_closeView.
     */
    void onClickListener(int viewId);
}
