/*
 * Holds the products screen's views and, once a view model is set, routes the three action buttons
 * to it and switches between the tabbed pages and the status text. The switch depends on the view
 * model's products state: with a positive product count the tabs and pager show and the title and
 * status text hide, otherwise the reverse. The suspended, outage and refresh views are only looked
 * up here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.model.ActionCard;
import com.galnodex.ctl_droid_wrap.viewmodel.InternetViewModel;

/**
 * Binding of layout activity_my_products: the products screen's tabs and pages, shown when the
 * account has products, and its status text, shown when it has none.
 */
public class MyProductsBinding extends LegacyBinding {
    public final Header header;
    public final SwipeRefreshLayout swipeRefresh;
    public final View suspendedLayout;
    public final TextView suspendedText;
    public final TextView titleText;
    public final TextView statusText;
    public final View tabsLayout;
    public final View pagerLayout;
    public final View outageOverlay;
    public final View speedTestButton;
    public final View testServiceButton;
    public final View technicianButton;
    /**
     * Null until setViewModel; bindViewModel returns before wiring anything while it is null.
     */
    private InternetViewModel viewModel;

    public MyProductsBinding(View root) {
        super(root);
        speedTestButton = root.findViewById(R.id.speedTestButton);
        testServiceButton = root.findViewById(R.id.testServiceButton);
        technicianButton = root.findViewById(R.id.technicianButton);
        header = root.findViewById(R.id.header);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        suspendedLayout = root.findViewById(R.id.suspendedLayout);
        suspendedText = root.findViewById(R.id.suspendedText);
        titleText = root.findViewById(R.id.titleText);
        statusText = root.findViewById(R.id.statusText);
        tabsLayout = root.findViewById(R.id.tabsLayout);
        pagerLayout = root.findViewById(R.id.pagerLayout);
        outageOverlay = root.findViewById(R.id.outageOverlay);
    }

    public void setViewModel(InternetViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public InternetViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final InternetViewModel model = viewModel;
        // Each tap passes a new ActionCard built with no arguments, rather than a card taken from
        // a list.
        speedTestButton.setOnClickListener(view -> model.onSpeedTestClick(new ActionCard()));
        testServiceButton.setOnClickListener(view -> model.onTestServiceClick(new ActionCard()));
        technicianButton.setOnClickListener(view -> model.onTechnicianClick(new ActionCard()));
        // The listeners are set before this check, so the buttons work even while the products
        // state is null; visibility then keeps whatever it had.
        if (model.getProductsState() == null) {
            return;
        }
        // Example: a count of 2 gives hasProducts true, which shows the tabs and pager and hides
        // the title and status. A count of 0 shows the title and status text instead.
        boolean hasProducts = viewModel.getProductsState().getProductCount() > 0;
        tabsLayout.setVisibility(hasProducts ? View.VISIBLE : View.GONE);
        pagerLayout.setVisibility(hasProducts ? View.VISIBLE : View.GONE);
        titleText.setVisibility(hasProducts ? View.GONE : View.VISIBLE);
        statusText.setVisibility(hasProducts ? View.GONE : View.VISIBLE);
    }
}
