/*
 * Hands a local image path to the Tencent QQ SDK, either as a QQ share or as a Qzone post, and
 * passes the listener on to receive the outcome.
 */
package com.zalnovio.jiwushangcheng.wmm;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Shares a saved picture through QQ.
 */
public class QqShare {

    public static void shareToQQ(String imagePath, Activity activity, IUiListener listener) {
        Tencent.shareToQQ(activity, imageParams(imagePath), listener);
    }

    public static void shareToQzone(String imagePath, Activity activity, IUiListener listener) {
        Tencent.publishToQzone(activity, imageParams(imagePath), listener);
    }

    private static Bundle imageParams(String imagePath) {
        Bundle params = new Bundle();
        // Both share calls send only this one entry, the local file path under the "imageLocalUrl"
        // key.
        params.putString("imageLocalUrl", imagePath);
        return params;
    }
}
