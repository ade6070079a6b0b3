/*
 * Keeps one banner ad at a time for the activity stored in AdSdkUtil. loadAd tears down any
 * previous ad, rebuilds the parameters with a 15-second auto refresh and starts a new load. The
 * shared listener then puts the delivered view into AdSdkUtil.mAdContainer and attaches
 * AdSdkUtil.adRootView to the activity at the top-left, filling the content area.
 * AdSdkUtil.initView must have run first so that the container exists, and the AdSdkUtil.isAdd
 * flag links this class with hideNative.
 */
package demo;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class Banner {
    private static Banner instance = null;

    /**
     * Lazily created single instance shared by every caller.
     */
    public static Banner Instance() {
        if (instance == null) {
            instance = new Banner();
        }
        return instance;
    }

    // vivo 横幅广告
    private UnifiedVivoBannerAd vivoBannerAd;
    private View bannerView;
    private AdParams adParams;
    //初始化参数
    private void initParams() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        // 自动刷新 间隔15秒
        builder.setRefreshIntervalSeconds(15);
        adParams = builder.build();
    }

    //加载广告（可反复加载）
    public void loadAd() {
        // The old ad is destroyed, and its view hidden, before a new one is built, so repeated loads
        // never leave two banners running nor a destroyed one shown.
        if (null != vivoBannerAd) {
            vivoBannerAd.destroy();
            AdSdkUtil.hideNative();
        }
        //初始化参数
        initParams();
        // The listener field is already set when the ad is built, because field initializers run
        // during construction.
        vivoBannerAd = new UnifiedVivoBannerAd(AdSdkUtil.mainActivity, adParams, vivoBannerAdListener);
        vivoBannerAd.loadAd();
    }

    private UnifiedVivoBannerAdListener vivoBannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdShow() {
            AdSdkUtil.printStatusMsg("广告展示了");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            AdSdkUtil.printStatusMsg("广告加载失败：" + error.getCode() + "  " + error.getMsg());
        }

        @Override
        public void onAdReady(View view) {
            AdSdkUtil.printStatusMsg("广告准备好了");
            bannerView = view;
            // A view is added only while the root is detached. When isAdd is true, the new view
            // stays in bannerView and is not shown.
            if (bannerView != null && !AdSdkUtil.isAdd) {
                AdSdkUtil.mAdContainer.addView(bannerView);
                bannerView = null;
                AdSdkUtil.printStatusMsg("addContentView");
                AdSdkUtil.isAdd = true;
                // Attaching and invalidating the root are posted to the UI thread, after isAdd has
                // already been set to true.
                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    public void run() {

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.gravity = (Gravity.TOP | Gravity.LEFT);
                        // 显示 Banner
                        AdSdkUtil.mainActivity.addContentView(AdSdkUtil.adRootView, layoutParams);
                        AdSdkUtil.adRootView.invalidate();
                    }
                });
            }
        }

        @Override
        public void onAdClick() {
            AdSdkUtil.printStatusMsg("广告被点击了");
        }

        @Override
        public void onAdClose() {
            AdSdkUtil.printStatusMsg("广告关闭了");
        }
    };
}
