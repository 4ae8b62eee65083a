/*
 * Shows the Acod profile screen, where the user picks one of their accounts from a dropdown, sees
 * a shortened service address, and submits the choice. The accounts come from the PrefsStore entry
 * "acod-response", which the activity-scoped view model turns into masked account numbers. Two
 * LiveData streams drive the UI: view state toggles the address panel and save button, and
 * submission events toggle loading and open a success or failure dialog. The dialog's result
 * returns through the parent fragment manager; the fragment then resets the view model and
 * navigates to the auth fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

import app.databinding.AcodProfileFragmentBinding;

import app.util.DialogLauncher;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.responses.ForgotUsernameResponse;

import app.error.ResponseIoException;

import app.helpers.NavigationHelper;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

import app.prefs.PrefsStore;

import app.spinner.SpinnerAdapter;

import common.Resource;

import app.ui.ToolbarTitleVisibilityListener;

public class CreateAcodProfileFragment extends CreateAcodProfileBaseFragment<CreateAcodProfileViewModel> {

    /**
     * Assigned in onCreateView, so every method that touches it must run after the view exists.
     */
    AcodProfileFragmentBinding binding;
    /**
     * Package-visible so CreateAcodProfileAnalyticsBinder can assign it; onCreate already uses it,
     * so the injection done in onAttach has to come first.
     */
    AnalyticsTracker analytics;
    /**
     * Host context cast to ScreenController. It stays null when the host is not one, and
     * handleSubmission then skips its loading and error handling.
     */
    private ScreenController listener;

    private NavController navController;

    public String getScreenName() {
        return "forgot_username|acod_username_sign_up|select_acct_form";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, not the fragment, so accounts and state outlive this fragment;
        // this is why back press and dialog results call reset.
        viewModel = new ViewModelProvider(requireActivity()).get(CreateAcodProfileViewModel.class);
        navController = NavHostFragment.findNavController(this);
        analytics.trackPage(getScreenName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = AcodProfileFragmentBinding.inflate(inflater, container, false);
        // Keeps the soft keyboard hidden while this screen is shown.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.appBar.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(binding.phoneLabel, getString(R.string.signUpForUname)));

        // Starts with the save button disabled and the address labels invisible, before any state
        // arrives.
        resetAddressPanel();
        observeState();
        observeSubmission();

        onDialogResultRegistration();

        // Must run before getEmail and getMaskedAccountNumbers below, which read the fields this
        // call fills.
        viewModel.loadAccounts((ForgotUsernameResponse) PrefsStore.getInstance().get("acod-response"));

        binding.nameLabel.setText(getResources().getString(R.string.sign_up_acod_desc, viewModel.getEmail()));

        // Dropdown position i matches index i of the view model's sorted account-number list,
        // which selectAccount relies on.
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(binding.getRoot().getContext(), viewModel.getMaskedAccountNumbers());
        binding.profileDropdown.setAdapter(spinnerAdapter);

        binding.profileDropdown.setOnItemClickListener((parent, view1, position, id) -> onAccountSelected(parent, view1, position, id));

        binding.saveButton.setOnClickListener((view12) -> {
            onSubmitClicked(view12);
        });

        // The callback is tied to the view lifecycle, so it is removed when this view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            /**
             * Called when the back button is pressed
             */
            @Override
            public void handleOnBackPressed() {
                // Clears the shared view model before leaving, so a later visit in the same
                // activity does not show these accounts.
                clearAccounts();
                navController.popBackStack();
            }
        });
    }

    private void onDialogResultRegistration() {
        // Listens under this class's simple name, the same request key handleSubmission passes to
        // DialogLauncher; the listener is tied to this fragment's lifecycle.
        getParentFragmentManager().setFragmentResultListener(CreateAcodProfileFragment.class.getSimpleName(), this, (key1, bundle) -> {
            onDialogResult(key1, bundle);
        });
    }

    private void onDialogResult(String key, Bundle bundle) {
        // Identifier 1 is the success dialog and 2 the failure dialog, as passed to
        // showMaterialTwoActionsDialog; any other value is ignored.
        int identifier = bundle.getInt("identifier-key");

        switch (identifier) {
            case 1:
                analytics.trackAction("forgot_username|acod_username_sign_up|success", "forgot_username|acod_username_sign_up|success|link|ok");
                viewModel.reset();
                navigateToAuth();
                break;
            case 2:
                analytics.trackAction("forgot_username|acod_username_sign_up|modal|error|username_unable_to_be_created", "forgot_username|acod_username_sign_up|modal|error|username_unable_to_be_created|link|ok");
                viewModel.reset();
                navigateToAuth();
                break;
        }
    }

    private void renderState(CreateAcodProfileState createAcodProfileState) {
        // Only ViewState is rendered; any other state is ignored.
        if (!(createAcodProfileState instanceof CreateAcodProfileState.ViewState)) {
            return;
        }
        CreateAcodProfileState.ViewState viewState = (CreateAcodProfileState.ViewState) createAcodProfileState;
        switch (viewState.mode) {
            case CreateAcodProfileState.ViewState.MODE_LOAD:
                resetAddressPanel();
                break;
            case CreateAcodProfileState.ViewState.MODE_ADDRESS:
                // Choosing an account is what enables submission.
                binding.saveButton.setEnabled(true);

                // An empty masked address hides the label with GONE, unlike the INVISIBLE in
                // resetAddressPanel, which keeps its layout space.
                if (!viewState.addressLine.isEmpty()) {
                    // The string resource is parsed as HTML in legacy mode, so markup in it
                    // renders.
                    Spanned line = HtmlCompat.fromHtml(getResources().getString(R.string.str_acod_service_address, viewState.addressLine),HtmlCompat.FROM_HTML_MODE_LEGACY);
                    binding.zipLabel.setText(line);
                    binding.zipLabel.setVisibility(View.VISIBLE);
                } else {
                    binding.zipLabel.setVisibility(View.GONE);
                }

                binding.addressLabel.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onAccountSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is forwarded unchanged as an index into the view model's account list.
        viewModel.selectAccount(position);
    }

    private void onSubmitClicked(View view12) {
        analytics.trackAction(getScreenName(), "forgot_username|acod_username_sign_up|select_acct_form|button|submit");
        viewModel.submitAcodProfile();
    }

    private void navigateToAuth() {
        NavigationHelper.navigate(navController, AcodProfileNavigation.toAuthFragment());
    }

    private void observeSubmission() {
       viewModel.getResultLiveData().observe(getViewLifecycleOwner(), createAcodProfileEventResource -> handleSubmission(createAcodProfileEventResource));
    }

    private void handleSubmission(Resource<CreateAcodProfileEvent> resource) {
        // A submission first posts an event with loading true and resultCode 0, which only toggles
        // loading and matches no case in the switch below.
        CreateAcodProfileEvent event = resource.getData();

        if (event == null) {
            return;
        }

        if (event instanceof CreateAcodProfileEvent.Submission) {
            CreateAcodProfileEvent.Submission submissionEvent = (CreateAcodProfileEvent.Submission) event;

            if (listener != null) {
                listener.setLoading(submissionEvent.loading);

                // When a listener exists, an event with a cause stops here: a ResponseIoException
                // triggers refresh, anything else hides loading, and no dialog opens. Without a
                // listener, the event falls through and its RESULT_FAILURE code shows the failure
                // dialog.
                if (submissionEvent.cause != null) {
                    if (submissionEvent.cause instanceof ResponseIoException) {
                        listener.refresh();
                    } else {
                        listener.hideLoading();
                    }

                    return;
                }
            }

            switch (submissionEvent.resultCode) {
                case CreateAcodProfileEvent.RESULT_SUCCESS:
                    analytics.trackPage("forgot_username|acod_username_sign_up|success");

                    // Identifier 1 returns through onDialogResult as the success path; the message
                    // is formatted with the submitted username.
                    DialogLauncher.showMaterialTwoActionsDialog(
                            getParentFragmentManager(),
                            CreateAcodProfileFragment.class.getSimpleName(),
                            1,
                            getString(R.string.str_your_ctl_username_created),
                            getResources().getString(R.string.str_acod_user_created_successfully, submissionEvent.username),
                            "",
                            getResources().getString(R.string.ok));
                    break;
                case CreateAcodProfileEvent.RESULT_FAILURE:
                    analytics.trackPage("forgot_username|acod_username_sign_up|modal|error|username_unable_to_be_created");

                    // Identifier 2 maps to the failure branch of onDialogResult.
                    DialogLauncher.showMaterialTwoActionsDialog(
                            getParentFragmentManager(),
                            CreateAcodProfileFragment.class.getSimpleName(),
                            2,
                            getString(R.string.str_your_ctl_username_not_created),
                            getResources().getString(R.string.str_acod_user_creation_failed),
                            "",
                            getResources().getString(R.string.ok));
                    break;
            }
        }
    }

    private void observeState() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), createAcodProfileState -> renderState(createAcodProfileState));
    }

    private void clearAccounts() {
        viewModel.reset();
    }

    private void resetAddressPanel() {
        // Used for the first view and for MODE_LOAD; INVISIBLE keeps the labels' space in the
        // layout.
        binding.saveButton.setEnabled(false);
        binding.zipLabel.setVisibility(View.INVISIBLE);
        binding.addressLabel.setVisibility(View.INVISIBLE);
    }
}
