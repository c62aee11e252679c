/*
 * Screen that lists questionnaires of one kind for a user, with the user's name and photo, a
 * title, and a notice when the list is empty. onCreate binds the views, styles them and wires list
 * clicks, then creates the presenter with this activity as its view. Each onResume reads the list,
 * name, photo URL and type from the launching Intent and passes them to the presenter. The
 * IOptionsQuestionnaries methods are the surface the presenter can drive to fill the screen. A
 * list tap hands the chosen item to the presenter, and navigateToQuestionnarieDetails opens one of
 * two questionnaire activities depending on the id.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireIPAQActivity;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Adapter.QuestionnariesAdapter;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter.IOptionsQuestionnariesPresenter;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter.OptionsQuestionnariesPresenterImpl;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.View.IOptionsQuestionnaries;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Pantalla del listado de cuestionarios realizados o pendientes a realizar
 */
public class OptionsQuestionnariesActivity extends TgBaseActivity implements IOptionsQuestionnaries, AdapterView.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null before that call.
     */
    @BindView(R.id.sv_view) ScrollView sv_view;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.lv_questionnaries) ListView lv_questionnaries;
    @BindView(R.id.iv_user_photo) CircleImageView iv_user_photo;
    @BindView(R.id.tv_user_name) TextView tv_user_name;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.tv_noData) TextView tv_noData;

    private IOptionsQuestionnariesPresenter presenter;



    //******************************************************
    // ciclo de vida de la activity
    //******************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_questionaries_v2);

        // Binding must follow setContentView, because the ids are looked up in the layout just
        // set. setToolbar, setFont and listener below all use the bound fields.
        ButterKnife.bind(this,this);

        this.setToolbar();

        this.setFont();

        this.listener();

        // The presenter is created here, so it exists before onResume, which depends on it.
        presenter = new OptionsQuestionnariesPresenterImpl(this);
    }



    //******************************************************
    // métodos de inicialización
    //******************************************************

    @Override
    public void setToolbar() {
        // The toolbar carries its own title TextView, which is styled and filled here.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.health_score_my_questionnaires).toUpperCase());
        // getDimension already returns pixels, so the size is set in PX units. Using sp would
        // scale the value a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, and in that case the back arrow is not set up.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_user_name);
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, tv_noData);
    }

    @Override
    public void listener() {
        lv_questionnaries.setOnItemClickListener(this);
    }

    @Override
    public void setTitleForm(int typeQuestionnarie) { // Se establece el título superior en función del tipo de cuestionario a mostrar, respondido o pendiente
        tv_title.setText(getResources().getString(R.string.health_score_my_forms).toUpperCase());
        // Type 0 shows the answered subtitle and 1 shows the pending one. Any other value keeps
        // whatever subtitle is already shown, while the title is set on every call.
        if (typeQuestionnarie == 0) { // Cuestionarios respondidos
            tv_subtitle.setText(getResources().getString(R.string.health_score_my_forms_answered).toUpperCase());

        } else if (typeQuestionnarie == 1) { // Cuestionarios pendientes
            tv_subtitle.setText(getResources().getString(R.string.health_score_my_forms_pending).toUpperCase());
        }
    }

    @Override
    public void setUserData(String name, String URLPhoto) { // Se establecen los datos de usuario con el nombre e imagen del mismo
        // A null name throws before the image request is made. The catch prints the error and
        // leaves the photo unchanged.
        try {
            tv_user_name.setText(name.toUpperCase());

            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // Volley's ImageLoader may call onResponse right away with a null bitmap while the
            // image is not cached, then again once it arrives, hence the null check. Load errors
            // are ignored and the current image is kept.
            imageLoader.get(URLPhoto, new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        iv_user_photo.setImageBitmap(response.getBitmap());
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDataQuestionnaries(ArrayList<Questionnarie> itemsQuestionaries) { // Se establece el listado de los cuestionarios
        // A new adapter is built on each call, so repeated onResume calls replace the list instead
        // of appending to it.
        lv_questionnaries.setAdapter(new QuestionnariesAdapter(this, itemsQuestionaries));
        Funciones.justifyListViewHeightBasedOnChildren(lv_questionnaries);
        sv_view.smoothScrollBy(0, 0);
    }

    @Override
    public void navigateToQuestionnarieDetails(Questionnarie questionnarie) {
        try {
            // The id arrives as a string. A non-numeric value throws NumberFormatException, which
            // is caught below, and no screen opens. For example, "-3" opens
            // QuestionnaireIPAQActivity and "12" opens QuestionnaireActivity, both with the same
            // slide animation.
            int idQuestionnaire = Integer.parseInt(questionnarie.getIdQuestionnaire());
            if(idQuestionnaire == -3) {
                QuestionnaireIPAQActivity.start(this, idQuestionnaire);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
            else {
                QuestionnaireActivity.start(this, idQuestionnaire);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPanelWithoutData(boolean state) { // Se muestra un aviso en caso de no existir cuestionarios que mostrar en el listado
        // The text is reset on every call. false uses GONE, so the hidden notice takes no space in
        // the layout.
        tv_noData.setText(getResources().getString(R.string.health_score_no_forms).toUpperCase());
        if (state)
            tv_noData.setVisibility(View.VISIBLE);
        else
            tv_noData.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The item is taken from the adapter at the tapped position and cast to Questionnarie.
            // Any failure is printed and the tap is ignored.
            Questionnarie questionnarie = (Questionnarie) lv_questionnaries.getAdapter().getItem(position);
            presenter.onItemClickListener(questionnarie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //******************************************************
    // métodos de la librería de UI
    //******************************************************

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen. Other items
        // go to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    //******************************************************
    // ciclo de vida de la activity
    //******************************************************

    @Override
    public void onResume() {
        try {
            // The extras are read again on every resume, so returning to this screen sends the
            // same Intent data to the presenter again. A missing type defaults to 0.
            ArrayList<Questionnarie> itemsQuestionnaries = getIntent().getParcelableArrayListExtra("QUESTIONNARIES");
            presenter.onResume(itemsQuestionnaries, getIntent().getStringExtra("NAME"),
                    getIntent().getStringExtra("URL_PHOTO"), getIntent().getIntExtra("TYPE_QUESTIONNARIE", 0));
        } catch (Exception e) {
            // Exceptions are only printed, and super.onResume still runs because it sits outside
            // the try.
            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is notified before the superclass teardown. presenter is non-null here
        // once onCreate has run.
        presenter.onDestroy();
        super.onDestroy();
    }
}
