/*
 * Shows a promotion detail page for one goods item passed in through the launching intent, and
 * lets the user favourite it, share a poster of it, or redeem a coupon for it. initData needs a
 * stored login token. It fills the header from the passed PDDBean, checks the favourite state and
 * starts an automatic refresh. The refresh listener calls loadGoodsDetail, which fills the
 * gallery, the web image list, the QR code and the coupon amount, then calls loadMerchantInfo for
 * the store ratings. The fields token, goods, collected and shareUrl, and the coupon text in
 * txt_left22, carry state between these callbacks, so coupon redemption depends on loadGoodsDetail
 * having succeeded first; scrolling fades the header in through onScrollChanged.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.common.SharedPrefs;
import com.zalnovio.jiwushangcheng.common.ToastUtils2;
import com.zalnovio.jiwushangcheng.common.UserCache;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.bean.IsCollectBean;
import com.zalnovio.jiwushangcheng.bean.PDDBean;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.http.HttpClient;
import com.zalnovio.jiwushangcheng.http.ResponseCallback;
import com.zalnovio.jiwushangcheng.login.WelActivity;
import com.zalnovio.jiwushangcheng.my.MyShareUrlActivity;
import com.zalnovio.jiwushangcheng.utils.GlideImageLoader;
import com.zalnovio.jiwushangcheng.utils.ImageSaveUtil;
import com.zalnovio.jiwushangcheng.utils.MyScrollView;
import com.zalnovio.jiwushangcheng.utils.QrCodeUtil;
import com.zalnovio.jiwushangcheng.utils.RoundImageView2;
import com.zalnovio.jiwushangcheng.utils.ScreenUtils;
import com.zalnovio.jiwushangcheng.utils.WeChatShare;
import com.zalnovio.jiwushangcheng.wmm.QqShare;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Implements the scroll callback used for the header fade and the QQ UI listener interface, so the
 * activity itself can be passed as the share result listener.
 */
