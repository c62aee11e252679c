/*
 * Connects the documentation view to its interactor. On each resume it passes the interactor's URL
 * to the view's startWebView. On destroy it drops both references, so a resume that comes later
 * does nothing.
 */
package com.Zaltalin.TgApp.V2.Documentation.Presenter;

import com.Zaltalin.TgApp.V2.Documentation.Model.DocumentationInteractorImpl;
import com.Zaltalin.TgApp.V2.Documentation.Model.IDocumentationInteractor;
import com.Zaltalin.TgApp.V2.Documentation.View.IDocumentation;

public class DocumentationPresenterImpl implements IDocumentationPresenter {

    private IDocumentation iDocumentation;
    private IDocumentationInteractor iDocumentationInteractor;

    public DocumentationPresenterImpl(IDocumentation iDocumentation) {
        this.iDocumentation = iDocumentation;
        // The interactor is built here, so each presenter owns its own instance.
        iDocumentationInteractor = new DocumentationInteractorImpl();
    }

    @Override
    public void onResume() {
        // Both references are null after onDestroy, which turns a late resume into a no-op instead
        // of a crash.
        if (iDocumentation != null && iDocumentationInteractor != null) {
            iDocumentation.startWebView(iDocumentationInteractor.getUrlDocumentation());
        }
    }

    @Override
    public void onDestroy() {

        if (iDocumentation != null)
            iDocumentation = null;

        if (iDocumentationInteractor != null)
            iDocumentationInteractor = null;
    }
}
