/*
 * Binds transfer records. A type of "1" or null is treated as an outgoing gift, which shows the
 * receiver and the label 赠送. Any other type is treated as received, which shows the sender and the
 * label 接收. A type2 of "1" selects the 优惠券 wording and any other value selects 消费券.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.JLRecordBean;

import java.util.List;

public class JLRecordAdapter extends BaseQuickAdapter<JLRecordBean.JLRecordBeans, BaseViewHolder> {

    public JLRecordAdapter(int layoutResId, @Nullable List<JLRecordBean.JLRecordBeans> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JLRecordBean.JLRecordBeans item) {
        if ("1".equals(item.type) || item.type == null) {
            helper.setText(R.id.tv_one, "您转赠" + item.receive_name + ("1".equals(item.type2) ? "优惠券" : "消费券"));
        } else {
            helper.setText(R.id.tv_one, "用户" + item.user_name + "赠予您");
        }

        helper.setText(R.id.tv_two, ("1".equals(item.type2) ? "优惠券" : "消费券") + item.price);
        helper.setText(R.id.tv_three, item.create_time);
        helper.setText(R.id.tv_four, "1".equals(item.type) || item.type == null ? "赠送" : "接收");
    }
}
