/*
 * Hosts the tutorial in a ViewPager whose adapter builds one TabTutorialFragment per position,
 * with TabTutorialFragment.TABS pages. When any page reports that it was closed, onTutorialClosed
 * records the login tutorial as seen. It then reads the "TAG" extra to pick the next screen and
 * starts it in a fresh task, finishing this one.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialFragment;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TutorialsPreferences;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The tutorial's seven pages. Closing it goes on to sign-in or, when it was opened after signing
 * in (extra "TAG": getLoginUser, getLoginTg or getLoginStaff), to the main screen.
 */
public class ContainerTutorials extends TgBaseActivity {
    @BindView(R.id.vp_tutorials)
    ViewPager vp_tutorials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_tutorials);
        // Must follow setContentView, because the binding looks up vp_tutorials in the inflated
        // layout and fails if it is not there yet.
        ButterKnife.bind(this, this);
        // FragmentStatePagerAdapter may drop pages that scroll out of view and rebuild them later
        // through getItem, so each page's view and presenter can be created more than once.
        vp_tutorials.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TabTutorialFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TabTutorialFragment.TABS;
            }
        });
    }

    public void onTutorialClosed() {
        TutorialsPreferences.saveFirstAccess(TutorialsPreferences.LOGIN); // closed on any page, the first access is over
        String tag = getIntent().getStringExtra("TAG");
        Intent intent;
        // Null and empty both mean no sign-in preceded the tutorial, so it goes on to LoginTg.
        if (tag == null || tag.isEmpty()) {
            intent = new Intent(this, LoginTg.class);
        } else {
            intent = new Intent(this, MainActivity.class);
            // Only "getLoginTg" is translated, to ILoginInteractor.TYPE_LOGIN_USER; any other
            // non-empty tag, such as "getLoginStaff", is passed through unchanged as the access
            // type.
            intent.putExtra(MainActivity.TIPO_ACCESO, tag.equals("getLoginTg") ? ILoginInteractor.TYPE_LOGIN_USER : tag);
        }
        // Clearing the task means Back from the next screen cannot return to the tutorial.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Placed right after startActivity so the slide animation applies to this transition.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }
}
