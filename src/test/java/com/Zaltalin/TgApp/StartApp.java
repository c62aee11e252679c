/*
 * Drives the app's own screen sequence with no one at the controls. start() asks the package
 * manager for the launcher intent and then loops: show() builds a screen from the current intent,
 * and next() returns the intent that screen starts. next() acts as the user only on the sign-in
 * and tutorial screens; when a screen starts nothing, it returns null and the loop ends. The
 * server is stopped in finally, so it is released even if an exception ends the run.
 */
package com.Zaltalin.TgApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import gymserver.GymServer;
import gymserver.ServerTest;

/**
 * The start: runs the gym server stand-in on stubs/server/data.json, launches the app's launcher
 * (SplashScreen) and follows its route: the first-access tutorial, sign-in as the data file's member
 * and the main screen. Prints what each screen shows and saves a PNG of it under
 * target/screenshots/. Not a test (plain `mvn test` skips it): run it with `mvn -q -Pstart test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any screen opens, so the first screen's requests find it running.
        GymServer server = GymServer.fromFile(new File("stubs/server/data.json")).start();
        try {
            System.out.println("== app started under Robolectric (Android SDK " + Build.VERSION.SDK_INT + ") ==");
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            // step numbers both the printed headings and the screenshot files, so the PNGs sort in
            // route order.
            int step = 1;
            while (intent != null) {
                Activity activity = show(intent, step++);
                intent = next(activity);
            }
        } finally {
            server.stop();
        }
    }

    /** Opens the screen, waits for what it loads, prints it and saves its picture. */
    private static Activity show(Intent intent, int step) throws Exception {
        // The intent names its target only as a string, so the cast is unchecked: Class.forName
        // cannot know the class is an Activity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // A screen that routes itself may start its next activity from posted work or a background
        // load. Up to 100 rounds of idling the main looper with 20 ms sleeps, about two seconds in
        // all, give it that time before the picture is taken.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // On a screen with a drawer, the menu fills after loading. The drawer is opened only once
        // it has entries, and without animation, so the picture shows the menu.
        if (activity.findViewById(R.id.drawer_layout) != null) {
            ServerTest.waitFor(() -> ((ListView) activity.findViewById(R.id.lv_drawer_menu)).getCount() > 0);
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.END, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("-- screen " + step + ": " + cls.getSimpleName());
        dump(activity.findViewById(android.R.id.content), "  ");
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which follows the w360dp-h640dp-xhdpi
        // qualifiers: 720 by 1280 pixels at 2 px per dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, step 2 on LoginTg is saved as target/screenshots/2-LoginTg.png.
        File file = new File("target/screenshots/" + step + "-" + cls.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
        return activity;
    }

    /** Where the screen goes next: its own route, or what a user does on it. */
    private static Intent next(Activity activity) throws Exception {
        // A screen that has already started another one routes itself; only a screen that started
        // nothing gets the user's actions.
        if (shadowOf(activity).peekNextStartedActivity() == null) {
            if (activity instanceof LoginTg) {
                System.out.println("   signing in as ana / ana123");
                ((TextView) activity.findViewById(R.id.et_user)).setText("ana");
                ((TextView) activity.findViewById(R.id.et_password)).setText("ana123");
                activity.findViewById(R.id.btn_login).performClick();
            } else if (activity.findViewById(R.id.vp_tutorials) != null) {
                System.out.println("   closing the tutorial");
                ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_tutorials);
                // The close button is looked up in the pager's first child, the page that was
                // attached first.
                pager.getChildAt(0).findViewById(R.id.iv_closeView).performClick();
            }
            // Only the two screens it acted on are awaited. For any other screen the last clause
            // is already true, so the wait returns at once.
            ServerTest.waitFor(() -> activity.isFinishing() || shadowOf(activity).peekNextStartedActivity() != null
                    || !(activity instanceof LoginTg || activity.findViewById(R.id.vp_tutorials) != null));
        }
        // Takes the started intent off the queue; a null here ends the loop in start().
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        // Only ids in the app's own package space (0x7f in the top byte) are printed by name;
        // framework ids and unset ids are left out.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f) {
            line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
        }
        if (v instanceof TextView) line.append("  \"").append(((TextView) v).getText()).append('"');
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) line.append("  (image)");
        System.out.println(line);
        // A ListView's rows are drawn fresh from its adapter, so every item is printed, not only
        // the ones attached on screen.
        if (v instanceof ListView) {
            ListView list = (ListView) v;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                dump(list.getAdapter().getView(i, null, list), indent + "  ");
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                // a ViewPager keeps its neighbouring pages attached: show only the current one
                if (v instanceof ViewPager && child.getLeft() != v.getScrollX()) continue;
                dump(child, indent + "  ");
            }
        }
    }
}
