package com.Zaltalin.TgApp.V2.Reservations.View;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;

import java.util.ArrayList;

/**
 * View contract for booking an activity where the user must pick a post from a grid.
 */
public interface IReservationsWithPosts {
  void logAnalyticsEvent(String classId);

  void setToolbar();

  void setFont();

  void listener();

  void loadData(Model_Bloque_Reservas_Diarias item);

  void showProgressBar();

  void hideProgressBar();

  void showButtonCancelBook(boolean visible);

  void setTextMessageView(String msg);

  /**
   * occupiedPosts and selectPostPosition set how the grid is drawn and which cell starts selected.
   */
  void setDataGridViewPosts(ArrayList<Model_GridView_Puestos> mArray, int[] occupiedPosts, int selectPostPosition);

  /**
   * Changes only the selected cell and keeps the grid data.
   */
  void updateDataGridViewPosts(int selectPostPosition);

  /**
   * Resizes the grid to fit the given number of rows.
   */
  void adjustGridviewSize(int rows);

  void showButtonAceptBook(boolean visible);

  void addReminderCalendar(SendCalendarData sendCalendarData);

  void showProgressDialog();

  void hideProgressDialog();

  /**
   * Shows a server rejection message that has already been resolved to text.
   */
  void showProgressDialogErrorCodeBook(String codeMsg);

  void finishView();
}
