/*
 * Finds the header, back icon, pull-to-refresh layout and details list of the device details
 * screen, and wires the back icon to the attached view model. Only the back tap is bound here; the
 * refresh layout and the list are left for the owner to set up.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.model.DeviceDetailsViewModel;

/** Binding of layout mp_connected_device_details_layout: the device's rows (pull to refresh) and back. */
public class MpConnectedDeviceDetailsBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView detailsList;
    /**
     * Null until setViewModel; while it is null, no listener is attached.
     */
    private DeviceDetailsViewModel viewModel;

    public MpConnectedDeviceDetailsBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        detailsList = root.findViewById(R.id.detailsList);
    }

    public void setViewModel(DeviceDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public DeviceDetailsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Final copy captured by the lambda, so the listener keeps calling the view model present
        // at bind time.
        final DeviceDetailsViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
    }
}
