/*
 * Test helper that parses JSON arrays into beans and puts an adapter into a RecyclerView or
 * ListView on a fresh Robolectric activity. It lays the list out at a fixed size so its row views
 * exist and can be read by text() straight after show().
 */
package com.zalnovio.jiwushangcheng;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shows an adapter's rows in a list of a screen, as the app does, and reads them. */
public class Rows {

    public static <T> List<T> beans(Class<T[]> type, String json) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList to let adapters add or
        // remove items.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    public static ViewGroup show(RecyclerView.Adapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return layout(activity, list);
    }

    public static ViewGroup show(ListAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        return layout(activity, list);
    }

    private static ViewGroup layout(Activity activity, ViewGroup list) {
        activity.setContentView(list);
        // An exact 1080 by 6000 pixel size lays rows out with no real window, and the tall height
        // gives many rows a child view at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    public static String text(ViewGroup list, int row, int id) {
        // The row is a child index among laid-out views, which here matches the adapter position
        // because the list is laid out from the top with no scrolling.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
