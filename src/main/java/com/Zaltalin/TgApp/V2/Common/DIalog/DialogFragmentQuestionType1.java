/*
 * Shows a modal confirmation dialog with an uppercased title, a scrollable question, and OK and
 * Cancel buttons. onCreateDialog reads TITLE and QUESTION_TYPE_1 from the fragment arguments and
 * passes them to createDialogQuestionType1, which inflates its layout and wires the buttons. Each
 * button reports to the optional onDialogFragmentQuestionType1 listener and then dismisses the
 * dialog.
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

public class DialogFragmentQuestionType1 extends DialogFragment {

    /**
     * Null unless the callback constructor was used; both click handlers check for that before
     * calling it.
     */
    onDialogFragmentQuestionType1 listener;

    public DialogFragmentQuestionType1() {
    }

    @SuppressLint("ValidFragment")
    public DialogFragmentQuestionType1(onDialogFragmentQuestionType1 callback) {
        this.listener = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title;
        String questionType1;
        // With no arguments the first lookup throws, and both texts fall back to empty strings.
        try {
            Bundle args = getArguments();
            title = args.getString("TITLE");
            questionType1 = args.getString("QUESTION_TYPE_1");
        } catch (Exception e) {
            e.printStackTrace();
            title = "";
            questionType1 = "";
        }
        return createDialogQuestionType1(title, questionType1);
    }

    public Dialog createDialogQuestionType1(String title, String questionType1) {
        // Built before the try, so create always returns a dialog containing whatever setup
        // finished before an exception.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        try {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            final View v = layoutInflater.inflate(R.layout.dialog_fragment_question_type1_v2, null);
            builder.setView(v);


            TextView tv_title = (TextView)v.findViewById(R.id.tv_title);
            Funciones.setFont(getActivity(), tv_title);
            // toUpperCase uses the default locale. A null title throws here and skips the rest of
            // the setup, including both button listeners.
            tv_title.setText(title.toUpperCase());


            TextView tv_question = (TextView)v.findViewById(R.id.tv_question);
            Funciones.setFont(getActivity(), tv_question);
            tv_question.setText(questionType1);
            // Lets a long question scroll inside the text view.
            tv_question.setMovementMethod(new ScrollingMovementMethod());

            final Button btn_cancel = (Button)v.findViewById(R.id.btn_cancel);
            Funciones.setFont(getActivity(), btn_cancel);

            Button btn_ok = (Button)v.findViewById(R.id.btn_ok);
            Funciones.setFont(getActivity(), btn_ok);


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelButtonClickDialogQuestionType1();
                    }
                    // Dismissal follows the callback, so the listener runs while the dialog is
                    // still showing.
                    dismiss();
                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOkButtonClickDialogQuestionType1();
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

    public interface onDialogFragmentQuestionType1 {
        /**
         * Called on OK, before the dialog dismisses itself.
         */
        void onOkButtonClickDialogQuestionType1();

        void onCancelButtonClickDialogQuestionType1();
    }

    //endregion
}
