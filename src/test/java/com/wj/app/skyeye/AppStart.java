/*
 * Drives the app by hand rather than asserting anything. start wraps run so the StandInServer
 * stops even when run throws. run resolves the launcher activity from the package manager. After
 * the launch and after each tap it calls follow, which drains the main looper and builds whatever
 * activity was started next. The last screen reached is then read through AppTest's front and find
 * helpers.
 */
package com.wj.app.skyeye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import skyeye.server.StandInServer;

/**
 * The app's start under Robolectric, its host here (README: "Start the app"); not part of the test run.
 * Starts the server stand-in, launches the manifest's launcher activity, follows the screens it opens (tapping the
 * texts given in -Dtap, comma-separated, in turn), then prints the screen that is up, its visible texts, and writes a
 * PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent names the component. Its class is loaded by name and checked to be an
        // Activity before Robolectric builds it.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        activity = follow(app, activity);
        // With no tap property the split gives one empty string, which the isEmpty check skips.
        // Empty items between commas are skipped the same way.
        for (String text : System.getProperty("tap", "").split(",")) {
            if (!text.isEmpty()) {
                View shown = AppTest.find(AppTest.front(activity).getRootView(), text);
                // A text often sits in a non-clickable TextView inside a clickable row, so its
                // parent is tapped instead. A clickable view, or one whose parent isn't a View, is
                // tapped itself.
                View target = shown == null || shown.isClickable() || !(shown.getParent() instanceof View) ? shown : (View) shown.getParent();
                System.out.println(target == null ? "Nothing shows " + text : "Tap: " + text);
                if (target != null) {
                    target.performClick();
                    activity = follow(app, activity);
                }
            }
        }
        System.out.println("Screen up: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = AppTest.front(activity);
        // front returns a showing dialog's decor view when there is one, so a different root means
        // the texts and picture come from the dialog.
        if (root != activity.getWindow().getDecorView()) {
            System.out.println("Dialog up over it");
        }
        printTexts(root);
        File png = new File("target/start.png");
        // Zero sizes are raised to 1 px because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** Lets the screen settle and goes on to each screen it opens. */
    private static Activity follow(Application app, Activity activity) throws Exception {
        // At most ten hops, each after a 500 ms wait and a looper drain, so screens that keep
        // starting others end the follow after ten.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            // Starts made from the application context are recorded on the application's shadow,
            // not the activity's, so both are checked.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            // An intent without a component is not built, and it ends the follow.
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        return activity;
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, so a GONE or INVISIBLE parent hides all the
        // texts inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
