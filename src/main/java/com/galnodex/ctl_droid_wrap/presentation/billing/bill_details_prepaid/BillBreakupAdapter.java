/*
 * Binds a list of BillBreakup rows into RecyclerView items inflated from ItemBillingBinding, each
 * showing a title and a subtitle. The subtitle is either the row's bill status text or, when that
 * status is empty, the amount formatted with a currency prefix. Negative rows get a leading minus
 * on that prefix. The adapter keeps the list reference it is given, so callers change that list in
 * place and then call notifyDataSetChanged to refresh.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBillingBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillBreakup;

import java.util.ArrayList;

public class BillBreakupAdapter extends RecyclerView.Adapter<BillBreakupAdapter.BillBreakupViewHolder> {

    private final ArrayList<BillBreakup> breakups;
    private final Context context;

    public BillBreakupAdapter(Context context, ArrayList<BillBreakup> breakups) {
        this.breakups = breakups;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BillBreakupAdapter.BillBreakupViewHolder holder, int position) {
        BillBreakup breakup = breakups.get(position);
        holder.binding.setTitleText(breakup.getTitle());
        // A non-empty status replaces the amount entirely: a row with status "Pending*" shows that
        // text and no figure. Because isEmpty is called on it, getBillStatus must be non-null for
        // every row.
        if (breakup.getBillStatus().isEmpty()) {

            // For negative rows the minus is joined to the doller string rather than to the
            // amount, so getAmount is passed to format_amount unchanged in both branches.
            if (breakup.isNegative()) {
                holder.binding.setSubtitleText(context.getString(R.string.format_amount, "-" + context.getString(R.string.doller), breakup.getAmount()));

            } else {
                holder.binding.setSubtitleText(context.getString(R.string.format_amount, context.getString(R.string.doller), breakup.getAmount()));
            }
        } else {
            holder.binding.setSubtitleText(breakup.getBillStatus());
        }

    }


    @Override
    public BillBreakupAdapter.BillBreakupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillBreakupAdapter.BillBreakupViewHolder(ItemBillingBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return breakups != null ? breakups.size() : 0;
    }

    public static class BillBreakupViewHolder extends RecyclerView.ViewHolder {
        protected ItemBillingBinding binding;

        public BillBreakupViewHolder(ItemBillingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
