package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Calendar.Adapter.SessionCalendarAdapter;
import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.CalendarPresenterImpl;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.ICalendarPresenter;
import com.Zaltalin.TgApp.V2.Calendar.View.ICalendar;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The calendar section: the member's sessions; a session opens its routine, read only.
 */
public class CalendarFragment extends Fragment implements ICalendar, AdapterView.OnItemClickListener {
    /** Any origin but 0 shows a session of the calendar instead of today's. */
    public static final int ORIGIN_CALENDAR = 1;

    @BindView(R.id.lv_sessions)
    ListView lv_sessions;

    private ICalendarPresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);
        lv_sessions.setOnItemClickListener(this);
        presenter = new CalendarPresenterImpl(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.onItemClickListener((ListedCalendar) parent.getItemAtPosition(position));
    }

    //region ICalendar
    @Override
    public void loadListView(ArrayList<ListedCalendar> itemsSessions) {
        lv_sessions.setAdapter(new SessionCalendarAdapter(getActivity(), itemsSessions));
    }

    @Override
    public void navigateToRoutineWorkout(ListedCalendar itemSession) {
        Intent intent = new Intent(getActivity(), ViewContainerRoutineWorkoutActivity.class);
        intent.putExtra("ORIGIN", ORIGIN_CALENDAR);
        intent.putExtra("SESSIONS_TRAINING", itemSession.getSession());
        intent.putExtra("INFO_GENERAL_SESSION", itemSession.getInfoGeneralSession());
        startActivity(intent);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getActivity(), message.isEmpty() ? getString(R.string.txt_error_calendar) : message, Toast.LENGTH_SHORT).show();
    }
    //endregion
}
