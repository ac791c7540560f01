package cn.jiguang.analytics.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK (an analytics service can't be had here): keeps the events it is
 * given in memory; nothing is sent.
 */
public class JAnalyticsInterface {

    private static final List<CountEvent> events = new ArrayList<>();

    public static void onEvent(Context context, CountEvent event) {
        events.add(event);
    }
}
