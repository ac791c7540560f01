package com.bumptech.glide.request.animation;

/**
 * Stand-in for the image-loading library's transition; the stand-in never animates and passes null.
 */
public interface GlideAnimation<R> {
}
