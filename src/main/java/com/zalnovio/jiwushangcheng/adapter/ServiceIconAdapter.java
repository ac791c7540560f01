/*
 * Loads a list of image references into service_icon views, either straight into the view or as a
 * bitmap resized to a share of the screen. References not starting with "http" are treated as
 * relative paths: quote and backslash characters are removed and the shop host is prepended. The
 * tag pairs each asynchronous bitmap with the row it was requested for, and fitImageView sets the
 * final size from the bitmap's aspect ratio.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.utils.ScreenUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ServiceIconAdapter extends CommonAdapter<String> {

    /**
     * 0 loads directly into the view; any other value goes through the bitmap target and
     * fitImageView.
     */
    private int mode = 0;

    public ServiceIconAdapter(Context context, int layoutId, List<String> datas, int mode) {
        super(context, layoutId, datas);
        this.mode = mode;
    }

    @Override
    protected void convert(final ViewHolder holder, String s, int position) {
        // The view remembers its item, so a picture that arrives after the row was reused is dropped.
        final String item = s;
        holder.getView(R.id.service_icon).setTag(R.id.service_icon, item);
        // The tag holds the unmodified string while s is cleaned afterwards, so the callback
        // comparison uses the original value on both sides.
        if (!s.startsWith("http")) {
            s = s.replace("\"", "");
            s = s.replace("\\", "");
            if (mode == 0)
                Glide.with(mContext).load("http://shop.example/" + s).dontAnimate().into((ImageView) holder.getView(R.id.service_icon));
            else
                Glide.with(mContext)
                        .load("http://shop.example/" + s)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (item.equals(holder.getView(R.id.service_icon).getTag(R.id.service_icon))) {
                                    fitImageView(mContext, (ImageView) holder.getView(R.id.service_icon), resource);
                                }
                            }
                        });
        } else {
            if (mode == 0)
                Glide.with(mContext).load(s).dontAnimate().into((ImageView) holder.getView(R.id.service_icon));
            else
                Glide.with(mContext)
                        .load(s)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (item.equals(holder.getView(R.id.service_icon).getTag(R.id.service_icon))) {
                                    fitImageView(mContext, (ImageView) holder.getView(R.id.service_icon), resource);
                                }
                            }
                        });


        }
    }

    /**
     * Landscape or square bitmaps get a width of three fifths of the screen width and a height
     * that follows the aspect ratio; portrait ones get a height of one third of the screen height.
     * On a 1080-wide screen an 800x400 bitmap becomes 648 wide and 324 high.
     */
    public static void fitImageView(Context context, ImageView imageView, Bitmap bm) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // A null bitmap leaves the view untouched.
        if (bm == null) return;
        float originalWidth = bm.getWidth();
        float originalHeight = bm.getHeight();

        float scaleW = originalWidth / originalHeight;
        float maxWidth = ScreenUtils.getScreenWidth(context) * 3 / 5;
        float maxHeight = ScreenUtils.getScreenHeight(context) * 1 / 3;

        if (originalWidth >= originalHeight) {//适配横图
            int newH = (int) maxWidth;
            int newW = (int) (newH / scaleW);
            layoutParams.width = newH;
            layoutParams.height = newW;
        } else {//适配竖图
            // On a 1920-high screen a 400x800 bitmap gets height 640 and width 640 times 0.5, that
            // is 320.
            int newW = (int) maxHeight;
            int newH = (int) (newW * scaleW);
            layoutParams.width = newH;
            layoutParams.height = newW;
        }
        // FIT_XY stretches the bitmap to the computed size, which matches its aspect ratio, so
        // nothing is cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bm);
    }
}
