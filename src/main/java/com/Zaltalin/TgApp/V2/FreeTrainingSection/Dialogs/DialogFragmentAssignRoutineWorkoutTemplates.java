/*
 * Confirmation dialog titled with the name of the template taken from the "ITEM_WORKOUT_TEMPLATE"
 * argument. OK hands that same template back to the host, and Cancel reports the cancellation.
 * onAttach, which runs before onCreateDialog, sets the listener by casting the host, so both
 * buttons can call it.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

/**
 * Asks whether the template passed in the arguments becomes the member's routine; the activity that
 * hosts it receives the answer.
 */
public class DialogFragmentAssignRoutineWorkoutTemplates extends DialogFragment {
    /**
     * The host activity, set in onAttach.
     */
    OnDialogFragmentAssignRoutineWorkoutTemplates listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must hold a WorkoutTemplates under this key, or getNombre below throws.
        final WorkoutTemplates itemWorkoutTemplates = getArguments().getParcelable("ITEM_WORKOUT_TEMPLATE");

        return new AlertDialog.Builder(getActivity())
                .setTitle(itemWorkoutTemplates.getNombre())
                .setMessage(R.string.txt_assign_routine)
                .setPositiveButton(R.string.txt_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same template object read from the arguments is handed back, so the
                        // host knows which one to assign.
                        listener.onOkButtonClickDialogAssingRoutineWorkoutTemplates(itemWorkoutTemplates);
                    }
                })
                .setNegativeButton(R.string.txt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelButtonClickDialogAssingRoutineWorkoutTemplates();
                    }
                })
                .create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnDialogFragmentAssignRoutineWorkoutTemplates.
        listener = (OnDialogFragmentAssignRoutineWorkoutTemplates) context;
    }

    public interface OnDialogFragmentAssignRoutineWorkoutTemplates {
        void onOkButtonClickDialogAssingRoutineWorkoutTemplates(WorkoutTemplates itemWorkoutTemplates);

        void onCancelButtonClickDialogAssingRoutineWorkoutTemplates();
    }
}
