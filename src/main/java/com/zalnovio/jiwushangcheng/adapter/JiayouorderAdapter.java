/*
 * Renders fuel-order rows from records in two shapes. A non-null stationName selects the first
 * shape, whose orderState code is mapped to a label here. Otherwise the second shape is used: it
 * shows orderStatusName as given and wires the help button, which reports the flag "help" and the
 * position to OnItemClickListener. Both shapes load the logo from an empty string, so the row
 * shows the app icon.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.Jiayouorderbean;

import java.text.DecimalFormat;
import java.util.List;

public class JiayouorderAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; the row count and every bind read this list directly.
     */
    private List<Jiayouorderbean> orders;
    private Context context;
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    public JiayouorderAdapter(Context context, List<Jiayouorderbean> orders) {
        this.context = context;
        this.orders = orders;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, String flag, int position); // 参数依次为点击的视图、点击类型、点击的item条目位置
    }
    private JiayouorderAdapter.OnItemClickListener listener;
    public void setListener(JiayouorderAdapter.OnItemClickListener listener) {
        // The listener is read only at click time, so it can be set after binding.
        this.listener = listener;
    }

    public OrderViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiayouorder, parent,false);
        return new OrderViewHolder(v);
    }
    public void bindOrderViewHolder(OrderViewHolder holder,final int position) {
        // A reused row drops the help listener of its former item.
        holder.helpButton.setOnClickListener(null);
        // Which fields are read depends only on whether stationName is null.
        if(orders.get(position).stationName != null){
            holder.stationName.setText(orders.get(position).stationName);
            // "1", "2" and "3" map to unpaid, paid and refunding. Any other value, including null,
            // shows 已退款 (refunded).
            holder.stateText.setText("1".equals(orders.get(position).orderState) ?"未支付" :"2".equals(orders.get(position).orderState)?"已支付":"3".equals(orders.get(position).orderState)?"退款中":"已退款");
            // Builds the fuel line as code plus litres, for example "92#" and "30" give
            // "92#(30升)".
            holder.oilInfoText.setText(orders.get(position).oilCode+"("+orders.get(position).oilMass+"升"+")");
            holder.amountText.setText(orders.get(position).orderSum);
            // An empty model fails to load, so Glide shows the app_icon error drawable.
            com.bumptech.glide.Glide.with(context).load("").error(R.mipmap.app_icon).into(holder.logoImage);
            holder.payTimeText.setText(orders.get(position).payTime);

        }else{
            holder.stationName.setText(orders.get(position).gasName);
            holder.stateText.setText(orders.get(position).orderStatusName);
            holder.oilInfoText.setText(orders.get(position).oilNo+"("+orders.get(position).litre+"升"+")");
            holder.amountText.setText(orders.get(position).amountPay);
            com.bumptech.glide.Glide.with(context).load("").error(R.mipmap.app_icon).into(holder.logoImage);
            holder.payTimeText.setText(orders.get(position).payTime);
            // Only this shape gets a help handler; first-shape rows keep the null listener set at
            // the top of the method.
            holder.helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(v, "help",position);
                    }
                }
            });
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only ever receives holders from onCreateViewHolder below, so the cast
        // holds.
        bindOrderViewHolder((OrderViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createOrderViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids matter only when stable ids are enabled; here each id is the row position.
        return position;
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView stationName;
        private TextView stateText;
        private TextView oilInfoText;
        private TextView amountText;
        private TextView payTimeText;
        private ImageView logoImage;
        private TextView helpButton;

        public OrderViewHolder(View v){
            super(v);
            stationName = (TextView)v.findViewById(R.id.itemjiayouorder_name);
            stateText = (TextView)v.findViewById(R.id.itemjiayouorder_state);
            oilInfoText = (TextView)v.findViewById(R.id.itemjiayouorder_jyxx);
            amountText = (TextView)v.findViewById(R.id.itemjiayouorder_sfje);
            payTimeText = (TextView)v.findViewById(R.id.itemjiayouorder_zftime);
            logoImage = (ImageView)v.findViewById(R.id.itemjiayouorder_img);
            helpButton = (TextView) v.findViewById(R.id.itemjiayouorder_help);
        }
    }
}
