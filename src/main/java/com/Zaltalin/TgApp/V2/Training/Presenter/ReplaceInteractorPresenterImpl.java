/*
 * Loads replacement candidates for one exercise phase and carries out the replacement. onResume
 * shows the progress bar and asks the interactor for exercises filtered by center, which return as
 * adapter models for the list. The action button sends the phase and session to be replaced, and
 * success closes the view. Errors hide the progress bar and show the message.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Model.IReplaceExercisesInteractor;
import com.Zaltalin.TgApp.V2.Training.Model.ReplaceExercisesInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.View.IReplaceExercises;

import java.util.ArrayList;

public class ReplaceInteractorPresenterImpl implements IReplaceExercisesPresenter,
        IReplaceExercisesInteractor.onFinishedListener
{

    private IReplaceExercises iReplaceExercises;
    private IReplaceExercisesInteractor iReplaceExercisesInteractor;


    public ReplaceInteractorPresenterImpl(IReplaceExercises iReplaceExercises)
    {
        this.iReplaceExercises = iReplaceExercises;
        iReplaceExercisesInteractor = new ReplaceExercisesInteractorImpl();
    }


    /**
     * Runs on every resume, so the candidate list is requested again each time the screen comes
     * back.
     */
    @Override
    public void onResume(ExercisePhase itemExercisePhase)
    {
        if(iReplaceExercises != null)
        {
            iReplaceExercises.showProgressBar();
        }
        if(iReplaceExercisesInteractor != null)
        {
            iReplaceExercisesInteractor.getFilterExercisesByCenter(this, itemExercisePhase);
        }
    }


    @Override
    public void onDestroy()
    {
        if(iReplaceExercises != null)
        {
            iReplaceExercises = null;
        }
        if(iReplaceExercisesInteractor != null)
        {
            // Only the replace task is cancelled here; the filter request started in onResume has
            // no cancel call in this presenter.
            iReplaceExercisesInteractor.cancelTaskReplaceExercises();
            iReplaceExercisesInteractor = null;
        }
    }


    @Override
    public void onClickListener(int id, ExercisePhase itemExercisePhase, Session itemSession)
    {
        // Unlike onResume, no progress bar is shown before the replace request starts.
        if(id == R.id.btn_action)
        {
            if(iReplaceExercisesInteractor != null)
            {
                iReplaceExercisesInteractor.replaceExercises(this,itemExercisePhase, itemSession);
            }
        }
    }


    @Override
    public void onSuccessFilterExercisesByCenter(
            ArrayList<ModelAdapterFilterExercises> itemExercisesFilter)
    {
        if(iReplaceExercises != null)
        {
            iReplaceExercises.hideProgressBar();
            iReplaceExercises.loadDataListView(itemExercisesFilter);
        }
    }



    /**
     * On success the screen closes, returning to whatever opened it.
     */
    @Override
    public void onSuccessUpdateRoutineSession()
    {
        if(iReplaceExercises != null)
        {
            iReplaceExercises.hideProgressBar();
            iReplaceExercises.finishView();
        }
    }


    @Override
    public void onError(String message)
    {
        if(iReplaceExercises != null)
        {
            iReplaceExercises.hideProgressBar();
            iReplaceExercises.onError(message);
        }
    }
}
