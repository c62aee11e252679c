/*
 * Contract for the assign-routine presenter: a click handler keyed by view id, and a teardown
 * call.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

public interface IAssignTrainingViewPresenter {
    void onClickListener(int id);

    void onDestroy();
}
