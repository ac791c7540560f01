/*
 * Shows fee-type titles with a checkbox driven by each bean's checked flag, and gives the final
 * row a different background drawable from the others.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.FeeBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class FeeTypeAdapter extends CommonAdapter<FeeBean.FeesBean> {

    public FeeTypeAdapter(Context context, int layoutId, List<FeeBean.FeesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FeeBean.FeesBean bean, final int position) {
        holder.setText(R.id.tv_title, bean.title);
        LinearLayout ll_head = holder.getView(R.id.ll_head);
        // A position equal to size minus one marks the last row; with three items only position 2
        // gets icon_gray_fee3.
        if(mDatas.size()-1 == position){
            ll_head.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_gray_fee3));
        }else{
            ll_head.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_gray_fee));
        }

        CheckBox checkBox = holder.getView(R.id.rb_one);
        // The checkbox is set in both branches so a reused row view reflects only the current
        // bean.
        if (mDatas.get(position).isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
