/*
 * Screen operations for activity details; the presenter shown here calls only setDataView.
 */
package com.Zaltalin.TgApp.V2.Activities.View;

import com.Zaltalin.TgApp.V2.Activities.Data.AADDProperty;

public interface IActivityDetailsView {
    void setFont();

    void setToolbar();

    void setDataView(AADDProperty aaddProperty);

    void initTabHost();

    void loadDescription(String comment);

    void listener();

}
