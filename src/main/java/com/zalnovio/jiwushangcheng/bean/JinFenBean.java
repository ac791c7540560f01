/*
 * Mirrors a goods item's nested JSON. Each info object wraps one value or one list, so reading a
 * price or an image means going from Item to its info object and then to the field.
 */
package com.zalnovio.jiwushangcheng.bean;

import java.util.List;

/**
 * Goods whose numbers arrive as strings.
 */
public class JinFenBean {

    /**
     * Numbers such as inOrderCount30Days and commissionShare are strings here, unlike the long and
     * double fields of MyGoodsResp.
     */
    public static class Item {
        public String skuName;
        public String inOrderCount30Days;
        public ImageInfo imageInfo;
        public PriceInfo priceInfo;
        public CouponInfo couponInfo;
        public CommissionInfo commissionInfo;
    }

    public static class ImageInfo {
        public List<Image> imageList;
    }

    public static class Image {
        public String url;
    }

    public static class PriceInfo {
        public String price;
    }

    public static class CouponInfo {
        public List<Coupon> couponList;
    }

    public static class Coupon {
        public String discount;
    }

    public static class CommissionInfo {
        public String commissionShare;
    }
}
