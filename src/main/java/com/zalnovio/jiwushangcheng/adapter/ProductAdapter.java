/*
 * Binds each Xuanpinkbean to a list row: CommonAdapter calls convert per bound position, which
 * loads the image with Glide and fills the title, prices, commission and volume. Prices come from
 * the string fields zk_final_price minus coupon_amount, parsed anew for each view; commission is
 * that difference times tk_rate over 100, so 20 minus 5 at rate 10 shows 1.50.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.Xuanpinkbean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class ProductAdapter extends CommonAdapter<Xuanpinkbean> {

    /**
     * Two decimals; callers strip ".00", so 10.00 shows as 10 but 14.90 stays 14.90.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    public ProductAdapter(Context context, int layoutId, List<Xuanpinkbean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Xuanpinkbean xuanpinkbean, int position) {

        ImageView iv = holder.getView(R.id.image);

        com.bumptech.glide.Glide.with(mContext)
                .load(xuanpinkbean.pict_url + "_310x310.jpg")
                .placeholder(R.drawable.no_banner)
                .dontAnimate()
                .into(iv);

        ((TextView) holder.getView(R.id.title_child)).setText(xuanpinkbean.title);


        //商品实际支付价格
        double actual_price = Double.valueOf(xuanpinkbean.zk_final_price) - Double.parseDouble(xuanpinkbean.coupon_amount);
        holder.setText(R.id.tx6, "" + priceFormat.format(actual_price).replace(".00", ""));

        //商品原价
        TextView originalPrice = holder.getView(R.id.tx2_2);
        // setFlags sets the paint's flags to strike-through alone rather than adding it to the
        // existing ones.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        originalPrice.setText(xuanpinkbean.zk_final_price);


        TextView txt2 = holder.getView(R.id.tx2);
        txt2.setText("" + xuanpinkbean.zk_final_price.replace(".00", ""));


        //券后价，超过50时显示50
        double commamount = Double.valueOf(xuanpinkbean.zk_final_price) - Double.parseDouble(xuanpinkbean.coupon_amount);
        // The cap is compared before rounding: 68.5 shows 50, 30.0 shows 30.
        holder.setText(R.id.tx4, "" + (commamount > 50 ? "50" : priceFormat.format(commamount).replace(".00", "")));

        //佣金 = 券后价 * 佣金比例
        holder.setText(R.id.tx8, "" + priceFormat.format((Double.valueOf(xuanpinkbean.zk_final_price) - Double.parseDouble(xuanpinkbean.coupon_amount)) * Double.parseDouble(xuanpinkbean.tk_rate) / 100));

        // Concatenating with an empty string turns volume into text for setText.
        holder.setText(R.id.tx5, "" + xuanpinkbean.volume);
    }
}
