package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the app as Android would, with Robolectric as the host: `mvn -q test -Dtest=Start`.
 * It gives the device a usable network and an ANDROID_ID, launches MainActivity, then the splash
 * screen that MainActivity started, and prints the app's log until the splash ad has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("content: " + ((android.view.ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)
                + "; ad views inflated: " + AdSdkUtil.adRootView + ", " + AdSdkUtil.vivoNativeAdContainer);
        Robolectric.buildActivity(demo.splash.LandSplashActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }
}
