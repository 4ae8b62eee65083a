package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/** A list inside a scrolling screen: it is as tall as all its rows, so the screen scrolls, not the list. */
public class NonScrollListView extends ListView {

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large bound lets the list measure every row. The shift keeps the
        // size clear of the two top bits, which hold the spec's mode.
        int fullHeight = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeight);
        // The layout height is pinned to the full measured height.
        getLayoutParams().height = getMeasuredHeight();
    }
}
