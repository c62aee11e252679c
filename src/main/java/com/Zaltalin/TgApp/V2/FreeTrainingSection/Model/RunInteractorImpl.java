/*
 * Model of the run screen. getUnit reads the stored measurement unit and answers synchronously
 * with a localized label. addRun and cancelTaskAddRun delegate to one AADDDetailInteractorImpl,
 * and its listener is adapted to this interface's callbacks through the AddActivityListener base,
 * which SportsInteractorImpl also reuses.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

/**
 * A run is registered as a free activity with no activity and no sport, only its distance; the post
 * is the one of AADDDetailInteractorImpl.
 */
public class RunInteractorImpl implements IRunInteractor {

    /**
     * One instance serves both addRun and cancelTaskAddRun, so the cancel goes to the object that
     * started the add.
     */
    private AADDDetailInteractorImpl addActivityInteractor = new AADDDetailInteractorImpl();

    @Override
    public void getUnit(onFinishedListener listener) {
        // Any stored unit other than "ft" (case ignored), including the default "m" when nothing
        // is stored, selects the km label; for example "FT" gives the miles label.
        String unitM = ClassApplication.getContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE)
                .getString("UnidadM", "m");
        // The listener is called before getUnit returns; no request is made.
        listener.onFinishedProcessUnit(ClassApplication.getContext().getString(
                unitM.equalsIgnoreCase("ft") ? R.string.txt_miles : R.string.km));
    }

    @Override
    public void addRun(final onFinishedListener listener, ParametersAddActivityAndSport parametersAddActivityAndSport) {
        // Only the two add callbacks are forwarded: success becomes onSuccessAddRun and the error
        // message passes through unchanged.
        addActivityInteractor.addActivity(new AddActivityListener() {
            @Override
            public void onSuccessAddActviity() {
                listener.onSuccessAddRun();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        }, parametersAddActivityAndSport);
    }

    @Override
    public void cancelTaskAddRun() {
        addActivityInteractor.cancelTaskAddActivity();
    }

    /**
     * The add callbacks of the AADD interactor; its picker callbacks are not used here.
     */
    abstract static class AddActivityListener implements IAADDDetailInteractor.onFinishedListener {
        /**
         * The four picker callbacks are empty so an anonymous subclass needs to supply only
         * onSuccessAddActviity and onError; being static and package-visible lets
         * SportsInteractorImpl reuse it.
         */
        @Override
        public void onFinishedRecoverDataItemsAADDHours(ArrayList<AADD> itemsHoursAADD) {
        }

        @Override
        public void onFinishedRecoverAllDataAADD(ArrayList<AADD> items) {
        }

        @Override
        public void onFinishedSearchAADDPickerList(AADD item) {
        }

        @Override
        public void onFinishedSearchAADDPickerHours(AADD item) {
        }
    }
}
