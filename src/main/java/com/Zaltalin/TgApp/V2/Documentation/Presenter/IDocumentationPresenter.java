/*
 * Lifecycle callbacks a documentation view forwards to its presenter.
 */
package com.Zaltalin.TgApp.V2.Documentation.Presenter;

public interface IDocumentationPresenter {

    void onResume();
    void onDestroy();
}
