/*
 * Settings screen built from one RecyclerView whose ConcatAdapter chains a header adapter, a
 * payment-method adapter present only for EARLY_LIFE_PREPAID profiles, and an account adapter.
 * onViewCreated logs the page, subscribes to activity outcomes, fragment results and biometric
 * auth results, then builds the adapters and the list. Account row taps open edit dialogs under
 * the request key "SettingFragment" with numeric ids, and their results return through
 * onFragmentResult to rebuild the account row or act on the biometric prompt's choice. Biometric
 * enabling goes through biometricManager or a prompt dialog, sharing the biometricSettings
 * callback whose flags onResume checks to retry.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.databinding.BeltaRoSettingsBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoUserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoHeader;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoPaymentMethod;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManager;
import com.galnodex.ctl_droid_wrap.utils.biometrics.BiometricPromptDialog;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManagerImpl;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import app.beltaro.adapter.AccountAdapter;
import app.ui.Outcome;
import app.util.AppUtils;
import app.util.DialogLauncher;
import billing.list.BeltaRoHeaderAdapter;
import billing.list.PaymentMethodAdapter;
import common.Resource;

public class BeltaRoSettingsFragment extends HiltBeltaRoSettingsBaseFragment<SettingViewModel> {

    /**
     * Activity-scoped, so it is shared with other screens of the activity; it supplies the current
     * profile fields for the edit dialogs and the outcomes stream.
     */
    MainViewModel mainViewModel;
    SettingViewModel settingViewModel;
    AnalyticsTracker analytics;
    /**
     * The same callback object is passed to biometricManager in onCreate, so the visible, required
     * and failed flags set here and there are one shared state.
     */
    ClBiometricManager.StatusCallback biometricSettings;
    /**
     * Valid only between onCreateView and onDestroyView; setupRecyclerView dereferences it, so
     * list rebuilds must happen while a view exists.
     */
    private BeltaRoSettingsBinding binding;
    private BeltaRoHeaderAdapter headerAdapter;
    private PaymentMethodAdapter paymentAdapter;
    private AccountAdapter accountAdapter;
    /**
     * Replaced by each refreshBiometricState call; the biometric handlers flip its switch flag in
     * place.
     */
    private BeltaRoUserAccount userAccount;
    private ConcatAdapter concatAdapter;
    private @Nullable ScreenController hostCallbacks;
    private ClBiometricManager biometricManager;
    NavController navController;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ScreenController leaves this null, and session-expiry results
            // then skip the retry.
            hostCallbacks = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    ActivityResultLauncher<Intent> biometricLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if(result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if(data != null) {
                    // The payment-type extra acts as a filter: results without it are ignored,
                    // even with RESULT_OK.
                    String payment = data.getStringExtra(getString(R.string.nav_arg_payment_type_post_paid));
                    if(payment != null) {
                        String state = data.getStringExtra(getString(R.string.nav_arg_payment_result));
                        // On session expiry the host is asked to retry and the list is not
                        // rebuilt; any other state, including null, rebuilds the list to show the
                        // updated payment method.
                        if(state != null && state.equals(getString(R.string.payment_result_session_expiry))){
                            if(hostCallbacks != null){
                                hostCallbacks.retry();
                            }
                            return;
                        }
                        setupRecyclerView();
                    }
                }
            }
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Scoped to this fragment, unlike mainViewModel, which comes from the activity.
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        biometricSettings = settingViewModel.getBiometricCallback();
        // Added as a lifecycle observer so the manager follows this fragment's lifecycle; this
        // must happen here, before any authenticate call.
        biometricManager = new ClBiometricManagerImpl(this, biometricSettings);
        getLifecycle().addObserver(biometricManager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BeltaRoSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the destroyed view hierarchy is not held.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the security settings screen opened for
        // action type 5.
        checkBiometricOnResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        analytics.trackPage(getAnalyticsPrefix());
        // Observers are registered first; createAdapters must come before setupRecyclerView, which
        // adds those adapters to the ConcatAdapter.
        observeUserAccount();
        registerFragmentListener();
        observeBiometricResult();
        createAdapters();
        setupRecyclerView();
    }

    private final PaymentMethodAdapter.PaymentMethodListener paymentListener = new PaymentMethodAdapter.PaymentMethodListener() {

        @Override
        public void onPaymentMethodSelected(BeltaRoPaymentMethod paymentMethod) {
            analytics.trackAction(getAnalyticsPrefix(),getAnalyticsPrefix()+ "|button|manage_your_payment_method");
            // Launched through biometricLauncher so the result is handled by its callback, which
            // may rebuild the list or trigger a host retry.
            biometricLauncher.launch(NonConfigActivity.prePaidIntent(requireActivity(), "billing",getString(R.string.payment_type_manage_payment_method)));
        }
    };

    /**
     * Each edit opens a dialog under key "SettingFragment" with its own id: first name 100, last
     * name 101, email 104, user name 112, password 113. onFragmentResult refreshes on the first
     * four; 113 matches no branch there.
     */
    private final AccountAdapter.AccountActionListener accountListener = new AccountAdapter.AccountActionListener() {
        @Override
        public void onLastNameClicked(BeltaRoUserAccount account) {
            DialogLauncher.showUpdateFirstLastNameDialog(getParentFragmentManager(),
                    DialogType.LAST_NAME, mainViewModel.getLastName(), "SettingFragment", 101);
            analytics.trackAction(getAnalyticsPrefix(), getAnalyticsPrefix()+ "|user_account|last_name|button|edit");
        }

        @Override
        public void onEmailClicked(BeltaRoUserAccount account) {
            DialogLauncher.showUpdateEmailDialog(getParentFragmentManager(),
                    DialogType.EMAIL, mainViewModel.getProfileEmail(), "SettingFragment", 104, false);
            analytics.trackAction(getAnalyticsPrefix(), getAnalyticsPrefix()+ "|user_account|email_address|button|edit");
        }

        @Override
        public void onRemoveClicked(BeltaRoUserAccount account) {
            showBiometricLearnMore();
        }

        @Override
        public void onBiometricToggled(BeltaRoUserAccount account, boolean checked) {
            if (checked) {
                // Turning the switch on goes through authentication; turning it off only hides the
                // biometric option through the shared callback.
                onBiometricEnableRequested();
            } else {

                biometricSettings.setVisible(false);
            }
        }

        @Override
        public void onUserNameClicked(BeltaRoUserAccount account) {
            DialogLauncher.showUpdateUserNameDialog(getParentFragmentManager(),
                    DialogType.USER_NAME, mainViewModel.getUserName(), "SettingFragment", 112);
            analytics.trackAction(getAnalyticsPrefix(), getAnalyticsPrefix()+ "|user_account|user_name|button|edit");
        }

        @Override
        public void onFirstNameClicked(BeltaRoUserAccount account) {
            DialogLauncher.showUpdateFirstLastNameDialog(getParentFragmentManager(),
                    DialogType.FIRST_NAME, mainViewModel.getFirstName(), "SettingFragment", 100);
            analytics.trackAction(getAnalyticsPrefix(), getAnalyticsPrefix()+ "|user_account|first_name|button|edit");
        }

        @Override
        public void onPasswordClicked(BeltaRoUserAccount account) {
            DialogLauncher.showUpdatePasswordDialog(getParentFragmentManager(),
                    DialogType.PASSWORD, "SettingFragment", 113);
            analytics.trackAction(getAnalyticsPrefix(), getAnalyticsPrefix()+ "|user_account|password|button|edit");

        }
    };


    private void onBiometricEnableRequested() {
        // When the device can authenticate, authentication starts directly; otherwise a prompt
        // dialog with id 105 is shown, and the user's choice comes back through onFragmentResult.
        if(biometricManager.canAuthenticate()){
            enableBiometric();
        }else{
            launchBiometricPrompt();
        }
    }

    private void onRefreshResult(Resource<Outcome> status) {
        // Only a Failed outcome rebuilds the list; success, loading and null data are ignored
        // here.
        if (status.getData() instanceof Outcome.Failed) {
            setupRecyclerView();
        }
    }

    private void onBiometricResult(Resource<Integer> result) {

        // A null code is ignored. Code 1 marks the option visible and checks the switch on the
        // current userAccount. Codes 2 and 3 both hide it, uncheck it, then rebuild the account
        // row from the manager's stored state. Any other value does nothing.
        Integer enabled = result.getData();
        if (enabled == null) {
            return;
        }

        if (enabled == 1) {
            biometricSettings.setVisible(true);
            userAccount.setBiometricSwitchChecked(true);
        }

        if (enabled == 2) {
            biometricSettings.setVisible(false);
            userAccount.setBiometricSwitchChecked(false);
            refreshBiometricState();
        }

        if (enabled == 3) {
            biometricSettings.setVisible(false);
            userAccount.setBiometricSwitchChecked(false);
            refreshBiometricState();
        }
    }

    private void observeBiometricResult() {
        biometricManager.getAuthResult().observe(getViewLifecycleOwner(), this::onBiometricResult);
    }

    private void onFragmentResult(String requestKey, Bundle result) {
        // getInt returns 0 when the key is absent, and 0 matches no branch, so unknown results are
        // ignored.
        int identifier = result.getInt("identifier-key");

        if (identifier == 105) {
            // Id 105 is the biometric prompt dialog opened by launchBiometricPrompt.
            int actionType = result.getInt("action-type");//sent from dialog
            handleActionType(actionType);
        }

        //refresh biometric state and account state
        if (identifier == 100 || identifier == 101 || identifier == 112 || identifier == 104) {
            refreshBiometricState();
        }
    }

    private void registerFragmentListener() {
        // Uses the parent fragment manager and the same key that the DialogLauncher calls use, and
        // the listener is tied to this fragment's lifecycle.
        getParentFragmentManager().setFragmentResultListener("SettingFragment",
                this, this::onFragmentResult);
    }

    private void handleActionType(int actionType) {
        switch (actionType) {
            // Types 3 and 4 report an error with code 0 and uncheck the switch. Type 5 sets the
            // required flag and opens security settings; the next onResume clears that flag. Type
            // 6 authenticates directly. Other values are ignored.
            case 3:
            case 4:
                biometricSettings.onError(0);
                userAccount.setBiometricSwitchChecked(false);
                refreshBiometricState();
                break;
            case 5:
                biometricSettings.setRequired(true);
                Intent settingsIntent = AppUtils.createSecuritySettingsIntent();
                requireActivity().startActivity(settingsIntent);
                break;
            case 6:
                enableBiometric();
                break;
        }
    }

    private void refreshBiometricState() {
        // Does nothing before createAdapters has run. Each call builds a fresh account from the
        // view model, overlays the manager's enabled and hardware state, and passes it to the
        // adapter.
        if (accountAdapter != null) {
            userAccount = settingViewModel.createUserAccount();
            userAccount.setBiometricSwitchChecked(biometricManager.isBiometricEnabled());
            userAccount.setBiometricHardwareAvailable(biometricManager.isHardwareAvailable());
            accountAdapter.addAccount(userAccount);
        }
    }

    private void enableBiometric() {
        biometricManager.authenticate();
    }

    private void createAdapters() {
        ProfileType type = settingViewModel.getProfileType();
        headerAdapter = new BeltaRoHeaderAdapter(BeltaRoHeader.DIFF_CALLBACK);
        // For other profile types paymentAdapter stays null, so bindPayments and setupRecyclerView
        // skip it.
        if (type == ProfileType.EARLY_LIFE_PREPAID) {
            paymentAdapter = new PaymentMethodAdapter(BeltaRoPaymentMethod.DIFF_CALLBACK, paymentListener);
        }
        accountAdapter = new AccountAdapter(BeltaRoUserAccount.DIFF_CALLBACK, accountListener);
    }

    private void bindHeaders() {
        if (headerAdapter != null) {
            headerAdapter.addHeader(settingViewModel.createBeltaRoHeader());
        }
    }

    private void bindPayments() {
        if (paymentAdapter != null) {
            paymentAdapter.addPaymentMethod(settingViewModel.createPaymentMethod());
        }
    }

    private void setupRecyclerView() {
        // Isolated view types keep each child adapter's view type ids separate, so equal ids from
        // different adapters do not collide.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().
                setIsolateViewTypes(true).build();
        ProfileType type = settingViewModel.getProfileType();
        // A new ConcatAdapter replaces the previous one on every call: from onViewCreated, a
        // payment activity result, or a failed outcome.
        concatAdapter = new ConcatAdapter(config);
        concatAdapter.addAdapter(headerAdapter);
        if (type == ProfileType.EARLY_LIFE_PREPAID && paymentAdapter != null) {
            concatAdapter.addAdapter(paymentAdapter);
        }
        concatAdapter.addAdapter(accountAdapter);
        binding.settingsList.setAdapter(concatAdapter);
        // Data is pushed into the child adapters after they are attached to the list.
        bindHeaders();
        bindPayments();
        refreshBiometricState();
    }

    public String getAnalyticsPrefix(){
        // For example, a BeltaRo customer with internet and a BYOM product gets
        // "settings:early_life_byom", and a non-customer gets "settings". Action labels append
        // suffixes such as "|button|..." to this prefix.
        if(settingViewModel.isBeltaRoCustomer()) {
            if (settingViewModel.hasInternetAndByomProduct()) {
                return "settings:early_life_byom";
            } else {
                return "settings:early_life_non-byom";
            }
        }else{
            return "settings";
        }
    }

    private void launchBiometricPrompt(){
        // The dialog type depends on availability and the SETTINGS placement; NONE means no dialog
        // is shown and nothing else happens.
        BiometricPromptDialog.DialogType dialogType = biometricManager.getDialogType(biometricSettings.isAvailable(),
                ClBiometricManagerImpl.Placement.SETTINGS);

        if(dialogType != BiometricPromptDialog.DialogType.NONE){
            DialogLauncher.showBiometricsDialog(getParentFragmentManager(),
                    "SettingFragment", 105, dialogType);
        }
    }

    public void observeUserAccount() {
        mainViewModel.getOutcomes().observe(getViewLifecycleOwner(), this::onRefreshResult);
    }

    public void showBiometricLearnMore() {
        // The two learn-more messages are joined by a blank line and shown with an empty title;
        // request id 106 matches no branch in onFragmentResult.
        String alertMessage = getResources().getString(R.string.biometric_learn_more_message1) + "\n\n" +
                getResources().getString(R.string.biometric_learn_more_message2);
        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "SettingFragment", 106,
                "", alertMessage, getResources().getString(R.string.ok));
    }

    /**
     * Retries biometric activation if the previous attempt failed, then clears the required flag.
     */
    void checkBiometricOnResume(){
        // A retry happens only when the shared callback is flagged as failed, and it takes the
        // same direct-or-prompt path as turning the switch on.
        if(biometricSettings.isFailed()){
            if(biometricManager.canAuthenticate()){
                enableBiometric();
            }else{
                launchBiometricPrompt();
            }
        }

        biometricSettings.setRequired(false);
    }
}
