package com.Zaltalin.TgApp.V2.Calendar.Model;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;

import java.util.ArrayList;

public interface ICalendarInteractor {
    interface onFinishedListener {
        void onSuccessGetSessionsCalendar(ArrayList<ListedCalendar> itemsSessions);

        void onError(String message);
    }

    void getSessionsCalendar(onFinishedListener listener);

    void cancelTaskGetSessionsCalendar();
}
