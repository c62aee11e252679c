/*
 * Shows a modal dialog holding only a scrollable message, read from the QUESTION_TYPE_2 argument,
 * and a single Cancel button. onCreateDialog extracts the text, and createDialogQuestionType2
 * inflates the layout, sets the text and wires the button. The button notifies the optional
 * onDialogFragmentQuestionType2 listener and then dismisses the dialog.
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
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

public class DialogFragmentQuestionType2 extends DialogFragment {

    /**
     * Null when the empty constructor was used; in that case the cancel handler only dismisses.
     */
    onDialogFragmentQuestionType2 listener;

    public DialogFragmentQuestionType2() {
    }

    @SuppressLint("ValidFragment")
    public DialogFragmentQuestionType2(onDialogFragmentQuestionType2 callback) {
        this.listener = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String questionType2;
        // Without arguments the lookup throws and the message becomes an empty string.
        try {
            Bundle args = getArguments();
            questionType2 = args.getString("QUESTION_TYPE_2");
        } catch (Exception e) {
            e.printStackTrace();
            questionType2 = "";
        }
        return createDialogQuestionType2(questionType2);
    }

    public Dialog createDialogQuestionType2(String questionType2) {
        // Created outside the try, so a dialog is returned even when setup fails.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        try {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            final View v = layoutInflater.inflate(R.layout.dialog_fragment_question_type2_v2, null);
            builder.setView(v);

            TextView tv_question = (TextView)v.findViewById(R.id.tv_question);
            Funciones.setFont(getActivity(), tv_question);
            tv_question.setText(questionType2);
            // Lets a long message scroll within the text view.
            tv_question.setMovementMethod(new ScrollingMovementMethod());

            final Button btn_cancel = (Button)v.findViewById(R.id.btn_cancel);
            Funciones.setFont(getActivity(), btn_cancel);


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelButtonClickDialogQuestionType2();
                    }
                    // The dialog closes after the callback whether or not a listener is set.
                    dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.create();
    }

    //region Buttons Dialog interface

    public interface onDialogFragmentQuestionType2 {
        /**
         * The only event this dialog reports.
         */
        void onCancelButtonClickDialogQuestionType2();
    }

    //endregion
}
