/*
 * Static bridge between the game's script side and the ad and account SDKs, with all state held in
 * static fields shared with Banner, Interstitial and MainActivity. MainActivity.addMainView must
 * set mainActivity and then call init and initView before any ad call, because the methods here
 * dereference mainActivity and the views that initView builds. View and SDK work is posted to the
 * UI thread with runOnUiThread. Results go back to script through ExportJavaFunction.CallBackToJS.
 * Banner attaches the banner view tree adRootView and hideNative detaches it, with isAdd recording
 * whether it is currently in the activity.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dy.xxwzdld.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoUnionSDK;

import layaair.game.browser.ExportJavaFunction;

public class AdSdkUtil {

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public static Handler m_Handler;

    static {
        m_Handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Set by the first doInit call; every later init call returns at the check without doing
     * anything.
     */
    private static boolean sInit;
    public static Activity mainActivity;

    //android 广点通 参数
    public static boolean isFirstGDT = false;
    public static boolean isOpenKPCP = false;
    public static Rect pos = new Rect();

    //vivo 横幅广告参数
    public static ViewGroup mAdContainer;
    /**
     * Root of the banner layout, inflated with no parent in initView. It enters the view tree only
     * when Banner's onAdReady adds it with addContentView, and leaves it in hideNative.
     */
    public static View adRootView;
    public static VivoNativeAdContainer vivoNativeAdContainer;

    public static void CreateBanner(String adId, int pos) {
    }

    public static void InciteVideoeErrorCallback(String adId) {
    }

    public static void InciteVideoeCloseCallback(String adId) {
    }

    public static void appLoginCallBack(String result) {
    }

    public static void CreateInteractionAd() {
    }

    public static void CreateSplashAD() {
    }

    public static void HideBanner() {
    }


    public static void init(Context context) {
        doInit(context);
    }

    /**
     * 初始化sdk
     */
    private static void doInit(Context context) {
        if (sInit) {
            return;
        }

        sInit = true;
    }

    /**
     * 初始化view
     */
    public static void initView() {
        // Needs mainActivity already set. Inflating with a null parent and attachToRoot false
        // returns the inflated root itself, not yet attached to anything.
        adRootView = LayoutInflater.from(mainActivity.getApplicationContext()).inflate(R.layout.banner_express, null, false);
        // Container inside adRootView that receives each banner view the SDK delivers.
        mAdContainer = adRootView.findViewById(R.id.express_container);
        // Inflated without a parent and not attached to any view here.
        vivoNativeAdContainer = (VivoNativeAdContainer) mainActivity.getLayoutInflater().inflate(R.layout.layout_stream_tiny_image, null, false);
    }


    /**
     * vivo 登录
     */
    public static void doLogin() {
        // Login results come back through the account callback registered in
        // MainActivity.onCreate. It reports 1 on login, and 0 on logout or cancel, to script
        // through appLoginCallBack.
        VivoUnionSDK.login(mainActivity);
    }

    public static void initInter() {
        // Creation and loading of the interstitial run on the UI thread; showInter has an effect
        // only once initParams has built the ad.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Interstitial.Instance().initParams();
            }
        });
    }

    public static void showInter() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Interstitial.Instance().show();
            }
        });
    }

    public static void ExitGame() {
        // Kills the process at once, so no further lifecycle callbacks such as onDestroy run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void showNative(double x, double y, double width, double height) {
        // Coordinates are cast to int, which truncates toward zero, so 12.9 becomes 12. changeView
        // runs on the calling thread, and only loading is posted to the UI thread.
        NativeStream.Instance().changeView((int) x, (int) y, (int) width, (int) height);
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeStream.Instance().loadAd();
            }
        });
    }

    /**
     * True while adRootView is attached to the activity. Banner sets it when it adds the view and
     * hideNative clears it when it removes the view, which guards against adding the root a second
     * time.
     */
    public static boolean isAdd = false;

    public static void hideNative() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the container first drops any banner view even when the root is not
                // attached.
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                }
                if (isAdd) {
                    // Reset before detaching so that the next banner that becomes ready attaches
                    // the root again.
                    isAdd = false;
                    ViewGroup view = (ViewGroup) adRootView.getParent();
                    view.removeView(adRootView);
                    printStatusMsg("removeView adRootView");
                }
            }
        });
    }

    public static void showBanner(double x, double y, double width, double height) {
        // Uses the same truncating cast as showNative; the banner itself is placed by Banner's
        // onAdReady.
        NativeStream.Instance().changeView((int) x, (int) y, (int) width, (int) height);
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Banner.Instance().loadAd();
            }
        });
    }

    private static UnifiedVivoRewardVideoAd mUnifiedVivoRewardVideoAd = null;
    /**
     * Cleared on each load and set on completion, so onAdClose can tell a finished video from one
     * closed early.
     */
    private static boolean isVideoCompleted = false;

    public static void loadVideoAd() {
        printStatusMsg("创建视频广告");
        // Each call builds a new ad object and replaces the previous reference.
        AdParams.Builder builder = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID");
        isVideoCompleted = false;
        mUnifiedVivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mainActivity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdShow() {
                printStatusMsg("视频广告展示成功");
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                printStatusMsg("视频广告加载失败:" + error.getCode() + " " + error.getMsg());
                // The JS side gets InciteVideoeCloseCallback with "1" only on onVideoCompletion,
                // and with "0" on load failure, playback error or a close before the end.
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeCloseCallback", "0");
                    }
                });
            }

            @Override
            public void onAdReady() {
                printStatusMsg("视频广告加载成功");
                // The ad is shown as soon as it finishes loading, so a single loadVideoAd call
                // both loads and plays it.
                if (null != mUnifiedVivoRewardVideoAd) {
                    mUnifiedVivoRewardVideoAd.showAd(mainActivity);
                }
            }

            @Override
            public void onAdClose() {
                printStatusMsg("视频广告被关闭");
                // After onVideoCompletion has sent 1, the close sends no second result.
                if (!isVideoCompleted) {
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeCloseCallback", "0");
                        }
                    });
                }
            }

            @Override
            public void onAdClick() {
                printStatusMsg("视频广告被点击");
            }
        });

        //设置广告事件监听
        mUnifiedVivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoCompletion() {
                printStatusMsg("视频播放完成");
                isVideoCompleted = true;
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeCloseCallback", "1");
                    }
                });
            }

            @Override
            public void onVideoError(VivoAdError error) {
                printStatusMsg("视频播放错误");
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeCloseCallback", "0");
                    }
                });
            }

            @Override
            public void onVideoStart() {
                AdSdkUtil.printStatusMsg("开始播放视频广告");
            }

            public void onVideoPause() {
                printStatusMsg("视频onVideoPause....");
            }

            public void onVideoPlay() {
                printStatusMsg("视频onVideoPlay....");
            }
        });
        // Loading starts only after both listeners are registered, so every event from this load
        // has a listener to reach.
        mUnifiedVivoRewardVideoAd.loadAd();
    }



    private static void buildConfig(Context context) {
    }


    public static void printStatusMsg(String msg) {
        // Debug-level log under the tag AdSdkUtil; each status message in these classes goes
        // through here.
        Log.d("AdSdkUtil", msg);
    }
}
