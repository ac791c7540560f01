package com.zalnovio.jiwushangcheng.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnovio.jiwushangcheng.bean.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * A GET of the goods API (AppConfig's vephp urls), read as a Response of T and handed to the screen on its thread.
 */
public abstract class VephpCall<T> implements Callback {

    private final Activity activity;
    private final TypeToken<Response<T>> typeToken;

    public VephpCall(Activity activity, TypeToken<Response<T>> typeToken) {
        this.activity = activity;
        this.typeToken = typeToken;
    }

    /** On the main thread: the answer, or null when there was none. */
    public abstract void onAnswer(Response<T> response);

    @Override
    public void onFailure(Call call, IOException e) {
        deliver(null);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) throws IOException {
        Response<T> answer;
        try {
            answer = new Gson().fromJson(response.body().string(), typeToken.getType());
        } catch (RuntimeException e) {
            answer = null;
        }
        deliver(answer);
    }

    private void deliver(final Response<T> answer) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onAnswer(answer);
            }
        });
    }
}
