/*
 * Robolectric tests of the article home screen and the article page, built on the AppTest helpers.
 * The first test waits for both article lists and the first banner picture, then steps the
 * scrolling headline ticker and checks that each tap opens the headline on show. The second taps
 * each entry and checks the extras of the Intent it opens. The third opens one article by id and
 * looks for its body text.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.zalnovio.jiwushangcheng.AppTest;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SxyActivityTest extends AppTest {

    @Test
    public void showsBannersTickerAndArticlesAndTheTickerOpensTheArticleShown() throws Exception {
        final SxyActivity activity = Robolectric.buildActivity(SxyActivity.class).setup().get();
        // Nothing is asserted until all three hold: the lists must hold exactly 6 and 3 items, and
        // the first banner child must show a decoded bitmap.
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 6 && activity.recyclerView2.getAdapter().getItemCount() == 3
                && ((ImageView) activity.baner.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        // texts reads the shown texts joined by "|", so this expects the first row's title and
        // time, then the second row's title.
        assertTrue(texts(activity.recyclerView).startsWith("课程1|2020-06-01 10:00:00|课程2|"));
        // The ticker shows three headlines, so five expected titles also check that it wraps from
        // 头条3 back to 头条1.
        String[] shown = {"头条1", "头条2", "头条3", "头条1", "头条2"};
        for (String title : shown) {

            assertEquals(title, activity.scrollBanner.getText().toString());
            Intent intent = click(activity, R.id.main_scroll, NewsActivity.class);
            assertEquals(title, intent.getStringExtra("title"));
            // The expected id is 122 plus the headline's number: "头条2" gives substring(2) = "2",
            // so "124".
            assertEquals(String.valueOf(122 + Integer.parseInt(title.substring(2))), intent.getStringExtra("article_id"));
            // The loop relies on three seconds of main-looper time being enough for the ticker to
            // move on to the next headline.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    @Test
    public void entriesOpenTheRulesTheNewcomerClassAndTheCategories() {
        SxyActivity activity = Robolectric.buildActivity(SxyActivity.class).setup().get();
        // The rules entry opens article "41". The category entry carries both a name and an id,
        // but the "more" entry is checked only for its id.
        assertEquals("41", click(activity, R.id.txt_rule, NewsActivity.class).getStringExtra("article_id"));
        click(activity, R.id.txt_two, NewClassActivity.class);
        Intent category = click(activity, R.id.txt_three, SxyMoreActivity.class);
        assertEquals("要点必看", category.getStringExtra("name"));
        assertEquals("18", category.getStringExtra("id"));
        assertEquals("33", click(activity, R.id.txt_more, SxyMoreActivity.class).getStringExtra("id"));
    }

    @Test
    public void newsShowsItsArticle() throws Exception {
        Intent intent = new Intent(CaiNiaoApplication.getContext(), NewsActivity.class).putExtra("article_id", "41").putExtra("title", "平台规则");
        final NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        await(() -> texts(activity.getWindow().getDecorView()).contains("优惠券仅限本人使用"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("|平台规则|"));
    }
}
