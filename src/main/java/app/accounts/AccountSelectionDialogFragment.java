/*
 * Shows a list of user accounts in a dialog with a transparent window and reports the user's
 * choice to the parent fragment manager as a fragment result. newInstance hands over the list and
 * also copies it into a shared store, so onCreate can restore it. onCreateView builds the list,
 * scrolled to the default account, and wires the close, link and sign-out actions. Every action
 * dismisses the dialog first, and all of them except close then send a result.
 */
package app.accounts;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import app.accounts.list.AccountListAdapter;
import app.databinding.AccountSelectionDialogBinding;
import app.prefs.PrefsStore;

import java.util.ArrayList;

public class AccountSelectionDialogFragment extends HiltFragment {

    AccountSelectionDialogBinding binding;

    AccountListAdapter adapter;
    /**
     * Null until newInstance sets it or onCreate restores it, and it is passed to the adapter as
     * the rows to show.
     */
    ArrayList<UserAccount> accounts;

    public static AccountSelectionDialogFragment newInstance(ArrayList<UserAccount> accounts) {

        // Each dialog keeps the list it is made with; the shared store is read back in onCreate
        // only by a dialog the system recreates.
        AccountSelectionDialogFragment fragment = new AccountSelectionDialogFragment();
        fragment.accounts = accounts;
        // Each call writes the same key, so a recreated dialog restores whichever list was passed
        // most recently.
        PrefsStore.getInstance().put("account_selection_list",accounts);

        return fragment;

    }
 

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog reads the list from the shared store under the key newInstance
        // writes, or has none after a process restart; findDefaultAccountIndex needs it non-null.
        if (accounts == null) {
            accounts = (ArrayList<UserAccount>) PrefsStore.getInstance().get("account_selection_list");
            if (accounts == null) accounts = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AccountSelectionDialogBinding.inflate(inflater, container, false);
        getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setStatusBarColor(Color.TRANSPARENT);
        setupRecyclerView();
        setupClickListeners();
        return binding.getRoot();
    }

    public void setupRecyclerView() {
        adapter = new AccountListAdapter(false, accounts, this::handleAccountAction);
        binding.recyclerView.setAdapter(adapter);
        // Starts at the default account's row, or at the top when no account is marked default or
        // the list is empty.
        binding.recyclerView.scrollToPosition(findDefaultAccountIndex());
    }

    public void setupClickListeners() {
        binding.contentLayout.setOnClickListener(this::onCloseClicked);
        // An empty listener still makes the container clickable, so a tap on it is consumed there
        // and does nothing.
        binding.container.setOnClickListener(AccountSelectionDialogFragment::onNoOpClick);
        binding.buttonFirst.setOnClickListener(this::onLinkAccountClicked);
        binding.buttonSecond.setOnClickListener(this::onSignOutClicked);
    }
    /**
     * The adapter calls this with a row index and an event string, and both go into the result
     * unchanged.
     */
    private void handleAccountAction(int index, String event) {
        dismiss();
        sendResult(event, index);
    }

    private void onCloseClicked(View v ) {
        dismiss();
    }

    private void onLinkAccountClicked(View v) {
        dismiss();
        // Button results use -1 as the position because they are not tied to any row.
        sendResult("DIALOG_CLICK_LINK_ACCOUNT", -1);
    }

    private void onSignOutClicked(View v) {
        dismiss();
        sendResult("DIALOG_CLICK_SIGN_OUT", -1);
    }

    private void sendResult(String event, int position) {
        Bundle resultBundle = new Bundle();
        resultBundle.putString("BUNDLE_KEY_CLICKED_EVENT", event);
        resultBundle.putInt("BUNDLE_KEY_CLICKED_POSITION", position);
        resultBundle.putInt("identifier-key", 209);
        // A listener registered on the parent fragment manager under the request key
        // "MainActivity" receives the bundle, which always carries 209 under "identifier-key".
        getParentFragmentManager().setFragmentResult("MainActivity", resultBundle);
    }

    /**
     * Returns the first account whose flag is Boolean.TRUE, and null counts as not default. For
     * example, flags [false, null, true, true] give 2, and an empty list gives 0.
     */
    private int findDefaultAccountIndex() {
        for (int i = 0; i < accounts.size(); i++) {
            if (Boolean.TRUE.equals(accounts.get(i).getIsDefaultAccount())) {
                return i;
            }
        }
        return 0;
    }
    private static void onNoOpClick(View v) {
        }

}
