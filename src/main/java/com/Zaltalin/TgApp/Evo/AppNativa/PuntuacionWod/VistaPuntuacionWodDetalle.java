/*
 * Shows one workout's scoreboard for a chosen id and date. On each resume the activity reads a
 * login token from shared preferences and an id, date and title from its launching intent. It
 * reorders the date from slash-separated day/month/year into year-month-day and POSTs all of it
 * with Volley. The response's "Placar" array reaches cargarDatos, which fills two lists of models
 * and binds them to an expandable list, or shows a no-training panel when the array is empty. The
 * request is queued under a tag, so onDestroy can cancel a reply that is still pending.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_ListadoUsuarios_PuntuacionWod;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class VistaPuntuacionWodDetalle extends TgBaseActivity
{

    /**
     * Application context, assigned in onCreate before cabecera and initWidgetPrincipales use it
     * for Funciones.setFont.
     */
    private Context context;

    private ProgressBar pg_datos;
    private TextView txt_cabecera_detalle,txt_titulo,txt_sin_entreno;
    private LinearLayout contenedor_titulo;
    private RelativeLayout contenedor_cabecera_listado,contenedor_panel_sin_entreno;

    private ExpandableListView list_usuarios;
    private Adapter_AppNativa_ListadoUsuarios_PuntuacionWod adapter;

    /**
     * valIdSelect, valFechaSelect and valTitulo come from intent extras and tokenEvo from
     * preferences, all refreshed in onResume. convertFecha is the reordered date actually sent in
     * the request.
     */
    private String valIdSelect,valFechaSelect,convertFecha,tokenEvo,valTitulo;
    private SharedPreferences prefsDatosLoginEvo;

    /**
     * Each "Placar" element adds one model to both lists with identical fields: one list holds the
     * group rows and the other the child rows.
     */
    private ArrayList listHeaderItem, listChildItem;

    //***************** VOLLEY PETICION *****************
    //variables para volley
    private String urlGetPuntuacionWod ="";
    /**
     * The same string tags the request when queued and is passed to cancelAll in onDestroy, so
     * both uses must stay equal for cancellation to work.
     */
    private String tareaGetPuntuacionWod ="tareaGetPuntuacionWod";


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is set before the try, so every findViewById in cabecera and
        // initWidgetPrincipales can find its view.
        setContentView(R.layout.fragment_activity_app_nativa_vista_puntuacion_wod_detalle);
        try
        {
            context = getApplicationContext();
            cabecera();
            initWidgetPrincipales();

            // The lists are created here once; cargarDatos clears and refills them on every
            // response that has rows.
            listHeaderItem = new ArrayList<>();
            listChildItem = new ArrayList<>();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    private void cabecera()
    {
        try
        {
            // The platform's own action bar title id is looked up by name because it is not part
            // of the app's R class.
            int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
            TextView titleActionBar = (TextView) findViewById(titleId);
            Funciones.setFont(context,titleActionBar);
            getSupportActionBar().setTitle(getResources().getString(R.string.txt_cabecera_entrenos));

            // A transparent icon leaves the action bar with only the up arrow and the title.
            getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initWidgetPrincipales()
    {
        try
        {
            pg_datos = (ProgressBar) findViewById(R.id.pg_datos);

            txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context,txt_cabecera_detalle);

            txt_titulo = (TextView) findViewById(R.id.txt_titulo);
            Funciones.setFont(context,txt_titulo);

            list_usuarios = (ExpandableListView) findViewById(R.id.list_usuarios);

            contenedor_panel_sin_entreno = (RelativeLayout) findViewById(R.id.contenedor_panel_sin_entreno);
            // The panels start hidden, so nothing but the progress bar shows until the first
            // response arrives.
            contenedor_panel_sin_entreno.setVisibility(View.INVISIBLE);

            txt_sin_entreno = (TextView) findViewById(R.id.txt_sin_entreno);
            Funciones.setFont(context,txt_sin_entreno);

            contenedor_titulo = (LinearLayout) findViewById(R.id.contenedor_titulo);
            contenedor_titulo.setVisibility(View.INVISIBLE);

            contenedor_cabecera_listado = (RelativeLayout) findViewById(R.id.contenedor_cabecera_listado);
            contenedor_cabecera_listado.setVisibility(View.INVISIBLE);


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void cargarDatos(JSONArray jsArrayDatos)
    {
        try
        {
            // An empty "Placar" array shows the no-training panel and hides the title, the list
            // header and the rows of an earlier load.
            if(jsArrayDatos.length()!=0)
            {
                contenedor_panel_sin_entreno.setVisibility(View.INVISIBLE);
                contenedor_titulo.setVisibility(View.VISIBLE);
                contenedor_cabecera_listado.setVisibility(View.VISIBLE);

                // The header shows the date as it came in the intent, not the reordered
                // convertFecha.
                txt_cabecera_detalle.setText(valFechaSelect);
                txt_titulo.setText(valTitulo);

                listHeaderItem.clear();
                listChildItem.clear();

                // Each element needs all eleven keys; getString throws on a missing one. That
                // exception ends the loop and skips creating the adapter, and it is caught at the
                // end of the method.
                for (int i = 0; i < jsArrayDatos.length(); i++) {

                    JSONObject jsonObj = jsArrayDatos.getJSONObject(i);

                    //grupos
                    listHeaderItem.add(
                            new Model_ArrayPlacar_PuntuacionWod(
                                    jsonObj.getString("IMAGEM"),
                                    jsonObj.getString("ID_SERIE"),
                                    jsonObj.getString("SERIE"),
                                    jsonObj.getString("CLIENTE"),
                                    jsonObj.getString("ROUNDS"),
                                    jsonObj.getString("REPETICOES"),
                                    jsonObj.getString("ID_TREINO"),
                                    jsonObj.getString("TEMPO"),
                                    jsonObj.getString("DATA"),
                                    jsonObj.getString("ID_CLIENTE"),
                                    jsonObj.getString("TREINO")));

                    //subgrupos
                    listChildItem.add(new Model_ArrayPlacar_PuntuacionWod(
                            jsonObj.getString("IMAGEM"),
                            jsonObj.getString("ID_SERIE"),
                            jsonObj.getString("SERIE"),
                            jsonObj.getString("CLIENTE"),
                            jsonObj.getString("ROUNDS"),
                            jsonObj.getString("REPETICOES"),
                            jsonObj.getString("ID_TREINO"),
                            jsonObj.getString("TEMPO"),
                            jsonObj.getString("DATA"),
                            jsonObj.getString("ID_CLIENTE"),
                            jsonObj.getString("TREINO")));

                }

                // A new adapter is built and set on each load instead of notifying the previous
                // one.
                adapter = new Adapter_AppNativa_ListadoUsuarios_PuntuacionWod(
                        VistaPuntuacionWodDetalle.this,
                        listHeaderItem,listChildItem);

                list_usuarios.setAdapter(adapter);
            }
            else
            {
                //array vacio
                list_usuarios.setAdapter((Adapter_AppNativa_ListadoUsuarios_PuntuacionWod) null);
                // The cast on the null adapter just above selects the matching setAdapter overload
                // of ExpandableListView, which clears rows from an earlier load.
                contenedor_panel_sin_entreno.setVisibility(View.VISIBLE);
                contenedor_titulo.setVisibility(View.INVISIBLE);
                contenedor_cabecera_listado.setVisibility(View.INVISIBLE);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    //region VOLLEY
    private void llamadaGetPuntuacionWod(String valUrl,String valToken,String valId,String valFecha)
    {
        try
        {
            // The body maps the token to "Id", the reordered date to "Data" and the selected id to
            // "TIPO_PESO_WOD". If a put fails, the request is still sent with the keys already
            // added.
            JSONObject params = new JSONObject();
            try
            {
                params.put("Id", valToken);
                params.put("Data", valFecha);
                params.put("TIPO_PESO_WOD", valId);

            } catch (Exception e)
            {
                e.printStackTrace();
            }

            // The progress bar is shown before queueing, and both the success listener and the
            // error listener hide it again.
            pg_datos.setVisibility(View.VISIBLE);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    valUrl, params,
                    new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject response)
                        {
                            try
                            {
                                // Volley delivers listener callbacks on the main thread, so views
                                // can be updated directly here.
                                pg_datos.setVisibility(View.INVISIBLE);
                                procesarDatosPuntuacionWod(response);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    try
                    {
                        pg_datos.setVisibility(View.INVISIBLE);
                        // Any network or server error shows only a short toast and leaves the
                        // views as they were.
                        Toast.makeText(VistaPuntuacionWodDetalle.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

            // Adding request to request queue
            int socketTimeout = 60000;//60 seconds
            // Each attempt may wait up to 60 seconds, with Volley's default retry count and
            // backoff multiplier.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);

            ClassApplication.getInstance().addToRequestQueue(jsonObjReq,tareaGetPuntuacionWod);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    private void procesarDatosPuntuacionWod(JSONObject jsonObj)
    {
        try
        {

            // If "Placar" is missing or is not an array, getJSONArray throws and cargarDatos is
            // never called.
            JSONArray jsArrayPlacar = jsonObj.getJSONArray("Placar");

            cargarDatos(jsArrayPlacar);

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    //endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // A true result tells the framework the home item was handled here; other items go to the
        // superclass.
        boolean toRet=true;
        //Respond to the action bar's Up/Home button
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up simply finishes this activity rather than navigating to a declared parent.
                finish();
                break;

            default:
                toRet = super.onOptionsItemSelected(item);
                break;
        }
        return toRet;
    }

    @Override
    public void onBackPressed() {
        try
        {
            // super.onBackPressed is not called, so finish is the only effect of Back.
            finish();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try
        {
            // The token is read again on every resume, so a newer login is used; it is empty when
            // no token is stored.
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");

            // Because these reads and the request live in onResume, the scoreboard is fetched
            // again every time the activity returns to the foreground.
            valIdSelect= getIntent().getStringExtra("IdSelect");
            valFechaSelect = getIntent().getStringExtra("FechaSelect");
            valTitulo = getIntent().getStringExtra("Titulo");

            //peticion json -> hay que cambiar formato fecha
            try
            {
                // The date is split on "/" and reversed, so D/M/Y becomes Y-M-D. With fewer than
                // three parts, indexing throws and convertFecha keeps its previous value, null on
                // the first resume. Extra parts are ignored.
                StringTokenizer st = new StringTokenizer(valFechaSelect, "/");
                int nDatos = st.countTokens();
                String datos[] = new String[nDatos];
                datos[0] = st.nextToken();
                datos[1] = st.nextToken();
                datos[2] = st.nextToken();

                convertFecha = datos[2] + "-" + datos[1] + "-" + datos[0];
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            // Construir la URL del wevservice
            urlGetPuntuacionWod = getResources().getString(R.string.url_get_puntuacion_wod);

            //***************************************** Volley ***********************************
            llamadaGetPuntuacionWod(urlGetPuntuacionWod,
                    tokenEvo,
                    valIdSelect,
                    convertFecha);


        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Nothing stops the request here, so it can still complete while the activity is stopped.
        super.onStop();

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            //VOLLEY
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaGetPuntuacionWod);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
