package com.fendato.ddnursing.job;

import android.webkit.WebView;
import android.widget.TextView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 33: WebViewActivity shows the title it is given and loads the url it is given (mine → help). */
public class WebPageTest extends MineRowsTestBase {

    @Test
    public void showsTitleAndLoadsUrl() {
        openMine().findViewById(R.id.stv_help).performClick();
        WebViewActivity page = follow(WebViewActivity.class);
        assertEquals("用户帮助", ((TextView) page.findViewById(R.id.bar_title)).getText().toString());
        // The help row must pass its own title and url, and the page must load that url unchanged.
        assertEquals("https://nursing.example/view-article/9f23f37fa9ced4dacd5f3df418ab9cf1",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
