package demo;

import android.content.Context;
import android.provider.Settings;

/**
 * The player's name and id: the device id until the account login replaces it.
 */
public class DeviceIdUtil {
    public static String playerName;
    public static String playerId;

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
