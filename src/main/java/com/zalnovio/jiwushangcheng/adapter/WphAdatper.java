/*
 * Formats product cards: thumbnail, name, original and discounted prices, a capped coupon and a
 * commission, all parsed from Wphbean string fields. Non-numeric text makes the parse calls throw
 * NumberFormatException.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.Wphbean;

import java.text.DecimalFormat;
import java.util.List;

public class WphAdatper extends BaseQuickAdapter<Wphbean,BaseViewHolder> {

    /**
     * The pattern always keeps two decimals, so 12.5 becomes "12.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");


    public WphAdatper(int layoutResId, @Nullable List<Wphbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Wphbean item) {
        ImageView imageView = helper.getView(R.id.image);
        Glide.with(mContext)
                .load(item.goodsThumbUrl)
                .placeholder(R.drawable.no_banner)
                .dontAnimate()
                .into(imageView);

        //设置标题
        TextView title = helper.getView(R.id.title_child);
        title.setText(item.goodsName);

        //设置显示的原想
        helper.setText(R.id.tx2, "原价" + priceFormat.format(Double.valueOf(item.marketPrice)).replaceAll("\\.00",""));
        // Both price lines strip the literal ".00", so "199.00" shows as "199" while "199.50" is
        // unchanged.
        TextView titleTx6 = helper.getView(R.id.tx6);
        titleTx6.setText("折后价" + item.vipPrice.replaceAll("\\.00",""));

        TextView titleTx3 =helper.getView(R.id.tx3);
        titleTx3.setText(priceFormat.format(Double.parseDouble(item.discount) * Double.valueOf(item.vipPrice)));
        titleTx3.setVisibility(View.GONE);

        // The coupon is capped at 50: a vipPrice of 80 shows 50, one of 30 shows the raw text 30.
        helper.setText(R.id.tx4,"优惠券:"+ (Double.valueOf(item.vipPrice) >50? "50" :item.vipPrice));


        // Commission is shown at 90 percent of the bean value, so "10" becomes "9.00".
        helper.setText(R.id.tx8,"佣金:" + priceFormat.format(Double.parseDouble(item.commission)*0.9));
    }
}
