package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.g;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image-loading library's request: shows the placeholder a(int) at once, fetches
 * the URL off the main thread (through the JVM's proxy setting, like every request of the app),
 * decodes it, applies the transformations and hands the bitmap over on the main thread; a failed
 * load shows the error image b(int). It keeps no cache and never animates, so a(boolean) and d()
 * change nothing; c() crops the picture to fill the view.
 */
public class RequestBuilder {

    private static final ExecutorService loader = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The newest request of each view: an older one that ends later does not overwrite it. */
    private static final Map<ImageView, RequestBuilder> current = new WeakHashMap<>();

    private final Context context;
    private final Object model;
    private int placeholderId;
    private int errorId;
    private boolean centerCrop;
    private g[] transformations = new g[0];

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder a(int placeholderResId) {
        placeholderId = placeholderResId;
        return this;
    }

    public RequestBuilder b(int errorResId) {
        errorId = errorResId;
        return this;
    }

    public RequestBuilder c() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder d() {
        return this;
    }

    public RequestBuilder j() {
        return this;
    }

    public RequestBuilder a(boolean skipMemoryCache) {
        return this;
    }

    public RequestBuilder a(g[] transformations) {
        this.transformations = transformations;
        return this;
    }

    public void into(final ImageView view) {
        current.put(view, this);
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        fetch(new Delivery() {
            @Override
            public void deliver(Bitmap bitmap) {
                if (current.get(view) != RequestBuilder.this) {
                    return;
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (errorId != 0) {
                    view.setImageResource(errorId);
                }
            }
        });
    }

    public void into(final SimpleTarget<Bitmap> target) {
        fetch(new Delivery() {
            @Override
            public void deliver(Bitmap bitmap) {
                if (bitmap != null) {
                    target.onResourceReady(bitmap, null);
                }
            }
        });
    }

    private interface Delivery {
        void deliver(Bitmap bitmap);
    }

    private void fetch(final Delivery delivery) {
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap result = bitmap;
                        for (int i = 0; result != null && i < transformations.length; i++) {
                            result = transformations[i].transform(context, result);
                        }
                        delivery.deliver(result);
                    }
                });
            }
        });
    }

    private Bitmap download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(model)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
