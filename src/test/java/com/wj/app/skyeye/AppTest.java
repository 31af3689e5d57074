package com.wj.app.skyeye;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.wj.app.skyeye.login.LoginActivity;
import com.wj.app.skyeye.login.WelcomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import skyeye.server.StandInServer;

/**
 * The app under Robolectric against the server stand-in, driven as a user would: screens are started the way the
 * app starts them and used through their views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StandInServer server;
    /** The device's network while online(false) has it away. */
    private static NetworkInfo network;

    @Before
    public void freshApp() throws Exception {
        synchronized (AppTest.class) {
            if (server == null) {
                server = StandInServer.start();
            }
        }
        // SPUtils keeps its preferences across Robolectric's fresh applications: start each test logged out.
        SPUtils.getInstance().clear();
        // The last fix is kept in ConfigString's statics; a fresh app has none.
        ConfigString.lat = ConfigString.lng = ConfigString.address = ConfigString.city = "";
        for (String setting : new String[]{"skyeye.location", "skyeye.scan.code", "skyeye.camera.photo",
                "skyeye.camera.video", "skyeye.push.message"}) {
            System.clearProperty(setting);
        }
    }

    /**
     * Robolectric starts no service by itself: start FileDownloader's download service (in the app's process, see
     * assets/filedownloader.properties), as Android would when the app asks for it.
     */
    public static void letDownloadsRun() {
        Intent service = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SharedMainProcessService.class);
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
    }

    /** Lets time pass on the main looper, and waits for background work, until the condition holds. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Takes the device's network away, or gives back the one it had. */
    public static void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The main screen as the login opens it (loginBoolean 1: no update check). */
    public static MainActivity mainScreen() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("loginBoolean", 1));
    }

    /** The next screen of the given class that was started. */
    public static Intent started(Activity from, Class<?> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started from " + from.getClass().getSimpleName());
    }

    /** The view that shows the text, in the front window. */
    public static View text(Activity activity, String text) {
        View found = find(front(activity), text);
        assertNotNull("nothing shows " + text, found);
        return found;
    }

    public static View front(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The URL that the web view in the view tree last loaded. */
    public static String loadedUrl(Activity activity) {
        return loadedUrl(activity.getWindow().getDecorView());
    }

    public static String loadedUrl(View view) {
        WebView web = webView(view);
        assertNotNull("no web page", web);
        return shadowOf(web).getLastLoadedUrl();
    }

    public static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the list down from its top, as a user asks for a refresh. */
    public static void pullDown(View list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Takes the tab's view away and has it build a new one, the fragment itself staying. */
    public static void newView(FragmentActivity screen, Fragment tab) {
        screen.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The text of the latest toast; ToastUtils shows it in a view of its own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    /**
     * Agrees to the privacy dialog of the first start, then logs in through the login screen, ticking the agreement;
     * returns the screen the login opened.
     */
    public static Intent logIn(String userName, String pwd) throws InterruptedException {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        click(text(welcome, "同意"));
        await("the start", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        shadowOf(welcome).getNextStartedActivity();
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("backLogin", 1));
        ((EditText) login.findViewById(R.id.login_name)).setText(userName);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(pwd);
        click(login.findViewById(R.id.mCheckLayout));
        ShadowToast.reset();
        click(login.findViewById(R.id.login));
        await("the login answer", () -> login.isFinishing() || toast() != null);
        if (login.isFinishing()) {
            await("the app's set-up after the agreement", () -> SPUtils.getInstance().getInt("GroupsID") == 1);
        }
        Intent next = shadowOf(login).getNextStartedActivity();
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            // the screens started so far are done with
        }
        return next;
    }
}
