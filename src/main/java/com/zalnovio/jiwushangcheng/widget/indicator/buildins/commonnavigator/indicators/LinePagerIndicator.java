/*
 * Keeps the titles handed over by the navigator and the pager's position and offset. On each draw
 * it places a line at the bottom, between the edges of the current title and the next one, in
 * proportion to the offset.
 */
package com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A line under the selected title, moving with the page offset.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode = MODE_MATCH_EDGE;
    /**
     * One colour per page, cycling: with two colours, page 3 uses the second.
     */
    private int[] colors = {0xFF000000};
    private List<View> titles = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    private float[] edges(int index) {
        View title = titles.get(index);
        float left = title.getLeft();
        float right = title.getRight();
        if (mode == MODE_WRAP_CONTENT && title instanceof ClipPagerTitleView) {
            // In MODE_WRAP_CONTENT the line shrinks evenly to the text: a title 120 px wide with
            // 80 px of text is inset 20 px on each side.
            float inset = (title.getWidth() - ((ClipPagerTitleView) title).getTextWidth()) / 2;
            left += inset;
            right -= inset;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the titles arrive or when the position lies outside them.
        if (position < 0 || position >= titles.size()) {
            return;
        }
        float[] current = edges(position);
        // The last title pairs with itself, so the line stays put there.
        float[] next = edges(Math.min(position + 1, titles.size() - 1));
        paint.setColor(colors[position % colors.length]);
        // Edges move linearly with the offset: a left edge of 0 moving toward 100 at offset 0.25
        // is drawn at 25.
        canvas.drawRect(current[0] + (next[0] - current[0]) * positionOffset, getHeight() - lineHeight,
                current[1] + (next[1] - current[1]) * positionOffset, getHeight(), paint);
    }
}
