/*
 * Shows one tab that displays a single item with a round icon, a title and a value, while the
 * second and third item slots stay hidden. onCreateView binds the views, applies the font and
 * hides those slots, then creates and starts the presenter, which answers through setDataView with
 * the item or through onError. The icon comes asynchronously from Volley's shared ImageLoader, so
 * it may appear after the texts are already set.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.ContainerTabInteractionClubOption1PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.IContainerTabInteractionClubOption1Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerTabInteractionClubOption1;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fragmento que muestra los valores de una de las pestañas de la interacción con el club
 */

public class ContainerTabInteractionClubOption1 extends Fragment implements IContainerTabInteractionClubOption1 {

    /**
     * Three item slots from the layout; only the first is ever filled, and hideContainer sets the
     * other two INVISIBLE so they keep their space.
     */
    @BindView(R.id.container_option1) LinearLayout container_option1;
    @BindView(R.id.container_option2) LinearLayout container_option2;
    @BindView(R.id.container_option3) LinearLayout container_option3;

    @BindView(R.id.iv_item_1) CircleImageView iv_item_1;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.tv_title_item_1) TextView tv_title_item_1;
    @BindView(R.id.tv_value_item_1) TextView tv_value_item_1;

    /**
     * Created in onCreateView and released in onDestroy; it stays null if the view was never
     * created.
     */
    private IContainerTabInteractionClubOption1Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_1_interaccion_club_loyalty, container, false);
        // Binding has to come before setFont, hideContainer and the presenter start, since all of
        // them touch the bound views.
        ButterKnife.bind(this, rootView);

        setFont();
        hideContainer();

        presenter = new ContainerTabInteractionClubOption1PresenterImpl(this);
        // Started last so that any setDataView or onError callback finds the views bound and
        // styled.
        presenter.onResume(); // onResume Prsenter

        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
        Funciones.setFont(getActivity(), tv_title_item_1);
        Funciones.setFont(getActivity(), tv_value_item_1);
    }

    @Override
    public void setDataView(InfoDataViewPagerType2 infoInteractionClub) {
        try {
            ImageLoader mImageLoader = ClassApplication.getInstance().getImageLoader();
            // The item is shown only when its title is non-null and non-empty; otherwise the first
            // slot keeps the layout's visibility and no image is requested.
            if (infoInteractionClub.getTitleItem1() != null && !infoInteractionClub.getTitleItem1().isEmpty()) {
                container_option1.setVisibility(View.VISIBLE);
                // Volley's ImageLoader may first call onResponse at once with a null bitmap when
                // the image is not cached, then again when it arrives, which is why the bitmap is
                // checked; load errors are ignored and the icon keeps whatever it showed.
                mImageLoader.get(infoInteractionClub.getUrlImgItem1(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_1.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                // Texts are written right after the image request starts, without waiting for its
                // response.
                tv_title_item_1.setText(infoInteractionClub.getTitleItem1());
                tv_value_item_1.setText(infoInteractionClub.getValueItem1());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        try {
            // getResources throws if the fragment is no longer attached; the catch turns that into
            // a logged stack trace instead of a crash.
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.error_generic_loyalti),
                    Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideContainer() {
        container_option2.setVisibility(View.INVISIBLE);
        container_option3.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Failures here, including a null presenter, are swallowed so super.onDestroy still
            // runs.
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }


}
