/*
 * Presenter for the user tab. getInfoTrain shows a progress bar and asks the user tab interactor
 * for training data. onSuccess then fills the view, starts the health score panel when it is
 * enabled, sets up the questionnaire bell or the training button title, and opens the terms dialog
 * if the terms are not yet accepted. This presenter is passed as the callback to the interactor
 * calls, so it receives training results, terms results, notification results, health score data
 * and health score change notices. onDestroy cancels the user tab tasks, destroys the health score
 * interactor and drops both the view and the user tab interactor.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.Zaltalin.TgApp.V2.HealthScore.Model.HealthScoreInteractorImpl;
import com.Zaltalin.TgApp.V2.HealthScore.Model.IHealthScoreInteractor;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuUserTab;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Training;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.IUserTabInteractor;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.UserTabInteractorImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IUserTab;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

public class UserTabPresenterImpl implements IUserTabPresenter,
                                             IUserTabInteractor.onFinishedListener,
                                             IUserTabInteractor.ISendCheckNotificationCallback,
                                             IUserTabInteractor.IAcceptLOPDCallback,
                                             IHealthScoreInteractor.IGetDataCallback,
                                             IHealthScoreInteractor.IDataChangesListener {
    private IUserTab iUserTab;
    private IUserTabInteractor iUserTabInteractor;
    /**
     * Health score source built from the context. Once onCreateViewHealthScore runs, it reports
     * back through onSuccess(HealthScoreData) and onNotifyDataChanges.
     */
    private IHealthScoreInteractor interactorHealthScore;

    public UserTabPresenterImpl(Context context, IUserTab iUserTab) {
        this.iUserTab = iUserTab;
        iUserTabInteractor = new UserTabInteractorImpl();
        interactorHealthScore = new HealthScoreInteractorImpl(context);

    }

    @Override
    public void getInfoTrain() {

        if (iUserTab != null) {
            iUserTab.showProgressBar();


        }
        if (iUserTabInteractor != null) {
            // Results arrive in onSuccess(Training, ...) or in onError, and both of these hide the
            // progress bar shown above.
            iUserTabInteractor.getWSInfoTrain(this);

        }
    }




    @Override
    public void onDestroy() {
        if (iUserTab != null) {
            iUserTab = null;
        }
        if (iUserTabInteractor != null) {
            // The check-notification, accept-terms and training-info tasks are each cancelled
            // before the reference is dropped.
            iUserTabInteractor.cancelTaskCheckNotification();
            iUserTabInteractor.cancelTaskAcceptLOPD();
            iUserTabInteractor.cancelTaskInfoTrain();
            iUserTabInteractor = null;
        }
        if(interactorHealthScore != null){
            interactorHealthScore.destroy();
        }
    }

    @Override
    public void onCreateViewHealthScore() {
        // The first load reports to onSuccess(HealthScoreData). After this presenter is registered
        // as the changes listener, each change notice triggers a fresh getDataAsync through
        // onNotifyDataChanges. The sync starts only after the listener is registered. The method
        // runs from onSuccess whenever health score is enabled, so each successful training load
        // calls it again.
        interactorHealthScore.initialize();
        interactorHealthScore.getDataAsync(this);
        interactorHealthScore.setChangesListener(this);
        interactorHealthScore.syncDataIfNeededAsync();

    }

    @Override
    public void onClickedButtonMenu(String title) {

        if (iUserTab != null) {
            // The tapped title becomes a numeric option id. Ids 1 to 9 and 11 to 14 navigate; any
            // other id, 10 included, does nothing. Most ids log an analytics event before
            // navigating, but 7 and 11 to 14 do not. Ids 3 and 14 both open reservations, and only
            // 3 logs. For example, id 2 logs "Evnt_Btn_HomeScreen_EntrenoLibre" and then opens
            // free training.
            int idMenuSelect = MenuUserTab.idOptionMenu(title);

            switch (idMenuSelect) {
                case 1:
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HomeScreen_Actividades", null);
                    iUserTab.navigateToSchedule();
                    break;

                case 2:
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HomeScreen_EntrenoLibre", null);
                    iUserTab.navigateToTrainFree();
                    break;

                case 3:
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HomeScreen_Reservas", null);
                    iUserTab.navigateToReservations();
                    break;
                case 4:
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HomeScreen_Logros", null);
                    iUserTab.navigateToAchievements();
                    break;
                case 5:
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HomeScreen_Premios", null);
                    iUserTab.navigateToAwards();
                    break;
                case 6:
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HomeScreen_Calendario", null);
                    iUserTab.navigateToCalendar();
                    break;
                case 7:
                    iUserTab.navigateToDevice();
                    break;
                case 8:
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HomeScreen_Nutricion", null);
                    iUserTab.navigateToNutrition();
                    break;
                case 9:
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HomeScreen_Salud", null);
                    iUserTab.navigateToHealth();
                    break;
                case 11:
                    iUserTab.navigateToQueries();
                    break;

                case 12:
                    iUserTab.navigateToNews();
                    break;
                case 13:
                    iUserTab.navigateToDocumentation();
                    break;
                case 14:
                    iUserTab.navigateToReservations();
                    break;

            }
        }
    }


    @Override
    public void onClickButtonTrainNow() {

        if (iUserTab != null) {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HomeScreen_EmpezarYa", null);
            iUserTab.navigateToTrainNow();
        }

    }

    @Override
    public void onOkButtonClickDialogLOPD() {

        if (iUserTabInteractor != null) {
            // Acceptance is reported to onSuccessAcceptLOPD, which stores the validation, or to
            // onErrorAcceptLOPD, which does nothing.
            iUserTabInteractor.acceptLOPD(this);
        }

    }

    @Override
    public void onCancelButtonClickDialogLOPD() {

        if (iUserTabInteractor != null) {
            // Declining the terms logs the user out, with this presenter passed as the callback.
            iUserTabInteractor.logout(this);
        }
    }

    @Override
    public void onCheckedListener(boolean stateCheck) {

        if (iUserTabInteractor != null) {
            // The chosen state is sent with this presenter as the callback. Both the success and
            // the error handler are empty, so the view is not updated with the result.
            iUserTabInteractor.checkNotification(this, stateCheck);
        }
    }

    @Override
    public void visibilityBellQuestionnaires() {
        if (iUserTab != null && iUserTabInteractor != null) {
            // The bell is shown only when the interactor allows it, and its colour then depends on
            // whether questionnaires are pending; otherwise it is hidden.
            if (iUserTabInteractor.isVisibilityBellQuestionnaires()) {
                iUserTab.showBellQuestionnaires();
                iUserTab.setColorBellQuestionnaries(iUserTabInteractor.hasPendingQuestionnaires());
            } else {
                iUserTab.hideBellQuestionnaires();
            }
        }
    }

    @Override
    public void onSuccess(Training training, ArrayList<MenuUserTab> menuUserTab, String imageHomeAppUrl) {

        if (iUserTab != null) {

            // Si tiene activo el HealthScore se inicia la funcionalidad en Home
            if (HealthScorePreferences.isHealthScoreEnable()) {
                onCreateViewHealthScore();
            }

            // When the idTgCustom resource equals
            // CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING, the bell is left untouched and
            // the training button gets the txt_btn_start_now_wellbeing text. Any other value runs
            // the bell check.
            if (!ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)){
                visibilityBellQuestionnaires();
            } else {
               iUserTab.setTitleButtonTraining(ClassApplication.getContext().getResources().getString(R.string.txt_btn_start_now_wellbeing));
            }


            // Training data, menu and image are printed only after the health score and bell setup
            // above.
            iUserTab.hideProgressBar();
            iUserTab.setPrintTrainingData(training);
            iUserTab.setPrintMenu(menuUserTab);
            iUserTab.setImageHomeAppUrl(imageHomeAppUrl);

            // A false getTypeTermLOPD opens the terms dialog. The interactor's text is used unless
            // it is empty, in which case the terminos_condiciones string is shown. The checkbox
            // state comes from isCheckNotification, and getTextLOPD must not return null.
            if (iUserTabInteractor!= null && !iUserTabInteractor.getTypeTermLOPD()) {
                if (!iUserTabInteractor.getTextLOPD().isEmpty()) {
                    iUserTab.createToDialogTermLOPD(iUserTabInteractor.getTextLOPD(), iUserTabInteractor.isCheckNotification());
                }else {
                    iUserTab.createToDialogTermLOPD(ClassApplication.getContext().getResources().getString(R.string.terminos_condiciones), iUserTabInteractor.isCheckNotification());
                }
            }
        }
    }

    @Override
    public void onError() {

        if (iUserTab != null) {
            // A failed training load hides the progress bar and shows the error state; the menu,
            // health score and terms dialog are not set up.
            iUserTab.hideProgressBar();
            iUserTab.setLoadingDataError();
        }
    }

    @Override
    public void navigateToLoginTg() {
        // Forwards the request to open the login screen, and is skipped once the view is gone.
        if (iUserTab != null) {
            iUserTab.navigateToLoginTg();
        }
    }

    @Override
    public void onSendSuccessCheckNotification() {

    }

    @Override
    public void onSendErrorCheckNotification() {

    }

    @Override
    public void onSuccessAcceptLOPD() {
        if (iUserTabInteractor != null) {
            // Only a successful acceptance stores the validation; the error handler stores
            // nothing.
            iUserTabInteractor.saveValidationTermsLOPD();
        }
    }

    @Override
    public void onErrorAcceptLOPD() {

    }

    // Implementación: IHealthScoreInteractor.IGetDataCallback
    @Override
    public void onSuccess(HealthScoreData data) {
        if (iUserTab != null) {
            iUserTab.setHealthScoreData(data);
        }
    }

    // Implementación: IHealthScoreInteractor.IDataChangesListener
    @Override
    public void onNotifyDataChanges() {
        if (interactorHealthScore != null) {
            // Each change notice re-reads the data, which returns through
            // onSuccess(HealthScoreData) to the view.
            interactorHealthScore.getDataAsync(this);
        }
    }

    /**************************** Acciones en la vista ***************************************/

    @Override
    public void onHealthScoreGraphClick() {
        if (iUserTab != null) {
            iUserTab.navigateToHealthScore();
        }
    }

    @Override
    public void onPendingQuestionnairesClick() {
        if (iUserTab != null) {
            iUserTab.navigateToPendingQuestionnaires();
        }
    }

}
