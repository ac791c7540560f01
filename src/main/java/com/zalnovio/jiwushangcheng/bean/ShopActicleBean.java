package com.zalnovio.jiwushangcheng.bean;

/**
 * One article of the shop, as Article/getArticleMsg answers it.
 */
public class ShopActicleBean {

    public ArticleAsg article_msg;

    public ArticleAsg getArticle_msg() {
        return article_msg;
    }

    public static class ArticleAsg {
        /** HTML. */
        public String content;

        public String getContent() {
            return content;
        }
    }
}
