/*
 * onAttach casts the host activity to the callback interface, so a host that does not implement it
 * fails there with ClassCastException. The dialog reads the picker id, the series and the strength
 * flag from its arguments and fills the pickers from the matching seconds value. The tag chosen at
 * build time goes back unchanged on OK, so the host can tell which field the values belong to.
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
 * Picks hours, minutes and seconds for a series' rest (strength) or duration (cardio), starting at
 * the series' value; OK gives the host activity the three values, the picker's id, the series and
 * the field's tag. Without SHOW_PANEL_STRENGTH, a series with no duration is taken as strength.
 */
public class DialogFragmentSelectDuration extends DialogFragment {
    private onDialogFragmentSelectDuration listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (onDialogFragmentSelectDuration) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int idPickerSelect = getArguments().getInt("ID_PICKER_SELECT");
        final EditSeries editSeries = getArguments().getParcelable("ITEM_EDIT_SERIES");
        // The default applies only when the flag is absent: a series whose duration is 0 counts as
        // strength, and with no series the result is false.
        boolean strength = getArguments().getBoolean("SHOW_PANEL_STRENGTH", editSeries != null && editSeries.getDuration() == 0);
        final String tag = strength ? ContantsEditionSeries.TAG_REST : ContantsEditionSeries.TAG_DURATION;
        // Seconds of rest or duration, or 0 when there is no series.
        int seconds = editSeries == null ? 0 : strength ? editSeries.getRest() : editSeries.getDuration();

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_select_duration, null);
        // Example: 3725 seconds gives 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 3725 % 60 = 5
        // seconds.
        final NumberPicker np_hours = picker(view, R.id.np_hours, 23, seconds / 3600);
        final NumberPicker np_minutes = picker(view, R.id.np_minutes, 59, (seconds % 3600) / 60);
        final NumberPicker np_seconds = picker(view, R.id.np_seconds, 59, seconds % 60);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        Funciones.setFont(getActivity(), btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three parts are sent separately, together with the id, the series and the
                // tag fixed when the dialog was built.
                listener.onOkButtonClickDialogDuration(np_hours.getValue(), np_minutes.getValue(), np_seconds.getValue(),
                        idPickerSelect, editSeries, tag);
                dismiss();
            }
        });
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    private static NumberPicker picker(View view, int id, int max, int value) {
        NumberPicker picker = (NumberPicker) view.findViewById(id);
        // Bounds are set before the value so the starting value is applied within the new range.
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    public interface onDialogFragmentSelectDuration {
        void onOkButtonClickDialogDuration(int hours, int minutes, int seconds, int idPickerSelect, EditSeries itemEditSeries, String TAG);
    }
}
