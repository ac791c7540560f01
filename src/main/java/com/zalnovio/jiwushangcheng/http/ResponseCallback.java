package com.zalnovio.jiwushangcheng.http;

import c.a.a.a.e_2;

import com.c.a.a.t;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.common.JsonStringDeserializer;

/**
 * Reads the answer as a Response of T: onSuccess gets it, onFailure a failed or unreadable answer, onFinish comes last.
 */
public abstract class ResponseCallback<T> extends t {

    private static final Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new JsonStringDeserializer()).create();
    private final TypeToken<Response<T>> typeToken;

    public ResponseCallback(TypeToken<Response<T>> typeToken) {
        this.typeToken = typeToken;
    }

    public abstract void onSuccess(int statusCode, Response<T> response);

    public void onFailure(int statusCode, e_2[] headers, String msg, Throwable throwable) {
    }

    public void onFinish() {
    }

    @Override
    public void a(int statusCode, e_2[] headers, String responseString) {
        Response<T> response;
        try {
            response = gson.fromJson(responseString, typeToken.getType());
        } catch (RuntimeException e) {
            a(statusCode, headers, responseString, e);
            return;
        }
        if (response == null) {
            a(statusCode, headers, responseString, new JsonParseException("empty answer"));
        } else {
            onSuccess(statusCode, response);
        }
    }

    @Override
    public void a(int statusCode, e_2[] headers, String responseString, Throwable throwable) {
        onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public void b() {
        onFinish();
    }
}
