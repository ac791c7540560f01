/*
 * Fills each row's image_show view by handing the item string to Glide as the load source, with
 * the default fade disabled so recycled rows swap pictures without animation.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalnovio.jiwushangcheng.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ImageListAdapter extends CommonAdapter<String> {
    public ImageListAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        ImageView imageView = holder.getView(R.id.image_show);
        Glide.with(mContext).load(s).dontAnimate().into(imageView);
    }
}
