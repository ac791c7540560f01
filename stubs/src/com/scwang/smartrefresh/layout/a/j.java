package com.scwang.smartrefresh.layout.a;

/**
 * Stand-in for the pull-to-refresh library's refresh layout, as its listeners see it: k() ends
 * its refresh and load-more.
 */
public interface j {

    void k();
}
