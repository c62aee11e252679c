package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;

import java.util.ArrayList;

public interface ISurveyLauncherInteractor {

    /**
     * The first three methods answer getWSSurvey, unsubscribeWS and skipWS in turn.
     */
    interface onFinishedListener {
        void onSuccessGetSurvey(SurveyData survey, ArrayList<SurveyQuestion> questions);

        void onSuccessUnsubscribe();

        void onSuccessSkip();

        void onError();
    }

    /**
     * Only sendAnswersWS reports through this listener.
     */
    interface onSendAnswersListener {
        void onSuccessSendAnswers();

        void onError();
    }

    /** The member's pending survey. */
    void getWSSurvey(onFinishedListener listener);

    /** The member asks for no more surveys. */
    void unsubscribeWS(onFinishedListener listener);

    /** The member leaves this survey unanswered. */
    void skipWS(onFinishedListener listener);

    /** Sends the experience chosen and the ids of the questions marked. */
    void sendAnswersWS(onSendAnswersListener listener, int idExperienceChoice, ArrayList<Integer> answers);

    /**
     * Cancels the pending requests of all four tasks.
     */
    void cancelWS();
}
