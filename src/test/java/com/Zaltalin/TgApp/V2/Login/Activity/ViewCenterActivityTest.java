/*
 * Robolectric test of centre selection for a member who belongs to two centres. The inherited
 * server data gains a second centre, and the first member is linked to both. The test seeds a
 * session in PreferenciaLogin and opens the centre list. It then picks the second row and checks
 * that the choice is stored and the main screen follows.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Screen.Activity.SplashScreenTest;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import gymserver.ServerTest;

public class ViewCenterActivityTest extends ServerTest {

    @Override
    protected JSONObject data() throws JSONException {
        JSONObject data = super.data();
        // Adds centre 2 and sets the first member's centers to [1, 2], so the list has two rows
        // with Centro Sur second.
        data.getJSONArray("centers").put(new JSONObject().put("idCentro", 2).put("name", "Centro Sur"));
        data.getJSONArray("members").getJSONObject(0).put("centers", new JSONArray().put(1).put(2));
        return data;
    }

    @Test
    public void memberChoosesTheirCentre() throws Exception {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // commit writes synchronously, so the token and member id are in place before the activity
        // starts.
        prefs.edit().putString("accessToken", "tok-ana").putString("idSocio", "1001").commit();
        ViewCenterActivity centers = Robolectric.buildActivity(ViewCenterActivity.class, SplashScreenTest.start()).setup().get();
        ListView list = (ListView) centers.findViewById(R.id.lv_centers);
        // The adapter is set only after the centres arrive, so the test waits for it before
        // reading rows.
        waitFor(() -> list.getAdapter() != null);

        assertEquals("Centro Sur", list.getAdapter().getItem(1));
        // Clicking row 1 picks Centro Sur, which must store idCentro 2, the name and then start
        // the main screen.
        list.performItemClick(null, 1, 1);

        assertEquals(2, prefs.getInt("idCentro", 0));
        assertEquals("Centro Sur", prefs.getString("centro", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(centers).getNextStartedActivity().getComponent().getClassName());
    }
}
