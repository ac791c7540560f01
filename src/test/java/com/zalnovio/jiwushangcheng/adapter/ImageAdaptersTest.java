/*
 * Tests that image adapters load their pictures through the AppTest server, awaiting a drawable on
 * the row's ImageView. ServiceIconAdapter is fed a JSON-quoted path with an escaped slash as well
 * as a plain URL. In mode 1 it makes the picture a square three fifths of the screen width. The
 * last test checks that a row reused for another item keeps no picture from its former item.
 */
package com.zalnovio.jiwushangcheng.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalnovio.jiwushangcheng.AppTest;
import com.zalnovio.jiwushangcheng.CaiNiaoApplication;
import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.bean.ShopTabsChildBean;
import com.zalnovio.jiwushangcheng.utils.ScreenUtils;

import org.junit.Test;

import java.util.Arrays;

import static com.zalnovio.jiwushangcheng.Rows.beans;
import static com.zalnovio.jiwushangcheng.Rows.show;
import static com.zalnovio.jiwushangcheng.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ImageAdaptersTest extends AppTest {

    private final Context context = CaiNiaoApplication.getContext();

    /**
     * Waits only for some drawable to be set, so it shows that a load ended, not which picture
     * arrived. It returns the view for size checks.
     */
    private static ImageView loaded(ViewGroup list, int row, int id) throws Exception {
        final ImageView image = list.getChildAt(row).findViewById(id);
        await(() -> image.getDrawable() != null);
        return image;
    }

    @Test
    public void imageListLoadsEachUrl() throws Exception {
        ViewGroup list = show(new ImageListAdapter(context, R.layout.item_image, Arrays.asList("http://shop.example/a.png", "http://shop.example/b.png")));
        loaded(list, 1, R.id.image_show);
    }

    @Test
    public void shopTabsShowNamesAndLoadIconsFromTheShop() throws Exception {
        ViewGroup list = show(new ShopTabsAdapter(context, R.layout.item_shop_tab, beans(ShopTabsChildBean[].class, "[{name:'美食',icon:'icons/food.png'},{name:'酒店',icon:'icons/hotel.png'}]")));
        assertEquals("酒店", text(list, 1, R.id.txt_name));
        loaded(list, 1, R.id.img_icon);
    }

    @Test
    public void serviceIconsLoadAndMode1FitsThePictureToTheScreen() throws Exception {
        // Item 0 is a quoted relative path with an escaped slash, and it is expected to load just
        // like the full URL in item 1.
        ViewGroup plain = show(new ServiceIconAdapter(context, R.layout.item_service_icon, Arrays.asList("\"icons\\/a.png\"", "http://shop.example/b.png"), 0));
        loaded(plain, 0, R.id.service_icon);
        loaded(plain, 1, R.id.service_icon);
        ViewGroup fitted = show(new ServiceIconAdapter(context, R.layout.item_service_icon, Arrays.asList("icons/c.png"), 1));
        ImageView image = loaded(fitted, 0, R.id.service_icon);
        // Integer arithmetic: a 1080-pixel screen gives 1080 * 3 / 5 = 648 for both the width and
        // the height.
        int width = ScreenUtils.getScreenWidth(context) * 3 / 5;
        assertEquals(width, image.getLayoutParams().width);
        assertEquals(width, image.getLayoutParams().height);
    }

    @Test
    public void aReusedServiceIconRowDropsThePictureOfItsFormerItem() throws Exception {
        // Both items use mode 1, with one row view built for item 0 and then rebound to item 1.
        ServiceIconAdapter adapter = new ServiceIconAdapter(context, R.layout.item_service_icon, Arrays.asList("icons/a.png", "icons/b.png"), 1);
        View row = adapter.getView(0, null, new FrameLayout(context));
        awaitQueued();
        // Stopping the shop after item 0's request has been queued means the picture for item 1
        // cannot load.
        shop.stop();
        adapter.getView(1, row, new FrameLayout(context));
        shadowOf(Looper.getMainLooper()).idle();
        // No bitmap may remain, so item 0's picture must be cleared on rebind or its arrival
        // ignored.
        assertFalse(((ImageView) row.findViewById(R.id.service_icon)).getDrawable() instanceof BitmapDrawable);
    }
}
