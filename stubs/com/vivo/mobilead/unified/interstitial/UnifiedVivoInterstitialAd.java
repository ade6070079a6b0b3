// Stand-in for the vivo ad SDK's interstitial ad: a loaded ad shows a placeholder dialog, and
// closing the dialog closes the ad.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private boolean loaded;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(activity, () -> {
            loaded = true;
            listener.onAdReady();
        }, listener::onAdFailed);
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new AlertDialog.Builder(activity).setMessage("插屏广告").setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> listener.onAdClose()).show();
        listener.onAdShow();
    }
}
