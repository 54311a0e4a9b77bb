/*
 * Inflates the rating dialog's StarBar and checks its mark through setStarMark, touches and
 * integer mode, then builds a bar with no attributes to confirm it measures and draws. A touch
 * counts only after setClickAble(true), maps its x across the bar's width and is clamped to 0..5.
 * Integer mode rounds up to whole stars. Every set or accepted touch reaches the listener, even
 * when the mark does not change, as the final list shows.
 */
package com.fendato.ddnursing.rules;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.view.StarBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** StarBar's marks: tenths or whole stars rounded up, and touches mapped onto the stars when clickable. */
@RunWith(RobolectricTestRunner.class)
public class StarBarTest {

    @Test
    public void marksRoundAndFollowTouches() {
        // The rating dialog's bar: 5 stars of 32dp, 8dp apart.
        View dialog = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_rate, null);
        StarBar bar = dialog.findViewById(R.id.star_rate);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        float dp = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // 5 stars of 32dp plus 4 gaps of 8dp make 160 + 32 = 192dp.
        assertEquals(Math.round(192 * dp), bar.getMeasuredWidth());   // the parent's width is ignored
        List<Float> changes = new ArrayList<>();
        bar.setOnStarChangeListener(changes::add);

        bar.setStarMark(2.36f);
        assertEquals(2.4f, bar.getStarMark(), 1e-6);
        touch(bar, 96 * dp);
        assertEquals(2.4f, bar.getStarMark(), 1e-6);   // not clickable: touches change nothing

        bar.setClickAble(true);
        // x maps proportionally over the bar's width: 96 / 192 × 5 = 2.5 stars.
        touch(bar, 96 * dp);
        assertEquals(2.5f, bar.getStarMark(), 1e-6);
        // Touches left of the bar or past its end clamp to 0 and 5 stars.
        touch(bar, -20);
        assertEquals(0f, bar.getStarMark(), 1e-6);
        touch(bar, 500 * dp);
        assertEquals(5f, bar.getStarMark(), 1e-6);

        bar.setIntegerMark(true);
        bar.setStarMark(2.1f);
        assertEquals(3f, bar.getStarMark(), 1e-6);
        // 79 / 192 × 5 ≈ 2.06 rounds up to 3, so the mark stays 3 but the listener still records
        // it.
        touch(bar, 79 * dp);   // 2.06 stars
        assertEquals(3f, bar.getStarMark(), 1e-6);
        bar.setStarMark(4f);
        assertEquals(4f, bar.getStarMark(), 1e-6);
        assertEquals(Arrays.asList(2.4f, 2.5f, 0f, 5f, 3f, 3f, 4f), changes);
    }

    @Test
    public void barWithoutFillDrawableStillBuildsAndDraws() {
        // With null attributes no fill drawable is configured; the test passes if measuring,
        // layout and drawing throw nothing.
        StarBar bar = new StarBar(RuntimeEnvironment.getApplication(), null);
        bar.setStarMark(3f);
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        bar.draw(new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)));
        assertEquals(3f, bar.getStarMark(), 1e-6);
    }

    private static void touch(StarBar bar, float x) {
        // Only ACTION_DOWN is sent, and onTouchEvent is called directly, so the mark must change
        // on the down event alone.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
    }
}
