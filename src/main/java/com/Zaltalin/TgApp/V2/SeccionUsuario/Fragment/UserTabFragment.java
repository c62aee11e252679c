/*
 * Renders what the presenter pushes through IUserTab and forwards every tap back to it.
 * onCreateView binds the views, sets fonts, builds the presenter and asks for the training data.
 * The presenter then fills the training, menu, image, bell and health score through the methods
 * below. Taps on the fixed buttons, the menu buttons and the terms dialog go to the presenter,
 * which calls one of the navigate methods. Most of those start ViewContainerActivity with a menu
 * position; sign-in and the questionnaires start their own activities.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentLOPD;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity.OptionsQuestionnariesActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuUserTab;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Training;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.IUserTabPresenter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.UserTabPresenterImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IUserTab;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * The user tab: the member's training, one button a section of the menu (each opens its section
 * in ViewContainerActivity), the health score, the questionnaires bell and the terms dialog.
 */
public class UserTabFragment extends Fragment implements IUserTab, DialogFragmentLOPD.onDialogFragmentLOPD {
    /**
     * Fragment-manager tag of the terms dialog.
     */
    public static final String DIALOG_LOPD = "DIALOG_LOPD";

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.iv_home_app)
    ImageView iv_home_app;
    @BindView(R.id.tv_training_name)
    TextView tv_training_name;
    @BindView(R.id.tv_training_sessions)
    TextView tv_training_sessions;
    @BindView(R.id.btn_train_now)
    Button btn_train_now;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.ll_health_score)
    LinearLayout ll_health_score;
    @BindView(R.id.tv_health_score)
    TextView tv_health_score;
    @BindView(R.id.iv_bell)
    ImageView iv_bell;

    private IUserTabPresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_tab, container, false);
        // Must precede the setFont calls, which need the bound views.
        unbinder = ButterKnife.bind(this, view);
        Funciones.setFont(getActivity(), tv_training_name);
        Funciones.setFont(getActivity(), btn_train_now);
        presenter = new UserTabPresenterImpl(getActivity(), this);
        // Starts the first load; the presenter's answers arrive through the IUserTab methods
        // below.
        presenter.getInfoTrain();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told while the views are still bound; after unbind every @BindView
        // field is null.
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    //region Clicks
    @OnClick(R.id.btn_train_now)
    void onTrainNowClick() {
        presenter.onClickButtonTrainNow();
    }

    @OnClick(R.id.ll_health_score)
    void onHealthScoreClick() {
        presenter.onHealthScoreGraphClick();
    }

    @OnClick(R.id.iv_bell)
    void onBellClick() {
        presenter.onPendingQuestionnairesClick();
    }
    //endregion

    //region IUserTab
    @Override
    public void showProgressBar() {
        // Starting a load hides any earlier error text.
        progress_bar.setVisibility(View.VISIBLE);
        tv_error.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void setLoadingDataError() {
        // The error stays visible until the next showProgressBar; hiding the progress bar is left
        // to hideProgressBar.
        tv_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPrintTrainingData(Training training) {
        tv_training_name.setText(training.getNameTraining());
        // Done and total fill the string's two placeholders in that order, so 3 and 12 put 3 first
        // and 12 second in the resource's text.
        tv_training_sessions.setText(getString(R.string.txt_user_tab_sessions, training.getSessionsDone(), training.getSessionsTotal()));
    }

    @Override
    public void setPrintMenu(ArrayList<MenuUserTab> menuUserTab) {
        // Clears the old buttons, so a repeated call replaces the menu instead of appending a
        // second copy.
        ll_menu.removeAllViews();
        for (MenuUserTab item : menuUserTab) {
            // Inflating with ll_menu as parent but without attaching gives the button ll_menu's
            // layout params; addView attaches it below.
            final Button button = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.item_menu_user_tab, ll_menu, false);
            Funciones.setFont(getActivity(), button);
            button.setText(item.getTitle());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the button's text at click time and passes the title, not an index.
                    // MenuUserTab.idOptionMenu maps such a title to its option number, or to 0 for
                    // an empty or unknown title.
                    presenter.onClickedButtonMenu(button.getText().toString());
                }
            });
            ll_menu.addView(button);
        }
    }

    @Override
    public void setImageHomeAppUrl(String imageHomeAppUrl) {
        // A null or empty URL leaves the current image untouched.
        if (imageHomeAppUrl == null || imageHomeAppUrl.isEmpty()) {
            return;
        }
        // Volley's ImageLoader can call onResponse twice: first at once with a null bitmap when
        // the image is not cached, then with the loaded bitmap. The bitmap check skips the first
        // call.
        ClassApplication.getInstance().getImageLoader().get(imageHomeAppUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // iv_home_app is null after unbind, so a response that arrives after the view is
                // destroyed is ignored.
                if (response.getBitmap() != null && iv_home_app != null) {
                    iv_home_app.setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    @Override
    public void setTitleButtonTraining(String title) {
        btn_train_now.setText(title);
    }

    @Override
    public void showBellQuestionnaires() {
        iv_bell.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBellQuestionnaires() {
        iv_bell.setVisibility(View.GONE);
    }

    @Override
    public void setColorBellQuestionnaries(boolean pending) {
        // The tint and the selected state both follow pending; setSelected lets state-list
        // resources of the view react as well.
        iv_bell.setColorFilter(ContextCompat.getColor(getActivity(), pending ? R.color.bell_pending : R.color.bell_none));
        iv_bell.setSelected(pending);
    }

    @Override
    public void createToDialogTermLOPD(String textLOPD, boolean checkNotification) {
        Bundle args = new Bundle();
        args.putString("TITLE", getString(R.string.txt_title_lopd));
        args.putString("QUESTION_TYPE_1", textLOPD);
        // Sets the dialog's initial check; changes come back through onCheckLOPD.
        args.putBoolean("CHECK_NOTIFICATION", checkNotification);
        DialogFragmentLOPD dialog = new DialogFragmentLOPD(this);
        dialog.setArguments(args);
        // Not cancelable, so back or an outside tap cannot dismiss it. The member must answer with
        // OK or cancel, and both go to the presenter.
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), DIALOG_LOPD);
    }

    @Override
    public void setHealthScoreData(HealthScoreData data) {
        // The score block appears only once data arrives and is not hidden again here.
        ll_health_score.setVisibility(View.VISIBLE);
        tv_health_score.setText(String.valueOf(data.getScore()));
    }

    @Override
    public void navigateToSchedule() {
        // The positions must match those ViewContainerPresenterImpl maps to sections: here 5
        // schedule, 15 free training, 9 reservations, 6 achievements, 8 awards, 4 calendar, 16
        // device, 7 nutrition, 10 health, 11 queries, 12 news, 13 documentation and 3 train now.
        // Changing a number reroutes that button.
        openSection(5);
    }

    @Override
    public void navigateToTrainFree() {
        openSection(15);
    }

    @Override
    public void navigateToReservations() {
        openSection(9);
    }

    @Override
    public void navigateToAchievements() {
        openSection(6);
    }

    @Override
    public void navigateToAwards() {
        openSection(8);
    }

    @Override
    public void navigateToCalendar() {
        openSection(4);
    }

    @Override
    public void navigateToDevice() {
        openSection(16);
    }

    @Override
    public void navigateToNutrition() {
        openSection(7);
    }

    @Override
    public void navigateToHealth() {
        openSection(10);
    }

    @Override
    public void navigateToQueries() {
        openSection(11);
    }

    @Override
    public void navigateToNews() {
        openSection(12);
    }

    @Override
    public void navigateToDocumentation() {
        openSection(13);
    }

    @Override
    public void navigateToTrainNow() {
        openSection(3);
    }

    @Override
    public void navigateToLoginTg() {
        Intent intent = new Intent(getActivity(), LoginTg.class);
        // NEW_TASK with CLEAR_TASK empties the task's back stack, so back from sign-in cannot
        // return to the member screens; finish ends the host as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The health score's graph leads to the health section.
     */
    @Override
    public void navigateToHealthScore() {
        openSection(10);
    }

    @Override
    public void navigateToPendingQuestionnaires() {
        // Type 1 asks for the pending list.
        startActivity(getIntentQuestionnaires(getActivity(), 1));
        // Must follow startActivity, so the slide animation applies to that transition.
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
    //endregion

    //region DialogFragmentLOPD.onDialogFragmentLOPD
    @Override
    public void onOkButtonClickDialogLOPD() {
        presenter.onOkButtonClickDialogLOPD();
    }

    @Override
    public void onCancelButtonClickDialogLOPD() {
        presenter.onCancelButtonClickDialogLOPD();
    }

    @Override
    public void onCheckLOPD(boolean isCheck) {
        presenter.onCheckedListener(isCheck);
    }
    //endregion

    /**
     * The questionnaire list of the member: answered (type 0) or pending (type 1), as the home last
     * read them.
     */
    public static Intent getIntentQuestionnaires(Context context, int typeQuestionnarie) {
        // Static, so any screen with a Context can build the intent. Missing login keys yield
        // empty strings.
        SharedPreferences prefsLogin = context.getSharedPreferences(LoginInteractorImpl.PREFS_LOGIN_USER, Context.MODE_PRIVATE);
        Intent intent = new Intent(context, OptionsQuestionnariesActivity.class);
        intent.putParcelableArrayListExtra("QUESTIONNARIES", HealthScorePreferences.getQuestionnaires(typeQuestionnarie));
        // Joined, then trimmed: with an empty surname the trailing space goes, and with both parts
        // empty the name is "".
        intent.putExtra("NAME", (prefsLogin.getString("nombre", "") + " " + prefsLogin.getString("apellidos", "")).trim());
        intent.putExtra("URL_PHOTO", prefsLogin.getString("foto", ""));
        intent.putExtra("TYPE_QUESTIONNARIE", typeQuestionnarie);
        return intent;
    }

    //region Metodos Private
    /**
     * Opens a section in the container by its menu position (ViewContainerPresenterImpl's numbers).
     */
    private void openSection(int positionOptionMenu) {
        Intent intent = new Intent(getActivity(), ViewContainerActivity.class);
        // ViewContainerActivity reads this extra in onResume, with -1 when it is absent.
        intent.putExtra(ViewContainerActivity.OPTION_MENU, positionOptionMenu);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
    //endregion
}
