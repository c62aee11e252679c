/*
 * Returns fixed string resource ids for the reservation page's title and text.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialData;

public class TabTutorialReservationInteractorImpl implements ITabTutorialReservationInteractor {

    @Override
    public TutorialData getTutorialsData() {
        return new TutorialData(R.string.txt_tutorial_reservation_title, R.string.txt_tutorial_reservation_text);
    }
}
