/*
 * Presenter contract for the sync settings screen, taking lifecycle events, user toggles,
 * GoogleFit connection results, refresh requests and, through the inherited callback, permission
 * outcomes.
 */
package com.Zaltalin.Common.Devices.Presenter;

import com.Zaltalin.Common.Devices.GoogleFit.Utils.GoogleFitPermissionsHelper;

public interface ISyncSettingsPresenter extends GoogleFitPermissionsHelper.ICallback
{
  void onCreate();
  
  void onResume();
  
  void onDestroy();
  
  void onChangeGoogleFit(boolean enable);
  
  void onChangeGoogleFitSource(String appPkg, boolean enable);
  
  void onGoogleFitConnected();
  
  void onGoogleFitNoConnection();
  
  void onRefresh();
}
