package com.zalnovio.jiwushangcheng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.zalnovio.jiwushangcheng.common.UserCache;

import java.util.List;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ShopServer shop;

    @Before
    public void startServer() throws Exception {
        shop = ShopServer.start();
    }

    /** Also runs what the test left queued, such as butterknife re-enabling clicks (a flag shared by all tests). */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        shop.stop();
    }

    /** Stores what a login keeps for the data file's user at index (0: 张三, 100 coupons; 1: 李四, 3 coupons). */
    public static void login(int index) {
        JsonObject user = shop.data.getAsJsonArray("users").get(index).getAsJsonObject();
        Context context = CaiNiaoApplication.getContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("token", user.get("token").getAsString())
                .putString("phone", user.get("phone").getAsString()).putString("uid", user.get("uid").getAsString()).commit();
        UserCache.get(context).put("token", user.get("token").getAsString());
        UserCache.get(context).put("user_info", "{\"user_msg\":" + user + "}");
    }

    /** A finger drawn over the view from one height to another. */
    public static void pull(View view, float fromY, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** The views of a type under view. */
    public static <T> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.call());
    }

    /** Waits, without running it, until an answer is queued on the main looper, for at most ten seconds. */
    public static void awaitQueued() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
        }
    }

    /** The visible texts under view, each followed by "|". */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.append(((TextView) view).getText()).append('|');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Clicks the view and lets the main thread run what the click started. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and answers the screen the activity opened, asserting its class. */
    public static Intent click(Activity activity, int id, Class<?> opened) {
        tap(activity, id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
