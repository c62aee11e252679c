/*
 * Checks the advert screen that a signed-in member reaches from the start: its text, its two
 * links, the close icon and where closing leads. The served data holds one ad that is valid for
 * the whole current day. Login preferences are written before the start intent is built. Each test
 * then builds AdsActivity from that intent, or from a hand-made intent that reuses its ADS extra.
 */
package com.Zaltalin.TgApp.V2.Ads.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsPreferences;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Screen.Activity.SplashScreenTest;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorials;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import gymserver.ServerTest;

public class AdsActivityTest extends ServerTest {
    @Override
    protected JSONObject data() throws JSONException {
        // The ad runs from 00:00:00 to 23:59:59 of the date the test runs on, so it is always
        // current without a fixed date. Locale.US keeps the date digits plain whatever the default
        // locale is.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return super.data().put("ads", new JSONArray().put(new JSONObject().put("id", 9).put("idCenter", 1)
                .put("image", "").put("url", "http://127.0.0.1:18089/oferta").put("startDate", today + "T00:00:00")
                .put("endDate", today + "T23:59:59").put("imageBtnAndroid", "").put("urlBtnAndroid", "http://127.0.0.1:18089/apuntate")
                .put("text", "Oferta de invierno").put("isClosable", true)));
    }

    /** The ad the start routes a member to. */
    private static Intent todaysAd() throws Exception {
        // Center 1 matches the ad's idCenter. commit() writes synchronously, so the start already
        // sees the token.
        ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", "tok-ana").putInt("idCentro", 1).commit();
        return SplashScreenTest.start();
    }

    private static AdsActivity openTodaysAd() throws Exception {
        return Robolectric.buildActivity(AdsActivity.class, todaysAd()).setup().get();
    }

    @Test
    public void linksOpenTheBrowserAndClosingHidesTheAdForGood() throws Exception {
        AdsActivity ads = openTodaysAd();
        assertEquals("Oferta de invierno", ((TextView) ads.findViewById(R.id.tv_ads)).getText().toString());

        // The button opens urlBtnAndroid and the image opens url, each as an ACTION_VIEW intent
        // whose data is that address.
        ads.findViewById(R.id.btn_ads).performClick();
        Intent browser = shadowOf(ads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:18089/apuntate", browser.getDataString());
        // Drains tasks that the first click posted to the main looper before the second click is
        // made.
        shadowOf(Looper.getMainLooper()).idle();
        ads.findViewById(R.id.iv_ads).performClick();
        assertEquals("http://127.0.0.1:18089/oferta", shadowOf(ads).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();

        ads.findViewById(R.id.iv_closeView).performClick();
        // Closing stores the ad's id 9 in AdsPreferences and then goes on to MainActivity.
        assertEquals(9, AdsPreferences.getIdAds());
        assertEquals(MainActivity.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adThatCannotBeClosedHasNoCloseIcon() throws Exception {
        // This changes the served data before openTodaysAd builds the start intent, so the ad that
        // intent carries is not closable.
        server.list("ads").getJSONObject(0).put("isClosable", false);
        assertEquals(View.GONE, openTodaysAd().findViewById(R.id.iv_closeView).getVisibility());
    }

    @Test
    public void afterSignInTheAdLeadsToTheTutorial() throws Exception {
        // The intent uses the staff login TAG but the same ADS extra, so only the TAG differs from
        // the member path. Closing then goes to ContainerTutorials and passes the TAG on.
        Intent intent = new Intent(ClassApplication.getContext(), AdsActivity.class)
                .putExtra("TAG", ILoginInteractor.TYPE_LOGIN_STAFF).putExtra("ADS", todaysAd().getSerializableExtra("ADS"));
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
        ads.findViewById(R.id.iv_closeView).performClick();
        Intent next = shadowOf(ads).getNextStartedActivity();
        assertEquals(ContainerTutorials.class.getName(), next.getComponent().getClassName());
        assertEquals(ILoginInteractor.TYPE_LOGIN_STAFF, next.getStringExtra("TAG"));
    }
}
