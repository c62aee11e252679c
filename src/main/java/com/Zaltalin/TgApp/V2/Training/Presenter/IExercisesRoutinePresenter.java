/*
 * Declares what the exercises-routine view asks of its presenter: lifecycle calls, session
 * loading, click dispatch by view id, floating-button checks, deleting and reordering exercises,
 * opening a workout part, and filling the header.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

public interface IExercisesRoutinePresenter
{
    void onResume();
    void onDestroy();

    void sessionsTraining(Session itemSession,InfoGeneralSession infoGeneralSession, int origin);

    void onClickListener(int id);

    void checkOptionFloatingButton();

    void getCurrentSession();

    void showFloatingButtonEditRoutine();

    void onClickHeaderFreeTraining(int id);

    void onCLickQRButton(int id);

    void deleteExercise();

    void orderRoutine(ArrayList<ISecctionListView> itemsExercisesRoutine);

    void onItemClickListener(int idPartWorkout, int position);

    void loadHeaderTrainingData();
}
