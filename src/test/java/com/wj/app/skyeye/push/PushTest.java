/*
 * Checks the push path end to end. One test logs in, opens the main screen and waits until the
 * server's deviceTokens map holds key u1. The other puts a message in the
 * PushAgent.MESSAGE_SETTING system property before LoginActivity starts. It then expects exactly
 * one notification with that message's title and text, fires its content intent, and follows the
 * started intent into MainActivity to check which pager page shows.
 */
package com.wj.app.skyeye.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.message.PushAgent;
import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.MainActivity;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 6: push registration, the device token upload, and a pushed message shown and opened. */
public class PushTest extends AppTest {

    @Test
    public void loggedInStartSendsTheDeviceToken() throws Exception {
        logIn("admin", "123456");
        mainScreen();
        // The token is looked up under key u1, so the server must give this login that id.
        await("the token upload", () -> server.deviceTokens.containsKey("u1"));
    }

    @Test
    public void pushedMessageIsShownAndTappingItOpensThePageTheCodePicks() throws Exception {
        // The custom field is a JSON string inside the JSON, hence the doubled escaping; its
        // content is the notification text asserted below, and messageType 2021 is expected to end
        // on pager page 2.
        System.setProperty(PushAgent.MESSAGE_SETTING, "{\"display_type\":\"custom\",\"body\":{\"title\":\"温控报警\","
                + "\"custom\":\"{\\\"messageType\\\":\\\"2021\\\",\\\"content\\\":\\\"沪A12345 超温\\\"}\"}}");
        // Written before the activity starts, so any check made while it launches already sees
        // them.
        SPUtils.getInstance().put("isPrivacyAgreement", true);
        SPUtils.getInstance().put("isUmeng", true);
        start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("backLogin", 1));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The condition is a size of exactly one, so a duplicate notification also keeps it from
        // holding.
        await("the notification", () -> shadowOf(notifications).size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("温控报警", shadowOf(shown).getContentTitle().toString());
        assertEquals("沪A12345 超温", shadowOf(shown).getContentText().toString());

        // Sends the PendingIntent as a tap would; idle then lets queued work run before the
        // started intent is read.
        shown.contentIntent.send();
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("notice", false));
        // Robolectric only records a started intent and does not launch it, so MainActivity is
        // started here from that intent with loginBoolean added.
        MainActivity main = start(MainActivity.class, opened.putExtra("loginBoolean", 1));
        // Index 2 is the third page, counting from zero.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
