/*
 * Static helpers over the app's default SharedPreferences, keyed by the constants below. The
 * sign-up flow fills these values and the drawer reads them. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background, so a read right after a put
 * already sees the new value.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keys of the values the app keeps, all in the app's default SharedPreferences file.
 */
public final class PrefUtils {
    public static final String USER_ID = "user_id";
    public static final String UNIQUE_ID = "unique_id";
    public static final String REFERRAL = "referral";
    /**
     * Saved values are looked up by this string, not by the constant's name, so changing the
     * string leaves existing data unreachable.
     */
    public static final String REFERRAL_KEY = "refferal_key";
    public static final String USERNAME = "username";
    public static final String EMAIL = "email";
    public static final String MOBILE = "mobile";
    public static final String PROFILE = "profile";
    public static final String LOGGED_IN = "logged_in";
    public static final String BANNER = "banner";
    public static final String BANNER2 = "banner2";
    public static final String BANNER3 = "banner3";
    /**
     * Like REFERRAL_KEY, this string is the stored key, and changing it leaves earlier saved
     * values unreachable.
     */
    public static final String INTERSTITIAL = "interstrial";
    public static final String AD_STATUS = "ad_status";
    public static final String STARTAPP_VIDEO = "startapp_video";
    public static final String FB_BANNER_ID = "fb_bannerid";
    public static final String FB_FULLSCREEN_ID = "fb_fullscreenid";
    public static final String APP_NEXT = "app_next";
    public static final String APP_NEXT_2 = "app_next_2";
    public static final String FB_NATIVE = "fb_native";

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defaultValue when the key is absent; if the key holds a value of another type,
     * SharedPreferences throws ClassCastException.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
