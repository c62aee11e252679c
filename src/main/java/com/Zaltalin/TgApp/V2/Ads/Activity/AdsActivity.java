/*
 * Shows an ad passed in as a Serializable extra, with a second extra naming the flow that opened
 * it. onCreate binds the views and creates the presenter, and onResume hands both extras to the
 * presenter. Every click on the image, button or close icon is passed to the presenter by view id.
 * Through the IAds methods the presenter can fill the text and image, show or hide the button and
 * close icon, open a link, or leave for the main screen or the tutorials.
 */
package com.Zaltalin.TgApp.V2.Ads.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Presenter.AdsPresenterImpl;
import com.Zaltalin.TgApp.V2.Ads.Presenter.IAdsPresenter;
import com.Zaltalin.TgApp.V2.Ads.View.IAds;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorials;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The centre's ad of the day: its image and text, a button to its page and a close that keeps it
 * from showing again. Extras: "ADS" and "TAG" (the flow it was opened from).
 */
public class AdsActivity extends TgBaseActivity implements IAds, View.OnClickListener {
    @BindView(R.id.iv_ads)
    ImageView iv_ads;
    @BindView(R.id.tv_ads)
    TextView tv_ads;
    @BindView(R.id.btn_ads)
    Button btn_ads;
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;

    /**
     * Created in onCreate before listener() attaches the clicks, so onClick has a presenter to
     * call.
     */
    private IAdsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        ButterKnife.bind(this, this);
        presenter = new AdsPresenterImpl(this);
        setFont();
        listener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both extras are read on every resume; getStringExtra gives null when TAG is missing.
        presenter.onResume((Ads) getIntent().getSerializableExtra("ADS"), getIntent().getStringExtra("TAG"));
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The three clickable views share this listener, and the presenter tells them apart by id.
        presenter.onClickListener(v.getId());
    }

    //region IAds
    @Override
    public void setFont() {
        Funciones.setFont(this, tv_ads);
        Funciones.setFont(this, btn_ads);
    }

    @Override
    public void listener() {
        iv_ads.setOnClickListener(this);
        btn_ads.setOnClickListener(this);
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void loadUrl(String url) {
        // Hands the link to whichever app handles ACTION_VIEW for its scheme, such as a browser
        // for web links.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void showBtnAndroid(boolean status) {
        // GONE rather than INVISIBLE, so a hidden button leaves no gap in the layout.
        btn_ads.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showIcCloseView(boolean status) {
        iv_closeView.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDataAds(Ads ads) {
        tv_ads.setText(ads.getText());
        loadImageUrl(ads.getImage(), iv_ads);
    }

    @Override
    public void loadImageUrl(String pathImage, final ImageView imageAds) {
        ClassApplication.getInstance().getImageLoader().get(pathImage, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley's ImageLoader may call onResponse first with no bitmap while the image is
                // still loading, then again once it arrives; only a real bitmap replaces what the
                // view shows.
                if (response.getBitmap() != null) {
                    imageAds.setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The placeholder stays.
            }
        });
    }

    @Override
    public void navigateToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        // finish() removes the ad from the back stack, so Back does not return to it.
        finish();
    }

    @Override
    public void navigateToContainerTutorialLoginUser(String TAG) {
        // Both login flows open the same tutorial screen; only the TAG passed along differs.
        navigateToContainerTutorial(TAG);
    }

    @Override
    public void navigateToContainerTutorialLoginStaff(String TAG) {
        navigateToContainerTutorial(TAG);
    }
    //endregion

    private void navigateToContainerTutorial(String TAG) {
        Intent intent = new Intent(this, ContainerTutorials.class);
        // The opening flow's tag is forwarded under the same "TAG" extra name.
        intent.putExtra("TAG", TAG);
        startActivity(intent);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }
}
