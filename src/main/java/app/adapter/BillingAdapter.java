/*
 * Binds a single billing item into a card whose status text and button labels depend on the
 * profile type and account status. Callers build it with a diff callback and a listener, may call
 * setStripe to pick one of two theme backgrounds, and then pass one Billing to submitBilling,
 * which wraps it in a one-element list for the base adapter. bindItem first writes the amount and
 * next-payment text, lets the status branches overwrite them, and then wires both buttons to the
 * listener. Strings come from the constructor's context, while background colours are resolved
 * from the row view's own context.
 */
package app.adapter;

import app.databinding.LayoutHomeBillingBinding;
import app.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.Billing;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

import java.util.ArrayList;
import java.util.List;

public class BillingAdapter extends BaseListAdapter2<Billing> {
    /**
     * Parity selects the background: even values, including the default 0, use the background
     * attribute and odd values use secondaryBackground. The value applies to every row the adapter
     * binds.
     */
    private int stripe;
    private final Context context;
    private final BillingListener listener;

    public BillingAdapter(Context context, androidx.recyclerview.widget.DiffUtil.ItemCallback<Billing> diff_callback, BillingListener listener) {
        super(diff_callback);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return LayoutHomeBillingBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(Billing item, ViewBinding binding, int position) {
        // The base adapter hands back whatever createBinding produced, which is always this
        // layout, so the check only guards the cast.
        if (binding instanceof LayoutHomeBillingBinding) {
            LayoutHomeBillingBinding dataBinding = (LayoutHomeBillingBinding) binding;
            if (this.stripe % 2 == 0) {
                dataBinding.layoutContainer.setBackgroundColor(AppUtils.getThemeAttributeValue(binding.getRoot().getContext(), com.galnodex.ctl_droid_wrap.R.attr.background));
            } else {
                dataBinding.layoutContainer.setBackgroundColor(AppUtils.getThemeAttributeValue(binding.getRoot().getContext(), R.attr.secondaryBackground));
            }
            // These defaults are set before the switch because the status branches below may
            // replace either text, so the order matters.
            dataBinding.dollarPrizeText.setText(item.amount);
            dataBinding.dueDateText.setText(item.nextPayment);

            switch (item.profileType) {
                case POST_PAID:
                    // A suspended post-paid account has its due date replaced by the message
                    // asking for full payment to restore service.
                    if (item.mAccountStatus == AccountStatus.SUSPENDED) {
                        dataBinding.dueDateText.setText(this.context.getResources().getString(R.string.to_restore_make_full_payment));
                        dataBinding.firstButton.setText(this.context.getResources().getString(R.string.make_payment));
                        dataBinding.secondButton.setText(this.context.getResources().getString(R.string.view_history));
                    } else if (item.mAccountStatus == AccountStatus.INACTIVE) {
                        // A non-numeric amount makes parseDouble throw NumberFormatException.
                        // Example: amount "25.00" with autopay off gives make-payment and
                        // view-current-bill, while amount "0" or autopay on gives the
                        // payments-history and all-bills labels.
                        if (Double.parseDouble(item.amount) > 0.0 && !item.isAutoPay) {
                            dataBinding.firstButton.setText(this.context.getResources().getString(R.string.make_payment));
                            dataBinding.secondButton.setText(this.context.getResources().getString(R.string.view_current_bill));
                        } else {
                            dataBinding.firstButton.setText(this.context.getResources().getString(R.string.view_payments_history));
                            dataBinding.secondButton.setText(this.context.getResources().getString(R.string.view_all_bill));
                        }
                    } else if (item.isAutoPay) {
                        dataBinding.firstButton.setText(this.context.getString(R.string.view_current_bill));
                        dataBinding.secondButton.setText(this.context.getResources().getString(R.string.manage_autopay));
                    } else {
                        dataBinding.firstButton.setText(this.context.getResources().getString(R.string.make_payment));
                        dataBinding.secondButton.setText(this.context.getResources().getString(R.string.view_current_bill));
                    }
                    break;
                case PRE_PAID:
                    if (item.mAccountStatus == AccountStatus.SUSPENDED) {
                        // The failed-payment date is appended straight after the resource string,
                        // and no separator is added here.
                        if (item.isAccountOnGracePeriod) {
                            dataBinding.dueDateText.setText(this.context.getString(R.string.failed_payment_on) + item.prepaidFailedPaymentDate);
                            dataBinding.firstButton.setText(this.context.getResources().getString(R.string.make_payment));
                        } else {
                            dataBinding.dueDateText.setText(this.context.getResources().getString(R.string.to_restore_payment_due_now));
                            dataBinding.firstButton.setText(this.context.getResources().getString(R.string.make_payment_to_restore_service));
                        }

                        dataBinding.secondButton.setText(this.context.getResources().getString(R.string.view_history));
                        // Tax-and-fees text is shown for suspended and active pre-paid accounts.
                        // It is hidden for inactive ones, whose amount and due date are replaced
                        // by closed-account strings.
                        dataBinding.taxAndFeesText.setVisibility(View.VISIBLE);
                    } else if (item.mAccountStatus == AccountStatus.INACTIVE) {
                        dataBinding.taxAndFeesText.setVisibility(View.GONE);
                        dataBinding.dollarPrizeText.setText(this.context.getResources().getString(R.string.closed_account_due_amount));
                        dataBinding.dueDateText.setText(this.context.getResources().getString(R.string.closed_account_due_date));
                        dataBinding.firstButton.setText(this.context.getResources().getString(R.string.view_payments_history));
                        dataBinding.secondButton.setText(this.context.getResources().getString(R.string.view_all_statements));
                    } else {
                        dataBinding.taxAndFeesText.setVisibility(View.VISIBLE);
                        dataBinding.firstButton.setText(this.context.getResources().getString(R.string.view_statement));
                        dataBinding.secondButton.setText(this.context.getResources().getString(R.string.manage_payment_method));
                    }
                    break;
            }
            // A profile type that matches neither case leaves only the item's amount and
            // next-payment text applied. The first button reports onHistoryClick and the second
            // reports onPayClick, whatever labels the branches above gave them.
            dataBinding.firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHistoryClick(item);
                }
            });
            dataBinding.secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPayClick(item);
                }
            });
        }
    }

    public void setStripe(int stripe) {
        this.stripe = stripe;
    }

    /**
     * Replaces the adapter's whole list with exactly this one item, so each call shows a single
     * billing card; a null argument goes into the list as is.
     */
    public void submitBilling(Billing billing){
        List<Billing> list = new ArrayList<>();
        list.add(billing);
        submitList(list);
    }

    public interface BillingListener {
        void onPayClick(Billing item);

        void onHistoryClick(Billing item);
    }
}
