/*
 * Presents the screen shown when no routine is assigned; its only action sends the user on to free
 * training. The view reference is cleared on destroy, and each click is checked against that.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.View.IAssignTrainingView;

/**
 * Presenter of the assign-routine view: its button opens free training.
 */
public class AssignTrainingViewPresenter implements IAssignTrainingViewPresenter {
    private IAssignTrainingView iAssignTrainingView;

    public AssignTrainingViewPresenter(IAssignTrainingView iAssignTrainingView) {
        this.iAssignTrainingView = iAssignTrainingView;
    }

    @Override
    public void onClickListener(int id) {
        // Other ids are ignored, and once onDestroy has run the null check stops any call to the
        // view.
        if (id == R.id.btn_routine && iAssignTrainingView != null) {
            iAssignTrainingView.navigateToFreeTraining();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the view so that later clicks do nothing.
        iAssignTrainingView = null;
    }
}
