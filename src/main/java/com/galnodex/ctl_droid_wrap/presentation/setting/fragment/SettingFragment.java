/*
 * Drives the account settings screen. It reads profile, billing and biometric state from an
 * activity-scoped MainViewModel and a fragment-scoped SettingViewModel, fills the bound rows in
 * refreshScreen, and shows or hides sections by profile type and account status. Each editable row
 * opens a dialog that carries RETURN_KEY and a numeric identifier; the dialog's result bundle
 * comes back to onFragmentResult, which mostly refreshes just the affected rows. Payment flows go
 * through paymentLauncher and refresh the whole screen on success. Biometric state is shared by
 * the switch, the biometric manager's LiveData and the status callback, and is checked again on
 * each resume.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.databinding.FooterSettingBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import listeners.AlertActionListener;
import app.base.ScreenController;
import app.banner.BannerItem;
import app.helpers.BrowserLauncher;
import app.helpers.NavigationHelper;
import common.Resource;
import app.ui.Outcome;
import app.util.AppUtils;
import app.util.DialogLauncher;
import app.util.MenuUtils;
import app.util.PairHolder;
import analytics.AnalyticsTracker;
import ui.list.PageStateAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.dataModel.HomeAlertDataModelNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeNavigationListener;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference.NotificationPreferenceFragment;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManager;
import com.galnodex.ctl_droid_wrap.utils.biometrics.BiometricPromptDialog;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManagerImpl;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Also the listener for the alert banner pager: onItemSelected and onItemUpdated receive banner
 * taps, since setupAlertsList passes this fragment to the adapter.
 */
public class SettingFragment extends HiltBaseFragment<SettingViewModel> implements AlertActionListener {

    /**
     * Scoped to the host activity in onCreate, so it holds the same profile, billing and session
     * data the host and other fragments read.
     */
    private MainViewModel mainViewModel;
    private NavController navController;

    /**
     * Scoped to this fragment in onCreate; it supplies the profile type and account status that
     * choose the layout in refreshScreen.
     */
    private SettingViewModel settingViewModel;
    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null; every
     * method that touches it must run while the view exists.
     */
    private FooterSettingBinding binding;
    /**
     * Both host references are set only when the attaching context implements the interface;
     * otherwise they stay null, which is why each use is null-checked.
     */
    private HomeNavigationListener homeHost;
    private ScreenController hostListener;
    private HomeAlertDataModelNew homeAlertData;
    /**
     * Replaced on every refreshScreen call with the current banner list from the home alert data.
     */
    private List<BannerItem> alerts;

    @Inject
    AnalyticsTracker analytics;

    PageStateAdapter alertAdapter;

    /**
     * Obtained from the SettingViewModel in onCreate and handed to the biometric manager, so the
     * manager and this screen read and write the same failed, required and visible flags.
     */
    ClBiometricManager.StatusCallback biometricPrefs;

