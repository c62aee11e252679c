/*
 * Drives the main screen by calling MainActivityInteractorImpl and receiving its answers through
 * this object's onFinishedListener and ProcessSurveyCallback methods. onCreate asks for the app
 * language and the login type, and the login type picks the path: staff get a header and the staff
 * menu, users whose permissionEvo.isExistTg() is false get the Evo-only menu, and the rest go
 * through getWSUserInfo. Every menu answer passes through showMenu, which builds the drawer, opens
 * any section queued by onSuccessSelectSectionMain and then runs checkPush. onDestroy drops the
 * view, so each callback checks it for null before using it.
 */
package com.Zaltalin.TgApp.V2.Main.Presenter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionEvo;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionMenuCustomOptions;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;
import com.Zaltalin.TgApp.V2.Main.Model.IMainActivityInteractor;
import com.Zaltalin.TgApp.V2.Main.Model.MainActivityInteractorImpl;
import com.Zaltalin.TgApp.V2.Main.View.IMainActivityView;
import com.Zaltalin.TgApp.modelMenu.NavHeaderDrawerItem;

import java.util.ArrayList;

public class MainActivityPresenterImpl implements IMainActivityPresenter, IMainActivityInteractor.onFinishedListener,
        IMainActivityInteractor.ProcessSurveyCallback {
    /**
     * Push type value that checkPush compares against to decide whether to open the notifications
     * screen.
     */
    private static final String PUSH_TYPE_NOTIFICATION = "1";
    private IMainActivityView view;
    private final AppCompatActivity activity;
    private IMainActivityInteractor interactor;
    /**
     * Section to open once the menu is built; -1 when none is waiting.
     */
    private int pendingSection = -1;

    public MainActivityPresenterImpl(IMainActivityView view, AppCompatActivity activity, Bundle extras, Bundle savedInstanceState) {
        this.view = view;
        this.activity = activity;
        // The interactor keeps the launch extras and the saved state, and reports back to this
        // presenter through both listener interfaces it implements.
        this.interactor = new MainActivityInteractorImpl(extras, savedInstanceState, this);
    }

    @Override
    public void onCreate() {
        interactor.getLanguageApp(this, activity);
        interactor.getTypeLoginSelect(this);
    }

    @Override
    public void onNewIntent(Bundle extras) {
        // A new interactor is built so that receiverPush and pushNotificationType read the new
        // extras; the saved state is null because this is not a restore. checkPush then runs at
        // once instead of waiting for showMenu.
        interactor = new MainActivityInteractorImpl(extras, null, this);
        checkPush();
    }

    @Override
    public void onExitClick() {
        // The logout runs even when the view is already gone; only the navigation depends on the
        // view.
        new LoginInteractorImpl().logout();
        if (view != null) {
            view.navigateToLogin();
        }
    }

    @Override
    public void onPollsClick() {
        interactor.processSurveyTG(this);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    private void checkPush() {
        // The && stops the check when no push arrived, so pushNotificationType() is read only
        // after receiverPush() is true, and it must not be null then, since equals is called on
        // it.
        if (interactor.receiverPush() && interactor.pushNotificationType().equals(PUSH_TYPE_NOTIFICATION)) {
            interactor.navigateToNotificationFragment();
        }
    }

    //region IMainActivityInteractor.onFinishedListener
    @Override
    public void onSuccessTypeLoginSelect(String typeLogin, PermissionEvo permissionEvo) {
        // The staff path makes two separate requests; their answers arrive in
        // onSuccessGetStaffHeader and onSuccessPermissionsStaffMenu.
        if (typeLogin.equals(ILoginInteractor.TYPE_LOGIN_STAFF)) {
            interactor.getStaffHeader(this);
            interactor.getPermissionsStaffMenu(this);
        } else if (!permissionEvo.isExistTg()) {
            interactor.getPermissionUserMenuOnlyEvo(this);
        } else {
            interactor.getWSUserInfo(this);
        }
    }

    @Override
    public void onSuccessSelectSectionMain(Bundle savedInstanceState, String sectionSelected, PermissionEvo permissionEvo, String typeLogin) {
        if (savedInstanceState == null) {
            // A section is queued only on a fresh start, not after a restore. parseInt throws on a
            // non-numeric value; for example "2" sets pendingSection to 2, and the next showMenu
            // opens it.
            pendingSection = Integer.parseInt(sectionSelected);
        }
    }

    @Override
    public void onSuccessPermissionsUserMenu(PermissionsMenuOptions userPermissions) {
        showMenu(userPermissions, false);
        // The loyalty survey is checked only on the user menu path, after the drawer is built.
        if (view != null && interactor.getLoyaltySurveyShow()) {
            view.navigateToLoyaltySurvey();
        }
    }

    @Override
    public void onSuccessPermissionsStaffMenu(PermissionsMenuOptions staffPermisions) {
        showMenu(staffPermisions, true);
    }

    @Override
    public void onSuccessPermissionsUserMenuCustom(PermissionMenuCustomOptions userPermissions) {
        // Only builds with a custom header ask for the custom menu; this one shows the TG drawer.
    }

    @Override
    public void onSuccessGetStaffHeader(ArrayList<NavHeaderDrawerItem> headerData) {
        onSuccessHeaderTg(headerData);
    }

    @Override
    public void onSuccessHeaderCustom(boolean headerCustom, ArrayList<NavHeaderDrawerItem> dataCustom) {
        // When headerCustom is false, nothing is sent and the header stays as it was.
        if (headerCustom) {
            onSuccessHeaderTg(dataCustom);
        }
    }

    @Override
    public void onSuccessHeaderTg(ArrayList<NavHeaderDrawerItem> dataHeader) {
        if (view != null) {
            view.setHeader(dataHeader);
        }
    }

    @Override
    public void onSuccessNavigateToNotificationFragment() {
        if (view != null) {
            view.navigateToNotifications();
        }
    }
    //endregion

    //region IMainActivityInteractor.ProcessSurveyCallback
    @Override
    public void navigateToViewPollOpinionClass(String uuid) {
        if (view != null) {
            view.navigateToPollOpinionClass(uuid);
        }
    }

    /**
     * processSurveyTG never asks for the results; this build has no results screen.
     */
    @Override
    public void navigateToViewPollResults(String uuid) {
    }

    /**
     * Staff have no polls entry in the drawer; this build has no staff poll list.
     */
    @Override
    public void navigateToViewPollListStaff(String uuid) {
    }

    @Override
    public void navigateToViewGenericSurvey(String uuid, String type) {
        if (view != null) {
            view.navigateToGenericSurvey(uuid, type);
        }
    }
    //endregion

    private void showMenu(PermissionsMenuOptions permissions, boolean staff) {
        // With no view, the method returns early, so pendingSection stays queued and checkPush is
        // skipped.
        if (view == null) {
            return;
        }
        view.setMenu(permissions, staff);
        if (pendingSection >= 0) {
            view.openSection(pendingSection);
            // Reset to -1 so that a later menu answer does not open the same section again.
            pendingSection = -1;
        }
        // The push check runs after the drawer and section are set, so the notifications screen
        // opens over a built menu.
        checkPush();
    }
}
