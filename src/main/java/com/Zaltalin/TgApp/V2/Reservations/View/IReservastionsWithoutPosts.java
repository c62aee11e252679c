/*
 * View contract for booking without a post grid: it loads the item, logs an analytics event, adds
 * a calendar reminder, shows progress and server errors, and closes.
 */
package com.Zaltalin.TgApp.V2.Reservations.View;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;

public interface IReservastionsWithoutPosts {

  void logAnalyticsEvent(String classId);

  void setToolbar();

  void setFont();

  void listener();

  void loadData(Model_Bloque_Reservas_Diarias item);

  void addReminderCalendar(SendCalendarData sendCalendarData);

  void showProgressDialog();

  void hideProgressDialog();

  void showProgressDialogErrorCodeBook(String codeMsg);

  void finishView();
}
