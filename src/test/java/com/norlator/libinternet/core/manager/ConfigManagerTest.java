/*
 * Checks that ConfigManager.parser, run on the Robolectric application, points every Config URL at
 * the local address. None may start with ConfigString.mUrlTest.
 */
package com.norlator.libinternet.core.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.wj.app.skyeye.ConfigString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void parserReadsTheAssetsFileIntoConfig() {
        ConfigManager.parser(RuntimeEnvironment.getApplication());

        String[] urls = {Config.SERVICE_URL, Config.TEXT_SERVICE_URL, Config.DOWNLOAD_URL, Config.TEXT_DOWNLOAD_URL,
                Config.HTML_URL, Config.HTML_URLPTJM, Config.HTML_URLNEWHOME, Config.HTML_URL_TEMPERATURE_CONTROL};
        for (String url : urls) {
            // Compares prefixes by cutting each URL to the expected length. A shorter URL throws
            // StringIndexOutOfBoundsException, and the test fails with an error rather than an
            // assertion.
            assertEquals("http://127.0.0.1:8765/", url.substring(0, "http://127.0.0.1:8765/".length()));
            assertFalse(url.startsWith(ConfigString.mUrlTest));
        }
        assertEquals("http://127.0.0.1:8765/api/", Config.TEXT_SERVICE_URL);
    }
}
