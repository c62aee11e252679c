/*
 * Builds the free-training menu from a string array resource, pairing each title with its index as
 * id, and hands it to the listener synchronously.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

/**
 * The five free-training options, in the order of their ids.
 */
public class TrainingFreeInteractorImple implements ITrainingFreeInteractor {

    @Override
    public void loadItemsListView(OnFinishedListener listener) {
        String[] titles = ClassApplication.getContext().getResources().getStringArray(R.array.txt_free_training_options);
        ArrayList<TrainingFree> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Ids are the array positions 0 to length-1, so reordering the resource array changes
            // the id of each option.
            items.add(new TrainingFree(i, titles[i]));
        }
        listener.onFinished(items);
    }
}
