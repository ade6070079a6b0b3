// Stand-in for the vivo account SDK; sign-in services are not rebuilt. Login asks for an account
// name in a plain dialog and answers with an openId made from the name and a new token; exit asks
// for confirmation.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class VivoUnionSDK {
    private static String appId;
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        EditText name = new EditText(activity);
        name.setId(android.R.id.edit);
        name.setHint("账号");
        new AlertDialog.Builder(activity).setTitle("vivo账号登录").setView(name)
                .setPositiveButton("登录", (dialog, which) -> {
                    String account = name.getText().toString();
                    String openId = UUID.nameUUIDFromBytes((appId + account).getBytes(StandardCharsets.UTF_8)).toString();
                    accountCallback.onVivoAccountLogin(account, openId, UUID.randomUUID().toString());
                })
                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .setCancelable(false).show();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .setCancelable(false).show();
    }
}
