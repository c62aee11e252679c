/*
 * Loads the member's list of tests from the health service when its view is created, and shows it.
 * Tapping a test opens ListadoFechasTestActivity with that test's number and title. The request's
 * callbacks fill the tests list, which the click handler indexes by position. sessionHeaders is
 * shared: both this fragment and the results screen send their requests with it.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Adapter.Adapter_ListadoMenuTest;
import com.Zaltalin.TgApp.Salud.ListadoFechasTestActivity;
import com.Zaltalin.TgApp.Salud.Model_ListadoMenuTest;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Health section: the member's tests; a test opens its dated results.
 */
public class SaludFragment extends Fragment implements VolleyRequest.IRequestCallback, AdapterView.OnItemClickListener {
    private static final String TASK_GET_TESTS = "taskGetHealthTests";

    @BindView(R.id.lv_menu_test)
    ListView lv_menu_test;

    /**
     * Replaced on each successful response and read by position on tap, so it matches the
     * adapter's rows.
     */
    private final ArrayList<Model_ListadoMenuTest> tests = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salud, container, false);
        // Kept so the bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        lv_menu_test.setOnItemClickListener(this);
        new VolleyRequest(this).getAsync(getString(R.string.url_base_health) + getString(R.string.url_get_health_tests),
                sessionHeaders(getActivity()), false, TASK_GET_TESTS);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests under this tag are cancelled before the views they update are unbound.
        ClassApplication.getInstance().cancelPendingRequests(TASK_GET_TESTS);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The member's session headers, as sign-in kept them.
     */
    public static DefaultHeaders sessionHeaders(Context context) {
        // Reads the access token and centre id from the login preferences on each call, so it
        // reflects the current sign-in.
        SharedPreferences prefsLogin = context.getSharedPreferences(LoginInteractorImpl.PREFS_LOGIN_USER, Context.MODE_PRIVATE);
        return new DefaultHeaders(prefsLogin.getString("accessToken", ""), prefsLogin.getInt("idCentro", 0));
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        try {
            JSONArray list = response.getJSONArray("d");
            // Clearing first keeps a second response from doubling the list.
            tests.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject test = list.getJSONObject(i);
                tests.add(new Model_ListadoMenuTest(test.getInt("numTest"), test.getString("titulo"), test.getString("categoria")));
            }
            // A malformed entry aborts the whole list: the exception means this response sets no
            // adapter and shows the error toast instead.
            lv_menu_test.setAdapter(new Adapter_ListadoMenuTest(getActivity(), tests));
        } catch (Exception e) {
            e.printStackTrace();
            onRequestError(null, tag);
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag) {
        // A late callback after the fragment has left its activity would have no context for the
        // toast, so the toast is skipped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.txt_health_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ListadoFechasTestActivity.class);
        intent.putExtra(ListadoFechasTestActivity.NUM_TEST, tests.get(position).getNumTest());
        intent.putExtra(ListadoFechasTestActivity.TITULO, tests.get(position).getTitulo());
        startActivity(intent);
    }
}
