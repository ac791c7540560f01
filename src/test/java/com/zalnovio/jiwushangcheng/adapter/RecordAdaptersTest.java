/*
 * Robolectric tests of adapters for fuel stations, fuel orders, takeaway orders, oil types, fee
 * packs, fee types, balance records and articles. Each test parses JSON into beans with
 * Rows.beans, lays the rows out with Rows.show and reads texts by row and view id. Click tests
 * record "flag + position" strings into clicks in the order of the taps. The fuel-station and
 * fuel-order beans come in more than one field layout, and the tests check that each layout fills
 * the same views.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.BalanceRecordListBean;
import com.zalnovio.jiwushangcheng.bean.FeeBean;
import com.zalnovio.jiwushangcheng.bean.FeeBeans;
import com.zalnovio.jiwushangcheng.bean.Jiayoulistbean;
import com.zalnovio.jiwushangcheng.bean.Jiayouorderbean;
import com.zalnovio.jiwushangcheng.bean.Jymsgbean;
import com.zalnovio.jiwushangcheng.bean.MTBean;
import com.zalnovio.jiwushangcheng.bean.MessageCenterBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.zalnovio.jiwushangcheng.Rows.beans;
import static com.zalnovio.jiwushangcheng.Rows.show;
import static com.zalnovio.jiwushangcheng.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordAdaptersTest {

    private final Context context = CaiNiaoApplication.getContext();
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * list.
     */
    private final List<String> clicks = new ArrayList<>();

    @Test
    public void fuelStationRowsReadEachOfTheThreeLayoutsAndReportTheirFlags() {
        // Three layouts. Row 0 uses station_id, country_price and discount_price with distance in
        // metres. Row 1 uses name and a prices list with the distance in km. Row 2 uses gas_name
        // and lower-case priceofficial and priceyfq.
        JiayoulistAdapter adapter = new JiayoulistAdapter(context, beans(Jiayoulistbean[].class, "[{station_id:'1',distance:'2500',country_price:'7.50',discount_price:'6.80'},"
                + "{name:'中石化',distance:'3.2',prices:[{priceYfq:'6.50',oilName:'92#',priceOfficial:'7.00'}]},{gas_name:'壳牌',distance:'1500',priceofficial:'8',priceyfq:'7.2'}]"));
        adapter.setListener((view, flag, position) -> clicks.add(flag + position));
        ViewGroup list = show(adapter);
        // Row 0 shows 2500 metres as 2500 / 1000 = 2.50 with 千米. Row 2 shows the same metres-to-km
        // division with "Km" instead (1500 gives 1.50Km).
        assertEquals("2.50千米", text(list, 0, R.id.itemjiayoulist_juli));
        // The cut is the official price minus the discounted one, with two decimals: 7.50 − 6.80 =
        // 0.70, 7.00 − 6.50 = 0.50 and 8 − 7.2 = 0.80.
        assertEquals("集物直降0.70", text(list, 0, R.id.itemjiayoulist_jiangjia));
        assertEquals("中石化", text(list, 1, R.id.itemjiayoulist_name));
        assertEquals("3.20Km", text(list, 1, R.id.itemjiayoulist_juli));
        // The per-litre label takes the oil name from the first entry of prices.
        assertEquals("/升/92#", text(list, 1, R.id.itemjiayoulist_pric));
        assertEquals("集物直降0.50", text(list, 1, R.id.itemjiayoulist_jiangjia));
        assertEquals("1.50Km", text(list, 2, R.id.itemjiayoulist_juli));
        assertEquals("集物直降0.80", text(list, 2, R.id.itemjiayoulist_jiangjia));
        // The row itself, the navigation button and the buy button are tapped in turn.
        list.getChildAt(0).performClick();
        list.getChildAt(1).findViewById(R.id.itemjiayoulist_daohang).performClick();
        list.getChildAt(2).findViewById(R.id.itemjiayoulist_buybutton).performClick();
        // A row tap and the buy button both report "jy", and navigation reports "dh".
        assertEquals("[jy0, dh1, jy2]", clicks.toString());
        // Rebinding the third row's holder with item 0's data leaves its buy button reporting
        // nothing. A listener set for item 2 therefore must not survive the rebind.
        adapter.onBindViewHolder(((RecyclerView) list).getChildViewHolder(list.getChildAt(2)), 0);
        list.getChildAt(2).findViewById(R.id.itemjiayoulist_buybutton).performClick();
        assertEquals("[jy0, dh1, jy2]", clicks.toString());
    }

    @Test
    public void fuelOrderRowsNameTheStateAndReportHelp() {
        // Row 0 uses the orderState code with oilCode and oilMass. Row 1 has only a name. Row 2
        // uses gasName, orderStatusName, oilNo and litre.
        JiayouorderAdapter adapter = new JiayouorderAdapter(context, beans(Jiayouorderbean[].class, "[{stationName:'A',orderState:'2',oilCode:'92#',oilMass:'30'},"
                + "{stationName:'B'},{gasName:'C',orderStatusName:'已完成',oilNo:'95',litre:'20'}]"));
        adapter.setListener((view, flag, position) -> clicks.add(flag + position));
        ViewGroup list = show(adapter);
        // State code "2" is expected to read 已支付, and the fuel info is built as oilCode + "(" +
        // oilMass + "升)".
        assertEquals("已支付", text(list, 0, R.id.itemjiayouorder_state));
        assertEquals("92#(30升)", text(list, 0, R.id.itemjiayouorder_jyxx));
        // An order with no state at all is expected to show 已退款. Row 2 shows its orderStatusName
        // unchanged.
        assertEquals("已退款", text(list, 1, R.id.itemjiayouorder_state));
        assertEquals("已完成", text(list, 2, R.id.itemjiayouorder_state));
        list.getChildAt(2).findViewById(R.id.itemjiayouorder_help).performClick();
        assertEquals("[help2]", clicks.toString());
    }

    @Test
    public void takeawayRowCopiesItsOrderNumber() {
        // Tapping the copy button puts that row's order number on the system clipboard and shows
        // the toast "订单号已复制".
        ViewGroup list = show(new MTAdapter(beans(MTBean[].class, "[{shopname:'A',order_num:'111'},{shopname:'B',order_num:'222'}]")));
        assertEquals("222", text(list, 1, R.id.order_num));
        list.getChildAt(1).findViewById(R.id.fuzhi).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("222", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单号已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oilTypesHighlightTheSelectedEntry() {
        OilPriceAdapter adapter = new OilPriceAdapter(context, beans(Jymsgbean.Item.oilPriceList[].class, "[{oilName:'92#'},{oilName:'95#'}]"));
        // The selection is set before the rows are laid out, so the first bind already uses it.
        adapter.setSelectedPosition(1);
        ViewGroup list = show(adapter);
        assertEquals("95#", text(list, 1, R.id.item_name));
        // The selected row's name is white and any other is black.
        assertEquals(Color.WHITE, ((TextView) list.getChildAt(1).findViewById(R.id.item_name)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getCurrentTextColor());
    }

    @Test
    public void feeRowsShowTheCheckedStyleAndTheLastRowBackground() {
        // Pack 0 has type "1" and is checked. Pack 1 has no type and no checked flag.
        ViewGroup packs = show(new FeeBeansAdapter(context, R.layout.item_fee, beans(FeeBeans.FeesBeans[].class, "[{point:'100',type:'1',money:'90',checked:true},{point:'50',money:'45'}]")));
        // Type "1" labels the points 消费券, and a missing type gives 优惠券 as in row 1. The price
        // reads 售价 + money + 元.
        assertEquals("100消费券", text(packs, 0, R.id.tv_title));
        assertEquals("售价90元", text(packs, 0, R.id.tv_money));
        assertTrue(((CheckBox) packs.getChildAt(0).findViewById(R.id.rb_one)).isChecked());
        assertEquals(context.getResources().getColor(R.color.red), ((TextView) packs.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor());
        // The checked pack's title is red and an unchecked one col_333.
        assertEquals("50优惠券", text(packs, 1, R.id.tv_title));
        assertFalse(((CheckBox) packs.getChildAt(1).findViewById(R.id.rb_one)).isChecked());
        assertEquals(context.getResources().getColor(R.color.col_333), ((TextView) packs.getChildAt(1).findViewById(R.id.tv_title)).getCurrentTextColor());

        // Only the second fee type is checked, and it is also the last row.
        ViewGroup types = show(new FeeTypeAdapter(context, R.layout.item_fee, beans(FeeBean.FeesBean[].class, "[{title:'话费'},{title:'油卡',checked:true}]")));
        assertEquals("话费", text(types, 0, R.id.tv_title));
        // The head background comes from a mipmap resource: icon_gray_fee for the first row and
        // icon_gray_fee3 for the last.
        assertEquals(R.mipmap.icon_gray_fee, shadowOf(types.getChildAt(0).findViewById(R.id.ll_head).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_gray_fee3, shadowOf(types.getChildAt(1).findViewById(R.id.ll_head).getBackground()).getCreatedFromResId());
        assertTrue(((CheckBox) types.getChildAt(1).findViewById(R.id.rb_one)).isChecked());
    }

    @Test
    public void balanceRowsShowMoneyOrCoupons() {
        // A "draw" record with money and a balance, and a "recharge" record with points only.
        ViewGroup list = show(new BalanceRecordAdapter(context, R.layout.item_balance_record, beans(BalanceRecordListBean.BalanceRecordListChildBean[].class,
                "[{action:'draw',action_zh:'提现',action_symbol:'-',money:'10',all_money:'90',create_time:'2020-01-01',order_num2:'A1'},"
                        + "{action:'recharge',action_zh:'充值',action_symbol:'+',point:'20',allpoint:'120'}]")));
        // The first line joins action_zh, " 订单号:" and order_num2. The amount joins action_symbol
        // with the money and 元.
        assertEquals("提现 订单号:A1", text(list, 0, R.id.tv_one));
        assertEquals("-10元", text(list, 0, R.id.tv_two));
        assertEquals("2020-01-01", text(list, 0, R.id.tv_three));
        assertEquals("余额：90", text(list, 0, R.id.tv_four));
        // A recharge shows points without 元, and the running total reads 优惠券: + allpoint instead
        // of 余额：.
        assertEquals("+20", text(list, 1, R.id.tv_two));
        assertEquals("优惠券:120", text(list, 1, R.id.tv_four));
    }

    @Test
    public void articleRowsShowTheTimeOnlyInType1() {
        String json = "[{title:'开店指南',pubtime:'2020-05-01'},{title:'选品技巧',pubtime:'2020-05-02'}]";
        // The last argument is the type: 1 shows pubtime, and 2 leaves txt_time empty.
        ViewGroup timed = show(new MessageAdapter(R.layout.item_sxy_shouye, beans(MessageCenterBean.MessageCenterChildBean[].class, json), 1));
        assertEquals("选品技巧", text(timed, 1, R.id.txt_name));
        assertEquals("2020-05-02", text(timed, 1, R.id.txt_time));
        ViewGroup untimed = show(new MessageAdapter(R.layout.item_sxy_shouye, beans(MessageCenterBean.MessageCenterChildBean[].class, json), 2));
        assertEquals("", text(untimed, 1, R.id.txt_time));
    }

    @Test
    public void newsRowsShowTimeAndReadsAndOpenTheArticle() {
        // The activity is only built, not created. It serves as the context row clicks start from,
        // so the Intent can be read back from its shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ViewGroup list = show(new XtAdapter(activity, R.layout.item_xt, beans(MessageCenterBean.MessageCenterChildBean[].class,
                "[{article_id:'7',title:'开店指南',pubtime:'2020-05-01 10:00:00',clicknum:'12'},{title:'选品技巧',pubtime:'2020-05-02 09:30:00'}]")));
        // pubtime is cut to minutes, and clicknum is followed by 人阅读.
        assertEquals("2020-05-01 10:00", text(list, 0, R.id.txt_address));
        assertEquals("12人阅读", text(list, 0, R.id.txt_share_num));
        assertEquals("选品技巧", text(list, 1, R.id.txt_name));
        // Row 0 carries article_id 7, which the Intent must pass on with the title.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("7", intent.getStringExtra("article_id"));
        assertEquals("开店指南", intent.getStringExtra("title"));
    }
}
