package com.zalnovio.jiwushangcheng.bean;

import java.util.List;

/**
 * Coupon gift records.
 */
public class JLRecordBean {

    public List<JLRecordBeans> list;

    public List<JLRecordBeans> getList() {
        return list;
    }

    public static class JLRecordBeans {
        /** "1" (or null) the user gave, "2" the user received. */
        public String type;
        /** "1" 优惠券, anything else 消费券. */
        public String type2;
        public String receive_name;
        public String user_name;
        public String price;
        public String create_time;
    }
}
