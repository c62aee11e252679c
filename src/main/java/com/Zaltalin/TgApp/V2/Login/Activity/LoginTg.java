/*
 * Sign-in activity that acts as the view of LoginPresenterImpl. A click passes the typed user and
 * password to the presenter, which calls back showProgressBar, hideProgressBar, onError or
 * navigateToMain. The button stays disabled while a request runs, so a second sign-in cannot
 * start. On success, the kept "passwordTemporal" flag decides between the temporary-password
 * change and the main screen, and the activity finishes in both cases.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Login.Presenter.ILoginPresenter;
import com.Zaltalin.TgApp.V2.Login.Presenter.LoginPresenterImpl;
import com.Zaltalin.TgApp.V2.Login.View.ILoginTg;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Sign-in screen for members and staff: user and password.
 */
public class LoginTg extends TgBaseActivity implements ILoginTg {
    @BindView(R.id.et_user)
    EditText et_user;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.pb_login)
    ProgressBar pb_login;

    private ILoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_tg);
        // Binding fills the four @BindView fields; setFont and the presenter below need them set.
        ButterKnife.bind(this, this);
        Funciones.setFont(this, et_user);
        Funciones.setFont(this, et_password);
        Funciones.setFont(this, btn_login);
        presenter = new LoginPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter cancel the pending sign-in and detach this view, so a late answer
        // never reaches a destroyed activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.btn_login)
    void onLoginClick() {
        presenter.onLoginClick(et_user.getText().toString(), et_password.getText().toString());
    }

    @Override
    public void showProgressBar() {
        pb_login.setVisibility(View.VISIBLE);
        btn_login.setEnabled(false);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's space in the layout, so the form does not shift when progress
        // ends.
        pb_login.setVisibility(View.INVISIBLE);
        btn_login.setEnabled(true);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToMain(String typeLogin) {
        // The sign-in answer handler clears this preferences file before saving, and only the
        // member path writes the flag, so after a staff sign-in it reads false.
        if (getSharedPreferences(LoginInteractorImpl.PREFS_LOGIN_USER, MODE_PRIVATE).getBoolean("passwordTemporal", false)) {
            ChangeTemporaryPasswordActivity.start(this, ""); // as the splash does: the change, then the main screen
            finish();
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.TIPO_ACCESO, typeLogin);
        startActivity(intent);
        // The slide animation applies to this transition; finish removes the sign-in screen from
        // the back stack.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }
}
