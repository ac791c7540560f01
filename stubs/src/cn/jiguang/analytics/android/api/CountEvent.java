package cn.jiguang.analytics.android.api;

/**
 * Stand-in for the analytics SDK: one counted event.
 */
public class CountEvent {

    private final String eventId;

    public CountEvent(String eventId) {
        this.eventId = eventId;
    }
}
