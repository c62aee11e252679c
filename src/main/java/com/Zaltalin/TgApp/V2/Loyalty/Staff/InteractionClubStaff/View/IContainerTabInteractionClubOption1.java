/*
 * Screen side of the first interaction tab: fonts, its loaded data, errors, and hiding its
 * container.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public interface IContainerTabInteractionClubOption1 {
    void setFont();

    void setDataView(InfoDataViewPagerType2 infoInteractionClub);

    void onError();

    void hideContainer();
}
