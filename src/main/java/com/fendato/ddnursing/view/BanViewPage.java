package com.fendato.ddnursing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe handling can be switched on or off.
 */
public class BanViewPage extends ViewPager {

    private boolean isCanScroll = true;

    public BanViewPage(Context context) {
        super(context);
    }

    public BanViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Despite the names, true stores isCanScroll = true, and touch handling below then returns
     * false, so true turns swiping off.
     */
    public void setNoScroll(boolean noScroll) {
        isCanScroll = noScroll;
    }

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Passes touches to ViewPager only while isCanScroll is false.
        return !isCanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isCanScroll && super.onInterceptTouchEvent(ev);
    }

}
