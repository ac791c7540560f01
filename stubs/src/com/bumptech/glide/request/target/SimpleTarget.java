package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * Stand-in for the image-loading library's target: receives the loaded resource itself.
 */
public abstract class SimpleTarget<Z> {

    public abstract void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation);
}
