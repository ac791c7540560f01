package com.zalnovio.jiwushangcheng.bean;

/**
 * A fuel order, in one of two field layouts: stationName set, or not.
 */
public class Jiayouorderbean {

    public String stationName;
    public String orderState;
    public String oilCode;
    public String oilMass;
    public String orderSum;
    public String payTime;

    public String gasName;
    public String orderStatusName;
    public String oilNo;
    public String litre;
    public String amountPay;
}
