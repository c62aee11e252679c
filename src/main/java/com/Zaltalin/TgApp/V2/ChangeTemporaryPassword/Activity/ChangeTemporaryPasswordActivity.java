package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The member signed in with a temporary password: a new one replaces it before the main screen
 * opens. Opened from the settings ("TAG" settings), it changes the password and goes back.
 */
public class ChangeTemporaryPasswordActivity extends TgBaseActivity implements VolleyRequest.IRequestCallback {
    public static final String TAG_SETTINGS = "settings";
    private static final String TASK_CHANGE_PASSWORD = "taskChangeTemporaryPassword";

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_repeat_password)
    EditText et_repeat_password;
    @BindView(R.id.tv_change_password)
    TextView tv_change_password;
    @BindView(R.id.btn_change_password)
    Button btn_change_password;

    private SharedPreferences prefsLogin;

    public static void start(Context context, String TAG) {
        Intent intent = new Intent(context, ChangeTemporaryPasswordActivity.class);
        intent.putExtra("TAG", TAG);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_temporary_password);
        ButterKnife.bind(this, this);
        Funciones.setFont(this, btn_change_password);
        prefsLogin = getSharedPreferences(LoginInteractorImpl.PREFS_LOGIN_USER, MODE_PRIVATE);
        if (fromSettings()) {
            tv_change_password.setText(R.string.txt_change_password);
        }
    }

    private boolean fromSettings() {
        return TAG_SETTINGS.equals(getIntent().getStringExtra("TAG"));
    }

    @OnClick(R.id.btn_change_password)
    void onChangePasswordClick() {
        String password = et_password.getText().toString();
        if (password.isEmpty() || !password.equals(et_repeat_password.getText().toString())) {
            Toast.makeText(this, R.string.txt_password_not_match, Toast.LENGTH_LONG).show();
            return;
        }
        btn_change_password.setEnabled(false);
        String url = getString(R.string.url_base_tg_members) + getString(R.string.url_change_password, prefsLogin.getString("idSocio", "0"));
        try {
            new VolleyRequest(this).postAsync(url, new JSONObject().put("password", password),
                    new DefaultHeaders(prefsLogin.getString("accessToken", ""), prefsLogin.getInt("idCentro", 0)), false, TASK_CHANGE_PASSWORD);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        prefsLogin.edit().putBoolean("passwordTemporal", false).commit();
        if (fromSettings()) {
            Toast.makeText(this, R.string.txt_password_changed, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestError(VolleyError error, String tag) {
        btn_change_password.setEnabled(true);
        Toast.makeText(this, R.string.msg_exception1_login, Toast.LENGTH_LONG).show();
    }
}
