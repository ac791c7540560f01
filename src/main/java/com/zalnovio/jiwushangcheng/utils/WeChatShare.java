/*
 * Sends a bitmap to WeChat as an image message with a small thumbnail.
 */
package com.zalnovio.jiwushangcheng.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShare {

    /** Shares the picture through WeChat: scene 0 to a chat, 1 to the moments. */
    public static void shareImage(Bitmap bitmap, String transaction, int scene, Context context) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 120 px wide and keeps the source's aspect ratio: 600 × 900 gives 120 ×
        // 180.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / bitmap.getWidth(), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time is appended so that each request carries a distinct transaction.
        req.transaction = transaction + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        WXAPIFactory.createWXAPI(context, null).sendReq(req);
    }
}
