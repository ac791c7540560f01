package com.zalnovio.jiwushangcheng.bean;

import java.io.Serializable;

/**
 * A goods item of the mall and how many of it are bought; it travels to the checkout in the intent.
 */
public class MallGoodsBean implements Serializable {

    public String goods_id;
    public String goods_name;
    public String img;
    public double price;
    public int num;
}
