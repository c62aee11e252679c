/*
 * View contract with a single navigation to the main data source chooser.
 */
package com.Zaltalin.TgApp.V2.MyActivity.View;

public interface IMyActivityNoSourceView {

    void navigateToChangeMainDataSource();
}
