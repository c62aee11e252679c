/*
 * Loads a class opinion survey by the UUID in its intent, shows its title and coaches, and posts
 * the coach the member taps as the reply. Both requests report to one pair of callbacks that
 * branch on the task tag. The fetch fills the entrenadores list, which the adapter and the item
 * click listener share by position. The list is disabled while the reply is in flight and enabled
 * again on any error, so another tap can retry.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Adapter.Adapter_Encuestas_Listado_Entrenadores;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Class opinion survey: the member picks the coach who gave the class; the choice is sent as the
 * reply.
 */
public class EncuestaOpinionClaseActivity extends TgBaseActivity implements VolleyRequest.IRequestCallback {
    public static final String UUID = "UUID";
    private static final String TASK_GET_SURVEY = "taskGetSurveyOpinionClass";
    private static final String TASK_REPLY_SURVEY = "taskReplySurveyOpinionClass";

    @BindView(R.id.txt_titulo_encuesta)
    TextView txt_titulo_encuesta;
    @BindView(R.id.lv_entrenadores)
    ListView lv_entrenadores;

    /**
     * ListView row positions map straight to indexes here, so the adapter must show the items in
     * this order with no extra header rows.
     */
    private final ArrayList<Model_ArrayEntrenadores> entrenadores = new ArrayList<>();

    public static void start(Context context, String uuid) {
        context.startActivity(new Intent(context, EncuestaOpinionClaseActivity.class).putExtra(UUID, uuid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encuesta_opinion_clase);
        ButterKnife.bind(this, this);
        Funciones.setFont(this, txt_titulo_encuesta);
        // Set before the fetch, but taps can only come once onRequestSuccess has set the adapter.
        lv_entrenadores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes entrenadores directly; with one coach, tapping row 0 sends that
                // coach's idEntrenador.
                sendReply(entrenadores.get(position).getIdEntrenador());
            }
        });
        new VolleyRequest(this).getAsync(getString(R.string.url_base_surveys) + getString(R.string.url_get_survey, getIntent().getStringExtra(UUID)),
                SaludFragment.sessionHeaders(this), false, TASK_GET_SURVEY);
    }

    @Override
    protected void onDestroy() {
        ClassApplication.getInstance().cancelPendingRequests(TASK_GET_SURVEY);
        super.onDestroy();
    }

    private void sendReply(int idEntrenador) {
        // Blocks further taps so only one reply is posted; onRequestError re-enables it.
        lv_entrenadores.setEnabled(false);
        try {
            // The reply body is only {"idEntrenador": id}, posted to the reply URL built from the
            // same UUID and tagged TASK_REPLY_SURVEY.
            new VolleyRequest(this).postAsync(getString(R.string.url_base_surveys) + getString(R.string.url_reply_survey, getIntent().getStringExtra(UUID)),
                    new JSONObject().put("idEntrenador", idEntrenador), SaludFragment.sessionHeaders(this), false, TASK_REPLY_SURVEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        // A reply success thanks the member and closes the screen; any other tag is the survey
        // fetch.
        if (tag.equals(TASK_REPLY_SURVEY)) {
            Toast.makeText(this, R.string.txt_survey_thanks, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The payload is d.titulo plus d.entrenadores items with idEntrenador (int), nombre and
        // fotoURL. Any missing key lands in the catch and shows as a fetch error.
        try {
            JSONObject d = response.getJSONObject("d");
            txt_titulo_encuesta.setText(d.getString("titulo"));
            JSONArray list = d.getJSONArray("entrenadores");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                entrenadores.add(new Model_ArrayEntrenadores(item.getInt("idEntrenador"), item.getString("nombre"), item.getString("fotoURL")));
            }
            lv_entrenadores.setAdapter(new Adapter_Encuestas_Listado_Entrenadores(this, entrenadores));
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(null, tag);
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag) {
        lv_entrenadores.setEnabled(true);
        // A failed reply shows msg_exception1_login and a failed fetch shows txt_survey_error;
        // error is null when parsing failed.
        Toast.makeText(this, tag.equals(TASK_REPLY_SURVEY) ? R.string.msg_exception1_login : R.string.txt_survey_error, Toast.LENGTH_LONG).show();
    }
}
