/*
 * Fills one list row per SendBean. BaseQuickAdapter calls convert with each row's holder and item.
 * convert writes the goods name, the amount with a plus sign and a coupon label, the time, and a
 * fixed charge-back label.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.SendBean;

import java.util.List;

/**
 * A charge-back row: what the coupons came back for, how many, and when.
 */
public class SendAtapter extends BaseQuickAdapter<SendBean, BaseViewHolder> {

    public SendAtapter(int layoutResId, @Nullable List<SendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendBean item) {
        helper.setText(R.id.tv_one, item.goods_name);
        // A price of "5" shows as "+5优惠券"; a null price shows as "+null优惠券".
        helper.setText(R.id.tv_two, "+" + item.price + "优惠券");
        helper.setText(R.id.tv_three, item.create_time);
        helper.setText(R.id.tv_four, "回冲");
    }
}
