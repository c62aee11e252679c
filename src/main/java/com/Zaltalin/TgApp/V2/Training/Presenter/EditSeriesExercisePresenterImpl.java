/*
 * Runs the series editing screen for one exercise phase. onResume asks the interactor for the
 * phase, and onSuccessGetExercisePhase picks a panel by workout type and then requests the series
 * list. Clicks either open a number or duration picker, or start an add or delete call. Picker
 * results either fill the form (et_ fields) or send a change at once (tv_ fields). The
 * interactor's calls report through onSuccessSeries or onError, which close the progress bar;
 * onDestroy cancels four interactor tasks and releases both references.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Model.EditSeriesExerciseInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.Model.IEditSeriesExerciseInteractor;
import com.Zaltalin.TgApp.V2.Training.View.IEditSeriesExercise;

import java.util.List;

/**
 * Acts as both presenter and interactor listener, so each interactor call receives this object as
 * its callback target.
 */
public class EditSeriesExercisePresenterImpl implements IEditSeriesExercisePresenter, IEditSeriesExerciseInteractor.onFinishedListener {

    private IEditSeriesExercise iEditSeriesExercise;
    private IEditSeriesExerciseInteractor iEditSeriesExerciseInteractor;

    public EditSeriesExercisePresenterImpl(IEditSeriesExercise iEditSeriesExercise) {
        this.iEditSeriesExercise = iEditSeriesExercise;
        iEditSeriesExerciseInteractor = new EditSeriesExerciseInteractorImpl();
    }

/********************************************************************************************************************************************************/

    @Override
    public void onResume(ExercisePhase exercisePhase, Session session) {
        // Only starts the loading chain. The view is not touched until onSuccessGetExercisePhase
        // runs.
        if (iEditSeriesExerciseInteractor != null) iEditSeriesExerciseInteractor.getExercisePhase(this, exercisePhase, session);
    }

    @Override
    public void onDestroy() {
        // The view is cleared before the tasks are cancelled, and the interactor is dropped only
        // after all four cancellations.
        if (iEditSeriesExercise != null) iEditSeriesExercise = null;
        if (iEditSeriesExerciseInteractor != null) {
            iEditSeriesExerciseInteractor.cancelTaskAddSeries();
            iEditSeriesExerciseInteractor.cancelTaskGetSeries();
            iEditSeriesExerciseInteractor.cancelTaskDeleteSerie();
            iEditSeriesExerciseInteractor.cancelTaskEditSerie();
            iEditSeriesExerciseInteractor = null;
        }

    }

    @Override
    public void onClickListener(int id, EditSeries itemSerie, boolean showPanelStrengthAndFlexiblity) {

        // Left and center fields open the number selector and right fields open the duration
        // picker, the same for et_ and tv_ ids. The id is passed along so the dialog result can be
        // routed back to the right field.
        if (id == R.id.et_valueLeft) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.createDialogFragmentNumberSelector(id, itemSerie);
        } else if (id == R.id.et_valueCenter) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.createDialogFragmentNumberSelector(id, itemSerie);
        } else if (id == R.id.et_valueRight) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.showDurationPicker(id, itemSerie);
        } else if (id == R.id.iv_add) {
            // The panel flag is forwarded so the interactor knows which panel's fields the new
            // series carries.
            if (iEditSeriesExercise != null) iEditSeriesExercise.showProgressBar();

            // The progress bar is hidden again by onSuccessSeries or onError.
            if (iEditSeriesExerciseInteractor != null) iEditSeriesExerciseInteractor.addSeries(this, itemSerie, showPanelStrengthAndFlexiblity);

        } else if (id == R.id.tv_valueLeft) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.createDialogFragmentNumberSelector(id, itemSerie);
        } else if (id == R.id.tv_valueCenter) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.createDialogFragmentNumberSelector(id, itemSerie);
        } else if (id == R.id.tv_valueRight) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.showDurationPicker(id, itemSerie);
        }
    }

    @Override
    public void deleteSerie(EditSeries item) {
        if (iEditSeriesExercise != null) iEditSeriesExercise.showProgressBar();
        // The delete is sent at once; the progress bar is closed by onSuccessSeries or onError.
        if (iEditSeriesExerciseInteractor != null) iEditSeriesExerciseInteractor.deleteSerie(this, item);
    }

