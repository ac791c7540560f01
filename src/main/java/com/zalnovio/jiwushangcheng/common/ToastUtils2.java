/*
 * Shows msg in a short toast on the given context, through a static call that needs no instance.
 */
package com.zalnovio.jiwushangcheng.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils2 {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
