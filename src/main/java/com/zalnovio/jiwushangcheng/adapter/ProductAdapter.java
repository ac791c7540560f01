package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.Xuanpinkbean;

import java.text.DecimalFormat;
import java.util.List;

public class ProductAdapter extends com.zhy.adapter.a.a_2<Xuanpinkbean> {

    DecimalFormat priceFormat = new DecimalFormat("0.00");

    public ProductAdapter(Context context, int layoutId, List<Xuanpinkbean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(com.zhy.adapter.a.c_2 holder, Xuanpinkbean xuanpinkbean, int position) {

        ImageView iv = holder.a(R.id.image);

        com.bumptech.glide.i.b(b)
                .a(xuanpinkbean.pict_url + "_310x310.jpg")
                .a(R.drawable.no_banner)
                .d()
                .a(iv);

        ((TextView) holder.a(R.id.title_child)).setText(xuanpinkbean.title);


        //商品实际支付价格
        double actual_price = Double.valueOf(xuanpinkbean.zk_final_price) - Double.parseDouble(xuanpinkbean.coupon_amount);
        holder.a(R.id.tx6, "" + priceFormat.format(actual_price).replace(".00", ""));

        //商品原价
        TextView originalPrice = holder.a(R.id.tx2_2);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        originalPrice.setText(xuanpinkbean.zk_final_price);


        TextView txt2 = holder.a(R.id.tx2);
        txt2.setText("" + xuanpinkbean.zk_final_price.replace(".00", ""));


        //券后价，超过50时显示50
        double commamount = Double.valueOf(xuanpinkbean.zk_final_price) - Double.parseDouble(xuanpinkbean.coupon_amount);
        holder.a(R.id.tx4, "" + (commamount > 50 ? "50" : commamount));

        //佣金 = 券后价 * 佣金比例
        holder.a(R.id.tx8, "" + priceFormat.format((Double.valueOf(xuanpinkbean.zk_final_price) - Double.parseDouble(xuanpinkbean.coupon_amount)) * Double.parseDouble(xuanpinkbean.tk_rate) / 100));

        holder.a(R.id.tx5, "" + xuanpinkbean.volume);
    }
}
