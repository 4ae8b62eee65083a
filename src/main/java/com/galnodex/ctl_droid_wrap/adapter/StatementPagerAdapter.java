package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The prepaid bill pages (next statement, past statements, transaction history) in the bill
 * screen's pager; getFragment hands the host the page it fills with the loaded statements.
 */
public class StatementPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public StatementPagerAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the pages
        // beside it stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept as given, not copied, and its order is the page order.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returns the same instance the pager shows, so the host can fill it in place. A position
     * outside the list throws.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
