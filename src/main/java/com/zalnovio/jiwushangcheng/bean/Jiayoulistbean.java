/*
 * One class covers all three station layouts. Readers tell them apart by which group of fields is
 * filled, and the fields of the other groups stay unset.
 */
package com.zalnovio.jiwushangcheng.bean;

import java.util.List;

/**
 * A fuel station, in one of three field layouts: station_id set, prices set, or neither.
 */
public class Jiayoulistbean {

    public String distance;

    public String station_id;
    public String station_name;
    public String discount_price;
    public String oil_code;
    public String location;
    public String station_pic;
    public String country_price;

    /**
     * Prices per oil for the second layout. Each Price pairs an oil name with two price strings.
     */
    public List<Price> prices;
    public String name;
    public String address;
    public String logo_small;

    public String gas_name;
    public String priceyfq;
    public String oil_name;
    public String gasaddress;
    public String gaslogosmall;
    public String priceofficial;

    public static class Price {
        public String priceYfq;
        public String oilName;
        public String priceOfficial;
    }
}
