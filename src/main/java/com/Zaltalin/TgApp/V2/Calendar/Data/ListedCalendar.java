package com.Zaltalin.TgApp.V2.Calendar.Data;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * One session of the member's calendar, as the server lists it.
 */
public class ListedCalendar {
    private Session session;
    private InfoGeneralSession infoGeneralSession;

    public Session getSession() {
        return session;
    }

    public InfoGeneralSession getInfoGeneralSession() {
        return infoGeneralSession;
    }
}
