package com.lanvirio.howtodrawencanto.config;

/**
 * Ad settings read by the draw screens and the adapters. SELECT_ADS names the network asked for
 * banners and interstitials; COUNTER counts page turns and an interstitial is due once it reaches
 * INTERVAL.
 */
public class SettingsAlien {
    public static String SELECT_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    public static String MAIN_ADS_BANNER = "main-banner";
    public static String BACKUP_ADS_BANNER = "backup-banner";
    public static String MAIN_ADS_INTER = "main-interstitial";
    public static String BACKUP_ADS_INTER = "backup-interstitial";
    public static String HIGH_PAYING_KEYWORD1 = "drawing";
    public static String HIGH_PAYING_KEYWORD2 = "art";
    public static String HIGH_PAYING_KEYWORD3 = "sketch";
    public static String HIGH_PAYING_KEYWORD4 = "painting";
    public static String HIGH_PAYING_KEYWORD5 = "tutorial";
    /**
     * With 3, the tests see three page turns pass and the fourth start an interstitial, setting
     * COUNTER back to 0.
     */
    public static int INTERVAL = 3;
    /**
     * Static: one count shared by all draw screens.
     */
    public static int COUNTER = 0;
}
