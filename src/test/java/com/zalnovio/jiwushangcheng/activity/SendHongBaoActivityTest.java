/*
 * Tests giving coupons to another user by phone number and the record screens of gifts and
 * charge-backs, all against the replacement server. transfer() logs in user 0, waits until the
 * rules have loaded, fills the phone and amount and submits. Balances are read back from the
 * server's data, so each test checks what the server kept and not only what the screen showed.
 */
package com.zalnovio.jiwushangcheng.activity;

import com.zalnovio.jiwushangcheng.AppTest;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Every test here runs with a 2000dp screen height qualifier.
 */
@Config(qualifiers = "h2000dp")
public class SendHongBaoActivityTest extends AppTest {

    private SendHongBaoActivity transfer(String phone, String point) throws Exception {
        login(0);
        final SendHongBaoActivity activity = Robolectric.buildActivity(SendHongBaoActivity.class).setup().get();
        // The rules text comes from the server, so this waits until it has loaded before typing.
        await(() -> activity.txtRule.getText().toString().contains("不可撤回"));
        activity.etNewpsdSure.setText(phone);
        activity.etNewpsdSure1.setText(point);
        activity.findViewById(R.id.tv_setpsd).performClick();
        return activity;
    }

    private int coupons(int user) {
        return shop.data.getAsJsonArray("users").get(user).getAsJsonObject().get("coupons").getAsInt();
    }

    @Test
    public void showsTheBalanceAndRulesAndOpensTheRecords() throws Exception {
        // An empty phone number stops the transfer with a toast, and no request carrying a point
        // amount is sent.
        SendHongBaoActivity activity = transfer("", "5");
        assertEquals("可赠余额: 100", activity.txt_money.getText().toString());
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.lastRequest.containsKey("point"));
        click(activity, R.id.tv_right, SendActivityHB.class);
    }

    @Test
    public void aTransferMovesTheCouponsAndCloses() throws Exception {
        // The number belongs to user 1: 10 coupons move, so user 0 goes from 100 to 90 and user 1
        // from 3 to 13.
        final SendHongBaoActivity activity = transfer("13800000002", "10");
        await(activity::isFinishing);
        assertEquals(90, coupons(0));
        assertEquals(13, coupons(1));
        assertEquals("转赠成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.urls.toString().contains("http:"));
    }

    @Test
    public void aTransferThatFailsSaysSoAndStays() throws Exception {
        login(0);
        final SendHongBaoActivity activity = Robolectric.buildActivity(SendHongBaoActivity.class).setup().get();
        await(() -> activity.txtRule.getText().length() > 0);
        // The server is stopped after the screen has loaded, so the transfer request fails; any
        // toast is enough, and the screen must stay open.
        shop.stop();
        activity.etNewpsdSure.setText("13800000002");
        activity.etNewpsdSure1.setText("10");
        activity.findViewById(R.id.tv_setpsd).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedTransfersShowTheServersMessageAndStay() throws Exception {
        transfer("13900000000", "10");
        await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // 101 exceeds user 0's balance of 100, so the server refuses and the balance is unchanged.
        SendHongBaoActivity activity = transfer("13800000002", "101");
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(100, coupons(0));
    }

    @Test
    public void recordsListGivenAndReceivedByKindAndPage() throws Exception {
        login(0);
        final SendActivityHB activity = Robolectric.buildActivity(SendActivityHB.class).setup().get();
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 10);
        assertTrue(texts(activity.recyclerView).startsWith("您转赠李四消费券|消费券1|2020-07-17 10:00:00|赠送|"));
        // Pulling up loads the second page, growing the list from 10 to 12 records.
        pull(activity.refreshLayout, 1000, 100);
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 12);
        // The second title switches to received records, and checking rbDirect then switches the
        // kind of coupon listed.
        find(activity.magicIndicator, ClipPagerTitleView.class, new ArrayList<ClipPagerTitleView>()).get(1).performClick();
        await(() -> texts(activity.recyclerView).equals("用户李四赠予您|消费券6|2020-07-19 09:00:00|接收|"));
        activity.rbDirect.setChecked(true);
        await(() -> texts(activity.recyclerView).equals("用户李四赠予您|优惠券8|2020-07-20 09:00:00|接收|"));
    }

    @Test
    public void chargeBacksAreListed() throws Exception {
        login(0);
        final SendActivityHB1 activity = Robolectric.buildActivity(SendActivityHB1.class).setup().get();
        // Both charge-backs are listed, newest first, each as a credit of coupons.
        await(() -> texts(activity.recyclerView).equals("加油订单退款|+12优惠券|2020-07-15 12:00:00|回冲|京东订单退款|+3优惠券|2020-07-10 12:00:00|回冲|"));
        assertFalse(shop.urls.toString().contains("http:"));
    }
}
