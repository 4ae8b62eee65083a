/*
 * Shows the charges of one next-payment item in a RecyclerView, one row per charge with its
 * description and its amount in dollars.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.NextPaymentItem;
import com.galnodex.ctl_droid_wrap.model.StatementChargeLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The charges of the prepaid next payment: one row per charge, its description and amount. */
public class PaymentItemAdapter extends RecyclerView.Adapter<PaymentItemAdapter.ChargeViewHolder> {
    private final LayoutInflater inflater;
    private final List<StatementChargeLine> charges;

    public PaymentItemAdapter(Context context, NextPaymentItem item) {
        this.inflater = LayoutInflater.from(context);
        // A null item or a null charge list leaves an empty list, so getItemCount gives 0 and no
        // row is bound.
        this.charges = item != null && item.getCharges() != null ? item.getCharges() : new ArrayList<>();
    }

    @NonNull
    @Override
    public ChargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChargeViewHolder(inflater.inflate(R.layout.payment_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeViewHolder holder, int position) {
        StatementChargeLine charge = charges.get(position);
        holder.description.setText(charge.getDescription());
        // Locale.US keeps the dot as the decimal separator whatever the device language; 12.5
        // shows as "$12.50" and 3 as "$3.00".
        holder.amount.setText(String.format(Locale.US, "$%.2f", charge.getAmount()));
    }

    @Override
    public int getItemCount() {
        return charges.size();
    }

    /**
     * Holds the row's two text views, found once when the row is created, so binding only sets
     * text.
     */
    static class ChargeViewHolder extends RecyclerView.ViewHolder {
        final TextView description;
        final TextView amount;

        ChargeViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.chargeDescription);
            amount = itemView.findViewById(R.id.chargeAmount);
        }
    }
}
