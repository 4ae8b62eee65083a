/*
 * Rows are read from the view model's current state on every call rather than from a copy. A tap
 * hands the account to the view model and redraws the list so the check follows the new choice.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.galnodex.ctl_droid_wrap.model.AccountSelection;
import com.galnodex.ctl_droid_wrap.viewmodel.AccountSwitchViewModel;

import java.util.List;

/**
 * The switch-account dialog's list: one row per account number, the chosen one checked; a tap
 * chooses the row's account.
 */
public class AccountAdapter extends BaseAdapter {
    private final Activity activity;
    private final AccountSwitchViewModel viewModel;

    public AccountAdapter(Activity activity, AccountSwitchViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * Read anew on each call, so count and rows follow whatever list the view model holds at that
     * moment.
     */
    private List<AccountSelection> accounts() {
        return viewModel.getState().getAccountList().getAccounts();
    }

    @Override
    public int getCount() {
        return accounts().size();
    }

    @Override
    public AccountSelection getItem(int position) {
        return accounts().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        final AccountSelection account = getItem(position);
        row.setText(account.getAccountNumber());
        // Compared by identity: the selected account must be the very object in the list, not an
        // equal copy, or no row is checked.
        row.setChecked(account == viewModel.getState().getAccountList().getSelectedAccount());
        row.setOnClickListener(view -> {
            viewModel.onAccountClick(account);
            // Redraws every row so the previously checked one is cleared.
            notifyDataSetChanged();
        });
        return row;
    }
}
