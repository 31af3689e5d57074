/*
 * Checks that each settings row opens the agreement page with its own key and that the back row
 * finishes the screen.
 */
package com.wj.app.skyeye.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.home.webview.PrivacyAgreementActivity;

import org.junit.Test;

/** Job 13: settings open both agreements and go back. */
public class SettingActivityTest extends AppTest {

    @Test
    public void rowsOpenTheirAgreementAndBackCloses() {
        SettingActivity settings = start(SettingActivity.class);
        click(settings.findViewById(R.id.mUser));
        // The mUser row passes t_userAgmt and the mPrivacy row passes t_privacyAgmt under the
        // privacyAgreement extra.
        assertEquals("t_userAgmt", started(settings, PrivacyAgreementActivity.class).getStringExtra("privacyAgreement"));
        click(settings.findViewById(R.id.mPrivacy));
        assertEquals("t_privacyAgmt", started(settings, PrivacyAgreementActivity.class).getStringExtra("privacyAgreement"));
        // mLift finishes the settings screen.
        click(settings.findViewById(R.id.mLift));
        assertTrue(settings.isFinishing());
    }
}
