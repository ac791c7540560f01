package com.kepler.jd.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/**
 * Stand-in for JD's Kepler SDK (JD's app is a shop that can't be had here): opens a url in the JD app.
 */
public class KeplerApiManager {

    public static WebViewService getWebViewService() {
        return new WebViewService();
    }

    public static class WebViewService {

        public void openAppWebViewPage(Activity activity, String url, KeplerAttachParameter parameter, OpenAppAction action) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.jingdong.app.mall"));
            action.onStatus(0, url);
        }
    }
}
