package com.Zaltalin.TgApp.V2.Calendar.Presenter;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;

public interface ICalendarPresenter {
    void onResume();

    void onItemClickListener(ListedCalendar itemSession);

    void onDestroy();
}
