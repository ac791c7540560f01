/*
 * The item's id, title, picture and prices are strings under the server's names. The getters
 * return them unchanged, so any parsing of numbers is left to the caller.
 */
package com.zalnovio.jiwushangcheng.bean;

/**
 * A group-buy item of the pintuan list.
 */
public class JhsListbean {

    public String item_id;
    public String title;
    public String pict_url;
    public String jdd_num;
    public String jdd_price;
    public String orig_price;
    public String commission;
    /**
     * Also a string, so an empty or non-numeric sales count passes through as is.
     */
    public String sell_num;

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getJdd_num() {
        return jdd_num;
    }

    public String getJdd_price() {
        return jdd_price;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public String getCommission() {
        return commission;
    }

    public String getSell_num() {
        return sell_num;
    }
}
