/*
 * Subclasses pass a TypeToken for a Response of their payload type and implement the two-argument
 * onSuccess. Text that the transport reports as success is parsed with one shared Gson. A parse
 * error or a null result is sent to onFailure instead. onSuccess(int, Response) therefore only
 * sees a parsed object, which may still carry a non-zero code.
 */
package com.zalnovio.jiwushangcheng.http;

import cz.msebera.android.httpclient.Header;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalnovio.jiwushangcheng.bean.Response;
import com.zalnovio.jiwushangcheng.common.JsonStringDeserializer;

/**
 * Reads the answer as a Response of T: onSuccess gets it, onFailure a failed or unreadable answer, onFinish comes last.
 */
public abstract class ResponseCallback<T> extends TextHttpResponseHandler {

    /**
     * Shared by all callbacks, so the registered String deserializer applies to every String field
     * of every payload.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new JsonStringDeserializer()).create();
    private final TypeToken<Response<T>> typeToken;

    public ResponseCallback(TypeToken<Response<T>> typeToken) {
        this.typeToken = typeToken;
    }

    public abstract void onSuccess(int statusCode, Response<T> response);

    /**
     * Does nothing by default; subclasses override it to report errors.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String msg, Throwable throwable) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response<T> response;
        try {
            response = gson.fromJson(responseString, typeToken.getType());
        } catch (RuntimeException e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        // Gson returns null for empty input, so an empty body becomes a failure instead of a null
        // response.
        if (response == null) {
            onFailure(statusCode, headers, responseString, new JsonParseException("empty answer"));
        } else {
            onSuccess(statusCode, response);
        }
    }
}
