/*
 * Asks for the member's awards summary when the view is built and writes it into three texts from
 * the callback. The "categoria" answer is a digit used as an index into CATEGORIAS, while "cuenta"
 * and "puntos" go unparsed into formatted strings. A missing key, a non-number or an index outside
 * 0-2 throws inside the try and ends in the same toast the network error path shows. onDestroy
 * cancels the pending request by its tag.
 */
package com.Zaltalin.TgApp.Premios;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * First awards tab: the member's category ("0" bronce, "1" plata, "2" oro), place and points now.
 */
public class TabMenuInicialPremios extends Fragment implements VolleyRequest.IRequestCallback {

    /**
     * Tag shared by the request and by its cancellation in onDestroy.
     */
    private static final String TASK_GET_MENU = "taskGetMenuPremios";
    /**
     * Indexed by the numeric "categoria", so the order must match the server's codes: 0, 1, 2.
     */
    private static final int[] CATEGORIAS = {R.string.txt_titulo_bronce, R.string.txt_titulo_plata, R.string.txt_titulo_oro};
    private ProgressBar pg_datos;
    private TextView txt_categoria, txt_puesto, txt_puntos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_menu_inicial_premios, container, false);
        pg_datos = (ProgressBar) view.findViewById(R.id.pg_datos);
        txt_categoria = (TextView) view.findViewById(R.id.txt_categoria);
        txt_puesto = (TextView) view.findViewById(R.id.txt_puesto);
        txt_puntos = (TextView) view.findViewById(R.id.txt_puntos);
        Funciones.setFont(getActivity(), txt_categoria);
        Funciones.setFont(getActivity(), txt_puesto);
        Funciones.setFont(getActivity(), txt_puntos);

        SharedPreferences prefsLogin = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        new VolleyRequest(this).getAsync(getString(R.string.url_base_loyalti) + getString(R.string.url_get_awards_menu),
                new DefaultHeaders(prefsLogin.getString("accessToken", ""), prefsLogin.getInt("idCentro", 0)), false, TASK_GET_MENU);
        return view;
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        try {
            pg_datos.setVisibility(View.GONE);
            // For example "categoria":"1" parses to 1 and picks txt_titulo_plata; "3" throws
            // ArrayIndexOutOfBoundsException and "x" throws NumberFormatException, and both go to
            // onRequestError.
            txt_categoria.setText(getString(CATEGORIAS[Integer.parseInt(response.getString("categoria"))]));
            // The format arguments place "cuenta" into txt_puesto_premios and "puntos" into
            // txt_puntos_premios; both stay text.
            txt_puesto.setText(getString(R.string.txt_puesto_premios, response.getString("cuenta")));
            txt_puntos.setText(getString(R.string.txt_puntos_premios, response.getString("puntos")));
        } catch (Exception e) {
            e.printStackTrace();
            // Null error, since the error path only hides the spinner and shows the toast.
            onRequestError(null, tag);
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag) {
        try {
            pg_datos.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.error_generic_loyalti, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the request still queued under TASK_GET_MENU when the fragment is destroyed.
        ClassApplication.getInstance().cancelPendingRequests(TASK_GET_MENU);
        super.onDestroy();
    }
}
