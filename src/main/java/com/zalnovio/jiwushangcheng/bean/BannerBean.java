package com.zalnovio.jiwushangcheng.bean;

import java.util.List;

/**
 * Banner/getBannerList answers a list of banners; each banner is a picture path relative to the shop's host.
 */
public class BannerBean {

    public List<BannerBean> list;
    public String img;

    public List<BannerBean> getList() {
        return list;
    }

    public String getImg() {
        return img;
    }
}
