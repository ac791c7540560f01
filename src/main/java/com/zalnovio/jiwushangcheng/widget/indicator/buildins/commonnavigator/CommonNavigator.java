/*
 * setAdapter builds the whole view tree at once: one title view per adapter position in a
 * horizontal row, the adapter's indicator layered on top and, unless adjust mode is on, a
 * horizontal scroller around both. The titles list kept here is shared with the indicator, which
 * places its line from those views. onPageSelected tells every title whether it is the selected
 * one, and onPageScrolled passes the offset to the indicator; both run once for page 0 at the end
 * of setAdapter.
 */
package com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles of the adapter side by side in a horizontal LinearLayout, with the adapter's
 * indicator drawn over them. In adjust mode the titles share the width equally; otherwise they
 * keep their own width and scroll sideways.
 */
public class CommonNavigator extends FrameLayout {

    /**
     * Only read in setAdapter, so it has to be set before the adapter to take effect.
     */
    private boolean adjustMode;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Every change of page here jumps straight to its title, so no title is skimmed over in between. */
    public void setSkimOver(boolean skimOver) {
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        // Cleared so that a second setAdapter replaces the titles instead of adding to them.
        titles.clear();
        FrameLayout content = new FrameLayout(getContext());
        LinearLayout titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Title views must be Views that implement IPagerTitleView, since onPageSelected casts
            // them back.
            View title = (View) adapter.getTitleView(getContext(), i);
            if (adjustMode) {
                // In adjust mode each title gets width 0 and weight 1, so the row is split
                // equally; otherwise a title keeps its own layout params or wraps its content.
                titleContainer.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            } else if (title.getLayoutParams() != null) {
                titleContainer.addView(title);
            } else {
                titleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            titles.add(title);
        }
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            indicator.onPositionDataProvide(titles);
            // Added after the title row, so the indicator draws above the titles.
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroller = new HorizontalScrollView(getContext());
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
        onPageScrolled(0, 0, 0);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                title.onSelected(i, titles.size());
            } else {
                title.onDeselected(i, titles.size());
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }
}
