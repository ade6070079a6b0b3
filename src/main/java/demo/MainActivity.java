/*
 * Launch activity that sets up the game engine, the account and ad SDKs, and the ad views.
 * onCreate makes the window fullscreen, shows the splash dialog and starts the update check. When
 * the check's callback gets 1, it starts the engine with initEngine and wires AdSdkUtil through
 * addMainView; for any other value it finishes the activity. Without a network, the check instead
 * shows a dialog that opens system settings, and onActivityResult reruns the check on return.
 * isLoad stays false until the engine exists, so the pause, resume and destroy hooks forward to it
 * only after that.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dy.xxwzdld.vivo.R;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.splash.LandSplashActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.config.config;

public class MainActivity extends BaseActivity {
    /**
     * Used both as the permission request code and as the settings request code that
     * settingNetwork is called with. onActivityResult reruns the update check for it.
     */
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Engine plugin and its runtime proxy, both created in initEngine; they stay null until then.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;

    /**
     * Set once the engine view is in place; the lifecycle hooks forward to mPlugin only when it is
     * true.
     */
    boolean isLoad = false;
    boolean isExit = false;

    public static SplashDialog mSplashDialog;

    /**
     * Hides the ad through AdSdkUtil.hideNative when the clicked view has the id img_close; any
     * other view is ignored.
     */
    public void Click(View view) {
        if (view.getId() == R.id.img_close) {
            AdSdkUtil.hideNative();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are requested before any content is set; setContentView happens only
        // later, in initEngine.
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // When IsHandleUpdateAPK is 0 and the network is up, the callback runs synchronously. In
        // that case initEngine and addMainView finish inside this call, before the SDKs below are
        // initialised.
        checkApkUpdate(this);
        judgePermission();

        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);

        //登录回调接口
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            //登录成功回调接口
            @Override
            public void onVivoAccountLogin(String accountName, String openId, String authToken) {
                AdSdkUtil.printStatusMsg("登录成功：" + accountName + " " + openId + " " + authToken);
                // The account name and openId overwrite the values in DeviceIdUtil; playerId
                // previously held the device id that addMainView stored.
                DeviceIdUtil.playerName = accountName;
                DeviceIdUtil.playerId = openId;
                // Script receives 1 for a login, while logout and cancel below send 0 under the
                // same appLoginCallBack name. The post goes through AdSdkUtil.mainActivity, which
                // addMainView must already have set.
                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d("ttad", "appLoginCallBack:1");
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "appLoginCallBack", "1");
                    }
                });
            }

            //退出登录回调接口
            @Override
            public void onVivoAccountLogout(int reason) {
                AdSdkUtil.printStatusMsg("登录退出");
                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "appLoginCallBack", "0");
                    }
                });
            }

            //登录取消回调接口
            @Override
            public void onVivoAccountLoginCancel() {
                AdSdkUtil.printStatusMsg("登录取消");
                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "appLoginCallBack", "0");
                    }
                });
            }
        });
        /**
         * 媒体id
         */
        VivoAdManager.getInstance().init(getApplication(), "YOUR_VIVO_MEDIA_ID");
        // SDK logging is turned off; status messages still reach logcat through
        // AdSdkUtil.printStatusMsg.
        VOpenLog.setEnableLog(false);
        startActivity(LandSplashActivity.class);
    }

    @Override
    protected void doInit() {
    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    protected void judgePermission() {
        // Runtime permission requests exist only from API 23; on older devices the method returns
        // without asking.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> mPermissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {//判断每项权限是否已经被授予
                mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {//判断每项权限是否已经被授予
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {//判断每项权限是否已经被授予
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // A request is made only for permissions still missing. For example, with only
            // READ_PHONE_STATE ungranted the array holds that single entry, and with all three
            // granted no request is made.
            if (!mPermissionList.isEmpty()) {//进行权限申请
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), AR_CHECK_UPDATE);
            }
        }
    }

    public void initEngine() {
        // The proxy and the options are set before game_plugin_init, so the engine starts with
        // them in place.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");

        // 非自动更新模式
        mPlugin.game_plugin_init(3);
        // Replaces the activity's content with the engine's view. isLoad is set only after this,
        // so lifecycle forwarding begins once the plugin exists.
        setContentView(mPlugin.game_plugin_get_view());
        isLoad = true;
    }


    public boolean isOpenNetwork(final Context context) {
        // When the config turns the network check off, the device is treated as online without
        // querying connectivity.
        if (!config.GetInstance().m_bCheckNetwork) {
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

        // No active network means offline; otherwise the network must be both available and
        // connected to count as online.
        if (connManager.getActiveNetworkInfo() == null) {
            return false;
        }
        if (connManager.getActiveNetworkInfo().isAvailable()) {
            if (connManager.getActiveNetworkInfo().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public void settingNetwork(final Context context, final int p_nType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系")
                .setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any exception while building or starting the intent, such as no activity
                        // able to handle it, is only printed. On success, p_nType comes back as
                        // the request code to onActivityResult.
                        try {
                            Intent intent;
                            // Build.VERSION.SDK is the API level as a string. Above 10 the generic
                            // wireless settings action is used, while older levels target the
                            // settings component directly.
                            if (Integer.valueOf(Build.VERSION.SDK) > 10)
                                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            else {
                                intent = new Intent();
                                ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                                intent.setComponent(comp);
                                intent.setAction("android.intent.action.VIEW");
                            }
                            ((Activity) context).startActivityForResult(intent, p_nType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        builder.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining to open settings ends the launch, since the engine has not
                        // been started.
                        dialog.cancel();
                        ((Activity) context).finish();
                    }
                });
        AlertDialog alertDialog = builder.create();
        // Neither touching outside nor Back can dismiss the dialog, so the user must pick one of the
        // buttons. "否" closes the activity.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * 配置文件位置在 资源目录下 assets.
     *
     * @param context  安卓程序
     * @param callBack 程序升级完成后调用的代码。
     */
    public void checkApkUpdate(final Context context,
                               final ValueCallback<Integer> callBack) {
        // When offline, the callback is not invoked at all; the check resumes only through
        // onActivityResult after the settings screen returns.
        if (!isOpenNetwork(context)) {
            settingNetwork(context, AR_CHECK_UPDATE);
            return;
        }
        final config option = config.GetInstance();
        // A missing IsHandleUpdateAPK key defaults to 0, which skips the updater and reports 1
        // directly. Any other value lets AutoUpdateAPK decide the value passed on.
        if (!"0".equals(option.getProperty("IsHandleUpdateAPK", "0"))) {
            Log.e("0", "==============Java流程 checkApkUpdate");
            new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer value) {
                    Log.e("", ">>>>>>>>>>>>>>>>>>");
                    callBack.onReceiveValue(value);
                }
            });
        } else {
            Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
            callBack.onReceiveValue(1);
        }
    }

    /**
     * 配置文件位置在 资源目录下 assets.
     *
     * @param context 安卓程序
     */
    public void checkApkUpdate(final Context context) {
        // Read from the classpath root. config must be initialised here, before isOpenNetwork
        // reads m_bCheckNetwork from it.
        InputStream vStream = this.getClass().getResourceAsStream("/assets/config.ini");

        config.GetInstance().init(vStream);
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                // Only 1 starts the engine and the ad setup; any other value finishes the
                // activity.
                if (value == 1) {
                    initEngine();
                    addMainView();
                } else {
                    finish();
                }
            }
        });
    }

    public void addMainView() {
        // Stores the device id as the player id until a login replaces it with the openId.
        DeviceIdUtil.playerId = DeviceIdUtil.getDeviceId(this);
        Log.e("0", ">>>>>>>>>>>>>>>>>>>>>>>" + DeviceIdUtil.playerId);
        // mainActivity is set before init and initView because initView inflates its layouts
        // through it.
        AdSdkUtil.mainActivity = this;
        AdSdkUtil.init(this);
        AdSdkUtil.initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Covers the return from the settings screen started with AR_CHECK_UPDATE. The result
            // code is ignored, and the whole check runs again, including reading config.ini.
            case AR_CHECK_UPDATE:
                checkApkUpdate(MainActivity.this);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume and destroy reach the engine only after initEngine has created it.
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The SDK shows its own exit prompt. Confirming kills the process immediately, while
            // cancelling only logs.
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {
                    AdSdkUtil.printStatusMsg("取消退出");
                }

                @Override
                public void onExitConfirm() {
                    AdSdkUtil.printStatusMsg("确认退出");
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        }
        // The key event is still handed to the superclass after the prompt is requested, for Back
        // and every other key.
        return super.onKeyDown(keyCode, event);
    }
}
