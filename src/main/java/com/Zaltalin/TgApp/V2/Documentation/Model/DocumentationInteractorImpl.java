/*
 * Supplies the fixed documentation page address that the presenter loads into the web view.
 */
package com.Zaltalin.TgApp.V2.Documentation.Model;

public class DocumentationInteractorImpl implements IDocumentationInteractor {

    private String URL_DOCUMENTATION = "https://docs.example/";

    @Override
    public String getUrlDocumentation() {
        return URL_DOCUMENTATION;
    }
}
