/*
 * A TextView on an orange background fills an untitled full-screen theme. The game screen shows it
 * at launch, and JSBridge.hideSplash dismisses it on the UI thread.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Full-screen loading splash, shown while the game loads.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(context);
        view.setText("加载中…");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 143, 0));
        view.setTextColor(Color.BLACK);
        setContentView(view);
        // Back cannot close it, so it stays until dismissSplash runs.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
