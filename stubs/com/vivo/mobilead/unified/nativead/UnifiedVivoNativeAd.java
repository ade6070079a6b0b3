// Stand-in for the vivo ad SDK's native ad: it answers one placeholder ad.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

import java.util.Collections;

public class UnifiedVivoNativeAd {
    private final Activity activity;
    private final UnifiedVivoNativeAdListener listener;

    /**
     * This stub drops params, while the real SDK loads the ad for their position id.
     */
    public UnifiedVivoNativeAd(Activity activity, AdParams params, UnifiedVivoNativeAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(activity, () -> listener.onAdReady(Collections.singletonList(new NativeResponse(listener))),
                listener::onAdFailed);
    }
}
