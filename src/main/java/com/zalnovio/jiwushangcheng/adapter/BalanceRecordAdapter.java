/*
 * Binds each balance-record bean to a four-line list row: a title, a signed amount, the creation
 * time and a remaining-total line. The library's CommonAdapter calls convert once per visible row,
 * so every text view is set on each call and no state is kept between rows.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.BalanceRecordListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class BalanceRecordAdapter extends CommonAdapter<BalanceRecordListBean.BalanceRecordListChildBean> {

    public BalanceRecordAdapter(Context context, int layoutId, List<BalanceRecordListBean.BalanceRecordListChildBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BalanceRecordListBean.BalanceRecordListChildBean bean, int position) {

        //标题
        holder.setText(R.id.tv_one,bean.getAction_zh()+"" + (bean.order_num2 == null?"":" 订单号:"+bean.order_num2) );

        // Switching on a String throws NullPointerException if getAction returns null; the "draw",
        // "recharge" and default branches set the same three views in the same way.
        switch (bean.getAction()){
            case "draw": //提现

                //消费金额
                holder.setText(R.id.tv_two,bean.getAction_symbol() + (bean.point == null? bean.getMoney()+"元":bean.point));

                //消费时间
                holder.setText(R.id.tv_three,bean.getCreate_time()+"");

                //余额
                holder.setText(R.id.tv_four, (bean.point == null?"余额："+bean.getAll_money() : "优惠券:"+bean.allpoint) );
                break;


            case "recharge"://账户充值

                //积分
                holder.setText(R.id.tv_two,bean.getAction_symbol() + (bean.point == null? bean.getMoney()+"元":bean.point));

                //消费时间
                holder.setText(R.id.tv_three,bean.getCreate_time()+"");

                //余额
                holder.setText(R.id.tv_four, (bean.point == null?"余额："+bean.getAll_money() : "优惠券:"+bean.allpoint) );

                break;

            default:


                //消费积分
                holder.setText(R.id.tv_two,bean.getAction_symbol() + (bean.point == null? bean.getMoney()+"元":bean.point));

                //消费时间
                holder.setText(R.id.tv_three,bean.getCreate_time()+"");

                //余额
                holder.setText(R.id.tv_four, (bean.point == null?"余额："+bean.getAll_money() : "优惠券:"+bean.allpoint) );

                break;
        }


    }


}
