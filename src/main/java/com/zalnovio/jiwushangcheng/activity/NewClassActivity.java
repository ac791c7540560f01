package com.zalnovio.jiwushangcheng.activity;

import com.zalnovio.jiwushangcheng.base.PlainActivity;

/**
 * 新人课堂: a plain screen with the title bar.
 */
public class NewClassActivity extends PlainActivity {

    public NewClassActivity() {
        super("新人课堂");
    }
}
