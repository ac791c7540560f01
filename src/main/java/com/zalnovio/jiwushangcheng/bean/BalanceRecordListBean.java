/*
 * Each history entry is the nested class. Every value in it is a string, kept as the server sent
 * it, and only the money-side fields have getters.
 */
package com.zalnovio.jiwushangcheng.bean;

/**
 * Balance and coupon history.
 */
public class BalanceRecordListBean {

    /**
     * Static, so an entry can be created without an enclosing BalanceRecordListBean.
     */
    public static class BalanceRecordListChildBean {
        public String action_zh;
        public String action;
        public String action_symbol;
        public String money;
        public String create_time;
        public String all_money;
        /** Set for coupon records, null for money records. */
        public String point;
        public String allpoint;
        public String order_num2;

        public String getAction_zh() {
            return action_zh;
        }

        public String getAction() {
            return action;
        }

        public String getAction_symbol() {
            return action_symbol;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAll_money() {
            return all_money;
        }
    }
}
