/*
 * Shows one survey invitation screen and hands every user action to a presenter created in
 * onCreate, which calls back through the ISurveyLauncherView methods to fill in texts, toggle the
 * progress bar, mark a rating or leave the screen. Bound views feed clicks and checkbox changes to
 * the presenter. The presenter may only be created after the layout is set and bound, because its
 * callbacks write straight to those fields. On destroy, the presenter is told before the activity
 * finishes tearing down. Back and the toolbar home arrow both simply finish the screen.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.ISurveyLauncherPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.SurveyLauncherPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyLauncherView;

import java.util.ArrayList;

public class SurveyLauncherActivity extends TgBaseActivity implements ISurveyLauncherView {

    /**
     * Any exception while building or starting the intent is printed and swallowed, so a caller
     * gets no signal that the screen did not open.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, SurveyLauncherActivity.class);
            context.startActivity(intent);
        }
        catch (Exception ex) { ex.printStackTrace(); }
    }

    @BindView(R.id.root) View root;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_subtitleHeader) TextView tv_subtitleHeader;
    @BindView(R.id.check_encuesta_fatal) CheckBox check_encuesta_fatal;
    @BindView(R.id.check_encuesta_mal) CheckBox check_encuesta_mal;
    @BindView(R.id.check_encuesta_satisfecho) CheckBox check_encuesta_satisfecho;
    @BindView(R.id.check_encuesta_bien) CheckBox check_encuesta_bien;
    @BindView(R.id.check_encuesta_genial) CheckBox check_encuesta_genial;
    @BindView(R.id.tv_valueTitleDay) TextView tv_valueTitleDay;
    @BindView(R.id.tv_valueHour) TextView tv_valueHour;
    @BindView(R.id.tv_valueCenter) TextView tv_valueCenter;
    @BindView(R.id.tv_titleReward) TextView tv_titleReward;
    @BindView(R.id.tv_valueReward) TextView tv_valueReward;
    @BindView(R.id.pb_sync) ProgressBar pb_sync;
    @BindView(R.id.btn_subscribe_unsubscribe) Button btn_subscribe_unsubscribe;
    @BindView(R.id.btn_skip) Button btn_skip;

    private ISurveyLauncherPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must exist before binding, binding before the toolbar and font
        // steps that read bound fields, and all of it before initialize, since any view method the
        // presenter calls right away needs non-null fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_launcher_v2);
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        presenter = new SurveyLauncherPresenterImpl(this);
        presenter.initialize();
    }

    private void setToolbar() {
        // The title is shown through a custom TextView inside the toolbar, so the toolbar's own
        // title is blanked below to avoid drawing it twice.
        TextView titleToolbar= (TextView)toolbar.findViewById(R.id.toolbar_title);
        titleToolbar.setText(getResources().getString(R.string.txt_survey).toUpperCase());
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The support action bar can be null, so the back arrow is set only when it exists.
        if (ab != null){
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setFont() {
        // Walks the whole view tree under root, so views added later are not re-fonted.
        FontChangeCrawler fontChanger = FontFunctions.getDefaultFontChangeCrawler(this);
        fontChanger.replaceFonts(root);
    }

    @OnClick(R.id.btn_subscribe_unsubscribe)
    public void onSubscribeUnsubscribeClick() {
        presenter.onSubscribeUnsubscribeClick();
    }

    @OnClick(R.id.btn_skip)
    public void onSkipClick() {
        presenter.onSkipClick();
    }

    /**
     * Fires for both checking and unchecking, and only the view id is passed, so the presenter
     * decides which rating the id means. Setting a checkbox from code (as checkFeedbackChoice
     * does) also triggers this listener whenever the state changes.
     */
    @OnCheckedChanged({
            R.id.check_encuesta_fatal, R.id.check_encuesta_mal, R.id.check_encuesta_satisfecho,
            R.id.check_encuesta_bien, R.id.check_encuesta_genial
    })
    public void onFeedbackCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.onFeedbackCheckedChanged(buttonView.getId(), isChecked);
    }


    /*********************************************************************************
     ***       IMPLEMENTACION DE INTERFACE ISURVEYLAUNCHERVIEW                     ***
     *********************************************************************************/
    @Override
    public void setDataSurvey(SurveyData survey) {
        // A null title, date, center, reward text or button text throws here (toUpperCase); the
        // hour is set as it comes.
        tv_subtitleHeader.setText(survey.title.toUpperCase());
        tv_valueTitleDay.setText(survey.date.toUpperCase());
        tv_valueHour.setText(survey.hour);
        tv_valueCenter.setText(survey.center.toUpperCase());
        tv_titleReward.setText(survey.pointsFeedbackTitleText.toUpperCase());
        tv_valueReward.setText(survey.pointsFeedbackValueText.toUpperCase());
        btn_subscribe_unsubscribe.setText(survey.unsubscribeButtonText.toUpperCase());
        btn_skip.setText(survey.skipButtonText.toUpperCase());
    }

    @Override
    public void showError() {
        // A failure to show the toast is printed and ignored.
        try { Toast.makeText(this, R.string.error_generic_loyalti, Toast.LENGTH_LONG).show(); }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's layout space, so the screen does not shift when loading ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void checkFeedbackChoice(int idExperienceChoice) {
        // Ratings 1 to 5 map in order to these five boxes, and exactly one matching box ends up
        // checked; for example 3 checks only check_encuesta_satisfecho, while 0 or 6 unchecks all
        // five.
        check_encuesta_fatal.setChecked(idExperienceChoice == 1);
        check_encuesta_mal.setChecked(idExperienceChoice == 2);
        check_encuesta_satisfecho.setChecked(idExperienceChoice == 3);
        check_encuesta_bien.setChecked(idExperienceChoice == 4);
        check_encuesta_genial.setChecked(idExperienceChoice == 5);
    }

    @Override
    public void navigateToSkip() {
        // Skip and finish both just close this screen; any difference between them lives in the
        // presenter.
        try { finish(); }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void navigateToFinish() {
        try { finish(); }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void navigateToSurveyQuestions(int idExperienceChoice, boolean negativeQuestionsFlag,
                                          ArrayList<SurveyQuestion> questions) {
        SurveyQuestionsActivity.start(
                this, idExperienceChoice, negativeQuestionsFlag, questions);
        // Called right after startActivity so the slide animation applies to this transition.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }


    /*********************************************************************************
     ***       EVENTOS FLUJO ACTIIVTY                     ***
     *********************************************************************************/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar back arrow closes the screen the same way as the back button.
        if (item.getItemId() == android.R.id.home) {
            finish(); result = true;
        }
        else { result = super.onOptionsItemSelected(item); }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed, with any exception printed and
        // ignored.
        try { finish(); }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
