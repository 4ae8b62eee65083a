/*
 * Shows the self-install success screen for a user whose Wi-Fi name and password are missing, and
 * decides which follow-up actions appear. onCreate binds the layout to a view model and works out
 * ssidKnown from the account details and the account lookup in the user state. It then picks the
 * signed-in or signed-out layout and shows or hides the setup-access section. Each visible button
 * is wired by observing a click LiveData on the view model, and every handler logs an event
 * through galnoDex before starting the next activity. ssidKnown is pushed into the view model
 * last, after the layout methods may have reset it.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.BelreNiaNiceWorkEmptySsidBinding;
import com.galnodex.ctl_droid_wrap.model.AccountData;
import com.galnodex.ctl_droid_wrap.model.HelpItem;
import com.galnodex.ctl_droid_wrap.viewmodel.BelreNiaNiceWorkEmptySsidViewModel;
import com.galnodex.ctl_droid_wrap.view.OverViewActivity;

import java.util.List;

public class BelreNiaNiceWorkEmptySSIDActivity extends BaseActivity {

    private BelreNiaNiceWorkEmptySsidViewModel viewModel;
    BelreNiaNiceWorkEmptySsidBinding emptySsidBinding;
    private AccountData accountInfo;
    /**
     * True only for a post-pay, non-prepaid account whose number appears in the lookup for its
     * provider; showDefaultLayout forces it back to false for signed-in users.
     */
    private boolean ssidKnown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptySsidBinding = DataBindingUtil.setContentView(
                BelreNiaNiceWorkEmptySSIDActivity.this,
                R.layout.activity_self_install_nice_work_empt_ssidactivity);
        viewModel =  new ViewModelProvider(this).get(BelreNiaNiceWorkEmptySsidViewModel.class);

        // The view model outlives configuration changes, so load runs on a fresh start or when the
        // SSID state was never filled; a rotation with state already present keeps it.
        if (savedInstanceState == null || viewModel.getSsidState() == null) {
            viewModel.load();
        }

        emptySsidBinding.setViewModel(viewModel);

        galnoDex.trackPage("myctl|preauth|self_install|success|missing_ssid_and_password");
        galnoDex.startSession();

        accountInfo = galnoDex.getAccountData();
        if (accountInfo != null && accountInfo.getDetails() != null) {
            // A null prepaid flag or pay type falls back to false or an empty string, so a missing
            // pay type takes the else branch and leaves ssidKnown false.
            boolean isPrepaid = false;
            String payType = "";
            if (accountInfo.getDetails().getPrepaid() != null) {
                isPrepaid = accountInfo.getDetails().getPrepaid();
            }
            if (accountInfo.getDetails().getPayType() != null) {
                payType = accountInfo.getDetails().getPayType();
            }
            // Only non-prepaid accounts whose pay type is exactly "POST_PAY" (case-sensitive) are
            // checked against the lookup; every other combination leaves ssidKnown false.
            if (!isPrepaid && payType.equals("POST_PAY")) {
                ssidKnown = false;
                if (galnoDex != null && galnoDex.getUserState() != null && galnoDex.getUserState().getServiceInfo() != null
                        && accountInfo.getDetails().getAccountNumber() != null && galnoDex.getUserState().getServiceInfo().getAccountLookup() != null
                        && accountInfo.getDetails().getProvider() != null) {
                    // For provider CRIS in any case, the SSID counts as known when the account
                    // number is a key in the CRIS map.
                    if (accountInfo.getDetails().getProvider().equalsIgnoreCase("CRIS") && galnoDex.getUserState().getServiceInfo().getAccountLookup().getCrisAccounts() != null) {
                        ssidKnown = galnoDex.getUserState().getServiceInfo().getAccountLookup().getCrisAccounts().containsKey(accountInfo.getDetails().getAccountNumber());
                    } else if (accountInfo.getDetails().getUnit() != null && accountInfo.getDetails().getProvider().equalsIgnoreCase("ENS") &&
                            galnoDex.getUserState().getServiceInfo().getAccountLookup().getEnsAccounts() != null) {
                        // For ENS accounts with a unit, the account number must be a key and its
                        // list must be empty or contain the unit; for example, with the key
                        // present and the list ["A","B"], unit "B" gives true and unit "C" gives
                        // false.
                        ssidKnown = galnoDex.getUserState().getServiceInfo().getAccountLookup().getEnsAccounts().containsKey(accountInfo.getDetails().getAccountNumber()) &&
                                (galnoDex.getUserState().getServiceInfo().getAccountLookup().getEnsAccounts().get(accountInfo.getDetails().getAccountNumber()).isEmpty() ||
                                        galnoDex.getUserState().getServiceInfo().getAccountLookup().getEnsAccounts().get(accountInfo.getDetails().getAccountNumber()).contains(accountInfo.getDetails().getUnit()));
                    }

                }
            } else {
                ssidKnown = false;
            }
        }

        // Signed-in users get the return-home layout; everyone else gets the explore,
        // how-to-connect and sign-in links.
        if (galnoDex.isSignedIn()) {
            showDefaultLayout();
        } else {
            showSetupLayout();
        }

        // Setup access is offered only to signed-out users whose SSID is not known, and in that
        // case the manage-account section is hidden instead.
        if (ssidKnown || galnoDex.isSignedIn()) {
            emptySsidBinding.setupAccessLayout.setVisibility(View.GONE);
        } else {
            emptySsidBinding.setupAccessLayout.setVisibility(View.VISIBLE);
            emptySsidBinding.manageAccountLayout.setVisibility(View.GONE);
        }

        // These observers are registered after layout selection, because the layout methods have
        // already registered their own link observers.
        observeManageAccount();
        observeSetupAccess();
        observeSsidState();
    }

    private void observeManageAccount() {
        viewModel.getManageAccountClicked().observe(this, (data) -> {
            galnoDex.trackEvent("myctl|preauth|self_install|success|missing_ssid_and_password|button|manage_my_examplenet");
            // Sets the login flag to true before opening LoginActivity, the same way the sign-in
            // link does.
            galnoDex.setLoginFlag(true);
            startActivity(new Intent(this, LoginActivity.class));
        });
    }

    private void observeExploreApp() {
        viewModel.getExploreAppClicked().observe(this, (data) -> {
            galnoDex.trackEvent("myctl|preauth|self_install|success|missing_ssid_and_password|link|explore_app");
            // Any exception from starting LaunchActivity is caught and dropped, so the tap then
            // has no visible effect.
            try {
                Intent intent = new Intent(this, LaunchActivity.class);
                startActivity(intent);
            } catch (Exception ex) {
            }
        });
    }

    private void observeHowToConnect() {
        viewModel.getHowToConnectClicked().observe(this, (data) -> {
            galnoDex.trackEvent("myctl|preauth|self_install|success|missing_ssid_and_password|link|how_to_connect_devices");
            openHowToConnectHelp();
        });
    }

    private void observeReturnToHome() {
        viewModel.getReturnToHomeClicked().observe(this, (data) -> {
            galnoDex.trackEvent("myctl|preauth|self_install|success|missing_ssid_and_password|button|return_to_home");
            // Simple-pay accounts go to their own overview. With CLEAR_TOP, if the target overview
            // is already in the task, the activities above it are finished.
            if (galnoDex.isSimplePayAccount()) {
                Intent intent = new Intent(BelreNiaNiceWorkEmptySSIDActivity.this, SimplePayOverViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(BelreNiaNiceWorkEmptySSIDActivity.this, OverViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    private void observeSetupAccess() {
        viewModel.getSetupAccessClicked().observe(this, (data) -> {
            galnoDex.trackEvent("myctl|preauth|self_install|success|missing_ssid_and_password|button|setup_your_my_examplenet_access");
            openEnrollActivity();
        });
    }

    private void openEnrollActivity() {
        Bundle bundle = new Bundle();
        // The extra marks that enrollment was reached from self-install; NO_HISTORY keeps
        // EnrollActivity out of the back stack once the user leaves it.
        bundle.putString("bundle_key_2_step", "bundle_value_from_self_install");
        Intent intent = new Intent(BelreNiaNiceWorkEmptySSIDActivity.this, EnrollActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void observeSignIn() {
        viewModel.getSignInClicked().observe(this, (data) -> {
            galnoDex.trackEvent("myctl|preauth|self_install|success|missing_ssid_and_password|link|sign_in_to_your_my_examplenet");
            galnoDex.setLoginFlag(true);
            startActivity(new Intent(this, LoginActivity.class));
        });
    }

    /**
     * Writes ssidKnown into the view model's state with setValue, so it must run on the main
     * thread; for signed-in users the value is false because showDefaultLayout cleared it.
     */
    private void observeSsidState() {
        viewModel.getSsidState().setValue(ssidKnown);
    }

    private void showSetupLayout() {
        emptySsidBinding.signInLayout.setVisibility(View.VISIBLE);

        emptySsidBinding.exploreAppLayout.setVisibility(View.VISIBLE);
        emptySsidBinding.signInLayout.setVisibility(View.VISIBLE);

        observeExploreApp();
        observeHowToConnect();
        observeSignIn();
    }

    /**
     * Clearing ssidKnown here makes both the later setup-access check and the value published to
     * the view model false for signed-in users.
     */
    private void showDefaultLayout() {
        ssidKnown = false;
        emptySsidBinding.returnHomeLayout.setVisibility(View.VISIBLE);
        observeReturnToHome();
        emptySsidBinding.signInLayout.setVisibility(View.GONE);
        emptySsidBinding.signedOutInfoLayout.setVisibility(View.GONE);
        emptySsidBinding.exploreAppLayout.setVisibility(View.GONE);
        emptySsidBinding.setupAccessLayout.setVisibility(View.GONE);
    }

    /**
     * Searches the "Internet" help items for the wireless-device topic by case-insensitive title;
     * if no title matches, a null item is still passed to HelpDescription.
     */
    private void openHowToConnectHelp() {
        List<HelpItem> helpItemList = getHelpItems("Internet");
        HelpItem helpItem = null;
        for (HelpItem item : helpItemList) {
            if (item.getTitle().equalsIgnoreCase("How To Connect Your Wireless Device")) {
                helpItem = item;
                break;
            }
        }
        Intent intent = new Intent(this, HelpDescription.class);
        intent.putExtra("Help", helpItem);
        intent.putExtra(HelpDescription.EXTRA_IS_FROM_HELP, false);
        startActivity(intent);
    }
}
