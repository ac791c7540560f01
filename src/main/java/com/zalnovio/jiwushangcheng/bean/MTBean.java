/*
 * The shop name, pay time and amounts are plain string fields; only order_num has a getter.
 */
package com.zalnovio.jiwushangcheng.bean;

/**
 * A takeaway order.
 */
public class MTBean {

    public String shopname;
    public String orderpaytime;
    public String balanceamount;
    public String actualorderamount;
    public String order_num;

    public String getOrder_num() {
        return order_num;
    }
}
