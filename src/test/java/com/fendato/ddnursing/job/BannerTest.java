/*
 * Waits for the home banner to hold both server ads and clicks the visible page at two positions.
 * The started intents are collected by target class, so the web ad's title and URL and the native
 * ad's target are checked whatever order the ads come in.
 */
package com.fendato.ddnursing.job;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.LessonActivity;
import com.fendato.ddnursing.activity.WebViewActivity;
import com.fendato.ddnursing.fragment.HomeFragment;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the home banner shows the server's ads; a web ad opens its page, a native ad the lessons. */
public class BannerTest extends TaskTestBase {

    @Test
    public void adsOpenTheirScreens() {
        Banner banner = tab(startMain(), HomeFragment.class).getView().findViewById(R.id.banner);
        // getRealCount leaves out the loop's extra pages, so 2 means both ads have loaded.
        waitFor(() -> banner.getRealCount() == 2);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Map<String, Intent> opened = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            // On the first pass the offset is 0, so the current page is clicked; on the second it
            // moves one page on without animation.
            banner.setCurrentItem(banner.getCurrentItem() + i, false);
            // Idling lays out the new page so its view holder can be found.
            shadowOf(Looper.getMainLooper()).idle();
            pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
            Intent intent = nextStarted();
            opened.put(intent.getComponent().getClassName(), intent);
        }
        Intent web = opened.get(WebViewActivity.class.getName());
        assertEquals("居家护理服务规范", web.getStringExtra("title"));
        assertEquals(server.url() + "/files/notice.html", web.getStringExtra("url"));
        assertEquals(LessonActivity.class.getName(), opened.get(LessonActivity.class.getName()).getComponent().getClassName());
    }
}
