/*
 * Runs MainActivity and LandSplashActivity under Robolectric. The tests check the engine log, what
 * reaches the game's script through the ExportJavaFunction log tag, AdSdkUtil's shared static
 * views, and the dialogs. setUp resets AdSdkUtil.isAdd, writes an ANDROID_ID and gives a usable
 * Wi-Fi network before each test, because AdSdkUtil's static state outlives a test. Ad answers and
 * the work that dialog clicks start are posted to the main looper, so tests idle it before they
 * assert. Timed ends, such as the splash ad and the reward video, are reached by advancing looper
 * time by three seconds.
 */
package demo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dy.xxwzdld.vivo.R;

import demo.splash.LandSplashActivity;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import layaair.game.config.config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setUp writes this into Settings, and launch copies it into DeviceIdUtil.playerId; the login
     * test checks that logging in replaces it.
     */
    private static final String ANDROID_ID = "a1b2c3d4e5f60718";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdSdkUtil.isAdd = false; // static state of an earlier test's activity
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Every test starts online; tests about a missing network cut it afterwards with
        // network(false).
        network(true);
    }

    private void network(boolean usable) {
        // true installs a connected Wi-Fi network marked available; false leaves no active
        // network, which the ad loads and isOpenNetwork both treat as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(usable
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    private static MainActivity launch() {
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // real launch would.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // This runs only the tasks already due on the main looper; timed work, such as an ad's
        // end, needs ShadowLooper.idleMainLooper with a duration.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** What reached the game's script. */
    private static List<String> js() {
        return logs("ExportJavaFunction");
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static void click(int button) {
        // Presses a button of the newest AlertDialog, then idles so that the work it posts also
        // runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static void assertPlaced(int x, int y, int width, int height) {
        // Reads back the margins and size that the ad code gave the container.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) AdSdkUtil.mAdContainer.getLayoutParams();
        assertEquals(asList(x, y, width, height), asList(params.leftMargin, params.topMargin, params.width, params.height));
    }

    @Test
    public void launchStartsTheGame() {
        MainActivity activity = launch();
        // A bitwise test of the fullscreen window flag.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        TextView engineView = (TextView) ((ViewGroup) content(activity)).getChildAt(0);
        assertEquals("http://stand.alone.version/index.js", engineView.getText().toString());
        assertTrue(logs("GameEngine").contains("init(3) {localize=true, gameUrl=http://stand.alone.version/index.js}"));
        assertEquals(ANDROID_ID, DeviceIdUtil.playerId);
        assertSame(activity, AdSdkUtil.mainActivity);
        assertSame(AdSdkUtil.adRootView, AdSdkUtil.mAdContainer.getParent());
        // Three is READ_PHONE_STATE plus the two storage permissions, as the next test shows by
        // granting them.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // Launching also queues the splash screen, and the splash tests build it from this intent.
        assertEquals(LandSplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyMissingPermissionsAreRequested() {
        // With one permission granted, only the two others are requested; with all three granted,
        // no request is made, so the last request is null.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                asList(shadowOf(launch()).getLastRequestedPermission().requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void splashAdShowsThenReturnsToTheGame() {
        Intent intent = shadowOf(launch()).getNextStartedActivity();
        Activity splash = Robolectric.buildActivity(LandSplashActivity.class, intent).setup().get();
        idle();
        // The idle runs the posted load answer, whose onAdReady made the ad's view the splash
        // screen's content.
        assertEquals("开屏广告", ((TextView) ((ViewGroup) content(splash)).getChildAt(0)).getText().toString());
        assertFalse(splash.isFinishing());
        // Three seconds of looper time bring the ad to its end, and the screen then finishes
        // itself.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosesAtOnceWithoutNetwork() {
        Intent intent = shadowOf(launch()).getNextStartedActivity();
        // The network is cut after the launch but before the splash loads, so its load fails and
        // onAdFailed finishes the screen.
        network(false);
        Activity splash = Robolectric.buildActivity(LandSplashActivity.class, intent).setup().get();
        idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hideSplashDismissesTheLoadingSplash() {
        launch();
        JSBridge.hideSplash();
        idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void noNetworkOpensSettingsThenStartsTheGameOnReturn() {
        network(false);
        MainActivity activity = launch();
        // isLoad is false because without a network the game has not started, and only the dialog
        // is up.
        assertFalse(activity.isLoad);
        click(DialogInterface.BUTTON_POSITIVE);
        // The positive button opened the wireless settings for a result.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        network(true);
        // Coming back from settings with the network restored starts the game.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(activity.isLoad);
    }

    @Test
    public void noNetworkAndNoSettingsCloses() {
        network(false);
        MainActivity activity = launch();
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed(); // only a button answers it
        // The dialog is still showing after back, so it cannot be cancelled.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void isOpenNetworkNeedsAnAvailableConnectedNetworkWhenChecking() {
        MainActivity activity = launch();
        assertTrue(activity.isOpenNetwork(activity));
        network(false);
        assertFalse(activity.isOpenNetwork(activity));
        // CheckNetwork=0 in the config turns the check off, so isOpenNetwork answers true even
        // offline.
        config.GetInstance().init(new ByteArrayInputStream("CheckNetwork=0".getBytes()));
        assertTrue(activity.isOpenNetwork(activity));
    }

    @Test
    public void selfManagedUpdateStartsTheGameOnAutoUpdateApksAnswer() {
        MainActivity activity = launch();
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=1".getBytes()));
        // This is a one-slot array because the lambda may capture only effectively final locals,
        // yet it must store the answer.
        Integer[] answer = new Integer[1];
        activity.checkApkUpdate(activity, value -> answer[0] = value);
        // With IsHandleUpdateAPK=1, the update check answers 1 to its callback.
        assertEquals(Integer.valueOf(1), answer[0]);
        assertTrue(logs("0").contains("==============Java流程 checkApkUpdate"));
    }

    @Test
    public void loginHandsTheAccountToTheScript() {
        launch();
        AdSdkUtil.doLogin();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("player1");
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("player1", DeviceIdUtil.playerName);
        // The login gave the player an id other than the device id.
        assertNotEquals(ANDROID_ID, DeviceIdUtil.playerId);
        assertEquals(asList("AdSdkUtil.appLoginCallBack(1)"), js());
    }

    @Test
    public void cancelledLoginSendsZero() {
        launch();
        AdSdkUtil.doLogin();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(asList("AdSdkUtil.appLoginCallBack(0)"), js());
    }

    @Test
    public void rewardVideoPlayedToTheEndSendsOne() {
        launch();
        AdSdkUtil.loadVideoAd();
        idle();
        // The reward video plays for three seconds of looper time and answers 1 at its end.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        click(DialogInterface.BUTTON_POSITIVE); // closed after the end: no second answer
        assertEquals(asList("AdSdkUtil.InciteVideoeCloseCallback(1)"), js());
    }

    @Test
    public void rewardVideoLoadOrPlayFailureOrEarlyCloseSendsZero() {
        // Three loads give one 0 each: the first fails offline, the second loads but the network
        // is gone before it plays, and the third plays but is closed before its end, so the later
        // three seconds add no fourth answer.
        launch();
        network(false);
        AdSdkUtil.loadVideoAd();
        idle();
        network(true);
        AdSdkUtil.loadVideoAd(); // loads, then the network goes before it plays
        network(false);
        idle();
        network(true);
        AdSdkUtil.loadVideoAd();
        idle();
        click(DialogInterface.BUTTON_POSITIVE); // closed before the end
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(asList("AdSdkUtil.InciteVideoeCloseCallback(0)", "AdSdkUtil.InciteVideoeCloseCallback(0)",
                "AdSdkUtil.InciteVideoeCloseCallback(0)"), js());
    }

    @Test
    public void bannerShowsAtThePlaceGiven() {
        MainActivity activity = launch();
        // x is 10.9 but the container's left margin becomes 10, because the double is cut to an
        // int.
        AdSdkUtil.showBanner(10.9, 20, 300, 100);
        idle();
        assertPlaced(10, 20, 300, 100);
        assertEquals("广告", ((TextView) AdSdkUtil.mAdContainer.getChildAt(0)).getText().toString());
        assertSame(content(activity), AdSdkUtil.adRootView.getParent());
    }

    @Test
    public void secondBannerWhileShownAddsNoSecondRoot() {
        MainActivity activity = launch();
        AdSdkUtil.showBanner(0, 0, 300, 100);
        idle();
        View first = AdSdkUtil.mAdContainer.getChildAt(0);
        AdSdkUtil.showBanner(0, 0, 300, 100);
        idle();
        assertEquals(1, AdSdkUtil.mAdContainer.getChildCount());
        assertNotSame(first, AdSdkUtil.mAdContainer.getChildAt(0)); // the new ad, not the destroyed one
        // The content view has two children, the engine's view and the one ad root, so the root
        // was not attached a second time.
        assertEquals(2, ((ViewGroup) content(activity)).getChildCount());
    }

    @Test
    public void nativeAdIsBoundIntoTheAdContainer() {
        MainActivity activity = launch();
        AdSdkUtil.showNative(5, 6, 200, 80);
        idle();
        assertPlaced(5, 6, 200, 80);
        assertSame(AdSdkUtil.mAdContainer, AdSdkUtil.vivoNativeAdContainer.getParent());
        TextView title = AdSdkUtil.vivoNativeAdContainer.findViewById(R.id.tv_title);
        // The title view was filled from the ad.
        assertFalse(title.getText().toString().isEmpty());
        assertSame(content(activity), AdSdkUtil.adRootView.getParent());
    }

    @Test
    public void closeControlHidesTheNativeAd() {
        launch();
        AdSdkUtil.showNative(5, 6, 200, 80);
        idle();
        // The close control empties the container, detaches the root and clears isAdd, so a later
        // ad can attach again.
        AdSdkUtil.vivoNativeAdContainer.findViewById(R.id.img_close).performClick();
        idle();
        assertEquals(0, AdSdkUtil.mAdContainer.getChildCount());
        assertNull(AdSdkUtil.adRootView.getParent());
        assertFalse(AdSdkUtil.isAdd);
    }

    @Test
    public void clickElsewhereKeepsTheAdAndHidingNothingShownIsHarmless() {
        MainActivity activity = launch();
        AdSdkUtil.showBanner(0, 0, 300, 100);
        idle();
        // A click on the container itself, not on the close control, leaves the ad shown.
        activity.Click(AdSdkUtil.mAdContainer);
        idle();
        assertSame(content(activity), AdSdkUtil.adRootView.getParent());
        AdSdkUtil.hideNative();
        // The second hide finds nothing shown and throws nothing.
        AdSdkUtil.hideNative();
        idle();
        assertNull(AdSdkUtil.adRootView.getParent());
    }

    @Test
    public void interstitialShowsAndLoadsTheNextOnClose() {
        launch();
        AdSdkUtil.initInter();
        idle();
        AdSdkUtil.showInter();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
        // loadImageAd is logged twice: once by initInter, and once for the next ad loaded when
        // this one closes.
        assertEquals(2, logs("AdSdkUtil").stream().filter("loadImageAd"::equals).count());
    }

    @Test
    public void interstitialShowBeforeLoadDoesNothing() {
        launch();
        new Interstitial().show();
        idle();
        // No ad was loaded, so show() opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backKeyAsksBeforeExiting() {
        MainActivity activity = launch();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(DialogInterface.BUTTON_NEGATIVE);
        // The negative button keeps the game running; the positive one, on the second back, kills
        // the process.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void exitGameKillsTheProcess() {
        launch();
        AdSdkUtil.ExitGame();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void lifecycleReachesTheEngine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().resume().pause().stop().destroy();
        // setup() has already resumed once, and the calls then add pause, resume and pause; stop
        // adds no message that starts with "on", and destroy logs onDestory.
        assertEquals(asList("onResume", "onPause", "onResume", "onPause", "onDestory"),
                logs("GameEngine").stream().filter(msg -> msg.startsWith("on")).collect(Collectors.toList()));
    }
}
