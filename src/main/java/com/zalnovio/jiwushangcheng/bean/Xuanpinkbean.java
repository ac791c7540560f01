package com.zalnovio.jiwushangcheng.bean;

/**
 * A selected Taobao item.
 */
public class Xuanpinkbean {

    public String pict_url;
    public String title;
    public String zk_final_price;
    public String coupon_amount;
    /** A percentage: "20" is 20%. */
    public String tk_rate;
    public String volume;
}
