package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the pull-to-refresh library's refresh layout, as its listeners see it:
 * closeHeaderOrFooter() ends its refresh and load-more.
 */
public interface RefreshLayout {

    void closeHeaderOrFooter();
}
