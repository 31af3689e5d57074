/*
 * Loads the configuration properties asset from the app's assets and copies each known key into
 * the static fields of Config. parser must run before any code reads Config. A key missing from
 * the file leaves its Config field null, while an asset that cannot be opened or read raises an
 * unchecked exception. The stream lives in a static field only for the length of one call and is
 * closed and cleared in the finally block.
 */
package com.norlator.libinternet.core.manager;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import static com.norlator.libinternet.core.Constants.CHARSET;
import static com.norlator.libinternet.core.Constants.CONFIG_NAME;
import static com.norlator.libinternet.core.Constants.DOWNLOAD_URL;
import static com.norlator.libinternet.core.Constants.HTML_URL;
import static com.norlator.libinternet.core.Constants.HTML_URLNEWHOME;
import static com.norlator.libinternet.core.Constants.HTML_URLPTJM;
import static com.norlator.libinternet.core.Constants.HTML_URL_TEMPERATURE_CONTROL;
import static com.norlator.libinternet.core.Constants.SERVICE_URL;
import static com.norlator.libinternet.core.Constants.TEXT_DOWNLOAD_URL;
import static com.norlator.libinternet.core.Constants.TEXT_SERVICE_URL;

public class ConfigManager {
    private static InputStream mInputStream;

    public static void parser(Context context){
        try {
            mInputStream = context.getAssets().open(CONFIG_NAME);
            Properties properties = new Properties();
            // Going through a UTF-8 Reader matters because Properties.load given a raw stream
            // would decode it as ISO-8859-1, which would garble any non-Latin text in the values.
            properties.load(new BufferedReader(new InputStreamReader(mInputStream,CHARSET)));
            Config.SERVICE_URL = properties.getProperty(SERVICE_URL);
            Config.TEXT_SERVICE_URL = properties.getProperty(TEXT_SERVICE_URL);
            Config.DOWNLOAD_URL = properties.getProperty(DOWNLOAD_URL);
            Config.TEXT_DOWNLOAD_URL = properties.getProperty(TEXT_DOWNLOAD_URL);
            Config.HTML_URL = properties.getProperty(HTML_URL);
            Config.HTML_URLPTJM = properties.getProperty(HTML_URLPTJM);
            Config.HTML_URLNEWHOME = properties.getProperty(HTML_URLNEWHOME);
            Config.HTML_URL_TEMPERATURE_CONTROL = properties.getProperty(HTML_URL_TEMPERATURE_CONTROL);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException from open or load becomes a RuntimeException with a fixed
            // configuration-error message, so callers need no checked handling but see no
            // IOException.
            throw new RuntimeException("配置错误");
        } finally {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                    mInputStream = null;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    mInputStream = null;
                }
            }
        }
    }
}
