/*
 * Feeds a fixed list of fragments to a ViewPager, one page per entry, and only the current page is
 * resumed. FragmentStatePagerAdapter can hand back an instance restored from saved state instead
 * of the list's entry. For that reason, instantiateItem records the instance really attached at
 * each position and destroyItem forgets it. getFragment prefers that attached instance, so the
 * host fills the fragment that is on screen.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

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
    /**
     * Maps a page position to the fragment attached there; only positions between instantiateItem
     * and destroyItem have an entry.
     */
    private final SparseArray<Fragment> attachedFragments = new SparseArray<>();

    public StatementPagerAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return a fragment rebuilt from saved state rather than
        // fragments.get(position), so the returned object is the one recorded.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        attachedFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the superclass detaches it, so getFragment never returns a fragment that
        // is being destroyed.
        attachedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getFragment(int position) {
        Fragment attached = attachedFragments.get(position);
        // For a page not attached yet, the list entry comes back; it may not have been added to
        // the fragment manager.
        return attached != null ? attached : fragments.get(position);
    }
}
