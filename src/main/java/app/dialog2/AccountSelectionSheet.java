/*
 * Shows a bottom sheet that cannot be cancelled. It lists user accounts and reports the tapped row
 * to the parent fragment manager. newInstance puts the request key and identifier in the arguments
 * and keeps the list both on the instance and in PrefsStore. onCreate falls back to the stored
 * list only when the field is empty. onCreateView reads the arguments, then builds the list and
 * listeners. onStart stretches the sheet to full height and, once layout has run, sets the peek
 * height so the whole content shows.
 */
package app.dialog2;

import app.databinding.PreloginAccountSelectionBinding;

import app.accounts.list.AccountListAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnodex.ctl_droid_wrap.R;

import java.util.ArrayList;

import app.prefs.PrefsStore;

public class AccountSelectionSheet extends BottomSheetDialogFragment {
    PreloginAccountSelectionBinding binding;

    ArrayList<UserAccount> accounts;

    AccountListAdapter accountAdapter;

    String requestKey = "";
    int identifierKey = 0;

    /**
     * Gives the index of the first account flagged as default, or 0 when none is flagged or the
     * list is empty; flags [false, true, true] give 1, which the list then scrolls to.
     */
    private int findDefaultAccountIndex(){
        for (int i= 0; i< accounts.size(); i++){
            if(accounts.get(i).getIsDefaultAccount()){
                return i;
            }
        }
        return 0;
    }

    /**
     * Dismisses first, then posts two results. One goes under "AlertCommonDialog" with identifier
     * 507, the value AlertDialogFragment's listener dismisses on. The other goes under requestKey
     * with the tapped position.
     */
    private void onAccountSelected(int position, String action){
        dismiss();

        // tells an open alert dialog to close
        Bundle bundleToSend = new Bundle();
        bundleToSend.putInt("identifier-key", 507);
        getParentFragmentManager().setFragmentResult("AlertCommonDialog", bundleToSend);

        // Uses the same event and identifier keys as AlertDialogFragment.sendClickEvent, so one
        // listener on requestKey can tell a row tap from a button tap by the event string.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_CLICKED_EVENT", "DIALOG_CLICK_LIST_BACKGROUND");
        bundle.putInt("BUNDLE_KEY_CLICKED_POSITION", position);
        bundle.putInt("identifier-key", identifierKey);

        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    private static void onPanelClick(View view) {
        //no-handling
    }

    /**
     * The view's parent is the sheet container, whose CoordinatorLayout params carry the
     * BottomSheetBehavior. A peek height equal to the content's measured height shows all of it in
     * the collapsed state.
     */
    private static void expandSheet(View view) {
        CoordinatorLayout.LayoutParams coordinatorLayoutParams=(CoordinatorLayout.LayoutParams)
                ((View)view.getParent()).getLayoutParams();
        BottomSheetBehavior behavior=(BottomSheetBehavior)coordinatorLayoutParams.getBehavior();
        behavior.setPeekHeight(view.getMeasuredHeight());
    }

    public static AccountSelectionSheet newInstance(String requestKey, int identifierKey, ArrayList<UserAccount> accounts){
        AccountSelectionSheet fragment = new AccountSelectionSheet();

        // Each sheet keeps the list it is made with; the shared PrefsStore slot is read only by a
        // sheet the system recreates.
        fragment.accounts = accounts;
        PrefsStore.getInstance().put("account_selection_list", accounts);

        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifierKey);

        fragment.setArguments(args);
        return fragment;
    }

    public void setupList(){
        // The adapter callback forwards the tapped position to onAccountSelected, which sends it
        // to the caller.
        accountAdapter = new AccountListAdapter(true, accounts, (position, id) -> onAccountSelected(position, id));
        binding.accountList.setAdapter(accountAdapter);

        binding.accountList.scrollToPosition(findDefaultAccountIndex());
    }

    public void setupListeners(){
        binding.closeIcon.setOnClickListener(v -> {onCloseClick(v);});
        // An empty listener still makes the header clickable, so taps on it are consumed there.
        binding.headerRoot.setOnClickListener(v -> {onPanelClick(v);});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is set only when the sheet is built by newInstance in this process; a sheet
        // the system recreates comes through the no-argument constructor with a null list.
        if (accounts == null) {
            // Recreated: the last list stored, or none after a process restart.
            accounts = (ArrayList<UserAccount>) PrefsStore.getInstance().get("account_selection_list");
            if (accounts == null) accounts = new ArrayList<>();
        }
        // Back press and outside touches do not close the sheet; only the close icon or a row tap
        // does.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PreloginAccountSelectionBinding.inflate(inflater, container, false);

        // Read again on every view creation; without arguments the fields keep "" and 0, and
        // results go out under those values.
        Bundle bundle = getArguments();
        if(bundle != null){
            requestKey = bundle.getString("request-key");
            identifierKey = bundle.getInt("identifier-key");
        }

        setupList();
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet= dialog.findViewById(R.id.design_bottom_sheet);
            // MATCH_PARENT on the design_bottom_sheet container lets the sheet fill the window
            // height.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View v=getView();
        v.post(() -> {
            expandSheet(v);
        });
    }
}
