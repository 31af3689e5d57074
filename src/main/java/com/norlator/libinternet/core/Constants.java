/*
 * Holds the charset used to decode the configuration asset, that asset's file name, and the
 * property keys whose values ConfigManager copies into the Config fields of the same names.
 */
package com.norlator.libinternet.core;

public class Constants {
    public static final String CHARSET = "utf-8";
    public static final String CONFIG_NAME = "config.properties";
    public static final String SERVICE_URL = "service_url";
    public static final String TEXT_SERVICE_URL = "text_service_url";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String TEXT_DOWNLOAD_URL = "text_download_url";
    public static final String HTML_URL = "html_url";
    public static final String HTML_URLPTJM = "html_urlptjm";
    public static final String HTML_URLNEWHOME = "html_urlnewhome";
    public static final String HTML_URL_TEMPERATURE_CONTROL = "html_url_temperature_control";
}
