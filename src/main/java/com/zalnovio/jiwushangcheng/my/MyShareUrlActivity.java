package com.zalnovio.jiwushangcheng.my;

import com.zalnovio.jiwushangcheng.base.PlainActivity;

/**
 * The user's invitation link: a plain screen with the title bar.
 */
public class MyShareUrlActivity extends PlainActivity {

    public MyShareUrlActivity() {
        super("邀请好友");
    }
}
