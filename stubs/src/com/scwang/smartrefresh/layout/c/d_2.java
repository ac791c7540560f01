package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Stand-in for the pull-to-refresh library's refresh listener: b() on a refresh.
 */
public interface d_2 {

    void b(j refreshLayout);
}
