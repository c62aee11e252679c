/*
 * Contract for the run screen's model: getUnit answers through onFinishedProcessUnit, addRun
 * through onSuccessAddRun or onError, and cancelTaskAddRun abandons a pending add.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

public interface IRunInteractor {

    interface onFinishedListener {
        void onFinishedProcessUnit(String unitMeamurement);

        void onError(String message);

        void onSuccessAddRun();
    }

    /**
     * The distance unit of the member ("km" or "mi").
     */
    void getUnit(onFinishedListener listener);

    void addRun(onFinishedListener listener, ParametersAddActivityAndSport parametersAddActivityAndSport);

    void cancelTaskAddRun();
}
