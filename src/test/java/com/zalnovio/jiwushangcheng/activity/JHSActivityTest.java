/*
 * Tests the group-buy list screen: its first page of ten rows and their texts, a pull at the
 * bottom that loads two more rows, and a row click that opens the promotion details for that goods
 * id. The opened details screen is then built from the same intent to check that it loads the
 * matching goods.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.content.Intent;

import com.zalnovio.jiwushangcheng.AppTest;
import com.zalnovio.jiwushangcheng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JHSActivityTest extends AppTest {

    @Test
    public void listsThePagesAndARowOpensItsPromotionDetails() throws Exception {
        final JHSActivity activity = Robolectric.buildActivity(JHSActivity.class).setup().get();
        // The first page holds 10 items; the child-count check waits until rows are laid out, not
        // just loaded.
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 10 && activity.recyclerView.getChildCount() > 0);
        assertTrue(texts(activity.recyclerView).startsWith("拼团好物1|2人拼团|¥:9.90|原价:19.90元|奖:1.50元|已售:100|"));
        activity.recyclerView.scrollToPosition(9);
        await(() -> !activity.recyclerView.canScrollVertically(1));
        // Dragging up from 1500 to 100 at the end of the list loads the next page, which brings
        // the total to 12.
        pull(activity.refreshLayout, 1500, 100);
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 12);
        activity.recyclerView.scrollToPosition(1);
        await(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Row 1 is the second goods, whose id the server gives as 5002.
        assertEquals("5002", intent.getStringExtra("num_iid"));
        final PromotionDetailsActivity details = Robolectric.buildActivity(PromotionDetailsActivity.class, intent).setup().get();
        await(() -> texts(details.getWindow().getDecorView()).contains("|拼团好物2|¥20.90|优惠券 ¥5|"));
        // The left title button closes the list screen.
        tap(activity, R.id.tv_left);
        assertTrue(activity.isFinishing());
    }
}
