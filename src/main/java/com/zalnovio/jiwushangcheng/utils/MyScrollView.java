/*
 * Passes each change of scroll position to the one listener set through setScrolListener; until
 * one is set, scrolling is reported to nobody.
 */
package com.zalnovio.jiwushangcheng.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports how far it has scrolled.
 */
public class MyScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(int scrollY);
    }

    private ScrollListener scrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new vertical offset t is reported; the horizontal and old positions are
            // dropped.
            scrollListener.onScrollChanged(t);
        }
    }
}
