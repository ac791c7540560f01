package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner library: shows its pictures one at a time through the image loader,
 * the next one every setDelayTime ms (3 s unless set). update() hands it new pictures and starts
 * over at the first; start() starts it.
 */
public class Banner extends FrameLayout {

    private final ImageView imageView;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayTime = 3000;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void update(List<?> images) {
        this.images = images;
        if (!images.isEmpty()) {
            show(0);
        }
        start();
    }

    public void start() {
        removeCallbacks(next);
        if (images.size() > 1) {
            postDelayed(next, delayTime);
        }
    }

    private void show(int index) {
        current = index;
        imageLoader.displayImage(getContext(), images.get(index), imageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
