/*
 * Renders purchasable fee packages as selectable cards whose look follows each bean's checked
 * flag. The selection lives in the beans and the adapter only reads it, so whoever toggles
 * isChecked must refresh the list for the styling to change.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.FeeBeans;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class FeeBeansAdapter extends CommonAdapter<FeeBeans.FeesBeans> {

    public FeeBeansAdapter(Context context, int layoutId, List<FeeBeans.FeesBeans> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FeeBeans.FeesBeans bean, final int position) {
        // A type of "1" labels the point amount as 消费券; any other type, including null, falls
        // through to 优惠券.
        holder.setText(R.id.tv_title,bean.point + ("1".equals(bean.type)?"消费券" : "优惠券"));
        holder.setText(R.id.tv_money,"售价" + bean.money + "元");
        LinearLayout ll_head = holder.getView(R.id.ll_head);
        CheckBox checkBox = holder.getView(R.id.rb_one);
        // Both branches set the checkbox, the background and both text colors, so a recycled row
        // never keeps the previous item's selected styling.
        if(mDatas.get(position).isChecked()){
            checkBox.setChecked(true);
            ll_head.setBackground(mContext.getResources().getDrawable(R.drawable.kk));
            ((TextView) holder.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(R.color.red));
            ((TextView) holder.getView(R.id.tv_money)).setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            checkBox.setChecked(false);
            ll_head.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            ((TextView) holder.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(R.color.col_333));
            ((TextView) holder.getView(R.id.tv_money)).setTextColor(mContext.getResources().getColor(R.color.darkgray));
        }

    }
}
