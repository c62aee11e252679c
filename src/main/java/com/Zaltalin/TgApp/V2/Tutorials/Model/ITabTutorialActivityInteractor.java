package com.Zaltalin.TgApp.V2.Tutorials.Model;

import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialData;

/**
 * The Activity tab's data, and saving of its first-access flag.
 */
public interface ITabTutorialActivityInteractor {

    interface onFinishedListener {
        void onSuccessSavedPrefsTutorialFirtsAccess();
    }

    TutorialData getTutorialsData();

    /**
     * Records that the tutorial was seen, so it is not shown again.
     */
    void savedPrefsTutorialFirtsAccess(onFinishedListener listener);
}
