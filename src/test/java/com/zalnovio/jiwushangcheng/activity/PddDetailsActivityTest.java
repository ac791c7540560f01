/*
 * Tests the Pinduoduo goods details screen with serialized goods and the replacement server.
 * loaded() logs a user in and waits for the QR picture, the server's total and the collection
 * state before any check. The tests cover the sign-in redirect, prices converted from cents,
 * server-provided pictures, coupon tags and scores, collecting, the share panel, and coupon use
 * against each user's balance.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalnovio.jiwushangcheng.AppTest;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.PDDBean;
import com.zalnovio.jiwushangcheng.login.WelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PddDetailsActivityTest extends AppTest {

    private PddDetailsActivity open() {
        Bundle bundle = new Bundle();
        // Prices are in cents: the group price 1990 shows as ￥19.90, and less the 500 coupon the
        // price is ￥14.90.
        bundle.putSerializable("goods", new Gson().fromJson("{goods_id:'2001',goods_name:'抽纸',mall_name:'纸品旗舰店',min_normal_price:'2990',min_group_price:'1990',"
                + "coupon_discount:'500',sales_tip:'10万+'}", PDDBean.class));
        Intent intent = new Intent(CaiNiaoApplication.getContext(), PddDetailsActivity.class).putExtra("goods", bundle);
        return Robolectric.buildActivity(PddDetailsActivity.class, intent).setup().get();
    }

    private PddDetailsActivity loaded(int user) throws Exception {
        login(user);
        final PddDetailsActivity activity = open();
        // The total text is also awaited because it is filled by a separate server answer.
        await(() -> activity.erweima_tv.getDrawable() != null && activity.txt_total.length() > 0 && "收藏".equals(activity.llRight.getText().toString()));
        return activity;
    }

    /**
     * Parses a shown score and asserts it lies between low and low + 1, then returns it for the
     * mean.
     */
    private static double score(TextView score, double low) {
        double value = Double.parseDouble(score.getText().toString());
        assertTrue(score.getText() + " from " + low, value >= low && value <= low + 1);
        return value;
    }

    @Test
    public void withoutATokenItAsksToSignIn() {
        PddDetailsActivity activity = open();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(WelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheGoodsAndTheServersPicturesCouponTagsAndScores() throws Exception {
        PddDetailsActivity activity = loaded(0);
        assertEquals("抽纸", activity.titleTv.getText().toString());
        assertEquals("纸品旗舰店", activity.storeNameTv.getText().toString());
        assertEquals("￥19.90", activity.txtPtj.getText().toString());
        assertEquals("￥14.90", activity.afterCouponTv.getText().toString());
        // The 500-cent coupon is shown as a whole 5.
        assertEquals("优惠券5", activity.tv_for_share.getText().toString());
        assertTrue(shadowOf(activity.webDetail).getLastLoadData().data.contains("2001_2.png"));
        assertEquals("http://p.example/w/2001", JdDetailsActivityTest.qrText((BitmapDrawable) activity.erweima_tv.getDrawable()));
        assertEquals("5", activity.txt_left22.getText().toString());
        // Each tag is followed by one space, so the text ends with a space.
        assertEquals("送货入户并安装 24小时发货 极速退款 ", activity.txt_tag.getText().toString());
        // The star rating must be within 0.15 of the mean of the three scores shown.
        double mean = (score(activity.txtOne, 2) + score(activity.txtTwo, 4) + score(activity.txtThree, 3)) / 3;
        assertEquals(mean, activity.rating.getRating(), 0.15);
    }

    @Test
    public void collectingCancellingAndTheSharePanel() throws Exception {
        final PddDetailsActivity activity = loaded(0);
        for (final String state : new String[]{"已收藏", "收藏"}) {
            tap(activity, R.id.ll_right);
            await(() -> state.equals(activity.llRight.getText().toString()));
            assertEquals(state.equals("已收藏") ? 1 : 0, shop.data.getAsJsonArray("collections").size());
        }
        tap(activity, R.id.tv_finish);
        assertEquals(View.VISIBLE, activity.share_fl.getVisibility());
        // The finish button inside the panel hides the share layout again.
        tap(activity, R.id.txt_finish);
        assertEquals(View.GONE, activity.llShare.getVisibility());
    }

    @Test
    public void aCouponButtonOpensTheShortUrlWhenTheCouponsCoverIt() throws Exception {
        final PddDetailsActivity rich = loaded(0);
        tap(rich, R.id.txt_left24);
        await(() -> shadowOf(rich).peekNextStartedActivity() != null);
        assertEquals("http://p.example/m/2001", shadowOf(rich).getNextStartedActivity().getStringExtra("url"));
        // The 5 coupon is taken from user 0's 100, leaving 95.
        assertEquals(95, shop.data.getAsJsonArray("users").get(0).getAsJsonObject().get("coupons").getAsInt());
        assertFalse(shop.urls.toString().contains("http://shop.example//"));

        // User 1's 3 coupons do not cover the 5 needed, so the plain coupon button offers a
        // recharge.
        tap(loaded(1), R.id.txt_left);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE) != null
                && "去充值".equals(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()));
    }
}
