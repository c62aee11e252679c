/*
 * Drives the launcher activity under Robolectric against the inherited fake server and checks
 * which screen it routes to for each stored session state. data() adds one ad valid only for
 * today; start() builds the launcher from the package's launch intent, waits until it has started
 * another activity and returns that intent. start() also leaves the launcher in the static splash
 * field for later checks. Each test seeds SharedPreferences before calling start(), often several
 * times in one test, so that each launch sees what the previous step wrote.
 */
package com.Zaltalin.TgApp.V2.Screen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsPreferences;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorials;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TutorialsPreferences;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import gymserver.ServerTest;

public class SplashScreenTest extends ServerTest {

    @Override
    protected JSONObject data() throws JSONException {
        // The ad's window is built from today's date, formatted in the default time zone, so the
        // ad is active whenever the test runs. For example, a run on 2024-05-03 gives a window
        // from 2024-05-03T00:00:00 to 2024-05-03T23:59:59. The ad's id 9 and centre 2 are what
        // adOfTheDayIsShownUntilClosed relies on.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return super.data().put("ads", new JSONArray().put(new JSONObject().put("id", 9).put("idCenter", 2)
                .put("image", "").put("url", "http://127.0.0.1:18089/oferta").put("startDate", today + "T00:00:00")
                .put("endDate", today + "T23:59:59").put("imageBtnAndroid", "").put("urlBtnAndroid", "")
                .put("text", "Oferta").put("isClosable", true)));
    }

    private static SharedPreferences prefs(String name) {
        return ClassApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void memberSession(int idCentro) {
        // commit() writes synchronously, so the values are on disk before the next start() builds
        // the launcher. A centre of 0 is what temporaryPasswordAndMissingCentreComeFirst uses to
        // reach the centre picker.
        prefs("PreferenciaLogin").edit().putString("accessToken", "tok-ana").putString("idSocio", "1001").putInt("idCentro", idCentro).commit();
    }

    /**
     * Overwritten by every start(); tests read it right after a call to check that the launcher
     * finishes itself.
     */
    static Activity splash;

    /** Starts the app's launcher and returns where it routes to. */
    public static Intent start() throws Exception {
        Intent launch = ClassApplication.getContext().getPackageManager().getLaunchIntentForPackage(ClassApplication.getContext().getPackageName());
        // setup() runs create, start and resume. The local final copy is what the lambda captures,
        // because the static field may be reassigned by a later start().
        final Activity splash = SplashScreenTest.splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Routing is not necessarily immediate, so this waits for a queued activity; peek leaves
        // the intent queued, and the next line takes it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertRoute(Class<?> expected, Intent route) {
        // Compares class names, because the route carries a ComponentName rather than a Class; an
        // intent without a component fails here with a NullPointerException.
        assertEquals(expected.getName(), route.getComponent().getClassName());
    }

    @Test
    public void withoutSessionTheTutorialComesOnceThenSignIn() throws Exception {
        // With no preferences at all, the first launch shows the tutorial. Saving the first access
        // marks it as seen, so the second launch goes to sign-in.
        assertRoute(ContainerTutorials.class, start());
        TutorialsPreferences.saveFirstAccess(TutorialsPreferences.LOGIN);
        assertRoute(LoginTg.class, start());
    }

    @Test
    public void memberGoesToTheMainScreen() throws Exception {
        memberSession(1);
        assertRoute(MainActivity.class, start());
        assertTrue(splash.isFinishing()); // back from the main screen leaves the app
        // The centre in the request path is the 1 written by memberSession, and the header carries
        // the stored token.
        assertEquals("tok-ana", server.last("/notifications/ads/1/").header("accessToken"));
    }

    @Test
    public void adOfTheDayIsShownUntilClosed() throws Exception {
        memberSession(2);
        Intent route = start();
        assertRoute(AdsActivity.class, route);
        assertEquals("Oferta", ((Ads) route.getSerializableExtra("ADS")).getText());
        // Recording ad 9 makes the next launch skip it, even though its date window is still open.
        AdsPreferences.saveAds(9);
        assertRoute(MainActivity.class, start());
    }

    @Test
    public void staffGoesToTheMainScreenUnlessOnlyLoyaltyWithoutIt() throws Exception {
        // Staff sessions live in their own preferences file with different keys from member
        // sessions.
        prefs("LOGIN_STAFF").edit().putString("TOKEN", "tok-luis").putInt("ID_CENTRO", 1).commit();
        assertRoute(MainActivity.class, start());
        assertTrue(splash.isFinishing());

        // With the loyalty-only menu on, the launcher lets the staff account in while
        // PUNTOS_LOYALTY is "true". With "false", it sends the account back to sign-in, shows the
        // toast and empties the staff file.
        prefs("StaffMenu").edit().putBoolean("isActivateMenuOnlyLoyalty", true).commit();
        prefs("LOGIN_STAFF").edit().putString("PUNTOS_LOYALTY", "true").commit();
        assertRoute(MainActivity.class, start());
        prefs("LOGIN_STAFF").edit().putString("PUNTOS_LOYALTY", "false").commit();
        assertRoute(LoginTg.class, start());
        assertEquals("Tu centro solo ofrece fidelización al personal y no la tienes activada.", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("LOGIN_STAFF").getAll().isEmpty());
    }

    @Test
    public void temporaryPasswordAndMissingCentreComeFirst() throws Exception {
        // At the second start, both the missing centre (0) and the temporary password are set, yet
        // the password screen wins; so the password is checked before the centre.
        memberSession(0);
        assertRoute(ViewCenterActivity.class, start());
        prefs("PreferenciaLogin").edit().putBoolean("passwordTemporal", true).commit();
        assertRoute(ChangeTemporaryPasswordActivity.class, start());
    }

    @Test
    public void leavingBeforeTheDelayOpensNoOtherScreen() throws Exception {
        Intent launch = ClassApplication.getContext().getPackageManager().getLaunchIntentForPackage(ClassApplication.getContext().getPackageName());
        // Built directly instead of through start(), because start() would wait for a route that
        // this test expects never to come.
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        controller.pause().stop().destroy();

        // Sleeps 2.5 s in real time and then drains the main looper, so any start posted with a
        // shorter delay would run now; the destroyed launcher must start nothing.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }
}
