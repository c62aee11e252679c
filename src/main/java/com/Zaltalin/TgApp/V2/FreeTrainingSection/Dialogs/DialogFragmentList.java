/*
 * Shows a wheel picker of activity names taken from the AADD list passed in its arguments under
 * ITEMS_AADD_FILTER, and reports the choice to the host activity. onAttach runs before
 * onCreateDialog and stores the activity as the OnDialogFragmentList listener, which the OK and
 * Cancel buttons call before dismissing. OK sends the picker's 1-based value with the same list,
 * so the receiver finds the chosen activity at value minus one.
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

public class DialogFragmentList extends DialogFragment {
    private Activity activity;
    OnDialogFragmentList listener;

    /**
     * Picker labels, one activity name for each AADD, in list order.
     */
    private String[] dataAADD;
    /**
     * The range runs from 1 to the list size, so each value is one more than its label's index.
     */
    private int minValue, maxValue;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        ArrayList<AADD> itemsAADD = args.getParcelableArrayList("ITEMS_AADD_FILTER");

        return createDialogList(itemsAADD);
    }

    // "DIALOG PICKER" CLASSIC
    public Dialog createDialogList(final ArrayList<AADD> itemsAADD) {
        // CREAR DIALOGO SHOW
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // INFLA LAYOUT DEL DIALOGO
        final View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_picker_list_v2, null);
        builder.setView(v);

        // REFERENCES TO VIEW IN DIALOGFRAGMENT
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        Funciones.setFont(getActivity(), tv_title);

        final CustomNumberPicker customNumberPickerAADD = (CustomNumberPicker) v.findViewById(R.id.picker_aadd);

        minValue = 1;
        // With four activities the range is 1 to 4 and the labels fill indexes 0 to 3; choosing
        // the first name returns 1.
        maxValue = itemsAADD.size();

        dataAADD = new String[maxValue];
        for (int i = 0; i < itemsAADD.size(); i++) {
            AADD aadd = itemsAADD.get(i);
            dataAADD[i] = aadd.getActividad();
        }

        customNumberPickerAADD.setMinValue(minValue);
        customNumberPickerAADD.setMaxValue(maxValue);
        // setDisplayedValues needs at least as many labels as the range holds, which the array
        // sized to maxValue provides.
        customNumberPickerAADD.setDisplayedValues(dataAADD);

        // SPECIAL: CHANGE COLOR DIVISION CUSTOM VIEW NUMBER PICKER
        Funciones.setDividerColor(customNumberPickerAADD);

        // The wheel wraps from the last activity name back to the first.
        customNumberPickerAADD.setWrapSelectorWheel(true);

        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Funciones.setFont(getActivity(), btn_cancel);

        Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
        Funciones.setFont(getActivity(), btn_ok);

        // SET LISTENERS BUTTONS
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelButtonClickDialogList();
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the picker still holds the chosen value.
                listener.onOkButtonClickDialogList(customNumberPickerAADD.getValue(), itemsAADD);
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
            // A host that does not implement OnDialogFragmentList fails here when the fragment
            // attaches, not on the first button press.
            listener = (OnDialogFragmentList) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " no implement? OnSimpleDialogListener");
        }
    }

    // CLASSES ----------------------------------------------------------------------------------------
    public interface OnDialogFragmentList {
        /**
         * value is the 1-based picker position in itemsAADD, so the chosen activity is at value
         * minus one.
         */
        void onOkButtonClickDialogList(int value, ArrayList<AADD> itemsAADD);

        void onCancelButtonClickDialogList();
    }

}
