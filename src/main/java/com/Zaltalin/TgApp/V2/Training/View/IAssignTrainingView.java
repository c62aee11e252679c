package com.Zaltalin.TgApp.V2.Training.View;

import android.view.View;

/**
 * The view shown while the member has no routine assigned.
 */
public interface IAssignTrainingView {
    /**
     * Binds the views from the inflated layout before setFont and listener use them.
     */
    void initComponents(View view);

    void setFont();

    void listener();

    void navigateToFreeTraining();
}
