/*
 * Tests the checkout screen after login(0). It checks the amounts from the goods and freight in
 * the Intent, that paying is refused without an address, and that after an address is entered the
 * order is made and WebViewActivity opens the payment page. The order is then looked up on the
 * shop by its number.
 */
package com.zalnovio.jiwushangcheng.mall;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zalnovio.jiwushangcheng.AppTest;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.activity.WebViewActivity;
import com.zalnovio.jiwushangcheng.bean.MallGoodsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BuyGoodsActivityTest extends AppTest {

    @Test
    public void showsTheAmountsAndPaysOnlyWithAnAddress() throws Exception {
        login(0);
        MallGoodsBean[] goods = new Gson().fromJson("[{goods_id:'3001',goods_name:'纯棉T恤',price:10,num:2},{goods_id:'3002',goods_name:'帆布袋',price:5.5,num:1}]", MallGoodsBean[].class);
        Intent intent = new Intent(CaiNiaoApplication.getContext(), BuyGoodsActivity.class)
                .putExtra("goods", new ArrayList<>(Arrays.asList(goods))).putExtra("freight", 6.0);
        final BuyGoodsActivity activity = Robolectric.buildActivity(BuyGoodsActivity.class, intent).setup().get();
        // 10 × 2 + 5.5 × 1 = 25.50. Adding the freight 6.00 gives the total of 31.50.
        assertEquals("¥25.50", activity.txtPrice.getText().toString());
        assertEquals("¥6.00", activity.txtDelivery.getText().toString());
        assertEquals("¥31.50", activity.txtReactMoney.getText().toString());
        assertEquals(2, activity.orderRecy.getAdapter().getItemCount());

        tap(activity, R.id.btn_pay);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        // Refusing to pay without an address must not create any order on the shop.
        assertEquals(0, shop.data.getAsJsonArray("orders").size());

        tap(activity, R.id.txt_address);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The address goes into the dialog's first EditText and is confirmed with the positive
        // button. The idle lets the screen show it.
        find(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>()).get(0).setText("上海市浦东新区1号");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海市浦东新区1号", activity.txtAddress.getText().toString());
        tap(activity, R.id.btn_pay);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        // The payment URL carries the new order's number, and the shop stores that order with the
        // total including freight.
        assertEquals("http://mall.example/pay?order=MO10001", pay.getStringExtra("url"));
        assertEquals(31.5, shop.find("orders", "orderNumber", "MO10001").get("amount").getAsDouble(), 0.001);
    }
}
