/*
 * Checks where the tutorial pager's close button leads. Launched as the splash screen launches it,
 * closing on any page marks the login tutorial as seen, starts sign-in and finishes the pager.
 * Launched with a staff login tag, closing starts the main screen with that tag passed on as its
 * access type.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Screen.Activity.SplashScreenTest;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TutorialsPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import gymserver.ServerTest;

public class ContainerTutorialsTest extends ServerTest {

    /**
     * setCurrentItem with smoothScroll false jumps straight to the page, and idling lets the pager
     * lay that page out before it is used.
     */
    private static ContainerTutorials open(Intent intent, int page) {
        ContainerTutorials tutorials = Robolectric.buildActivity(ContainerTutorials.class, intent).setup().get();
        ((ViewPager) tutorials.findViewById(R.id.vp_tutorials)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return tutorials;
    }

    /**
     * The page on screen is the child whose left edge equals the pager's scroll offset. For
     * example, with 480 px pages, page 3 has left 1440 when scrollX is 1440. Its close icon is the
     * one clicked.
     */
    private static void close(ContainerTutorials tutorials) {
        ViewPager pager = (ViewPager) tutorials.findViewById(R.id.vp_tutorials);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).findViewById(R.id.iv_closeView).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void closingTheFirstAccessTutorialOnAnyPageSavesItAndGoesToSignIn() throws Exception {
        ContainerTutorials tutorials = open(SplashScreenTest.start(), 0);
        ViewPager pager = (ViewPager) tutorials.findViewById(R.id.vp_tutorials);
        // The first-access tutorial has seven pages, and the first one is titled Bienvenido.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("Bienvenido", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Moves to a middle page after checking page 0, so the close path is tested away from the
        // first page.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();

        close(tutorials);

        assertFalse(TutorialsPreferences.isFirstAccess(TutorialsPreferences.LOGIN));
        assertEquals(LoginTg.class.getName(), shadowOf(tutorials).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorials.isFinishing());
    }

    @Test
    public void afterSignInItLeadsToTheMainScreen() throws Exception {
        // Copies the splash intent and adds the staff login type under the TAG extra.
        Intent intent = new Intent(SplashScreenTest.start()).putExtra("TAG", ILoginInteractor.TYPE_LOGIN_STAFF);
        ContainerTutorials tutorials = open(intent, 5);

        close(tutorials);

        Intent next = shadowOf(tutorials).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The TAG extra reaches the main screen unchanged under TIPO_ACCESO.
        assertEquals(ILoginInteractor.TYPE_LOGIN_STAFF, next.getStringExtra(MainActivity.TIPO_ACCESO));
    }
}
