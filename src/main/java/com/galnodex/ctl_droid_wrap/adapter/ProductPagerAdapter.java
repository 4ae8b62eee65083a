package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The products screens' pages: one product page per tab, each with its tab title. */
public class ProductPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ProductPagerAdapter(Context context, FragmentManager fragmentManager) {
        // Only the page on show is resumed; the others stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    /** Puts the page and its title at the position (the pages are added in tab order). */
    public void addFragment(Fragment fragment, String title, int position) {
        // The position must lie between 0 and the current count, or the add throws. The pages and
        // titles are kept at the same indexes.
        fragments.add(position, fragment);
        titles.add(position, title);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** The page at the position, or null when there is none. */
    public Fragment getFragment(int position) {
        // Out of range gives null, where getItem would throw.
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
