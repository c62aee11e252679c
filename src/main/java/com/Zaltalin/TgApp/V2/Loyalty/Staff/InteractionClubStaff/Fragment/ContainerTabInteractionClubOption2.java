/*
 * Shows another tab: a header image with a title, a subtitle and a points value, all taken from
 * one DataInfoFrameworkType1. onCreateView binds the views and sets the font, then creates and
 * starts the presenter, which replies through setDataView or onError, and onDestroy releases it.
 * Unlike the first tab there is no visibility check, so every field is written whatever it holds.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.ContainerTabInteractionClubOption2PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.IContainerTabInteractionClubOption2Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerTabInteractionClubOption2;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Fragmento que muestra los valores de una de las pestañas de la interacción con el club
 */

public class ContainerTabInteractionClubOption2 extends Fragment implements IContainerTabInteractionClubOption2 {


    @BindView(R.id.iv_header) ImageView iv_header;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.tv_valuePoints) TextView tv_valuePoints;

    private IContainerTabInteractionClubOption2Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Must run before setFont and the presenter, which both use the bound views.
        ButterKnife.bind(this, rootView);

        setFont();

        presenter = new ContainerTabInteractionClubOption2PresenterImpl(this);
        // Started after binding so a callback from the presenter can write into the views.
        presenter.onResume(); // onResume Prsenter

        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_valuePoints);
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
    }

    @Override
    public void setDataView(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        try {
            ImageLoader mImageLoader = ClassApplication.getInstance().getImageLoader();

            // A null bitmap is skipped because Volley's ImageLoader may answer once immediately
            // with no bitmap before the real one arrives; errors leave the header image unchanged.
            mImageLoader.get(dataInfoFrameworkType1.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Texts are written without waiting for the image response.
            tv_title.setText(dataInfoFrameworkType1.getTitle());
            tv_valuePoints.setText(dataInfoFrameworkType1.getValue());
            tv_subtitle.setText(dataInfoFrameworkType1.getSubtitule());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        try {
            // If the fragment is detached, getResources throws and the catch logs it instead of
            // crashing.
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.error_generic_loyalti),
                    Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Any failure, such as a null presenter when the view was never created, is ignored so
            // super.onDestroy still runs.
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }


}
