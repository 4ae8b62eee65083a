/*
 * A dialog that shows the details of one scheduled payment and reports the user's choices to the
 * fragment set as its target. onCreateView inflates the layout and wires five clickable views to
 * onClick. It then casts the target fragment to PaymentActionListener and fills the texts from the
 * "paymentsItem" parcelable argument. onClick forwards each tap to that listener. onResume pins
 * the window to the top of the screen with a 30dp offset.
 */
package com.galnodex.ctl_droid_wrap.custom;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ScheduledPaymentCancelBinding;
import com.galnodex.ctl_droid_wrap.model.PaymentsItem;

public class PaymentHistoryDialogFragment extends DialogFragment implements View.OnClickListener {

    ScheduledPaymentCancelBinding binding;
    /**
     * Read from the arguments in onCreateView; it stays null when there are no arguments or no
     * such entry, and then onCancelPayment receives null.
     */
    PaymentsItem paymentsItem;
    /**
     * The caller must set a target fragment that implements PaymentActionListener, because
     * onCreateView casts getTargetFragment() to it.
     */
    PaymentActionListener listener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appCompatTextView_cancel_link:
                listener.onCancelLinkClicked("");
                // Only the cancel link and the cancel-payment button go on to dismiss; the chat,
                // call-us and tour clicks leave the dialog open.
                dismiss();
                break;
            case R.id.appCompatButton_cancel_pay:
                listener.onCancelPayment("", paymentsItem);
                dismiss();
                break;
            case R.id.chatLayout:
                listener.onChatClicked("");
                break;
            case R.id.callUsLayout:
                listener.onCallUsClicked("");
                break;
            case R.id.tourLayout:
                listener.onTourClicked("");
                break;
        }

    }

    /**
     * Every call made from onClick passes an empty string as the first argument.
     */
    public interface PaymentActionListener {
        void onCancelPayment(String s, PaymentsItem paymentsItem);

        void onCancelLinkClicked(String s);

        void onChatClicked(String s);

        void onCallUsClicked(String s);

        void onTourClicked(String s);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.scheduled_payment_cancel_dialog, container, false);
        View view = binding.getRoot();
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        binding.cancelPayButton.setOnClickListener(this);
        binding.cancelLinkText.setOnClickListener(this);

        binding.chatLayout.setOnClickListener(this);
        binding.tourLayout.setOnClickListener(this);
        binding.callUsLayout.setOnClickListener(this);

        listener = (PaymentActionListener) getTargetFragment();
        if (getArguments() != null) {
            paymentsItem = getArguments().getParcelable("paymentsItem");
            // setCancelable(false) runs only when arguments are present.
            setCancelable(false);
        }
        if(paymentsItem!=null) {
            // The scheduled_desc format is filled with the amount, scheduled date, payment method
            // and account number, in that order, so the resource's placeholders must follow this
            // order.
            binding.scheduledDescText.setText(String.format(getString(R.string.scheduled_desc), paymentsItem.getAmount(), paymentsItem.getScheduledDate(), paymentsItem.getPaymentMethod(), paymentsItem.getAccountNumber()));

            binding.paymentDateText.setText(paymentsItem.getPaymentDate());
            binding.confirmationNumberText.setText(paymentsItem.getConfirmationNumber());
            binding.amountText.setText(paymentsItem.getAmount());
        }


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception thrown while repositioning is swallowed, and the dialog keeps its default
        // position.
        try {
            // Repositioning happens only once the dialog, its window and the window manager all
            // exist.
            if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getWindowManager() != null) {
                positionDialogAtTop();
            }
        } catch (Exception e) {
        }

    }

    private void positionDialogAtTop() {
        final Window window = this.getDialog().getWindow();

        window.setGravity(Gravity.TOP);

        final android.view.WindowManager.LayoutParams lp = window.getAttributes();

        // The "y" field is the vertical offset
        // from the edge chosen by the "gravity" field.
        lp.y = dpToPx(30);
        // The modified params take effect only once they are passed back through setAttributes.
        window.setAttributes(lp);
    }

    private int dpToPx(float dp) {
        Resources r = getActivity().getResources();
        // The fragment must be attached, because the activity's display metrics drive the
        // conversion. For example, 30dp at density 2.0 gives 60px, and at density 1.33 it gives
        // 39.9, which the cast truncates to 39.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
}
