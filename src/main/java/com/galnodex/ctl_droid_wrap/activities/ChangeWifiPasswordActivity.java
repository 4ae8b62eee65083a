/*
 * Shows the enabled Wi-Fi networks of the user's device in a spinner and hands the chosen
 * network's details to a password-editing fragment. onCreate sets up data binding, the view model
 * and tabs, then posts the device's wtn and unique ID to a Wi-Fi info endpoint. The response
 * handler fills four index-aligned lists, which feed the spinner; each spinner selection passes
 * the matching entries to the fragment. When no usable network comes back, a dialog is shown whose
 * actions end the activity. Almost every step is reported through the application's trackState,
 * trackAction and trackError calls.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ChangeMywifiPasswordActivityBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.fragment.CustomPasswordFragment;
import com.galnodex.ctl_droid_wrap.model.DeviceInfo;
import com.galnodex.ctl_droid_wrap.model.WifiInfo;
import com.galnodex.ctl_droid_wrap.model.WifiInfoResponse;
import com.galnodex.ctl_droid_wrap.util.Utils;
import com.galnodex.ctl_droid_wrap.viewmodel.WifiPasswordViewModel;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Registered as the SSID spinner's selection listener in initBinding, so selecting a network lands
 * in onItemSelected.
 */
public class ChangeWifiPasswordActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    private TabLayout tabLayout;
    private CustomPasswordFragment passwordFragment;
    private GalnoDex application;
    private WifiPasswordViewModel viewModel;
    private ChangeMywifiPasswordActivityBinding binding;
    private Header header;
    /**
     * Stays null unless the Wi-Fi info response carries a non-empty list, and is passed to the
     * fragment as it stands.
     */
    private ArrayList<String> encryptionModes;
    /**
     * Held in a field so the dialog's click handlers and onDestroy can dismiss the same instance.
     */
    private androidx.appcompat.app.AlertDialog dialog;
    // Modem model of the current device, empty when unknown
    private String modemModel;
    /**
     * The four lists are parallel: index i of each describes the same network, because all four
     * are appended together in one step of the response loop.
     */
    private ArrayList<String> bands = new ArrayList<>();
    private List<String> ssids = new ArrayList<>();
    private List<String> passwords = new ArrayList<>();
    private List<String> securityModes = new ArrayList<>();

    /**
     * Must run after initBinding, because it reads the tab layout from the binding.
     */
    private void setupTabs() {
        TabLayout tabLayout = this.binding.tabLayout;
        this.tabLayout = tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            // Only unselection acts: it passes the position of the tab being left to showTab.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ChangeWifiPasswordActivity.this.showTab(tab.getPosition());
            }
        });
    }

    /**
     * Does nothing when buildWifiInfoRequest returns null; that method has already shown the error
     * dialog in that case.
     */
    private void fetchWifiInfo() {
        String request = buildWifiInfoRequest();
        if (request != null) {
            makeApiCall("POST", "https://api.example/eam/api/v2/getWifiInfo.do", request, true, new ApiCallback() {

                @Override
                public void onSuccess(String response) {
                    ChangeWifiPasswordActivity.this.hideLoader();
                    try {
                        WifiInfoResponse wifiInfoResponse = new Gson().fromJson(response, WifiInfoResponse.class);
                        // Only a status result of "success", matched without regard to case,
                        // reaches the parsing loop; any other outcome is only tracked, and the
                        // finally block decides what the user sees.
                        if (wifiInfoResponse != null && wifiInfoResponse.getStatus() != null && wifiInfoResponse.getStatus().getResult() != null && wifiInfoResponse.getStatus().getResult().equalsIgnoreCase("success")) {
                            if (wifiInfoResponse.getWifiDetails() != null) {
                                for (int i = 0; i < wifiInfoResponse.getWifiDetails().size(); ++i) {
                                    // Each element of the Wi-Fi details is read as a map from band
                                    // name to a list of network entries. Null elements are
                                    // skipped.
                                    if (wifiInfoResponse.getWifiDetails().get(i) == null || ((Map) wifiInfoResponse.getWifiDetails().get(i)).entrySet() == null) continue;
                                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) wifiInfoResponse.getWifiDetails().get(i)).entrySet()) {
                                        String key = (String) entry.getKey();
                                        // Only the "2.4GHz" and "5GHz" keys, in any case, are
                                        // read; other keys are ignored.
                                        if (key == null || !key.equalsIgnoreCase("2.4GHz") && !key.equalsIgnoreCase("5GHz")) continue;
                                        for (WifiInfo wifiInfo : (List<WifiInfo>) ((Map) wifiInfoResponse.getWifiDetails().get(i)).get(key)) {
                                            // Only complete entries that are enabled ("1") are listed
                                            if (wifiInfo == null || TextUtils.isEmpty(wifiInfo.getSsid()) || TextUtils.isEmpty(wifiInfo.getPassword()) || TextUtils.isEmpty(wifiInfo.getEnabled()) || TextUtils.isEmpty(wifiInfo.getBand()) || TextUtils.isEmpty(wifiInfo.getSecurityMode()) || !wifiInfo.getEnabled().equals("1")) continue;
                                            ChangeWifiPasswordActivity.this.ssids.add(wifiInfo.getSsid());
                                            ChangeWifiPasswordActivity.this.passwords.add(wifiInfo.getPassword());
                                            ChangeWifiPasswordActivity.this.bands.add(wifiInfo.getBand());
                                            ChangeWifiPasswordActivity.this.securityModes.add(wifiInfo.getSecurityMode());
                                        }
                                    }
                                }
                            }
                            if (wifiInfoResponse.getEncryptionModes() != null && wifiInfoResponse.getEncryptionModes().size() > 0) {
                                ChangeWifiPasswordActivity.this.encryptionModes = wifiInfoResponse.getEncryptionModes();
                            }
                            // A missing list of encryption modes is tracked as an error, but the
                            // networks already read are still offered.
                            if (ChangeWifiPasswordActivity.this.encryptionModes == null || ChangeWifiPasswordActivity.this.encryptionModes.isEmpty()) {
                                ChangeWifiPasswordActivity.this.application.trackError("my_products|internet|change_wifi_password:[" + ChangeWifiPasswordActivity.this.getResources().getString(R.string.encryption_modes_null_or_empty) + " getWifiInfo.do");
                            }
                        } else if (wifiInfoResponse != null && wifiInfoResponse.getStatus() != null && !TextUtils.isEmpty(wifiInfoResponse.getStatus().getMessage())) {
                            ChangeWifiPasswordActivity.this.showError(wifiInfoResponse.getStatus().getMessage());
                        } else {
                            // Reached when the body is null or the status carries no message; the
                            // endpoint name is appended to the tracked text.
                            ChangeWifiPasswordActivity.this.showError(ChangeWifiPasswordActivity.this.getResources().getString(R.string.response_string_is_null_from_api) + "getWifiInfo.do");
                        }
                    } catch (Exception exception) {
                        // Any exception thrown while parsing, including a failed cast of a band's
                        // entries, is tracked here, and the finally block still runs.
                        ChangeWifiPasswordActivity.this.showError(exception.getMessage());
                    } finally {
                        // Whatever happened while parsing, show either the networks or an error
                        if (ChangeWifiPasswordActivity.this.ssids.isEmpty()) {
                            // modemModel is "" when no device info was found, so that case shows
                            // the generic dialog instead.
                            if ("C3510XZ".equalsIgnoreCase(ChangeWifiPasswordActivity.this.modemModel)) {
                                ChangeWifiPasswordActivity.this.showModemNotSupportedDialog();
                            } else {
                                ChangeWifiPasswordActivity.this.application.trackAction("my_products|internet|change_wifi_password|modal|tech_difficulties_no_wifi_info_returned");
                                // Not cancelable, so the user must press OK, which closes the
                                // activity.
                                ChangeWifiPasswordActivity.this.showAlertDialog("", ChangeWifiPasswordActivity.this.getString(R.string.something_went_wrong), ChangeWifiPasswordActivity.this.getString(R.string.ok), false, new ConfirmCallback() {

                                    @Override
                                    public void onConfirm() {
                                        ChangeWifiPasswordActivity.this.application.trackAction("my_products|internet|change_wifi_password|modal|tech_difficulties_no_wifi_info_returned|link|ok");
                                        ChangeWifiPasswordActivity.this.finish();
                                    }
                                });
                            }
                        } else {
                            // Reached whenever at least one network was read, even if the status
                            // checks above also tracked an error.
                            ChangeWifiPasswordActivity.this.application.setWifiInfoFailed(false);
                            ChangeWifiPasswordActivity.this.populateSsidSpinner(ChangeWifiPasswordActivity.this.ssids);
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Network failures are both tracked and shown as a dialog. The loader shown by
                    // buildWifiInfoRequest is only hidden in onSuccess.
                    ChangeWifiPasswordActivity.this.showError(error);
                    ChangeWifiPasswordActivity.this.showErrorDialog(ChangeWifiPasswordActivity.this.getString(R.string.something_went_wrong), true);
                }
            });
        }
    }

    /**
     * Builds a JSON body such as {"wtn":"...","uniqueID":"..."} from the line number and the
     * device's unique ID. When either value is missing or empty it shows the error dialog and
     * returns null.
     */
    private String buildWifiInfoRequest() {
        JSONObject jSONObject = new JSONObject();
        String wtn = getWtn();
        DeviceInfo deviceInfo = this.application.getDeviceInfo();
        String uniqueId = deviceInfo != null ? deviceInfo.getUniqueId() : null;
        if (wtn == null || uniqueId == null || TextUtils.isEmpty(wtn) || TextUtils.isEmpty(uniqueId)) {
            showErrorDialog(getString(R.string.something_went_wrong), true);
            return null;
        }
        try {
            jSONObject.put("wtn", wtn);
            jSONObject.put("uniqueID", uniqueId);
            // The loader is shown only once both fields are in the body; onSuccess hides it again.
            showLoader();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Any position other than 0 leaves the current fragment in place.
     */
    private void showTab(int position) {
        if (position == 0) {
            replaceFragment(this.passwordFragment);
        }
    }

    /**
     * Shown when no network was returned for the C3510XZ modem model. The dialog is not
     * cancelable, and both of its links finish the activity.
     */
    private void showModemNotSupportedDialog() {
        this.application.trackState("my_products|internet|change_wifi_password|modal|modem_does_not_support");
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.c3510xz_modem_error_dialog, null);
        TextView adminSettingView = (TextView) dialogView.findViewById(R.id.textView_change_using_admin_setting);
        TextView okView = (TextView) dialogView.findViewById(R.id.textView_ok);
        adminSettingView.setOnClickListener(this::onChangeUsingAdminSettingClicked);
        okView.setOnClickListener(this::onDialogOkClicked);
        builder.setView(dialogView);
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        this.dialog = alertDialog;
        alertDialog.setCancelable(false);
        try {
            // A failure to show the dialog is only printed; the activity then stays open.
            this.dialog.show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * With surveys disabled the activity finishes at once. Otherwise it finishes after the survey
     * callback, whatever result code the survey returns.
     */
    private void navigateBack() {
        if (this.application.isSurveyDisabled()) {
            finish();
        } else {
            triggerSurvey("my_products|internet|change_wifi_password", "change_wifi_password_back_arrow", 0L, new ResultCallback() {
                @Override
                public void onResult(int resultCode, String errorMessage) {
                    ChangeWifiPasswordActivity.this.finish();
                }
            });
        }
    }

    private void onDialogOkClicked(View view) {
        this.application.trackAction("my_products|internet|change_wifi_password|modal|modem_does_not_support|link|ok");
        this.dialog.dismiss();
        finish();
    }

    private void onChangeUsingAdminSettingClicked(View view) {
        this.application.trackAction("my_products|internet|change_wifi_password|modal|modem_does_not_support|link|how_to_change_wifi_info_through_modem_gui");
        // Uses the Wi-Fi settings URL from the app config's help links when Utils.isValid accepts
        // it, and the built-in help page otherwise.
        String helpUrl = this.application.getAppConfig() != null && this.application.getAppConfig().getHelpLinks() != null && Utils.isValid(this.application.getAppConfig().getHelpLinks().getWifiSettingsUrl())
                ? this.application.getAppConfig().getHelpLinks().getWifiSettingsUrl()
                : "https://www.help.example/home/help/internet/modems-and-routers/zyxel-c3510xz/change-wifi-settings.html";
        try {
            // A failure to open the page is only printed; the dialog is still dismissed and the
            // activity still finishes.
            openIntent(new Intent("android.intent.action.VIEW", Uri.parse(helpUrl)));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        androidx.appcompat.app.AlertDialog shownDialog = this.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        finish();
    }

    /**
     * Click handler for the header back icon; it tracks the tap before running the
     * survey-or-finish logic.
     */
    public void onBackClicked(View view) {
        this.application.trackAction("my_products|internet|change_wifi_password|icon|back");
        navigateBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must be set first, because modemModel and every tracking call
        // read it.
        this.application = (GalnoDex) getApplicationContext();
        this.modemModel = this.application.getDeviceInfo() != null ? this.application.getDeviceInfo().getModel() : "";
        // Binding must exist before setupTabs reads its tab layout.
        initBinding(savedInstanceState);
        setupTabs();
        this.header = (Header) findViewById(R.id.header);
        ((Footer) findViewById(R.id.footer)).setMyProducts(true);
        // The request is asynchronous, so the fragment created just below is in place before the
        // response fills the spinner.
        fetchWifiInfo();
        CustomPasswordFragment customPasswordFragment = new CustomPasswordFragment();
        this.passwordFragment = customPasswordFragment;
        replaceFragment(customPasswordFragment);
        this.application.trackState("my_products|internet|change_wifi_password");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still shown when the activity is destroyed.
        androidx.appcompat.app.AlertDialog shownDialog = this.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Clears the form's changed flag before the selected network's details are loaded into the
        // fragment.
        this.viewModel.getFormState().setChanged(false);
        // position indexes all four parallel lists, which hold one entry per spinner item because
        // the same ssids list backs the adapter. encryptionModes may still be null here.
        this.passwordFragment.setWifiDetails(adapterView.getItemAtPosition(position).toString(), this.passwords.get(position), this.bands.get(position), this.encryptionModes, this.securityModes.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Header header = this.header;
        // Null when the layout has no view with the header ID, in which case the header steps are
        // skipped.
        if (header != null) {
            header.hideTutorialIcon();
            this.header.hideSignInView();
            this.header.refreshAccountNumber();
        }
    }

    private void showError(String str) {
        // Errors are only tracked, not shown. For example, "timeout" is recorded as
        // "my_products|internet|change_wifi_password:[timeout".
        this.application.trackError("my_products|internet|change_wifi_password:[" + str);
    }

    private void populateSsidSpinner(List<String> list) {
        // The adapter shows the list object that is also used for lookups in onItemSelected, so
        // positions stay aligned with the other three lists.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter normally makes the spinner select its first item and call
        // onItemSelected with position 0.
        this.binding.ssidSpinner.setAdapter(arrayAdapter);
    }

    private void initBinding(Bundle savedInstanceState) {
        this.binding = (ChangeMywifiPasswordActivityBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.change_mywifi_password_activity);
        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, so form state can survive recreation.
        WifiPasswordViewModel viewModel = this.viewModel = new ViewModelProvider(this).get(WifiPasswordViewModel.class);
        // init runs on a fresh start, or when a restored view model has no form state, so an
        // existing form is not reset.
        if (savedInstanceState == null || viewModel.getFormState() == null) {
            this.viewModel.init();
        }
        this.binding.setViewModel(this.viewModel);
        this.binding.ssidSpinner.setOnItemSelectedListener(this);
        this.binding.ssidInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeWifiPasswordActivity.this.application.trackAction("my_products|internet|change_wifi_password|icon|ssid_info");
                ChangeWifiPasswordActivity.this.application.trackState("my_products|internet|change_wifi_password|modal|ssid_info");
                // The dialog's only action is OK, which just tracks the tap and leaves the screen
                // open.
                ChangeWifiPasswordActivity.this.showAlertDialog("", ChangeWifiPasswordActivity.this.getResources().getString(R.string.change_wifi_info), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        ChangeWifiPasswordActivity.this.application.trackAction("my_products|internet|change_wifi_password|modal|ssid_info|link|ok");
                    }
                });
            }
        });
    }

    /**
     * Replaces whatever fragment is in the frame container; the commit is carried out
     * asynchronously by the fragment manager.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction m = getSupportFragmentManager().beginTransaction();
        m.replace(R.id.frame_container, fragment);
        m.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        m.commit();
    }
}
