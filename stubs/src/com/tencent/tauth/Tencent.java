package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for QQ's SDK (QQ is a sharing service that can't be had here): hands the share's
 * parameters to the QQ app, which does the sharing, and reports the hand-over to the listener.
 */
public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        handOver(activity, params, false, listener);
    }

    public static void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        handOver(activity, params, true, listener);
    }

    private static void handOver(Activity activity, Bundle params, boolean qzone, IUiListener listener) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (intent == null) {
            listener.onError(new UiError(-1, "QQ is not installed"));
            return;
        }
        activity.startActivity(intent.putExtras(params).putExtra("qzone", qzone));
        listener.onComplete(null);
    }
}
