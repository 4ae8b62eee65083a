/*
 * Finds the connected-devices views once and, on bind with a non-null view model, sends back-icon
 * clicks to onBackClick. The sort spinner, the pull-to-refresh layout and the device list are only
 * exposed; they are neither filled nor given listeners here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.ConnectedDevicesViewModel;

/** Binding of layout activity_connected_devices: the sort choice and the devices by network (pull to refresh), back. */
public class ConnectedDevicesBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final Spinner sortSpinner;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * No adapter or layout manager is set on this list here.
     */
    public final RecyclerView recyclerView;
    private ConnectedDevicesViewModel viewModel;

    public ConnectedDevicesBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        sortSpinner = root.findViewById(R.id.sortSpinner);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * Stores the model and calls requestRebind. getViewModel returns the same object.
     */
    public void setViewModel(ConnectedDevicesViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public ConnectedDevicesViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured so the listener calls the model current at this bind.
        final ConnectedDevicesViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
    }
}
