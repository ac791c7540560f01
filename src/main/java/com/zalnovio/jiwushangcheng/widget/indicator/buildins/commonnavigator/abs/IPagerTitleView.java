package com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.abs;

/**
 * A title of a navigator (a View), told when its page is selected or left.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
