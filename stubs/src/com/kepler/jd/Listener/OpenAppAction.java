package com.kepler.jd.Listener;

/**
 * Stand-in for JD's Kepler SDK: how opening a page in the JD app went (0: opened).
 */
public interface OpenAppAction {

    void onStatus(int status, String url);
}
