/*
 * Binds product rows in BaseQuickAdapter's convert, which runs once per row each time that row is
 * bound or rebound. For each item it loads the first image, prefixes the name with a badge drawn
 * by an image span, and shows a struck-through list price, the first coupon, and the price after
 * that coupon. It then derives a commission from that displayed price, shows the 30-day sales and
 * forwards delete clicks with the row position to the click callback. spannableTitle and
 * labelDrawable are rebuilt on every convert call, so they only ever hold the row bound last.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.MyGoodsResp;
import com.zalnovio.jiwushangcheng.common.SharedPrefs;
import com.zalnovio.jiwushangcheng.utils.CenterImageSpan;

import java.text.DecimalFormat;
import java.util.List;

public class JDAdapterList2 extends BaseQuickAdapter<MyGoodsResp, BaseViewHolder> {
    /**
     * Always two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    SpannableString spannableTitle;
    Drawable labelDrawable;
    private ShopRecyclerAdapter.ItemClickCallback listener;
    public JDAdapterList2(int layoutResId, @Nullable List<MyGoodsResp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodsResp item) {
        ImageView image = helper.getView(R.id.image);
        // With no image info or an empty list, loading "" makes Glide fall back to the no_banner
        // placeholder, so a recycled row never keeps the previous item's picture.
        if (item.imageInfo == null || item.imageInfo.getImageList().length == 0) {
            com.bumptech.glide.Glide.with(mContext).load("").placeholder(R.drawable.no_banner).dontAnimate().into(image);
        } else {
            com.bumptech.glide.Glide.with(mContext).load(item.imageInfo.getImageList()[0].getUrl()).placeholder(R.drawable.no_banner).dontAnimate().into(image);
        }
        // The three leading spaces are needed because the span below covers only index 0 and draws
        // the badge there; the other two spaces separate it from the name.
        spannableTitle = new SpannableString("   " + item.getSkuName());
        labelDrawable = mContext.getResources().getDrawable(R.mipmap.label_jd);
        // An image span draws its drawable inside its bounds, so without setting them the badge
        // would have zero size and not appear.
        labelDrawable.setBounds(0, 0, labelDrawable.getMinimumWidth(), labelDrawable.getMinimumHeight());
        spannableTitle.setSpan(new CenterImageSpan(labelDrawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) helper.getView(R.id.title_child)).setText(spannableTitle);
        TextView mTv2 = (TextView) helper.getView(R.id.tx2_2);
        mTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A missing price info shows the list price as 0.
        mTv2.setText("原价:¥"
                + (item.priceInfo != null ? item.priceInfo.getPrice() : 0));
        TextView mTv3 = (TextView) helper.getView(R.id.tx3);
        if (item.couponInfo != null && item.couponInfo.getCouponList().length != 0) {
            mTv3.setText("券" + item.couponInfo.getCouponList()[0].getDiscount());
        } else {
            mTv3.setText("0");
        }
        TextView mTv = (TextView) helper.getView(R.id.tx2);
        // Any failure here falls back to the unreduced price: no price info, no coupon info or an
        // empty coupon list. For example, price 59.9 with a coupon of 10 shows "¥49.90".
        try {
            mTv.setText("¥"
                    + priceFormat.format(item.priceInfo.getPrice() - item.couponInfo.getCouponList()[0].getDiscount()));
        } catch (Exception e) {
            mTv.setText("¥" + priceFormat.format(item.priceInfo.getPrice()));
        }
        if (item.commissionInfo == null) {
            helper.setText(R.id.tx4, "分享/佣金:0");

        } else {
            // The commission is read back from the tx2 text set above, so that text must be set
            // first. It multiplies that price by share/100 and by the stored "rate"/100, each
            // rounded to two decimals: 49.90 × 0.20 × 0.50 gives "4.99". A missing rate defaults
            // to 0 and gives "0.00".
            helper.setText(R.id.tx4, "分享/佣金:" + priceFormat.format(
                    Double.valueOf(mTv.getText().toString().replace("¥",""))
                                    * Double.valueOf(priceFormat.format(item.commissionInfo.getCommissionShare() / 100))
                    * Double.parseDouble(priceFormat.format(SharedPrefs.getInt(mContext, "rate", 0) / 100f))));
        }


        // Below 1000 the raw count is shown; from 1000 up it is shown in units of 万 (ten
        // thousand), so 25000 gives "2.50万" and 1500 gives "0.15万".
        if (item.getInOrderCount30Days() < 1000) {
            helper.setText(R.id.tx5, "销量:" + item.getInOrderCount30Days());
        } else {
            helper.setText(R.id.tx5, "销量:"
                    + priceFormat.format((float) item.getInOrderCount30Days() / 10000) + "万");
        }
        // The position is stored in the view's tag at bind time, and the click handler reads it
        // back from the tag it receives.
        helper.getView(R.id.tv_delete).setTag(helper.getAdapterPosition());
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, (Integer) v.getTag());
            }
        });
    }
}
