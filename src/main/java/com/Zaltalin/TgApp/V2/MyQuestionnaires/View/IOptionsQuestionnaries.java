/*
 * Calls the presenter makes on the questionnaire list screen, from the header and member data to
 * the rows, the empty-state panel and opening a chosen questionnaire.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.View;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

/**
 * The list of the member's answered or pending questionnaires.
 */
public interface IOptionsQuestionnaries {
    void setToolbar();

    void setFont();

    void listener();

    /**
     * 0 answered, 1 pending.
     */
    void setTitleForm(int typeQuestionnarie);

    void setUserData(String name, String URLPhoto);

    void setDataQuestionnaries(ArrayList<Questionnarie> itemsQuestionaries);

    void navigateToQuestionnarieDetails(Questionnarie questionnarie);

    /**
     * True shows the notice for an empty list, false hides it.
     */
    void showPanelWithoutData(boolean state);
}
