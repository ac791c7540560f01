/*
 * Lists the articles of one category passed in the intent, paged and split by subcategory.
 * initData reads the title and category id, sets up the list and asks for the subcategories. That
 * answer either builds a tab bar and loads the first subcategory, or hides the tabs and loads the
 * parent category. Tabs, pull to refresh and load more all change the shared categoryId and pageNo
 * fields and call loadArticles. loadArticles remembers what it asked for, so it ignores an answer
 * for a category no longer shown; page 1 replaces the list and later pages append.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.adapter.MessageAdapter;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.bean.MessageCenterBean;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.http.HttpClient;
import com.zalnovio.jiwushangcheng.http.ResponseCallback;
import com.zalnovio.jiwushangcheng.utils.ScreenUtils;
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

public class SxyMoreActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page of the last articles request; onLoadMore raises it before asking, and a failed
     * later page lowers it back.
     */
    int pageNo = 1;
    private MessageAdapter adapter;
    /**
     * Category whose articles are shown: set from the intent "id", then replaced by a subcategory
     * id once subcategories arrive or a tab is tapped.
     */
    String categoryId = "";
    /**
     * Subcategories for the tabs, filled by loadSubCategories; tab position i is entry i.
     */
    List<MessageCenterBean.MessageCenterChildBean> subCategoryList = new ArrayList<>();
    /**
     * Backing list of the adapter; loadArticles clears it for page 1 and appends other pages, and
     * the item click handler reads the tapped article from it.
     */
    List<MessageCenterBean.MessageCenterChildBean> articleList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.acitivity_more_sxy);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        // Both extras come from the caller; SxyActivity passes a display name and a numeric
        // category id, both as strings.
        tvTitle.setText(getIntent().getStringExtra("name"));
        categoryId = getIntent().getStringExtra("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(R.layout.fdfs, articleList, 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsActivity.start(getActivityContext(), articleList.get(position).getArticle_id(), articleList.get(position).getTitle());
            }
        });
        recyclerView.setAdapter(adapter);
        // No articles are requested here directly; loadSubCategories decides which category to
        // load first. If that request fails or its answer is unsuccessful, nothing loads until the
        // user pulls the list.
        loadSubCategories();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page of the current category; e.g. after page 2 is shown this
                // asks for page 3.
                pageNo++;
                loadArticles();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, whose answer clears the list before refilling it.
                pageNo = 1;
                loadArticles();
            }
        });
    }

    /**
     * Requests the subcategories whose parent is the intent's category id and builds the tab bar
     * from them.
     */
    private void loadSubCategories() {
        RequestParams params = new RequestParams();
        params.put("pid", categoryId);
        HttpClient.request("https://mall.example//app.php?c=Article&a=getSubCatList", params, new ResponseCallback<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String msg, Throwable throwable) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> response) {
                if (response.isSuccess()) {
                    // Reads the sublist field rather than getList, and appends, so it relies on
                    // this request running once per screen.
                    subCategoryList.addAll(response.getData().sublist);
                    final CommonNavigator commonNavigator = new CommonNavigator(getActivityContext());
                    commonNavigator.setSkimOver(true);
                    // Adjust mode is turned on only for fewer than five tabs: four subcategories
                    // switch it on, five leave it off.
                    if (subCategoryList.size() < 5) {
                        commonNavigator.setAdjustMode(true);
                    }
                    // The first tab's category is loaded at once; with no subcategories the tab
                    // bar is hidden and the parent category's own articles are loaded.
                    if (subCategoryList.size() > 0) {
                        categoryId = subCategoryList.get(0).getCat_id();
                        loadArticles();
                    } else {
                        magicIndicator.setVisibility(View.GONE);
                        categoryId = getIntent().getStringExtra("id");
                        loadArticles();
                    }
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return subCategoryList.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int position) {
                            ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                            clipPagerTitleView.setText(subCategoryList.get(position).cat_name);
                            // Each tab is a quarter of the screen wide, e.g. 270 pixels on a
                            // 1080-pixel screen.
                            clipPagerTitleView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context)/4, LinearLayout.LayoutParams.WRAP_CONTENT));
                            clipPagerTitleView.setTextColor(getResources().getColor(R.color.col_333));
                            clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorPrimary));
                            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Switching tabs resets to page 1; the old articles stay
                                    // visible until the new page-1 answer clears them.
                                    categoryId = subCategoryList.get(position).getCat_id();
                                    pageNo = 1;
                                    // No pager drives the indicator in this class, so the tap
                                    // itself marks the tab selected and settles the indicator on
                                    // it with zero offset.
                                    magicIndicator.onPageSelected(position);
                                    magicIndicator.onPageScrolled(position, 0, 0);
                                    loadArticles();
                                }
                            });
                            return clipPagerTitleView;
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
                }
            }
        });


    }

    /**
     * Requests page pageNo of categoryId, six articles at a time, and merges the answer into
     * articleList.
     */
    private void loadArticles() {
        // The category and page this request asks for; an answer for another category is stale.
        final String category = categoryId;
        final int page = pageNo;
        RequestParams params = new RequestParams();
        params.put("cat_id", categoryId);
        params.put("p", pageNo);
        params.put("per", 6);
        HttpClient.request("https://mall.example//app.php?c=Article&a=getArticleList", params, new ResponseCallback<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String msg, Throwable throwable) {
                showToast(msg);
                // A failed next page is asked for again by the next pull.
                if (TextUtils.equals(category, categoryId) && page == pageNo && page > 1) {
                    // E.g. a failed page 3 puts pageNo back to 2 and the next onLoadMore raises it
                    // to 3 again; a failed page 1 leaves it at 1.
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops both the load-more and refresh spinners, whichever started this request,
                // on success and failure alike.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> response) {
                // An answer is kept only if the category it asked for is still the one shown; a
                // tab switch in the meantime drops it.
                if (response.isSuccess() && TextUtils.equals(category, categoryId)) {
                    // Page 1 replaces the list and other pages append: with six per page, a
                    // refresh shows six articles and one load more shows twelve.
                    if (page == 1) {
                        articleList.clear();
                    }
                    articleList.addAll(response.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
