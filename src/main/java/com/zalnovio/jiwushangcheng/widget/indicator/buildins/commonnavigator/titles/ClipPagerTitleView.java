/*
 * Draws one centred line of text as a pager title, switching between two colours as the pager
 * selects or deselects it. The selection callbacks, the colour setters and setText all store their
 * value and then invalidate, so onDraw repaints the text in getCurrentColor(). Text size and
 * padding are scaled by screen density once, in the constructor, and onMeasure asks for the text's
 * width and font height plus that padding on each side.
 */
package com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A title drawn in its text colour, and in the clip colour while its page is selected.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";
    private int textColor;
    private int clipColor;
    private boolean selected;

    public ClipPagerTitleView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(15 * density);
        // Padding is 10dp in pixels, truncated: at density 2.0 the text size is 30px and the
        // padding is 20px.
        padding = (int) (10 * density);
    }

    public void setText(String text) {
        this.text = text;
        // A new text changes the measured width, so layout must run again as well as the redraw;
        // the colour setters only invalidate because the size stays the same.
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    /** The colour the title is drawn in now. */
    public int getCurrentColor() {
        return selected ? clipColor : textColor;
    }

    public float getTextWidth() {
        return paint.measureText(text);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Width is the measured text plus padding on both sides, and height is descent minus
        // ascent plus padding: a 100px text at density 2.0 asks for 140px, and resolveSize then
        // fits that to the parent's spec.
        setMeasuredDimension(resolveSize((int) getTextWidth() + 2 * padding, widthMeasureSpec),
                resolveSize((int) (metrics.descent - metrics.ascent) + 2 * padding, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(getCurrentColor());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The text starts at half the leftover width, and since ascent is negative, (height -
        // descent - ascent) / 2 puts the baseline where the glyph box sits centred vertically.
        canvas.drawText(text, (getWidth() - getTextWidth()) / 2, (getHeight() - metrics.descent - metrics.ascent) / 2, paint);
    }
}
