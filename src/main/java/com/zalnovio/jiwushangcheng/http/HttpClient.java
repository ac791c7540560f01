package com.zalnovio.jiwushangcheng.http;

import android.os.Handler;
import android.os.Looper;

import c.a.a.a.e_2;

import com.c.a.a.p;
import com.c.a.a.t;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.common.SharedPrefs;
import com.zalnovio.jiwushangcheng.utils.OkHttpUtils;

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
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Sends the stored token when the caller gave none. */
    public static void request(String url, p params, final t handler) {
        if (!params.has("token")) {
            params.put("token", SharedPrefs.getString(CaiNiaoApplication.getContext(), "token", ""));
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(FORM, params.toString())).build();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.a();
            }
        });
        OkHttpUtils.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, 0, new e_2[0], String.valueOf(e.getMessage()), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Throwable error = response.isSuccessful() ? null : new IOException("HTTP " + response.code());
                deliver(handler, response.code(), headersOf(response.headers()), body, error);
            }
        });
    }

    private static e_2[] headersOf(Headers headers) {
        e_2[] result = new e_2[headers.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new e_2(headers.name(i), headers.value(i));
        }
        return result;
    }

    private static void deliver(final t handler, final int status, final e_2[] headers, final String body, final Throwable error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    handler.a(status, headers, body);
                } else {
                    handler.a(status, headers, body, error);
                }
                handler.b();
            }
        });
    }
}
