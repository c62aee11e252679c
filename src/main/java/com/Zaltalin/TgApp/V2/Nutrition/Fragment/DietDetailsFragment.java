/*
 * Shows a day of the member's diet and relays every user action to an IDietDetailsPresenter, which
 * calls back through IDietDetails to fill the glasses, calories, diet switch, date widgets and
 * intake list. onCreateView builds and binds the view, only the first onResume starts a load, and
 * onDestroyView releases the presenter and then the bindings.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Adapter.DietDetailsAdapter;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.Zaltalin.TgApp.V2.Nutrition.Model.DietDetailsInteractorImpl;
import com.Zaltalin.TgApp.V2.Nutrition.Presenter.DietDetailsPresenterImpl;
import com.Zaltalin.TgApp.V2.Nutrition.Presenter.IDietDetailsPresenter;
import com.Zaltalin.TgApp.V2.Nutrition.View.IDietDetails;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

import java.util.ArrayList;
import java.util.Date;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The nutrition section: the diet of a day with its intakes, the sports-diet switch and the water
 * glasses. It opens on today with the diet read from the server.
 */
public class DietDetailsFragment extends Fragment implements IDietDetails, View.OnClickListener, AdapterView.OnItemClickListener,
        DietDetailsAdapter.customActionListener, CalendarWeekSelector.CalendarWeekSelectorListener, DateSelector.OnDateSelectedListener {

    @BindView(R.id.dateselector_diet)
    DateSelector dateSelector;
    @BindView(R.id.calendarweekselector_diet)
    CalendarWeekSelector calendarWeekSelector;
    @BindView(R.id.linearLayout_diet_calendar_container)
    LinearLayout calendarContainer;
    @BindView(R.id.check_changeDiet)
    CheckBox check_changeDiet;
    @BindView(R.id.tv_water)
    TextView tv_water;
    @BindView(R.id.tv_kcals)
    TextView tv_kcals;
    @BindView(R.id.lv_diet)
    ListView lv_diet;

    /**
     * One box per quarter-litre glass, in the order of the ids in onCreateView; index i is glass
     * i+1.
     */
    private CheckBox[] glassesOfWater = new CheckBox[8];
    private IDietDetailsPresenter presenter;
    private DietDetailsAdapter adapter;
    private Unbinder unbinder;
    /**
     * Set on the first resume so a later resume does not start another initial load.
     */
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diet_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The glass boxes are looked up here rather than bound, and all of them, like the diet
        // switch, use this fragment as their click listener.
        int[] ids = {R.id.check_glassOfWater1, R.id.check_glassOfWater2, R.id.check_glassOfWater3, R.id.check_glassOfWater4,
                R.id.check_glassOfWater5, R.id.check_glassOfWater6, R.id.check_glassOfWater7, R.id.check_glassOfWater8};
        for (int i = 0; i < ids.length; i++) {
            glassesOfWater[i] = (CheckBox) view.findViewById(ids[i]);
            glassesOfWater[i].setOnClickListener(this);
        }
        check_changeDiet.setOnClickListener(this);
        lv_diet.setOnItemClickListener(this);
        dateSelector.setListener(this);
        calendarWeekSelector.setListener(this);
        // The week widget needs its first day, container and child fragment manager before it can
        // draw; savedInstanceState lets it restore its own state.
        calendarWeekSelector.setFirstDayOfWeek(FirstDayOfWeek.Monday);
        calendarWeekSelector.setCalendarContainer(calendarContainer);
        calendarWeekSelector.prepareCalendar(savedInstanceState, getChildFragmentManager());
        // Created last, once every view and listener is ready for the presenter's callbacks.
        presenter = new DietDetailsPresenterImpl(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            // Nulls for all diet data, so nothing is handed over, and today's date.
            presenter.onResume(null, null, null, new Date(), null);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before unbind sets the bound fields to null.
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    //region Listeners
    @Override
    public void onClick(View v) {
        // The diet switch and all eight glasses arrive here; any id other than the switch's is a
        // glass.
        if (v.getId() == R.id.check_changeDiet) {
            presenter.onCheckedChanged(v.getId(), check_changeDiet.isChecked());
        } else {
            // Sends the clicked id with the state of all eight glasses, the diet switch and the
            // day selector's date, so the presenter can work out the water without keeping its own
            // copy.
            presenter.onClickListener(v.getId(), glassesOfWater[0].isChecked(), glassesOfWater[1].isChecked(), glassesOfWater[2].isChecked(),
                    glassesOfWater[3].isChecked(), glassesOfWater[4].isChecked(), glassesOfWater[5].isChecked(), glassesOfWater[6].isChecked(),
                    glassesOfWater[7].isChecked(), check_changeDiet.isChecked(), dateSelector.getDate());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only intake rows arrive here, because the adapter disables section rows, so the cast to
        // Menu holds.
        presenter.onItemClickListener((Menu) parent.getItemAtPosition(position));
    }

    @Override
    public void onCheckedFood(Menu itemMenu, boolean isChecked) {
        // Sends the water last shown along with the intake; setWaterValue must have run first, or
        // the tag is null.
        presenter.onClickActivateFood(itemMenu, isChecked, tv_water.getTag().toString());
    }

    @Override
    public void onClickExchangeFood(Menu itemMenu) {
        presenter.onClickExchangeFood(itemMenu);
    }

    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date currentDate) {
        // Both date widgets lead to the same reload; setDayInSelector and
        // setDayInWeekCalendarWidget let the presenter keep them in step.
        presenter.onChangeDate(currentDate);
    }

    @Override
    public void onDateSelected(Date date) {
        presenter.onChangeDate(date);
    }
    //endregion

    //region IDietDetails
    @Override
    public void setCheckGlassOfWater1(boolean checked) {
        glassesOfWater[0].setChecked(checked);
    }

    @Override
    public void setCheckGlassOfWater2(boolean checked) {
        glassesOfWater[1].setChecked(checked);
    }

    @Override
    public void setCheckGlassOfWater3(boolean checked) {
        glassesOfWater[2].setChecked(checked);
    }

    @Override
    public void setCheckGlassOfWater4(boolean checked) {
        glassesOfWater[3].setChecked(checked);
    }

    @Override
    public void setCheckGlassOfWater5(boolean checked) {
        glassesOfWater[4].setChecked(checked);
    }

    @Override
    public void setCheckGlassOfWater6(boolean checked) {
        glassesOfWater[5].setChecked(checked);
    }

    @Override
    public void setCheckGlassOfWater7(boolean checked) {
        glassesOfWater[6].setChecked(checked);
    }

    @Override
    public void setCheckGlassOfWater8(boolean checked) {
        glassesOfWater[7].setChecked(checked);
    }

    /**
     * The litres drunk; the value is kept in the view's tag, for the intakes saved after.
     */
    @Override
    public void setWaterValue(String water) {
        tv_water.setTag(water);
        tv_water.setText(getString(R.string.txt_diet_water, water));
    }

    /**
     * The day's progress: the glasses the water fills and the calories of the intakes done.
     */
    @Override
    public void setWater(InfoNutrition infoNutrition) {
        // Glasses are the litres divided by 0.25 and rounded: "0.75" gives 3, so boxes 0 to 2 are
        // checked and the rest cleared, and "1.1" gives 4.4, rounded to 4. More than 2 litres
        // checks all eight. agua must parse as a number.
        long glasses = Math.round(Double.parseDouble(infoNutrition.getAgua()) / DietDetailsInteractorImpl.WATER_GLASS);
        for (int i = 0; i < glassesOfWater.length; i++) {
            glassesOfWater[i].setChecked(i < glasses);
        }
        setWaterValue(infoNutrition.getAgua());
        tv_kcals.setText(getString(R.string.txt_diet_kcals_done, infoNutrition.getKcalsConsumidas()));
    }

    @Override
    public void setTitleDietButton(InfoNutrition infoNutrition) {
        check_changeDiet.setChecked(infoNutrition.isDeportiva());
        // The label follows the same flag: sports when deportiva is true, normal otherwise.
        check_changeDiet.setText(infoNutrition.isDeportiva() ? R.string.txt_diet_sports : R.string.txt_diet_normal);
    }

    @Override
    public void setDayInSelector(Date date) {
        dateSelector.setDate(date);
    }

    @Override
    public void setDayInWeekCalendarWidget(Date date) {
        calendarWeekSelector.setDate(date);
    }

    @Override
    public void loadListView(ArrayList<ISecctionListView> items) {
        // Builds a new adapter with this fragment as its action listener; updateListView depends
        // on this having run.
        adapter = new DietDetailsAdapter(getActivity(), items);
        adapter.setCustomActionListener(this);
        lv_diet.setAdapter(adapter);
    }

    @Override
    public void updateListView(ArrayList<ISecctionListView> items) {
        // ArrayAdapter notifies the list after clear and addAll, so the rows redraw with the new
        // items.
        adapter.clear();
        adapter.addAll(items);
    }

    @Override
    public void navigateToIntakesDetails(Menu itemMenu) {
        // Shows the intake's name, menu and calories in a plain dialog with a single OK button.
        new AlertDialog.Builder(getActivity()).setTitle(itemMenu.getNombre())
                .setMessage(itemMenu.getMenu() + "\n" + getString(R.string.txt_diet_kcals, itemMenu.getKcals()))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showProgessDialog() {
        DialogFunctions.showProgressDialogBasic(getActivity());
    }

    @Override
    public void hideProgressDialog() {
        // The progress dialog is a static of DialogFunctions shared across screens, and it is null
        // until one has been shown.
        if (DialogFunctions.pDialog != null) {
            DialogFunctions.pDialog.dismiss();
        }
    }

    @Override
    public void onError(String message, String code) {
        hideProgressDialog();
        // An empty message falls back to the generic diet error; code is not used here.
        Toast.makeText(getActivity(), message.isEmpty() ? getString(R.string.txt_error_diet) : message, Toast.LENGTH_SHORT).show();
    }
    //endregion
}
