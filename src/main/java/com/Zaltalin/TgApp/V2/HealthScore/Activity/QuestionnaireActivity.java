/*
 * Screen that shows which questionnaire was requested: start puts the id into the intent and
 * onCreate reads it back to fill the layout's single text view.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * One questionnaire of the member, opened from the questionnaire list by its id.
 */
public class QuestionnaireActivity extends TgBaseActivity {
    /**
     * Extra key also used by QuestionnaireIPAQActivity.start, so both screens are opened the same
     * way.
     */
    public static final String ID_QUESTIONNAIRE = "ID_QUESTIONNAIRE";

    public static void start(Activity activity, int idQuestionnaire) {
        activity.startActivity(new Intent(activity, QuestionnaireActivity.class).putExtra(ID_QUESTIONNAIRE, idQuestionnaire));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById below; when the intent carries no id,
        // getIntExtra yields 0 and the text shows questionnaire 0.
        setContentView(R.layout.activity_questionnaire);
        ((TextView) findViewById(R.id.tv_questionnaire)).setText(getString(R.string.txt_questionnaire_number,
                getIntent().getIntExtra(ID_QUESTIONNAIRE, 0)));
    }
}
