/*
 * Hand-written BaseAdapter that lists oil names and highlights one row. Views are inflated once
 * from item_jymsgsku and reused through a ViewHolder2 stored in the view's tag, and
 * selectedPosition decides which row is drawn with the highlighted background and white text.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.Jymsgbean;

import java.util.List;

public class OilPriceAdapter extends BaseAdapter {

    private Context context;
    private List<Jymsgbean.Item.oilPriceList> oilPrices;

    /**
     * Starts at 0, so the first row is highlighted until another position is set.
     */
    public int selectedPosition = 0;// 选中的位置

    public OilPriceAdapter(Context context, List<Jymsgbean.Item.oilPriceList> oilPrices) {
        super();
        this.context = context;
        this.oilPrices = oilPrices;
    }

    /**
     * Only records the index; the new highlight appears when the list next asks for its views.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return oilPrices.size();
    }

    @Override
    public Object getItem(int position) {
        return oilPrices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids do not stay with an item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder;
        // A null convertView means no reusable row exists, so one is inflated and its TextView
        // cached in the tag; later calls fetch it back through getTag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_jymsgsku, null);
            viewHolder = new ViewHolder2();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) convertView.getTag();
        }
        if (selectedPosition == position) {
            viewHolder.nameView.setBackgroundResource(R.drawable.commodity_listitem_ck);
            viewHolder.nameView.setTextColor(Color.parseColor("#ffffff"));

        } else {
            viewHolder.nameView.setBackgroundResource(R.drawable.commodity_listitem);
            viewHolder.nameView.setTextColor(Color.parseColor("#000000"));
        }


        viewHolder.nameView.setText(oilPrices.get(position).oilName);

        notifyDataSetChanged();
        String data[] = new String[oilPrices.size()];
        for (int i = 0; i < oilPrices.size(); i++) {
            data[i] = oilPrices.get(position).oilName;
        }
        return convertView;
    }

    private static class ViewHolder2 {
        private TextView nameView;
    }

}
