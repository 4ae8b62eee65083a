/*
 * Shows the signed-in user's account settings as a RecyclerView list and sends taps to the screens
 * that edit each value. setupRecyclerView builds the adapter over the shared settingItems list and
 * then fills it through loadSettingItems. loadSettingItems rebuilds the rows from the
 * application's UserInfo and the shared preferences, and onRestart runs it again so values changed
 * on an edit screen appear on return. The adapter's callback matches rows by their label text to
 * pick the edit screen, and turns biometrics off by writing the touch_id_enabled and
 * bio_first_login preferences. Back and sign-out arrive from the view model as LiveData events.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.biometric.BiometricManager;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.SettingItemAdapter;
import com.galnodex.ctl_droid_wrap.binding.BeltaRoSettingsBinding;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.listeners.SettingsItemCallback;
import com.galnodex.ctl_droid_wrap.model.SettingItem;
import com.galnodex.ctl_droid_wrap.model.UserInfo;
import com.galnodex.ctl_droid_wrap.viewmodel.BeltaRoViewModel2;

import java.util.ArrayList;
import java.util.List;

public class BeltaRoSettingsActivity extends BaseActivity implements NotificationListener {

    private BeltaRoSettingsBinding binding;
    private BeltaRoViewModel2 viewModel;
    private SettingItemAdapter adapter;
    /**
     * This one list is handed to the adapter and is never reassigned; it is only cleared, refilled
     * or edited in place, each time followed by notifyDataSetChanged.
     */
    private List<SettingItem> settingItems = new ArrayList<>();
    /**
     * Cached by loadSettingItems and read by the click handlers and putUserExtras to fill the
     * extras sent to edit screens.
     */
    private UserInfo userInfo;

    private void loadSettingItems() {
        userInfo = application.getUserInfo();

        // Rows are rebuilt only when there is a user with a non-null user name; otherwise the list
        // keeps its previous rows and the adapter is not notified.
        if (userInfo != null && (userInfo == null || userInfo.getUserName() != null)) {
            // Clearing first keeps the repeated calls from onRestart from appending duplicate
            // rows.
            settingItems.clear();
            settingItems.add(new SettingItem("User Name", userInfo.getUserName()));
            settingItems.add(new SettingItem("First Name", userInfo.getFirstName()));
            settingItems.add(new SettingItem("Last Name", userInfo.getLastName()));
            // The password itself is never shown; the row always displays a fixed mask.
            settingItems.add(new SettingItem("Password", "*******"));
            settingItems.add(new SettingItem("Email", userInfo.getEmail()));
            // Security Q&A is added only when the stored login type contains CTLID; with any other
            // or empty login type, the five rows above are followed directly by biometrics, if
            // that row is added.
            if (!TextUtils.isEmpty(application.getLoginType()) && application.getLoginType().contains("CTLID"))
                settingItems.add(new SettingItem("Security Q&A", ""));

            // The Biometrics row exists only for profile type 0, and its index is 5 or 6 depending
            // on the Security Q&A row, which is why onBiometricsDisabled receives the position
            // instead of assuming one.
            if (getProfileType() == 0) {
                // When BIOMETRIC_WEAK authentication is available, the row shows Enabled only if
                // touch_id_enabled is set; otherwise the stored flags are reset to the same values
                // onBiometricsDisabled writes, and the row is shown off.
                int hasFingerprints = BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
                if (hasFingerprints == BiometricManager.BIOMETRIC_SUCCESS) {
                    boolean touchIdEnabled = getSharedPrefs().getBoolean("touch_id_enabled", false);
                    settingItems.add(new SettingItem("Biometrics", touchIdEnabled ? "Enabled" : ""));
                } else {
                    SharedPreferences.Editor editor = getSharedPrefs().edit();
                    editor.putBoolean("touch_id_enabled", false);
                    editor.putBoolean("bio_first_login", true);
                    editor.apply();
                    settingItems.add(new SettingItem("Biometrics", ""));
                }
            }
            // The adapter must already exist here, which is why setupRecyclerView creates it
            // before its first call to this method.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads from the userInfo cached by the most recent loadSettingItems call.
     */
    private void putUserExtras(Intent intent) {
        intent.putExtra("username", userInfo.getUserName());
        intent.putExtra("firstName", userInfo.getFirstName());
        intent.putExtra("lastName", userInfo.getLastName());
        intent.putExtra("email", userInfo.getEmail());
    }

    private void observeBackEvent() {
        viewModel.getBackEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The back event is tracked under the settings screen path and then finishes this
                // activity.
                application.trackAction("home|early_life|my_settings|icon|back");
                finish();
            }
        });
    }

    private void refreshHeader() {
        // Called on every resume so the header reflects changes made while another screen was in
        // front.
        binding.header.refresh();
        binding.header.updateNotifications();
    }

    private void observeSignOut() {
        viewModel.getSignOutEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                signOut();
            }
        });
    }

    private void setupRecyclerView() {
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(divider);
        // The callback reads touch_id_enabled live in isBiometricsEnabled, so the toggle state
        // comes from the preference rather than from the row's text.
        adapter = new SettingItemAdapter(this, settingItems, new SettingsItemCallback() {
            @Override
            public boolean isBiometricsEnabled() {
                return getSharedPrefs().getBoolean("touch_id_enabled", false);
            }

            @Override
            public void onBiometricsInfo(int position) {
                application.trackAction("home|early_life|my_settings|info|biometrics");
                showInfoDialog(getString(R.string.biometric_info_message), false);
            }

            @Override
            public void onItemClick(int position, String settingName) {
                Intent intent;
                // settingName is matched against the exact labels added in loadSettingItems, so
                // renaming a label there requires changing the matching case too; Biometrics and
                // any unknown label fall to default and do nothing.
                switch (settingName) {
                    case "User Name":
                        application.trackAction("home|early_life|my_settings|link|username");
                        intent = new Intent(BeltaRoSettingsActivity.this, AcctUserNameActivity.class);
                        // The user name comes from the tapped row's value, which loadSettingItems
                        // filled from the same userInfo.
                        intent.putExtra("username", settingItems.get(position).getValue());
                        startActivity(intent);
                        break;
                    case "First Name":
                        application.trackAction("home|early_life|my_settings|link|firstname");
                        intent = new Intent(BeltaRoSettingsActivity.this, AcctFirstName.class);
                        putUserExtras(intent);
                        startActivity(intent);
                        break;
                    case "Last Name":
                        application.trackAction("home|early_life|my_settings|link|lastname");
                        intent = new Intent(BeltaRoSettingsActivity.this, AcctLastName.class);
                        putUserExtras(intent);
                        startActivity(intent);
                        break;
                    case "Password":
                        application.trackAction("home|early_life|my_settings|link|password");
                        intent = new Intent(BeltaRoSettingsActivity.this, AcctPasswordActivity.class);
                        intent.putExtra("username", userInfo.getUserName());
                        startActivity(intent);
                        break;
                    case "Email":
                        application.trackAction("home|early_life|my_settings|link|email");
                        intent = new Intent(BeltaRoSettingsActivity.this, AcctEmailActivity.class);
                        // The email screen is given the save label for its button, and
                        // isBillAccountEmail false separates this use from a billing email edit.
                        intent.putExtra("ButtonName", getResources().getString(R.string.save));
                        putUserExtras(intent);
                        intent.putExtra("isBillAccountEmail", false);
                        startActivity(intent);
                        break;
                    case "Security Q&A":
                        application.trackAction("home|early_life|my_settings|link|security_qa");
                        intent = new Intent(BeltaRoSettingsActivity.this, AcctSecurityQA.class);
                        intent.putExtra("username", userInfo.getUserName());
                        intent.putExtra("securityQuestion", userInfo.getSecurityQuestion());
                        startActivity(intent);
                        break;
                    default:break;

                }
            }

            @Override
            public void onBiometricsEnabled(boolean result) {
                application.trackAction("home|early_life|my_settings|toggle|off_to_on|biometrics");
                showConfirmDialog(getString(R.string.biometrics_title), getString(R.string.touch_id_message), new ResultCallback() {
                    @Override
                    public void onResult(int code, String message) {
                        startActivity(new Intent(BeltaRoSettingsActivity.this, BiometricSignIn.class));
                    }
                });
            }

            @Override
            public void onBiometricsDisabled(int position) {
                application.trackAction("home|early_life|my_settings|toggle|on_to_off|biometrics");
                SharedPreferences.Editor editor = getSharedPrefs().edit();
                editor.putBoolean("touch_id_enabled", false);
                editor.putBoolean("bio_first_login", true);
                editor.apply();
                // Only the row at the position the adapter reports is replaced; the other rows
                // keep their values.
                settingItems.set(position, new SettingItem("Biometrics", ""));
                adapter.notifyDataSetChanged();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // The adapter is attached before this first fill, so the notifyDataSetChanged inside
        // loadSettingItems reaches the visible list.
        loadSettingItems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_early_life_settings);
        viewModel = new ViewModelProvider(this).get(BeltaRoViewModel2.class);
        binding.setViewModel(viewModel);
        binding.header.setNotificationListener(this);
        // setupRecyclerView uses binding, so it must follow setContentView.
        setupRecyclerView();
        observeBackEvent();
        observeSignOut();
        application.trackState("home|early_life|my_settings");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart, not onResume, reloads the rows: the first display comes only from
        // setupRecyclerView, and later returns from edit screens refresh the list.
        loadSettingItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshHeader();
    }

}
