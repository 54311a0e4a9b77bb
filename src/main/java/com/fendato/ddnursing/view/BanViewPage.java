/*
 * A ViewPager whose finger swiping can be switched off. While noScroll is true it neither
 * intercepts nor handles touches, so pages change only from code.
 */
package com.fendato.ddnursing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BanViewPage extends ViewPager {

    /**
     * Starts true, so swiping stays off until setNoScroll(false) is called.
     */
    private boolean noScroll = true;

    public BanViewPage(Context context) {
        super(context);
    }

    public BanViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true turns swiping off.
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits so the pager's own drag handling never runs while swiping is blocked.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

}
