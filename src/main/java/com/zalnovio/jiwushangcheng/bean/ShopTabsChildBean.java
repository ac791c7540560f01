package com.zalnovio.jiwushangcheng.bean;

/**
 * A shop tab: a name and an icon path relative to the shop's host.
 */
public class ShopTabsChildBean {

    public String name;
    public String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
