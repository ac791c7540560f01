package com.zalnovio.jiwushangcheng.login;

import com.zalnovio.jiwushangcheng.base.PlainActivity;

/**
 * The welcome screen where a user signs in; signing in is not part of this app, so it is a plain
 * screen with the title bar.
 */
public class WelActivity extends PlainActivity {

    public WelActivity() {
        super("登录");
    }
}
