package com.galnodex.ctl_droid_wrap.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the older tabbed screens (contact us, products, bill). */
public class GalnodexViewPager extends ViewPager {

    /**
     * Layout inflation calls this two-argument constructor, so the pager can be declared in XML.
     */
    public GalnodexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
