package com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark of the selected title (a View drawn over the titles).
 */
public interface IPagerIndicator {

    void onPositionDataProvide(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
