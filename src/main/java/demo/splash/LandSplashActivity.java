/*
 * doInit, run by BaseActivity.onCreate, requests a splash ad whose answers go to splashAdListener.
 * Only a failure or the ad's time running out finishes the screen.
 */
package demo.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import demo.AdSdkUtil;
import demo.BaseActivity;

/**
 * Landscape screen that shows the splash ad and closes when it has ended or failed, which returns
 * to the game.
 */
public class LandSplashActivity extends BaseActivity {

    @Override
    protected void doInit() {
        AdParams adParams = new AdParams.Builder("YOUR_SPLASH_POSITION_ID").build();
        new UnifiedVivoSplashAd(this, splashAdListener, adParams).loadAd();
    }

    /**
     * This field is assigned when the activity is constructed, before onCreate calls doInit, so
     * the listener exists when the ad is built.
     */
    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(View view) {
            AdSdkUtil.printStatusMsg("开屏广告准备好了");
            // The ad's own view replaces whatever the screen showed.
            setContentView(view);
        }

        @Override
        public void onAdShow() {
            AdSdkUtil.printStatusMsg("开屏广告展示了");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            AdSdkUtil.printStatusMsg("开屏广告加载失败：" + error.getCode() + "  " + error.getMsg());
            finish();
        }

        @Override
        public void onAdTimeOver() {
            AdSdkUtil.printStatusMsg("开屏广告结束");
            finish();
        }
    };
}
