/*
 * Checks the welcome screen: the first run shows a privacy dialog. Agreeing opens the main screen,
 * and each later start goes straight there with no dialog. Refusing finishes the screen, and the
 * next start shows the dialog again.
 */
package com.wj.app.skyeye.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.MainActivity;

import org.junit.Test;

/** Job 1: the start, with the privacy dialog on the first run only. */
public class WelcomeActivityTest extends AppTest {

    @Test
    public void agreeingOpensTheMainScreenAndLaterStartsGoStraightOn() throws Exception {
        WelcomeActivity first = start(WelcomeActivity.class);
        click(text(first, "同意"));
        // The main screen starts asynchronously after agreeing, so the test waits for a started
        // activity before checking it.
        await("the main screen", () -> shadowOf(first).peekNextStartedActivity() != null);
        started(first, MainActivity.class);
        assertTrue(first.isFinishing());

        // The agreement is remembered, so the second start opens the main screen with no dialog.
        WelcomeActivity second = start(WelcomeActivity.class);
        await("the main screen", () -> shadowOf(second).peekNextStartedActivity() != null);
        started(second, MainActivity.class);
    }

    @Test
    public void refusingClosesTheApp() {
        WelcomeActivity first = start(WelcomeActivity.class);
        click(text(first, "不同意"));
        // Refusing finishes the screen and stores nothing, so the next start must show the refuse
        // button again.
        assertTrue(first.isFinishing());
        WelcomeActivity second = start(WelcomeActivity.class);
        text(second, "不同意");
    }
}
