package com.lanvalin.myapplication.config;

/**
 * App-wide settings. The fields are not final: the balance changes at run time, and the others
 * may be changed in one place here.
 */
public class SettingsAlien {
    /** "1" downloads inside the app; anything else hands the link to another app. */
    public static String AUTOMATIC_LINK_DOWNLOAD = "1";
    /** "1" makes downloads cost coins. */
    public static String ON_OFF_MODE_REWARD = "1";
    /** The coin balance, stored under "Settings"/"id". */
    public static int COINS = 0;
    public static int USE_COINS_FOR_MOD = 10;
    public static int REWARD_COINS_FOR_VIDEO_ADS = 5;
    public static int REWARD_COINS_FOR_SURVEY_ADS = 20;
    /** An interstitial ad shows on every INTERVAL-th tap of a list row. */
    public static int INTERVAL = 3;
    /** How many of the newest mods the home page lists. */
    public static int MAX_LAST_UPLOAD = 9;
}
