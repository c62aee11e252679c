/*
 * Pushes the data the screen received into its view in a fixed order and forwards row clicks. Once
 * onDestroy drops the view, every call becomes a no-op.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.View.IOptionsQuestionnaries;

import java.util.ArrayList;

/**
 * Shows the questionnaires the screen was handed, or the notice when there are none.
 */
public class OptionsQuestionnariesPresenterImpl implements IOptionsQuestionnariesPresenter {
    private IOptionsQuestionnaries view;

    public OptionsQuestionnariesPresenterImpl(IOptionsQuestionnaries view) {
        this.view = view;
    }

    @Override
    public void onResume(ArrayList<Questionnarie> itemsQuestionnaries, String name, String URLPhoto, int typeQuestionnarie) {
        if (view != null) {
            view.setTitleForm(typeQuestionnarie);
            view.setUserData(name, URLPhoto);
            // A null list is treated as empty, so the no-data notice is shown instead of a
            // failure.
            ArrayList<Questionnarie> items = itemsQuestionnaries == null ? new ArrayList<Questionnarie>() : itemsQuestionnaries;
            view.setDataQuestionnaries(items);
            // True for an empty list, so zero items shows the notice and any item hides it.
            view.showPanelWithoutData(items.isEmpty());
        }
    }

    @Override
    public void onItemClickListener(Questionnarie questionnarie) {
        if (view != null) {
            view.navigateToQuestionnarieDetails(questionnarie);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
