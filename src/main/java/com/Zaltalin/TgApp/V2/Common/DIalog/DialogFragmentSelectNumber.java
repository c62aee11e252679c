/*
 * onAttach casts the host activity to the callback interface, so the host must implement it or
 * attaching fails with ClassCastException. The picker runs from 0 to 999. The strength flag and
 * the picker id pick one of four tags. That tag decides both which series value the picker starts
 * at and what tag the host receives on OK.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Model.ContantsEditionSeries;

/**
 * Picks a number for a series field. ID_PICKER_SELECT is the id of the field's view (the left one
 * holds repetitions or distance, the other load or pulse, as SHOW_PANEL_STRENGTH says); the picker
 * starts at the series' value, and OK gives the host activity the value, the id, the series and
 * the field's tag.
 */
public class DialogFragmentSelectNumber extends DialogFragment {
    private static final int MAX_VALUE = 999;

    private onDialogFragmentSelectNumber listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (onDialogFragmentSelectNumber) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int idPickerSelect = getArguments().getInt("ID_PICKER_SELECT");
        final EditSeries editSeries = getArguments().getParcelable("ITEM_EDIT_SERIES");
        // When the flag is absent, getBoolean returns false, so the field is treated as cardio.
        boolean strength = getArguments().getBoolean("SHOW_PANEL_STRENGTH");
        // Either the left text view or the left edit text counts as left; any other id counts as
        // the right field.
        boolean left = idPickerSelect == R.id.tv_valueLeft || idPickerSelect == R.id.et_valueLeft;
        final String tag = strength ? (left ? ContantsEditionSeries.TAG_REPETITIONS : ContantsEditionSeries.TAG_LOAD)
                : (left ? ContantsEditionSeries.TAG_DISTANCE : ContantsEditionSeries.TAG_HEART);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_select_number, null);
        final NumberPicker np_number = (NumberPicker) view.findViewById(R.id.np_number);
        np_number.setMinValue(0);
        np_number.setMaxValue(MAX_VALUE);
        // Set after the bounds so the starting value falls within 0 to 999.
        np_number.setValue(currentValue(editSeries, tag));
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        Funciones.setFont(getActivity(), btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOkButtonClickDialogNumber(np_number.getValue(), idPickerSelect, editSeries, tag);
                dismiss();
            }
        });
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    /**
     * Returns the series value that matches the tag, or 0 when there is no series.
     */
    private static int currentValue(EditSeries editSeries, String tag) {
        if (editSeries == null) {
            return 0;
        }
        if (tag.equals(ContantsEditionSeries.TAG_REPETITIONS)) {
            // Repetitions are stored as text, so text that does not parse as an integer starts the
            // picker at 0.
            try {
                return Integer.parseInt(editSeries.getNumberRepetition());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        if (tag.equals(ContantsEditionSeries.TAG_LOAD)) {
            return editSeries.getLoad();
        }
        // Any tag other than repetitions, load or distance reads the pulse.
        return tag.equals(ContantsEditionSeries.TAG_DISTANCE) ? editSeries.getDistance() : editSeries.getPulse();
    }

    public interface onDialogFragmentSelectNumber {
        void onOkButtonClickDialogNumber(int value, int idPickerSelect, EditSeries itemEditSeries, String TAG);
    }
}
