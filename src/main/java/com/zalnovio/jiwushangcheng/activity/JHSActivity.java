/*
 * Shows the group-buy goods list page by page: initView hooks the adapter to the shared items
 * list, initData loads page 1, and the pull gestures either reset page to 1 (refresh) or step it
 * forward (load more) before calling loadPage. loadPage puts the page number in the query, closes
 * the refresh header or footer on any answer, and then replaces the rows for page 1 or appends
 * them for later pages, toasting the error otherwise.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.adapter.JhsListAdapter;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.bean.JhsListbean;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.common.AppConfig;
import com.zalnovio.jiwushangcheng.utils.OkHttpUtils;
import com.zalnovio.jiwushangcheng.utils.VephpCall;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团: the group-buy goods, page by page; a row opens its promotion details.
 */
public class JHSActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is given this same list instance, so loadPage changes it in place and only has
     * to call notifyDataSetChanged.
     */
    private final List<JhsListbean> items = new ArrayList<>();
    private JhsListAdapter adapter;
    /**
     * Number of the page last requested, starting at 1; onRefresh sets it back to 1 and onLoadMore
     * increments it before the request goes out.
     */
    private int page = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_jhs);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("拼团");
        adapter = new JhsListAdapter(this, R.layout.item_goods, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadPage();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadPage();
            }
        });
    }

    private void loadPage() {
        OkHttpUtils.getInstance().get(AppConfig.pintuanUrl + "&page=" + page, new VephpCall<List<JhsListbean>>(this, new TypeToken<Response<List<JhsListbean>>>() {
        }) {
            @Override
            public void onAnswer(Response<List<JhsListbean>> response) {
                // Closed before the success check, so a failed or null answer still ends the
                // header or footer animation.
                refreshLayout.closeHeaderOrFooter();
                if (response == null || !response.isSuccess()) {
                    showToast(response == null ? "网络错误" : response.getMsg());
                    return;
                }
                // Page 1 replaces the rows, later pages append: after pages 1 to 3 gave 30 rows, a
                // refresh returning 10 rows leaves 10, while a load more returning 10 makes 40.
                if (page == 1) {
                    items.clear();
                }
                items.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
