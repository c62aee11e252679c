/*
 * Contract for a view that loads a given URL into a web view.
 */
package com.Zaltalin.TgApp.V2.Documentation.View;

public interface IDocumentation {

    void startWebView(String url);
}
