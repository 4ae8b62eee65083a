/*
 * Shows account and service details as two lists, one for profile and security settings and one
 * for billing address and email, built from the account details on the shared galnoDex object.
 * initViews creates the adapters over the item lists and then calls loadAccountItems, which clears
 * and refills those lists and notifies the adapters. onRestart reloads, so the lists are refilled
 * whenever the activity comes back. Row taps route by label to the matching edit screen with
 * extras from the account. The biometrics row is driven by the "touch_id_enabled" preference
 * through the BiometricToggleListener callbacks.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.BillingInfoAdapter;
import com.galnodex.ctl_droid_wrap.adapter.ServiceInfoAdapter;
import com.galnodex.ctl_droid_wrap.listeners.BiometricToggleListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.SettingItem;

import java.util.ArrayList;
import java.util.List;

public class SimplePayAccountServiceInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener, NotificationListener, BiometricToggleListener {
    private static final String TAG = SimplePayAccountServiceInfoActivity.class.getSimpleName();
    ListView serviceInfoList;
    ListView billingInfoList;

    ServiceInfoAdapter serviceInfoAdapter;
    BillingInfoAdapter billingInfoAdapter;
    /**
     * These lists are the live backing data of the two adapters; they are changed in place and
     * never replaced, so the adapters keep pointing at them.
     */
    List<SettingItem> serviceInfoItems = new ArrayList<SettingItem>();
    List<SettingItem> billingInfoItems = new ArrayList<SettingItem>();
    AccountDetailsResponse accountInfo;
    private Header header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_service_info);
        header = (Header) findViewById(R.id.header);
        header.setNotificationListener(this);


        if (galnoDex.getAccountInfo() != null) {
            LinearLayout beerShipcontainer = (LinearLayout) findViewById(R.id.llBillingInfo);
        }

        // Adapters must exist before loadAccountItems runs, since it ends by calling
        // notifyDataSetChanged on both.
        initViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads account details each time the activity returns from a stopped state, so values
        // edited on the child screens show up.
        loadAccountItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A service account whose status is "PENDING", compared case-insensitively, is tracked
        // under the early-life state; every other case, including missing details, uses the
        // account_service_info state.
        if (galnoDex.getAccountDetails() != null && galnoDex.getAccountDetails().getServiceInfo() != null && galnoDex.getAccountDetails().getServiceInfo().getServiceAccount() != null && !TextUtils.isEmpty(galnoDex.getAccountDetails().getServiceInfo().getServiceAccount().getStatus()) && "PENDING".equalsIgnoreCase(galnoDex.getAccountDetails().getServiceInfo().getServiceAccount().getStatus())) {
            galnoDex.trackState("home|early_life|my_settings");
        } else {
            galnoDex.trackState("my_settings|account_service_info");
        }
        if (header != null) {
            header.hideTutorialIcon();
            header.hideSignInView();
            header.refreshAccountNumber();
        }
    }

    /**
     * Does nothing when account details or the user are missing, so the lists keep their earlier
     * contents. Clearing before adding lets repeated calls rebuild the lists without duplicates.
     */
    public void loadAccountItems() {

        accountInfo = galnoDex.getAccountDetails();

        if (accountInfo != null && accountInfo.getUser() != null) {
            serviceInfoItems.clear();
            serviceInfoItems.add(new SettingItem("User Name", accountInfo.getUser().getUserName()));
            serviceInfoItems.add(new SettingItem("First Name", accountInfo.getUser().getFirstName(), false));
            serviceInfoItems.add(new SettingItem("Last Name", accountInfo.getUser().getLastName(), false));
            serviceInfoItems.add(new SettingItem("Password", "*******"));
            serviceInfoItems.add(new SettingItem("Security Q&A", ""));
            // The biometrics row appears only when getBiometricStatus() returns 0; otherwise the
            // service list has just the first five rows.
            boolean isAuthCapable = getBiometricStatus() == 0;
            if (isAuthCapable) {
                // A canAuthenticate result of 0 is BIOMETRIC_SUCCESS. Any other result resets the
                // stored preferences to disabled and first-login, so a device that loses enrolled
                // biometrics shows the feature as off.
                int authStatus = BiometricManager.from(this).canAuthenticate(255);
                if (authStatus == 0) {
                    boolean isTouchIDEnabled = getAppPreferences().getBoolean("touch_id_enabled", false);
                    serviceInfoItems.add(new SettingItem("Biometrics", isTouchIDEnabled ? "Enabled" : ""));
                } else {
                    SharedPreferences.Editor edit = getAppPreferences().edit();
                    edit.putBoolean("touch_id_enabled", false);
                    edit.putBoolean("bio_first_login", true);
                    edit.apply();
                    serviceInfoItems.add(new SettingItem("Biometrics", ""));
                }
            }
            billingInfoItems.clear();
            billingInfoItems.add(new SettingItem("Service Address", accountInfo.getServiceInfo().getServiceAccount().getServiceAddress()));
            billingInfoItems.add(new SettingItem("Email", accountInfo.getUser().getEmail()));
            // Both adapters are refreshed even when only one list changed, because the two lists
            // are rebuilt together.
            serviceInfoAdapter.notifyDataSetChanged();
            billingInfoAdapter.notifyDataSetChanged();
        }
    }

    public void initViews() {
        Footer footer = (Footer) findViewById(R.id.footer);
        serviceInfoList = (ListView) findViewById(R.id.accountServiceInfoList);
        billingInfoList = (ListView) findViewById(R.id.accountBillingInfoList);
        // With a PENDING service account, the footer is hidden and a separate sign-out layout is
        // shown and wired; otherwise the footer is marked as being on My Settings.
        if (galnoDex.getAccountDetails() != null && galnoDex.getAccountDetails().getServiceInfo() != null && galnoDex.getAccountDetails().getServiceInfo().getServiceAccount() != null && !TextUtils.isEmpty(galnoDex.getAccountDetails().getServiceInfo().getServiceAccount().getStatus()) && "PENDING".equalsIgnoreCase(galnoDex.getAccountDetails().getServiceInfo().getServiceAccount().getStatus())) {
            footer.setVisibility(View.GONE);
            findViewById(R.id.relativeLayout_signOutLayout).setVisibility(View.VISIBLE);
            setSignOutListener();
        } else {
            footer.setMySettings(true);
        }
        serviceInfoAdapter = new ServiceInfoAdapter(this, serviceInfoItems);
        serviceInfoList.setAdapter(serviceInfoAdapter);
        serviceInfoList.setOnItemClickListener(this);

        billingInfoAdapter = new BillingInfoAdapter(this, billingInfoItems);
        billingInfoList.setAdapter(billingInfoAdapter);
        billingInfoList.setOnItemClickListener(this);
        findViewById(R.id.addAccountbutton).setVisibility(View.INVISIBLE);
        ImageView button = (ImageView) findViewById(R.id.back);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // When opened from the overview screen, the settings screen is started before this
                // one finishes, so back goes to settings instead of the overview.
                if (getIntent() != null && getIntent().getBooleanExtra("isFromOverViewScreen", false)) {
                    startActivity(new Intent(SimplePayAccountServiceInfoActivity.this, SettingsActivity.class));
                }
                galnoDex.trackAction("my_settings|account_service_info|icon|back");
                finish();
            }
        });

        Button addAccountbtn = (Button) findViewById(R.id.addAccountbutton);

        addAccountbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(SimplePayAccountServiceInfoActivity.this, AddAccountActivity.class));
                galnoDex.trackAction("my_settings|account_service_info|button|add");
            }
        });
        loadAccountItems();
    }


    @Override
    public void onBiometricsDisabled(int itemPosition) {
        galnoDex.trackAction("my_settings|account_service_info|toggle|on_to_off|biometrics");
        SharedPreferences.Editor edit = getAppPreferences().edit();
        edit.putBoolean("touch_id_enabled", false);
        edit.putBoolean("bio_first_login", true);
        edit.apply();
        serviceInfoItems.set(itemPosition, new SettingItem("Biometrics", ""));
        serviceInfoAdapter.notifyDataSetChanged();

    }


    @Override
    public void onBiometricsInfoClicked(int itemPosition) {
        galnoDex.trackAction("my_settings|account_info|info|biometrics");
        showAlert(getString(R.string.biometric_info_message), false);
    }


    @Override
    public boolean isBiometricsEnabled() {
        return getAppPreferences().getBoolean("touch_id_enabled", false);
    }


    @Override
    public void onBiometricsToggled(boolean enable) {
        // This off-to-on action is recorded on every call, before enable is checked.
        galnoDex.trackAction("my_settings|account_service_info|toggle|off_to_on|biometrics");

        if (enable) {
            showConfirmationDialog(getString(R.string.biometrics_title), getString(R.string.touch_id_message), new ResultCallback() {
                @Override
                public void onResult(int requestCode, String message) {
                    // The dialog's result code and message are ignored; the biometric sign-in
                    // screen opens whenever the callback fires.
                    startActivity(new Intent(SimplePayAccountServiceInfoActivity.this, BiometricSignIn.class));
                }
            });
        }

    }

    private void setSignOutListener() {

        findViewById(R.id.button_signOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                signOut();
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView textV = (TextView) view.findViewById(R.id.txtUserName);
        TextView textValueV = (TextView) view.findViewById(R.id.info);
        switch (textV.getText().toString()) {
            case "User Name":
                galnoDex.trackAction("my_settings|account_info|link|username");
                Intent userIntent = new Intent(this, SimplePayAcctUserNameActivity.class);
                userIntent.putExtra("username", textValueV.getText().toString());
                startActivity(userIntent);
                break;
            case "Password":
                galnoDex.trackAction("my_settings|account_info|link|password");
                Intent passwordIntent = new Intent(this, SimplePayAcctPasswordActivity.class);
                passwordIntent.putExtra("username", accountInfo.getUser().getUserName());
                startActivity(passwordIntent);
                break;
            case "Security Q&A":
                galnoDex.trackAction("my_settings|account_info|link|security_qa");
                Intent secIntent = new Intent(this, SimplePayAcctSecurityQA.class);
                secIntent.putExtra("username", accountInfo.getUser().getUserName());
                secIntent.putExtra("securityQuestion", accountInfo.getUser().getSecurityQuestion());
                startActivity(secIntent);
                break;
            case "Email":
                // Depends on the billing adapter having put a Boolean tag on the email value view;
                // that flag picks the button label, the extra passed on, and the analytics action.
                boolean isBillAccountEmail = (Boolean) textValueV.getTag();
                Intent editUserEmailIntent = new Intent(this, SimplePayAcctEmailActivity.class);
                editUserEmailIntent.putExtra("ButtonName", isBillAccountEmail ? "Change email" : "Save");
                putAccountExtras(editUserEmailIntent);
                editUserEmailIntent.putExtra("isBillAccountEmail", isBillAccountEmail);
                startActivity(editUserEmailIntent);
                galnoDex.trackAction(isBillAccountEmail ? "my_settings|billing_account|link|email" : "my_settings|account_info|link|email_address");
                break;
            default:
        }
    }

    /**
     * Copies the user's name fields and email from the cached accountInfo, and the account number
     * from galnoDex, so accountInfo must already be loaded.
     */
    private void putAccountExtras(Intent intent) {
        intent.putExtra("username", accountInfo.getUser().getUserName());
        intent.putExtra("firstName", accountInfo.getUser().getFirstName());
        intent.putExtra("lastName", accountInfo.getUser().getLastName());
        intent.putExtra("accountNumber", galnoDex.getAccountNumber());
        intent.putExtra("email", accountInfo.getUser().getEmail());
    }
}
