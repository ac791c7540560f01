package com.zalnovio.jiwushangcheng.bean;

/**
 * Coupon packs for sale.
 */
public class FeeBeans {

    public static class FeesBeans {
        public String point;
        /** "1" is a 消费券 pack, anything else an 优惠券 pack. */
        public String type;
        public String money;
        public boolean checked;

        public boolean isChecked() {
            return checked;
        }
    }
}
