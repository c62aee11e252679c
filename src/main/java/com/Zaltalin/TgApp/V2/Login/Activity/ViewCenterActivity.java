/*
 * Lists the centres of the signed-in member and makes the tapped one the session's centre.
 * onCreate requests the list with the member id and the token from the sign-in preferences. The
 * answer's "d" array fills both the centers list and the names shown, in the same order, so a
 * tapped position points to the matching centre. Choosing a centre writes "idCentro" and "centro"
 * to the same preferences, then opens the main screen and closes this one.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The centres of a member who may use several ("TAG" premiun): the chosen one becomes the
 * session's centre, then the main screen opens.
 */
public class ViewCenterActivity extends TgBaseActivity implements VolleyRequest.IRequestCallback, AdapterView.OnItemClickListener {
    private static final String TASK_GET_CENTERS = "taskGetCenters";

    @BindView(R.id.lv_centers)
    ListView lv_centers;

    /**
     * Runs in step with the adapter's names: entry i here is row i in the list.
     */
    private final List<JSONObject> centers = new ArrayList<>();
    private SharedPreferences prefsLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_center);
        ButterKnife.bind(this, this);
        prefsLogin = getSharedPreferences(LoginInteractorImpl.PREFS_LOGIN_USER, MODE_PRIVATE);
        lv_centers.setOnItemClickListener(this);
        String url = getString(R.string.url_base_tg_members) + getString(R.string.url_get_centers, prefsLogin.getString("idSocio", "0"));
        // This header carries only the token, with no centre id.
        new VolleyRequest(this).getAsync(url, new DefaultHeaders(prefsLogin.getString("accessToken", "")), false, TASK_GET_CENTERS);
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        // Any parse failure, such as a missing "d" or an entry without "name", shows the same
        // error toast as a failed request.
        try {
            JSONArray list = response.getJSONArray("d");
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                centers.add(list.getJSONObject(i));
                names.add(list.getJSONObject(i).getString("name"));
            }
            lv_centers.setAdapter(new ArrayAdapter<>(this, R.layout.item_drawer_menu, R.id.tv_drawer_menu, names));
        } catch (Exception e) {
            e.printStackTrace();
            // Passes a null error, so onRequestError must not read it.
            onRequestError(null, tag);
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag) {
        Toast.makeText(this, R.string.msg_exception1_login, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject center = centers.get(position);
        // commit writes synchronously, so MainActivity reads the new centre when it starts; an
        // entry without idCentro stores 0.
        prefsLogin.edit().putInt("idCentro", center.optInt("idCentro")).putString("centro", center.optString("name")).commit();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }
}
