package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

/**
 * Driven by the survey launcher view. Every action shows loading until the server answers.
 */
public interface ISurveyLauncherPresenter {
    void initialize();

    void onSubscribeUnsubscribeClick();

    void onSkipClick();

    /** A check box of the experience changed; unchecks are ignored. */
    void onFeedbackCheckedChanged(int viewId, boolean checked);

    void onDestroy();
}
