/*
 * Only looks up the scheduled-payment cancel dialog's views; it holds no view model and has no
 * bind step, so filling the texts and handling taps falls to the code that owns this binding.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;

/** Binding of layout scheduled_payment_cancel_dialog: a scheduled payment, its cancel actions and help links. */
public class ScheduledPaymentCancelBinding extends LegacyBinding {
    public final TextView scheduledDescText;
    public final TextView paymentDateText;
    public final TextView confirmationNumberText;
    public final TextView amountText;
    public final Button cancelPayButton;
    public final TextView cancelLinkText;
    public final LinearLayout chatLayout;
    public final LinearLayout callUsLayout;
    public final LinearLayout tourLayout;

    public ScheduledPaymentCancelBinding(View root) {
        super(root);
        scheduledDescText = root.findViewById(R.id.scheduledDescText);
        paymentDateText = root.findViewById(R.id.paymentDateText);
        confirmationNumberText = root.findViewById(R.id.confirmationNumberText);
        amountText = root.findViewById(R.id.amountText);
        // The cancel button and cancel link come from the appCompatButton_cancel_pay and
        // appCompatTextView_cancel_link ids, whose names differ from the fields.
        cancelPayButton = root.findViewById(R.id.appCompatButton_cancel_pay);
        cancelLinkText = root.findViewById(R.id.appCompatTextView_cancel_link);
        // The chat, call and tour entries are whole LinearLayout rows, so tap handling is set on
        // the row rather than on a single child view.
        chatLayout = root.findViewById(R.id.chatLayout);
        callUsLayout = root.findViewById(R.id.callUsLayout);
        tourLayout = root.findViewById(R.id.tourLayout);
    }
}
