/*
 * Shows the member's code as text under a titled toolbar, and the back arrow closes the screen.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The member's code to show at the machines (the routine header's QR button).
 */
public class QRActivity extends TgBaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.tv_code) TextView tv_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.bind(this, this);
        Funciones.setFont(this, toolbar_title);
        Funciones.setFont(this, tv_code);
        toolbar_title.setText(getString(R.string.txt_qr).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // The code is the idSocio string from the private PreferenciaLogin preferences. If it was
        // never stored, the view shows an empty string.
        tv_code.setText(getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("idSocio", ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
