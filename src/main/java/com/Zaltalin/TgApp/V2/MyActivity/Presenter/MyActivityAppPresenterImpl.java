/*
 * Presenter for the screen that shows data from a given DataSource. It builds an interactor for
 * that source and acts as both its sync-progress callback and its data-load callback. On create it
 * sets units and whether sync is available, then either joins a sync that is already running or
 * loads data. A sync, whether joined or started by a click, reports progress and on finish starts
 * a data load, whose result or error reaches the view. onDestroy releases the interactor and
 * clears both fields, and every callback checks view first, so reports that arrive afterwards are
 * dropped.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import com.Zaltalin.Common.Devices.Data.DataSource;
import com.Zaltalin.Common.Devices.Data.IAppDayData;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyActivity.Model.IMyActivityAppInteractor;
import com.Zaltalin.TgApp.V2.MyActivity.Model.MyActivityAppInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.View.IMyActivityAppView;

import java.util.List;

public class MyActivityAppPresenterImpl implements IMyActivityAppPresenter,
                                                   IMyActivityAppInteractor.ISyncProcessCallback,
                                                   IMyActivityAppInteractor.ILoadDataCallback{

    private IMyActivityAppView view;
    private IMyActivityAppInteractor interactor;

    public MyActivityAppPresenterImpl(IMyActivityAppView view, DataSource dataSource) {
        this.view = view;
        interactor = new MyActivityAppInteractorImpl(dataSource);
    }

    @Override
    public void onCreate() {

        view.setUnits(interactor.useMeterUnit(), interactor.useKgUnit(), interactor.useCubicCentimiterUnit());

        if(interactor.canSynchronize())
            view.enableSynchronization();
        else
            view.disableSynchronization();

        // If a sync is already running, the presenter only registers for its callbacks.
        // notifySyncFinish will load the data then, so loading here as well would do it twice.
        if(interactor.isSynchronizing())
            interactor.listenSyncProcess(this);
        else {
            // Indeterminate progress covers the load, which ends in notifyData or notifyError.
            view.showSynchronizing(IMyActivityAppView.INDETERMINATE_PROGRESS);
            interactor.loadData(this);
        }
    }

    @Override
    public void onDestroy() {
        // The null checks make a second onDestroy call harmless.
        if (view != null) {
            this.view = null;
        }
        if (interactor != null) {
            // The interactor is destroyed before the reference is dropped. After this, no
            // lifecycle or click method may be called, because they use the fields without checks.
            interactor.destroy();
            interactor = null;
        }
    }

    @Override
    public void onSynchronizeClick() {
        // A click during a running sync is ignored. Otherwise progress starts at 0, which is
        // distinct from the -1 indeterminate value used for loads.
        if(!interactor.isSynchronizing()) {
            view.showSynchronizing(0);
            interactor.synchronize(this);
        }
    }

    @Override
    public void onScrollToTopClick() {
        view.scrollToTop();
    }

    //******************************************************
    // interfaz de sincronización
    //******************************************************

    @Override
    public void notifySyncProgress(float progress) {
        // Each callback checks view because onDestroy sets it to null, so anything reported after
        // that is discarded.
        if(view != null)
            view.showSynchronizing(progress);
    }

    @Override
    public void notifySyncError() {
        if(view != null)
            view.showSynchronizingError(R.string.txt_my_activity_app_sync_error);
    }

    @Override
    public void notifySyncFinish() {
        // When view is non-null the interactor is too, because onDestroy nulls both. A finished
        // sync chains into a fresh load, shown with indeterminate progress.
        if(view != null) {
            view.showSynchronizing(IMyActivityAppView.INDETERMINATE_PROGRESS);
            interactor.loadData(this);
        }
    }

    //******************************************************
    // interfaz de carga de datos
    //******************************************************

    @Override
    public void notifyData(List<? extends IAppDayData> data) {
        if(view != null)
            view.showData(data);
    }

    @Override
    public void notifyError() {
        // Load failures reuse showSynchronizingError with the load-error string, so errors from
        // the sync and load phases reach the view the same way.
        if(view != null)
            view.showSynchronizingError(R.string.txt_my_activity_app_load_error);
    }
}
