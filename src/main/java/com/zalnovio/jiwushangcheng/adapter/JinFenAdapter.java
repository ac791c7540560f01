/*
 * Binds JinFenBean.Item rows. Price, coupon, commission share and sales arrive as strings and are
 * parsed with Double.valueOf before any arithmetic. The after-coupon price written to tx2 is read
 * back to compute the commission, so it must be set first.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.JinFenBean;
import com.zalnovio.jiwushangcheng.common.SharedPrefs;

import java.text.DecimalFormat;
import java.util.List;

public class JinFenAdapter extends BaseQuickAdapter<JinFenBean.Item, BaseViewHolder> {
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    public JinFenAdapter(int layoutResId, @Nullable List<JinFenBean.Item> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JinFenBean.Item item) {
        ImageView image = helper.getView(R.id.image);
        // Reads the first image, so imageInfo and its list must be present and non-empty.
        com.bumptech.glide.Glide.with(mContext).load(item.imageInfo.imageList.get(0).url).placeholder(R.drawable.no_banner).dontAnimate().into(image);
        ((TextView) helper.getView(R.id.title_child)).setText(item.skuName);
        TextView mTv2 = (TextView) helper.getView(R.id.tx2_2);
        mTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTv2.setText("原价:¥"
                + item.priceInfo.price);
        TextView mTv3 = (TextView) helper.getView(R.id.tx3);
        if (item.couponInfo != null && item.couponInfo.couponList.size() > 0) {
            mTv3.setText("美家购券" + item.couponInfo
                    .couponList.get(0).discount);
        } else {
            mTv3.setText("0");
        }
        TextView mTv = (TextView) helper.getView(R.id.tx2);
        // Any failure here falls back to the raw price string without formatting: missing coupon
        // info, an empty coupon list or unparsable text. For example, "59.9" minus "10" shows
        // "¥49.90".
        try {
            mTv.setText("¥"
                    + priceFormat.format(Double.valueOf(item.priceInfo.price) - Double.valueOf(item.couponInfo
                    .couponList.get(0).discount)));
        } catch (Exception e) {
            mTv.setText("¥"+item.priceInfo.price);
        }
        // The commission is the tx2 price times share/100 times the stored "rate"/100, each factor
        // rounded to two decimals; with a rate of 0 it is "0.00". tx2 must hold a number once the
        // ¥ is removed.
        helper.setText(R.id.tx4, "分享/佣金:"
                + priceFormat.format(Double.valueOf(mTv.getText().toString().replace("¥","")) * Double.valueOf(priceFormat.format(Double.valueOf(item.commissionInfo.commissionShare) / 100))
                * Double.parseDouble(priceFormat.format(SharedPrefs.getInt(mContext, "rate", 0) / 100f))));
        // Below 1000 the parsed double is printed, so "250" shows "250.0"; otherwise the count is
        // shown in 万, so "12000" gives "1.20万".
        if (Double.valueOf(item.inOrderCount30Days) < 1000) {
            helper.setText(R.id.tx5, "销量:" + Double.valueOf(item.inOrderCount30Days));
        } else {
            helper.setText(R.id.tx5, "销量:" + priceFormat.format(Double.valueOf(item.inOrderCount30Days) / 10000) + "万");
        }

    }
}
