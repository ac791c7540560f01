/*
 * Prices are strings in cents, so showing one means parsing it and dividing by 100: a
 * min_group_price of "1990" is 19.90. The class is flat and Serializable and goes into a Bundle
 * whole. The getters return the fields unchanged.
 */
package com.zalnovio.jiwushangcheng.bean;

import java.io.Serializable;

/**
 * One PDD goods item (prices in cents); it travels to the details screen in a Bundle.
 */
public class PDDBean implements Serializable {

    public String goods_id;
    public String goods_name;
    public String mall_name;
    public String min_normal_price;
    /**
     * The group price sits beside the single-buy min_normal_price, and both are read the same way.
     */
    public String min_group_price;
    public String coupon_discount;
    public String sales_tip;
    public String goods_thumbnail_url;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMall_name() {
        return mall_name;
    }

    public String getMin_normal_price() {
        return min_normal_price;
    }

    public String getMin_group_price() {
        return min_group_price;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public String getSales_tip() {
        return sales_tip;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }
}
