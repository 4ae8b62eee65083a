/*
 * Shows a dialog form for naming a group, used both to create a group and to rename one, chosen by
 * the "group-flow" argument. onCreate copies the arguments into fields and the view model, and
 * onViewCreated wires the text watcher, the save button, two LiveData observers and a fragment
 * result listener. The save click validates the typed name and asks CreateGroupViewModel to send a
 * request. The posted result then leads onGroupResult either to report an error through the
 * ScreenController or a dialog, or to call navigateBack. navigateBack dismisses this fragment and
 * hands the group id back to the caller.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup;

import app.databinding.ValroVoCreateGroupFragmentBinding;

import app.util.ValidationUtils;

import app.util.DialogLauncher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsFragment;

import app.error.ResponseIoException;
import app.error.ResponseFailureException;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

import app.dialog.ConfirmationDialogFragment;

import common.Resource;

public class CreateEditGroupFragment extends HiltBaseFragment<CreateGroupViewModel> {

    private static final String TAG = CreateEditGroupFragment.class.getSimpleName();

    /**
     * Fragment result key supplied by the caller; navigateBack reports the saved group under it in
     * the edit-group and device-details flows.
     */
    private String requestKey;
    /**
     * Echoed back unchanged in the result bundle so the caller can tell which request the answer
     * belongs to.
     */
    private int identifierKey;
    /**
     * "edit-group" means rename, while createGroupFlow or "device-details" means create (see
     * isCreateMode); onCreate falls back to createGroupFlow when the argument is missing.
     */
    private String groupFlow;

    private ValroVoCreateGroupFragmentBinding binding;
    /**
     * Stays null when the hosting context does not implement ScreenController, so every use is
     * null-checked.
     */
    private ScreenController listener;

    AnalyticsTracker analytics12;

    /**
     * Keeps the view model's name in step with the field on every edit and re-evaluates whether
     * save is allowed.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
           // Clears a previous validation error as soon as the user starts correcting the text.
           binding.inputLayout.setError(null);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means surrounding spaces never reach the view model and never count toward
            // the 32-character limit checked on save.
            viewModel.setGroupName(s.toString().trim());
            updateSaveButtonState();
        }
    };

    private void createGroup() {
        // Rejects an empty name, strictly invalid characters, or more than 32 characters, so 32
        // characters pass and 33 show the error; the name was just refreshed from the field by
        // onSaveClicked.
        if (TextUtils.isEmpty(viewModel.getGroupName()) || ValidationUtils.hasInvalidCharactersStrict(viewModel.getGroupName())
                || (viewModel.getGroupName().length() > 32)) {
            binding.inputLayout.setError(getString(R.string.group_name_special_character_dialog));
        } else {
            viewModel.createGroup(viewModel.getGroupName());
        }
    }

    /**
     * Same rules as createGroup, but the view model sends the rename using its stored group id
     * together with the name.
     */
    private void updateGroup() {
        if (TextUtils.isEmpty(viewModel.getGroupName()) ||
                ValidationUtils.hasInvalidCharactersStrict(viewModel.getGroupName())
                || (viewModel.getGroupName().length() > 32)) {
            binding.inputLayout.setError(getString(R.string.group_name_special_character_dialog));
        } else {
            viewModel.updateGroup();
        }
    }

    /**
     * Save is enabled for any non-empty name when creating; when editing it is enabled only if the
     * name differs from the stored one ignoring case, so "Kids" to "kids" stays disabled and
     * "Kids" to "Teens" enables it.
     */
    private void updateSaveButtonState() {
        boolean enable = false;
        if (viewModel.getGroupName().length() != 0) {
            if(groupFlow.equalsIgnoreCase("edit-group")){
                if (!viewModel.resolveGroupName(viewModel.getGroupId()).equalsIgnoreCase(viewModel.getGroupName())) {
                    enable = true;
                }
            }else {
                enable = true;
            }
        }
        binding.button.setEnabled(enable);
    }

    /**
     * Builds the argument bundle whose keys onCreate reads back; groupFlow selects create or edit
     * behaviour.
     */
    public static Bundle createArguments(@NonNull String resultKey, int identifierKey, String groupId, String groupFlow) {
        Bundle arguments = new Bundle();
        arguments.putString("request-key", resultKey);
        arguments.putInt("identifier-key", identifierKey);
        arguments.putString("group-id", groupId);
        arguments.putString("group-flow", groupFlow);
        return arguments;
    }

    /**
     * Create flows (including device-details) report the create_new_group page, and the edit flow
     * reports edit_name.
     */
    private String getAnalyticsScreenName() {
        return isCreateMode() ?
                "my_services|internet|group_name|form:create_new_group" :
                "my_services|internet|group_name|form:edit_name";
    }

    private String getBaseScreenName() {
        return "my_services|internet|group_name|form";
    }

    private void setupViews() {
        String toolbarTitle = getString(R.string.group_name);
        String toolbarSubTitle = getString(R.string.group_name_desc);

        // Pre-fills the current name in the edit flow; the watcher is added only afterwards, so
        // this setText does not run it.
        if (groupFlow.equalsIgnoreCase("edit-group") && viewModel.getGroupId() != null) {
            viewModel.resolveGroupName(viewModel.getGroupId());
            binding.emailInput.setText(viewModel.getResolvedName());
        }
        bindTitle(binding.headerLayout.appBar, binding.headerLayout.captionView,
                binding.headerLayout.titleView, toolbarTitle);
        binding.headerLayout.subtitleView.setText(toolbarSubTitle);
        binding.headerLayout.subtitleView.setVisibility(View.VISIBLE);
        binding.headerLayout.subtitleView.setTextSize(16);

        binding.emailInput.addTextChangedListener(textWatcher);

        binding.button.setOnClickListener(v -> onSaveClicked(v));
    }

    /**
     * device-details counts as create, so only "edit-group" leads to updateGroup on save.
     */
    private boolean isCreateMode() {
        return groupFlow.equalsIgnoreCase(GroupDetailsFragment.createGroupFlow) || groupFlow.equalsIgnoreCase("device-details");
    }

    private void onSaveClicked(View view) {
        // Re-reads the field rather than trusting the watcher's last value, so validation always
        // sees the text currently shown.
        viewModel.setGroupName(binding.emailInput.getText().toString().trim());
        analytics12.trackAction(getBaseScreenName(), "my_services|internet|group_name|form|button|save");
        if (isCreateMode()) {
            createGroup();
        } else {
            updateGroup();
        }

    }

    /**
     * Ignores resources without data; every outcome arrives as a Failure object, whose status of 1
     * means success.
     */
    private void onGroupResult(Resource<CreateGroupResult> resource) {
        CreateGroupResult dto = resource.getData();
        if (dto == null) {
            return;
        }
        if (dto instanceof CreateGroupResult.Failure) {
            CreateGroupResult.Failure failure = (CreateGroupResult.Failure) dto;
            if (failure.message != null) {
                analytics12.trackError(getBaseScreenName() + ":[" + failure.message);
            }
            // A network-level cause with a controller present goes to the controller: an IO error
            // triggers refresh, a response failure triggers retry, and anything else only hides
            // loading, all without showing the dialog.
            if (listener != null && failure.cause != null) {
                if (failure.cause instanceof ResponseIoException) {
                    listener.refresh();
                    return;
                }

                if (failure.cause instanceof ResponseFailureException) {
                    listener.retry();
                    return;
                }

                listener.hideLoading();
                return;
            }
            // Any status other than 1 (2 from a failed request) shows the error dialog; status 1
            // ends the screen.
            if (failure.status != 1) {
                viewModel.hideProgress();
                String message = groupFlow.equalsIgnoreCase(GroupDetailsFragment.createGroupFlow) || groupFlow.equalsIgnoreCase("device-details") ?
                        getString(R.string.we_are_unable_to_create) :
                        getString(R.string.we_are_unable_to_change);
                // Joins the create or change prefix, the trimmed name and the retry suffix with no
                // separators added, so spacing must come from the string resources.
                String errorMsg = message + binding.emailInput.getText().toString().trim() + getResources().getString(R.string.please_try_again_later);
                // TAG and identifier 2 are the values onFragmentResult checks to dismiss this
                // fragment when OK is pressed.
                DialogLauncher.showMaterialTwoActionsCancellableDialog(getChildFragmentManager(),
                        TAG,
                        2, "",
                        errorMsg,
                        getString(R.string.ok),
                        "",
                        false);
            } else {
                viewModel.hideProgress();
                navigateBack();
            }
        }
    }

    /**
     * Forwards the view model's progress events to the host's loading indicator; other event types
     * are ignored.
     */
    private void onEventReceived(CreateGroupEvent event) {

        if (event instanceof CreateGroupEvent.ShowProgressEvent) {
            CreateGroupEvent.ShowProgressEvent progressEvent = (CreateGroupEvent.ShowProgressEvent) event;

            if (listener != null) {
                listener.setLoading(progressEvent.showProgress);
            }
        }
    }

    private void observeResult() {
        // Bound to the view lifecycle so observers are removed when the view is destroyed and not
        // duplicated when it is recreated.
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::onGroupResult);
    }

    private void observeEvents() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onEventReceived);
    }

    /**
     * Dismisses the form only for the error dialog sent under TAG with identifier 2, and only on
     * its positive action.
     */
    private void onFragmentResult(String requestKey, Bundle result) {
        if (requestKey.equalsIgnoreCase(TAG)) {
            final int identifierKey = result.getInt("identifier-key");
            final int actionType = result.getInt("action-type");
            if (identifierKey == 2) {
                if (actionType == ConfirmationDialogFragment.ACTION_POSITIVE) {
                    dismiss();
                }
            }
        }
    }

    private void registerFragmentResultListener() {
        getParentFragmentManager().setFragmentResultListener(TAG, this, this::onFragmentResult);
    }

    /**
     * Dismisses first, then delivers the outcome: a new group opens the details dialog for the new
     * id, while edit and device-details send id and flow back to the caller under requestKey.
     */
    protected void navigateBack() {
        dismiss();
        if (groupFlow.equalsIgnoreCase(GroupDetailsFragment.createGroupFlow)) {
            DialogLauncher.showGroupDetailsDialog(getParentFragmentManager(), requestKey, 201, viewModel.getGroupId(), GroupDetailsFragment.createGroupFlow);
        } else if (groupFlow.equalsIgnoreCase("edit-group")) {
            Bundle data = new Bundle();
            data.putInt("identifier-key", identifierKey);
            data.putString("group-id", viewModel.getGroupId());
            data.putString("group-flow", "edit-group");
            getParentFragmentManager().setFragmentResult(requestKey, data);
        } else if (groupFlow.equalsIgnoreCase("device-details")) {
            Bundle data = new Bundle();
            data.putInt("identifier-key", identifierKey);
            data.putString("group-id", viewModel.getGroupId());
            data.putString("group-flow", "device-details");
            getParentFragmentManager().setFragmentResult(requestKey, data);
        }
    }



    /**
     * Catching the cast failure leaves listener null when the host does not implement
     * ScreenController.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ScreenController) context;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment; the factory comes from HiltBaseFragment's
        // getDefaultViewModelProviderFactory.
        viewModel = new ViewModelProvider(this).get(CreateGroupViewModel.class);
        if (getArguments() != null) {
            requestKey = getArguments().getString("request-key");
            identifierKey = getArguments().getInt("identifier-key");
            groupFlow = getArguments().getString("group-flow") != null ? getArguments().getString("group-flow") : GroupDetailsFragment.createGroupFlow;
            viewModel.setGroupId(getArguments().getString("group-id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ValroVoCreateGroupFragmentBinding.inflate(inflater, container, false);

        // Makes the dialog window and navigation bar transparent so only the inflated layout is
        // visible.
        if(getDialog() != null  && getDialog().getWindow() != null) {
            getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses the same keys as createArguments; the group id comes from the view model, so it
        // includes an id learned after a create.
        outState.putString("request-key", requestKey);
        outState.putInt("identifier-key", identifierKey);
        outState.putString("group-id", viewModel.getGroupId());
        outState.putString("group-flow", groupFlow);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the base page and the create or edit page are tracked before the views and
        // observers are set up.
        analytics12.trackPage(getBaseScreenName());
        analytics12.trackPage(getAnalyticsScreenName());
        setupViews();
        observeEvents();
        observeResult();
        registerFragmentResultListener();
    }

}
