/*
 * Renders a list of MyBill rows in one of four modes set by PaymentType2. Each row shows a year
 * header only where the year changes from the previous row, the date, and the amount only in
 * payment modes. A status pill takes its text and color from the payment status in postpaid
 * payment mode or from the billing payment type in prepaid payment mode. Clicks report the bound
 * position to the ItemClickListener.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

import app.databinding.CellBillsBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillPaymentType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.PaymentStatus;

import app.listener.ItemClickListener;

import java.util.ArrayList;

public class BillAndPaymentHistoryAdapter extends RecyclerView.Adapter<BillAndPaymentHistoryAdapter.BillViewHolder> {

    /**
     * The mode decides whether rows show amounts, how the year header reads and which status
     * source the pill uses.
     */
    public enum PaymentType2 {
        BILL_PREPAID,
        PAYMENT_PREPAID,
        BILL_POSTPAID,
        PAYMENT_POSTPAID
    }

    /**
     * Kept by reference, so changes made by the caller show up only after the adapter is notified.
     */
    private final ArrayList<MyBill> bills;
    private final ItemClickListener listener;
    /**
     * Captured from the parent when a holder is created; the status binders need it for strings
     * and colors.
     */
    private Context context;
    private final PaymentType2 paymentType;

    public BillAndPaymentHistoryAdapter(PaymentType2 paymentType, ArrayList<MyBill> bills, ItemClickListener listener) {

        this.bills = bills;
        this.listener = listener;
        this.paymentType = paymentType;
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        CellBillsBinding bd = CellBillsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BillViewHolder(bd);
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        holder.bind(bills.get(position), position);
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    protected class BillViewHolder extends RecyclerView.ViewHolder {
        CellBillsBinding binding;

        public BillViewHolder(CellBillsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public String formatYearTitle(int year) {
            // For example 2023 becomes "2023 Payments" in payment modes and "2023" in bill modes.
            if (paymentType == PaymentType2.PAYMENT_PREPAID || paymentType == PaymentType2.PAYMENT_POSTPAID)
                return year + " Payments";
            return year + "";
        }

        private void bindAmount(double amount) {
            // Bill modes hide the amount; payment modes show it with two decimals in the default
            // locale, e.g. 12.5 becomes "$12.50".
            if (paymentType == PaymentType2.BILL_POSTPAID || paymentType == PaymentType2.BILL_PREPAID) {
                binding.subtitleText.setVisibility(View.GONE);
                return;
            }
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(String.format("$%.2f", amount));
        }

        private void bindPaymentStatus(PaymentStatus status, TextView tv) {

            // Only PENDING and SCHEDULED show a pill; any other status, null included, hides it.
            if (status == PaymentStatus.PENDING) {
                tv.setText(context.getResources().getString(R.string.status_pending));
                tv.setBackgroundResource(R.drawable.status_pending);
                tv.setTextColor(context.getColor(R.color.black));
                binding.includedLayout.getRoot().setVisibility(View.VISIBLE); //made visible just in case it was made invisible to be reused
                return;
            }

            if (status == PaymentStatus.SCHEDULED) {
                tv.setText(context.getResources().getString(R.string.status_scheduled));
                tv.setBackgroundResource(R.drawable.status_scheduled);
                tv.setTextColor(context.getColor(R.color.white));
                binding.includedLayout.getRoot().setVisibility(View.VISIBLE); //made visible just in case it was made invisible to be reused
                return;
            }
            binding.includedLayout.getRoot().setVisibility(View.GONE);
        }

        private void bindBillingType(BillPaymentType status, TextView tv) {

            // DECLINED shows as failed, REFUND and CREDIT as refunded, and any other type hides
            // the pill.
            if (status == BillPaymentType.DECLINED) {
                tv.setText(context.getResources().getString(R.string.status_failed));
                tv.setBackgroundResource(R.drawable.status_failed);
                tv.setTextColor(context.getColor(R.color.white));
                binding.includedLayout.getRoot().setVisibility(View.VISIBLE); //made visible just in case it was made invisible to be reused
                return;
            }

            if (status == BillPaymentType.REFUND || status == BillPaymentType.CREDIT) {
                tv.setText(context.getResources().getString(R.string.status_refunded));
                tv.setBackgroundResource(R.drawable.status_refunded);
                tv.setTextColor(context.getColor(R.color.black));
                binding.includedLayout.getRoot().setVisibility(View.VISIBLE); //made visible just in case it was made invisible to be reused
                return;
            }
            binding.includedLayout.getRoot().setVisibility(View.GONE);
        }

        private void bindYearHeader(int position) {
            MyBill bill = bills.get(position);

            // Headers rely on rows of the same year being adjacent: years 2024, 2024, 2023 give
            // headers on rows 0 and 2 only, while 2024, 2023, 2024 would show three headers.
            if (position == 0) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(formatYearTitle(bill.getYear()));
            } else {
                if (bills.get(position - 1).getYear() != bill.getYear()) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(formatYearTitle(bill.getYear()));
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            }
        }

        private void onItemClicked(final int position, View v) {
            // Only the position reaches the listener, with an empty string; the view is not used.
            listener.onItemClick(position, "");
        }

        /**
         * Every bind resets the header, amount and pill visibility, so a recycled view keeps
         * nothing from its previous row.
         */
        public void bind(MyBill bill, final int position) {
            bindYearHeader(position);
            bindAmount(bill.getTotalAmount());
            binding.amountText.setText(bill.getDate());
            if (paymentType == PaymentType2.PAYMENT_POSTPAID) {
                bindPaymentStatus(bill.getPaymentStatus(), binding.includedLayout.messageText);
            } else if (paymentType == PaymentType2.PAYMENT_PREPAID) {
                bindBillingType(bill.getBillingPaymentType(), binding.includedLayout.messageText);
            } else {
                // Bill modes never show a pill.
                binding.includedLayout.getRoot().setVisibility(View.GONE);
            }
            // The lambda captures the position at bind time; a row moved without a rebind would
            // still report its old position.
            binding.container.setOnClickListener(
                    v -> onItemClicked(position, v));
        }
    }
}
