/*
 * Tests of the category screen, which is opened with a category id in its Intent. open builds the
 * activity and stores it in the field that awaitArticles reads. awaitArticles compares the titles
 * in activity.articleList with an expected comma-joined string. The tests cover one tab per
 * sub-category, paging by pulling the refresh layout, an answer that arrives after the user
 * switched tabs, and a category without sub-categories.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalnovio.jiwushangcheng.AppTest;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.MessageCenterBean;
import com.zalnovio.jiwushangcheng.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h2000dp")
public class SxyMoreActivityTest extends AppTest {

    private SxyMoreActivity activity;

    /**
     * Must run before awaitArticles, which reads the activity stored here.
     */
    private void open(String id) {
        Intent intent = new Intent(CaiNiaoApplication.getContext(), SxyMoreActivity.class).putExtra("name", "分类").putExtra("id", id);
        activity = Robolectric.buildActivity(SxyMoreActivity.class, intent).setup().get();
    }

    private void awaitArticles(final String titles) throws Exception {
        await(() -> {
            List<String> shown = new ArrayList<>();
            for (MessageCenterBean.MessageCenterChildBean article : activity.articleList) {
                shown.add(article.getTitle());
            }
            // The adapter count must match as well, so the wait does not end while the rows still
            // show an older list than articleList.
            return titles.equals(String.join(",", shown)) && activity.recyclerView.getAdapter().getItemCount() == shown.size();
        });
    }

    @Test
    public void subCategoriesGetATabEachAndPageTheirArticles() throws Exception {
        open("22");
        awaitArticles("选品1,选品2,选品3,选品4,选品5,选品6");
        // Collects the tab title views into the given list; category 22 is expected to give two
        // tabs.
        List<ClipPagerTitleView> tabs = find(activity.magicIndicator, ClipPagerTitleView.class, new ArrayList<ClipPagerTitleView>());
        assertEquals(2, tabs.size());
        // A selected tab uses colorPrimary and an unselected one col_333, as the end of the test
        // checks after the switch.
        int selected = activity.getResources().getColor(R.color.colorPrimary);
        assertEquals(selected, tabs.get(0).getCurrentColor());
        // A drag from 1000 to 200 is expected to add the next page (选品7 and 选品8). The reverse drag
        // must reload only the first six.
        pull(activity.refreshLayout, 1000, 200);
        awaitArticles("选品1,选品2,选品3,选品4,选品5,选品6,选品7,选品8");
        pull(activity.refreshLayout, 200, 1000);
        awaitArticles("选品1,选品2,选品3,选品4,选品5,选品6");
        tabs.get(1).performClick();
        awaitArticles("推广1,推广2");
        assertEquals(selected, tabs.get(1).getCurrentColor());
        assertEquals(activity.getResources().getColor(R.color.col_333), tabs.get(0).getCurrentColor());
    }

    @Test
    public void aLateAnswerForTheTabLeftIsNotShown() throws Exception {
        open("22");
        awaitArticles("选品1,选品2,选品3,选品4,选品5,选品6");
        pull(activity.refreshLayout, 1000, 200);
        // The first idle sends the load-more request for the first tab, and awaitQueued lets it
        // get under way before the tab is switched.
        shadowOf(Looper.getMainLooper()).idle();
        awaitQueued();
        find(activity.magicIndicator, ClipPagerTitleView.class, new ArrayList<ClipPagerTitleView>()).get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Had the late page for the first tab replaced the list, its first title would be 选品7. The
        // list must instead settle on the second tab's articles.
        assertNotEquals("选品7", activity.articleList.get(0).getTitle());
        awaitArticles("推广1,推广2");
    }

    @Test
    public void withoutSubCategoriesTheIndicatorIsGoneAndTheCategoryShows() throws Exception {
        // Category 33 is expected to have no sub-categories, so the indicator is hidden and the
        // category's own articles load.
        open("33");
        awaitArticles("课程1,课程2,课程3,课程4,课程5,课程6");
        assertEquals(View.GONE, activity.magicIndicator.getVisibility());
    }
}
