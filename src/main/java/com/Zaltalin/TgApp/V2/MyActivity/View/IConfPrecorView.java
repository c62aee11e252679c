/*
 * View contract: load a web view for an id, and set up the toolbar.
 */
package com.Zaltalin.TgApp.V2.MyActivity.View;

public interface IConfPrecorView {

	void loadWebViewPrecor(String idSocio);

	void setToolbar();
}
