/*
 * Screen side of the second interaction tab: fonts, its loaded data and errors.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInteractionClubOption2 {
    void setFont();

    void setDataView(DataInfoFrameworkType1 dataInfoFrameworkType1);

    void onError();
}
