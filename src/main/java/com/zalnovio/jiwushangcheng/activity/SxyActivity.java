/*
 * Shows a screen of articles and banners. initData builds two MessageAdapter lists and wires the
 * click handlers, then starts four requests that fill a recommended list, a horizontal column
 * list, an image banner and a scrolling headline bar. Each request callback writes into a list
 * field that a view or adapter already holds, then tells that view to redraw, so adapters and the
 * image loader are set up before the matching request. Article taps open NewsActivity with an
 * article id and title. Header buttons open NewsActivity, NewClassActivity or SxyMoreActivity;
 * SxyMoreActivity gets a name and category id in its intent.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.adapter.MessageAdapter;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.bean.BannerBean;
import com.zalnovio.jiwushangcheng.bean.MessageCenterBean;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.http.HttpClient;
import com.zalnovio.jiwushangcheng.http.ResponseCallback;
import com.zalnovio.jiwushangcheng.utils.MyRecyclerView;
import com.zalnovio.jiwushangcheng.utils.RoundedCornersTransform;
import com.zalnovio.jiwushangcheng.utils.ScrollBanner;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商学院
 *
 */

public class SxyActivity extends BaseActivity {


    /**
     * Views below are bound by ButterKnife.bind in initView, so they are null until initView
     * has run and must not be touched earlier.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.main_scroll)
    ScrollBanner scrollBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.baner)
    Banner baner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    MyRecyclerView recyclerView2;
    /**
     * Built over recommendedList; loadRecommended adds to that same list and then calls
     * notifyDataSetChanged on this adapter.
     */
    MessageAdapter shouyeAdapter;
    /**
     * Built over childList for the horizontal list; loadColumnArticles appends to that list before
     * notifying, and the item click handler indexes the same list by position.
     */
    MessageAdapter childAdapter;
    List<MessageCenterBean.MessageCenterChildBean> recommendedList = new ArrayList<>();
    List<MessageCenterBean.MessageCenterChildBean> childList = new ArrayList<>();
    /**
     * Banner records from the last successful banner response; only their image paths reach the
     * banner view.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Articles behind the scrolling headlines: entry i holds the article whose title is the
     * banner's i-th entry, and the banner click handler picks from here.
     */
    private List<MessageCenterBean.MessageCenterChildBean> scrollList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sxy);
        ButterKnife.bind(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Dereferences the bound views, so initView must have run first.
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商学院");

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        shouyeAdapter = new MessageAdapter(R.layout.item_sxy_shouye, recommendedList, 1);
        recyclerView2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView2.setAdapter(shouyeAdapter);


        // The column list scrolls sideways, so its manager is switched to HORIZONTAL before it is
        // set on the view.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        childAdapter = new MessageAdapter(R.layout.item_sxy_child_two, childList, 1);
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped article from childList by the adapter position.
                NewsActivity.start(getActivityContext(), childList.get(position).getArticle_id(), childList.get(position).getTitle());
            }
        });
        scrollBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until loadScrollNews has filled scrollList.
                if (scrollList.size() > 0) {
                    Intent intent = new Intent(getActivityContext(), NewsActivity.class);
                    // Opens the entry after the banner's current position, wrapping at the last
                    // one: with three articles, position 0 opens article 1 and position 2 opens
                    // article 0.
                    int position = scrollBanner.getCurrentPosition() == scrollList.size() - 1 ? 0 : scrollBanner.getCurrentPosition() + 1;
                    intent.putExtra("title", scrollList.get(position).getTitle());
                    intent.putExtra("article_id", scrollList.get(position).getArticle_id());
                    startActivity(intent);
                }
            }
        });
        // Both list requests come after their adapters exist, since each success callback calls
        // notifyDataSetChanged on one of them.
        loadRecommended();
        loadColumnArticles();
        baner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide refuses to start a load for a destroyed Activity, so images are skipped
                // once the screen is gone; the cast assumes the banner passes an Activity context.
                if (context != null && !((Activity) context).isDestroyed()) {
                    // Images are center-cropped, their corners rounded by 10 in
                    // RoundedCornersTransform, and no_banner is shown when a load fails.
                    Glide.with(context).load(path).asBitmap().skipMemoryCache(false).centerCrop().error(R.drawable.no_banner).transform(new RoundedCornersTransform(context, 10.0F)).into(imageView);

                }
            }
        });
        // Comes after setImageLoader so the loader is in place when loadBanners hands URLs to the
        // banner.
        loadBanners();
        loadScrollNews();

    }

    /**
     * Loads the headline articles for category 34; a failed request is ignored and an unsuccessful
     * response only shows its message.
     */
    private void loadScrollNews() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 34);
        HttpClient.request("https://mall.example//app.php?c=Article&a=getArticleList", params, new ResponseCallback<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String msg, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> response) {
                if (response.isSuccess()) {
                    // An empty result returns before clearing, so headlines already shown stay.
                    if (response.getData().getList().size() <= 0) {
                        return;
                    }
                    scrollList.clear();
                    scrollList.addAll(response.getData().getList());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < scrollList.size(); i++) {
                        list.add(scrollList.get(i).getTitle());
                    }
                    if (scrollList.size() > 0) {
                        // The first title is added once more at the end, so articles A, B, C give
                        // the banner A, B, C, A while scrollList keeps three entries.
                        list.add(scrollList.get(0).getTitle());
                    }
                    scrollBanner.setList(list);
                    scrollBanner.startScroll();
                } else {
                    showToast(response.getMsg());
                }
            }
        });

    }


    /**
     * Fetches banner records for category 10 and hands the banner view one image URL per record; a
     * failed request leaves the banner unchanged.
     */
    private void loadBanners() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 10);
        HttpClient.request("https://mall.example//app.php?c=Banner&a=getBannerList", params, new ResponseCallback<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String msg, Throwable throwable) {
            }


            @Override
            public void onSuccess(int statusCode, Response<BannerBean> response) {
                if (response.isSuccess()) {
                    bannerList.clear();
                    bannerList.addAll(response.getData().getList());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < bannerList.size(); i++) {
                        // Each stored image path is prefixed with the site root to give an
                        // absolute URL, kept in the same order as bannerList.
                        list.add("http://mall.example/" + bannerList.get(i).getImg());
                    }
                    baner.update(list);
                } else {
                    showToast(response.getMsg());
                }
            }
        });

    }

    /**
     * Fetches the recommended articles with no parameters; unlike the banner and headline
     * requests, a network failure here shows a toast.
     */
    private void loadRecommended() {
        RequestParams params = new RequestParams();
        HttpClient.request("https://mall.example//app.php?c=Article&a=getRecommendedList", params, new ResponseCallback<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String msg, Throwable throwable) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> response) {
                if (response.isSuccess()) {
                    // Adds to whatever the list holds; it is empty on the single call from
                    // initData.
                    recommendedList.addAll(response.getData().getList());
                    shouyeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches the first page of six articles from category 33 for the horizontal list; the "more"
     * button opens SxyMoreActivity with the same id "33" for the full paged list.
     */
    private void loadColumnArticles() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 33);
        params.put("p", 1);
        params.put("per", 6);
        HttpClient.request("https://mall.example//app.php?c=Article&a=getArticleList", params, new ResponseCallback<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String msg, Throwable throwable) {
                showToast(msg);
            }

            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> response) {
                if (response.isSuccess()) {
                    childList.addAll(response.getData().getList());
                    childAdapter.notifyDataSetChanged();

                }
            }
        });

    }

    /**
     * Every header button lands here. The intent to SxyMoreActivity is built up front but only the
     * last four cases start it; each sets the "name" title and the "id" category that
     * SxyMoreActivity reads in initData.
     */
    @OnClick({R.id.tv_left,R.id.txt_rule,R.id.txt_two,R.id.txt_three,R.id.txt_four,R.id.txt_five,R.id.txt_more})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, SxyMoreActivity.class);
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.txt_rule:
                // Opens article "41" directly with a fixed title.
                NewsActivity.start(this, "41", "平台规则");
                break;
            case R.id.txt_two:
                openActivity(NewClassActivity.class);
                break;
            case R.id.txt_three:
                intent.putExtra("name", "要点必看");
                intent.putExtra("id", "18");
                startActivity(intent);
                break;
            case R.id.txt_four:
                intent.putExtra("name", "干货实战");
                intent.putExtra("id", "22");
                startActivity(intent);
                break;
            case R.id.txt_five:
                intent.putExtra("name", "美家荣耀");
                intent.putExtra("id", "23");
                startActivity(intent);
                break;
            case R.id.txt_more:
                intent.putExtra("name", "推荐课程");
                intent.putExtra("id", "33");
                startActivity(intent);
                break;
        }
    }
}
