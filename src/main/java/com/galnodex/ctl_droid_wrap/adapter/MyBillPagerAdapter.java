package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnodex.ctl_droid_wrap.fragment.BaseFragment;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayMyBillNextStatementFragment;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayMyBillPastStatementFragment;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayMyBillTransactionHistoryFragment;

/**
 * The bill screen's three pages, in the order of its tabs: the current statement, the past
 * statements and the payment history (the bill pages the tree has). When the pager settles on
 * another page, that page is told it shows (its analytics state).
 */
public class MyBillPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles = {"Current Statement", "Past Statements", "Payment History"};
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

    /** The page the pager shows; a page that becomes current and is resumed reports itself. */
    public void setCurrentPosition(int position) {
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        if (pages[position] instanceof BaseFragment && pages[position].isResumed()) {
            ((BaseFragment) pages[position]).onResumed();
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
