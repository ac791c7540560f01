/*
 * Shows a paged list of records fetched with the saved login token. initView sets the layout and
 * title, starts the first load and attaches a vertical RecyclerView backed by `items`.
 * initListener connects pull-to-refresh, which resets `page` to 1, and load-more, which advances
 * it. loadData posts the token and the page. Its callback replaces `items` on page 1, appends on
 * later pages, and rolls `page` back when a load fails.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.common.SharedPrefs;
import com.zalnovio.jiwushangcheng.adapter.SendAtapter;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.bean.SendBean;
import com.zalnovio.jiwushangcheng.http.HttpClient;
import com.zalnovio.jiwushangcheng.http.ResponseCallback;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SendActivityHB1 extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private SendAtapter adapter;
    /**
     * 1-based number of the page last requested. The refresh listeners change it, and the callback
     * reads it.
     */
    private int page = 1;
    /**
     * Handed to the adapter; the callback edits it in place before notifying.
     */
    List<SendBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dsvfgf);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("回冲记录");
        // The first request goes out with page 1.
        loadData();
        LinearLayoutManager linearLayoutParams = new LinearLayoutManager(this);
        linearLayoutParams.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new SendAtapter(R.layout.item_balance_record, items);
        recyclerView.setLayoutManager(linearLayoutParams);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    private void loadData() {
        RequestParams params = new RequestParams();
        // The token is read from shared preferences; when none is saved, the default given here is
        // sent.
        params.put("token", SharedPrefs.getString(this, "token", ""));
        params.put("p", page);
        params.put("per", 10);
        HttpClient.request("https://mall.example//app.php?c=User&a=BackWelfareRecord", params, new ResponseCallback<SendBean>(new TypeToken<Response<SendBean>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                // Page 1 ends the refresh spinner; any higher page ends the load-more spinner.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<SendBean> response) {
                if (response.isSuccess()) {
                    List<SendBean> list = response.getData().list;
                    Log.d("ofgf", response.getData().list.size() + "");
                    // Uses the current page, so a refresh answer replaces the list and a load-more
                    // answer goes after the rows already shown.
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(list);
                } else {
                    showToast(response.getMsg());
                    // Closes the screen when the message equals the fixed user-not-found text; the
                    // adapter is then not notified.
                    if ("用户不存在".equals(response.getMsg())) {
                        finish();
                        return;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                // A failed next page is asked for again by the next pull.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Both gestures end in loadData; refresh starts over from the first page.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        // The header back button closes the screen.
        finish();
    }
}
