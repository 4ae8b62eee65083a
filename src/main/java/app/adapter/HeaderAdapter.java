/*
 * Binds one header item: an optional global message card, a title with profile-specific subtitle
 * text, and a swipeable pager of home alerts. bindItem handles these sections in that order and
 * returns early when the alert list is null, so the pager section only runs with alerts present.
 * Page selections are forwarded to the listener, and the link in the message card reports its URL
 * and action label. The fragment manager and lifecycle given at construction go to each
 * HomeFragmentAdapter created for the pager, and initialPage chooses which page is shown first.
 */
package app.adapter;

import app.databinding.HeaderLayoutBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.Header;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

import java.util.ArrayList;
import java.util.List;

public class HeaderAdapter extends BaseListAdapter2<Header> {
    private int stripe;
    private final FragmentManager fragmentManager;
    private final Lifecycle lifecycle;
    private final HeaderListener listener;
    /**
     * Pager page to show after binding; a value of 0 or below leaves the pager on its first page.
     */
    private int initialPage;

    public HeaderAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, androidx.recyclerview.widget.DiffUtil.ItemCallback<Header> diff_callback, HeaderListener listener, int initialPage) {
        super(diff_callback);
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
        this.listener = listener;
        this.initialPage = initialPage;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return HeaderLayoutBinding.inflate(inflater, parent, false);
    }

    /**
     * Tab configuration callback for TabLayoutMediator; it sets nothing, so the tabs carry no text
     * or icon.
     */
    private static void ignoreTab(TabLayout.Tab tab, int position) {
    }

    @Override
    public void bindItem(final Header header, ViewBinding binding, int position) {
        Context context = binding.getRoot().getContext();
        if (binding instanceof HeaderLayoutBinding) {
            final HeaderLayoutBinding headerBinding = (HeaderLayoutBinding) binding;
            //start global message section
            if (header.isGlobalMessageEnabled && !header.globalMessage.isEmpty()) {
                // The card appears only when the message is enabled and its text is non-empty. The
                // date and link views inside it are shown only when their own strings are
                // non-empty.
                headerBinding.card.setVisibility(View.VISIBLE);
                headerBinding.subtitleText.setText(header.globalMessage);

                if (!header.globalMessageTitle.isEmpty()) {
                    headerBinding.dateText.setVisibility(View.VISIBLE);
                    headerBinding.dateText.setText(header.globalMessageTitle);
                }

                if (!header.globalMessageURL.isEmpty()) {
                    headerBinding.titleText.setVisibility(View.VISIBLE);
                    // An empty action label falls back to the learn_more string for the visible
                    // text, but the click still reports the original, possibly empty, label.
                    String urlTitle = (!header.globalMessageActionLabel.isEmpty()) ? header.globalMessageActionLabel : context.getString(R.string.learn_more);
                    headerBinding.titleText.setText(urlTitle);
                    //link click listener
                    headerBinding.titleText.setOnClickListener(view -> onLearnMoreClick(header,view));
                }
            }

            headerBinding.detailThree.setText(header.title);

            // Only early-life profiles get subtitle text, chosen by the subTitle key; a key that
            // matches no case leaves detailOne and detailTwo untouched. Other profiles hide
            // detailOne entirely and make detailTwo INVISIBLE, so detailTwo still takes up its
            // space.
            if (header.mProfileType == ProfileType.EARLY_LIFE_POSTPAID
                    || header.mProfileType == ProfileType.EARLY_LIFE_PREPAID) {
                StringBuilder builder;
                switch (header.subTitle) {
                    case "HEADER_SELF_INSTALL_WITHOUT_DATE":
                        String subTitle = context.getString(R.string.header_self_install_without_date);
                        headerBinding.detailTwo.setTypeface(headerBinding.detailTwo.getTypeface(), Typeface.BOLD);
                        headerBinding.detailTwo.setText(subTitle);
                        break;
                    case "HEADER_SELF_INSTALL_WITH_DATE":
                        // Example: for headerSubtitleDate D, the text becomes the self-install
                        // resource string, a line break, then "D.". The order-status case below
                        // joins the date directly, with no break.
                        builder = new StringBuilder();
                        builder.append(context.getString(R.string.header_self_install_with_date));
                        builder.append("\n");
                        builder.append(header.headerSubtitleDate).append(".");
                        String headerSubtitleDate = builder.toString();
                        headerBinding.detailTwo.setTypeface(headerBinding.detailTwo.getTypeface(), Typeface.BOLD);
                        headerBinding.detailTwo.setText(headerSubtitleDate);
                        break;
                    case "HEADER_ORDER_STATUS_WITHOUT_DATE":
                        String descriptionOne = context.getString(R.string.header_tech_install_appt_without_date);
                        headerBinding.detailTwo.setTypeface(headerBinding.detailTwo.getTypeface(), Typeface.BOLD);
                        headerBinding.detailTwo.setText(descriptionOne);
                        break;
                    case "HEADER_ORDER_STATUS_WITH_DATE":
                        builder = new StringBuilder();
                        builder.append(context.getString(R.string.header_tech_install_appt_with_date));
                        builder.append(header.headerSubtitleDate).append(".");
                        String descriptionTwo = builder.toString();
                        headerBinding.detailTwo.setTypeface(headerBinding.detailTwo.getTypeface(), Typeface.BOLD);
                        headerBinding.detailTwo.setText(descriptionTwo);
                        break;
                    case "HEADER_ORDER_STATUS_CANCELLED":
                        // The cancelled case also replaces detailOne's text and colours detailTwo
                        // red.
                        headerBinding.detailOne.setText(context.getString(R.string.early_life_canceled_header_description));
                        headerBinding.detailTwo.setTypeface(headerBinding.detailTwo.getTypeface(), Typeface.BOLD);
                        headerBinding.detailTwo.setTextColor(context.getColor(R.color.cl_red));
                        String descriptionThree = context.getString(R.string.header_order_status_cancelled);
                        headerBinding.detailTwo.setText(descriptionThree);
                        break;
                }
            }else{
                headerBinding.detailOne.setVisibility(View.GONE);
                headerBinding.detailTwo.setVisibility(View.INVISIBLE);
            }

            // A null alert list ends binding here and leaves the tab container at its layout
            // visibility. An empty but non-null list still shows the container with a pager that
            // has no pages.
            if (header.homeAlerts == null) {
                return;
            }

            headerBinding.tabContainer.setVisibility(View.VISIBLE);
            // Tabs are shown only when there are two or more alerts.
            if (header.homeAlerts.size() > 1) {
                headerBinding.tabs.setVisibility(View.VISIBLE);
            }
            //pager adapter initialization.
            HomeFragmentAdapter homeFragmentAdapter =
                    new HomeFragmentAdapter(fragmentManager,lifecycle);
            // The pager gets its adapter before the mediator attaches, because
            // TabLayoutMediator.attach requires the pager to already have one.
            headerBinding.pager.setAdapter(homeFragmentAdapter);
            homeFragmentAdapter.addItems(header.homeAlerts);
            //+tabLayout initialization.
            new TabLayoutMediator(headerBinding.tabs,
                    headerBinding.pager,
                    (tab, tabPosition) -> ignoreTab(tab, tabPosition)).attach();

            // Reports each selected page index to the listener, and skips the call when no
            // listener was given.
            headerBinding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (listener != null) {
                        listener.onAlertPageSelected(position);
                    }
                }
            });

            if (initialPage>0){
                // Passing false jumps straight to the page without a smooth-scroll animation.
                headerBinding.pager.setCurrentItem(initialPage,false);
            }
        }
    }

    private void onLearnMoreClick(Header header, View view) {
        // Passes the raw URL and action label, not the text shown on the link.
        listener.onGlobalMessageAction(header.globalMessageURL,header.globalMessageActionLabel);
    }

    public void setStripe(int stripe) {
        this.stripe = stripe;
    }

    /**
     * Replaces the whole list with this single header, so the adapter always shows one row.
     */
    public void submitHeader(Header header) {
        List<Header> list = new ArrayList<>();
        list.add(header);
        submitList(list);
    }

    public interface HeaderListener {
        void onGlobalMessageAction(String actionUrl, String actionLabel);

        void onAlertPageSelected(int position);
    }
}
