/*
 * Tests HttpClient.request against the AppTest shop server, using a ResponseCallback that records
 * each callback in calls and keeps the parsed response in answer. request waits for "finish", so
 * each test sees the whole sequence: start, then success or failure, then finish. The cases cover
 * parsing and delivery on the main thread, adding the stored token only when the caller sent none,
 * and a refused connection.
 */
package com.zalnovio.jiwushangcheng.http;

import android.os.Looper;
import android.preference.PreferenceManager;

import cz.msebera.android.httpclient.Header;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zalnovio.jiwushangcheng.AppTest;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.bean.Response;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpClientTest extends AppTest {

    private static final String ARTICLE_URL = "http://mall.example//app.php?c=Article&a=getArticleMsg";
    /**
     * Callback names in the order they ran, with onSuccess also noting whether it ran on the main
     * looper.
     */
    private final List<String> calls = new ArrayList<>();
    private Response<Map<String, Map<String, String>>> answer;

    private ResponseCallback<Map<String, Map<String, String>>> callback() {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
        // needs to parse the nested maps.
        return new ResponseCallback<Map<String, Map<String, String>>>(new TypeToken<Response<Map<String, Map<String, String>>>>() {
        }) {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onSuccess(int statusCode, Response<Map<String, Map<String, String>>> response) {
                calls.add(Looper.myLooper() == Looper.getMainLooper() ? "success on main" : "success");
                answer = response;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String msg, Throwable throwable) {
                calls.add("failure");
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        };
    }

    private void request(RequestParams params) throws Exception {
        HttpClient.request(ARTICLE_URL, params, callback());
        // Returns only after onFinish, so a test must clear calls before a second request, or this
        // wait would end at once.
        await(() -> calls.contains("finish"));
    }

    @Test
    public void successIsParsedOnTheMainThreadWithEmptyArraysAsEmptyStrings() throws Exception {
        RequestParams params = new RequestParams();
        params.put("article_id", 41);
        request(params);
        assertEquals(Arrays.asList("start", "success on main", "finish"), calls);
        assertTrue(answer.isSuccess());
        assertEquals("平台规则", answer.getData().get("article_msg").get("title"));
        // img must read as an empty string in the String-valued map.
        assertEquals("", answer.getData().get("article_msg").get("img"));
    }

    @Test
    public void storedTokenIsSentOnlyWhenTheCallerGaveNone() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(CaiNiaoApplication.getContext()).edit().putString("token", "tok-1001").commit();
        request(new RequestParams());
        // shop.lastRequest holds the parameters of the last request the shop received.
        assertEquals("tok-1001", shop.lastRequest.get("token"));
        // Without this the next wait would see the old "finish" and return before the second
        // request ends.
        calls.clear();
        RequestParams params = new RequestParams();
        params.put("token", "tok-1002");
        request(params);
        assertEquals("tok-1002", shop.lastRequest.get("token"));
    }

    @Test
    public void refusedConnectionFailsThenFinishes() throws Exception {
        int closedPort;
        // The socket is closed as soon as its free port is read, so nothing listens there and a
        // connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Requests go through the proxy port, which the finally block resets to shop.port().
        // Pointing it at the closed port makes the request fail.
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        try {
            request(new RequestParams());
        } finally {
            // Restored in finally, so a failed wait does not leave later requests pointed at the
            // closed port.
            System.setProperty("http.proxyPort", String.valueOf(shop.port()));
        }
        assertEquals(Arrays.asList("start", "failure", "finish"), calls);
    }
}
