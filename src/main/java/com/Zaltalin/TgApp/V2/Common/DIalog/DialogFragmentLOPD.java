/*
 * Shows a modal dialog with an uppercased title, a scrollable body text, a notification checkbox,
 * and OK and Cancel buttons. Its text and the checkbox's initial state come from the fragment
 * arguments. onCreateDialog reads TITLE, QUESTION_TYPE_1 and CHECK_NOTIFICATION and passes them to
 * createDialogLOPD, which inflates the layout and wires the widgets. Each user toggle of the
 * checkbox and each button press is forwarded to the optional onDialogFragmentLOPD listener, and
 * both buttons then dismiss the dialog.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

public class DialogFragmentLOPD extends DialogFragment {

    /**
     * Receives the user's choices. It is set only by the one-argument constructor, so it is null
     * after the empty one, and every callback site checks for that.
     */
    onDialogFragmentLOPD listener;

    /**
     * Empty constructor the framework uses to re-instantiate the fragment; an instance built this
     * way forwards no events.
     */
    public DialogFragmentLOPD() {
    }

    @SuppressLint("ValidFragment")
    public DialogFragmentLOPD(onDialogFragmentLOPD callback) {
        this.listener = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title;
        String textLOPD;
        boolean isCheckNotification = false;
        // Without arguments, getArguments returns null and the first getString throws. The catch
        // then sets both texts to empty strings, while the checkbox state keeps its false default.
        try {
            Bundle args = getArguments();
            title = args.getString("TITLE");
            textLOPD = args.getString("QUESTION_TYPE_1");
            isCheckNotification = args.getBoolean("CHECK_NOTIFICATION");
        } catch (Exception e) {
            e.printStackTrace();
            title = "";
            textLOPD = "";
        }
        return createDialogLOPD(title, textLOPD, isCheckNotification);
    }

    public Dialog createDialogLOPD(String title, String textLOPD, boolean isCheckNotification) {
        // The builder is created outside the try, so a dialog is still returned when inflation or
        // widget setup fails part way.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        try {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            final View v = layoutInflater.inflate(R.layout.dialog_fragment_lopd, null);
            builder.setView(v);


            TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
            Funciones.setFont(getActivity(), tv_title);
            // A bundle lacking TITLE gives null here. The call then throws into the catch at the
            // end, so the views below keep their layout defaults and get no listeners.
            tv_title.setText(title.toUpperCase());


            TextView tv_question = (TextView) v.findViewById(R.id.tv_question);
            Funciones.setFont(getActivity(), tv_question);
            tv_question.setText(textLOPD);
            // Lets long body text scroll within the view's own bounds instead of growing the
            // dialog.
            tv_question.setMovementMethod(new ScrollingMovementMethod());

            final Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
            Funciones.setFont(getActivity(), btn_cancel);

            Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
            Funciones.setFont(getActivity(), btn_ok);

            CheckBox check_notification = (CheckBox) v.findViewById(R.id.check_notification);
            Funciones.setFont(getActivity(), check_notification);
            // The initial state is applied before the change listener is attached, so restoring it
            // does not report a toggle to the listener.
            check_notification.setChecked(isCheckNotification);
            check_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckLOPD(isChecked);
                    }
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelButtonClickDialogLOPD();
                    }
                    // The listener runs before dismissal, the same order as for OK.
                    dismiss();
                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOkButtonClickDialogLOPD();
                    }
                    dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.create();
    }

    //region Buttons Dialog interface

    public interface onDialogFragmentLOPD {
        void onOkButtonClickDialogLOPD();

        void onCancelButtonClickDialogLOPD();

        /**
         * Receives the checkbox's new state on each user toggle; it is not called for the initial
         * state.
         */
        void onCheckLOPD(boolean isCheck);
    }

    //endregion
}
