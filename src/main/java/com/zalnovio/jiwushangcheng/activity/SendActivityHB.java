/*
 * Shows a paged list of balance transfer records, filtered by two values: `type`, chosen by the
 * two tabs of the MagicIndicator, and `type2`, chosen by the radio group. initView sets up the
 * header and the radio listener. initData builds the tab navigator, the RecyclerView and the
 * SmartRefreshLayout listeners, then fires the first load. Every filter change, refresh or
 * load-more sets `page` and then calls loadData, which posts the page and both filters. Its
 * callback merges the answer into `items`, the list the adapter shows, and drops answers whose
 * filters no longer match.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.adapter.JLRecordAdapter;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.bean.JLRecordBean;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.http.HttpClient;
import com.zalnovio.jiwushangcheng.http.ResponseCallback;
import com.zalnovio.jiwushangcheng.widget.indicator.MagicIndicator;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SendActivityHB extends BaseActivity {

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
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rb_direct)
    RadioButton rbDirect;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built in initData on top of `items`; loadData changes `items` in place and then notifies
     * this adapter.
     */
    private JLRecordAdapter adapter;
    private List<JLRecordBean.JLRecordBeans> items = new ArrayList<>();
    /**
     * 1-based number of the page last requested. A filter change or a refresh resets it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int page = 1;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_item_hb);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("赠送/接收明细");
        // Switching the radio filter starts over from page 1; the old rows stay on screen until
        // the page-1 answer clears them.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_my) {
                    type2 = 2;
                } else if (checkedId == R.id.rb_direct) {
                    type2 = 1;
                }
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        // Filled before setAdapter, so that getCount, which reads `titles.size()`, reports two
        // tabs.
        titles.add("赠送记录");
        titles.add("接收记录");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView colorTransitionPagerTitleView = new ClipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextColor(getResources().getColor(R.color.col_666));
                colorTransitionPagerTitleView.setClipColor(getResources().getColor(R.color.colorPrimary));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tab index 0 gives type 1 and index 1 gives type 2; like the radio
                        // filter, a tab change reloads from page 1.
                        type = index + 1;
                        page = 1;
                        loadData();
                        // No ViewPager is bound to this indicator, so these two calls are what
                        // move the line and the title colours to the tapped tab; offset 0 places
                        // it exactly on that tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        adapter = new JLRecordAdapter(R.layout.item_balance_record, items);
        LinearLayoutManager linearLayoutParams = new LinearLayoutManager(this);
        linearLayoutParams.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutParams);
        // The 1 is DividerItemDecoration's vertical orientation, which matches the vertical layout
        // manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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

        // The first load uses the defaults: page 1, type 1, type2 2.
        loadData();
    }

    private void loadData() {
        // The page and kinds this request asks for; an answer for other kinds is stale.
        final int requestPage = page;
        final int requestType = type;
        final int requestType2 = type2;
        RequestParams params = new RequestParams();
        // Read at the same moment as the captured copies above, so the request and the staleness
        // checks in the callback agree.
        params.put("p", page);
        params.put("type", type);
        params.put("type2", type2);
        params.put("per", 10);
        HttpClient.request("https://mall.example//app.php?c=User&a=getWelfareList", params, new ResponseCallback<JLRecordBean>(new TypeToken<Response<JLRecordBean>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                // Page 1 ends the pull-to-refresh spinner; any higher page ends the load-more
                // spinner.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                // A failed next page is asked for again by the next pull.
                if (requestType == type && requestType2 == type2 && requestPage == page && page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<JLRecordBean> response) {
                // Example: the user is on tab 1 and taps tab 2 while the type-1 request is in
                // flight. requestType 1 no longer equals type 2, so the answer is ignored and
                // never mixes into the type-2 list.
                if (requestType != type || requestType2 != type2) {
                    return;
                }
                if (response.isSuccess()) {
                    // Uses the page captured when the request was made: a page-1 answer replaces
                    // the list, and later pages append to it.
                    if (requestPage == 1) {
                        items.clear();
                    }
                    items.addAll(response.getData().getList());
                    // Stamps the current filters as strings onto every row, earlier pages
                    // included, so each row carries the type and type2 it was loaded for.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).type = type + "";
                        items.get(i).type2 = type2 + "";
                    }
                } else {
                    showToast(response.getMsg());
                    // When the message equals the fixed user-not-found text, the screen closes and
                    // the adapter is not notified.
                    if ("用户不存在".equals(response.getMsg())) {
                        finish();
                        return;
                    }
                }
                // Runs after a successful merge and after a non-fatal error message alike; on
                // error the list is unchanged.
                adapter.notifyDataSetChanged();


            }
        });
    }

    // type follows the selected tab (1 = sent, 2 = received), type2 the checked radio button
    int type = 1;
    /**
     * Starts at 2, the value the rb_my branch sets.
     */
    int type2 = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the tv_left click handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        // The header back button closes the screen.
        finish();
    }

    /**
     * Tab labels for the navigator; getTitleView reads them by index.
     */
    List<String> titles = new ArrayList<>();


}
