/*
 * A ViewPager whose page changes through either setCurrentItem overload skip smooth scrolling, and
 * whose swiping can be switched off. Its height can be tied to a header view: setHeaderView stores
 * the view and requests a new layout. onMeasure then measures that header with the pager's width
 * and an unbounded height, and sizes the pager exactly to it. Without a header the pager measures
 * normally.
 */
package com.galnodex.ctl_droid_wrap.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MyBillPayViewPager extends ViewPager {

    private View headerView;
    private boolean pagingEnabled = true;

    public MyBillPayViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored, so the page jumps without animation.
        super.setCurrentItem(item, false);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        this.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging disabled the pager neither steals touches from its children nor consumes its
        // own, so swipes never change the page.
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (headerView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // UNSPECIFIED lets the header report its full content height, for example 480px, which
        // then becomes the pager's exact height.
        headerView.measure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        int mainheight = headerView.getMeasuredHeight();

        // Clamps a negative measured height to zero before it is used as the size of an EXACTLY
        // spec.
        if (mainheight < 0) {
            mainheight = 0;
        }

        // Size the pager to exactly the height measured for the header view
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mainheight, MeasureSpec.EXACTLY));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void setCurrentItem(final int item) {
        super.setCurrentItem(item, false);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
