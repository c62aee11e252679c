/*
 * A fragment screen with a title, a subtitle and one routine button. Its view is inflated and
 * bound, fonts and the click listener are set, and then a presenter is created with this fragment
 * as its view. Button clicks forward only the view id to the presenter. navigateToFreeTraining
 * opens the container activity on a fixed menu position. When the view is destroyed the bindings
 * are released, and then the presenter.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.Zaltalin.TgApp.V2.Training.Presenter.AssignTrainingViewPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.IAssignTrainingViewPresenter;
import com.Zaltalin.TgApp.V2.Training.View.IAssignTrainingView;

public class AssignTrainingViewActivity extends Fragment implements IAssignTrainingView, View.OnClickListener {

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.btn_routine) Button btn_routine;
    /**
     * Set by initComponents. It is unbound in onDestroyView.
     */
    private Unbinder unbinder;
    private IAssignTrainingViewPresenter presenter;
    /**
     * The menu position passed to ViewContainerActivity under OPTION_MENU when opening free
     * training.
     */
    private int FREE_TRAINING_POSITION = 15;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_assign_training_view_v2, container, false);
        // The bound fields are used by setFont and listener, so binding must happen before those
        // two calls.
        initComponents(view);
        ButterKnife.bind(this, view);
        setFont();
        listener();
        // Created last, so it is null until onCreateView returns. A click can only reach onClick
        // after the listener exists, and by then the presenter is set.
        presenter = new AssignTrainingViewPresenter(this);
        return view;
    }

    @Override
    public void initComponents(View view) {
        try {
            unbinder =  ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
        Funciones.setFont(getActivity(), btn_routine);
    }

    @Override
    public void listener() {
        btn_routine.setOnClickListener(this);
    }

    @Override
    public void navigateToFreeTraining() {
        try {
            // Any exception here is printed and the navigation is skipped. That includes
            // getActivity() being null because the fragment is no longer attached.
            Intent intent = new Intent(getActivity(), ViewContainerActivity.class);
            intent.putExtra(ViewContainerActivity.OPTION_MENU, FREE_TRAINING_POSITION);
            startActivity(intent);
            // The left_in/left_out animation replaces the default transition for the activity just
            // started.
            getActivity().overridePendingTransition(R.anim.left_in,R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, so nothing may touch them after this point. The
        // presenter is released afterwards.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
