/*
 * Reads the idSocio string from the PreferenciaLogin shared preferences through the application
 * context, returning an empty string when the key is absent.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Model;

import android.content.Context;

import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

/**
 * @see IConfPrecorInteractor
 */
public class ConfPrecorInteractorImpl implements IConfPrecorInteractor {

  @Override public String getIdSocio() {
    return ClassApplication
            .getContext()
            .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
            .getString("idSocio", "");
  }
}
