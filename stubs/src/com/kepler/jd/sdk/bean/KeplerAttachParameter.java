package com.kepler.jd.sdk.bean;

/**
 * Stand-in for JD's Kepler SDK: extra parameters of a page opened in the JD app (none are set here).
 */
public class KeplerAttachParameter {
}
