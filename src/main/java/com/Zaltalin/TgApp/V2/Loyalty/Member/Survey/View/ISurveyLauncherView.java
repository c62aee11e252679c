/*
 * Screen side of the survey launcher, called by its presenter: loading and error state, the
 * survey's data, the single checked experience, and the three exits to questions, skip and finish.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;

import java.util.ArrayList;

public interface ISurveyLauncherView {
    void setDataSurvey(SurveyData survey);

    void showError();

    void showLoading();

    void hideLoading();

    /** Checks the box of that experience (1 fatal .. 5 genial) and unchecks the others. */
    void checkFeedbackChoice(int idExperienceChoice);

    void navigateToSkip();

    void navigateToFinish();

    void navigateToSurveyQuestions(int idExperienceChoice, boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> questions);
}
