/*
 * Holds direct references to the payment screen's views, looked up once from the inflated root so
 * callers can fill and toggle them without searching again. It has no view model and wires no
 * taps; the hosting screen reads these fields and acts on them itself.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;

/** Binding of layout activity_make_payment: the hosted payment frame and its result panel. */
public class ActivityMakePaymentBinding extends LegacyBinding {
    public final Footer header;
    public final View backArrow;
    public final View paymentContainer;
    public final TextView paymentForText;
    public final TextView paymentInfoText;
    public final TextView paymentNoteText;
    public final WebView webView;
    public final View resultLayout;
    public final TextView resultTitle;
    public final TextView resultMessage;
    public final TextView resultDetails;
    public final View successFooter;

    /**
     * Each lookup searches root and its descendants, so if the inflated layout lacks an id, that
     * field is left null rather than failing here.
     */
    public ActivityMakePaymentBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backArrow = root.findViewById(R.id.backArrow);
        paymentContainer = root.findViewById(R.id.paymentContainer);
        paymentForText = root.findViewById(R.id.paymentForText);
        paymentInfoText = root.findViewById(R.id.paymentInfoText);
        paymentNoteText = root.findViewById(R.id.paymentNoteText);
        webView = root.findViewById(R.id.webView);
        resultLayout = root.findViewById(R.id.resultLayout);
        resultTitle = root.findViewById(R.id.resultTitle);
        resultMessage = root.findViewById(R.id.resultMessage);
        resultDetails = root.findViewById(R.id.resultDetails);
        successFooter = root.findViewById(R.id.successFooter);
    }
}
