/*
 * Connects the exercises-routine screen to its interactor. View events (button ids, item clicks
 * and lifecycle calls) become interactor requests, with this presenter passed as the listener. The
 * interactor's replies arrive through the onFinishedListener methods and become view updates: the
 * progress bar, the floating buttons and navigation. Both references are set in the constructor
 * and cleared in onDestroy, and every call on them is null-checked, so events or replies after
 * onDestroy do nothing. getCurrentSession, deleteExercise and orderRoutine show the progress bar
 * before their request; onError and onSuccessLoadListViewExercisesRoutine hide it. The presenter's
 * own state is the mark-all toggle.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Model.ExercisesRoutineInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.Model.IExercisesRoutineInteractor;
import com.Zaltalin.TgApp.V2.Training.View.IExercisesRoutine;

import java.util.ArrayList;

public class ExercisesRoutinePresenterImpl implements IExercisesRoutinePresenter,
        IExercisesRoutineInteractor.onFinishedListener
{

    //Interface of the exercises routine view
    private IExercisesRoutine iExercisesRoutine;

    //Interface of the exercises routine interactor
    private IExercisesRoutineInteractor iExercisesRoutineInteractor;

    //Count to know if you have chosen to load exercises or clean check
    private int countMarkAll = 0;
    /**
     * Holds the mode last sent to the interactor by the mark-all button: true after a check-all
     * request, false after an uncheck-all request.
     */
    private boolean markAllExercises = false;


    /**
     * Constructor of class
     */
    public ExercisesRoutinePresenterImpl(IExercisesRoutine iExercisesRoutine)
    {
        this.iExercisesRoutine = iExercisesRoutine;
        // The interactor is built here, so each presenter owns exactly one for its lifetime and
        // releases it in onDestroy.
        iExercisesRoutineInteractor = new ExercisesRoutineInteractorImpl();
    }


    /**
     * No work starts on resume; data is requested through getCurrentSession and sessionsTraining
     * instead.
     */
    @Override
    public void onResume()
    {
    }


    @Override
    public void onDestroy()
    {
        if (iExercisesRoutine != null)
        {
            // Once this is null, every callback below skips its view updates, because each one
            // tests the view reference first.
            iExercisesRoutine = null;
        }
        if (iExercisesRoutineInteractor != null)
        {
            // The three tasks are cancelled before the reference is nulled, because once it is
            // null there is no handle left to cancel them through.
            iExercisesRoutineInteractor.cancelTaskGetCurrentSession();
            iExercisesRoutineInteractor.cancelTaskDeleteExercises();
            iExercisesRoutineInteractor.cancelTaskOrderRoutine();
            iExercisesRoutineInteractor = null;
        }
    }


    @Override
    public void sessionsTraining(Session itemSession,InfoGeneralSession infoGeneralSession, int origin)
    {
        if (iExercisesRoutineInteractor != null)
        {
            // Forwards the chosen session, its general info and the origin code. Unlike
            // getCurrentSession, it does not show the progress bar first.
            iExercisesRoutineInteractor.sessionsTraining(this, itemSession, infoGeneralSession, origin);
        }
    }


    @Override
    public void getCurrentSession()
    {
        if(iExercisesRoutine != null)
        {
            // The matching hide calls are in onError and onSuccessLoadListViewExercisesRoutine.
            iExercisesRoutine.showProgressBar();
        }
        if (iExercisesRoutineInteractor != null)
        {
            iExercisesRoutineInteractor.getCurrentSession(this);
        }
    }


    @Override
    public void showFloatingButtonEditRoutine()
    {
        if (iExercisesRoutineInteractor != null && iExercisesRoutine != null)
        {
            // The edit-permission flag read from the interactor decides whether the view shows
            // this button. onSuccessLoadListViewExercisesRoutine also calls this when origin is 0.
            iExercisesRoutine.showFloatingButtonEditRoutine(
                    iExercisesRoutineInteractor.getRoutineEditPermission());
        }
    }


    /**
     * Dispatches a clicked view id to its action. The tests are separate ifs rather than else-ifs,
     * but each compares against a different resource id, so at most one branch runs per call.
     */
    @Override
    public void onClickListener(int id)
    {
        //Switch delete exercises
        if (id == R.id.actionButton_deleteExercises)
        {
            if (iExercisesRoutine != null)
            {
                // The floating menu is closed first; deleteExercise then shows the progress bar
                // and starts the delete.
                iExercisesRoutine.closeFloatingButton();
            }
            deleteExercise();
        }
        //Switch add exercises to routine
        if (id == R.id.actionButton_addExercises)
        {
            if (iExercisesRoutineInteractor != null)
            {
                // Its reply is handled by onSuccessRecoverRoutineInformation, which closes the
                // menu and opens the exercise filter for the session.
                iExercisesRoutineInteractor.recoverRoutineInformation(this);
            }
        }
        //Switch check all exercises and uncheck
        if (id == R.id.actionButton_markAll)
        {
            if (iExercisesRoutineInteractor != null)
            {
                // The parity of the press count picks the mode. Presses 1, 3 and 5 see counts 0, 2
                // and 4 and check all; presses 2 and 4 see counts 1 and 3 and uncheck all.
                if ((countMarkAll % 2) == 0)
                {
                    markAllExercises = true;
                    iExercisesRoutineInteractor.markAllExercises(this, true);
                }
                else
                {
                    markAllExercises = false;
                    iExercisesRoutineInteractor.markAllExercises(this,false);
                }
            }
            // Incremented even when the interactor is null, so the next press still alternates.
            // After overflow to Integer.MIN_VALUE the parity keeps alternating, because even
            // negatives give remainder 0 and odd ones give -1.
            countMarkAll++;
        }
        //Switch replace exercise to routine
        if(id == R.id.actionButton_replaceExercises)
        {
            if(iExercisesRoutineInteractor != null)
            {
                // The chosen exercise and its session come back through
                // onSuccessExercisesToReplace, which opens the replace screen.
                iExercisesRoutineInteractor.selectExercisesToReplace(this);
            }
        }
        //Switch action button to finish routine
        if(id == R.id.actionButton_finishRoutine)
        {
            if (iExercisesRoutineInteractor != null && iExercisesRoutine != null)
            {
                // Sends the workout summary plus the routine's exercises, which the interactor
                // turns into a string. All three values are read from interactor state, so nothing
                // is sent unless both references exist.
                iExercisesRoutine.navigateToFinishRoutineWorkout(
                        iExercisesRoutineInteractor.getSummaryWorkoutRoutine(),
                        iExercisesRoutineInteractor.convertArrayListExecisesRoutineToString(
                                iExercisesRoutineInteractor.recoverExercisesRoutine()));
            }
        }
        if(id == R.id.btn_routine)
        {
            if(iExercisesRoutine != null)
            {
                iExercisesRoutine.navigateToRoutineList();
            }
        }
    }


    /**
     * Only the free-training header id navigates; any other id is ignored.
     */
    @Override
    public void onClickHeaderFreeTraining(int id)
    {
        if (id == R.id.container_headerFreeTraining)
        {
            if (iExercisesRoutine != null)
            {
                iExercisesRoutine.navigateToFreeTraining();
            }
        }
    }


    @Override
    public void onCLickQRButton(int id)
    {
        // Only the QR icon id opens the QR screen; other ids do nothing.
        if(id == R.id.iv_iconQR)
        {
            if(iExercisesRoutine != null)
            {
                iExercisesRoutine.navigateToQRActivity();
            }
        }
    }


    @Override
    public void checkOptionFloatingButton()
    {
        if (iExercisesRoutineInteractor != null)
        {
            // The answer arrives in onSuccessCheckFloatingButton, whose count decides which
            // floating buttons are offered.
            iExercisesRoutineInteractor.checkOptionFloatingButton(this);
        }
    }


    /**
     * Called from the delete button branch of onClickListener and, through the interface, by the
     * view.
     */
    @Override
    public void deleteExercise()
    {
        if(iExercisesRoutine != null)
        {
            iExercisesRoutine.showProgressBar();
        }
        if (iExercisesRoutineInteractor != null)
        {
            iExercisesRoutineInteractor.deleteExercises(this);
        }
    }


    @Override
    public void orderRoutine(ArrayList<ISecctionListView> itemsExercisesRoutine)
    {
        if(iExercisesRoutine != null)
        {
            iExercisesRoutine.showProgressBar();
        }
        if (iExercisesRoutineInteractor != null)
        {
            // Hands the reordered list to the interactor while the progress bar is shown.
            iExercisesRoutineInteractor.orderRoutine(this, itemsExercisesRoutine);
        }
    }


    @Override
    public void onItemClickListener(int idPartWorkout, int position)
    {
        if (iExercisesRoutineInteractor != null)
        {
            // The reply in onSuccessGetExercisesRoutineByPart opens the exercise video screen at
            // the same position, tagged with the interactor's origin.
            iExercisesRoutineInteractor.getExercisesRoutineByParts(this, idPartWorkout, position);
        }
    }


    @Override
    public void loadHeaderTrainingData()
    {
        if (iExercisesRoutineInteractor != null && iExercisesRoutine != null)
        {
            // The header is filled from the summary that the interactor currently holds.
            iExercisesRoutine.loadHeaderTrainingData(
                    iExercisesRoutineInteractor.getSummaryWorkoutRoutine());
        }
    }


    @Override
    public void onError(String message, String code)
    {
        if (iExercisesRoutine != null)
        {
            iExercisesRoutine.hideProgressBar();
            // Code "1001" gets its own handling: the edit controls are hidden and the view goes to
            // the assign-training screen instead of showing the message. Any other code shows the
            // message. code must be non-null, since equals is called on it.
            if(code.equals("1001"))
            {
                iExercisesRoutine.hideShadingFloatingButton();
                iExercisesRoutine.hideFloatingButtonEditRoutine();
                iExercisesRoutine.navigateToTheAssignTrainingView();
            }
            else
            {
                iExercisesRoutine.onError(message);
            }
        }
    }


    /**
     * Swaps the assign-routine container for the exercise list, settles the edit button from
     * origin, and loads the list last.
     */
    @Override
    public void onSuccessLoadListViewExercisesRoutine(
            ArrayList<ISecctionListView> itemsExercisesRoutine, int origin)
    {
        if (iExercisesRoutine != null)
        {
            iExercisesRoutine.hideContainerAssignRoutine();
            iExercisesRoutine.showContainerExercises();
            iExercisesRoutine.showFloatingButtonEditRoutine();
            iExercisesRoutine.hideProgressBar();
            iExercisesRoutine.showFloatingButtonEditRoutine();
            // The final button state is decided here. With origin 2, the button ends hidden
            // despite the earlier show calls. With origin 0, showFloatingButtonEditRoutine()
            // finishes by passing the permission flag to the view.
            if (origin != 0)
            {
                iExercisesRoutine.hideFloatingButtonEditRoutine();
            }
            else
            {
                iExercisesRoutine.showFloatingButtonEditRoutine();
                showFloatingButtonEditRoutine();
            }
            iExercisesRoutine.loadListViewExercisesRoutine(itemsExercisesRoutine);
        }
    }


    /**
     * The markAllExercises parameter shadows the field of the same name, so the branch follows the
     * interactor's reply, not the field.
     */
    @Override
    public void onSuccessMarkAllExercises(
            ArrayList<ISecctionListView> itemsExercisesRoutine, boolean markAllExercises)
    {
        if(iExercisesRoutine != null)
        {
            iExercisesRoutine.loadListViewExercisesRoutine(itemsExercisesRoutine);

            // With everything checked, only delete stays on offer; with nothing checked, add and
            // finish return, while delete and replace are hidden.
            if(markAllExercises)
            {
                iExercisesRoutine.showButtonDeleteExercises();
                iExercisesRoutine.hideButtonAddExercises();
                iExercisesRoutine.hideButtonReplaceExercises();
                iExercisesRoutine.hideButtonFinishRoutine();
            }
            else
            {
                iExercisesRoutine.hideButtonDeleteExercises();
                iExercisesRoutine.hideButtonReplaceExercises();
                iExercisesRoutine.showButtonAddExercises();
                iExercisesRoutine.showButtonFinishRoutine();
            }
        }
    }


    /**
     * The buttons follow the edit permission and count. A count of 1 shows all five. More than 1
     * hides add and replace. 0 or less hides delete and replace. Without permission only finish
     * shows, and finish is shown in every case.
     */
    @Override
    public void onSuccessCheckFloatingButton(int count)
    {
        if(iExercisesRoutine != null && iExercisesRoutineInteractor != null)
        {
            if (iExercisesRoutineInteractor.getRoutineEditPermission())
            {
                if (count == 1)
                {
                    iExercisesRoutine.showButtonDeleteExercises();
                    iExercisesRoutine.showButtonAddExercises();
                    iExercisesRoutine.showButtonMarkAll();
                    iExercisesRoutine.showButtonReplaceExercises();
                    iExercisesRoutine.showButtonFinishRoutine();
                }
                else if (count > 1)
                {
                    iExercisesRoutine.showButtonDeleteExercises();
                    iExercisesRoutine.hideButtonAddExercises();
                    iExercisesRoutine.showButtonMarkAll();
                    iExercisesRoutine.hideButtonReplaceExercises();
                    iExercisesRoutine.showButtonFinishRoutine();
                }
                else
                {
                    iExercisesRoutine.hideButtonDeleteExercises();
                    iExercisesRoutine.showButtonAddExercises();
                    iExercisesRoutine.showButtonMarkAll();
                    iExercisesRoutine.hideButtonReplaceExercises();
                    iExercisesRoutine.showButtonFinishRoutine();
                }
            }
            else
            {
                iExercisesRoutine.hideButtonDeleteExercises();
                iExercisesRoutine.hideButtonAddExercises();
                iExercisesRoutine.hideButtonMarkAll();
                iExercisesRoutine.hideButtonReplaceExercises();
                iExercisesRoutine.showButtonFinishRoutine();
            }
        }
    }


    @Override
    public void onSuccessRecoverRoutineInformation(Session itemSession)
    {
        if(iExercisesRoutine != null)
        {
            // The floating menu is closed before leaving, so it is not still open if this screen
            // is shown again.
            iExercisesRoutine.closeFloatingButton();
            iExercisesRoutine.navigateToFilterExercises(itemSession);
        }
    }


    @Override
    public void onSuccessExercisesToReplace(ExercisePhase itemExercisePhase, Session itemSession)
    {
        if (iExercisesRoutine != null)
        {
            iExercisesRoutine.closeFloatingButton();
            // Passes the exercise phase to replace together with its session to the replace
            // screen.
            iExercisesRoutine.navigateToReplaceExercisesActivity(itemExercisePhase, itemSession);
        }
    }


    @Override
    public void onSuccessGetExercisesRoutineByPart(
            ArrayList<ExercisePhase> itemsExercisesRoutineByParts,int position,
            Session itemSession, SummaryWorkoutRoutine summaryWorkoutRoutine,
            String itemsExercisesRoutine)
    {
        // The interactor must still exist, because the origin handed to the video screen is read
        // from it.
        if (iExercisesRoutineInteractor != null && iExercisesRoutine != null)
        {
            iExercisesRoutine.navigateToExerciseVideoActivity(
                    itemsExercisesRoutineByParts, position, itemSession,
                    summaryWorkoutRoutine,itemsExercisesRoutine,
                    iExercisesRoutineInteractor.getOrigin());
        }
    }
}
