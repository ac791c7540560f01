package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;
import com.scwang.smartrefresh.layout.c.e_2;

/**
 * Stand-in for the pull-to-refresh library's layout around a list: a pull down while the list is
 * at its top refreshes, a pull up at its end loads more (when enabled, as by default); i() starts
 * a refresh from code. g(), h() and k() end the refresh, the load-more, or both.
 */
public class SmartRefreshLayout extends FrameLayout implements j {

    private d_2 listener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 listener) {
        this.listener = listener;
    }

    public void b(boolean enableLoadMore) {
        loadMoreEnabled = enableLoadMore;
    }

    /** Refreshes as a finished pull would, once the current step of the main thread is done. */
    public void i() {
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    public void g() {
        refreshing = false;
    }

    public void h() {
        loading = false;
    }

    public void k() {
        refreshing = false;
        loading = false;
    }

    private void refresh() {
        if (listener != null && !refreshing) {
            refreshing = true;
            listener.b(this);
        }
    }

    private void loadMore() {
        if (listener instanceof e_2 && loadMoreEnabled && !loading) {
            loading = true;
            ((e_2) listener).a(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            View content = getChildAt(0);
            float pull = event.getY() - downY;
            float threshold = 60 * getResources().getDisplayMetrics().density;
            if (pull > threshold && !content.canScrollVertically(-1)) {
                refresh();
            } else if (pull < -threshold && !content.canScrollVertically(1)) {
                loadMore();
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
