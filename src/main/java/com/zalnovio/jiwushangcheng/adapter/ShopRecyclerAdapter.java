package com.zalnovio.jiwushangcheng.adapter;

import android.view.View;

/**
 * Holds the click callback that the shop's goods rows report to.
 */
public class ShopRecyclerAdapter {

    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }
}
