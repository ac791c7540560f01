/*
 * Shows a product detail page for a goods object passed in through the intent, and lets the user
 * open its coupon, bookmark it and share a generated card. The detail request in loadGoodsDetail
 * builds image-only HTML for the WebView and then chains loadCouponLink. That call stores
 * couponUrl and hands the link to qrHandler, which draws a QR code and closes the pull-to-refresh
 * header. The coupon button runs checkCoupons, then openCoupon, which opens couponUrl through the
 * Kepler SDK or an in-app WebViewActivity. The coupon value lives only in tv_for_share's text, and
 * later requests parse it back out. isCollected mirrors the server's bookmark state and decides
 * which request the bookmark button sends.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.bean.IsCollectBean;
import com.zalnovio.jiwushangcheng.bean.MyGoodsResp;
import com.zalnovio.jiwushangcheng.common.SharedPrefs;
import com.zalnovio.jiwushangcheng.common.ToastUtils2;
import com.zalnovio.jiwushangcheng.common.UserCache;
import com.zalnovio.jiwushangcheng.common.AppConfig;
import com.zalnovio.jiwushangcheng.login.WelActivity;
import com.zalnovio.jiwushangcheng.my.MyShareUrlActivity;
import com.zalnovio.jiwushangcheng.http.HttpClient;
import com.zalnovio.jiwushangcheng.http.ResponseCallback;
import com.zalnovio.jiwushangcheng.utils.CenterImageSpan;
import com.zalnovio.jiwushangcheng.utils.GlideImageLoader;
import com.zalnovio.jiwushangcheng.utils.ImageSaveUtil;
import com.zalnovio.jiwushangcheng.utils.MyScrollView;
import com.zalnovio.jiwushangcheng.utils.OkHttpUtils;
import com.zalnovio.jiwushangcheng.utils.QrCodeUtil;
import com.zalnovio.jiwushangcheng.utils.ScreenUtils;
import com.zalnovio.jiwushangcheng.utils.WeChatShare;
import com.zalnovio.jiwushangcheng.wmm.QqShare;
import com.google.gson.reflect.TypeToken;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.internal.http2.StreamResetException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that also serves as the scroll listener for MyScrollView and as the QQ share callback
 * passed to QqShare.
 */
