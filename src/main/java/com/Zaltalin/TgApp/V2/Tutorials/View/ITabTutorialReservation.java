/*
 * Reservation tab's view; TabTutorialFragment implements it, and its finish closes the tutorial.
 */
package com.Zaltalin.TgApp.V2.Tutorials.View;

import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialData;

public interface ITabTutorialReservation {
    void setData(TutorialData data);

    void finish();
}
