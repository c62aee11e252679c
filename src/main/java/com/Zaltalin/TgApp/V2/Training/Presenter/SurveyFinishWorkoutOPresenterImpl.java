/*
 * Handles the survey shown after a workout. onResume stores the exercise string, the workout
 * summary and the validate-all flag in the interactor; the presenter keeps no copy, and the
 * summary shown at the end is read back from the interactor. The three face images only tell the
 * view which option to mark. The continue button shows the progress bar and sends the three
 * selection flags to finishRoutine. On success the view goes to the summary screen with that
 * summary and the validated-exercise count.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Model.ISurveyFinishWorkoutInteractor;
import com.Zaltalin.TgApp.V2.Training.Model.SurveyFinishWorkoutInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.View.ISurveyFinishWorkout;

public class SurveyFinishWorkoutOPresenterImpl implements ISurveyFinishWorkoutPresenter,
        ISurveyFinishWorkoutInteractor.onFinishedListener
{
    private ISurveyFinishWorkout iSurveyFinishWorkout;

    private ISurveyFinishWorkoutInteractor iSurveyFinishWorkoutInteractor;


    public SurveyFinishWorkoutOPresenterImpl(ISurveyFinishWorkout iSurveyFinishWorkout)
    {
        this.iSurveyFinishWorkout = iSurveyFinishWorkout;
        iSurveyFinishWorkoutInteractor = new SurveyFinishWorkoutInteractorImpl();
    }


    @Override
    public void onResume(String itemsExercisesRoutine,
                       SummaryWorkoutRoutine summaryWorkoutRoutine, boolean validateAllExercises)
    {
        if(iSurveyFinishWorkoutInteractor != null)
        {
            // All three values are stored on each resume, replacing whatever the interactor held
            // before.
            iSurveyFinishWorkoutInteractor.setValidateAllExercises(validateAllExercises);
            iSurveyFinishWorkoutInteractor.setSummaryWorkoutRoutine(summaryWorkoutRoutine);
            iSurveyFinishWorkoutInteractor.setItemsExercisesRoutine(itemsExercisesRoutine);
        }
    }


    @Override
    public void onDestroy()
    {
        if (iSurveyFinishWorkout != null)
        {
            iSurveyFinishWorkout = null;
        }
        if (iSurveyFinishWorkoutInteractor != null)
        {
            // The finish task is cancelled before the reference is nulled, since nothing could
            // reach it afterwards.
            iSurveyFinishWorkoutInteractor.cancelTaskFinishRoutine();
            iSurveyFinishWorkoutInteractor = null;
        }
    }


    @Override
    public void onClickListener(int id, boolean selectSurveyUnhappy, boolean selectSurveyNormal,
                              boolean selectSurveyHappy)
    {
        // Each face image passes its own id to the view, which marks that option. The selected
        // flags are not read here; they arrive from the view on the continue click.
        if(id == R.id.iv_imgSurveyUnhappy)
        {
            if(iSurveyFinishWorkout != null)
            {
                iSurveyFinishWorkout.selectSurveyOption(id);
            }
        }
        else if(id == R.id.iv_imgSurveyNormal)
        {
            if(iSurveyFinishWorkout != null)
            {
                iSurveyFinishWorkout.selectSurveyOption(id);
            }
        }
        else if(id == R.id.iv_imgSurveyHappy)
        {
            if(iSurveyFinishWorkout != null)
            {
                iSurveyFinishWorkout.selectSurveyOption(id);
            }
        }
        else if(id == R.id.btn_continue)
        {
            if(iSurveyFinishWorkout != null)
            {
                iSurveyFinishWorkout.showProgressBar();
            }
            if (iSurveyFinishWorkoutInteractor != null)
            {
                // All three flags are forwarded as given, so how they combine is left to the
                // interactor.
                iSurveyFinishWorkoutInteractor.finishRoutine(this, selectSurveyUnhappy,
                        selectSurveyNormal, selectSurveyHappy);
            }
        }
    }


    /**
     * The code parameter is ignored here; every error hides the progress bar and shows the
     * message.
     */
    @Override
    public void onError(String message, String code)
    {
        if(iSurveyFinishWorkout != null)
        {
            iSurveyFinishWorkout.hideProgressBar();
            iSurveyFinishWorkout.setError(message);
        }
    }


    @Override
    public void onSuccessFinishRoutine(int numberOfValidatedExercises)
    {
        // The summary comes from the interactor rather than from onResume's arguments, so the
        // interactor must still exist.
        if (iSurveyFinishWorkoutInteractor != null && iSurveyFinishWorkout != null)
        {
            iSurveyFinishWorkout.hideProgressBar();
            iSurveyFinishWorkout.navigateToSummaryWorkout(
                    iSurveyFinishWorkoutInteractor.recoverSummaryWorkoutRoutine(),
                    numberOfValidatedExercises);
        }
    }
}
