package com.bumptech.glide.load;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the image-loading library's bitmap transformation: turns a loaded bitmap into the
 * one shown.
 */
public interface g {

    Bitmap transform(Context context, Bitmap toTransform);
}
