package com.Zaltalin.TgApp.V2.Main.Presenter;

import android.os.Bundle;

public interface IMainActivityPresenter {
    void onCreate();

    /**
     * A notification opened the screen again, with these extras.
     */
    void onNewIntent(Bundle extras);

    void onExitClick();

    /**
     * The polls entry: the interactor picks the survey screen.
     */
    void onPollsClick();

    /**
     * After this the presenter holds no view, so late interactor callbacks update no screen.
     */
    void onDestroy();
}
