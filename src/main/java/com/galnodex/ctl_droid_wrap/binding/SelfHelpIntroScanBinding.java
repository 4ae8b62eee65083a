/*
 * Looks up the self-install scan screen's views, including a barcode scanner view from the
 * journeyapps barcode scanner library. There is no view model or bind step, so starting the
 * scanner and handling taps is left to the owner of this binding.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

/** Binding of layout activity_self_help_intro_scan: the camera scanner of the self-install, its texts and help links. */
public class SelfHelpIntroScanBinding extends LegacyBinding {
    public final CompoundBarcodeView barcodeScanner;
    public final ImageView backScan;
    public final TextView scanTitle;
    public final TextView scanDescription;
    public final LinearLayout needHelpLayout;
    public final TextView needHelpText;
    public final LinearLayout whatIsQrCodeLinearLayout;

    public SelfHelpIntroScanBinding(View root) {
        super(root);
        // The field is typed CompoundBarcodeView, so the view under this id must be of that class
        // or the assignment throws ClassCastException.
        barcodeScanner = root.findViewById(R.id.barcodeScanner);
        backScan = root.findViewById(R.id.backScan);
        scanTitle = root.findViewById(R.id.scanTitle);
        scanDescription = root.findViewById(R.id.scanDescription);
        needHelpLayout = root.findViewById(R.id.needHelpLayout);
        needHelpText = root.findViewById(R.id.needHelpText);
        whatIsQrCodeLinearLayout = root.findViewById(R.id.whatIsQrCodeLinearLayout);
    }
}
