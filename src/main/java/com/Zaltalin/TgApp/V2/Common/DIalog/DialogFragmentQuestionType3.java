/*
 * Shows a modal message dialog with a scrollable text and a single OK button, and hands a
 * caller-supplied tag back when OK is pressed. onCreateDialog reads QUESTION_TYPE_3 and
 * TYPE_DIALOG from the arguments. createDialogQuestionType3 inflates the layout, sets the text and
 * captures the tag in the OK handler, which passes it to the onDialogFragmentQuestionType3
 * listener and then dismisses the dialog.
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

public class DialogFragmentQuestionType3 extends DialogFragment {

    onDialogFragmentQuestionType3 listener;

    public DialogFragmentQuestionType3() {
    }

    @SuppressLint("ValidFragment")
    public DialogFragmentQuestionType3(onDialogFragmentQuestionType3 callback) {
        this.listener = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String questionType3;
        // Initialised here, unlike the message, so it keeps the empty value if reading the
        // arguments throws; the catch resets only the message.
        String typeDialog = "";
        try {
            Bundle args = getArguments();
            questionType3 = args.getString("QUESTION_TYPE_3");
            typeDialog = args.getString("TYPE_DIALOG");
        } catch (Exception e) {
            e.printStackTrace();
            questionType3 = "";
        }
        return createDialogQuestionType3(questionType3, typeDialog);
    }

    /**
     * typeDialog is final so the click handler can capture it; the listener gets back exactly the
     * value passed here.
     */
    public Dialog createDialogQuestionType3(String questionType3, final String typeDialog) {
        // Built outside the try, so a dialog is returned even when inflation or setup fails.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        try {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            final View v = layoutInflater.inflate(R.layout.dialog_fragment_question_type3_v2, null);
            builder.setView(v);

            TextView tv_question = (TextView)v.findViewById(R.id.tv_question);
            Funciones.setFont(getActivity(), tv_question);
            tv_question.setText(questionType3);
            // Lets a long message scroll within the text view instead of enlarging the dialog.
            tv_question.setMovementMethod(new ScrollingMovementMethod());

            Button btn_ok = (Button)v.findViewById(R.id.btn_ok);
            Funciones.setFont(getActivity(), btn_ok);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the other dialogs: re-created by the system, it has no listener.
                    if (listener != null) {
                        listener.onOkButtonClickDialogQuestionType3(typeDialog);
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

    public interface onDialogFragmentQuestionType3 {
        /**
         * Receives the TYPE_DIALOG argument. It is empty when there were no arguments, and null
         * when the bundle lacked that key.
         */
        void onOkButtonClickDialogQuestionType3(String typeDialog);
    }

    //endregion
}
