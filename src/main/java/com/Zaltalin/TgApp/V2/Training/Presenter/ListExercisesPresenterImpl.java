/*
 * Shows the filtered exercise list and adds the chosen exercises to a session. A filter request
 * shows the progress bar and goes to the interactor. The raw exercise list it returns is sent back
 * to the interactor to be turned into adapter models, and only that second reply reaches the view.
 * The add action hides the progress bar and closes the view when it succeeds. The references are
 * dropped in onDestroy, and every use is null-checked.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Model.IListExercisesInteractor;
import com.Zaltalin.TgApp.V2.Training.Model.ListExercisesInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.View.IListExercises;

import java.util.ArrayList;

public class ListExercisesPresenterImpl implements
        IListExercisesPresenter, IListExercisesInteractor.onFinishedListener
{

    private IListExercises iListExercises;
    private IListExercisesInteractor iListExercisesInteractor;


    public ListExercisesPresenterImpl(IListExercises iListExercises)
    {
        this.iListExercises = iListExercises;
        // Each presenter creates and owns its interactor, which it releases in onDestroy.
        iListExercisesInteractor = new ListExercisesInteractorImpl();
    }


    @Override
    public void onResume()
    {
    }

    @Override
    public void onDestroy()
    {
        if (iListExercises != null)
        {
            iListExercises = null;
        }
        if (iListExercisesInteractor != null)
        {
            // Both pending tasks are cancelled while the reference still exists; after nulling it
            // they could not be reached.
            iListExercisesInteractor.cancelTaskExercisesFilter();
            iListExercisesInteractor.cancelTaskAddExercises();
            iListExercisesInteractor = null;
        }
    }


    @Override
    public void onClickListener(int id, Session itemSession, ExercisesFilter itemFilterExercises)
    {
        // Only the action button triggers the add; the session and filter are passed on unchanged.
        if (id == R.id.btn_action)
        {
            if(iListExercises != null)
            {
                iListExercises.showProgressBar();
            }
            if (iListExercisesInteractor != null)
            {
                iListExercisesInteractor.addExercises(this, itemSession, itemFilterExercises);
            }
        }
    }


    @Override
    public void getExercisesFilter(ExercisesFilter itemFilterExercises, Session itemSession)
    {
        if (iListExercises != null)
        {
            iListExercises.showProgressBar();
        }
        if (iListExercisesInteractor != null)
        {
            iListExercisesInteractor.getExercisesFilter(this, itemFilterExercises, itemSession);
        }
    }


    @Override
    public void onError()
    {
        if (iListExercises != null)
        {
            // This listener's onError carries no message, so the only visible effect is that the
            // progress bar is hidden.
            iListExercises.hideProgressBar();
            iListExercises.hideProgressBar();
        }
    }


    @Override
    public void onSuccessGetExercisesFiter(ArrayList<Exercise> itemsExercisesFilter)
    {
        if (iListExercisesInteractor != null)
        {
            // First step of the two-step load: the progress bar stays up until the processed
            // models come back.
            iListExercisesInteractor.processDataListViewExercisesFilter(this, itemsExercisesFilter);
        }
    }


    @Override
    public void onSuccessProcessDataListViewExercisesFilter(
            ArrayList<ModelAdapterFilterExercises> itemExercisesFilter)
    {
        if (iListExercises != null)
        {
            iListExercises.hideProgressBar();
            iListExercises.loadDataListView(itemExercisesFilter);
        }
    }


    /**
     * Called after the exercises are added; it closes the view.
     */
    @Override
    public void onSuccessAddExercises()
    {
        if (iListExercises != null)
        {
            iListExercises.hideProgressBar();
            iListExercises.finishView();
        }
    }
}
