/*
 * Backs a tab pager with a replaceable list of fragments and a parallel list of titles.
 * setFragments copies both lists in and notifies the pager, after which getItem, getCount and
 * getPageTitle read them by position. The behavior flag passed to the superclass resumes only the
 * page on screen.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The contact-us tabs: the fragments and their titles, in the order the activity hands them. */
public class ContactUsPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ContactUsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    /**
     * Copies the given lists rather than keeping them, so later edits to the caller's lists show
     * only after another call; titles may be fewer than fragments.
     */
    public void setFragments(List<Fragment> fragments, List<String> titles) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    /**
     * Unlike getItem, a position out of range, such as -1 or the list size, gives null instead of
     * throwing.
     */
    public Fragment getFragment(int position) {
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives empty text, e.g. position 2 with two titles.
        return position < titles.size() ? titles.get(position) : "";
    }
}
