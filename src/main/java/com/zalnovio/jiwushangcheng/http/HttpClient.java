/*
 * request adds the stored token when the params lack one and posts onStart to the main thread. It
 * then encodes the params as a URL-encoded form body and sends it asynchronously with OkHttp. The
 * OkHttp callback runs off the main thread, so deliver reposts the outcome to the main looper,
 * where the handler gets onSuccess or onFailure and then onFinish. onStart is posted before the
 * call is enqueued and both go through the same handler queue, so onStart runs before the result.
 */
package com.zalnovio.jiwushangcheng.http;

import android.os.Handler;
import android.os.Looper;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.common.SharedPrefs;
import com.zalnovio.jiwushangcheng.utils.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a form to the shop's servers and hands the answer to the handler on the main thread.
 */
public class HttpClient {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
    /**
     * Bound to the main looper, so every handler callback runs on the UI thread whichever thread
     * calls request or receives OkHttp's answer.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Sends the stored token when the caller gave none. */
    public static void request(String url, RequestParams params, final TextHttpResponseHandler handler) {
        // A token given by the caller is kept; only a missing key is filled from SharedPrefs.
        if (!params.has("token")) {
            params.put("token", SharedPrefs.getString(CaiNiaoApplication.getContext(), "token", ""));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        try {
            // getEntity(null) builds the loopj form entity from params; writing it into memory
            // gives the bytes that OkHttp posts.
            params.getEntity(null).writeTo(form);
        } catch (IOException e) {
            // This throws on the calling thread, and no result or onFinish is then delivered for
            // the request.
            throw new IllegalStateException(e);
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(FORM, form.toByteArray())).build();
        OkHttpUtils.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports status 0 and no headers. The exception message becomes
                // the body, or "null" when the exception has no message.
                deliver(handler, 0, new Header[0], String.valueOf(e.getMessage()), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as text before the status check, so an error page also
                // reaches onFailure as its body.
                String body = response.body().string();
                // Any status outside 200–299 is a failure: a 404 reaches onFailure with status 404
                // and the error "HTTP 404".
                Throwable error = response.isSuccessful() ? null : new IOException("HTTP " + response.code());
                deliver(handler, response.code(), headersOf(response.headers()), body, error);
            }
        });
    }

    private static Header[] headersOf(Headers headers) {
        // Copies OkHttp's headers into the loopj Header type the handler expects, keeping their
        // order and any repeated names.
        Header[] result = new Header[headers.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new BasicHeader(headers.name(i), headers.value(i));
        }
        return result;
    }

    private static void deliver(final TextHttpResponseHandler handler, final int status, final Header[] headers, final String body, final Throwable error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    handler.onSuccess(status, headers, body);
                } else {
                    handler.onFailure(status, headers, body, error);
                }
                // Runs in the same runnable as the outcome, so onFinish comes right after
                // onSuccess or onFailure.
                handler.onFinish();
            }
        });
    }
}
