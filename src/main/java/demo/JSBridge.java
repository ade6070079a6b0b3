package demo;

import android.app.Activity;

/**
 * Static methods that the game's script calls.
 */
public class JSBridge {
    public static Activity mMainActivity;

    /**
     * The script calls this once the game is ready, to take the loading splash away.
     */
    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }
}
