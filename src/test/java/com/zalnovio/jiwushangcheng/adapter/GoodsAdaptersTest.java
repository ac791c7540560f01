/*
 * Tests of five product-list adapters. Each test parses a JSON array into beans with Rows.beans,
 * lays the rows out with Rows.show and reads each text back by row and view id with Rows.text. The
 * stored "rate" of 50 is written before every test. The JinFen and JD commissions expected here
 * come out at half of price times share. The rows cover missing coupons, missing commission,
 * unformatted prices and sales of 10000 or more shown in 万.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.JinFenBean;
import com.zalnovio.jiwushangcheng.bean.MyGoodsResp;
import com.zalnovio.jiwushangcheng.bean.Wphbean;
import com.zalnovio.jiwushangcheng.bean.Xuanpinkbean;
import com.zalnovio.jiwushangcheng.bean.ZeroBuyBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zalnovio.jiwushangcheng.Rows.beans;
import static com.zalnovio.jiwushangcheng.Rows.show;
import static com.zalnovio.jiwushangcheng.Rows.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GoodsAdaptersTest {

    @Before
    public void storeRate() {
        // commit() writes the rate synchronously, so it is stored before any adapter binds a row.
        PreferenceManager.getDefaultSharedPreferences(CaiNiaoApplication.getContext()).edit().putInt("rate", 50).commit();
    }

    @Test
    public void productRowsShowAfterCouponPriceCappedCouponAndCommission() {
        // Row 0 has a large coupon and a volume. Row 1 has a fractional price and no volume.
        ViewGroup list = show(new ProductAdapter(CaiNiaoApplication.getContext(), R.layout.item_goods, beans(Xuanpinkbean[].class,
                "[{zk_final_price:'120.00',coupon_amount:'20',tk_rate:'10',volume:'356'},{zk_final_price:'30.50',coupon_amount:'5',tk_rate:'20'}]")));
        // After the coupon: 120.00 − 20 = 100, shown without decimals, next to the original 120.
        assertEquals("100", text(list, 0, R.id.tx6));
        assertEquals("120", text(list, 0, R.id.tx2));
        // tx4 is expected to be the after-coupon price capped at 50: row 0's 100 becomes 50, while
        // row 1's 25.50 stays.
        assertEquals("50", text(list, 0, R.id.tx4));
        // Commission is the after-coupon price times tk_rate: 100 × 10% = 10.00 and 25.50 × 20% =
        // 5.10, with no sign of the stored rate.
        assertEquals("10.00", text(list, 0, R.id.tx8));
        assertEquals("356", text(list, 0, R.id.tx5));
        assertEquals("25.50", text(list, 1, R.id.tx4));
        assertEquals("5.10", text(list, 1, R.id.tx8));
    }

    @Test
    public void jinFenRowsShowCommissionFromStoredRateAndSalesInWan() {
        // The first item has a coupon and 25000 orders. The second has neither a coupon nor many
        // orders.
        ViewGroup list = show(new JinFenAdapter(R.layout.item_goods, beans(JinFenBean.Item[].class, "[{imageInfo:{imageList:[{url:''}]},priceInfo:{price:'80'},"
                + "couponInfo:{couponList:[{discount:'10'}]},commissionInfo:{commissionShare:'20'},inOrderCount30Days:'25000'},"
                + "{imageInfo:{imageList:[{url:''}]},priceInfo:{price:'30'},commissionInfo:{commissionShare:'20'},inOrderCount30Days:'235'}]")));
        assertEquals("美家购券10", text(list, 0, R.id.tx3));
        // 80 − 10 = 70.00. The commission is 70 × 20% × 50 (the stored rate) / 100 = 7.00.
        assertEquals("¥70.00", text(list, 0, R.id.tx2));
        assertEquals("分享/佣金:7.00", text(list, 0, R.id.tx4));
        // 25000 is shown as 2.50万. Below 10000 the count stays plain with one decimal, as 235.0 in
        // row 1.
        assertEquals("销量:2.50万", text(list, 0, R.id.tx5));
        // With no coupon list the coupon view shows "0", and the price is shown as given, "¥30",
        // not formatted.
        assertEquals("0", text(list, 1, R.id.tx3));
        assertEquals("¥30", text(list, 1, R.id.tx2));
        assertEquals("销量:235.0", text(list, 1, R.id.tx5));
    }

    @Test
    public void jdRowsShowCommissionSalesAndReportDeleteClicks() {
        // Prices, coupons and shares are numbers here rather than strings. Only the first item has
        // a pingGouInfo, a coupon and a commission.
        ViewGroup list = show(new JDAdapterList2(R.layout.item_goods, beans(MyGoodsResp[].class, "[{skuName:'耳机',priceInfo:{price:80},pingGouInfo:{},"
                + "couponInfo:{couponList:[{discount:10}]},commissionInfo:{commissionShare:20},inOrderCount30Days:15000},"
                + "{skuName:'键盘',priceInfo:{price:80},inOrderCount30Days:500}]")));
        // The title of row 0 is expected to start with three spaces.
        assertEquals("   耳机", text(list, 0, R.id.title_child));
        assertEquals("原价:¥80.0", text(list, 0, R.id.tx2_2));
        assertEquals("券10.0", text(list, 0, R.id.tx3));
        assertEquals("分享/佣金:7.00", text(list, 0, R.id.tx4));
        // 15000 gives 1.50万, the same rule as JinFen, but 500 below stays "500" without a decimal.
        assertEquals("销量:1.50万", text(list, 0, R.id.tx5));
        assertEquals("原价:¥80.0", text(list, 1, R.id.tx2_2));
        assertEquals("¥80.00", text(list, 1, R.id.tx2));
        // With no commissionInfo the commission is "0", and the price has two decimals, as in
        // "¥80.00".
        assertEquals("分享/佣金:0", text(list, 1, R.id.tx4));
        assertEquals("销量:500", text(list, 1, R.id.tx5));
        // The delete button carries its row position as its tag, here 1.
        assertEquals(1, list.getChildAt(1).findViewById(R.id.tv_delete).getTag());
    }

    @Test
    public void zeroBuyRowsShowPriceAfterCouponAndSubsidy() {
        ViewGroup list = show(new ZeroBuyAdapter(R.layout.item_goods, beans(ZeroBuyBean.Item[].class,
                "[{zk_final_price:'19.9',coupon_amount:'5',subsidy_amount:'3'},{zk_final_price:'19.9'}]")));
        // 19.9 − 5 = 14.90. The subsidy of 3 appears only in tx4 and is not taken off this price.
        assertEquals("14.90", text(list, 0, R.id.tx2));
        assertEquals("19.9", text(list, 0, R.id.tx2_2));
        assertEquals("补贴¥3", text(list, 0, R.id.tx4));
        // With neither coupon nor subsidy the price is still formatted to two decimals.
        assertEquals("19.90", text(list, 1, R.id.tx2));
    }

    @Test
    public void wphRowsCapTheCouponAt50() {
        // Both items have discount 0.5. Row 0 has vipPrice 68 and row 1 vipPrice 30.00.
        ViewGroup list = show(new WphAdatper(R.layout.item_goods, beans(Wphbean[].class, "[{marketPrice:'100.00',vipPrice:'68',discount:'0.5',commission:'10'},"
                + "{marketPrice:'40.5',vipPrice:'30.00',discount:'0.5',commission:'2'}]")));
        assertEquals("原价100", text(list, 0, R.id.tx2));
        // The expected coupons fit the vip price capped at 50: 68 gives 50, while row 1 keeps
        // "30.00" as written.
        assertEquals("优惠券:50", text(list, 0, R.id.tx4));
        assertEquals("佣金:9.00", text(list, 0, R.id.tx8));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tx3).getVisibility());
        // Market prices are shown differently per row: "100.00" loses its decimals while "40.5" is
        // shown as 40.50.
        assertEquals("原价40.50", text(list, 1, R.id.tx2));
        assertEquals("折后价30", text(list, 1, R.id.tx6));
        assertEquals("优惠券:30.00", text(list, 1, R.id.tx4));
    }
}
