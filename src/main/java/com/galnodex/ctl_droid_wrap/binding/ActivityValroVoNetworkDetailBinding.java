/*
 * Holds the network detail screen's views, each found once by id from the root. It has no view
 * model and no bindViewModel of its own, so this class writes no text and attaches no listeners.
 * The print views form a second copy of the details, plus a print date, inside printLayout.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;

/**
 * Binding of layout activity_secure_wifi_network_detail: the network's name, password and QR code,
 * the print and back icons, the change-settings link, and the hidden print area (a copy of the
 * details with the print date) that is captured for printing.
 */
public class ActivityValroVoNetworkDetailBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final ImageView printIcon;
    public final TextView networkName;
    public final TextView networkPassword;
    public final ImageView qrCode;
    public final TextView qrCodeLabel;
    public final TextView changeNetworkSettings;
    /**
     * The print* views inside it are separate views from the on-screen ones, so each set has to be
     * filled on its own.
     */
    public final HorizontalScrollView printLayout;
    public final TextView printNetworkName;
    public final TextView printNetworkPassword;
    public final ImageView printQrCode;
    public final TextView printQrCodeLabel;
    /**
     * Only the print area has a date view; the on-screen section has no date.
     */
    public final TextView printDate;

    public ActivityValroVoNetworkDetailBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        printIcon = root.findViewById(R.id.printIcon);
        networkName = root.findViewById(R.id.networkName);
        networkPassword = root.findViewById(R.id.networkPassword);
        qrCode = root.findViewById(R.id.qrCode);
        qrCodeLabel = root.findViewById(R.id.qrCodeLabel);
        changeNetworkSettings = root.findViewById(R.id.changeNetworkSettings);
        printLayout = root.findViewById(R.id.printLayout);
        printNetworkName = root.findViewById(R.id.printNetworkName);
        printNetworkPassword = root.findViewById(R.id.printNetworkPassword);
        printQrCode = root.findViewById(R.id.printQrCode);
        printQrCodeLabel = root.findViewById(R.id.printQrCodeLabel);
        printDate = root.findViewById(R.id.printDate);
    }
}
