/*
 * Binds message-center articles into RecyclerView rows and opens NewsActivity when a row is
 * tapped. Each row shows the image (no_banner on error), the title, a shortened publish time and
 * the read count.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.activity.NewsActivity;
import com.zalnovio.jiwushangcheng.bean.MessageCenterBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class XtAdapter extends CommonAdapter<MessageCenterBean.MessageCenterChildBean> {

    public XtAdapter(Context context, int layoutId, List<MessageCenterBean.MessageCenterChildBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, final MessageCenterBean.MessageCenterChildBean bean, int position) {
        Glide.with(mContext).
                load("http://shop.example/" + bean.getImg()).error(R.drawable.no_banner)
                .into((ImageView) holder.getView(R.id.round_img));

        holder.setText(R.id.txt_name,bean.getTitle());

        // The last three characters of the publish time are dropped, so "12:30:45" becomes
        // "12:30"; a string shorter than three characters makes substring throw.
        holder.setText(R.id.txt_address,bean.getPubtime().substring(0,bean.getPubtime().length()-3));

        holder.setText(R.id.txt_share_num,bean.getClicknum()+"人阅读");

        // A new listener is attached on every bind so the captured bean matches the row's current
        // item; title, article_id and type "1" are the extras NewsActivity receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext, NewsActivity.class);
                intent.putExtra("title",bean.getTitle());
                intent.putExtra("article_id",bean.getArticle_id());
                intent.putExtra("type","1");
                mContext.startActivity(intent);
            }
        });

    }
}
