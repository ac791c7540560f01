package com.zalnovio.jiwushangcheng.bean;

import java.util.List;

/**
 * User/BackWelfareRecord answers a list of charge-back records: coupons credited back to the user.
 */
public class SendBean {

    public List<SendBean> list;
    public String goods_name;
    public String price;
    public String create_time;
}
