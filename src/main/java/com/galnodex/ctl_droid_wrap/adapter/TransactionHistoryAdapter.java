/*
 * Shows transaction history in a RecyclerView by flattening a map of year to transactions into one
 * list of rows, each year's heading followed by its transactions. All rows use the same layout; a
 * heading fills only the date field and blanks the other two.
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
import com.galnodex.ctl_droid_wrap.model.TransactionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The prepaid transaction history: a year heading, then that year's transactions, for each year given. */
public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.RowViewHolder> {
    private final LayoutInflater inflater;
    /** The rows in order: an Integer is a year heading, a TransactionItem a transaction. */
    private final List<Object> rows = new ArrayList<>();

    public TransactionHistoryAdapter(Map<Integer, List<TransactionItem>> itemsByYear, Context context) {
        this.inflater = LayoutInflater.from(context);
        // Years come in the map's own iteration order. A map with two years, one holding 3 items
        // and the other 2, gives 7 rows: year, 3 items, year, 2 items.
        for (Map.Entry<Integer, List<TransactionItem>> entry : itemsByYear.entrySet()) {
            rows.add(entry.getKey());
            rows.addAll(entry.getValue());
        }
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowViewHolder(inflater.inflate(R.layout.transaction_history_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof Integer) {
            holder.date.setText(String.valueOf(row));
            // Cleared because the holder may last have shown a transaction.
            holder.description.setText("");
            holder.amount.setText("");
            return;
        }
        TransactionItem item = (TransactionItem) row;
        TransactionItem.PaymentDate date = item.getPaymentDate();
        // A missing date shows as empty, and a null month or day shows as 00. Month 3 and day 7
        // give "03/07"; a null month with day 7 gives "00/07".
        holder.date.setText(date == null ? "" : String.format(Locale.US, "%02d/%02d",
                date.getMonth() == null ? 0 : date.getMonth(), date.getDay() == null ? 0 : date.getDay()));
        holder.description.setText(item.getDescription());
        // Locale.US keeps the dot as the decimal separator; 12.5 shows as "$12.50".
        holder.amount.setText(String.format(Locale.US, "$%.2f", item.getAmount()));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView description;
        final TextView amount;

        RowViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.transactionDate);
            description = itemView.findViewById(R.id.transactionDescription);
            amount = itemView.findViewById(R.id.transactionAmount);
        }
    }
}
