/*
 * Stores a single ad id in a private preferences file under one key. saveAds overwrites the
 * previous value, and getIdAds returns 0 when nothing has been saved.
 */
package com.Zaltalin.TgApp.V2.Ads.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

public class AdsPreferences {

	public static void saveAds(int idAds){
		SharedPreferences prefsStatusAds = ClassApplication.getContext().getSharedPreferences("PREFS_STATUS_ADS", Context.MODE_PRIVATE);
		SharedPreferences.Editor editStatusAds = prefsStatusAds.edit();
		editStatusAds.putInt("ID_ADS", idAds);
		// commit writes synchronously, blocking the calling thread until the value is stored.
		editStatusAds.commit();
	}

	public static int getIdAds(){


		SharedPreferences prefsStatusAds = ClassApplication.getContext().getSharedPreferences("PREFS_STATUS_ADS", Context.MODE_PRIVATE);
		return prefsStatusAds.getInt("ID_ADS", 0);
	}


}
