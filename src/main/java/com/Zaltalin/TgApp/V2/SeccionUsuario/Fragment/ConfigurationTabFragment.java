/*
 * Shows the options the presenter supplies and turns taps on them into presenter calls, which end
 * in a navigate method or a message. onCreateView binds the list, registers this fragment as click
 * listener and asks for the options, which come back through setupListView.
 * navigateToDownloadMyData, navigateToUnsubcribe and navigateToRightToOblivion only show the
 * presenter's message text here. The other targets are activities or a web page.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Zaltalin.TgApp.Model.ListaConfiguracion;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.MyActivity.Activity.ChangeDataSourceActivity;
import com.Zaltalin.TgApp.V2.MyActivity.Activity.SyncSettingsActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType3;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter.ListaConfiguracionAdapter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.ConfigurationTabPresenterImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.IConfigurationTabPresenter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IConfigurationTab;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The settings tab: a list of options; messages show in a one-button dialog whose OK hands its
 * code back to the presenter (only "DIALOG_DOWNLOAD_MY_DATA" starts a download).
 */
public class ConfigurationTabFragment extends Fragment implements IConfigurationTab, AdapterView.OnItemClickListener,
        DialogFragmentQuestionType3.onDialogFragmentQuestionType3 {
    /**
     * Used both as the dialog's TYPE_DIALOG argument and as its fragment-manager tag.
     */
    public static final String DIALOG_MESSAGE = "DIALOG_MESSAGE";

    @BindView(R.id.lv_configuration)
    ListView lv_configuration;

    private IConfigurationTabPresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_configuration_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        lv_configuration.setOnItemClickListener(this);
        presenter = new ConfigurationTabPresenterImpl(this);
        // Must follow the presenter's creation; the rows come back through setupListView.
        presenter.getOptions();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first, while lv_configuration is still bound; after unbind that
        // field is null.
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The presenter gets the row position and the screen's density in dpi, for example 160 on
        // an mdpi screen; the item id is not used.
        presenter.onConfigurationItemClick(position, getResources().getDisplayMetrics().densityDpi);
    }

    @Override
    public void onOkButtonClickDialogQuestionType3(String typeDialog) {
        // The dialog hands back its type. Dialogs opened by showMessage carry DIALOG_MESSAGE.
        presenter.downloadMyData(typeDialog);
    }

    //region IConfigurationTab
    @Override
    public void setupListView(ArrayList<ListaConfiguracion> items) {
        // A new adapter on each call, holding the presenter's list itself.
        lv_configuration.setAdapter(new ListaConfiguracionAdapter(getActivity(), items));
    }

    @Override
    public void navigateToChangeDataSource() {
        ChangeDataSourceActivity.start(getActivity());
    }

    @Override
    public void navigateToSyncSettings() {
        SyncSettingsActivity.start(getActivity());
    }

    @Override
    public void navigateToMDPIChangePassword() {
        // Opens the same screen as navigateToChangePassword, with TAG_SETTINGS.
        navigateToChangePassword();
    }

    @Override
    public void navigateToChangePassword() {
        ChangeTemporaryPasswordActivity.start(getActivity(), ChangeTemporaryPasswordActivity.TAG_SETTINGS);
    }

    @Override
    public void navigateToDownloadMyData(String message) {
        showMessage(message);
    }

    @Override
    public void navigateToPrivacyPolicy() {
        // The privacy page opens in whatever app handles ACTION_VIEW for the url_privacy_policy
        // address.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_privacy_policy))));
    }

    @Override
    public void navigateToUnsubcribe(String message) {
        showMessage(message);
    }

    @Override
    public void navigateToRightToOblivion(String message) {
        showMessage(message);
    }

    @Override
    public void showProgressDialog() {
        DialogFunctions.showProgressDialogBasic(getActivity());
    }

    @Override
    public void hideProgressDialog() {
        // pDialog is a static field of DialogFunctions shared across screens; the null check
        // covers hiding before any dialog was shown.
        if (DialogFunctions.pDialog != null) {
            DialogFunctions.pDialog.dismiss();
        }
    }
    //endregion

    //region Metodos Private
    private void showMessage(String message) {
        Bundle args = new Bundle();
        // These argument keys carry the message text and the dialog's type.
        args.putString("QUESTION_TYPE_3", message);
        args.putString("TYPE_DIALOG", DIALOG_MESSAGE);
        DialogFragmentQuestionType3 dialog = new DialogFragmentQuestionType3(this);
        dialog.setArguments(args);
        // On a support fragment, getFragmentManager is the host activity's manager, so the
        // activity owns the dialog, not this fragment.
        dialog.show(getFragmentManager(), DIALOG_MESSAGE);
    }
    //endregion
}
