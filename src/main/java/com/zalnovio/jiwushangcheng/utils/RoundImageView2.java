/*
 * Clips the image to a rectangle with 8 dp corners before the image itself is drawn.
 */
package com.zalnovio.jiwushangcheng.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn with round corners.
 */
public class RoundImageView2 extends ImageView {

    private final Path clip = new Path();
    private final float radius;

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, e.g. 16 on a screen of density 2.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused, so it is reset first, lest old rectangles pile up as the size
        // changes.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
