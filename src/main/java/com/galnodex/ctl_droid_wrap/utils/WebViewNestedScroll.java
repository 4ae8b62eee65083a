package com.galnodex.ctl_droid_wrap.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView placed inside a scrolling parent (the EULA screens): while a finger is down it keeps the
 * parent from taking the gesture, so the page itself scrolls.
 */
public class WebViewNestedScroll extends WebView {

    public WebViewNestedScroll(Context context) {
        super(context);
    }

    public WebViewNestedScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view not yet attached has no parent to tell.
        if (getParent() != null) {
            // Any action but up or cancel keeps the parent from intercepting; up and cancel hand
            // touches back, so the parent can scroll again after the finger lifts.
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
