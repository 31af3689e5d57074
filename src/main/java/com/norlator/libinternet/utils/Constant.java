/*
 * Exposes the service and download URLs read from Config, plus a fixed on-device path for the
 * downloaded base-info database.
 */
package com.norlator.libinternet.utils;

import com.norlator.libinternet.core.manager.Config;

public class Constant {

    public static String getUrl() {
        return Config.TEXT_SERVICE_URL;
    }

    public static String getDownLoadBaseInfoUrl() {
        return Config.TEXT_DOWNLOAD_URL;
    }
    public final static String DOWNLOADPATH = "/data/data/com.norlator.storagepda/databases/baseinfo.db";

}
