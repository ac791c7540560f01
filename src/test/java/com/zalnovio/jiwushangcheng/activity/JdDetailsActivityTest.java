/*
 * Tests the JD goods details screen with serialized goods passed in a bundle and the replacement
 * server behind it. loaded() logs a user in and waits until the QR picture is drawn and the
 * collection state is read, so later checks see a finished screen. The tests cover the sign-in
 * redirect, the shown prices and pictures, collecting, using coupons against each user's balance,
 * and the share panel with and without WeChat installed. qrText decodes the drawn QR bitmap with
 * ZXing and is also used by the Pinduoduo test.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalnovio.jiwushangcheng.AppTest;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.MyGoodsResp;
import com.zalnovio.jiwushangcheng.login.WelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JdDetailsActivityTest extends AppTest {

    /**
     * Default goods: sku 1001 at price 99 with one coupon of 10, one picture and 1200 sales in 30
     * days.
     */
    private JdDetailsActivity open() throws Exception {
        return open("{skuId:1001,skuName:'蓝牙耳机',inOrderCount30Days:1200,imageInfo:{imageList:[{url:'http://shop.example/jd/1.png'}]},"
                + "priceInfo:{price:99},couponInfo:{couponList:[{discount:10}]},shopInfo:{shopName:'京东自营'}}");
    }

    private JdDetailsActivity open(String goods) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", new Gson().fromJson(goods, MyGoodsResp.class));
        Intent intent = new Intent(CaiNiaoApplication.getContext(), JdDetailsActivity.class).putExtra("goods", bundle);
        return Robolectric.buildActivity(JdDetailsActivity.class, intent).setup().get();
    }

    /**
     * Waits for both the QR drawable and the "收藏" label, since both depend on server answers that
     * can arrive in either order.
     */
    private JdDetailsActivity loaded(int user) throws Exception {
        login(user);
        final JdDetailsActivity activity = open();
        await(() -> activity.erweima_tv.getDrawable() != null && "收藏".equals(activity.llRight.getText().toString()));
        return activity;
    }

    /**
     * Copies the bitmap's ARGB pixels into ZXing's luminance source and binarizer and decodes one
     * QR code; ZXing throws if none is found.
     */
    static String qrText(BitmapDrawable qr) throws Exception {
        Bitmap bitmap = qr.getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void withoutATokenItAsksToSignIn() throws Exception {
        // With no login stored, the screen opens the welcome screen and finishes straight away.
        JdDetailsActivity activity = open();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(WelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheGoodsItsPicturesAndTheQrOfItsPromotionUrl() throws Exception {
        JdDetailsActivity activity = loaded(0);
        assertEquals("   蓝牙耳机", activity.titleTv.getText().toString());
        assertEquals("京东自营", activity.storeNameTv.getText().toString());
        // The price after the coupon is 99 - 10 = 89, shown with two decimals, while the original
        // price below keeps the double's own format, 99.0.
        assertEquals("￥89.00", activity.afterCouponTv.getText().toString());
        assertEquals("原价￥99.0", activity.price_share_tv.getText().toString());
        assertEquals("销量:1200", activity.storeSoldNum.getText().toString());
        // The detail HTML shows the picture named after the sku id, not the goods' own 1.png.
        assertTrue(shadowOf(activity.webDetail).getLastLoadData().data.contains("src='http://shop.example/jd/1001_2.png'"));
        // The QR holds the union link with a position id and the coupon link as a URL-encoded
        // parameter.
        assertEquals("http://union.example/jd/1001?positionid=1001&coupon=http%3A%2F%2Fcoupon.example%2Fjd%2F1001", qrText((BitmapDrawable) activity.erweima_tv.getDrawable()));
    }

    @Test
    public void goodsWithoutPicturesShowTheirPrice() {
        login(0);
        // Goods with no pictures and no coupon list still show their full price, 49.00.
        JdDetailsActivity activity = open("{skuId:1002,skuName:'充电器',priceInfo:{price:49},shopInfo:{shopName:'京东自营'}}");
        assertEquals("￥49.00", activity.afterCouponTv.getText().toString());
    }

    @Test
    public void collectingAndCancellingAreKeptOnTheServer() throws Exception {
        final JdDetailsActivity activity = loaded(0);
        // Each tap toggles the state, and after every one the server keeps exactly one collection
        // while collected and none otherwise.
        for (final String state : new String[]{"已收藏", "收藏", "已收藏"}) {
            tap(activity, R.id.ll_right);
            await(() -> state.equals(activity.llRight.getText().toString()));
            assertEquals(state.equals("已收藏") ? 1 : 0, shop.data.getAsJsonArray("collections").size());
        }
    }

    @Test
    public void theCouponButtonOpensTheCouponUrlWhenTheCouponsCoverIt() throws Exception {
        final JdDetailsActivity rich = loaded(0);
        tap(rich, R.id.txt_left);
        await(() -> shadowOf(rich).peekNextStartedActivity() != null);
        Intent intent = shadowOf(rich).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").startsWith("http://union.example/jd/1001?"));
        // User 0 had 100 coupons and the coupon is worth 10, so 90 remain.
        assertEquals(90, shop.data.getAsJsonArray("users").get(0).getAsJsonObject().get("coupons").getAsInt());
        // No request path may contain a doubled slash after the server address.
        assertFalse(shop.urls.toString().contains("http://shop.example//"));

        // User 1 has only 3 coupons, fewer than the 10 needed, so the recharge dialog must appear.
        JdDetailsActivity poor = loaded(1);
        tap(poor, R.id.txt_left);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE) != null
                && "去充值".equals(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()));
    }

    @Test
    public void theSharePanelSavesThePictureAndNamesMissingApps() throws Exception {
        JdDetailsActivity activity = loaded(0);
        tap(activity, R.id.tv_finish);
        assertEquals(View.VISIBLE, activity.share_fl.getVisibility());
        assertEquals(View.VISIBLE, activity.llShare.getVisibility());
        // Saving the share picture works with no other app present.
        tap(activity, R.id.copy_taobao_btn);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Without WeChat or QQ installed, each share button only names the missing app.
        tap(activity, R.id.copy_friends_btn);
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.copy_friends_cicle_zone);
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        // Registers a WeChat package with a launcher activity so the package manager reports it as
        // installed; after that the share button shows no toast.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0123abcd")};
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.installPackage(weChat);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
        ShadowToast.reset();
        tap(activity, R.id.copy_friends_btn);
        assertEquals(0, ShadowToast.shownToastCount());
        // Tapping the overlay hides both the share panel and the overlay itself.
        tap(activity, R.id.view_zz);
        assertEquals(View.GONE, activity.share_fl.getVisibility());
        assertEquals(View.GONE, activity.zz.getVisibility());
    }
}
