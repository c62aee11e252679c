/*
 * Answers the container screen from app resources and stored preferences. It holds no state, so
 * each call reads current values. Both cache deletions go through a main-screen interactor built
 * for that one call.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.Login.Model.LoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Main.Model.MainActivityInteractorImpl;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

/**
 * Titles come from the array txt_view_container_titles (index = menu position); the origin is the
 * login type the main screen kept; the reservation settings are the member's menu preferences.
 */
public class ViewContainerInteractorImpl implements IViewContainerInteractor {

    @Override
    public String getTitle(int positionOptionMenu) {
        String[] titles = ClassApplication.getContext().getResources().getStringArray(R.array.txt_view_container_titles);
        // Out-of-range positions give an empty title; with 5 titles, position 5 or -1 returns "".
        return positionOptionMenu >= 0 && positionOptionMenu < titles.length ? titles[positionOptionMenu] : "";
    }

    @Override
    public String getMainOrigen() {
        // Read from the key "typeParther"; without it the origin is the member login type.
        return ClassApplication.getContext().getSharedPreferences(LoginInteractorImpl.PREFS_LOGIN_USER, Context.MODE_PRIVATE)
                .getString("typeParther", ILoginInteractor.TYPE_LOGIN_USER);
    }

    @Override
    public String getReservationType() {
        return InfoMenuPreferences.getReservationType();
    }

    @Override
    public String getReservationURL() {
        return InfoMenuPreferences.getReservationURL();
    }

    @Override
    public void deleteCacheMemberPoints() {
        // A new instance with three null arguments is built for each call and then discarded.
        new MainActivityInteractorImpl(null, null, null).deleteCacheMemberPoints();
    }

    @Override
    public void deleteCacheStaffPoints() {
        new MainActivityInteractorImpl(null, null, null).deleteCacheStaffPoints();
    }
}
