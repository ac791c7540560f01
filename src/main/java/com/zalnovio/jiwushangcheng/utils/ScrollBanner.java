package com.zalnovio.jiwushangcheng.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line news ticker: every three seconds the next title scrolls up into view. The list is
 * expected to end with its first title again, so that the last step lands on what the first one
 * shows and the loop closes without a jump: with titles t0, t1, t2, t0 it shows t0, t1, t2, t0, t1 ...
 */
public class ScrollBanner extends TextView {

    private static final long INTERVAL = 3000;
    private List<String> list = new ArrayList<>();
    /** The entry the last step started from; the ticker shows the entry after it. */
    private int currentPosition;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            currentPosition = (currentPosition + 1) % (list.size() - 1);
            setText(list.get(currentPosition + 1));
            Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            slideIn.setDuration(500);
            startAnimation(slideIn);
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setList(List<String> list) {
        this.list = list;
        currentPosition = Math.max(list.size() - 2, 0);
        setText(list.isEmpty() ? "" : list.get(list.size() - 1));
    }

    public void startScroll() {
        removeCallbacks(step);
        if (list.size() > 2) {
            postDelayed(step, INTERVAL);
        }
    }

    /** The entry the ticker scrolled away from; the one shown follows it. */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
