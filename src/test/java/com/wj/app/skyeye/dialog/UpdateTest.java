/*
 * Exercises the version check that runs when the login screen starts. For a newer version an offer
 * dialog appears, and accepting it downloads the package and starts its installer; an installed
 * version that is the same or newer must bring no dialog.
 */
package com.wj.app.skyeye.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.MainActivity;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Job 4: the version check offers a newer version, and the download fetches it with progress. */
public class UpdateTest extends AppTest {

    @Test
    public void newerVersionIsOfferedAndDownloadedThenInstalled() throws Exception {
        // Lets downloads proceed so the accepted offer can finish. The offer must show the later
        // button and a title naming 1.4.0, and tapping update closes it.
        letDownloadsRun();
        LoginActivity login = start(LoginActivity.class);
        await("the update offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(text(login, "以后再说").isShown());
        text(login, "发现新版本 1.4.0");
        click(text(login, "立即更新"));
        assertFalse(offer.isShowing());

        // The download ends by starting an ACTION_VIEW intent typed as an Android package, and the
        // file saved under the app's external download folder must match the stub server's package
        // byte for byte.
        await("the download", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download/skyeye-1.4.0.apk");
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File("stubs/server/skyeye-1.4.0.apk").toPath()),
                Files.readAllBytes(apk.toPath())));
    }

    /**
     * Scans every dialog shown so far and is true only when one is still showing with an mTitle
     * that starts with the new-version title, so other dialogs are ignored.
     */
    private static boolean updateOffered() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView title = shown.findViewById(R.id.mTitle);
            if (shown.isShowing() && title != null && title.getText().toString().startsWith("发现新版本")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sameOrNewerVersionIsNotOffered() throws Exception {
        // Sets the installed versionName to 1.4.0 and then to 1.10.0; the second case needs a
        // part-by-part numeric comparison, because as plain text "1.10.0" sorts below "1.4.0".
        for (String installed : new String[]{"1.4.0", "1.10.0"}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = installed;
            start(LoginActivity.class);
            start(MainActivity.class);
            // The sleep gives the version check time to reply before idle runs any pending
            // main-thread work.
            Thread.sleep(1000);
            idle();
            assertFalse(installed, updateOffered());
        }
    }
}