/********************************************************************************************************************************************************/

    @Override
    public void onButtonClickDialogNumber(int id, int position, EditSeries itemSerie, boolean showPanelStrengthAndFlexiblity) {
        // For "et_" fields the picked value only fills the form. For "tv_" fields the progress bar
        // is shown and the value is sent straight away through changeObjectEditSeries.
        if (id == R.id.et_valueLeft) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.setTextValueLeft(position);
        } else if (id == R.id.et_valueCenter) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.setTextValueCenter(position);
        } else if (id == R.id.tv_valueLeft) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.showProgressBar();

            // Number-picker changes pass false as the duration flag and 0 for hour, minute and
            // second. Only the picker position carries the value.
            if (iEditSeriesExerciseInteractor != null) iEditSeriesExerciseInteractor.changeObjectEditSeries(this, id, position, false, 0, 0, 0, itemSerie, showPanelStrengthAndFlexiblity);
        } else if (id == R.id.tv_valueCenter) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.showProgressBar();
            if (iEditSeriesExerciseInteractor != null) iEditSeriesExerciseInteractor.changeObjectEditSeries(this, id, position, false, 0, 0, 0, itemSerie, showPanelStrengthAndFlexiblity);
        }
    }

    @Override
    public void onButtonClickDialogDuration(int id, int positionHour, int positionMinute, int positionSecond, EditSeries itemSerie, boolean showPanelStrengthAndFlexiblity) {
        // Duration results follow the same split: et_valueRight only sets the form text, while
        // tv_valueRight shows the progress bar and sends the change.
        if (id == R.id.et_valueRight) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.setTextValueRight(positionHour, positionMinute, positionSecond);
        } else if (id == R.id.tv_valueRight) {
            if (iEditSeriesExercise != null) iEditSeriesExercise.showProgressBar();
            // Duration changes pass true as the duration flag and 0 as the number position, with
            // the three time positions carrying the value.
            if (iEditSeriesExerciseInteractor != null) iEditSeriesExerciseInteractor.changeObjectEditSeries(this, id, 0, true, positionHour, positionMinute, positionSecond, itemSerie , showPanelStrengthAndFlexiblity);
        }
    }

/********************************************************************************************************************************************************/

    @Override
    public void onSuccessGetExercisePhase(ExercisePhase exercisePhase) {

        // The else binds to the inner if, so the null check guards both branches. Types 5 and 7
        // show the strength-and-flexibility panel, 6 shows the cardio panel, and any other type
        // shows neither.
        if(iEditSeriesExercise != null)
            if (exercisePhase.getIdTypeWorkout() == 5 || exercisePhase.getIdTypeWorkout() == 7)
                iEditSeriesExercise.showPanelStrengthAndFlexiblity();
            else if (exercisePhase.getIdTypeWorkout() == 6)
                iEditSeriesExercise.showPanelCardio();

        // The series are fetched only after the phase has arrived, since the panel has to be
        // chosen first.
        if (iEditSeriesExercise != null) iEditSeriesExercise.showProgressBar();
        if (iEditSeriesExerciseInteractor != null) iEditSeriesExerciseInteractor.getSeries(this);
    }

    /**
     * Fetches, adds, deletes and edits all report through this callback, which hides the
     * progress bar and replaces the whole list.
     */
    @Override
    public void onSuccessSeries(List<EditSeries> itemsSeries) {
        if (iEditSeriesExercise != null) iEditSeriesExercise.hideProgressBar();
        if (iEditSeriesExercise != null) iEditSeriesExercise.loadListView(itemsSeries);
    }

    @Override
    public void onError(String message) {
        // The error message is passed on to the view after the progress bar is hidden.
        if (iEditSeriesExercise != null) iEditSeriesExercise.hideProgressBar();
        if (iEditSeriesExercise != null) iEditSeriesExercise.onError(message);
    }
}
