/*
 * Looks up the views of the modem information screen once, in the constructor, and keeps them as
 * public final fields for the activity to fill. A view model is attached later through
 * setViewModel, which stores it and requests a rebind from the base class. The bindViewModel
 * override routes taps on the back icon, the reboot button and the three support shortcuts to the
 * matching view model handlers. The text views for model, serial number, MAC address, wireless
 * band, connectivity and firmware are not written here; whoever holds the binding sets them.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.ModemInfoViewModel;

/** Binding of layout activity_modem_info: the modem's model, serial number, MAC address, wireless band, connectivity and firmware, the reboot button, support shortcuts and the help links. */
public class ModemInfoBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final TextView title;
    public final TextView modelNumberLabel;
    public final TextView modelNumber;
    public final TextView serialNumberLabel;
    public final TextView serialNumber;
    public final TextView macAddressLabel;
    public final TextView macAddress;
    public final TextView wirelessChannelLabel;
    public final TextView wirelessChannel;
    public final TextView connectivityLabel;
    public final TextView connectivity;
    public final TextView firmwareVersionLabel;
    public final TextView firmwareVersion;
    public final Button rebootButton;
    public final TextView findMyTechButton;
    public final TextView testServiceButton;
    public final TextView speedTestButton;
    public final RecyclerView menuList;
    public final Footer bottomNavigation;
    /**
     * Null until setViewModel is called; bindViewModel does nothing while it stays null.
     */
    private ModemInfoViewModel viewModel;

    /**
     * Each lookup uses findViewById on root, so every id must exist in the inflated layout, or the
     * field is null and any later use of it fails.
     */
    public ModemInfoBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        title = root.findViewById(R.id.title);
        modelNumberLabel = root.findViewById(R.id.modelNumberLabel);
        modelNumber = root.findViewById(R.id.modelNumber);
        serialNumberLabel = root.findViewById(R.id.serialNumberLabel);
        serialNumber = root.findViewById(R.id.serialNumber);
        macAddressLabel = root.findViewById(R.id.macAddressLabel);
        macAddress = root.findViewById(R.id.macAddress);
        wirelessChannelLabel = root.findViewById(R.id.wirelessChannelLabel);
        wirelessChannel = root.findViewById(R.id.wirelessChannel);
        connectivityLabel = root.findViewById(R.id.connectivityLabel);
        connectivity = root.findViewById(R.id.connectivity);
        firmwareVersionLabel = root.findViewById(R.id.firmwareVersionLabel);
        firmwareVersion = root.findViewById(R.id.firmwareVersion);
        rebootButton = root.findViewById(R.id.rebootButton);
        findMyTechButton = root.findViewById(R.id.findMyTechButton);
        testServiceButton = root.findViewById(R.id.testServiceButton);
        speedTestButton = root.findViewById(R.id.speedTestButton);
        menuList = root.findViewById(R.id.menuList);
        bottomNavigation = root.findViewById(R.id.bottomNavigation);
    }

    /**
     * Replaces any earlier view model. Passing null leaves the old click listeners in place,
     * because bindViewModel then returns early.
     */
    public void setViewModel(ModemInfoViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public ModemInfoViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Copied into a final local so each lambda keeps calling the view model present at bind
        // time; a later setViewModel takes effect only on the next bind.
        final ModemInfoViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        rebootButton.setOnClickListener(view -> model.onRebootClick());
        findMyTechButton.setOnClickListener(view -> model.onFindMyTechClick());
        testServiceButton.setOnClickListener(view -> model.onTestServiceClick());
        speedTestButton.setOnClickListener(view -> model.onSpeedTestClick());
    }
}
