/*
 * Shows the questions passed in by start as a multiple-choice list, then sends the ids of the
 * marked ones with the chosen experience. start carries three extras: the experience id, a flag
 * for negative questions that only selects the header text, and the question list. The send button
 * is disabled during a request and enabled again on error. On success the member is thanked and
 * the screen closes, and onDestroy cancels any pending request.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.ISurveyLauncherInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.SurveyLauncherInteractorImpl;

import java.util.ArrayList;

/**
 * The questions of the experience the member chose: the member marks the ones that apply and
 * sends them with the experience.
 */
public class SurveyQuestionsActivity extends TgBaseActivity implements ISurveyLauncherInteractor.onSendAnswersListener {
    //region Extras
    public static final String ID_EXPERIENCE_CHOICE = "ID_EXPERIENCE_CHOICE";
    public static final String NEGATIVE_QUESTIONS = "NEGATIVE_QUESTIONS";
    public static final String QUESTIONS = "QUESTIONS";
    //endregion

    public static void start(Context context, int idExperienceChoice, boolean negativeQuestionsFlag, ArrayList<SurveyQuestion> questions) {
        Intent intent = new Intent(context, SurveyQuestionsActivity.class);
        intent.putExtra(ID_EXPERIENCE_CHOICE, idExperienceChoice);
        intent.putExtra(NEGATIVE_QUESTIONS, negativeQuestionsFlag);
        // The questions are Serializable, so the whole list travels in the intent and onCreate
        // reads it back with getSerializableExtra.
        intent.putExtra(QUESTIONS, questions);
        context.startActivity(intent);
    }

    private ListView lv_questions;
    private Button btn_send;
    private ArrayList<SurveyQuestion> questions;
    private ISurveyLauncherInteractor interactor;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_questions);
        TextView tv_header = (TextView) findViewById(R.id.tv_header);
        lv_questions = (ListView) findViewById(R.id.lv_questions);
        btn_send = (Button) findViewById(R.id.btn_send);
        Funciones.setFont(this, tv_header);
        Funciones.setFont(this, btn_send);

        tv_header.setText(getIntent().getBooleanExtra(NEGATIVE_QUESTIONS, false)
                ? R.string.txt_survey_questions_negative : R.string.txt_survey_questions_positive);
        // start puts this extra as an ArrayList<SurveyQuestion>, which makes the cast hold. A
        // launch without it leaves questions null, and the loop below then throws.
        questions = (ArrayList<SurveyQuestion>) getIntent().getSerializableExtra(QUESTIONS);
        ArrayList<String> texts = new ArrayList<>();
        // texts keeps the order of questions, so list row i matches questions.get(i).
        for (SurveyQuestion question : questions) {
            texts.add(question.text);
        }
        lv_questions.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv_questions.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, texts));

        interactor = new SurveyLauncherInteractorImpl();
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAnswers();
            }
        });
    }

    private void sendAnswers() {
        // Disabled first so that repeated taps cannot send twice while a request is pending.
        btn_send.setEnabled(false);
        ArrayList<Integer> answers = new ArrayList<>();
        SparseBooleanArray checked = lv_questions.getCheckedItemPositions();
        // Example: with three questions and rows 0 and 2 checked, answers holds the ids of
        // questions 0 and 2. With nothing checked, an empty list is sent.
        for (int i = 0; i < questions.size(); i++) {
            if (checked.get(i)) {
                answers.add(questions.get(i).id);
            }
        }
        // If the experience extra is missing, 0 is sent.
        interactor.sendAnswersWS(this, getIntent().getIntExtra(ID_EXPERIENCE_CHOICE, 0), answers);
    }

    @Override
    public void onSuccessSendAnswers() {
        Toast.makeText(this, R.string.txt_survey_thanks, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onError() {
        btn_send.setEnabled(true);
        Toast.makeText(this, R.string.error_generic_loyalti, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Asks the interactor to cancel its request before the screen is gone.
        interactor.cancelWS();
        super.onDestroy();
    }
}
