package com.zalnovio.jiwushangcheng.activity;

import com.zalnovio.jiwushangcheng.base.PlainActivity;

/**
 * 充值: a plain screen with the title bar. Recharging is a payment service that this app does
 * not hold, so nothing is paid here.
 */
public class ChongZhiActivity extends PlainActivity {

    public ChongZhiActivity() {
        super("充值");
    }
}
