/*
 * Tests the fuel payment screen against the replacement shop server: the discount preview after
 * typing an amount, the checks before paying, and the two results of paying. A test opens the
 * screen for a station, gun and fuel grade, and preview() types an amount and waits until the
 * server's figures appear. The coupon balances of user 0 (100) and user 1 (3) decide whether
 * paying succeeds or offers a recharge.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.zalnovio.jiwushangcheng.AppTest;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InpuJiayouActivityTest extends AppTest {

    /**
     * Logs in the given user and starts the screen with the station id, name, price, gun number
     * and fuel grade it reads from the intent.
     */
    private InpuJiayouActivity open(int user) {
        login(user);
        Intent intent = new Intent(CaiNiaoApplication.getContext(), InpuJiayouActivity.class).putExtra("id", "G1")
                .putExtra("title", "中石化(科技园站)").putExtra("money", "¥6.80/升").putExtra("gunNo", "1").putExtra("oilName", "92#");
        return Robolectric.buildActivity(InpuJiayouActivity.class, intent).setup().get();
    }

    /**
     * Two quick edits and no request after 300ms show that the screen waits for a pause in typing;
     * after 100ms more one request is made, and it carries only the last amount.
     */
    private void preview(final InpuJiayouActivity activity) throws Exception {
        activity.txtName.setText("10");
        activity.txtName.setText("100");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(shop.lastRequest);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> activity.txtAddressOne.getText().length() > 0);
    }

    @Test
    public void anAmountShowsTheServersDiscountAfterThePause() throws Exception {
        InpuJiayouActivity activity = open(0);
        assertEquals("1号枪 92#", activity.txtThree.getText().toString());
        preview(activity);
        assertEquals("100", shop.lastRequest.get("input"));
        // The server's discount for 100 is 9.36, so the amount left to pay is 100 - 9.36 = 90.64.
        assertEquals("9.36", activity.txtPhone.getText().toString());
        assertEquals("90.64", activity.txtAddressOne.getText().toString());
    }

    @Test
    public void payingBeforeAPreviewAsksForTheAmountAndBackCloses() {
        InpuJiayouActivity activity = open(0);
        // With no preview done yet, paying only shows a toast asking for the amount.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入加油金额", ShadowToast.getTextOfLatestToast());
        // Runs what the first click left queued, so the back click that follows is taken.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enoughCouponsOpenTheOrdersUnpaidPayPageAndAreTaken() throws Exception {
        final InpuJiayouActivity activity = open(0);
        preview(activity);
        activity.findViewById(R.id.btn_save).performClick();
        // Waits both for the pay page to start and for the server to record one coupon use, since
        // each can arrive separately.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null && shop.data.getAsJsonArray("coupon_uses").size() == 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://api.example/pay?order=JY10001", intent.getStringExtra("url"));
        assertEquals("未支付", shop.find("orders", "orderNumber", "JY10001").get("state").getAsString());
        // User 0 starts with 100 coupons and the 9.36 discount is taken: 100 - 9.36 = 90.64.
        assertEquals(90.64, shop.data.getAsJsonArray("users").get(0).getAsJsonObject().get("coupons").getAsDouble(), 0.001);
        assertFalse(shop.urls.toString().contains("http:"));
        // Opening the pay page with the same intent checks that its web view loads exactly the url
        // it was given.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("url"), shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void tooFewCouponsOfferARecharge() throws Exception {
        // User 1 holds 3 coupons, fewer than the 9.36 the preview needs, so paying must offer a
        // recharge instead.
        final InpuJiayouActivity activity = open(1);
        preview(activity);
        activity.findViewById(R.id.btn_save).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE) != null
                && "去充值".equals(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChongZhiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
