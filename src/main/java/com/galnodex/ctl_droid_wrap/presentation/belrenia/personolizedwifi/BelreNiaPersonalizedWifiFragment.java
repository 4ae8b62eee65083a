/*
 * Runs a Wi-Fi personalization form: on view creation it fills the name, second-name and key
 * fields and the security dropdown from the view model's modem and post-EULA data, then wires
 * listeners, observers and a dialog-result listener. Saving validates the form and either goes
 * straight to the completion screen when nothing differs from the modem's values or asks the view
 * model to personalize, whose outcome arrives through handleStatus. A success stores the details
 * and, when fine location is granted, launches an auto-connect activity whose result picks the
 * verified or unverified completion destination. Dialog buttons come back as fragment results and
 * are routed by dialog identifier and action. screenController is the host activity only when it
 * implements ScreenController, otherwise null, and each use checks it first.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

import app.databinding.BelreNiaWifiBinding;

import app.util.AppUtils;
import app.util.DialogLauncher;
import app.util.ResourceReader;
import app.util.TextBuilder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import common.Resource;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.belrenia.PersonalizeWifiResponse;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;
import com.galnodex.ctl_droid_wrap.model.belrenia.SsidList;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BelreNiaPersonalizedWifiFragment extends BelreNiaPersonalizedWifiBaseFragment<BelreNiaPersonalizedWifiViewModel> {

    /**
     * Simple class name, also passed as an argument when building the auto-connect intent in
     * handleStatus.
     */
    public static final String logTag = BelreNiaPersonalizedWifiFragment.class.getSimpleName();
    public static final TextBuilder logger = new TextBuilder(logTag);

    NavController navController;
    BelreNiaWifiBinding binding;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ResourceReader resourceReader;
    /**
     * Set when the dial or chat intent is started and both reset together in onResume.
     */
    private boolean callUsClicked;
    private boolean chatClicked;

    /**
     * Stays null when the host context is not a ScreenController, because onAttach swallows the
     * failed cast.
     */
    private ScreenController screenController;

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires. Only RESULT_OK with the auto-connect extra present
     * leads to the verified screen; a cancelled or extra-less result sets the EULA flag true and
     * goes to the unverified screen.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null && intent.getStringExtra(getString(R.string.nav_arg_wifi_auto_connect)) != null) {
                    String autoConnectResult = intent.getStringExtra(getResources().getString(R.string.nav_arg_auto_connect_result));
                    boolean status;
                    // TextUtils.isEmpty also covers a null extra, and the match is
                    // case-insensitive. For example, a result equal to the success resource gives
                    // status true, so setEulaAccepted(false) runs and completeSetup(true) follows.
                    if (!TextUtils.isEmpty(autoConnectResult) && autoConnectResult.equalsIgnoreCase(getResources().getString(R.string.nav_arg_auto_connect_success))) {
                        status = true;
                    } else {
                        status = false;
                    }

                    viewModel.setEulaAccepted(!status);
                    completeSetup(true);
                } else {
                    viewModel.setEulaAccepted(true);
                    completeSetup(false);
                }
            } else {
                viewModel.setEulaAccepted(true);
                completeSetup(false);
            }
        }
    });

    /**
     * Each of the three fields swaps between the view model's placeholder text and an empty field
     * as focus comes and goes.
     */
    private void bindFocusListeners() {
        binding.ssidInput.setOnFocusChangeListener((v, hasFocus) -> onSsidFocusChanged(v, hasFocus));
        binding.passwordInput.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));
        binding.confirmInput.setOnFocusChangeListener((v, hasFocus) -> onConfirmFocusChanged(v, hasFocus));
    }

    /**
     * Every edit of the SSID rewrites the second-name field, so typing "Home" leaves "Home_5G"
     * there and clearing the SSID clears it too.
     */
    private void addSsidWatcher() {
        binding.ssidInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    suggestFiveGhzSsid(s.toString());
                }
            }

        });

    }

    private void showProgressIndicator() {
        if (screenController != null) {
            screenController.showProgress();
        }
    }

    /**
     * Fills the form from the modem's SSID list: entry 0 supplies the SSID and the key, entry 1
     * supplies the second name only when the view model reports eligibility. Because bindListeners
     * runs first, setting the SSID here fires the watcher, and the second entry's name then
     * overwrites that suggestion.
     */
    private void populateFields() {
        Modem modem = viewModel.getModem2();
        PostEula postEula = viewModel.getPostEula();
        // Starts as an empty list so a null modem leaves every field untouched.
        List<SsidList> ssidList = new ArrayList<>();
        String encryptionTypeValue = null;
        if (modem != null) {
            ssidList = modem.getSsidList();
        }

        if (ssidList != null && ssidList.size() > 0) {
            SsidList ssid = ssidList.get(0);
            if (ssid != null) {
                String ssidName = ssid.getSSIDName();
                viewModel.setSsidDescription(ssidName);
                binding.ssidInput.setText(ssidName);
                // The second-name field is shown only when the modem reports more than one SSID.
                binding.passwordLayout.setVisibility(ssidList.size() > 1 ? View.VISIBLE : View.GONE);

                String wirelessKey = ssid.getWirelessKey();
                viewModel.setCustomName(wirelessKey);
                binding.confirmInput.setText(wirelessKey);

                // Kept for the dropdown below; it stays null when the list is empty or entry 0 is
                // null.
                encryptionTypeValue = ssid.getEncryptionType();
            }

            if (ssidList.size() > 1) {
                SsidList ssidNamePassword = ssidList.get(1);
                if (ssidNamePassword != null) {
                    String ssidName = ssidNamePassword.getSSIDName();
                    if (viewModel.isEligibleForBelreNia()) {
                        viewModel.setPasswordDescription(ssidName);
                        binding.passwordInput.setText(ssidName);
                    }
                }
            }
        }

        if (postEula != null) {
            ArrayList<String> encryptionModes = postEula.getEncryptionModes();
            // Falls back when the server gave no modes or the modem's type is empty. A null type
            // ends the method with no dropdown set up; otherwise the fallback is logged as an
            // error.
            if (encryptionModes == null || encryptionModes.size() <= 0 || TextUtils.isEmpty(encryptionTypeValue)) {
                if (encryptionTypeValue == null) {
                    return;
                }
                analyticsTracker.trackError(analyticsPrefix() + "|self_install|personalize_wifi|form:[" + getResources().getString(R.string.encryption_modes_null_or_empty) + " checkBelreNiaPostEula.do");
                // Wraps the modem's own type in a new ArrayList so updateEncryptionOptions can
                // reorder it; with no modes and type "WPA2" the dropdown holds just "WPA2".
                encryptionModes = new ArrayList<>(ListFactory.toList(encryptionTypeValue));
            }
            updateEncryptionOptions(encryptionModes, encryptionTypeValue);
        }
    }

    /**
     * Must run before populateFields so the SSID watcher is in place when the fields are filled.
     */
    private void bindListeners() {
        binding.passwordLayout.setEndIconOnClickListener(v -> onInfoIconClick(v));
        binding.nextButton.setOnClickListener(v -> onSecurityInfoClick(v));
        binding.saveButton.setOnClickListener(v -> onSaveClick(v));
        bindFocusListeners();
        addSsidWatcher();
    }

    /**
     * Blurring an empty SSID field restores the description; focusing a field that is empty or
     * still equal to it (case-insensitive) clears it for typing.
     */
    private void onSsidFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus && binding.ssidInput.getText() != null && binding.ssidInput.getText().toString().isEmpty()) {
            binding.ssidInput.setText(viewModel.getSsidDescription());
        } else if (hasFocus && (binding.ssidInput.getText().toString().isEmpty() || binding.ssidInput.getText().toString().equalsIgnoreCase(viewModel.getSsidDescription()))) {
            binding.ssidInput.setText("");
        }
    }

    /**
     * The restore branch also runs while focused, but a focused empty field is caught by the first
     * branch, so in effect it restores only on blur.
     */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && (binding.passwordInput.getText().toString().isEmpty() || binding.passwordInput.getText().toString().equalsIgnoreCase(viewModel.getPasswordDescription()))) {
            binding.passwordInput.setText("");
        } else if (binding.passwordInput.getText().toString().isEmpty()) {
            binding.passwordInput.setText(viewModel.getPasswordDescription());
        }
    }

    /**
     * Same placeholder pattern as the SSID field, measured against the custom name, which
     * populateFields filled with the wireless key.
     */
    private void onConfirmFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus && binding.confirmInput.getText().toString().isEmpty()) {
            binding.confirmInput.setText(viewModel.getCustomName());
        } else if (hasFocus && (binding.confirmInput.getText().toString().isEmpty() || binding.confirmInput.getText().toString().equalsIgnoreCase(viewModel.getCustomName()))) {
            binding.confirmInput.setText("");
        }
    }

    /**
     * Opens dialog 99; its button result returns through handleDialogResult under that identifier.
     */
    private void onInfoIconClick(View view) {
        analyticsTracker.trackAction(analyticsPrefix() + "|self_install|personalize_wifi|form", analyticsPrefix() + "|self_install|personalize_wifi|form|icon|ssid_5ghz_info");
        analyticsTracker.trackPage(analyticsPrefix() + "|self_install|personalize_wifi|form|popup|ssid_5ghz_info");
        showDialog(99, getResources().getString(R.string.personalize_wifi_info_dialog_title), getResources().getString(R.string.personalize_wifi_info_description), "", getResources().getString(R.string.got_it), "personalizeWifiInfonoChatAndCallUsIconscontainsHtmlTags", "");
    }

    /**
     * Opens dialog 100, whose OK press (action 0) is tracked in handleDialogResult.
     */
    private void onSecurityInfoClick(View view) {
        analyticsTracker.trackAction(analyticsPrefix() + "|self_install|personalize_wifi|form", analyticsPrefix() + "|self_install|personalize_wifi|form|link|learn_more");
        analyticsTracker.trackPage(analyticsPrefix() + "|self_install|personalize_wifi|form|modal|security_type_info");
        showDialog(100, "", getResources().getString(R.string.security_type_tooltip_text), "", getResources().getString(R.string.ok), "noChatAndCallUsIcons", "");
    }

    private void onSaveClick(View view) {
        analyticsTracker.trackAction(analyticsPrefix() + "|self_install|personalize_wifi|form", analyticsPrefix() + "|self_install|personalize_wifi|form|button|save");
        submitChanges();
    }

    /**
     * A message is logged first; an I/O cause then triggers refresh and a failure cause triggers
     * retry, and both return before the status code is looked at. Status 0 means success, -1 asks
     * for a refresh, and any other code shows the tech-difficulty dialog 103.
     */
    private void handleStatus(Resource<PersonalizeWifiStatus> status) {
        PersonalizeWifiStatus data = status.getData();
        if (data == null) return;

        if (data instanceof PersonalizeWifiStatus.PersonalizeWifiStatusImpl) {
            PersonalizeWifiStatus.PersonalizeWifiStatusImpl statusImpl = (PersonalizeWifiStatus.PersonalizeWifiStatusImpl) data;
            if (statusImpl.message != null) {
                analyticsTracker.trackError(statusImpl.message);
            }
            if (statusImpl.cause != null) {
                if (statusImpl.cause instanceof ResponseIoException) {
                    if (screenController != null) {
                        screenController.refresh();
                    }
                    return;
                } else if (statusImpl.cause instanceof ResponseFailureException) {
                    if (screenController != null) {
                        screenController.retry();
                    }
                    return;
                }
            }

            switch (statusImpl.status) {
                case 0:
                    // Stores the values currently in the fields, not those sent earlier, before
                    // leaving the form.
                    viewModel.
                            saveWifiDetails(binding.ssidInput.getText().toString(), binding.passwordInput.getText().toString(), binding.confirmInput.getText().toString(),
                                    viewModel.getSecurityType());
                    viewModel.setAutoProceed(true);

                    // Without fine location the auto-connect activity is skipped and the verified
                    // completion screen follows directly, with the EULA flag set true.
                    if (AppUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        resultLauncher.launch(NonConfigActivity.dalvaFenIntent(requireActivity(), logTag, getNetworkData()));
                    } else {
                        viewModel.setEulaAccepted(true);
                        completeSetup(true);
                    }
                    break;
                case -1:
                    if (screenController != null) {
                        screenController.refresh();
                    }
                    break;
                default:
                    analyticsTracker.trackPage(analyticsPrefix() + "|self_install|personalize_wifi|form|tech_diff");
                    PersonalizeWifiResponse response = viewModel.getPersonalizeWifiResponse();
                    showProgressIndicator();
                    // Title and body come from the view model's last personalize response; the
                    // primary button is labelled try again and reaches case 103 in
                    // handleDialogResult.
                    showDialog(103, response.getCustomTitle(), response.getCustomDesc(), getResources().getString(R.string.close), getResources().getString(R.string.try_again), "", "");

                    break;
            }
        }
    }

    /**
     * Loading flags -1 and 0 both show progress, 1 clears the inputs through the controller, and
     * any other value is ignored.
     */
    private void handleUiEvent(PersonalizeWifiEvent event) {
        if (event instanceof PersonalizeWifiEvent.PersonalizeWifiEventImpl) {
            PersonalizeWifiEvent.PersonalizeWifiEventImpl eventImpl = (PersonalizeWifiEvent.PersonalizeWifiEventImpl) event;

            switch (eventImpl.loadingFlag) {
                case -1:
                case 0:
                    showProgressIndicator();
                    break;
                case 1:
                    clearInputs();
                    break;
            }
        }
    }

    /**
     * Only results under the shared prompt key are handled; the identifier says which dialog
     * answered and the action which button.
     */
    private void handleDialogResult(String requestKey, Bundle bundle) {
        if (requestKey.equalsIgnoreCase("MATERIAL_PROMPT_DIALOG_KEY")) {
            int identifier = bundle.getInt("bundle_identifier_key");
            int action = bundle.getInt("bundle_action_key");

            // Actions 3, 4 and 5 open the band guide, the chat page and the dialer for any dialog
            if (action == 3) {
                AppUtils.startActivitySafely(requireContext(), new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/internet/wireless/which-frequency-should-you-use.html")));
                return;
            }
            if (action == 4) {
                chatClicked = true;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/chat.html"));
                if (screenController != null) {
                    screenController.shareContent(intent, getString(R.string.activity_not_found));
                }
                return;
            }
            if (action == 5) {
                callUsClicked = true;
                String phoneNumber;
                // When the controller reports a connection a fixed support number is dialed,
                // otherwise the view model's account id is used; nothing is dialed if that value
                // is empty.
                if (screenController != null && screenController.isConnected()) {
                    phoneNumber = "800-555-0199";
                } else {
                    phoneNumber = (viewModel).getAccountId();
                }
                if (!TextUtils.isEmpty(phoneNumber)) {
                    String uri = "tel:" + phoneNumber;

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                    startActivity(Intent.createChooser(intent, "Call Us"));
                }
                return;
            }

            // Reached only for actions other than 3, 4 and 5, which have already returned above.
            switch (identifier) {
                case 99:
                    if (action == 3) {
                        Intent openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/internet/wireless/which-frequency-should-you-use.html"));
                        AppUtils.startActivitySafely(requireContext(), openIntent);
                        return;
                    }
                    analyticsTracker.trackAction(analyticsPrefix() + "|self_install|personalize_wifi|form|popup|ssid_5ghz_info", analyticsPrefix() + "|self_install|personalize_wifi|form|popup|ssid_5ghz_info|link|got_it");
                    break;
                case 100:
                    if (action == 0) {
                        analyticsTracker.trackAction(analyticsPrefix() + "|self_install|personalize_wifi|form|modal|security_type_info", analyticsPrefix() + "|self_install|personalize_wifi|form|modal|security_type_info|link|ok");
                    }
                    break;
                case 102:
                    if (action == 0) {
                        // Action 0 on dialog 102 opens the system Wi-Fi settings; any other action
                        // pops this screen off the back stack.
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    } else {
                        navController.popBackStack();
                    }
                    break;
                case 103:
                    if (action == 0) {
                        analyticsTracker.trackAction(analyticsPrefix() + "|self_install|personalize_wifi|form|tech_diff", analyticsPrefix() + "|self_install|personalize_wifi|form|tech_diff|link|try_again");
                        if (viewModel.getModem2() != null) {
                            // Uses the same argument order as submitChanges, so a retry resends
                            // the values the fields hold now.
                            viewModel.personalizeWifi(binding.ssidInput.getText().toString(), binding.confirmInput.getText().toString(),
                                    viewModel.getSecurityType(), binding.passwordInput.getText().toString(), binding.confirmInput.getText().toString(),
                                    viewModel.getSecurityType());
                        }
                    } else {
                        analyticsTracker.trackAction(analyticsPrefix() + "|self_install|personalize_wifi|form|tech_diff", analyticsPrefix() + "|self_install|personalize_wifi|form|tech_diff|link|close");
                    }
                    break;
            }
        }
    }


    /**
     * Moves the modem's current type to index 0 so the dropdown opens on it, and records it as the
     * chosen security type. For example, options [A, B, C] with type C become [C, A, B]; a type
     * not in the list leaves the order as is and A is recorded. A blank type leaves the security
     * type unset here.
     */
    private void updateEncryptionOptions(ArrayList<String> options, String encryptionTypeValue) {

        if (viewModel.getValidator().trimOrEmpty(encryptionTypeValue).length() > 0) {
            int indexOfEncryptionTypeValue = options.indexOf(encryptionTypeValue);
            if (indexOfEncryptionTypeValue != -1) {
                options.remove(indexOfEncryptionTypeValue);
                options.add(0, encryptionTypeValue);
            }

            viewModel.setSecurityType(options.get(0));
        }

        // Options are shown in the same item layout for the field and its drop-down list.
        ArrayAdapter<String> securityAdapter = new ArrayAdapter<>(requireContext(), R.layout.item_list_spinner, options);
        securityAdapter.setDropDownViewResource(R.layout.item_list_spinner);
        binding.securityDropdown.setAdapter(securityAdapter);
        binding.securityDropdown.setSelection(0);
        if (options != null && options.size() > 0) {
            binding.securityDropdown.setText(options.get(0));
        }
        // The listener reads the same reordered list, so a position maps to the item shown at that
        // place.
        binding.securityDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label is lower-cased into the analytics name, then saved as the
                // security type that submitChanges compares and sends.
                analyticsTracker.trackAction(analyticsPrefix() + "|self_install|personalize_wifi|form", analyticsPrefix() + "|self_install|personalize_wifi|form|security_type|menu|" + options.get(position).toLowerCase());
                viewModel.setSecurityType(options.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Navigation is allowed only when the controller accepts the current destination and the two
     * nodes found in its parent graph; when refused nothing happens.
     */
    private void navigateToNiceWork() {
        if (screenController == null) return;

        if (screenController.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.belreNiaPersonalizedWifiFragment), navController.getCurrentDestination().getParent().findNode(R.id.belreNiaNiceWorkFragment))) {
            navController.navigate(R.id.action_belreNiaPersonalizedWifiFragment_to_belreNiaNiceWorkFragment);
        }
    }

    /**
     * Shows progress first, then picks the verified or unverified completion screen.
     */
    private void completeSetup(boolean niceWork) {
        showProgressIndicator();
        if (niceWork) {
            navigateToNiceWork();
        } else {
            navigateToUnverifiedNiceWork();
        }
    }

    /**
     * Unlike navigateToNiceWork, a refused move pops this screen off the back stack instead.
     */
    private void navigateToUnverifiedNiceWork() {
        if (screenController == null) return;

        if (screenController.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.belreNiaPersonalizedWifiFragment), navController.getCurrentDestination().getParent().findNode(R.id.belreNiaNiceWorkUnverified))) {
            navController.navigate(R.id.action_belreNiaPersonalizedWifiFragment_to_belreNiaNiceWorkUnverified);
        } else {
            navController.popBackStack();
        }
    }

    private void observeResults() {
        // Results are observed against the view's lifecycle, so the observer is removed when the
        // view is destroyed.
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::handleStatus);
    }

    /**
     * Tied to the view lifecycle, like the result observer, so events stop once the view is gone.
     */
    private void observeEvents() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::handleUiEvent);
    }

    private void registerDialogListener() {
        // Uses this fragment as lifecycle owner, so dialog results are delivered only while it is
        // at least started.
        getParentFragmentManager().setFragmentResultListener("MATERIAL_PROMPT_DIALOG_KEY", this, (s, bundle) -> handleDialogResult(s, bundle));

    }

    /**
     * Runs only with post-EULA data and a form the view model accepts; otherwise dialog 101
     * reports the problem. Four case-insensitive checks test whether every value still matches the
     * modem: if all hold, the completion screen opens with no request; if any differs,
     * personalizeWifi is sent when a modem is present.
     */
    private void submitChanges() {
        if (viewModel.getPostEula() != null && viewModel.isWifiFormValid(binding.ssidInput.getText().toString(), binding.passwordInput.getText().toString(), binding.confirmInput.getText().toString())) {
            boolean ssidDescription = binding.ssidInput.getText().toString().equalsIgnoreCase((viewModel).getSsidDescription());
            // With no second-name description recorded this check passes whatever the field holds;
            // otherwise the field must be non-empty and match it.
            boolean passwordDescription = (TextUtils.isEmpty((viewModel).getPasswordDescription()));
            if (!passwordDescription) {
                passwordDescription = !(TextUtils.isEmpty(binding.passwordInput.getText().toString())) && binding.passwordInput.getText().toString().equalsIgnoreCase((viewModel).getPasswordDescription());
            }
            boolean sameAsSsidDescription = binding.confirmInput.getText().toString().equalsIgnoreCase((viewModel).getCustomName());
            // Also counts as unchanged when there is no modem or no security type was chosen.
            boolean sameAsPreviousSelection = ((viewModel.getModem2() == null) || (viewModel.getValidator().trimOrEmpty(viewModel.getSecurityType()).length() <= 0)) || ((viewModel.getSecurityType()).equalsIgnoreCase(viewModel.getEncryptionType2()));

            // For example, SSID "Home" kept as "home", same key, same type, and no second-name
            // description: all four are true, so no request is made.
            if (ssidDescription && passwordDescription && sameAsSsidDescription && sameAsPreviousSelection) {
                completeSetup(true);
            } else {
                if (viewModel.getModem2() != null) {
                    viewModel.personalizeWifi(binding.ssidInput.getText().toString(), binding.confirmInput.getText().toString(),
                            viewModel.getSecurityType(), binding.passwordInput.getText().toString(), binding.confirmInput.getText().toString(),
                            viewModel.getSecurityType());
                }
            }
        } else {
            showDialog(101, getResources().getString(R.string.we_couldnt_submit_your_changes), getResources().getString(R.string.personalize_wifi_validation_alert_text), "", getResources().getString(R.string.ok), "noChatAndCallUsIcons", "");
        }
    }

    private NetworkData getNetworkData() {
        return viewModel.buildNetworkData();
    }

    /**
     * Appends "_5G" to the SSID; an empty SSID empties the field.
     */
    private void suggestFiveGhzSsid(String name) {
        if (!TextUtils.isEmpty(name)) {
            binding.passwordInput.setText(name.concat("_5G"));
        } else {
            binding.passwordInput.setText("");
        }
    }

    /**
     * Titles, bodies and labels are passed already resolved. An empty showIcons string gives true
     * for the icon flag, while any marker text such as "noChatAndCallUsIcons" gives false.
     */
    private void showDialog(int identifierKey, String titleKey, String bodyKey, String altTextKey, String
            primaryButtonLabelKey, String showIcons, String secondaryButtonLabelKey) {
        DialogLauncher.showBelreNiaCallChatDialog(getParentFragmentManager(), identifierKey, titleKey, bodyKey, primaryButtonLabelKey, "", altTextKey, TextUtils.isEmpty(showIcons), false, R.style.MaterialAlertDialog_Rounded);
    }

    private void clearInputs() {
        if (screenController != null) {
            screenController.clearInput();
        }
    }

    /**
     * The view model's auth path begins every analytics name built in this fragment.
     */
    public String analyticsPrefix() {
        return (viewModel).getAuthPath();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ScreenController throws ClassCastException here, which is
            // caught, leaving screenController null.
            screenController = (ScreenController) context;
        } catch (Exception e) {
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and must be set before analyticsPrefix is
        // called on the next line, since that method reads it.
        viewModel = new ViewModelProvider(this).get(BelreNiaPersonalizedWifiViewModel.class);
        analyticsTracker.trackPage(analyticsPrefix() + "|self_install|personalize_wifi|form");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BelreNiaWifiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callUsClicked || chatClicked) {
            callUsClicked = false;
            chatClicked = false;
        }

    }

    /**
     * navController is found first because dialog and status handlers navigate with it. Listeners
     * come before populateFields so the SSID watcher sees the filled value, and observers attach
     * only after the form holds the modem's values.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NavHostFragment.findNavController(this);

        bindListeners();
        populateFields();
        observeEvents();
        observeResults();
        registerDialogListener();
    }

}
