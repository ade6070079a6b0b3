// Stand-in for the vivo ad SDK's banner ad: a placeholder view; destroy() stops its callbacks.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    /**
     * This stub ignores params, while the real SDK requests the ad for the position id the params
     * carry.
     */
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(activity, () -> {
            if (!destroyed) {
                listener.onAdReady(VivoAdManager.placeholder(activity, "广告", Color.rgb(21, 101, 192)));
                listener.onAdShow();
            }
        }, error -> {
            if (!destroyed) {
                listener.onAdFailed(error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
