/*
 * Lists the goods passed in the intent, totals their cost with the delivery fee, takes a delivery
 * address through a dialog and, once one is set, posts the order. initView binds the views that
 * initData and the click handler then use, so it has to come first. The goods list read in
 * initData feeds the rows, the totals and the order request alike. A successful answer's data is
 * opened in WebViewActivity as the pay page; a refused or failed request shows its message as a
 * toast.
 */
package com.zalnovio.jiwushangcheng.mall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.activity.WebViewActivity;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.bean.MallGoodsBean;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.http.HttpClient;
import com.zalnovio.jiwushangcheng.http.ResponseCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The order confirmation of the goods in the intent ("goods", with the delivery fee "freight"):
 * it takes the delivery address and submits the order; the mall's pay page opens for it.
 */
public class BuyGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.order_recy)
    RecyclerView orderRecy;
    @BindView(R.id.txt_open)
    TextView txtOpen;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_delivery)
    TextView txtDelivery;
    @BindView(R.id.txt_remark)
    EditText txtRemark;
    @BindView(R.id.txt_risk)
    TextView txt_risk;
    @BindView(R.id.txt_insurance)
    TextView txt_insurance;
    @BindView(R.id.txt_react_money)
    TextView txtReactMoney;
    private ArrayList<MallGoodsBean> goods;
    /**
     * Always two decimals: 12.5 shows as "12.50" and 3 as "3.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    protected void initView() {
        setContentView(R.layout.activity_buy_goods);
        // Binding looks the views up in the layout just set, so it must follow setContentView.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("确认订单");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        // The caller must put an ArrayList of MallGoodsBean under "goods"; the rows, the totals
        // and submitOrder all read this one list.
        goods = (ArrayList<MallGoodsBean>) getIntent().getSerializableExtra("goods");
        orderRecy.setLayoutManager(new LinearLayoutManager(this));
        orderRecy.setAdapter(new BaseQuickAdapter<MallGoodsBean, BaseViewHolder>(R.layout.item_goods, goods) {
            @Override
            protected void convert(BaseViewHolder helper, MallGoodsBean item) {
                Glide.with(mContext).load(item.img).placeholder(R.drawable.no_banner).into((ImageView) helper.getView(R.id.image));
                helper.setText(R.id.title_child, item.goods_name);
                // Each row shows the unit price and the quantity, e.g. "¥12.50" and "x2"; the line
                // total is not shown.
                helper.setText(R.id.tx2, "¥" + priceFormat.format(item.price));
                helper.setText(R.id.tx3, "x" + item.num);
            }
        });
        // Sum of price times quantity: items of 12.5 × 2 and 3 × 1 give 28.00, and a freight of 6
        // makes the total 34.00.
        double price = 0;
        for (MallGoodsBean item : goods) {
            price += item.price * item.num;
        }
        // A missing "freight" extra counts as no delivery fee.
        double freight = getIntent().getDoubleExtra("freight", 0);
        txtPrice.setText("¥" + priceFormat.format(price));
        txtDelivery.setText("¥" + priceFormat.format(freight));
        txtReactMoney.setText("¥" + priceFormat.format(price + freight));
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_left, R.id.txt_address, R.id.txt_open, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.txt_address:
                // The field starts with the current address, so the user edits it rather than
                // typing it again.
                final EditText input = new EditText(this);
                input.setText(txtAddress.getText());
                new AlertDialog.Builder(this).setTitle("收货地址").setView(input)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Trimmed so that an entry of only spaces becomes empty and the
                                // pay button then refuses it; cancelling keeps the old address.
                                txtAddress.setText(input.getText().toString().trim());
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.txt_open:
                // Toggles the goods list: a shown list becomes gone with the label "展开", and a
                // gone list becomes shown with "收起".
                boolean open = orderRecy.getVisibility() != View.VISIBLE;
                orderRecy.setVisibility(open ? View.VISIBLE : View.GONE);
                txtOpen.setText(open ? "收起" : "展开");
                break;
            case R.id.btn_pay:
                // The order is only sent once an address has been entered.
                if (TextUtils.isEmpty(txtAddress.getText())) {
                    showToast("请填写收货地址");
                } else {
                    submitOrder();
                }
                break;
        }
    }

    private void submitOrder() {
        // Builds "id:num" pairs joined by commas; ids 5 and 9 with quantities 2 and 1 give
        // "5:2,9:1". The comma is skipped before the first pair because the builder is still empty
        // then.
        StringBuilder items = new StringBuilder();
        for (MallGoodsBean item : goods) {
            items.append(items.length() > 0 ? "," : "").append(item.goods_id).append(':').append(item.num);
        }
        RequestParams params = new RequestParams();
        params.put("goods", items);
        params.put("address", txtAddress.getText());
        params.put("remark", txtRemark.getText().toString().trim());
        // The same freight extra as shown on screen, with the same default of 0.
        params.put("freight", getIntent().getDoubleExtra("freight", 0));
        HttpClient.request("https://mall.example//app.php?c=Order&a=createOrder", params, new ResponseCallback<String>(new TypeToken<Response<String>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading shown here is hidden again in onFinish.
                showLoading();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String msg, Throwable throwable) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int statusCode, Response<String> response) {
                // On success the answer's data is the pay page address that the web view opens.
                if (response.isSuccess()) {
                    Intent intent = new Intent(BuyGoodsActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "订单支付");
                    intent.putExtra("url", response.getData());
                    startActivity(intent);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }
}
