/*
 * Drives the survey launcher screen. initialize loads the survey and keeps its questions. The skip
 * and unsubscribe clicks post to the server and move on when it answers. Choosing an experience
 * filters the stored questions by sign and opens them. Every interactor callback checks that the
 * view is still attached, since onDestroy cancels the requests and clears it.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.ISurveyLauncherInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.SurveyLauncherInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyLauncherView;

import java.util.ArrayList;

/**
 * Shows the pending survey; the experience chosen opens its questions (what went wrong for
 * fatal and mal, what went well otherwise), skip and unsubscribe tell the server and close.
 */
public class SurveyLauncherPresenterImpl implements ISurveyLauncherPresenter, ISurveyLauncherInteractor.onFinishedListener {
    /** The boxes in the order of their experience id, 1 fatal .. 5 genial. */
    private static final int[] CHECKS_EXPERIENCE = {R.id.check_encuesta_fatal, R.id.check_encuesta_mal,
            R.id.check_encuesta_satisfecho, R.id.check_encuesta_bien, R.id.check_encuesta_genial};
    /**
     * Experience ids up to this value count as negative: 1 and 2 get the negative questions, 3 to
     * 5 the positive ones.
     */
    private static final int LAST_NEGATIVE_EXPERIENCE = 2;

    private ISurveyLauncherView view;
    private final ISurveyLauncherInteractor interactor;
    private ArrayList<SurveyQuestion> questions;

    public SurveyLauncherPresenterImpl(ISurveyLauncherView view) {
        this.view = view;
        this.interactor = new SurveyLauncherInteractorImpl();
    }

    @Override
    public void initialize() {
        view.showLoading();
        interactor.getWSSurvey(this);
    }

    @Override
    public void onSubscribeUnsubscribeClick() {
        view.showLoading();
        interactor.unsubscribeWS(this);
    }

    @Override
    public void onSkipClick() {
        view.showLoading();
        interactor.skipWS(this);
    }

    /**
     * checkFeedbackChoice unchecks the other boxes, which calls back here: unchecks are ignored,
     * and so is any choice before the survey is loaded.
     */
    @Override
    public void onFeedbackCheckedChanged(int viewId, boolean checked) {
        // Maps the box to its experience id by its position in CHECKS_EXPERIENCE plus one; an
        // unknown box leaves 0 and is ignored. For example, check_encuesta_bien sits at index 3
        // and gives id 4; since 4 > 2, only questions with negative false are passed on.
        int idExperienceChoice = 0;
        for (int i = 0; i < CHECKS_EXPERIENCE.length; i++) {
            if (CHECKS_EXPERIENCE[i] == viewId) {
                idExperienceChoice = i + 1;
            }
        }
        if (!checked || idExperienceChoice == 0 || questions == null || view == null) {
            return;
        }
        // Marks the box before navigating, so the screen shows the single choice.
        view.checkFeedbackChoice(idExperienceChoice);
        boolean negativeQuestionsFlag = idExperienceChoice <= LAST_NEGATIVE_EXPERIENCE;
        ArrayList<SurveyQuestion> experienceQuestions = new ArrayList<>();
        for (SurveyQuestion question : questions) {
            if (question.negative == negativeQuestionsFlag) {
                experienceQuestions.add(question);
            }
        }
        // The questions screen is opened first, then navigateToFinish, the same call used after
        // unsubscribing.
        view.navigateToSurveyQuestions(idExperienceChoice, negativeQuestionsFlag, experienceQuestions);
        view.navigateToFinish();
    }

    @Override
    public void onDestroy() {
        interactor.cancelWS();
        view = null;
    }

    //region ISurveyLauncherInteractor.onFinishedListener
    @Override
    public void onSuccessGetSurvey(SurveyData survey, ArrayList<SurveyQuestion> questions) {
        if (view != null) {
            // Questions are kept only while a view exists; until then onFeedbackCheckedChanged
            // ignores every choice.
            this.questions = questions;
            view.hideLoading();
            view.setDataSurvey(survey);
        }
    }

    @Override
    public void onSuccessUnsubscribe() {
        if (view != null) {
            view.hideLoading();
            view.navigateToFinish();
        }
    }

    @Override
    public void onSuccessSkip() {
        if (view != null) {
            view.hideLoading();
            view.navigateToSkip();
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }
    //endregion
}
