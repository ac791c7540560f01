/*
 * Opens one shop article by id: start packs the id and title into the Intent, and initData posts
 * the id to the article endpoint, then renders the returned HTML content into txtContent or toasts
 * the server or failure message.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.google.gson.reflect.TypeToken;
import com.zalnovio.jiwushangcheng.base.PlainActivity;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.bean.ShopActicleBean;
import com.zalnovio.jiwushangcheng.http.HttpClient;
import com.zalnovio.jiwushangcheng.http.ResponseCallback;

/**
 * One article of the shop: its title in the title bar, its content below.
 */
public class NewsActivity extends PlainActivity {

    public NewsActivity() {
        super(null);
    }

    /**
     * Launch through here so the "article_id" extra that initData reads is present.
     */
    public static void start(Context context, String articleId, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("article_id", articleId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("article_id", getIntent().getStringExtra("article_id"));
        HttpClient.request("https://mall.example//app.php?c=Article&a=getArticleMsg", params, new ResponseCallback<ShopActicleBean>(new TypeToken<Response<ShopActicleBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String msg, Throwable throwable) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopActicleBean> response) {
                // Content is set only when the call succeeded and the payload carries an article;
                // otherwise the server's message is shown.
                if (response.isSuccess() && response.getData().getArticle_msg() != null) {
                    txtContent.setText(Html.fromHtml(response.getData().getArticle_msg().getContent()));
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }
}
