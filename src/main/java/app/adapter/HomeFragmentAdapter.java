/*
 * Supplies ViewPager2 pages for alert banners: each position builds a HomeAlertFragment from the
 * banner at that index.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.banner.BannerItem;
import com.galnodex.ctl_droid_wrap.presentation.home.HomeAlertFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter class for the alerts pager
 */
public class HomeFragmentAdapter extends FragmentStateAdapter {
    /**
     * Backing list of banners, which only grows through addItems.
     */
    private final List<BannerItem> items = new ArrayList<>();

    public HomeFragmentAdapter(FragmentManager fragmentActivity, Lifecycle lifecycle) {
        super(fragmentActivity, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return HomeAlertFragment.newInstance(items.get(position));
    }

    /**
     * Appends the banners but sends no change notification to the pager.
     */
    public void addItems(List<BannerItem> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
