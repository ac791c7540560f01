/*
 * list and sublist hold the same child type. Its fields cover an article (id, title, picture,
 * time, clicks) and a category (cat_id, cat_name). Only list has a getter.
 */
package com.zalnovio.jiwushangcheng.bean;

import java.util.List;

/**
 * A page of articles (list), or the sub-categories of a category (sublist).
 */
public class MessageCenterBean {

    public List<MessageCenterChildBean> list;
    public List<MessageCenterChildBean> sublist;

    public List<MessageCenterChildBean> getList() {
        return list;
    }

    public static class MessageCenterChildBean {
        public String article_id;
        public String title;
        /** A path relative to the shop's host. */
        public String img;
        public String pubtime;
        /**
         * pubtime and clicknum are kept as strings, so no parsing happens here.
         */
        public String clicknum;
        public String cat_id;
        /**
         * cat_name has no getter and is read from the field directly.
         */
        public String cat_name;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPubtime() {
            return pubtime;
        }

        public String getClicknum() {
            return clicknum;
        }

        public String getCat_id() {
            return cat_id;
        }
    }
}
