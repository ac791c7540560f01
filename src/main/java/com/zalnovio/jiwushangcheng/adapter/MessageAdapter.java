/*
 * Adapter for message-center rows built on BaseQuickAdapter: it sets a title, optionally a time,
 * and loads an image whose path is appended to the shop host.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.MessageCenterBean;

import java.util.List;

/**
 * 消息中心列表
 */

public class MessageAdapter extends BaseQuickAdapter <MessageCenterBean.MessageCenterChildBean,BaseViewHolder>{

    /**
     * Chosen once in the constructor; only the value 1 makes rows show the publish time.
     */
    private int type =1;

    public MessageAdapter(int layoutResId, @Nullable List<MessageCenterBean.MessageCenterChildBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean.MessageCenterChildBean item) {

        // For any other type txt_time is never written, so it keeps whatever the layout or a
        // reused view already holds.
        if (type ==1){
            helper.setText(R.id.txt_time,item.getPubtime());
        }

        helper.setText(R.id.txt_name,item.getTitle());

        Glide.with(mContext).
                load("http://shop.example/" + item.getImg())
                .into((ImageView) helper.getView(R.id.img));
    }
}
