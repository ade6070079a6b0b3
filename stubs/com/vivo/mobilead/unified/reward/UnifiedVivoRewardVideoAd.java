// Stand-in for the vivo ad SDK's reward video: a shown video is a placeholder dialog that plays to
// its end after 3 seconds; closing the dialog closes the ad, before or after the end. With no
// usable network at show time, it fails to play.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final Activity activity;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdManager.load(activity, listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        VivoAdManager.load(activity, () -> {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable end = mediaListener::onVideoCompletion;
            new AlertDialog.Builder(activity).setMessage("激励视频").setPositiveButton("关闭", null)
                    .setOnDismissListener(dialog -> {
                        handler.removeCallbacks(end);
                        listener.onAdClose();
                    }).show();
            listener.onAdShow();
            mediaListener.onVideoStart();
            handler.postDelayed(end, 3000);
        }, mediaListener::onVideoError);
    }
}
