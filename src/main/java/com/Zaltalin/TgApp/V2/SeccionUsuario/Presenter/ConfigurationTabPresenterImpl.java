/*
 * Presenter for the configuration tab. It asks its interactor for the option list and shows it,
 * turns a tapped position into a navigation on the view, and runs the download-my-data request
 * behind a progress dialog. The interactor is built with this presenter, which also acts as its
 * download callback, so results come back through onSuccessGetOptions, onError,
 * onSuccessGetDownloadMyData and onErrorGetDownloadMyData. After onDestroy both references are
 * null, and the methods that check them do nothing.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import android.util.DisplayMetrics;

import com.Zaltalin.TgApp.Model.ListaConfiguracion;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.ConfigurationTabInteractorImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.IConfigurationTabInteractor;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IConfigurationTab;

import java.util.ArrayList;

public class ConfigurationTabPresenterImpl implements IConfigurationTabPresenter,
        IConfigurationTabInteractor.onFinishedListener, IConfigurationTabInteractor.IGetDownloadMyDataCallback {
    private IConfigurationTab iConfigurationTab;
    private IConfigurationTabInteractor iConfigurationTabInteractor;

    public ConfigurationTabPresenterImpl(IConfigurationTab iConfigurationTab) {
        this.iConfigurationTab = iConfigurationTab;
        // The interactor is handed this presenter as its onFinishedListener, so option results and
        // errors arrive in onSuccessGetOptions and onError.
        iConfigurationTabInteractor = new ConfigurationTabInteractorImpl(this);
    }

    @Override
    public void onDestroy() {
        if (iConfigurationTab != null) {
            iConfigurationTab = null;
        }
        if (iConfigurationTabInteractor != null) {
            // The download task is cancelled before the reference is dropped, so a request started
            // by downloadMyData does not outlive the screen.
            iConfigurationTabInteractor.cancelTaskDownloadMyData();
            iConfigurationTabInteractor = null;
        }
    }

    @Override
    public void getOptions() {
        if (iConfigurationTabInteractor != null) {
            iConfigurationTabInteractor.getOptions();
        }
    }

    @Override
    public void onConfigurationItemClick(int position, final int densityDpi) {
        // The interactor maps the position to one of the IOptionListener methods below, and those
        // methods call the view directly. Each one relies on iConfigurationTab and
        // iConfigurationTabInteractor still being set, so clicks are expected only between
        // construction and onDestroy.
        iConfigurationTabInteractor.resolveOptionPosition(position, new IConfigurationTabInteractor.IOptionListener() {
            @Override
            public void onChangeDataSource() {
                iConfigurationTab.navigateToChangeDataSource();
            }

            @Override
            public void onSyncSettings() {
                iConfigurationTab.navigateToSyncSettings();
            }

            @Override
            public void onDataAccess() {
                // Medium-density screens go through navigateToMDPIChangePassword, which opens the
                // same change-password screen.
                switch (densityDpi){
                    case DisplayMetrics.DENSITY_MEDIUM:
                        iConfigurationTab.navigateToMDPIChangePassword();
                        break;
                    default:
                        iConfigurationTab.navigateToChangePassword();
                        break;
                }



            }

            @Override
            public void onDownloadMyData() {
                // When isEmail is true, the data is requested first and the view navigates only
                // from onSuccessGetDownloadMyData. Otherwise it navigates at once with the same
                // download message.
                if(iConfigurationTabInteractor.isEmail()){

                   downloadMyData("DIALOG_DOWNLOAD_MY_DATA");

                }else{
                    iConfigurationTab.navigateToDownloadMyData(iConfigurationTabInteractor.getMessageDownloadData());
                }


            }

            @Override
            public void onPrivacyPolicy() {
                iConfigurationTab.navigateToPrivacyPolicy();
            }

            @Override
            public void onUnsubcribe() {
                iConfigurationTab.navigateToUnsubcribe(iConfigurationTabInteractor.getMessageUnsubcribe());

            }

            @Override
            public void onRightToOblivion() {
                iConfigurationTab.navigateToRightToOblivion( iConfigurationTabInteractor.getMessageRightToOblivion());

            }



        });
    }

    @Override
    public void downloadMyData(String typeDialog) {

        // Only the dialog code "DIALOG_DOWNLOAD_MY_DATA" starts the request; any other code, or a
        // call after onDestroy, does nothing. typeDialog must not be null, since equals is called
        // on it. The progress dialog is shown before the request so that the outcome callbacks can
        // hide it.
        if(iConfigurationTab!=null && iConfigurationTabInteractor!=null && typeDialog.equals("DIALOG_DOWNLOAD_MY_DATA")){
            iConfigurationTab.showProgressDialog();
            iConfigurationTabInteractor.downloadMyData(this);

        }
    }


    @Override
    public void onSuccessGetOptions(ArrayList<ListaConfiguracion> itemsOptions) {
        if (iConfigurationTab != null) {
            // Skipped once onDestroy has nulled the view.
            iConfigurationTab.setupListView(itemsOptions);
        }
    }

    @Override
    public void onError(String message) {
        // A download-my-data request that cannot be built only hides the progress dialog; the
        // message is not shown.
        if (iConfigurationTab != null) {
            iConfigurationTab.hideProgressDialog();
        }
    }



    @Override
    public void onSuccessGetDownloadMyData() {
        if (iConfigurationTab != null) {
            iConfigurationTab.hideProgressDialog();
            iConfigurationTab.navigateToDownloadMyData(iConfigurationTabInteractor.getMessageDownloadData());
        }
    }

    @Override
    public void onErrorGetDownloadMyData() {
        if (iConfigurationTab != null) {
            // A failed download only closes the progress dialog, leaving the option list as it
            // was.
            iConfigurationTab.hideProgressDialog();

        }
    }
}
