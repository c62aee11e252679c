/*
 * Lists the objectives of the workout templates and opens the templates of the objective the user
 * taps. onCreate sets up the toolbar and sends a GET tagged taskGetObjetives. The request uses the
 * member id, access token and centre id from the "PreferenciaLogin" preferences. The answer comes
 * back through ListenerRequest: onResponseJSONObject fills the list, and onError hides the spinner
 * and may show a toast. The tapped ObjetivesWorkout travels as a Parcelable extra, and the tag
 * lets onDestroy cancel a request still pending.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.Volley.ListenerRequest;
import com.Zaltalin.TgApp.Volley.WSRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The objectives of the workout templates ({"objetives": [{"idFamilia", "nombre"}]}); a tap opens
 * the templates of that objective.
 */
public class WorkoutActivity extends TgBaseActivity implements ListenerRequest, AdapterView.OnItemClickListener {
    /**
     * Volley tag shared by the request and its cancellation in onDestroy.
     */
    private String taskGetObjetives = "taskGetObjetivesWorkout";
    private ListView lv_workout;
    private ProgressBar pb_receiving_data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_v2);
        lv_workout = (ListView) findViewById(R.id.lv_workout);
        pb_receiving_data = (ProgressBar) findViewById(R.id.pb_receiving_data);
        lv_workout.setOnItemClickListener(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getString(R.string.txt_workout));
        // The title is shown by the custom TextView, so the toolbar's own title is emptied.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        try {
            SharedPreferences prefsDataLogin = getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // A missing idSocio gives an empty string, so the url then has no member id.
            String url = getString(R.string.url_base_tg_dev) + prefsDataLogin.getString("idSocio", "")
                    + getString(R.string.url_workout_templates);
            // The cached answer for this url is dropped so that the list is fetched fresh each
            // time.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
            // Credentials go as header values; a missing token gives "" and a missing centre gives
            // 0.
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", prefsDataLogin.getString("accessToken", ""));
            paramsHeader.put("idCentro", prefsDataLogin.getInt("idCentro", 0));
            new WSRequest(this).RequestGet(url, paramsHeader, taskGetObjetives, Request.Method.GET, getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // The spinner is hidden before parsing, so it goes away even if the answer is malformed.
        pb_receiving_data.setVisibility(View.GONE);
        ArrayList<ObjetivesWorkout> items = new ArrayList<>();
        // A parse error keeps the objectives read so far, and the list still gets an adapter,
        // which may be empty.
        try {
            JSONArray objetives = response.getJSONArray("objetives");
            for (int i = 0; i < objetives.length(); i++) {
                items.add(new ObjetivesWorkout(objetives.getJSONObject(i).getInt("idFamilia"),
                        objetives.getJSONObject(i).getString("nombre")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ArrayAdapter shows toString of each item, which for ObjetivesWorkout is its name.
        lv_workout.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        pb_receiving_data.setVisibility(View.GONE);
        // An empty message hides the spinner without a toast.
        if (!response.isEmpty()) {
            Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, WorkoutDetailActivity.class);
        // WorkoutDetailActivity must read the extra under this same key.
        intent.putExtra("INTEM_OBJETIVES_WORKOUT", (ObjetivesWorkout) lv_workout.getAdapter().getItem(position));
        startActivity(intent);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending request so that its answer is not delivered to a destroyed activity.
        ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetObjetives);
        super.onDestroy();
    }
}
