/*
 * Serves one alerts page per banner item to a ViewPager2 and relays each page's actions to a
 * single outer listener. createFragment builds a page from the item, its position and the tab key,
 * and registers this adapter as that page's listener.
 */
package ui.list;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import alerts.AlertsFragment;

import java.util.List;

import listeners.AlertActionListener;
import app.banner.BannerItem;

public class PageStateAdapter extends FragmentStateAdapter implements AlertActionListener {
    private final List<BannerItem> items;
    private AlertActionListener listener;
    private String tabKey;

    /**
     * The list is kept as given, so its size at each call is the page count.
     */
    public PageStateAdapter(Fragment fragment, List<BannerItem> items, String tabKey) {
        super(fragment);
        this.items = items;
        this.tabKey = tabKey;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each page gets this adapter as its listener, so all of its actions pass through the
        // relays below.
        AlertsFragment alertFragment = (AlertsFragment) AlertsFragment.newInstance(items.get(position),position , tabKey);
        alertFragment.setListener(this);
        return alertFragment;
    }

    @Override
    public void onItemSelected(BannerItem item) {
        // Every relay calls the outer listener directly, so setListener must have been called
        // before any page reports an action.
        listener.onItemSelected(item);
    }

    /**
     * A page's message link (its title) is the alert's action with its page position, and its
     * button the alert's own action: they reach the outer listener as onItemUpdated and
     * onItemSelected.
     */
    @Override
    public void onAlertClick(BannerItem item, int position) {
        listener.onItemUpdated(item, position);
    }

    @Override
    public void onDismiss(BannerItem item) {
        // A dismissal reaches the outer listener as onItemSelected, the same call as a selection.
        listener.onItemSelected(item);
    }

    public void setListener(AlertActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemUpdated(BannerItem item, int position) {
        listener.onItemUpdated(item, position);
    }
}