public class PddDetailsActivity extends BaseActivity implements MyScrollView.ScrollListener, IUiListener {

    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.copy_friends_btn)
    TextView copyFriendsBtn;
    @BindView(R.id.copy_friends_cicle_btn)
    TextView copyFriendsCicleBtn;
    @BindView(R.id.copy_taobao_btn)
    TextView copyTaobaoBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    TextView llRight;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.after_coupon_share_tv)
    TextView after_coupon_share_tv;
    @BindView(R.id.txt_ptj)
    TextView txtPtj;
    @BindView(R.id.txt_score1)
    TextView txtScore1;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.txt_score2)
    TextView txtScore2;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.txt_score3)
    TextView txtScore3;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar3;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.txt_finish)
    TextView txtFinish;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.price_share_tv)
    TextView price_share_tv;
    @BindView(R.id.tv_for_share)
    TextView tv_for_share;
    @BindView(R.id.txt_fuwu)
    TextView txt_fuwu;
    @BindView(R.id.txt_wuliu)
    TextView txt_wuliu;
    @BindView(R.id.txt_tag)
    TextView txt_tag;
    @BindView(R.id.shope_img)
    RoundImageView2 shope_img;
    @BindView(R.id.txt_miaoshu)
    TextView txt_miaoshu;
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.txt_left)
    TextView txt_left;
    @BindView(R.id.txt_left2)
    TextView txt_left2;
    @BindView(R.id.txt_left_22)
    TextView txt_left22;
    @BindView(R.id.txt_left24)
    TextView txt_left24;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.erweima_tv)
    ImageView erweima_tv;
    @BindView(R.id.title_share_tv)
    TextView title_share_tv;
    @BindView(R.id.txt_total)
    TextView txt_total;
    @BindView(R.id.hh)
    TextView hh;
    /**
     * Per-user cache that initData reads for the token and group id.
     */
    private UserCache userPrefs;
    /**
     * Goods item taken from the intent extras; every request and most header texts read from it,
     * so it must be set before any of them run.
     */
    private PDDBean goods;
    /**
     * Token from UserCache, sent by verifyCoupon and claimCoupon; the login gate in initData and
     * in the refresh listener checks SharedPrefs instead.
     */
    String token;
    /**
     * Group id from UserCache; the values "3" and "4" hide the VIP entry.
     */
    String groupId;
    /**
     * Mirrors the server favourite state; only successful responses in checkCollect, addCollect
     * and cancelCollect change it, and the ll_right click reads it to choose between adding and
     * cancelling.
     */
    private boolean collected = false;
    /**
     * Two-decimal format used for every price after the raw value is divided by 100.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    DecimalFormat intFormat = new DecimalFormat("0");
    /**
     * Assigned in initData from tvLeft's background, which must be a GradientDrawable for the cast
     * to succeed; onScrollChanged recolours it as the header fades.
     */
    private GradientDrawable titleBg;
    /**
     * Short mobile link from the first url_list entry; it stays empty until loadGoodsDetail
     * succeeds, and claimCoupon opens it.
     */
    private String shareUrl = "";

    @Override
    protected void initView() {
        // On API 21 and above the content is laid out under a transparent status bar, so the
        // banner reaches the top of the screen and the fading header overlays it.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // setContentView must come before ButterKnife.bind, because binding looks the annotated
        // views up in the inflated layout.
        setContentView(R.layout.activity_pdd_details);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
// 判空
        if ("".equals(SharedPrefs.getString(this, "token", ""))) {
            // Without a stored token the page sends the user to the login screen and closes; the
            // return skips the rest of setup.
            ToastUtils2.show(this, "请先登录");
            openActivity(WelActivity.class);
            finish();
            return;
        }

        // Maps service tag codes from the merchant response to display labels; loadMerchantInfo
        // shows only codes found here and drops the rest. Each initData call puts the same keys
        // again, which just overwrites them.
        tagNames.put("4", "送货入户并安装");
        tagNames.put("5", "送货入户");
        tagNames.put("6", "电子发票");
        tagNames.put("9", "坏果包赔");
        tagNames.put("11", "闪电退款");
        tagNames.put("12", "24小时发货");
        tagNames.put("13", "48小时发货");
        tagNames.put("17", "顺丰包邮");
        tagNames.put("18", "只换不修");
        tagNames.put("19", "全国联保");
        tagNames.put("20", "分期付款");

        tagNames.put("24", "极速退款");
        tagNames.put("25", "品质保障");
        tagNames.put("26", "缺重包退");
        tagNames.put("27", "当日发货");
        tagNames.put("1000001", "正品发票");
// webView相关
        WebSettings ws = webDetail.getSettings();
        // javaScript支持
        ws.setJavaScriptEnabled(true);
        // Both shouldOverrideUrlLoading overloads return true, so link taps inside the detail page
        // load nothing and the view only shows the HTML built by loadGoodsDetail; the other
        // overrides just call super.
        webDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;

            }
        });
        webDetail.setWebChromeClient(new WebChromeClient());


        // Requires a bundle extra named "goods" that holds a PDDBean under the key "goods";
        // without it getBundleExtra returns null and this line throws.
        goods = (PDDBean) getIntent().getBundleExtra("goods").get("goods");
        userPrefs = UserCache.get(this);
// 获取token
        token = userPrefs.getAsString("token");
        groupId = userPrefs.getAsString("group_id");
        Drawable leftDrawableWhile = getResources().getDrawable(R.mipmap.icon_back_while);
        // setCompoundDrawables draws a drawable only once its bounds are set, so the bounds are
        // set to its own minimum size first; the favourite icons below follow the same pattern.
        leftDrawableWhile.setBounds(0, 0, leftDrawableWhile.getMinimumWidth(), leftDrawableWhile.getMinimumHeight());
        tvLeft.setCompoundDrawables(leftDrawableWhile, null, null, null);
        tvLeft.setVisibility(View.VISIBLE);

        // Kept for onScrollChanged, which recolours the back button background as the header fades
        // in.
        titleBg = (GradientDrawable) tvLeft.getBackground();

        // Group ids "3" and "4" hide and disable the VIP entry; any other value, including null,
        // shows it.
        if (groupId != null && "3".equals(groupId) ||
                groupId != null && "4".equals(groupId)
        ) {
            ll_vip.setVisibility(View.GONE);
            ll_vip.setEnabled(false);
        } else {
            ll_vip.setVisibility(View.VISIBLE);
            ll_vip.setEnabled(true);
        }

        // This is the same view as ll_vip, so the tap to MyShareUrlActivity can only happen while
        // the entry is shown for other groups.
        findViewById(R.id.ll_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MyShareUrlActivity.class);
            }
        });