    private ClBiometricManager biometricManager;
    private static final String SCREEN = "settings";
    /**
     * Request key shared by the fragment result listener and every dialog opened here, so each
     * dialog's result is routed back to onFragmentResult.
     */
    private static final String RETURN_KEY = "SettingFragment";

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; every payment screen launched from this fragment returns here.
     */
    ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled or failed payment screens, and results without data, are ignored.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The result counts only when it carries either the post-paid or the
                        // pre-paid type extra; a result with neither is dropped.
                        if (data != null && (
                                data.getStringExtra(getString(R.string.nav_arg_payment_type_post_paid)) != null
                                        || data.getStringExtra(getString(
                                        R.string.nav_arg_payment_type_pre_paid)) != null)) {
                            String payResult = data.getStringExtra(
                                    getString(R.string.nav_arg_payment_result));
                            // A payment result equal to the session-expiry string asks the host to
                            // retry; any other value, including a missing one, is taken as a
                            // completed flow.
                            if (payResult != null && payResult.equals(
                                    getString(R.string.payment_result_session_expiry))) {
                                if (hostListener != null) {
                                    hostListener.retry();
                                }
                            } else {
                                refreshScreen();
                                // After a completed flow the screen is rebuilt from the view
                                // model, and the host is told to finish only while the session is
                                // still active.
                                if (mainViewModel.isSessionActive() && hostListener != null) {
                                    hostListener.onFinish();
                                }
                            }
                        }
                    }
                }
            });


    /**
     * Must run after onCreate, which creates biometricManager, and before setupClickListeners, so
     * the initial setChecked below does not reach the switch listener.
     */
    public void setupMenu() {
        List<CustomMenuEnum> navItems = new ArrayList<>();
        navItems.add(CustomMenuEnum.BILLING_SETTINGS);
        navItems.add(CustomMenuEnum.PAYMENT_METHODS);
        navItems.add(CustomMenuEnum.NOTIFICATION_SETTINGS);
        navItems.add(CustomMenuEnum.CHAT_WITH_SUPPORT);
        binding.settingsMenu.setMenuItems((ArrayList<CustomMenuEnum>) navItems, (position, title) -> {
            onMenuItemClick(position, title);
        });
        // The status text is derived from the switch just set, e.g. biometrics enabled gives a
        // checked switch and the enabled string.
        binding.biometricSwitch.setChecked(biometricManager.isBiometricEnabled());
        binding.biometricStatusText.setText(getString(binding.biometricSwitch.isChecked() ? R.string.enabled : R.string.disabled));


        // Without biometric hardware the whole biometric block is removed, matching
        // setupClickListeners, which then never attaches the switch listener.
        if (!biometricManager.isHardwareAvailable()) {
            binding.biometricContainer.setVisibility(View.GONE);
        }
    }

    private static void onMenuItemClick(int position, String title) {

    }

    /**
     * Observed with the view lifecycle owner so updates stop once the view is destroyed and
     * binding becomes null.
     */
    public void observeAccountState() {
        mainViewModel.getOutcomes().observe(getViewLifecycleOwner(), res -> onAccountStateChanged(res));
    }

    /**
     * A missing payload matches none of the checks and does nothing; Failed and Loaded both
     * rebuild the screen, while Empty carries the data for the move website.
     */
    private void onAccountStateChanged(Resource<Outcome> res) {
        Outcome data = res.getData();
        if (data instanceof Outcome.Failed || data instanceof Outcome.Loaded) refreshScreen();
        else if (data instanceof Outcome.Empty) {
            // Unchecked cast: Empty is assumed to carry a pair of a flag and a string.
            PairHolder<Boolean, String> shareData = ((Outcome.Empty<PairHolder<Boolean, String>>) data).value;
            openMoveWebsite(shareData);
        }
    }

    /**
     * Starts from a default address; only when the pair, its second value and a true first flag
     * are all present does it switch to the login address with the second value appended as a
     * query parameter. The first flag is unboxed, so it must not be null once the second value is
     * present.
     */
    private void openMoveWebsite(PairHolder<Boolean, String> shareData) {
        String url = "https://eam.telco.example/eam/redirectEntry.do?target=movers&source=consmobile";
        if(shareData != null && shareData.second != null) {
            if(shareData.first)
            url = "https://shop.telco.example/customer/login?flow=move&encryptedusername=" + shareData.second + "&source=consmobile";
        }
        // The host receives the VIEW intent together with the message to show when no browser can
        // handle it.
        if(hostListener != null)
        hostListener.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), getString(R.string.your_device_needs_web_browser));
    }

    /**
     * The two casts are independent in effect but share one try block, so if the context is not a
     * ScreenController neither host reference is set.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            hostListener = (ScreenController) context;
            homeHost = (HomeNavigationListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the callback must exist before the manager is built with it, and the manager
     * is added as a lifecycle observer so it follows this fragment's lifecycle events.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        biometricPrefs = settingViewModel.getBiometricCallback();
        biometricManager = new ClBiometricManagerImpl(this, biometricPrefs);
        getLifecycle().addObserver(biometricManager);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = FooterSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    /**
     * Runs on every return to the screen, including coming back from the system security settings
     * opened by handleActionType case 5.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkBiometricOnResume();
    }

    /**
     * When the callback reports a failure, authentication is retried directly if the device can
     * authenticate; otherwise a prompt dialog explains what is needed. The required flag is
     * cleared afterwards whether or not a failure was seen.
     */
    void checkBiometricOnResume() {
        if (biometricPrefs.isFailed()) {
            if (biometricManager.canAuthenticate()) startBiometricAuth();
            else showBiometricPrompt();
        }
        biometricPrefs.setRequired(false);
    }

    /**
     * Setup order: analytics, navigation controller, menu and switch state, observers, result
     * listener, click listeners, then the first full refresh.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analytics.trackPage(getScreenName());
        navController = NavHostFragment.findNavController(this);
        setupMenu();
        observeAccountState();
        registerResultListener();
        observeBiometricState();
        setupClickListeners();
        refreshScreen();
        observeSessionEvents();
        observeAccountUpdates();
    }

    private void observeAccountUpdates() {
        settingViewModel.getResultLiveData().observe(getViewLifecycleOwner(),
                res -> onAccountUpdateChanged(res));
    }

    /**
     * Only a ConfirmedState changes anything: its confirmed flag is passed straight to the host's
     * loading indicator. A null payload or another state is ignored.
     */
    private void onAccountUpdateChanged(Resource<ConfirmableState> stateResource) {
        ConfirmableState state = stateResource.getData();
        if (state == null) return;
        if (state instanceof ConfirmableState.ConfirmedState) {
            ConfirmableState.ConfirmedState confState = (ConfirmableState.ConfirmedState) state;
            if (hostListener != null) hostListener.setLoading(confState.confirmed);
        }
    }

    private void observeSessionEvents() {
        settingViewModel.getLiveData().observe(getViewLifecycleOwner(),
                obj -> onSessionEvent(obj));
    }

    /**
     * Only delete-account results with type 2 react, by asking the host to show progress; any
     * other object from the LiveData is ignored.
     */
    private void onSessionEvent(Object obj) {
        if (obj instanceof DeleteAccountState.DeleteAccountResult) {
            DeleteAccountState.DeleteAccountResult result =
                    (DeleteAccountState.DeleteAccountResult) obj;
            if (result.type == 2) {
                if (hostListener != null) hostListener.showProgress();
            }
        }
    }

    private void observeBiometricState() {
        biometricManager.getAuthResult().observe(
                getViewLifecycleOwner(),
                res -> onBiometricStateChanged(res));
    }

    /**
     * Maps the manager's integer result to UI: 1 marks biometrics visible and checks the switch,
     * while 2 and 3 both clear the flag and uncheck it. Because the switch is not pressed here,
     * checking it updates the status text but does not start a new authentication in
     * onBiometricSwitchChanged.
     */
    private void onBiometricStateChanged(Resource<Integer> res) {
        Integer result = res.getData();
        if (result == null) return;
        if (result == 1) {
            biometricPrefs.setVisible(true);
            binding.biometricSwitch.setChecked(true);
        }
        if (result == 2) {
            biometricPrefs.setVisible(false);
            binding.biometricSwitch.setChecked(false);
        }
        if (result == 3) {
            biometricPrefs.setVisible(false);
            binding.biometricSwitch.setChecked(false);
        }
    }

    /**
     * Tied to this fragment's lifecycle, so results are delivered only while it is at least
     * started, and replacing the listener with the same key overrides the previous one.
     */
    private void registerResultListener() {
        getParentFragmentManager().setFragmentResultListener(
                RETURN_KEY, this,
                (rKey, bundle) -> onFragmentResult(rKey, bundle));
    }

    // identifiers are the request codes passed to the dialogs opened from this screen
    private void onFragmentResult(String rKey, Bundle result) {
        // A bundle without an identifier yields 0, which matches no case and is ignored.
        int identifier = result.getInt("identifier-key");
        int actionTyp = result.getInt("action-type", 0);
        switch (identifier) {
            case 104: {
                finishIfSessionActive();
                refreshScreen();
                break;
            }
            case 105: {
                // The biometric prompt dialog reports with 105; its action type is interpreted by
                // handleActionType.
                handleActionType(result.getInt("action-type"));
                break;
            }
            case 106: {
                refreshPhoneNumber();
                break;
            }
            case 107: {
                finishIfSessionActive();
                refreshContactInfo();
                break;
            }
            // First and last name edits both refresh the two name rows and ask the home host to
            // refresh as well.
            case 108:
            case 109: {
                refreshUserNames();
                if (homeHost != null) homeHost.onRefresh();
                break;
            }
            case 110: {
                refreshAccountNickname();
                break;
            }
            case 111: {
                refreshLoginName();
                break;
            }
            // The paperless dialog result updates the paperless row, shows the saved message,
            // refreshes contact email and then falls into 112, so the host may also be finished.
            case 116: {
                refreshPaperlessRow();
                showChangesSaved();
                refreshContactInfo();
            }
            // falls through
            case 112: {
                finishIfSessionActive();
                break;
            }
            // Mailing address edits report with 113; showChangesSaved also rewrites the mailing
            // address row.
            case 113: {
                showChangesSaved();
                break;
            }
            case 115: {
                // 1002 is treated as the get-started action of the service address dialog; any
                // other action type only closes it.
                if (actionTyp == 1002) {
                    analytics.trackAction(getScreenName(), "settings:moving|button|get_started");
                    // Accounts reported as C2E go to an in-app destination; others get a browser
                    // intent whose address depends on the host's isConnected answer.
                    if (mainViewModel.getUserAccount().isC2EAccount()) {
                        navigateToBelreNia(navController);
                    } else {
                        if (hostListener != null) {
                            Intent intent;
                            if (hostListener.isConnected()) {
                                String url = "https://shop.fiber.example/uas/";
                                intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            } else {
                                String url = "https://telco.example/moving/?rid=app_moverscta";
                                intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            }
                            hostListener.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                        }
                    }
                }
                break;
            }
            // For 117 the analytics label is chosen by the action type, and only 1002 also opens
            // the chat page in a browser.
            case 117: {
                analytics.trackAction(getScreenName(),
                        actionTyp == 1002 ?
                                getScreenName() + "|button|chat_with_us" :
                                getScreenName() + "|button|close");
                if (actionTyp == 1002) {
                    String url = "https://www.telco.example/home/help/chat.html";
                    BrowserLauncher.openUrl(requireContext(), url);
                }
                break;
            }
        }
    }

    /**
     * Guards against a null view model as well as an inactive session before asking the host to
     * finish.
     */
    private void finishIfSessionActive() {
        if (mainViewModel != null && mainViewModel.isSessionActive()) {
            if (hostListener != null) hostListener.onFinish();
        }
    }

    /**
     * Action types 3 and 4 record an error on the callback and uncheck the switch; 5 marks
     * biometrics as required and opens the system security settings; 6 starts authentication.
     * Other values are ignored.
     */
    private void handleActionType(int result) {
        switch (result) {
            case 3:
            case 4: {
                biometricPrefs.onError(0);
                binding.biometricSwitch.setChecked(false);
                break;
            }
            case 5: {
                biometricPrefs.setRequired(true);
                Intent intent = AppUtils.createSecuritySettingsIntent();
                requireActivity().startActivity(intent);
                break;
            }
            case 6: {
                startBiometricAuth();
                break;
            }
        }
    }

    private void startBiometricAuth() {
        biometricManager.authenticate();
    }

    /**
     * The profile email and the billing contact email are separate values and fill separate rows.
     */
    private void refreshContactInfo() {
        binding.emailAddressField.setCustomSubTitle(mainViewModel.getProfileEmail());
        binding.billingEmailField.setCustomSubTitle(mainViewModel.getContactEmail());
    }

    private void refreshAccountNickname() {
        binding.accountNicknameField.setCustomSubTitle(
                mainViewModel.getProfileModel().getAccountNickName());
    }

    private void refreshPhoneNumber() {
        binding.alternatePhoneField.setCustomSubTitle(mainViewModel.getProfileModel().getAlternatePhoneNumbers());
    }

    /**
     * Only post-paid accounts show the billing settings section with auto-pay and paperless rows;
     * every other profile type hides it.
     */
    private void refreshAutoPayRow() {

        if (mainViewModel.getUserAccount().getProfileType() == ProfileType.POST_PAID) {
            binding.billingSettingsSection.setVisibility(View.VISIBLE);
            binding.autoPayField.setCustomSubTitle(
                    mainViewModel.getAccountBilling().getAutoPayForBillingSettings());
            refreshPaperlessRow();
        } else {
            binding.billingSettingsSection.setVisibility(View.GONE);
        }
    }

    private void refreshUserNames() {
        binding.firstNameField.setCustomSubTitle(mainViewModel.getFirstName());
        binding.lastNameField.setCustomSubTitle(mainViewModel.getLastName());
    }

    /**
     * Besides the snackbar, this updates the mailing address row, which is how a mailing address
     * change shows up on screen.
     */
    private void showChangesSaved() {
        SnackBarData data = new SnackBarData(true,
                getResources().getString(R.string.your_changes_have_been_saved));
        DialogLauncher.showSnackbarWithData(binding.getRoot(), 0, data, null);
        binding.mailingAddressField.setCustomSubTitle(mainViewModel.getProfileModel().getMailingAddress());
    }

    private void refreshPaperlessRow() {
        binding.paperlessBillingField.setCustomSubTitle(mainViewModel.getAccountBilling().getPaperLessBillingSettings());
    }

    /**
     * Post-paid accounts see a generic manage button with no card row; other profiles see the
     * single stored card. The card type is read twice and compared case-insensitively to choose
     * the icon, so it must not be null for those profiles.
     */
    private void refreshPaymentMethod() {

        if (mainViewModel.getUserAccount().getProfileType() == ProfileType.POST_PAID) {
            binding.paymentMethodTitle.setText(R.string.menu_payment_methods);
            binding.paymentCardContainer.setVisibility(View.GONE);
            binding.paymentMethodButton.setText(R.string.manage_payment_methods);
        } else {
            binding.paymentMethodTitle.setText(R.string.menu_payment_method);
            binding.paymentCardContainer.setVisibility(View.VISIBLE);
            binding.cardTypeText.setText(mainViewModel.getAccountBilling().getCreditCardType());
            if (mainViewModel.getAccountBilling().getCreditCardType().equalsIgnoreCase("paypal"))
                binding.cardIcon.setImageResource(R.drawable.ic_card_paypal);
            else
                binding.cardIcon.setImageResource(R.drawable.ic_card);
            binding.paymentMethodButton.setText(R.string.change_payment_method);
        }
    }

    /**
     * Used for inactive post-paid accounts: hides billing, payment, notification and alternate
     * phone parts, swaps section backgrounds and leaves service address, mailing address and
     * billing email as read-only rows without edit buttons.
     */
    private void showClosedPostpaidAccount() {
        analytics.trackPage("settings:closed_postpaid_account");
        binding.billingSettingsSection.setVisibility(View.GONE);
        binding.paymentMethodsSection.setVisibility(View.GONE);
        binding.notificationSettingsSection.setVisibility(View.GONE);
        binding.alternatePhoneField.setVisibility(View.GONE);
        binding.billingAccountTitle.setText(getString(R.string.billing_account_information));
        binding.billingAccountSection.setBackgroundColor(MenuUtils.getThemeColor(requireContext(), R.attr.secondaryBackground));
        binding.userAccountSection.setBackgroundColor(MenuUtils.getThemeColor(requireContext(), R.attr.background));
        binding.serviceAddressField.setCustomButtonWithoutBorderVisibility(false);
        binding.serviceAddressField.setCustomSubTitle(mainViewModel.getProfileModel().getServiceAddress());
        binding.mailingAddressField.setCustomButtonVisibility(false);
        binding.mailingAddressField.setCustomSubTitle(mainViewModel.getProfileModel().getMailingAddress());
        binding.billingEmailField.setCustomButtonVisibility(false);
        binding.billingEmailField.setDividerVisibility(false);
    }

    /**
     * Same treatment for inactive pre-paid accounts, except the mailing address row is hidden too
     * and the service address comes from the simple-pay value.
     */
    private void showInactivePrepaidAccount() {
        analytics.trackPage("settings:inactive_prepaid_account");
        binding.billingSettingsSection.setVisibility(View.GONE);
        binding.paymentMethodsSection.setVisibility(View.GONE);
        binding.notificationSettingsSection.setVisibility(View.GONE);
        binding.alternatePhoneField.setVisibility(View.GONE);
        binding.mailingAddressField.setVisibility(View.GONE);
        binding.billingAccountTitle.setText(getString(R.string.billing_account_information));
        binding.billingAccountSection.setBackgroundColor(MenuUtils.getThemeColor(requireContext(), R.attr.secondaryBackground));
        binding.userAccountSection.setBackgroundColor(MenuUtils.getThemeColor(requireContext(), R.attr.background));
        binding.serviceAddressField.setCustomButtonWithoutBorderVisibility(false);
        binding.serviceAddressField.setCustomSubTitle(mainViewModel.getProfileModel().getSimplePayServiceAddress());
        binding.billingEmailField.setCustomButtonVisibility(false);
        binding.billingEmailField.setDividerVisibility(false);
    }


    /**
     * Suspended pre-paid accounts keep the user and alternate phone rows but lose the billing,
     * payment and notification sections and the address and email edit buttons.
     */
    private void showSuspendedPrepaidAccount() {
        analytics.trackPage("settings:suspended_prepaid_account");
        binding.billingSettingsSection.setVisibility(View.GONE);
        binding.paymentMethodsSection.setVisibility(View.GONE);
        binding.notificationSettingsSection.setVisibility(View.GONE);
        binding.serviceAddressField.setCustomButtonWithoutBorderVisibility(false);
        binding.serviceAddressField.setCustomSubTitle(mainViewModel.getProfileModel().getSimplePayServiceAddress());
        binding.billingEmailField.setCustomButtonVisibility(false);
        binding.billingEmailField.setDividerVisibility(false);
    }

    private void refreshLoginName() {
        binding.userNameField.setCustomSubTitle(mainViewModel.getUserName());
    }

    /**
     * Reads the profile type from the user account, not from SettingViewModel; post-paid shows the
     * mailing and alternate phone rows, other types hide them and use the simple-pay service
     * address.
     */
    private void refreshServiceAddress() {
        if (mainViewModel.getUserAccount().getProfileType() == ProfileType.POST_PAID) {
            binding.mailingAddressField.setVisibility(View.VISIBLE);
            binding.alternatePhoneField.setVisibility(View.VISIBLE);
            binding.serviceAddressField.setCustomSubTitle(mainViewModel.getProfileModel().getServiceAddress());
            binding.mailingAddressField.setCustomSubTitle(mainViewModel.getProfileModel().getMailingAddress());
            refreshPhoneNumber();
        } else {
            binding.serviceAddressField.setCustomSubTitle(
                    mainViewModel.getProfileModel().getSimplePayServiceAddress());
            binding.mailingAddressField.setVisibility(View.GONE);
            binding.alternatePhoneField.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole screen in order: alerts, subtitle, user rows, then profile-specific
     * sections, and finally the accessibility focus list. Profile types other than post-paid and
     * pre-paid get only the common rows.
     */
    public void refreshScreen() {
        setupAlertsList();
        binding.settingsSubtitle.setText(
                mainViewModel.getProfileModel().getSettingSubtitleWithAccountNumberNickname());
        refreshLoginName();
        refreshAccountNickname();
        refreshUserNames();
        refreshContactInfo();
        switch (settingViewModel.getProfileType()) {
            case POST_PAID: {
                analytics.trackPage("settings:billing_account_info_post_paid");
                // An inactive post-paid account shows the closed layout and skips the address,
                // auto-pay and payment refreshes; any other status refreshes all three.
                if (settingViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                    showClosedPostpaidAccount();
                }
                if (settingViewModel.getAccountStatus() != AccountStatus.INACTIVE) {
                    refreshServiceAddress();
                    refreshAutoPayRow();
                    refreshPaymentMethod();
                }
                break;
            }
            case PRE_PAID: {
                analytics.trackPage("settings:billing_account_info_pre_paid");
                // For pre-paid, suspended and inactive each get their own layout; other statuses
                // make the payment and notification sections visible again. Suspended accounts
                // still run the refreshes below, inactive ones do not.
                if (settingViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                    showSuspendedPrepaidAccount();
                } else if (settingViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                    showInactivePrepaidAccount();
                } else {
                    binding.paymentMethodsSection.setVisibility(View.VISIBLE);
                    binding.notificationSettingsSection.setVisibility(View.VISIBLE);
                }
                if (settingViewModel.getAccountStatus() != AccountStatus.INACTIVE) {
                    refreshServiceAddress();
                    refreshAutoPayRow();
                    refreshPaymentMethod();
                }
                break;
            }
        }
        configureAccessibilityFocus();
    }


    /**
     * Passes the five top-level sections, in this order, to configureFocus for the activity.
     */
    public void configureAccessibilityFocus() {

        ArrayList<View> views = new ArrayList<>();
        AccessibilityUtils.addFocusableView(views, binding.billingSettingsSection);
        AccessibilityUtils.addFocusableView(views, binding.paymentMethodsSection);
        AccessibilityUtils.addFocusableView(views, binding.notificationSettingsSection);
        AccessibilityUtils.addFocusableView(views, binding.billingAccountSection);
        AccessibilityUtils.addFocusableView(views, binding.userAccountSection);
        AccessibilityUtils.configureFocus(requireActivity(), views);
    }


    private static void configureTab(TabLayout.Tab tab, int position) {

    }

    /**
     * Only a CLOSED banner reacts to a select: it logs the order-new-service event and opens the
     * website through the host.
     */
    @Override
    public void onItemSelected(BannerItem item) {
        switch (item.getStyle()) {
            case CLOSED: {
                analytics.trackAction(getScreenName(),
                        getScreenName() + ":inactive_account_notice|button|order_new_service");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.telco.example/"));
                if (hostListener != null) {
                    hostListener.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                }
                break;
            }
        }
    }

    /**
     * A SUSPENDED banner launches the make-payment flow for the current profile type, with the
     * analytics label chosen by profile and grace period; its result returns to paymentLauncher.
     */
    @Override
    public void onItemUpdated(BannerItem item, int itemPos) {
        switch (item.getStyle()) {
            case SUSPENDED: {
                if (mainViewModel.getProfileType() == ProfileType.POST_PAID) {
                    analytics.trackAction("suspended_postpaid_account_notice",
                            "suspended_postpaid_account_notice|link|make_a_payment_to_restore_your_service");
                    paymentLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                            "billing",
                            getString(R.string.payment_type_make_payment)));
                } else {
                    if (mainViewModel.isPrepaidGracePeriod()) {
                        analytics.trackAction(getScreenName(),
                                "settings:alert_notice|prepaid_grace_period|link|make_a_payment");
                    } else {
                        analytics.trackAction("suspended_prepaid_account_notice",
                                "suspended_prepaid_account_notice|link|restore_your_service");
                    }
                    paymentLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(),
                            "billing",
                            getString(R.string.payment_type_make_payment)));
                }
                break;
            }
            case VACATION_SUSPEND: {

                // Vacation-suspended accounts reported as BlueMarble go to an in-app destination;
                // all others get a chat page in the browser.
                if (mainViewModel.isBlueMarbleAccount()) {
                    analytics.trackAction("settings:alert_notice_suspended_vacation_blue_marble",
                            "settings:alert_notice_suspended_vacation_blue_marble|link|restore_your_service");
                    navigateToBelreNia(navController);

                } else {
                    analytics.trackAction("settings:alert_notice_suspended_vacation",
                            "settings:alert_notice_suspended_vacation|link|chat_with_us_to_restore_your_service");

                    String url = "https://www.telco.example/home/help/chat.html";
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));


                    if (hostListener != null) {
                        hostListener.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }
                break;
            }
        }
    }

    public String getScreenName() {
        return SCREEN;
    }

    /**
     * Creates a new adapter on each refresh. The tab indicator is made visible only for more than
     * one alert, e.g. two alerts show dots and one alert leaves the indicator as laid out. The
     * alert list must not be null.
     */
    private void setupAlertsList() {
        homeAlertData = mainViewModel.getHomeAlerts();
        alerts = homeAlertData.getSuspendedInactiveBrightspeedAlerts();
        alertAdapter = new PageStateAdapter(this, alerts,
                getScreenName());
        alertAdapter.setListener(this);
        if (alerts.size() > 1) {
            binding.alertTabIndicator.setVisibility(View.VISIBLE);
        }

        binding.alertPager.setAdapter(alertAdapter);
        new TabLayoutMediator(binding.alertTabIndicator, binding.alertPager, (tab, position) ->
                configureTab(tab, position)).attach();
    }

    /**
     * Starts authentication directly when possible; otherwise falls back to the explanatory
     * dialog.
     */
    private void enableBiometricLogin() {
        if (biometricManager.canAuthenticate()) {
            startBiometricAuth();
        } else {
            showBiometricPrompt();
        }
    }

    /**
     * The dialog type depends on whether biometrics are available and on the settings placement;
     * NONE shows nothing. The dialog reports with identifier 105, handled by handleActionType.
     */
    private void showBiometricPrompt() {
        BiometricPromptDialog.DialogType type = biometricManager.getDialogType(biometricPrefs.isAvailable(),
                ClBiometricManagerImpl.Placement.SETTINGS);
        if (type != BiometricPromptDialog.DialogType.NONE) {
            DialogLauncher.showBiometricsDialog(getParentFragmentManager(), RETURN_KEY,
                    105, type);
        }
    }

    /**
     * Must run after setupMenu so the initial switch state is set before this listener exists; the
     * switch listener is attached only when biometric hardware is present.
     */
    public void setupClickListeners() {
        binding.firstNameField.setCustomButtonViewClickListener(v -> onFirstNameClick(v));
        binding.lastNameField.setCustomButtonViewClickListener(v -> onLastNameClick(v));
        binding.userNameField.setCustomButtonViewClickListener(v -> onUserNameClick(v));
        binding.passwordField.setCustomButtonViewClickListener(v -> onPasswordClick(v));
        binding.emailAddressField.setCustomButtonViewClickListener(v -> onEmailAddressClick(v));
        binding.biometricLearnMoreLink.setOnClickListener(v -> onBiometricLearnMoreClick(v));
        binding.deleteAccountField.setCustomButtonViewClickListener(v -> onDeleteAccountClick(v));
        binding.paymentMethodButton.setOnClickListener(v -> onPaymentMethodClick(v));
        binding.autoPayField.setCustomButtonViewClickListener(v -> onAutoPayEditClick(v));
        binding.paperlessBillingField.setCustomButtonViewClickListener(v -> onPaperlessEditClick(v));
        binding.alternatePhoneField.setCustomButtonViewClickListener(v -> onAlternatePhoneClick(v));
        binding.accountNicknameField.setCustomButtonViewClickListener(v -> onNicknameClick(v));
        binding.serviceAddressField.setCustomButtonViewClickListener(v -> onServiceAddressClick(v));
        binding.mailingAddressField.setCustomButtonViewClickListener(v -> onMailingAddressClick(v));
        binding.billingEmailField.setCustomButtonViewClickListener(v -> onBillingEmailClick(v));
        binding.managePreferencesButton.setOnClickListener(v -> onNotificationPrefsClick(v));
        binding.paymentCardContainer.setOnClickListener(v -> onPrepaidCardClick(v));
        if (biometricManager.isHardwareAvailable()) {
            binding.biometricSwitch.setOnCheckedChangeListener(
                    (b, c) -> onBiometricSwitchChanged(b, c));
        }
    }

    private void onFirstNameClick(View v) {
        DialogLauncher.showUpdateFirstLastNameDialog(getParentFragmentManager(), DialogType.FIRST_NAME,
                mainViewModel.getFirstName(), RETURN_KEY, 108);
        analytics.trackAction(getScreenName(), "settings:user_account|first_name|button|edit");
    }

    private void onLastNameClick(View v) {
        DialogLauncher.showUpdateFirstLastNameDialog(getParentFragmentManager(), DialogType.LAST_NAME,
                mainViewModel.getLastName(), RETURN_KEY, 109);
        analytics.trackAction(getScreenName(), "settings:user_account|last_name|button|edit");
    }


    private void onUserNameClick(View v) {
        DialogLauncher.showUpdateUserNameDialog(getParentFragmentManager(), DialogType.USER_NAME,
                mainViewModel.getUserName(), RETURN_KEY, 111);
        analytics.trackAction(getScreenName(), "settings:user_account|user_name|button|edit");
    }

    private void onPasswordClick(View v) {
        DialogLauncher.showUpdatePasswordDialog(getParentFragmentManager(), DialogType.PASSWORD,
                RETURN_KEY, 112);
        analytics.trackAction(getScreenName(), "settings:user_account|password|button|edit");
    }

    private void onEmailAddressClick(View v) {
        DialogLauncher.showUpdateEmailDialog(getParentFragmentManager(), DialogType.EMAIL,
                mainViewModel.getProfileEmail(), RETURN_KEY,
                107, false);
        analytics.trackAction(getScreenName(), "settings:user_account|email_address|button|edit");
    }

    /**
     * Opens the delete account screen through navigation rather than a dialog, so no fragment
     * result identifier is involved.
     */
    private void onDeleteAccountClick(View v) {
        analytics.trackAction(getScreenName(), "settings|user_account|account_deletion|button|delete_account");
        NavigationHelper.navigate(navController, SettingsToDeleteAccountActions.deleteAccountAction());
    }

    /**
     * Does nothing without a user account; post-paid opens wallet management and any other profile
     * opens the single payment method editor.
     */
    private void onPaymentMethodClick(View v) {
        UserAccount account = mainViewModel.getUserAccount();
        if (account == null) return;
        if (account.getProfileType() == ProfileType.POST_PAID) {
            analytics.trackAction(getScreenName(),
                    "settings:postpaid_payment_methods|button|manage_payment_method");
            paymentLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(),
                    "settings",
                    getString(R.string.payment_type_manage_wallet)));
        } else {
            analytics.trackAction(getScreenName(),
                    "settings:prepaid_payment_method|button|change_payment_method");
            paymentLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(),
                    "settings",
                    getString(R.string.payment_type_manage_payment_method)));
        }
    }

    /**
     * Only post-paid accounts react; the current auto-pay flag chooses between managing an
     * existing setup and enrolling.
     */
    private void onAutoPayEditClick(View v) {
        UserAccount account = mainViewModel.getUserAccount();
        if (account == null) return;
        if (account.getProfileType() == ProfileType.POST_PAID) {
            if (account.getBillData().isAutoPay()) {
                analytics.trackAction(getScreenName(), "settings:on_autopay|button|edit");
                paymentLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(), "settings",
                        getString(R.string.payment_type_manage_auto_pay)));
            } else {
                analytics.trackAction(getScreenName(), "settings:not_on_autopay|button|edit");
                paymentLauncher.launch(NonConfigActivity.postPaidIntent(requireActivity(), "settings",
                        getString(R.string.payment_type_auto_pay)));
            }
        }
    }

    /**
     * The event label follows the current paperless flag; the dialog then reports with 116.
     */
    private void onPaperlessEditClick(View v) {
        if (settingViewModel.isPaperlessBilling()) {
            analytics.trackAction(getScreenName(), "settings:paperless|button|edit");
        } else {
            analytics.trackAction(getScreenName(), "settings:paper_bill|button|edit");
        }
        DialogLauncher.showPaperDialog(getParentFragmentManager(), RETURN_KEY,
                116);
    }

    /**
     * The button label decides whether the add or edit event is logged, compared
     * case-insensitively to a literal; the dialog itself is the same in both cases.
     */
    private void onAlternatePhoneClick(View v) {
        if (binding.alternatePhoneField.getCustomButtonName()
                .equalsIgnoreCase("Add")) {
            analytics.trackAction(getScreenName(),
                    "settings:billing_account_info|alternate_phone_number|button|add");
        } else {
            analytics.trackAction(getScreenName(),
                    "settings:billing_account_info|alternate_phone_number|button|edit");
        }
        DialogLauncher.showUpdateAlternateTnDialog(getParentFragmentManager(), RETURN_KEY,
                106, false);
    }

    private void onNicknameClick(View v) {
        DialogLauncher.showUpdateNickNameDialog(getParentFragmentManager(), DialogType.NICK_NAME,
                mainViewModel.getProfileModel().getAccountNickName(), RETURN_KEY, 110);
        // Here the label is compared to the localized add string, after the dialog has been shown.
        if (binding.accountNicknameField.getCustomButtonName().equalsIgnoreCase(getString(R.string.add))) {
            analytics.trackAction(getScreenName(),
                    "settings:billing_account_info|account_nickname|button|add");
        } else {
            analytics.trackAction(getScreenName(),
                    "settings:billing_account_info|account_nickname|button|edit");
        }
    }

    private void onServiceAddressClick(View v) {
        analytics.trackAction(getScreenName(),
                "settings:billing_account_info|service_address|link|why_cant_i_edit_this");
        showServiceAddressAlert();
    }

    /**
     * Accounts billed as ENSEMBLE get a generic dialog instead of the editor; both report with
     * 113, so either triggers the saved message.
     */
    private void onMailingAddressClick(View v) {
        analytics.trackAction(getScreenName(),
                "settings:billing_account_info|mailing_address|button|edit");
        if (mainViewModel.getUserAccount().getBillingType() == BillingType.ENSEMBLE) {
            DialogLauncher.showGenericDialog(getParentFragmentManager(), RETURN_KEY,
                    113);
        } else {
            DialogLauncher.showMailingAddressDialog(getParentFragmentManager(), RETURN_KEY,
                    113);
        }
    }

    /**
     * Shares identifier 107 with the profile email dialog, so both refresh contact info and may
     * finish the host.
     */
    private void onBillingEmailClick(View v) {
        if (binding.billingEmailField.getCustomButtonName().equalsIgnoreCase(getString(R.string.add))) {
            analytics.trackAction(getScreenName(),
                    "settings:billing_account_info|email_address|button|add");
        } else {
            analytics.trackAction(getScreenName(),
                    "settings:billing_account_info|email_address|button|edit");
        }
        DialogLauncher.showUpdateEmailDialog(getParentFragmentManager(), DialogType.SERVICE_INFO_EMAIL,
                mainViewModel.getContactEmail(), RETURN_KEY,
                107, false);
    }

    private void onNotificationPrefsClick(View v) {
        analytics.trackAction(getScreenName(),
                "settings:notification_settings|button|manage_preferences");
        NotificationPreferenceFragment.newInstance()
                .show(getParentFragmentManager(),
                        SettingFragment.class.getSimpleName());
    }

    private void onBiometricLearnMoreClick(View v) {
        analytics.trackAction(getScreenName(), "settings:user_account|biometric|link|learn_more");
        showBiometricLearnMore();
    }

    /**
     * The card row is clickable for every profile but only pre-paid accounts act on it.
     */
    private void onPrepaidCardClick(View v) {
        if (mainViewModel.getUserAccount().getProfileType() == ProfileType.PRE_PAID) {
            analytics.trackAction(getScreenName(),
                    "settings:prepaid_payment_method|card_cell|button|manage_payment_method");
            paymentLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(),
                    "billing",
                    getString(R.string.payment_type_manage_payment_method)));
        }
    }

    /**
     * isPressed separates a user toggle from programmatic setChecked calls, so only a touch that
     * turns the switch on starts enabling. Turning it off clears the visible flag and logs the
     * event whatever caused the change.
     */
    private void onBiometricSwitchChanged(CompoundButton v, boolean checked) {
        binding.biometricStatusText.setText(getString(checked ? R.string.enabled : R.string.disabled));
        if (v.isPressed() && checked) {
            analytics.trackAction(getScreenName(),
                    "settings:user_account|biometric|toggle|disabled_to_enabled");
            enableBiometricLogin();
        } else if (!checked) {
            biometricPrefs.setVisible(false);
            analytics.trackAction(getScreenName(),
                    "settings:user_account|biometric|toggle|enabled_to_disabled");
        }
    }

    /**
     * Shown with identifier 115; its get-started action is handled in onFragmentResult.
     */
    public void showServiceAddressAlert() {
        String alertMessage =
                getResources().getString(R.string.service_address_alert_message1) + "\n\n"
                        + getResources().getString(R.string.service_address_alert_message2);

        DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), RETURN_KEY,
                115, "", alertMessage,
                getResources().getString(R.string.service_address_alert_no_thanks),
                getResources().getString(R.string.service_address_alert_get_started_moving));

    }


    /**
     * Shown with identifier 114 and a single OK button.
     */
    public void showBiometricLearnMore() {

        String alertMessage =
                getResources().getString(R.string.biometric_learn_more_message1) + "\n\n"
                        + getResources().getString(R.string.biometric_learn_more_message2);


        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), RETURN_KEY,
                114, "", alertMessage,
                getResources().getString(R.string.ok));
    }
}
