/*
 * Mirrors a goods item's nested JSON with typed numbers: the id and the 30-day order count are
 * longs, and price, coupon discount and commission share are doubles. Each nested class is
 * Serializable like the top class. Putting the item in a Bundle serializes the whole object graph,
 * and one non-serializable member would make that fail. Reading a value goes from the item to its
 * info object; for example, imageInfo.imageList[0].url is the first picture.
 */
package com.zalnovio.jiwushangcheng.bean;

import java.io.Serializable;

/**
 * One JD goods item; it travels to the details screen in a Bundle.
 */
public class MyGoodsResp implements Serializable {

    public long skuId;
    public String skuName;
    public long inOrderCount30Days;
    public ImageInfo imageInfo;
    public PriceInfo priceInfo;
    public CouponInfo couponInfo;
    public CommissionInfo commissionInfo;
    public ShopInfo shopInfo;
    public PingGouInfo pingGouInfo;

    public long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public long getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public static class ImageInfo implements Serializable {
        /**
         * An array here, where JinFenBean uses a list; an empty array has no first picture.
         */
        public Image[] imageList;

        public Image[] getImageList() {
            return imageList;
        }
    }

    public static class Image implements Serializable {
        public String url;

        public String getUrl() {
            return url;
        }
    }

    public static class PriceInfo implements Serializable {
        public double price;

        public double getPrice() {
            return price;
        }
    }

    public static class CouponInfo implements Serializable {
        /**
         * An array as well, so the first coupon's discount is couponList[0].discount when the
         * array is not empty.
         */
        public Coupon[] couponList;

        public Coupon[] getCouponList() {
            return couponList;
        }
    }

    public static class Coupon implements Serializable {
        public double discount;

        public double getDiscount() {
            return discount;
        }
    }

    public static class CommissionInfo implements Serializable {
        /** A percentage: 20 is 20%. */
        public double commissionShare;

        public double getCommissionShare() {
            return commissionShare;
        }
    }

    public static class ShopInfo implements Serializable {
        public String shopName;

        public String getShopName() {
            return shopName;
        }
    }

    /** Present when the item is also sold as a group buy. */
    public static class PingGouInfo implements Serializable {
    }
}
