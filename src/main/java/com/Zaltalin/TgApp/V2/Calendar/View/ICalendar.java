package com.Zaltalin.TgApp.V2.Calendar.View;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;

import java.util.ArrayList;

/**
 * The calendar section: the member's sessions.
 */
public interface ICalendar {
    void loadListView(ArrayList<ListedCalendar> itemsSessions);

    void navigateToRoutineWorkout(ListedCalendar itemSession);

    void onError(String message);
}
