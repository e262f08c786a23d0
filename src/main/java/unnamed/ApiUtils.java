package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The server's address and paths. BASE_URL is the stand-in server (stubs/server) on this machine.
 */
public final class ApiUtils {
    public static final String BASE_URL = "http://localhost:8088/";
    public static final String CHECK_REFERRAL = "check_referral";
    public static final String REGISTER = "register";
    public static final String GET_ADS = "get_ads";

    /**
     * Returns false both when there is no active network at all, where getActiveNetworkInfo gives
     * null, and when one exists but is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
