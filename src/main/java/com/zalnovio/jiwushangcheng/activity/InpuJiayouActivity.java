/*
 * Collects a fuel payment amount for one pump and drives it through a chain of server requests.
 * Station id, gun, oil and title come from the launching Intent. As the user types, a delayed
 * preview request fills in the payable price and the discount, and stores the units and gun price
 * that the order needs. Save is accepted only while those stored values are non-null. The coupon
 * check, order creation and pay-form request then run in sequence, each started from the previous
 * one's success callback. The chain ends by opening a payment web page and sending a coupon
 * deletion request.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.base.BaseActivity;
import com.zalnovio.jiwushangcheng.http.HttpClient;
import com.zalnovio.jiwushangcheng.common.SharedPrefs;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InpuJiayouActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_name)
    EditText txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address_one)
    TextView txtAddressOne;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    long firstTimeMillis = 0;
    long lastTimeMillis = 0;
    private Handler handler = new Handler();
    /**
     * Gun price from the latest successful preview, sent with the order. It is null whenever no
     * preview matches the current input.
     */
    private String priceGun;
    /**
     * Units value from the latest successful preview, also sent with the order. Save checks that
     * it is non-null before starting payment.
     */
    private String unitsName;
    /**
     * One shared instance is posted by the amount watcher, so removeCallbacks can cancel the
     * pending post before a new one is queued.
     */
    private Runnable previewRunnable = new Runnable() {
        @Override
        public void run() {
            requestOrderPreview();
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.lay_input);
        // Binding has to follow setContentView, because the views must already exist to be looked
        // up by id.
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("加油支付");
        txtOne.setText(getIntent().getStringExtra("title"));
        txtTwo.setText(getIntent().getStringExtra("money"));
        // For gunNo "3" and oilName "92#" this shows "3号枪 92#".
        txtThree.setText(getIntent().getStringExtra("gunNo") + "号枪 " + getIntent().getStringExtra("oilName"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        txtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank amount clears both result views and nulls the stored preview values, so
                // Save shows the prompt toast instead of paying.
                if ("".equals(txtName.getText().toString().trim())) {
                    txtAddressOne.setText("");
                    txtPhone.setText("");
                    unitsName = null;
                    priceGun = null;
                } else {
                    // Request the preview only once typing has paused for 400 ms
                    if (previewRunnable != null) {
                        // Removing the pending post restarts the delay on every change, so typing
                        // "1", "0", "0" in quick succession sends a single preview for "100".
                        handler.removeCallbacks(previewRunnable);
                    }
                    handler.postDelayed(previewRunnable, 400);
                }
            }
        });
    }

    /**
     * Asks the server to price the typed amount for this station, gun and oil. On success it fills
     * the discount and payable views and records units and priceGun for submitGasOrder.
     */
    private void requestOrderPreview() {
        RequestParams params = new RequestParams();
        String phone = SharedPrefs.getString(this, "phone", "");
        params.put("phone", phone);
        params.put("gasId", getIntent().getStringExtra("id"));
        params.put("gunNo", getIntent().getStringExtra("gunNo"));
        // Every '#' is removed from the oil name, so "92#" is sent as "92".
        params.put("oilNo", getIntent().getStringExtra("oilName").replaceAll("#", ""));
        params.put("input", txtName.getText().toString().trim());
        // Figures for an earlier amount are cleared before the reply arrives, so the screen never
        // shows results for a different input.
        txtAddressOne.setText("");
        txtPhone.setText("");
        // Paying waits for this amount's preview.
        unitsName = null;
        priceGun = null;
        HttpClient.request("https://api.example//app.php?c=Gas&a=orderPreview", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.d("dsfasdf", s);

            }

            // The loading indicator is shown when the request starts and hidden in onFinish, which
            // runs after either success or failure.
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
            public void onSuccess(int i, Header[] headers, String s) {

                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    // Any other code leaves both stored values null, because they were cleared
                    // before the request was sent.
                    if ("0".equals(code)) {
                        try {
                            // Both values are stored before the arithmetic below, so the catch
                            // must null them again if that arithmetic throws.
                            priceGun = object.getJSONObject("data").getJSONObject("msg").getString("priceGun");
                            unitsName = object.getJSONObject("data").getJSONObject("msg").getString("units");
                            // Discount is the typed amount minus payPrice, to two decimals: input
                            // "200" with payPrice 190.5 shows "9.50".
                            txtPhone.setText(String.format("%.2f", Double.valueOf(txtName.getText().toString().trim()) - object.getJSONObject("data").getJSONObject("msg").getDouble("payPrice")));
                            txtAddressOne.setText(object.getJSONObject("data").getJSONObject("msg").getString("payPrice"));
                        } catch (Exception e) {
                            unitsName = null;
                            priceGun = null;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The back view finishes the screen. Save starts payment only if the preview for the current
     * amount has succeeded.
     */
    @OnClick({R.id.tv_left, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_save:
                if (unitsName == null) {
                    ToastUtils.showLongToast(InpuJiayouActivity.this, "请输入加油金额");
                } else {
                    checkCoupons();
                }

                break;
        }
    }


    /**
     * Creates the order with the same fields as the preview plus the stored units and priceGun. On
     * code "0" the returned data is passed on as the order number; otherwise the server's msg is
     * shown.
     */
    private void submitGasOrder() {
        RequestParams params = new RequestParams();
        String phone = SharedPrefs.getString(this, "phone", "");
        params.put("phone", phone);
        params.put("gasId", getIntent().getStringExtra("id"));
        params.put("gunNo", getIntent().getStringExtra("gunNo"));
        params.put("oilNo", getIntent().getStringExtra("oilName").replaceAll("#", ""));
        params.put("input", txtName.getText().toString().trim());
        params.put("units", unitsName);
        params.put("priceGun", priceGun);
        Log.d("dfsadf", params.toString());
        HttpClient.request("https://api.example//app.php?c=Gas&a=gasOrder", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.d("dsfasdf", s);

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
            public void onSuccess(int i, Header[] headers, String s) {
                Log.d("dsfasdf", s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    if ("0".equals(code)) {
                        requestPayForm(object.getString("data"));
                    } else {
                        ToastUtils.showLongToast(InpuJiayouActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server whether the discount shown on screen can be applied. A "0" code goes on to
     * create the order; any other code shows a tip dialog with the server's message.
     */
    private void checkCoupons() {
        RequestParams params = new RequestParams();
        // The shown discount is stripped of the listed label, the markup fragments and the ¥ sign,
        // so "¥9.50" is sent as "9.50".
        params.put("coupons_fee", txtPhone.getText().toString().trim().replace("本次优惠:", "").replace("<!---->", "").replace("<head>", "").replace("</head>", "").replace("\u00A5", "").replace("\u00A5", ""));
        HttpClient.request("https://api.example//app.php?c=CouponsCard&a=is_coupons", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.d("dsfasdf", s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    final String code = object.getString("code");
                    final String msg = object.getString("msg");
                    if ("0".equals(code)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submitGasOrder();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The first button opens ChongZhiActivity; the second button's
                                // callback does nothing further here.
                                showTipDialog("加油提示", msg, new DialogCallback() {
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
     * Reports the discount used for this station. It is called only after the payment page has
     * been opened.
     */
    private void deleteUserCoupons() {
        RequestParams params = new RequestParams();
        // goods_id joins the station id, a comma and the current time in milliseconds, such as
        // "12,<millis>".
        params.put("goods_id", getIntent().getStringExtra("id") + "," + System.currentTimeMillis());
        params.put("goods_name", getIntent().getStringExtra("title"));
        params.put("coupons_fee", txtPhone.getText().toString().trim().replace("本次优惠:", "").replace("<!---->", "").replace("<head>", "").replace("</head>", "").replace("\u00A5", "").replace("\u00A5", ""));
        HttpClient.request("https://api.example//app.php?c=CouponsCard&a=delUserCoupons", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.d("dsfasdf", s);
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
            public void onSuccess(int i, Header[] headers, String s) {

            }
        });
    }

    /**
     * Fetches the payment page URL for the created order. On code "0" it opens that URL in
     * WebViewActivity; otherwise it shows the server's msg.
     */
    private void requestPayForm(String orderNumber) {
        RequestParams params = new RequestParams();
        params.put("OrderNumber", orderNumber);
        HttpClient.request("https://api.example//app.php?c=Gas&a=getPayForm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.d("dsfasdf", s);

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
            public void onSuccess(int i, Header[] headers, String s) {
                Log.d("dsfasdf", s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    if ("0".equals(code)) {
                        Intent intent = new Intent(InpuJiayouActivity.this, WebViewActivity.class);
                        intent.putExtra("title", "加油支付");
                        intent.putExtra("url", object.getJSONObject("data").getJSONObject("msg").getString("url"));
                        startActivity(intent);
                        // Runs after the payment page is started, so the coupon request is sent
                        // only once a pay form URL has been obtained.
                        deleteUserCoupons();
                    } else {
                        ToastUtils.showLongToast(InpuJiayouActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
