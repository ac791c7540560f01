/*
 * Fetches one item's details by appending the "num_iid" Intent extra to AppConfig.superParaUrl
 * and, on success, fills the picture, title, final price and coupon amount views. A null answer
 * toasts a network error, and an unsuccessful one toasts the server message.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.bean.Xuanpinkbean;
import com.zalnovio.jiwushangcheng.common.AppConfig;
import com.zalnovio.jiwushangcheng.utils.OkHttpUtils;
import com.zalnovio.jiwushangcheng.utils.VephpCall;

/**
 * The promotion details of the item "num_iid": its picture, title, price and coupon.
 */
public class PromotionDetailsActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_promotion_details);
        initTitleBar("推广详情");
    }

    @Override
    protected void initData() {
        // The id is appended as it stands, so the caller must put "num_iid" in the Intent.
        OkHttpUtils.getInstance().get(AppConfig.superParaUrl + getIntent().getStringExtra("num_iid"), new VephpCall<Xuanpinkbean>(this, new TypeToken<Response<Xuanpinkbean>>() {
        }) {
            @Override
            public void onAnswer(Response<Xuanpinkbean> response) {
                // Checked before getData, so the payload of a null or unsuccessful answer is never
                // read.
                if (response == null || !response.isSuccess()) {
                    showToast(response == null ? "网络错误" : response.getMsg());
                    return;
                }
                Xuanpinkbean item = response.getData();
                // The placeholder image shows while the picture loads.
                Glide.with(PromotionDetailsActivity.this).load(item.pict_url).placeholder(R.drawable.no_banner).into((ImageView) findViewById(R.id.img));
                ((TextView) findViewById(R.id.txt_name)).setText(item.title);
                ((TextView) findViewById(R.id.txt_price)).setText("¥" + item.zk_final_price);
                ((TextView) findViewById(R.id.txt_coupon)).setText("优惠券 ¥" + item.coupon_amount);
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
