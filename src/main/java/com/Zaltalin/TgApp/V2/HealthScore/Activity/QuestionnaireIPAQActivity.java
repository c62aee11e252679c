/*
 * Screen for the IPAQ questionnaire, reusing the generic questionnaire layout with a fixed title.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * The IPAQ (physical activity) questionnaire, id -3.
 */
public class QuestionnaireIPAQActivity extends TgBaseActivity {

    /**
     * Puts the id under QuestionnaireActivity's extra key, so callers open both questionnaire
     * screens the same way.
     */
    public static void start(Activity activity, int idQuestionnaire) {
        activity.startActivity(new Intent(activity, QuestionnaireIPAQActivity.class)
                .putExtra(QuestionnaireActivity.ID_QUESTIONNAIRE, idQuestionnaire));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares activity_questionnaire with QuestionnaireActivity, so tv_questionnaire must stay
        // in that layout for both screens.
        setContentView(R.layout.activity_questionnaire);
        ((TextView) findViewById(R.id.tv_questionnaire)).setText(R.string.txt_questionnaire_ipaq);
    }
}
