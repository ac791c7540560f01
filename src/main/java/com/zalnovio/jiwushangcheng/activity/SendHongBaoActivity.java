/*
 * Screen with a two-field form whose values are posted as phone and point. initView fills the
 * header, shows the giftable amount from the cached user info, and links the right header text to
 * the record list in SendActivityHB. initData loads article 33 and shows its HTML as the rule
 * text. A click on tv_setpsd checks both inputs, posts them, and reads the raw JSON reply, closing
 * the screen only when its code is 0.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.support.design.widget.TextInputEditText;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.bean.ShopActicleBean;
import com.zalnovio.jiwushangcheng.http.HttpClient;
import com.zalnovio.jiwushangcheng.http.ResponseCallback;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SendHongBaoActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Its text is sent as the "phone" parameter.
     */
    @BindView(R.id.et_newpsd_sure)
    TextInputEditText etNewpsdSure;
    /**
     * Its text is sent as the "point" parameter.
     */
    @BindView(R.id.et_newpsd_sure1)
    TextInputEditText etNewpsdSure1;
    @BindView(R.id.txt_rule)
    TextView txtRule;
    @BindView(R.id.txt_money)
    TextView txt_money;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_senghongbao);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("转赠余额");
        tv_right.setText("转增记录");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SendActivityHB.class);
            }
        });

        // Read once from the application's cached user info when the view is built; this screen
        // does not refresh it.
        txt_money.setText("可赠余额: " + CaiNiaoApplication.getUserInfo().user_msg.coupons);
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        // The article that holds the rule text is chosen by this fixed id.
        params.put("article_id", 33);
        HttpClient.request("https://mall.example//app.php?c=Article&a=getArticleMsg", params, new ResponseCallback<ShopActicleBean>(new TypeToken<Response<ShopActicleBean>>() {
        }) {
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopActicleBean> response) {
                if (response.isSuccess()) {
                    ShopActicleBean.ArticleAsg article_msg = response.getData().getArticle_msg();
                    // If the reply carries no article, the rule text keeps whatever the layout
                    // gave it.
                    if (article_msg != null) {
                        txtRule.setText(Html.fromHtml(article_msg.getContent()));
                    }
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_left, R.id.tv_setpsd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setpsd:
                // Both fields must contain something other than spaces; otherwise a long toast
                // asks for complete input and nothing is sent.
                if (TextUtils.isEmpty(etNewpsdSure.getText().toString().trim()) || TextUtils.isEmpty(etNewpsdSure1.getText().toString().trim())) {
                    ToastUtils.showLongToast(SendHongBaoActivity.this, "请输入完整信息");
                    return;
                }
                RequestParams params = new RequestParams();
                // The values are sent as typed, not trimmed, so " 100 " passes the check and goes
                // out with its spaces.
                params.put("phone", etNewpsdSure.getText().toString());
                params.put("point", etNewpsdSure1.getText().toString());

                // Uses a plain text handler, so the reply's JSON is parsed here instead of by
                // ResponseCallback.
                HttpClient.request("https://mall.example//app.php?c=User&a=welfarePrice", params, new TextHttpResponseHandler() {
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
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            // A reply that is not JSON, or that lacks "msg" or "code", throws
                            // JSONException. The exception is only printed, so the screen stays
                            // open, and a missing "msg" also means no toast.
                            showToast(jsonObject.getString("msg"));
                            // Code 0 closes the form; any other code leaves it open after the
                            // message is shown.
                            if (jsonObject.getInt("code") == 0) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            // The header back button closes the screen.
            case R.id.tv_left:
                finish();
                break;
        }
    }


}
