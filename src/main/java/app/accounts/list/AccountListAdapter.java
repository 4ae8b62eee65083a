/*
 * Binds user accounts to selection rows and reports taps through OnAccountActionListener. Each row
 * shows the number with BAID, the nickname when there is one, and an icon that marks the default
 * account. The preLogin flag hides the nickname link. Both click targets report the holder's
 * position read at tap time, so the owner looks the account up again in its own list.
 */
package app.accounts.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import java.util.List;

import app.databinding.AccountSelectionCellBinding;

/**
 * The rows of the account pickers: account number, nickname and, after sign-in, a link to give the
 * account a nickname. A tapped row reports "DIALOG_CLICK_LIST_BACKGROUND", the link
 * "DIALOG_CLICK_LIST_CHANGE_NICKNAME", each with the row's position.
 */
public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.ViewHolder> {

    /**
     * Gets the row position at tap time, which can be NO_POSITION while the row is being removed,
     * and one of the two event strings.
     */
    public interface OnAccountActionListener {
        void onAction(int position, String event);
    }

    private final boolean preLogin;
    /**
     * The caller's list itself is kept, not a copy; a null list shows no rows.
     */
    private final List<UserAccount> accounts;
    private final OnAccountActionListener listener;

    public AccountListAdapter(boolean preLogin, List<UserAccount> accounts, OnAccountActionListener listener) {
        this.preLogin = preLogin;
        this.accounts = accounts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AccountSelectionCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserAccount account = accounts.get(position);
        AccountSelectionCellBinding binding = holder.binding;
        binding.accountTitle.setText(account.getNumberWithBaid());
        String nickName = account.getNickName();
        binding.accountSubtitle.setText(nickName);
        // A null or empty nickname hides the subtitle, so the row shows only the account number.
        binding.accountSubtitle.setVisibility(nickName == null || nickName.isEmpty() ? View.GONE : View.VISIBLE);
        // Only the default account gets the selected-location icon; every other row gets the plain
        // account icon.
        binding.accountIcon.setImageResource(account.isDefaultAccount()
                ? R.drawable.ic_account_location_selected : R.drawable.icon_account);
        binding.accountDetail.setText(R.string.menu_give_nickname);
        // Before sign-in the link is hidden, but its click listener below is still attached.
        binding.accountDetail.setVisibility(preLogin ? View.GONE : View.VISIBLE);
        // The listener is called without a null check, so the adapter needs a non-null listener
        // for taps to work.
        binding.accountDetail.setOnClickListener(v ->
                listener.onAction(holder.getBindingAdapterPosition(), "DIALOG_CLICK_LIST_CHANGE_NICKNAME"));
        binding.getRoot().setOnClickListener(v ->
                listener.onAction(holder.getBindingAdapterPosition(), "DIALOG_CLICK_LIST_BACKGROUND"));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return accounts == null ? 0 : accounts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AccountSelectionCellBinding binding;

        ViewHolder(AccountSelectionCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
