/*
 * Contract for supplying the stored idSocio string.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Model;

public interface IConfPrecorInteractor {
  String getIdSocio();
}
