/*
 * Exposes the Wi-Fi networks screen's list, refresh layout and content views. Once a
 * ValroVoNetworksViewModel is set, it sends back, test service and speed test taps to that model.
 * The list's adapter, the refresh behaviour and whether contentView or hiddenView shows are not
 * handled by this class.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.ValroVoNetworksViewModel;

/** Binding of layout activity_secure_wifi_networks: the Wi-Fi networks (pull to refresh), test my service, speed test, back. */
public class ActivityValroVoNetworksBinding extends LegacyBinding {
    /**
     * Named progressView, but it holds the Header found at R.id.header.
     */
    public final Header progressView;
    public final ImageView backIcon;
    public final TextView testServiceButton;
    public final TextView speedTestButton;
    public final View contentView;
    public final View hiddenView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    /**
     * Null until setViewModel is called; getViewModel returns it as is, and bindViewModel wires
     * nothing while it is null.
     */
    private ValroVoNetworksViewModel viewModel;

    public ActivityValroVoNetworksBinding(View root) {
        super(root);
        progressView = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        testServiceButton = root.findViewById(R.id.testServiceButton);
        speedTestButton = root.findViewById(R.id.speedTestButton);
        contentView = root.findViewById(R.id.contentView);
        hiddenView = root.findViewById(R.id.hiddenView);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public void setViewModel(ValroVoNetworksViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public ValroVoNetworksViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Held in a final local so the three listeners keep the model bound in this pass even if
        // the field changes later.
        final ValroVoNetworksViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        testServiceButton.setOnClickListener(view -> model.onTestServiceClick());
        speedTestButton.setOnClickListener(view -> model.onSpeedTestClick());
    }
}