// 实例化数据
        tvTitle.setText("推广详情");
        // The banner is sized to a square as wide as the screen and loads images through Glide;
        // its image list arrives later from loadGoodsDetail.
        homeBanner.setImageLoader(new GlideImageLoader());
        homeBanner.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenWidth(this)));
        // banner①设置播放间隙
        homeBanner.setDelayTime(3000);
// 加载商品详情头部信息
        titleTv.setText(goods.getGoods_name());
        storeNameTv.setText(goods.getMall_name());
        // setFlags replaces the paint's flags instead of adding to them, so strike-through becomes
        // the only flag on this text.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 加中划线
        // Raw prices are divided by 100 and shown with two decimals, so 1990 becomes 19.90.
        priceTv.setText("原价:￥" + priceFormat.format(Float.valueOf(goods.getMin_normal_price()) / 100));
        // After-coupon price: the group price and the coupon are each rounded to two decimals,
        // parsed back, subtracted and formatted again. With group 1500 and coupon 300 this gives
        // 15.00 - 3.00 = 12.00, and the last format also hides any rounding residue left by the
        // double subtraction.
        afterCouponTv.setText("￥" + priceFormat.format(Double.valueOf(priceFormat.format(Float.valueOf(goods.getMin_group_price()) / 100)) - Double.valueOf(priceFormat.format(Float.valueOf(goods.getCoupon_discount()) / 100))));
        txtPtj.setText("￥" + priceFormat.format(Float.valueOf(goods.getMin_group_price()) / 100));
        // Shows the same after-coupon figure as afterCouponTv, placed between the two label
        // strings.
        tvShare.setText("购买赚:" + priceFormat.format(Double.valueOf(priceFormat.format(Float.valueOf(goods.getMin_group_price()) / 100)) - Double.valueOf(priceFormat.format(Float.valueOf(goods.getCoupon_discount()) / 100))) + "优惠券");
        price_share_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        price_share_tv.setText("原价￥" + priceFormat.format(Float.valueOf(goods.getMin_normal_price()) / 100));
        // Dropping ".00" shows whole amounts without decimals: 300 gives "3.00" and then "3",
        // while 350 stays "3.50".
        tv_for_share.setText("优惠券" + priceFormat.format(Float.valueOf(goods.getCoupon_discount()) / 100).replace(".00", ""));
        // Html.fromHtml turns the br tag into a line break, so the price and the action label sit
        // on two lines of the button.
        txt_left.setText(Html.fromHtml("￥:" + priceFormat.format(Float.valueOf(goods.getMin_group_price()) / 100) + "<br/>发起拼单"));
        txt_left2.setText(Html.fromHtml("￥:" + priceFormat.format(Float.valueOf(goods.getMin_normal_price()) / 100) + "<br/>单独购买"));
        storeSoldNum.setText("销量:" + goods.getSales_tip());
        title_share_tv.setText(goods.getGoods_name());
        // Poster copy of the after-coupon price; share_fl is the panel the share actions capture
        // as a bitmap.
        after_coupon_share_tv.setText("￥" + priceFormat.format(Double.valueOf(priceFormat.format(Float.valueOf(goods.getMin_group_price()) / 100)) - Double.valueOf(priceFormat.format(Float.valueOf(goods.getCoupon_discount()) / 100))));
        Glide.with(this).load(goods.getGoods_thumbnail_url()).dontAnimate().into(iv);

        // Only pull-to-refresh is used on this page.
        refreshLayout.setEnableLoadMore(false);

        // Runs separately from the refresh; the favourite icon updates whenever its response
        // arrives.
        checkCollect(String.valueOf(goods.getGoods_id()));
        // autoRefresh fires the refresh listener set in initListener, and that listener is what
        // calls loadGoodsDetail for the first load.
        refreshLayout.autoRefresh();


    }

    /**
     * Fetches store ratings and service tags for a mall id and is called only from the success
     * path of loadGoodsDetail. Its onFinish also calls finishRefresh on the same layout.
     */
    private void loadMerchantInfo(String mall_id) {
        RequestParams params = new RequestParams();
        params.put("mall_id", mall_id);
        HttpClient.request("https://shop.example//app.php?c=Pdd&a=getMerchantMsg", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int errorNo, Header[] headers, String strMsg, Throwable t) {
                showToast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // A response that arrives after the activity is destroyed is dropped, so no view
                // of a finished page is touched.
                if (getActivityContext().isDestroyed()) {
                    return;
                }
                try {
                    int code = new JSONObject(response).getInt("code");
                    // A nonzero code shows the server message and leaves the merchant fields
                    // unchanged.
                    if (code != 0) {
                        ToastUtils2.show(PddDetailsActivity.this, new JSONObject(response).getString("msg"));
                        return;
                    } else {
                        JSONObject object = new JSONObject(response).getJSONObject("data");
                        txt_fuwu.setText(object.getJSONObject("merchantMsg").getString("serv_txt"));
                        txt_wuliu.setText(object.getJSONObject("merchantMsg").getString("lgst_txt"));
                        txt_miaoshu.setText(object.getJSONObject("merchantMsg").getString("desc_txt"));
                        Glide.with(PddDetailsActivity.this).load(object.getJSONObject("merchantMsg").getString("img_url")).error(R.mipmap.app_icon).dontAnimate().into(shope_img);
                        // Reads service_tags of the first goods_detail_vo_list entry as a string.
                        // An empty array throws a JSONException, which the catch swallows after
                        // the three level texts and the store image have already been set.
                        String goods_detail_vo_list = object.getJSONObject("merchantMsg").getJSONArray("goods_detail_vo_list").getJSONObject(0).getString("service_tags");
                        // Strips the brackets and splits on commas, so "[4,12]" gives "4" and "12"
                        // and shows "送货入户 24小时发货 ". An item with a space after the comma, such as
                        // " 12", matches no key and is skipped.
                        String[] s = goods_detail_vo_list.replace("[", "").replace("]", "").split(",");
                        txt_tag.setText("");
                        for (int i = 0; i < s.length; i++) {
                            if (tagNames.containsKey(s[i])) {
                                txt_tag.setText(txt_tag.getText().toString() + tagNames.get(s[i]) + " ");
                            }
                        }


                        // score1 adds up the three ratings, and score2 holds the rating currently
                        // being set.
                        double score1 = 0.0;
                        double score2 = 0.0;
                        double score;
                        // Each level text maps to a random rating inside a one-point band: 高 gives
                        // 4.0 up to under 5.0, 中 gives 3.0 up to under 4.0, and 低 gives 2.0 up to
                        // under 3.0. The bar takes ten times the rating, truncated, so 4.37
                        // becomes 43, and the text shows one decimal. Any other text leaves that
                        // row's text and bar untouched and adds nothing to the sum.
                        if ("高".equals(txt_fuwu.getText().toString())) {
                            score2 = Math.random() + 4.0;
                            score1 += score2;
                            txtTwo.setText(String.format("%.1f", score2));
                            progressBar2.setProgress((int) (score2 * 10));
                        } else if ("中".equals(txt_fuwu.getText().toString())) {
                            score2 = Math.random() + 3.0;
                            score1 += score2;
                            txtTwo.setText(String.format("%.1f", score2));
                            progressBar2.setProgress((int) (score2 * 10));
                        } else if ("低".equals(txt_fuwu.getText().toString())) {
                            score2 = Math.random() + 2.0;
                            score1 += score2;
                            txtTwo.setText(String.format("%.1f", score2));
                            progressBar2.setProgress((int) (score2 * 10));
                        }
                        // Same banding for the description level, written to the first row.
                        if ("高".equals(txt_miaoshu.getText().toString())) {
                            score2 = Math.random() + 4.0;
                            score1 += score2;
                            txtOne.setText(String.format("%.1f", score2));
                            progressBar1.setProgress((int) (score2 * 10));
                        } else if ("中".equals(txt_miaoshu.getText().toString())) {
                            score2 = Math.random() + 3.0;
                            score1 += score2;
                            txtOne.setText(String.format("%.1f", score2));
                            progressBar1.setProgress((int) (score2 * 10));
                        } else if ("低".equals(txt_miaoshu.getText().toString())) {
                            score2 = Math.random() + 2.0;
                            score1 += score2;
                            txtOne.setText(String.format("%.1f", score2));
                            progressBar1.setProgress((int) (score2 * 10));
                        }
                        // Same banding for the logistics level, written to the third row.
                        if ("高".equals(txt_wuliu.getText().toString())) {
                            score2 = Math.random() + 4.0;
                            score1 += score2;
                            txtThree.setText(String.format("%.1f", score2));
                            progressBar3.setProgress((int) (score2 * 10));
                        } else if ("中".equals(txt_wuliu.getText().toString())) {
                            score2 = Math.random() + 3.0;
                            score1 += score2;
                            txtThree.setText(String.format("%.1f", score2));
                            progressBar3.setProgress((int) (score2 * 10));
                        } else if ("低".equals(txt_wuliu.getText().toString())) {
                            score2 = Math.random() + 2.0;
                            score1 += score2;
                            txtThree.setText(String.format("%.1f", score2));
                            progressBar3.setProgress((int) (score2 * 10));
                        }
                        // The sum is always divided by three, so a row with an unrecognised level
                        // counts as zero: 4.5 + 3.2 with no third rating gives 7.7 / 3, shown as
                        // 2.6.
                        score = score1 / 3;
                        txt_total.setText(String.format("%.1f", score) + "分");
                        // The string round trip turns the double into the float that setRating
                        // takes; the stars get the unrounded average, not the one-decimal text.
                        rating.setRating(Float.valueOf(score + ""));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Each refresh checks the login token again: with none it opens the login screen and
        // closes the header, otherwise it reloads the goods detail.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(SharedPrefs.getString(getActivityContext(), "token", ""))) {
                    openActivity(WelActivity.class);
                    refreshLayout.closeHeaderOrFooter();
                } else {
                    loadGoodsDetail();
                }

            }
        });

