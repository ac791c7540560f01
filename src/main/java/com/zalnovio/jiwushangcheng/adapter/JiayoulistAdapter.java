/*
 * Renders a gas-station list from records in three shapes. The shape is chosen by which fields are
 * present: station_id set, prices list set, or neither, in which case the gas-prefixed fields are
 * used. Every branch fills the same views, but distance is scaled differently in each: divided by
 * 1000 with 千米, used as is with Km, or divided by 1000 with Km. Clicks go to OnItemClickListener
 * with the flag "jy" for the row and the buy button and "dh" for the navigate button, plus the
 * position. RecyclerView reaches createItemViewHolder and bindItemViewHolder through
 * onCreateViewHolder and onBindViewHolder.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.Jiayoulistbean;

import java.text.DecimalFormat;
import java.util.List;

public class JiayoulistAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so getItemCount and binding always read the caller's current list.
     */
    private List<Jiayoulistbean> items;
    private Context context;
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    public JiayoulistAdapter(Context context, List<Jiayoulistbean> items) {
        this.context = context;
        this.items = items;
    }
    private JiayoulistAdapter.OnItemClickListener listener;

    // 定义接口
    public interface OnItemClickListener{
        void onItemClick(View view, String flag, int position); // 参数依次为点击的视图、点击类型、点击的item条目位置
    }

    // 提供set方法
    public void setListener(JiayoulistAdapter.OnItemClickListener listener) {
        // The listener is read only when a click happens, so it can be set or replaced after rows
        // are already bound.
        this.listener = listener;
    }



    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiayoulist, parent,false);
        return new ItemViewHolder(v);
    }
    public void bindItemViewHolder(final ItemViewHolder holder, final int position) {


        // Only the third layout wires the buy button; a reused row drops the listener of its former item.
        holder.buyButton.setOnClickListener(null);
        // The station_id check comes first, so a record carrying both station_id and prices is
        // rendered by the first branch.
        if(items.get(position).station_id != null){
            holder.stationName.setText(items.get(position).station_name);
            holder.discountedPriceText.setText("¥"+items.get(position).discount_price);
            holder.priceText.setText("/升/"+items.get(position).oil_code);
            holder.addressText.setText(items.get(position).location);
            // Distance is in metres here: "2500" gives "2.50千米". Both distance and the price
            // strings must be numeric for parseDouble.
            holder.distanceText.setText(priceFormat.format(Double.parseDouble(items.get(position).distance)/1000)+"千米");
            com.bumptech.glide.Glide.with(context).load(items.get(position).station_pic).into(holder.logoImage);
            // The saving is the official price minus the discounted price, so 7.50 and 6.80 give
            // "0.70".
            holder.discountText.setText("集物直降"+priceFormat.format(Double.parseDouble(items.get(position).country_price)-Double.parseDouble(items.get(position).discount_price)));
            holder.officialPriceText.setText("国标价:"+items.get(position).country_price);
        }else if(items.get(position).prices != null){
            holder.stationName.setText(items.get(position).name);
            // Only the first entry of prices is shown, so the list must be non-empty.
            holder.discountedPriceText.setText("¥"+items.get(position).prices.get(0).priceYfq);
            holder.priceText.setText("/升/"+items.get(position).prices.get(0).oilName);
            holder.addressText.setText(items.get(position).address);
            // This shape's distance is shown without scaling: "3.456" gives "3.46Km".
            holder.distanceText.setText(priceFormat.format(Double.parseDouble(items.get(position).distance))+"Km");
            com.bumptech.glide.Glide.with(context).load(items.get(position).logo_small).into(holder.logoImage);
            holder.officialPriceText.setText("国标价:"+items.get(position).prices.get(0).priceOfficial);
            // The saving is priceOfficial minus priceYfq of that first price entry.
            holder.discountText.setText("集物直降"+priceFormat.format(Double.parseDouble(items.get(position).prices.get(0).priceOfficial)-Double.parseDouble(items.get(position).prices.get(0).priceYfq)));

        }else{
            holder.stationName.setText(items.get(position).gas_name);
            holder.discountedPriceText.setText("¥"+items.get(position).priceyfq);
            holder.priceText.setText("/升/"+items.get(position).oil_name);
            holder.addressText.setText(items.get(position).gasaddress);
            holder.distanceText.setText(priceFormat.format(Double.parseDouble(items.get(position).distance)/1000)+"Km");
            com.bumptech.glide.Glide.with(context).load(items.get(position).gaslogosmall).into(holder.logoImage);
            holder.officialPriceText.setText("国标价:"+items.get(position).priceofficial);
            holder.discountText.setText("集物直降"+priceFormat.format(Double.parseDouble(items.get(position).priceofficial)-Double.parseDouble(items.get(position).priceyfq)));
            // Only this shape wires the buy button, and it reports the same "jy" flag as a row
            // tap.
            holder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(v, "jy",position);

                    }
                }
            });

        }
        // setFlags replaces every paint flag, so anti-aliasing is set again next to the
        // strike-through. This runs for every shape.
        holder.officialPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // position is captured when the row is bound, so a click reports the position the row had
        // at its last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(v, "jy",position);
                }
            }
        });

        // The navigate button reports "dh", which lets the listener tell it from the "jy" clicks.
        holder.navigateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(v, "dh",position);
                }
            }
        });

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createItemViewHolder(parent,viewType);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses item ids only when stable ids are enabled; here the id is the position
        // itself.
        return position;
    }


    /**
     * Looks up each child view once per inflated row, so rebinding only sets values.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView stationName;
        private TextView officialPriceText;
        private TextView buyButton;
        private TextView priceText;
        private TextView distanceText;
        private TextView navigateButton;
        private TextView addressText;
        private ImageView logoImage;
        private TextView discountText;
        private TextView discountedPriceText;

        public ItemViewHolder(View v){
            super(v);
            stationName = (TextView)v.findViewById(R.id.itemjiayoulist_name);
            officialPriceText = (TextView)v.findViewById(R.id.priceofficial);
            buyButton = (TextView)v.findViewById(R.id.itemjiayoulist_buybutton);
            priceText = (TextView)v.findViewById(R.id.itemjiayoulist_pric);
            distanceText = (TextView)v.findViewById(R.id.itemjiayoulist_juli);
            navigateButton = (TextView)v.findViewById(R.id.itemjiayoulist_daohang);
            addressText = (TextView)v.findViewById(R.id.itemjiayoulist_address);
            logoImage = (ImageView)v.findViewById(R.id.itemjiayoulist_img);
            discountText = (TextView)v.findViewById(R.id.itemjiayoulist_jiangjia);
            discountedPriceText = (TextView)v.findViewById(R.id.itemjiayoulist_pric1);
        }

    }
}
