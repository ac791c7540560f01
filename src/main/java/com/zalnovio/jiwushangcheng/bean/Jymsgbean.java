package com.zalnovio.jiwushangcheng.bean;

/**
 * A fuel station's oil types.
 */
public class Jymsgbean {

    public static class Item {

        public static class oilPriceList {
            public String oilName;
        }
    }
}
