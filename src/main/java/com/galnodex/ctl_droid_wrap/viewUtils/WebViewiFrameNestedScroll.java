package com.galnodex.ctl_droid_wrap.viewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView inside a scrolling screen: while touched it keeps the parent from taking the
 * gesture, so pages with inner frames scroll themselves.
 */
public class WebViewiFrameNestedScroll extends WebView {

    public WebViewiFrameNestedScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            // UP and CANCEL carry no pointer index, so comparing getAction here gives the same
            // result as getActionMasked. Every other action keeps the parent from intercepting.
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
