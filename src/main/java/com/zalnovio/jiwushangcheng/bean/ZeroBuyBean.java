package com.zalnovio.jiwushangcheng.bean;

/**
 * Zero-price goods: the coupon and a subsidy cover the price.
 */
public class ZeroBuyBean {

    public static class Item {
        public String pict_url;
        public String goods_name;
        public String zk_final_price;
        public String coupon_amount;
        public String subsidy_amount;
    }
}
