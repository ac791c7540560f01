package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.activity.PromotionDetailsActivity;
import com.zalnovio.jiwushangcheng.bean.JhsListbean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Binds each JhsListbean to a row: image, title, group-buy count and price, struck-through
 * original price, reward and sold count. Tapping a row opens PromotionDetailsActivity with the
 * item id passed under "num_iid".
 */
public class JhsListAdapter extends CommonAdapter<JhsListbean> {
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    public JhsListAdapter(Context context, int layoutId, List<JhsListbean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final JhsListbean bean, int position) {
        ImageView image = (ImageView) holder.getView(R.id.image);
        com.bumptech.glide.Glide.with(mContext).load(bean.getPict_url()).dontAnimate().into(image);
        TextView mTvTitle = holder.getView(R.id.title_child);
        mTvTitle.setText(bean.getTitle());
        holder.setText(R.id.tx2, bean.getJdd_num() + "人拼团");
        TextView mTv22 = (TextView) holder.getView(R.id.tx2_2);
        mTv22.setText("¥:" + bean.getJdd_price());
        TextView mTv3 = (TextView) holder.getView(R.id.tx3);

        mTv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // getOrig_price must be a numeric string for Float.valueOf; it is then shown with two
        // decimals, for example "39.9" becomes "39.90".
        mTv3.setText("原价:" + priceFormat.format(Float.valueOf(bean.getOrig_price())) + "元");
        // A null commission is parsed as "0", so the row shows "0.00".
        holder.setText(R.id.tx4, "奖:" + priceFormat.format(Float.valueOf((bean.getCommission() == null ? "0" : bean.getCommission()))) + "元");
        holder.setText(R.id.tx5, "已售:" + bean.getSell_num());
        // The listener captures the final bean, so a click opens the item bound most recently to
        // this row; each rebind replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", bean.getItem_id());
                Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }
}
