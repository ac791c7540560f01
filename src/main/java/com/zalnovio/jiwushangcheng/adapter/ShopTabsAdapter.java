/*
 * Binds each shop tab's name and icon; the icon path from the bean is appended to the shop host
 * and loaded with Glide.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.ShopTabsChildBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShopTabsAdapter extends CommonAdapter<ShopTabsChildBean> {

    public ShopTabsAdapter(Context context, int layoutId, List<ShopTabsChildBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopTabsChildBean bean, int position) {
        holder.setText(R.id.txt_name,bean.getName());

        // A null icon still yields a URL, since string concatenation turns it into the text null.
        Glide.with(mContext).
                load("http://shop.example/" + bean.getIcon()).
                into((ImageView) holder.getView(R.id.img_icon));

    }
}
