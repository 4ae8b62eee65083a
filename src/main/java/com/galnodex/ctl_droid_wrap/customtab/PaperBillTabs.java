/*
 * A TabLayout that, once linked to a ViewPager that has an adapter, replaces the first two
 * generated tabs with inflated custom views labelled for street and post-box addresses.
 */
package com.galnodex.ctl_droid_wrap.customtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.tabs.TabLayout;

public class PaperBillTabs extends TabLayout {

    public PaperBillTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects at least two tabs to exist. Each tab gets its own freshly inflated view, because a
     * view can have only one parent.
     */
    private void addTabLabels() {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.paper_bill_tabs, null);
        TextView tv = view.findViewById(R.id.tabs);
        tv.setText("Street Address");
        getTabAt(0).setCustomView(view);

        view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.paper_bill_tabs, null);
        tv = view.findViewById(R.id.tabs);
        tv.setText("P.O.Box");
        getTabAt(1).setCustomView(view);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        // super builds one tab per adapter page, so labels can only be applied after it returns.
        // With no adapter there are no tabs to label.
        super.setupWithViewPager(viewPager);

        if(viewPager.getAdapter() == null)
            return;

        addTabLabels();
    }
}
