/*
 * Lists order records, showing the shop, pay time, balance amount, actual amount and order number
 * taken straight from each MTBean. The copy button puts the order number on the clipboard and
 * confirms it with a toast. The clipboard and the toast both use the application context, so the
 * adapter is built from the list alone and needs no Context.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.MTBean;
import com.zalnovio.jiwushangcheng.common.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class MTAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference: getItemCount and binding read the caller's list directly.
     */
    private List<MTBean> beans;
    private List<MTBean> placeholders = new ArrayList<>();

    public MTAdapter(List<MTBean> beans) {
        this.beans = beans;
    }

    public MTAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meituan, parent, false);
        return new MTAdapter.ViewHolder(v);
    }

    public void bindItemViewHolder(MTAdapter.ViewHolder holder, final int position) {
        // Final so the copy listener captures the bean bound to this row at this bind; each rebind
        // replaces the listener.
        final MTBean bean = beans.get(position);
        holder.shopName.setText(bean.shopname);
        holder.orderPayTime.setText(bean.orderpaytime);
        holder.balanceAmount.setText(bean.balanceamount);
        holder.actualOrderAmount.setText(bean.actualorderamount);
        holder.orderNum.setText(bean.order_num);
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager c = (ClipboardManager) CaiNiaoApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number returned by getOrder_num, the same value shown in
                // orderNum.
                c.setText(bean.getOrder_num());
                ToastUtils2.show(CaiNiaoApplication.getContext(), "订单号已复制");
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder above, so the cast to this ViewHolder holds.
        bindItemViewHolder((MTAdapter.ViewHolder) holder, position);
    }

    /**
     * Looks up each child view once per inflated row, so binding only assigns text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView shopName;
        TextView orderPayTime;
        TextView itemText;
        TextView balanceAmount;
        TextView itemText1;
        TextView actualOrderAmount;
        TextView itemText2;
        TextView orderNum;
        TextView copyButton;

        public ViewHolder(View v) {
            super(v);
            shopName = (TextView) v.findViewById(R.id.shop_Name);
            orderPayTime = (TextView) v.findViewById(R.id.order_Pay_Time);
            itemText = (TextView) v.findViewById(R.id.it_text);
            balanceAmount = (TextView) v.findViewById(R.id.balance_Amount);
            itemText1 = (TextView) v.findViewById(R.id.it_text_1);
            actualOrderAmount = (TextView) v.findViewById(R.id.actual_Order_Amount);
            itemText2 = (TextView) v.findViewById(R.id.it_text_2);
            orderNum = (TextView) v.findViewById(R.id.order_num);
            copyButton = (TextView) v.findViewById(R.id.fuzhi);
        }
    }
}
