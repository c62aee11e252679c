/*
 * Shows the list of free-training options and opens the screen the user picks. onCreateView binds
 * the ListView, registers this fragment as its click listener and builds the presenter with this
 * fragment as its view. From then on the presenter drives the screen: onResume and each item click
 * are forwarded to it, and it answers through the ITrainingFree methods. Those methods either fill
 * the list or start an activity with the same left slide animation. Every navigation failure is
 * printed and swallowed, so the user stays on this screen.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.AADDActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.RunActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.SportsFragmentActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.WorkoutActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.FreeTrainingOptionsAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.ITrainingFreePresenter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.TrainingFreePresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.ITrainingFree;
import com.Zaltalin.TgApp.V2.MyActivity.Activity.SyncSettingsActivity;

import java.util.ArrayList;

/**
 * Acts both as the presenter's view contract and as the list's click handler, so a tap can be
 * turned into a presenter call without any extra wiring.
 */
public class TrainingFreeFragment extends Fragment  implements ITrainingFree,AdapterView.OnItemClickListener {

    /**
     * Null until onCreateView runs, so onResume and onItemClick depend on the view having been
     * created first.
     */
    ITrainingFreePresenter presenter;
    /**
     * Filled by ButterKnife.bind through the generated TrainingFreeFragment_ViewBinding, not by a
     * findViewById call here.
     */
    @BindView(R.id.lv_training_free)
    ListView lv_training_free;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_training_free_v2, container, false);

        // Must run before the listener is registered on the next line, because lv_training_free is
        // still null until the binding sets it.
        ButterKnife.bind(this,rootView);

        lv_training_free.setOnItemClickListener(this);

        // The presenter is created on every view creation, so a recreated view gets a fresh
        // presenter holding the new fragment state.
        presenter = new TrainingFreePresenterImpl(this);

        return rootView;
    }

    @Override
    public void setDataListView(ArrayList<TrainingFree> itemsFreeTrainingOptions) {
        // Each call installs a new adapter over the given list and replaces whatever the ListView
        // showed before, so the list passed in becomes the whole content.
        lv_training_free.setAdapter(new FreeTrainingOptionsAdapter(
                getActivity(), itemsFreeTrainingOptions));

    }
    @Override
    public void navigateToWorkout() {
        // ActivityNotFoundException is caught before the general Exception because it is a
        // subclass of it. Both handlers only print, so a failed start, or a null getActivity()
        // after detach, leaves the user here.
        try {
            Intent intent = new Intent(getActivity(), WorkoutActivity.class);
            startActivity(intent);
            // The transition override must come after startActivity so that the slide animation
            // applies to the launch just requested.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void navigateToDirectedActivity() {
        try {
            Intent intent = new Intent(getActivity(), AADDActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void navigateToRun() {
        try {
            Intent intent = new Intent(getActivity(), RunActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToSyncApp() {
        try {
            // Launching goes through the static helper of the settings activity with the host
            // activity as context, instead of through an Intent built here.
            SyncSettingsActivity.start(getActivity());
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToSports() {
        try {
            Intent intent = new Intent(getActivity(), SportsFragmentActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Forwarded on every resume, including a return from any activity launched above, so the
        // presenter can refresh the screen each time it comes back into view.
        presenter.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The item id comes from the TrainingFree object at that adapter position, not from
            // the row id argument. A cast or null failure is caught below and the click is
            // ignored.
            TrainingFree itemEntrenamiento = (TrainingFree) lv_training_free.getAdapter().getItem(position);
            presenter.onItemClickAdapterView(itemEntrenamiento.getId());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
