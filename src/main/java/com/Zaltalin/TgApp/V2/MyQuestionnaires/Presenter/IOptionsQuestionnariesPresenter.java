/*
 * Presenter contract for the questionnaire list screen: it is fed on resume, told of row clicks,
 * and released on destroy.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

public interface IOptionsQuestionnariesPresenter {
    void onResume(ArrayList<Questionnarie> itemsQuestionnaries, String name, String URLPhoto, int typeQuestionnarie);

    void onItemClickListener(Questionnarie questionnarie);

    void onDestroy();
}