// 透明头部
        headView.getBackground().mutate().setAlpha(0);
        // The header starts fully transparent, and onScrollChanged raises its alpha as the page
        // scrolls.
        tvTitle.setTextColor(Color.argb(0, 255, 255, 255));

        scrollView.setScrolListener(this);
        // Returning true consumes touches that reach the poster panel, so they do not fall through
        // to the page behind it while the share sheet is open.
        share_fl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
    }

    /**
     * Fades the header in over scroll offsets 100 to 354. Below 100 the header is transparent and
     * the back button has a fixed translucent dark background; from 355 on the header is opaque
     * and the back button background is clear.
     */
    @Override
    public void onScrollChanged(int y) {
        if (y < 100) {
            headView.getBackground().mutate().setAlpha(0);
            tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
            titleBg.setColor(Color.parseColor("#88000000"));
        } else if (y >= 100 && y < 355) {
            // Header alpha follows the offset past 100, so y=150 gives 50. The back button
            // darkness is 88 minus that alpha, 38 in this case, and reaches 0 at y=188; from 189
            // to 354 the back button keeps the colour it last had.
            int headAlpha = y - 100;
            if (headAlpha <= 88) {
                int backAlpha = 88 - y + 100;
                titleBg.setColor(Color.argb(backAlpha, 0, 0, 0));
            }
            headView.getBackground().mutate().setAlpha(headAlpha);
            tvTitle.setTextColor(Color.argb(headAlpha, 255, 255, 255));
        } else {
            headView.getBackground().mutate().setAlpha(255);
            tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
            titleBg.setColor(Color.parseColor("#00000000"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler serves all these ids and dispatches on the clicked id. Ids listed here but not
     * bound as fields, such as copy_friends_qq, still need to exist in the layout for ButterKnife
     * to attach the listener.
     */
    @OnClick({R.id.tv_finish, R.id.txt_finish, R.id.view_zz, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone,
            R.id.copy_friends_btn, R.id.copy_friends_cicle_btn, R.id.copy_taobao_btn, R.id.tv_left, R.id.ll_right,
            R.id.txt_left, R.id.txt_left2, R.id.txt_left_22, R.id.txt_left24})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // Shows the dim overlay, the share buttons and the poster together; the finish
                // text or a tap on the overlay hides all three.
                zz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                share_fl.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_finish:
            case R.id.view_zz:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_right:
                // The request sent depends on collected, and only a successful response flips the
                // flag and the icon, so the display changes only after the server confirms.
                if (collected) {
                    if (goods != null) {
                        cancelCollect(goods.getGoods_id());
                    }

                } else {
                    // 没收藏，发请求
                    if (goods != null) {
                        addCollect(goods.getGoods_id());
                    }
                }
                break;
            case R.id.copy_friends_qq:
                // QQ sharing first checks that the app can be launched, then saves a bitmap of the
                // poster panel to a file and shares that file. An empty path means the save
                // failed, and the activity receives the share result as the IUiListener.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    ToastUtils2.show(PddDetailsActivity.this, "请安装QQ客户端");
                    return;
                }
                String imgPath = ImageSaveUtil.saveToFile(this, ScreenUtils.getViewBitmap(share_fl, this));
                if ("".equals(imgPath)) {
                    ToastUtils2.show(this, "分享失败");
                    return;
                }
                QqShare.shareToQQ(imgPath, this, this);
                // The analytics event is counted when the share is handed off, not when it
                // completes.
                JAnalyticsInterface.onEvent(PddDetailsActivity.this, new CountEvent("pdd_share_goods"));
                break;
            case R.id.copy_friends_cicle_zone:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    ToastUtils2.show(PddDetailsActivity.this, "请安装QQ客户端");
                    return;
                }
                String imgPathqqzone = ImageSaveUtil.saveToFile(this, ScreenUtils.getViewBitmap(share_fl, this));
                if ("".equals(imgPathqqzone)) {
                    ToastUtils2.show(this, "分享失败");
                    return;
                }
                // Same flow as the QQ case, sent through shareToQzone instead.
                QqShare.shareToQzone(imgPathqqzone, this, this);
                JAnalyticsInterface.onEvent(PddDetailsActivity.this, new CountEvent("pdd_share_goods"));
                break;
            case R.id.copy_friends_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    ToastUtils2.show(PddDetailsActivity.this, "请安装微信客户端");
                    return;
                }
                // Shares the poster bitmap directly without saving a file; this case and the next
                // differ only in the third argument, 0 here and 1 there.
                WeChatShare.shareImage(ScreenUtils.getViewBitmap(share_fl, this), "pyq", 0, this);
                JAnalyticsInterface.onEvent(PddDetailsActivity.this, new CountEvent("pdd_share_goods"));

                break;
            case R.id.copy_friends_cicle_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    ToastUtils2.show(PddDetailsActivity.this, "请安装微信客户端");
                    return;
                }
                WeChatShare.shareImage(ScreenUtils.getViewBitmap(share_fl, this), "pyq", 1, this);
                JAnalyticsInterface.onEvent(PddDetailsActivity.this, new CountEvent("pdd_share_goods"));
                break;
            case R.id.copy_taobao_btn:
                // Saves the poster to the album; a false result shows no message.
                if (ImageSaveUtil.saveToAlbum(this, ScreenUtils.getViewBitmap(share_fl, this))) {
                    ToastUtils2.show(this, "保存成功");
                }
                break;

            case R.id.txt_left:
            case R.id.txt_left2:
            case R.id.txt_left24:
            case R.id.txt_left_22:
                // All four price buttons redeem the coupon. txt_left22 holds the amount set by
                // loadGoodsDetail: it is empty before that succeeds and "0" for a zero coupon
                // (0.00 with ".00" dropped), and either case only shows a toast.
                if (TextUtils.isEmpty(txt_left22.getText().toString()) || "0".equals(txt_left22.getText().toString())) {
                    showToast("暂无优惠券");
                } else {
                    verifyCoupon();
                }
                break;

        }
    }

    /**
     * Asks the server whether the user can use a coupon of the shown amount. Code "0" leads to
     * claimCoupon; any other code opens a dialog with the server message and a recharge button
     * that opens ChongZhiActivity. The loading indicator covers the request from onStart to
     * onFinish.
     */
    private void verifyCoupon() {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("coupons_fee", txt_left22.getText().toString());
        Log.d("poiu", "coupons_fee=" + txt_left22.getText().toString());
        HttpClient.request("https://shop.example//app.php?c=CouponsCard&a=is_coupons", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int errorNo, Header[] headers, String strMsg, Throwable t) {
                Log.d("dsfasdf", strMsg);
                showToast(strMsg);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.d("poj", response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // The code is compared as a string here, while the other handlers read it as
                    // an int.
                    if ("0".equals(code)) {
                        // Both outcomes are posted to the UI thread because claimCoupon reads
                        // txt_left22 and the dialog touches views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                claimCoupon(goods.getGoods_id(), goods.getGoods_name());
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTipDialog("温馨提示", msg,
                                        new DialogCallback() {

                                            @Override
                                            public void onClick() {
                                                openActivity(ChongZhiActivity.class);
                                            }
                                        }, new DialogCallback() {

                                            @Override
                                            public void onClick() {

                                            }
                                        }, "去充值", "取消");
                            }
                        });

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * Claims the coupon for this goods item with the same amount that verifyCoupon checked. On
     * code 0 it opens shareUrl in WebViewActivity, and that link is empty if loadGoodsDetail has
     * not succeeded. optInt returns 0 when code is missing, which also counts as success.
     */
    public void claimCoupon(String id, String name) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("goods_name", name);
        params.put("coupons_fee", txt_left22.getText().toString());
        params.put("goods_id", id);
        Log.d("okkji", "goods_id=" + id + ", coupons_fee=" + txt_left22.getText().toString());
        HttpClient.request("https://shop.example//app.php?c=CouponsCard&a=delUserCoupons", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int errorNo, Header[] headers, String strMsg, Throwable t) {
                showToast(strMsg);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Log.d("plpoou", response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code == 0) {
                        Intent intent = new Intent(PddDetailsActivity.this, WebViewActivity.class);
                        intent.putExtra("title","优惠券领取");
                        intent.putExtra("url", shareUrl);
                        startActivity(intent);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Loads the full goods detail on each refresh. On success it fills the banner and the web
     * image list, starts loadMerchantInfo, draws the QR code, sets the coupon amounts and stores
     * shareUrl. Its onFinish ends the refresh whether the request failed or not.
     */
    private void loadGoodsDetail() {
        RequestParams params = new RequestParams();
        params.put("goods_id", goods.getGoods_id());
        HttpClient.request("https://shop.example//app.php?c=Pdd&a=getGoodsDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int errorNo, Header[] headers, String strMsg, Throwable t) {
                showToast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                if (getActivityContext().isDestroyed()) {
                    return;
                }
                try {
                    int code = new JSONObject(response).getInt("code");
                    if (code != 0) {
                        ToastUtils2.show(PddDetailsActivity.this, new JSONObject(response).getString("msg"));
                        return;
                    } else {
                        JSONObject object = new JSONObject(response).getJSONObject("data");
                        // Fixed invite text, set before parsing so it shows even if a later step
                        // throws.
                        tv_num.setText("邀请好友下载“示例app”奖励30酷豆");
                        JSONArray imgArray = object.getJSONObject("goods_details").optJSONArray("goods_gallery_urls");
                        // Called early, so the merchant request goes out even when a later step in
                        // this handler fails.
                        loadMerchantInfo(object.getJSONObject("goods_details").getString("mall_id"));
                        List<String> imgList = new ArrayList<>();
                        // With no gallery array, or an empty one, the single thumbnail is used
                        // instead, so the banner always gets at least one image.
                        if (imgArray != null && imgArray.length() > 0) {
                            for (int i = 0; i < imgArray.length(); i++) {
                                imgList.add(imgArray.getString(i));
                            }
                        } else {
                            imgList.add(object.getJSONObject("goods_details").getString("goods_thumbnail_url"));
                        }
                        homeBanner.update(imgList);
                        homeBanner.start();
                        // Builds a page that stacks every image at full width with automatic
                        // height; loadData renders it in webDetail, where the client blocks link
                        // navigation.
                        String src = "";
                        for (int i = 0; i < imgList.size(); i++) {
                            // 转义图片地址，防止注入页面
                            src += "<img style='width:100%;height:auto' src='" + TextUtils.htmlEncode(imgList.get(i)) + "'/>";
                        }
                        String url = "<html>" + src + "</html>";
                        webDetail.loadData(url, "text/html", "utf-8");

                        // Only the first url_list entry is used: its web view short url goes into
                        // the QR code and its mobile short url becomes shareUrl. An empty array
                        // throws here and leaves the coupon amounts and shareUrl unset.
                        JSONArray url_list = object.getJSONArray("url_list");
                        erweima_tv.setImageBitmap(QrCodeUtil.createQrCode(url_list.getJSONObject(0).getString("we_app_web_view_short_url")));
                        // coupon_discount must be an integer string; it is divided by 100.0 and
                        // ".00" is dropped, so "500" gives "5" and "250" gives "2.50".
                        txt_left22.setText(priceFormat.format(Integer.valueOf(object.getJSONObject("goods_details").getString("coupon_discount")) / 100.0).replace(".00", ""));
                        txt_left24.setText(priceFormat.format(Integer.valueOf(object.getJSONObject("goods_details").getString("coupon_discount")) / 100.0).replace(".00", ""));
                        shareUrl = url_list.getJSONObject(0).getString("mobile_short_url");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否已收藏
     */
    private void checkCollect(String id) {
        // The response is parsed through ResponseCallback into Response<IsCollectBean>. "Y" and
        // "N" set collected and the icon, and any other value leaves both unchanged.
        RequestParams params = new RequestParams();
        params.put("goods_id", id);
        HttpClient.request("https://shop.example//app.php?c=PddCollect&a=is_collect", params, new ResponseCallback<IsCollectBean>(new TypeToken<Response<IsCollectBean>>() {
        }) {
            @Override
            public void onFailure(int errorNo, Header[] headers, String strMsg, Throwable t) {
                showToast(strMsg);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<IsCollectBean> bean) {
                if (bean.isSuccess()) {
                    String isCollect = bean.getData().getIs_collect();
                    if ("Y".equals(isCollect)) {
                        collected = true;
                        Drawable leftDrawableWhile = getResources().getDrawable(R.mipmap.coll_red);
                        leftDrawableWhile.setBounds(0, 0, leftDrawableWhile.getMinimumWidth(), leftDrawableWhile.getMinimumHeight());
                        llRight.setCompoundDrawables(null, leftDrawableWhile, null, null);
                        llRight.setText("已收藏");
                    } else if ("N".equals(isCollect)) {
                        collected = false;
                        Drawable leftDrawableWhile = getResources().getDrawable(R.mipmap.coll_dark);
                        leftDrawableWhile.setBounds(0, 0, leftDrawableWhile.getMinimumWidth(), leftDrawableWhile.getMinimumHeight());
                        llRight.setCompoundDrawables(null, leftDrawableWhile, null, null);
                        llRight.setText("收藏");
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 添加收藏
     */
    private void addCollect(String id) {
        // On code 0 the item is marked collected and gets the red icon and the 已收藏 label; optInt
        // reads a response without a code as 0, which counts as success.
        RequestParams params = new RequestParams();
        params.put("goods_id", id);
        HttpClient.request("https://shop.example//app.php?c=PddCollect&a=collect", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int errorNo, Header[] headers, String strMsg, Throwable t) {
                showToast(strMsg);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code == 0) {
                        collected = true;
                        Drawable leftDrawableWhile = getResources().getDrawable(R.mipmap.coll_red);
                        leftDrawableWhile.setBounds(0, 0, leftDrawableWhile.getMinimumWidth(), leftDrawableWhile.getMinimumHeight());
                        llRight.setCompoundDrawables(null, leftDrawableWhile, null, null);
                        llRight.setText("已收藏");
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(String id) {
        // Mirror of addCollect: on code 0 the item is marked not collected and gets the dark icon
        // and the 收藏 label, and a missing code also counts as success.
        RequestParams params = new RequestParams();
        params.put("goods_id", id);
        HttpClient.request("https://shop.example//app.php?c=PddCollect&a=cancelCollect", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int errorNo, Header[] headers, String strMsg, Throwable t) {
                showToast(strMsg);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code == 0) {
                        collected = false;
                        Drawable leftDrawableWhile = getResources().getDrawable(R.mipmap.coll_dark);
                        leftDrawableWhile.setBounds(0, 0, leftDrawableWhile.getMinimumWidth(), leftDrawableWhile.getMinimumHeight());
                        llRight.setCompoundDrawables(null, leftDrawableWhile, null, null);
                        llRight.setText("收藏");
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * QQ分享回调
     * */
    @Override
    public void onCancel() {
    }

    /**
     * The three IUiListener callbacks receive the QQ share result. All of them are empty, so
     * cancel, error and completion leave the page unchanged.
     */
    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onComplete(Object o) {
    }

    /**
     * Maps service tag codes to labels; it is filled in initData and read by loadMerchantInfo, and
     * because it is an instance field initialiser it exists before initData runs.
     */
    Map<String, String> tagNames = new HashMap<String, String>();
}