public class JdDetailsActivity extends BaseActivity implements MyScrollView.ScrollListener, com.tencent.tauth.IUiListener {

    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_right)
    TextView llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.erweima_tv)
    ImageView erweima_tv;
    @BindView(R.id.price_share_tv)
    TextView price_share_tv;
    @BindView(R.id.after_coupon_share_tv)
    TextView after_coupon_share_tv;
    @BindView(R.id.title_share_tv)
    TextView title_share_tv;
    @BindView(R.id.copy_taobao_btn)
    TextView copyTaobaoBtn;
    @BindView(R.id.copy_friends_cicle_btn)
    TextView copyFriendsCicleBtn;
    @BindView(R.id.copy_friends_btn)
    TextView copyFriendsBtn;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.tv_for_share)
    TextView tv_for_share;
    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.txt_left)
    TextView txt_left;
    @BindView(R.id.hh)
    TextView hh;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    /**
     * Background of the back button, cast in initData, so the layout must give tv_left a shape
     * (GradientDrawable) background or the cast throws; onScrollChanged recolours it as the page
     * scrolls.
     */
    private GradientDrawable tvLeftBackground;
    /**
     * Read from UserCache and sent with the coupon requests, while the login checks in initData
     * and the refresh listener read the "token" key from SharedPrefs instead.
     */
    String token;
    /**
     * Group value from UserCache; "3" or "4" hides the VIP invite strip, while null or any other
     * value shows it.
     */
    String groupId;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.txt_finish)
    TextView txtFinish;
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Set once in initData from the intent bundle; most methods dereference it without a null
     * check, so they rely on initData having run.
     */
    private MyGoodsResp goods;
    /**
     * Only changed by replies from checkCollect, collectGoods and cancelCollect; the bookmark
     * click reads it to choose between collecting and cancelling.
     */
    private boolean isCollected = false;
    /**
     * Always two decimals, e.g. 79.9 becomes "79.90" and 80 becomes "80.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    private UserCache userCache;

    @Override
    protected void initView() {
        // On API 21 and above the layout extends under a transparent status bar, so the header
        // drawn by onScrollChanged sits behind it.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_jd_details);
        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the content view just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Without a stored token the user is sent to the login screen and the activity finishes;
        // the return stops the method before it touches the WebView or the intent extras.
        if ("".equals(SharedPrefs.getString(this, "token", ""))) {
            ToastUtils2.show(this, "请先登录");
            openActivity(WelActivity.class);
            finish();
            return;
        }
        webDetail.getSettings().setJavaScriptEnabled(true);
        // Client for the detail WebView; its two URL overrides return true, so tapping anything in
        // the loaded HTML never navigates away.
        webDetail.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //取出整个网页内容
                webDetail.loadUrl("javascript:window.java_obj.getSource('<head>'+" +
                        "document.getElementById('commDesc').innerHTML+" +
                        "'</head>');");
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
        // Precondition: the caller must put a Bundle under "goods" holding a MyGoodsResp under
        // "goods"; otherwise this line throws.
        goods = (MyGoodsResp) getIntent().getBundleExtra("goods").get("goods");
        // First detail request; the refresh listener calls the same method again on each pull.
        loadGoodsDetail();
        userCache = UserCache.get(this);
        token = userCache.getAsString("token");
        groupId = userCache.getAsString("group_id");
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
        // 必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable, null, null, null);
        tvLeft.setVisibility(View.VISIBLE);
        // Kept so onScrollChanged can change the button's fill colour without looking the drawable
        // up again.
        tvLeftBackground = (GradientDrawable) tvLeft.getBackground();

        // Null is checked first, so a missing group value takes the else branch and shows the
        // strip.
        if ((groupId != null && "3".equals(groupId)) || (groupId != null && "4".equals(groupId))) {
            ll_vip.setVisibility(View.GONE);
            ll_vip.setEnabled(false);
        } else {
            ll_vip.setVisibility(View.VISIBLE);
            ll_vip.setEnabled(true);
        }
        findViewById(R.id.ll_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MyShareUrlActivity.class);
            }
        });
        tvTitle.setText("推广详情");
        // Makes the banner square, with the screen width used for both sides.
        homeBanner.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenWidth(this)));
        homeBanner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        homeBanner.setDelayTime(3000);
        // Adds one URL per image; with no imageInfo or an empty list the banner starts with no
        // images.
        if (goods.imageInfo != null && goods.imageInfo.getImageList().length > 0) {
            int length = goods.imageInfo.getImageList().length;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                list.add(goods.imageInfo.getImageList()[i].getUrl());
            }
            homeBanner.update(list);
        }
        homeBanner.start();
        // Three leading spaces give room for the label; the span covers only index 0 to 1, so the
        // first space is replaced by the centred label image and the other two remain as a gap.
        SpannableString span = new SpannableString("   " + goods.getSkuName());
        Drawable img = getResources().getDrawable(R.mipmap.label_jd);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        span.setSpan(new CenterImageSpan(img), 0, 1, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleTv.setText(span);
        storeNameTv.setText(goods.shopInfo.getShopName());
        //设置Tv的中间横线
        price_share_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        price_share_tv.setText("原价￥" + goods.priceInfo.getPrice());
        try {
            // Price after coupon is the list price minus the first coupon's discount, e.g. 99.9 −
            // 20 gives "￥79.90". A null couponInfo or an empty coupon list throws, and the catch
            // shows the plain price instead.
            afterCouponTv.setText("￥" + priceFormat.format(goods.priceInfo.getPrice() - goods.couponInfo.getCouponList()[0].getDiscount()));
            after_coupon_share_tv.setText("￥" + priceFormat.format(goods.priceInfo.getPrice() - goods.couponInfo.getCouponList()[0].getDiscount()));
        } catch (Exception e) {
            afterCouponTv.setText("￥" + priceFormat.format(goods.priceInfo.getPrice()));
            after_coupon_share_tv.setText("￥" + priceFormat.format(goods.priceInfo.getPrice()));
        }
        // Reuses the already formatted after-coupon text, minus the ￥ sign, e.g. "购买赚:79.90优惠券".
        tvShare.setText("购买赚:" + afterCouponTv.getText().toString().replace("￥", "") + "优惠券");
        price_share_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        price_share_tv.setText("原价￥" + goods.priceInfo.getPrice());
        try {
            // This text is state: txt_left clicks compare it with "优惠券0", and checkCoupons and
            // openCoupon strip "优惠券" from it to send the coupon value. With no coupon, the catch
            // writes "优惠券0" so those checks see no coupon.
            tv_for_share.setText("优惠券" + goods.couponInfo.getCouponList()[0].getDiscount());
            txt_left.setText(afterCouponTv.getText().toString() + "元");
        } catch (Exception e) {
            tv_for_share.setText("优惠券0");
            txt_left.setText("￥:0元");
        }
        storeSoldNum.setText("销量:" + goods.getInOrderCount30Days());
        title_share_tv.setText(goods.getSkuName());
        if (goods.imageInfo != null && goods.imageInfo.getImageList().length > 0) {
            Glide.with(this).load(goods.imageInfo.getImageList()[0].getUrl())
                    .dontAnimate().into(iv);
        }
        // Pull-to-refresh is only used for reloading; load more is turned off.
        refreshLayout.setEnableLoadMore(false);
        tv_num.setText("邀请好友下载“集物app”奖励30优惠券");
        // Shows the refresh header; qrHandler calls finishRefresh once the coupon link arrives or
        // any step of the load fails.
        refreshLayout.autoRefresh();
        // Converts the numeric sku id to a string for the bookmark lookup that sets isCollected
        // and the button icon.
        checkCollect(goods.getSkuId() + "");
        // Passed to the Kepler openAppWebViewPage call in openCoupon, so it must be assigned
        // before that call can run. Status callbacks are reposted to the main thread through
        // defaultHandler, and each case listed takes no action.
        openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status, final String message) {
                defaultHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (status) {
                            case 3:
                            case 4:
                            case 2:
                                break;
                            case 0:
                            default:
                                break;
                        }
                    }
                });
            }
        };
    }

    /**
     * The three IUiListener callbacks receive the results of QqShare.shareToQQ and shareToQzone,
     * which get this activity as listener; none of them reacts to the result.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(com.tencent.tauth.UiError uiError) {

    }

    String extraText = "";
    /**
     * Created while the activity is constructed on the main thread, so Runnables posted to it run
     * on the main thread.
     */
    private Handler defaultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Written from the detail response callback and read inside the runOnUiThread block that loads
     * it; it is reset on each load.
     */
    String detailHtml = "";

    /**
     * Empty until loadCouponLink gets a reply; openCoupon treats an empty or null value as "no
     * coupon".
     */
    private String couponUrl = "";
    /**
     * Default Kepler parameters, reused for every openAppWebViewPage call.
     */
    private KeplerAttachParameter attachParameter = new KeplerAttachParameter();


    /**
     * First step of using the coupon: asks the server whether the user may take a coupon of this
     * value. Reply code "0" continues to openCoupon, and any other code shows the server message
     * in a dialog whose confirm button opens ChongZhiActivity. A loading indicator covers the
     * request from onStart to onFinish.
     */
    private void checkCoupons() {
        RequestParams params = new RequestParams();
        params.put("token", token);
        // "优惠券20", for example, is sent as "20".
        params.put("coupons_fee", tv_for_share.getText().toString().replace("优惠券", ""));
        HttpClient.request("https://shop.example//app.php?c=CouponsCard&a=is_coupons", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String body, Throwable e) {
                Log.d("dsfasdf", body);
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String body) {
                Log.d("poj", body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // getString throws when "code" or "msg" is missing, and the catch below then
                    // only logs, so the user sees nothing.
                    String code = jsonObject.getString("code");
                    final String msg = jsonObject.getString("msg");
                    if ("0".equals(code)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openCoupon(goods.getSkuId() + "", goods.getSkuName() + "");
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTipDialog("温馨提示", msg, new BaseActivity.DialogCallback() {
                                    @Override
                                    public void onClick() {
                                        openActivity(ChongZhiActivity.class);
                                    }
                                }, new BaseActivity.DialogCallback() {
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
     * Second step of using the coupon, run after checkCoupons succeeds. It reports the goods id,
     * name and coupon value to the server, and only on code 0 opens couponUrl. The URL opens
     * through the Kepler SDK when the JD app package is installed, otherwise in WebViewActivity
     * titled with the product name.
     */
    public void openCoupon(String good_id, String good_name) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("goods_name", good_name);
        params.put("coupons_fee", tv_for_share.getText().toString().replace("优惠券", ""));
        params.put("goods_id", good_id);
        HttpClient.request("https://shop.example//app.php?c=CouponsCard&a=delUserCoupons", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String body, Throwable e) {
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String body) {
                Log.d("plpoou", body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // optInt returns 0 when "code" is absent or not numeric, so such a reply also
                    // takes the success branch.
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (0 == code) {
                        if (couponUrl != null && !"".equals(couponUrl)) {
                            // getLaunchIntentForPackage returns null when the JD app is not
                            // installed, which selects the in-app WebView route.
                            if (getPackageManager().getLaunchIntentForPackage("com.jingdong.app.mall") == null) {
                                Intent intent = new Intent(JdDetailsActivity.this, WebViewActivity.class);
                                intent.putExtra("title", goods.getSkuName());
                                intent.putExtra("url", couponUrl);
                                startActivity(intent);
                            } else {
                                KeplerApiManager.getWebViewService().openAppWebViewPage(JdDetailsActivity.this, couponUrl, attachParameter, openAppAction);
                            }
                        } else {
                            ToastUtils2.show(JdDetailsActivity.this, "该商品没有优惠券");
                        }
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    OpenAppAction openAppAction;

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull re-checks the stored token; without one it opens login and closes the
                // header itself, because no request will run to close it.
                if (TextUtils.isEmpty(SharedPrefs.getString(getActivityContext(), "token", ""))) {
                    openActivity(WelActivity.class);
                    refreshLayout.closeHeaderOrFooter();
                    return;
                }
                loadGoodsDetail();
            }
        });
        // Starts the header fully transparent and the title invisible, the same state
        // onScrollChanged sets for offsets below 100.
        headView.getBackground().mutate().setAlpha(0);//0~255透明度值 ;
        tvTitle.setTextColor(Color.argb(0, 255, 255, 255));//颜色透明度的改变
        scrollView.setScrolListener(this);
        // Returning true consumes every touch on the share card, so taps do not pass through to
        // the page behind the overlay.
        share_fl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Fades in the header and title over the scroll offset range 100 to 355, mapping the offset
     * straight to alpha 0–255. Below 100 the header is transparent and the back button has a dark
     * fill. For example, scanY 150 gives av 50, so header and title alpha are 50 and the back
     * button's fill alpha is 88 − 50 = 38. From av 88 upward that fill is left as last set, until
     * past 355 it becomes fully transparent.
     */
    @Override
    public void onScrollChanged(int scanY) {
        if (scanY < 100) {
            headView.getBackground().mutate().setAlpha(0);//0~255透明度值 ;
            tvTitle.setTextColor(Color.argb(0, 255, 255, 255));//颜色透明度的改变
            tvLeftBackground.setColor(Color.parseColor("#88000000"));
        } else if (scanY >= 100 && scanY <= 355) {
            int av = scanY - 100;
            if (av <= 88) {
                tvLeftBackground.setColor(Color.argb(88 - scanY + 100, 0, 0, 0));
            }
            headView.getBackground().mutate().setAlpha(av);//0~255透明度值
            tvTitle.setTextColor(Color.argb(av, 255, 255, 255));//颜色透明度的改变
        } else {
            //当滑动的多余的时候
            headView.getBackground().mutate().setAlpha(255);
            tvTitle.setTextColor(Color.argb(255, 255, 255, 255));//颜色透明度的改变
            tvLeftBackground.setColor(Color.parseColor("#00000000"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_finish, R.id.ll_right, R.id.tv_left,
            R.id.copy_friends_btn, R.id.copy_friends_cicle_btn, R.id.copy_taobao_btn,
            R.id.copy_friends_qq, R.id.copy_friends_cicle_zone, R.id.view_zz, R.id.txt_finish, R.id.txt_left})
    public void onViewClicked(View view) {
        // tv_finish opens the share overlay (mask, share buttons and card), while view_zz and
        // txt_finish close it. The remaining ids bookmark, go back, redeem the coupon, or save or
        // share a bitmap of share_fl.
        switch (view.getId()) {
            case R.id.tv_finish:
                zz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                share_fl.setVisibility(View.VISIBLE);
                break;
            case R.id.view_zz:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.txt_finish://关闭分享界面
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_right:
                // Does nothing when goods is null; otherwise the current isCollected value picks
                // the request, and the icon only changes after the server replies.
                if (isCollected) {
                    if (goods != null)
                        cancelCollect(goods.getSkuId() + "");
                } else {
                    if (goods != null)
                        collectGoods(goods.getSkuId() + "");
                }
                break;
            case R.id.txt_left://点击跳转（链接地址）
                // An empty coupon text or the "优惠券0" fallback written in initData means there is
                // no coupon, so no request is made.
                if (TextUtils.isEmpty(tv_for_share.getText().toString()) || "优惠券0".equals(tv_for_share.getText().toString())) {
                    showToast("暂无优惠券");
                } else {
                    checkCoupons();
                }
                break;
            case R.id.copy_taobao_btn:
                // Renders share_fl to a bitmap and saves it to the gallery; the toast shows only
                // when saving reports success.
                if (ImageSaveUtil.saveToAlbum(this, ScreenUtils.getViewBitmap(share_fl, this))) {
                    ToastUtils2.show(this, "保存成功");
                }
                break;
            case R.id.copy_friends_btn:
                // The return leaves onViewClicked entirely, so nothing is shared when WeChat is
                // missing.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    ToastUtils2.show(this, "请安装微信客户端");
                    return;
                }
                WeChatShare.shareImage(ScreenUtils.getViewBitmap(share_fl, this), "pyq",0,this);
                break;
            case R.id.copy_friends_cicle_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    ToastUtils2.show(this, "请安装微信客户端");
                    return;
                }
                // Same call as copy_friends_btn except for the integer argument, 1 here and 0
                // there.
                WeChatShare.shareImage(ScreenUtils.getViewBitmap(share_fl, this), "pyq",1,this);
                break;
            case R.id.copy_friends_cicle_zone://QQ空间
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    ToastUtils2.show(this, "请安装QQ客户端");
                    return;
                }
                // The QQ routes share a saved file rather than a bitmap; an empty path from
                // saveToFile means saving failed and the share is abandoned.
                String path = ImageSaveUtil.saveToFile(this, ScreenUtils.getViewBitmap(share_fl, this));
                if ("".equals(path)) {
                    ToastUtils2.show(this, "分享失败");
                    return;
                }
                QqShare.shareToQzone(path,this,this);
                break;
            case R.id.copy_friends_qq:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    ToastUtils2.show(this, "请安装QQ客户端");
                    return;
                }
                String path1 = ImageSaveUtil.saveToFile(this, ScreenUtils.getViewBitmap(share_fl, this));
                if ("".equals(path1)) {
                    ToastUtils2.show(this, "分享失败");
                    return;
                }
                QqShare.shareToQQ(path1,this,this);
                break;
        }
    }



    /**
     * Fetches the promotion link for the coupon. Despite its name, the goods_id parameter receives
     * the couponurl value from loadGoodsDetail and is sent URL-encoded as couponurl, along with
     * the sku id and the stored uid as positionid. The reply's "data" string becomes couponUrl and
     * is passed to qrHandler; a failed call or unparseable reply sends "error" instead.
     */
    private void loadCouponLink(String goods_id) {
        OkHttpUtils.getInstance().get(AppConfig.jdUnionUrl + "&goods_id=" + goods.getSkuId() + "&positionid=" + SharedPrefs.getString(JdDetailsActivity.this, "uid", "") + "&couponurl=" + URLEncoder.encode(goods_id), new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d("dsfasdf", e.toString());
                Message msg = new Message();
                msg.getData().putString("url", "error");
                qrHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // Runs on an OkHttp background thread, so the UI is reached only through
                // qrHandler.
                String responseBody = response.body().string();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody);
                    couponUrl = jsonObject.getString("data");
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putString("url", couponUrl);
                    msg.setData(data);
                    qrHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.getData().putString("url", "error");
                    qrHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Handles the last message of every load, success or failure. Any string containing "error"
     * counts as failure and shows a toast; otherwise the string is drawn as a QR code on the share
     * card. Either way the refresh header is finished.
     */
    private Handler qrHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.getData().getString("url").contains("error")) {
                ToastUtils2.show(JdDetailsActivity.this, "获取推广链接失败");
            } else {
                erweima_tv.setImageBitmap(QrCodeUtil.createQrCode(msg.getData().getString("url")));
            }
            refreshLayout.finishRefresh();
            super.handleMessage(msg);
        }
    };

    /**
     * Requests the goods detail for the sku id and builds an HTML page from its image list. Only
     * if both "picurls" and "couponurl" parse does it load the page and start loadCouponLink on
     * the UI thread, so the coupon link is never requested after a failed detail call. Any failure
     * goes to qrHandler as "error".
     */
    private void loadGoodsDetail() {
        RequestParams params = new RequestParams();
        params.put("apikey", AppConfig.jdAppKey);
        params.put("goods_id", goods.getSkuId());
        // The RequestParams string form is used as the query string, carrying apikey and goods_id.
        OkHttpUtils.getInstance().get("http://api-gw.haojingke.com/index.php/v1/api/jd/goodsdetail?" + params.toString(), new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d("dsfasdf", e.toString());
                Message msg = new Message();
                msg.getData().putString("url", "error");
                qrHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                String responseBody = response.body().string();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody).getJSONObject("data");
                    // Cleared first, so a refresh rebuilds the page instead of appending to the
                    // previous images.
                    detailHtml="";
                    String picUrls = jsonObject.getString("picurls");
                    // Comma-separated URLs each become a full-width img, e.g. "a.jpg,b.jpg" yields
                    // two img tags in one html element.
                    String[] picsUrl = picUrls.split(",");
                    for (int i = 0; i < picsUrl.length; i++) {
                        detailHtml = detailHtml + "<img style='width:100%;height:auto' src='" + picsUrl[i] + "'/>";
                    }
                    detailHtml = "<html>" + detailHtml + "</html>";
                    final String couponLink = jsonObject.getString("couponurl");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webDetail.loadData(detailHtml, "text/html", "utf-8");
                            loadCouponLink(couponLink);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.getData().putString("url", "error");
                    qrHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Asks the server whether this goods id is bookmarked and sets isCollected plus the bookmark
     * icon and label. Only "Y" and "N" change anything, so any other value leaves the button as it
     * is. A failed reply shows the server message, and a transport failure shows the raw body.
     */
    private void checkCollect(final String itemId) {
        RequestParams param = new RequestParams();
        param.put("goods_id", itemId);
        // The TypeToken tells ResponseCallback to parse the body as a Response wrapping
        // IsCollectBean.
        HttpClient.request("https://shop.example//app.php?c=JingdongCollect&a=is_collect", param, new ResponseCallback<IsCollectBean>(new TypeToken<com.zalnovio.jiwushangcheng.bean.Response<IsCollectBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String body, Throwable e) {
                showToast(body);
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
            public void onSuccess(int statusCode, com.zalnovio.jiwushangcheng.bean.Response<IsCollectBean> response) {
                if (response.isSuccess()) {
                    String isCollect = response.getData().getIs_collect();
                    if ("Y".equals(isCollect)) {
                        isCollected = true;
                        Drawable collectDrawable = getResources().getDrawable(R.mipmap.coll_red);
                        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                        llRight.setCompoundDrawables(collectDrawable, null, null, null);
                        llRight.setText("已收藏");
                    } else if ("N".equals(isCollect)) {
                        isCollected = false;
                        Drawable collectDrawable = getResources().getDrawable(R.mipmap.coll_dark);
                        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                        llRight.setCompoundDrawables(collectDrawable, null, null, null);
                        llRight.setText("收藏");
                    }
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Bookmarks the goods id; on code 0 (also returned by optInt when "code" is missing) it sets
     * isCollected and switches to the red icon, otherwise it shows the server message.
     */
    private void collectGoods(String itemId) {
        RequestParams param = new RequestParams();
        param.put("goods_id", itemId);
        HttpClient.request("https://shop.example//app.php?c=JingdongCollect&a=collect", param, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String body, Throwable e) {
                showToast(body);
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
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (0 == code) {
                        isCollected = true;
                        Drawable collectDrawable = getResources().getDrawable(R.mipmap.coll_red);
                        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                        llRight.setCompoundDrawables(collectDrawable, null, null, null);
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
     * Removes the bookmark; on code 0 it clears isCollected and restores the dark icon and "收藏"
     * label, otherwise it shows the server message.
     */
    private void cancelCollect(String item_id) {
        RequestParams param = new RequestParams();
        param.put("goods_id", item_id);
        HttpClient.request("https://shop.example//app.php?c=JingdongCollect&a=cancelCollect", param, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String body, Throwable e) {
                showToast(body);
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
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (0 == code) {
                        isCollected = false;
                        Drawable collectDrawable = getResources().getDrawable(R.mipmap.coll_dark);
                        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
                        llRight.setCompoundDrawables(collectDrawable, null, null, null);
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
}
