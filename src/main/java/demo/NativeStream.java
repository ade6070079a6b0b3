/*
 * Loads one vivo native ad and, on its first usable answer, fills AdSdkUtil's shared native layout
 * with the ad's title and description, puts it into the ad container and attaches the ad root view
 * to the activity's window. changeView positions that container inside the root. The isAdd flag in
 * AdSdkUtil decides whether an answer is used at all. loadAd needs AdSdkUtil.mainActivity and the
 * shared views set first.
 */
package demo;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dy.xxwzdld.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.NativeResponse;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAdListener;

import java.util.List;

/**
 * Lazy singleton without synchronization, like Banner. Places the ad container and loads the
 * native ad into it.
 */
public class NativeStream {
    private static NativeStream instance = null;

    public static NativeStream Instance() {
        if (instance == null) {
            instance = new NativeStream();
        }
        return instance;
    }

    // vivo 原生广告
    private UnifiedVivoNativeAd vivoNativeAd;

    /**
     * Sets the ad container's size and its offset from the top left of adRootView.
     */
    public void changeView(int x, int y, int width, int height) {
        // The offset is given as margins, so changeView(5, 6, 200, 80) gives a 200 by 80 box 5
        // pixels from the left and 6 from the top of the root.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        AdSdkUtil.mAdContainer.setLayoutParams(layoutParams);
    }

    //加载广告
    public void loadAd() {
        AdParams adParams = new AdParams.Builder("YOUR_NATIVE_POSITION_ID").build();
        // Each call replaces vivoNativeAd with a new ad object, and its answers arrive through
        // nativeAdListener.
        vivoNativeAd = new UnifiedVivoNativeAd(AdSdkUtil.mainActivity, adParams, nativeAdListener);
        vivoNativeAd.loadAd();
    }

    private UnifiedVivoNativeAdListener nativeAdListener = new UnifiedVivoNativeAdListener() {
        @Override
        public void onAdReady(List<NativeResponse> ads) {
            AdSdkUtil.printStatusMsg("原生广告准备好了");
            // Guarded by isAdd as Banner.onAdReady is, so the root is attached only once.
            if (!AdSdkUtil.isAdd) {
                // Only the first ad of the list is shown; an empty list throws
                // IndexOutOfBoundsException.
                NativeResponse ad = ads.get(0);
                ((TextView) AdSdkUtil.vivoNativeAdContainer.findViewById(R.id.tv_title)).setText(ad.getTitle());
                ((TextView) AdSdkUtil.vivoNativeAdContainer.findViewById(R.id.tv_desc)).setText(ad.getDesc());
                ad.registerView(AdSdkUtil.vivoNativeAdContainer);
                AdSdkUtil.mAdContainer.addView(AdSdkUtil.vivoNativeAdContainer);
                AdSdkUtil.printStatusMsg("addContentView");
                // This is set before the posted addContentView runs, so a second answer arriving
                // in between is already refused.
                AdSdkUtil.isAdd = true;
                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        // The root fills the content area from its top left, so the container's
                        // margins from changeView are measured from that corner.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.gravity = (Gravity.TOP | Gravity.LEFT);
                        AdSdkUtil.mainActivity.addContentView(AdSdkUtil.adRootView, layoutParams);
                    }
                });
            }
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            // A failure only logs; isAdd stays false, so a later loadAd can still attach the ad.
            AdSdkUtil.printStatusMsg("原生广告加载失败：" + error.getCode() + "  " + error.getMsg());
        }

        @Override
        public void onAdShow() {
            AdSdkUtil.printStatusMsg("原生广告展示了");
        }

        @Override
        public void onAdClick() {
            AdSdkUtil.printStatusMsg("原生广告被点击了");
        }
    };
}
