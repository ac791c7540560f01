package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for the image-loading library's entry point: Glide.with(context).load(url) starts a
 * request that fetches the picture off the main thread and shows it (see RequestBuilder).
 */
public class Glide {

    private final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(context, model);
    }
}
