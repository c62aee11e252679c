/*
 * Contract for loading the free-training menu: loadItemsListView hands the list of options to
 * onFinished.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;

import java.util.ArrayList;

public interface ITrainingFreeInteractor {

    interface OnFinishedListener {
        void onFinished(ArrayList<TrainingFree> trainingFrees);
    }

    void loadItemsListView(OnFinishedListener listener);
}
