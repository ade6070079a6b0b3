/*
 * Manages one interstitial ad for AdSdkUtil.mainActivity. initParams builds the parameters,
 * creates the ad bound to the shared listener and starts loading. show displays the ad only if one
 * has been created. Each close calls initParams again, so a fresh ad is loading for the next show.
 */
package demo;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class Interstitial {
    private static Interstitial instance = null;

    public static Interstitial Instance() {
        if (instance == null) {
            instance = new Interstitial();
        }
        return instance;
    }

    // vivo 插屏广告
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private AdParams imageAdParams;

    //初始化参数
    public void initParams() {
        imageAdParams = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID").build();
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(AdSdkUtil.mainActivity, adListener, imageAdParams);
        AdSdkUtil.printStatusMsg("loadImageAd");
        //加载广告
        vivoInterstitialAd.loadAd();
    }

    public void show() {
        // Logs whether an ad exists; before the first initParams the call only logs false.
        AdSdkUtil.printStatusMsg("showInter:" + (vivoInterstitialAd != null));
        if (null != vivoInterstitialAd) {
            //展示广告
            vivoInterstitialAd.showAd();
        }
    }

    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            AdSdkUtil.printStatusMsg("广告加载成功");
        }

        @Override
        public void onAdShow() {
            AdSdkUtil.printStatusMsg("广告展示成功");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            AdSdkUtil.printStatusMsg("广告加载失败:" + error.getCode() + "  " + error.getMsg());
        }

        @Override
        public void onAdClick() {
            AdSdkUtil.printStatusMsg("广告被点击");
        }

        @Override
        public void onAdClose() {
            // Reloading here replaces vivoInterstitialAd with a new object, so the closed ad is
            // not shown again.
            AdSdkUtil.printStatusMsg("广告被关闭");
            //广告关闭后立即加载广告
            initParams();
        }
    };

}
