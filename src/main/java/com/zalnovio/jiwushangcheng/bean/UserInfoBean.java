package com.zalnovio.jiwushangcheng.bean;

/**
 * The signed-in user's info, as the login keeps it in UserCache under "user_info".
 */
public class UserInfoBean {

    public UserMsg user_msg;

    public static class UserMsg {
        public String coupons;
    }
}
