/*
 * Loads a generic survey by the UUID in its intent, lists the answers, and posts the one the
 * member marked. Both network calls report to the same onRequestSuccess and onRequestError, which
 * tell them apart by the task tag. The fetch fills the respuestas list that the list adapter and
 * onSendClick share. The send button is disabled while a reply is in flight and enabled again on
 * any error, so the member can retry.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Adapter.Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero;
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
import butterknife.OnClick;

/**
 * Generic survey: a question with single-choice answers, one of which may take a free text; the
 * chosen answer is sent with the survey's type.
 */
public class EncuestaGenericaActivity extends TgBaseActivity implements VolleyRequest.IRequestCallback {
    public static final String UUID = "UUID";
    public static final String TIPO = "TIPO";
    private static final String TASK_GET_SURVEY = "taskGetGenericSurvey";
    private static final String TASK_REPLY_SURVEY = "taskReplyGenericSurvey";

    @BindView(R.id.txt_pregunta)
    TextView txt_pregunta;
    @BindView(R.id.lv_respuestas)
    ListView lv_respuestas;
    @BindView(R.id.btn_enviar)
    Button btn_enviar;

    private final ArrayList<Model_ArrayRespuestas_WS> respuestas = new ArrayList<>();

    /**
     * Callers must pass the survey uuid and its type. The type plays no part in loading; it is
     * only echoed back in the reply body.
     */
    public static void start(Context context, String uuid, String type) {
        context.startActivity(new Intent(context, EncuestaGenericaActivity.class).putExtra(UUID, uuid).putExtra(TIPO, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encuesta_generica);
        ButterKnife.bind(this, this);
        Funciones.setFont(this, txt_pregunta);
        Funciones.setFont(this, btn_enviar);
        // The survey URL is the base plus a format string filled with the intent's UUID; the
        // result arrives in onRequestSuccess tagged TASK_GET_SURVEY.
        new VolleyRequest(this).getAsync(getString(R.string.url_base_surveys) + getString(R.string.url_get_survey, getIntent().getStringExtra(UUID)),
                SaludFragment.sessionHeaders(this), false, TASK_GET_SURVEY);
    }

    @Override
    protected void onDestroy() {
        // Pending requests under the fetch tag are cancelled as the activity goes away.
        ClassApplication.getInstance().cancelPendingRequests(TASK_GET_SURVEY);
        super.onDestroy();
    }

    @OnClick(R.id.btn_enviar)
    void onSendClick() {
        for (Model_ArrayRespuestas_WS respuesta : respuestas) {
            // Selection is held as the string "true", not a boolean. The first marked answer wins
            // and the loop returns after it, so at most one reply is posted per click.
            if (respuesta.getRespuestaSelect().equals("true")) {
                // Disabled before posting so a second tap cannot send the reply twice;
                // onRequestError turns it back on.
                btn_enviar.setEnabled(false);
                try {
                    JSONObject body = new JSONObject().put("idRespuesta", respuesta.getIdRespuesta()).put("tipo", getIntent().getStringExtra(TIPO));
                    // Type "1" answers carry the member's free text as campoTexto; other types
                    // send only the answer id and the survey type.
                    if (respuesta.getTipoRespuesta().equals("1")) {
                        body.put("campoTexto", respuesta.getCampoTexto());
                    }
                    new VolleyRequest(this).postAsync(getString(R.string.url_base_surveys) + getString(R.string.url_reply_survey, getIntent().getStringExtra(UUID)),
                            body, SaludFragment.sessionHeaders(this), false, TASK_REPLY_SURVEY);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        // Reached only when no answer is marked, including when the survey has no answers loaded.
        Toast.makeText(this, R.string.txt_survey_choose, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        // A reply success ends the activity; any other tag is treated as the survey fetch.
        if (tag.equals(TASK_REPLY_SURVEY)) {
            Toast.makeText(this, R.string.txt_survey_thanks, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Any missing key or wrong type in the payload falls to the catch and is shown as a fetch
        // error, with a null VolleyError.
        try {
            JSONObject d = response.getJSONObject("d");
            txt_pregunta.setText(d.getString("pregunta"));
            JSONArray list = d.getJSONArray("respuestas");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // idRespuesta must be readable as an int. Each answer starts unselected, with
                // empty text, from the model's defaults.
                respuestas.add(new Model_ArrayRespuestas_WS(item.getInt("idRespuesta"), item.getString("respuesta"), item.getString("tipoRespuesta")));
            }
            lv_respuestas.setAdapter(new Adapter_List_Respuestas_Encuestas_Genericas_Tipo_Cero(this, respuestas));
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(null, tag);
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag) {
        btn_enviar.setEnabled(true);
        // A failed reply shows msg_exception1_login and a failed fetch shows txt_survey_error;
        // error is null when parsing failed.
        Toast.makeText(this, tag.equals(TASK_REPLY_SURVEY) ? R.string.msg_exception1_login : R.string.txt_survey_error, Toast.LENGTH_LONG).show();
    }
}
