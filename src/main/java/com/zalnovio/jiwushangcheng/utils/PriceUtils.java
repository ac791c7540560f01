package com.zalnovio.jiwushangcheng.utils;

public class PriceUtils {

    /** The price as a number; null, empty or unreadable text is 0. */
    public static double toDouble(String price) {
        try {
            return Double.parseDouble(price.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
