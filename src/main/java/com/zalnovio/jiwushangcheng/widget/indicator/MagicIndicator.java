/*
 * Holds a single CommonNavigator that fills the layout and forwards the pager's selection and
 * scroll events to it; before a navigator is set, the events are ignored.
 */
package com.zalnovio.jiwushangcheng.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * A tab strip: holds a navigator and tells it which page is selected.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        // Removing the old child first keeps exactly one navigator in the layout when setNavigator
        // is called again.
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }
}
