/*
 * View contract for the cancel-reservation screen: it shows a reservation item, toggles the status
 * area and cancel button, reports progress and server errors, and closes.
 */
package com.Zaltalin.TgApp.V2.Reservations.View;

import com.Zaltalin.TgApp.Reservas.Model_Bloque_List_Historial_Reservas;

public interface ICancelReservations {

  void setToolbar();

  void setFont();

  void listener();

  void loadData(Model_Bloque_List_Historial_Reservas item);

  void showContainerCurrentStatus(boolean visible);

  void showBtnCancelReservations(boolean visible);

  void showProgressDialog();

  void hideProgressDialog();

  void showProgressDialogErrorCodeBook(String codeMsg);

  void finishView();
}
