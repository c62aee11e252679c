/*
 * Returns fixed string resource ids for the training page. Saving marks the TRAINING tutorial as
 * seen, then calls the listener back synchronously.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialData;

public class TabTutorialTrainingInteractorImpl implements ITabTutorialTrainingInteractor {

    @Override
    public TutorialData getTutorialsData() {
        return new TutorialData(R.string.txt_tutorial_training_title, R.string.txt_tutorial_training_text);
    }

    @Override
    public void savedPrefsTutorialFirtsAccess(onFinishedListener listener) {
        TutorialsPreferences.saveFirstAccess(TutorialsPreferences.TRAINING);
        listener.onSuccessSavedPrefsTutorialFirtsAccess();
    }
}
