/*
 * Checks the typed sign-in fields, shows progress and starts the interactor. The interactor's
 * results come back here and go to the view only while it is still attached.
 */
package com.Zaltalin.TgApp.V2.Login.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Login.View.ILoginTg;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

public class LoginPresenterImpl implements ILoginPresenter, ILoginInteractor.onFinishedListener {
    private ILoginTg view;
    private final ILoginInteractor interactor;

    public LoginPresenterImpl(ILoginTg view) {
        this.view = view;
        this.interactor = new LoginInteractorImpl();
    }

    @Override
    public void onLoginClick(String user, String password) {
        // The user is trimmed but the password is not, so a password made only of spaces is sent
        // as typed.
        if (user.trim().isEmpty() || password.isEmpty()) {
            view.onError(ClassApplication.getContext().getString(R.string.txt_login_empty_fields));
            return;
        }
        view.showProgressBar();
        interactor.login(this, user.trim(), password);
    }

    @Override
    public void onDestroy() {
        interactor.cancelTaskLogin();
        // A result that arrives after this is dropped by the null checks below.
        view = null;
    }

    @Override
    public void onSuccessLogin(String typeLogin) {
        if (view != null) {
            view.hideProgressBar();
            view.navigateToMain(typeLogin);
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.hideProgressBar();
            view.onError(message);
        }
    }
}
