// Stand-in for the vivo ad SDK's manager; ad services are not rebuilt. It remembers the media id,
// and decides for every stand-in ad whether it loads: only once initialised and with a usable
// network. Answers come on the main looper.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.function.Consumer;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
    }

    /** Runs ready, or failed with the reason, on the main looper. */
    public static void load(Context context, Runnable ready, Consumer<VivoAdError> failed) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        VivoAdError error = instance.mediaId == null ? new VivoAdError(1, "ad manager not initialised")
                : info == null || !info.isAvailable() || !info.isConnected() ? new VivoAdError(2, "no usable network") : null;
        new Handler(Looper.getMainLooper()).post(error == null ? ready : () -> failed.accept(error));
    }

    /** A placeholder ad: a solid colour with a word. */
    public static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
