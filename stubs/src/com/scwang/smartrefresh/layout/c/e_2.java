package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Stand-in for the pull-to-refresh library's refresh and load-more listener: b() on a refresh,
 * a() on a load-more.
 */
public interface e_2 extends d_2 {

    void a(j refreshLayout);
}
