/*
 * Static holders for the URLs read from the configuration asset; each stays null until
 * ConfigManager.parser runs, and stays null after it if its key is absent.
 */
package com.norlator.libinternet.core.manager;

public class Config {
    public static String SERVICE_URL;
    public static String TEXT_SERVICE_URL;
    public static String DOWNLOAD_URL;
    public static String TEXT_DOWNLOAD_URL;
    public static String HTML_URL;
    public static String HTML_URLPTJM;
    public static String HTML_URLNEWHOME;
    public static String HTML_URL_TEMPERATURE_CONTROL;
}
