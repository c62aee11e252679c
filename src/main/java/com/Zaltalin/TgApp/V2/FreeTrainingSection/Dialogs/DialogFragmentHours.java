/*
 * Shows a wheel picker of start times taken from the AADD list passed in its arguments under
 * ITEMS_AADD_FILTER, and reports the choice to the host activity. onAttach runs before
 * onCreateDialog and stores the activity as the OnDialogFragmentHours listener, which the OK and
 * Cancel buttons call before dismissing. OK sends the picker's 1-based value together with the
 * same list, so the receiver finds the chosen item at value minus one.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;

import java.util.ArrayList;

public class DialogFragmentHours extends DialogFragment {
    private Activity activity;
    OnDialogFragmentHours listener;

    /**
     * Labels shown by the picker, one start time for each AADD, in list order.
     */
    private String[] dataAADD;

    /**
     * The picker range runs from 1 to the list size, so each value is one more than its label's
     * index.
     */
    private int minValue, maxValue;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        ArrayList<AADD> itemsHoursAADD = args.getParcelableArrayList("ITEMS_AADD_FILTER");

        return createDialogHours(itemsHoursAADD);
    }

    // "DIALOG PICKER" CLASSIC
    public Dialog createDialogHours(final ArrayList<AADD> itemsHoursAADD) {
        // CREAR DIALOGO SHOW
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // INFLA LAYOUT DEL DIALOGO
        final View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_picker_hours_v2, null);
        builder.setView(v);

        // REFERENCES TO VIEW IN DIALOGFRAGMENT
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        Funciones.setFont(getActivity(), tv_title);

        final CustomNumberPicker picker_hours = (CustomNumberPicker) v.findViewById(R.id.picker_hours);

        minValue = 1;
        // With three items the range is 1 to 3 and the labels fill indexes 0 to 2; choosing the
        // third start time returns 3.
        maxValue = itemsHoursAADD.size();

        dataAADD = new String[maxValue];
        for (int i = 0; i < itemsHoursAADD.size(); i++) {
            AADD aadd = itemsHoursAADD.get(i);
            dataAADD[i] = aadd.gethInicio();
        }

        picker_hours.setMinValue(minValue);
        picker_hours.setMaxValue(maxValue);
        // setDisplayedValues needs at least as many labels as the range holds, which the array
        // sized to maxValue provides.
        picker_hours.setDisplayedValues(dataAADD);

        // SPECIAL: CHANGE COLOR DIVISION CUSTOM VIEW NUMBER PICKER
        Funciones.setDividerColor(picker_hours);

        // The wheel wraps from the last start time back to the first.
        picker_hours.setWrapSelectorWheel(true);

        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Funciones.setFont(getActivity(), btn_cancel);

        Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
        Funciones.setFont(getActivity(), btn_ok);

        // SET LISTENERS BUTTONS
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelButtonClickDialogHours();
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, while the picker still holds the chosen
                // value.
                listener.onOkButtonClickDialogHours(picker_hours.getValue(), itemsHoursAADD);
                dismiss();
            }
        });
        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            activity = (Activity) context;
            // A host that does not implement OnDialogFragmentHours fails here when the fragment
            // attaches, not on the first button press.
            listener = (DialogFragmentHours.OnDialogFragmentHours) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " no implement\u00c3\u00b3 OnSimpleDialogListener");
        }
    }

    // CLASSES ----------------------------------------------------------------------------------------
    public interface OnDialogFragmentHours {
        /**
         * value is the picker's 1-based position in itemsHoursAADD, so the chosen item is at value
         * minus one.
         */
        void onOkButtonClickDialogHours(int value, ArrayList<AADD> itemsHoursAADD);

        void onCancelButtonClickDialogHours();
    }
}
