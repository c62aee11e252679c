/*
 * Operations the sync settings screen offers its presenter to show GoogleFit state, progress,
 * errors, refresh availability and app sources.
 */
package com.Zaltalin.Common.Devices.View;

import android.support.annotation.StringRes;

import java.util.Map;

public interface ISyncSettingsView
{
  void checkedStateGoogleFit(boolean isGoogleFitConnected);
  
  void showLoadingGoogleFit(float progress);
  
  void showGoogleFitError(@StringRes int msg);
  
  void enableRefresh();
  
  void disableRefresh();
  
  void askGoogleFitPermissions();
  
  void launchGoogleFitClient();
  
  void showGoogleFitSources(Map<String, Boolean> appPkgSources);
}
