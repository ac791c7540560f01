package com.zalnovio.jiwushangcheng.bean;

/**
 * Whether the user has collected a goods item: "Y" or "N".
 */
public class IsCollectBean {

    public String is_collect;

    public String getIs_collect() {
        return is_collect;
    }
}
