package com.zalnovio.jiwushangcheng.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.ZeroBuyBean;
import com.zalnovio.jiwushangcheng.utils.PriceUtils;

import java.util.List;

public class ZeroBuyAdapter extends BaseQuickAdapter<ZeroBuyBean.Item, BaseViewHolder> {
    public ZeroBuyAdapter(int layoutResId, @Nullable List<ZeroBuyBean.Item> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZeroBuyBean.Item item) {
        ImageView imageView = helper.getView(R.id.image);
        Glide.with(mContext)
                .load(item.pict_url)
                .placeholder(R.drawable.no_banner)
                .dontAnimate()
                .into(imageView);

        //设置标题
        TextView title = helper.getView(R.id.title_child);
        title.setText(item.goods_name);

        // Final price minus coupon with two decimals: 29.9 and 10 give "19.90".
        helper.setText(R.id.tx2, String.format("%.2f", (PriceUtils.toDouble(item.zk_final_price) - PriceUtils.toDouble(item.coupon_amount))));
        TextView titleTx3 = helper.getView(R.id.tx2_2);
        // setFlags replaces all paint flags, so anti-aliasing is added back together with the
        // strike-through.
        titleTx3.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG );
        titleTx3.setText(item.zk_final_price);

        helper.setText(R.id.tx3, item.coupon_amount);


        helper.setText(R.id.tx4, "补贴¥" + item.subsidy_amount);
    }

}
