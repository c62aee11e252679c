/*
 * Returns fixed string resource ids for the login page. Saving writes the same LOGIN flag that
 * ContainerTutorials writes when the tutorial closes.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialData;

public class TabTutorialLoginInteractorImpl implements ITabTutorialLoginInteractor {

    @Override
    public TutorialData getTutorialsData() {
        return new TutorialData(R.string.txt_tutorial_login_title, R.string.txt_tutorial_login_text);
    }

    @Override
    public void savedPrefsTutorialFirtsAccess(onFinishedListener listener) {
        TutorialsPreferences.saveFirstAccess(TutorialsPreferences.LOGIN);
        listener.onSuccessSavedPrefsTutorialFirtsAccess();
    }
}
