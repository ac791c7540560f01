/*
 * Price, discount and commission are strings, and with no getters readers use the fields directly.
 */
package com.zalnovio.jiwushangcheng.bean;

/**
 * A VIP-shop item.
 */
public class Wphbean {

    public String goodsThumbUrl;
    public String goodsName;
    public String marketPrice;
    public String vipPrice;
    public String discount;
    public String commission;
}
