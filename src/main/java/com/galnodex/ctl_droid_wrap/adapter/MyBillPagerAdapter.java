package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnodex.ctl_droid_wrap.fragment.SimplePayMyBillNextStatementFragment;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayMyBillPastStatementFragment;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayMyBillTransactionHistoryFragment;

/**
 * The bill screen's three pages, in the order of its tabs: the current statement, the past
 * statements and the payment history (the bill pages the tree has). Only the page the pager
 * settles on is resumed, so each page reports itself (its analytics state) when it shows.
 */
public class MyBillPagerAdapter extends FragmentPagerAdapter {
    /**
     * The titles match the pages by index; both arrays hold three entries.
     */
    private final String[] titles = {"Current Statement", "Past Statements", "Payment History"};
    /**
     * These pages are made once with the adapter. FragmentPagerAdapter asks getItem only when the
     * FragmentManager holds no page for a position, so after the activity is recreated the pages
     * on screen can be others than these.
     */
    private final Fragment[] pages = {
            new SimplePayMyBillNextStatementFragment(),
            new SimplePayMyBillPastStatementFragment(),
            new SimplePayMyBillTransactionHistoryFragment()};
    private int currentPosition;

    public MyBillPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 exist; any other throws ArrayIndexOutOfBoundsException.
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /** The page the pager is on, or being dragged over (the screen keeps it up to date). */
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }
}
