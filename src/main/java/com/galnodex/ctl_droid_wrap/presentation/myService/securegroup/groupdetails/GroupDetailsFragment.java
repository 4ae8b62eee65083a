/*
 * Shows one secure group's details in a single RecyclerView that joins three adapters through a
 * ConcatAdapter: group information, assigned devices, and web-block and schedule entries. Taps in
 * those adapters either call GroupDetailsViewModel directly or open dialogs through
 * DialogLauncher, tagged "GroupDetailsFragment" with a numeric identifier. Each dialog posts its
 * answer back under that tag, and onFragmentResult dispatches on the identifier. Progress values
 * from the view-state LiveData and status codes from the message LiveData refresh the lists, show
 * snackbars and forward result codes to DeviceDetailsFragment and MyServiceInternetFragment. The
 * view model's flow string decides whether DeviceDetailsFragment also receives those results.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

import app.databinding.GroupDetailsBinding;

import app.util.DialogLauncher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

import com.google.android.material.snackbar.Snackbar;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import app.ui.ToolbarTitleVisibilityListener;
import app.ui.VisibilityMode;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groupdetails.GroupDetailsUiDataWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.AssignedDevice;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.BlockWebMelviZo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.GroupInformation;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo.DeviceDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ManageAssignDeviceFragment;

import common.Resource;

import androidx.navigation.FloatingWindow;

/**
 * Implementing FloatingWindow lets the Navigation component treat this destination as a window
 * shown over the previous one instead of replacing it.
 */
public class GroupDetailsFragment extends BaseGroupFragment<GroupDetailsViewModel> implements FloatingWindow {


    /**
     * Values passed as "group-flow"; the class itself only compares against deviceDetailsFlow and
     * sets showDetailsFlow, while create-flow handling goes through viewModel.isCreateFlow.
     */
    public static String createGroupFlow = "create-group";

    public static String showDetailsFlow = "show-details";

    /**
     * When the view model's flow equals this value, results are also sent to
     * "DeviceDetailsFragment" alongside the usual ones to "MyServiceInternetFragment".
     */
    public static String deviceDetailsFlow = "device_details_to_group_details";

    /**
     * Host activity cast in onAttach; it stays null when the host is not a ScreenController, which
     * is why most calls on it are null-checked.
     */
    private ScreenController screenController;

    /**
     * Created in onCreateView; views are reached only through this binding.
     */
    private GroupDetailsBinding binding;

    /**
     * Built in onCreate by setupAdapters, before any view exists, and attached to the list in
     * onViewCreated.
     */
    private ConcatAdapter concatAdapter;

    private GroupInformationAdapter groupInformationAdapter;

    private AssignedDevicesAdapter assignedDevicesAdapter;

    private BlockWebScheduleAdapter blockWebScheduleAdapter;

    /**
     * requestIdentifier and requestKey are read from the arguments and written back in
     * onSaveInstanceState, with no other use in this class.
     */
    private int requestIdentifier;

    private String requestKey;

    /**
     * Handles the group information card: delete, pause switch and name edit.
     */
    private final GroupInformationAdapter.GroupInformationCallback groupInformationCallback = new GroupInformationAdapter.GroupInformationCallback() {
        @Override
        public void onActionClick(GroupInformation groupInformation) {
            // Confirmation uses dialog identifier 403; onFragmentResult case 403 calls
            // refreshGroupDetails only for action 1001, and any other action is only tracked.
            analyticsTracker.trackPage("my_services|internet|group_details|delete_group|modal|confirm_delete_group");
            analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:group_information|button|delete_group");
            DialogLauncher.showMaterialTwoActionsDialog(
                    getParentFragmentManager(),
                    "GroupDetailsFragment",
                    403,
                    getString(R.string.delete_group_title),
                    getString(R.string.delete_group_info),
                    getString(R.string.delete_group),
                    getString(R.string.cancel)
            );
        }

        @Override
        public void onPauseChanged(GroupInformation info, boolean isChecked) {

            // Nothing happens when the card has no data.
            if (info == null) return;

            // With devices assigned, the switch acts at once: isChecked false means access was
            // switched off, so the group is paused (true), and isChecked true resumes it (false).
            if (info.hasAssignedDevices) {
                //if has assign devices
                if (!isChecked) {
                    //switched off, so pause the group
                    analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:group_information|internet_access|switch|on_to_off");
                    viewModel.updatePauseState(true);
                } else {
                    //switched on, so resume the group
                    analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:group_information|internet_access|switch|off_to_on");
                    viewModel.updatePauseState(false);
                }

            } else {
                //if no assign devices
                //get confirmation
                if (!isChecked) {
                    analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:group_information|internet_access|switch|on_to_off");
                    analyticsTracker.trackPage("my_services|internet|group_details|exception_modal|pause_even_without_groups");
                    // Without devices, pausing first asks through dialog 402; in onFragmentResult
                    // action 1001 opens device assignment, and any other action pauses the group
                    // anyway.
                    DialogLauncher.showMaterialTwoActionsDialog(
                            getParentFragmentManager(),
                            "GroupDetailsFragment",
                            402,
                            getString(R.string.pause_group_without_devices),
                            getString(R.string.pause_group_without_devices_msg),
                            getString(R.string.assign_devices_group),
                            getString(R.string.pause_group)
                    );
                } else {
                    //switched on, so resume the group
                    analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:group_information|internet_access|switch|off_to_on");
                    // Resuming needs no confirmation even when no devices are assigned.
                    viewModel.updatePauseState(false);
                }
            }
        }

        @Override
        public void onEditClick(String s) {

            analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:group_information|name|button|edit");

            // Edit-name dialog with identifier 200 in "edit-group" mode, pre-filled with the
            // current name s; its result is handled in onFragmentResult case 200.
            DialogLauncher.showCreateEditGroupDialog(getParentFragmentManager(),
                    "GroupDetailsFragment",
                    200,
                    s,
                    "edit-group"
            );

        }
    };


    /**
     * Handles taps on assigned device cards and the manage button; s is the device key passed on
     * to the details dialog.
     */
    private final AssignedDevicesAdapter.AssignedDeviceListener assignedDeviceListener = new AssignedDevicesAdapter.AssignedDeviceListener() {
        @Override
        public void onDeviceClick(String s, boolean b) {
            if (s == null) return;
            // When b is true, only the one-action offline-device message is shown and no details
            // dialog opens.
            if (b) {
                //offline device
                //show popup message.


                DialogLauncher.showMaterialOneActionDialog
                        (
                                getParentFragmentManager(),
                                "GroupDetailsFragment",
                                401,
                                "",
                                getString(R.string.offline_assigned_device_msg),
                                getString(R.string.ok)
                        );

            } else {
                //online device.
                //check it is coming from device details fragment
                if (viewModel.getFlow().equals(deviceDetailsFlow)) {
                    // On the first online-device tap after arriving from device details, code 110
                    // goes to DeviceDetailsFragment and the flow becomes showDetailsFlow. After
                    // that, later taps and results no longer notify DeviceDetailsFragment.
                    sendFragmentResult("DeviceDetailsFragment", 110);
                    viewModel.setFlow(showDetailsFlow);
                }

                analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:assigned_devices|device_card|button|device_details");

                // Identifier 103 has no case in onFragmentResult.
                DialogLauncher.showDeviceDetailsDialog(
                        getParentFragmentManager(),
                        "GroupDetailsFragment",
                        103,
                        s,
                        DeviceDetailsFragment.groupDetailsKey
                );
            }
        }

        @Override
        public void onManageClick() {
            analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:assigned_devices|button|manage_assigned_devices");
            openManageAssignDevices();
        }
    };


    /**
     * Handles the schedule and web-content items: edit buttons start view-model loads, and
     * learn-more links open the help page.
     */
    private final BlockWebScheduleAdapter.BlockWebScheduleListener blockWebScheduleListener = new BlockWebScheduleAdapter.BlockWebScheduleListener() {

        @Override
        public void onScheduleEdit() {

            analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:scheduled_access_time|button|manage_access_schedule");

            // The answer arrives on getUiState as SEC_WIFI_LOAD_ACCESS_SCHEDULE_SUCCESS_CODE,
            // which opens the schedule dialog, or the matching failure code, which shows an error
            // message.
            viewModel.loadAccessSchedule();
        }

        @Override
        public void onScheduleClick() {

            analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:scheduled_access_time|link|learn_more");

            // Opened through screenController.shareContent, which is given a message for devices
            // without a browser; when there is no screen controller the link is not opened.
            Intent implicitBrowserLink = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.help.example/home/help/internet/secure-wifi/parental-controls-with-Secure-WiFi.html#time"));
            if (screenController != null) {
                screenController.shareContent(implicitBrowserLink,
                        getString(R.string.your_device_needs_web_browser));
            }
        }

        @Override
        public void onWebContentEdit() {


            // A FETCH_ASSIGNED_DEVICES_SUCCESS_CODE message then opens the block-content dialog
            // with identifier 301, and FETCH_ASSIGNED_DEVICES_ERROR shows an error message.
            analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:block_web_content|button|manage_blocked_content");
            //get devices status to we can get assigned devices details.
            //after it process will be continue in observer
            viewModel.fetchAssignedDevicesStatus();

        }

        @Override
        public void onWebContentClick() {

            analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:block_web_content|link|learn_more");

            // Same handling as onScheduleClick, pointing at another section of the help page.
            Intent implicitBrowserLink = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.help.example/home/help/internet/secure-wifi/parental-controls-with-Secure-WiFi.html#content"));
            if (screenController != null) {
                screenController.shareContent(implicitBrowserLink,
                        getString(R.string.your_device_needs_web_browser));
            }
        }
    };

    private NavController navController;

    AnalyticsTracker analyticsTracker;


    /**
     * The framework needs a public no-argument constructor to recreate the fragment; data arrives
     * through the createArguments bundle.
     */
    public GroupDetailsFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement ScreenController, the ClassCastException is swallowed and
        // screenController stays null.
        try {
            screenController = (ScreenController) context;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation of the fragment, including recreation after a configuration
        // change.
        analyticsTracker.trackPage("my_services|internet|group_details");
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(GroupDetailsViewModel.class);
        if (getArguments() != null) {
            requestKey = getArguments().getString("request-key");
            requestIdentifier = getArguments().getInt("identifier-key");
            // A missing group id or flow becomes an empty string rather than null, so later
            // getFlow().equals(...) calls receive a value from these arguments.
            viewModel.setGroupAndFlow(getArguments().getString("group-id", ""), getArguments().getString("group-flow", ""));
        }
        // The controller is looked up once here and kept in a field.
        navController = NavHostFragment.findNavController(this);

        // The group is reloaded before the adapters are created, and both happen before
        // onViewCreated attaches the adapters and submits lists.
        viewModel.reloadGroup();
        setupAdapters();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = GroupDetailsBinding.inflate(inflater, container, false);
        // getDialog() is null when the fragment is not shown as a dialog; only a dialog window is
        // made transparent so the layout draws its own background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys as createArguments.
        outState.putString("request-key", requestKey);
        outState.putInt("identifier-key", requestIdentifier);
        outState.putString("group-id", viewModel.getGroupId());
        outState.putString("group-flow", viewModel.getFlow());
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, but showGroupCreatedResult clears the create flag after the first
        // run, so the creation snackbar and dialog appear once.
        showGroupCreatedResult();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows the "group details" title in the toolbar depending on how far the app bar has
        // collapsed.
        binding.appBar.addOnOffsetChangedListener(
                new ToolbarTitleVisibilityListener(
                        binding.detailText,
                        getString(R.string.group_details)
                )
        );

        // The adapter is attached before content is submitted. The observers and the result
        // listener are registered last, so their first callbacks find the lists filled.
        binding.membersList.setAdapter(concatAdapter);


        refreshGroupContent();

        submitBlockWebSchedule();

        observeViewState();

        observeMessages();

        registerFragmentResultListener();

    }

    private void submitBlockWebSchedule() {
        // The schedule and web-block list is submitted once here and not refreshed from the
        // observers.
        blockWebScheduleAdapter.submitList(viewModel.getBlockWebScheduleAccesses());
    }

    private void updateGroupInformation() {
        // The action button is updated first, so its click listener captures the current pause and
        // device state.
        updateActionButton();
        groupInformationAdapter.setItem(viewModel.getGroupInformation());
    }

    /**
     * Refreshes both the information card and the device list from the view model.
     */
    private void refreshGroupContent() {
        updateGroupInformation();
        updateAssignedDevices();

    }

    /**
     * Example: with devices and a paused group, the footer shows, the button reads resume, and a
     * click calls updatePauseState(false). Without devices, the footer hides and the button opens
     * device assignment. The values are captured at call time, so this must run again after any
     * state change.
     */
    private void updateActionButton() {

        boolean isResumeType = viewModel.isGroupPaused();

        boolean hasDevices = viewModel.hasAssignedDevices();
        String groupDetailActionMsg;

        if (hasDevices) {
            binding.footerText.setVisibility(isResumeType ? View.VISIBLE : View.GONE);
            groupDetailActionMsg = getString(isResumeType ? R.string.resume_internet_access : R.string.pause_internet_access);
            binding.actionButton.setText(groupDetailActionMsg);
        } else {
            binding.footerText.setVisibility(View.GONE);
            groupDetailActionMsg = getString(R.string.assign_devices_group);
            binding.actionButton.setText(groupDetailActionMsg);
        }


        binding.actionButton.setOnClickListener(view -> this.onActionButtonClicked(hasDevices, isResumeType, view));

    }

    private void showGroupCreatedResult() {
        // When the group was just created: a snackbar, the assign-devices prompt (dialog 400),
        // results to the parent screens, then the flag is cleared so a later onStart does not
        // repeat this.
        if (viewModel.isCreateFlow()) {
            analyticsTracker.trackPage("my_services|internet|group_details|group_name|modal|created|success");
            String msg = getString(R.string.group_created_success_msg);
            showSnackbar(msg, true);

            // Answered in onFragmentResult case 400: action 1001 opens device assignment, and
            // anything else is only tracked.
            DialogLauncher.showMaterialTwoActionsDialog(
                    getParentFragmentManager(),
                    "GroupDetailsFragment",
                    400,
                    getString(R.string.create_group_modal_title),
                    getString(R.string.create_group_modal_message),
                    getString(R.string.assign_devices_group),
                    getString(R.string.not_now)
            );
            if (viewModel.getFlow().equals(deviceDetailsFlow)) {
                sendFragmentResult("DeviceDetailsFragment", 109);
            }

            // Code 105 matches what a name edit sends, so MyServiceInternetFragment gets the same
            // result for creation and renaming.
            sendFragmentResult("MyServiceInternetFragment", 105);
            viewModel.setCreateFlow(false);
        }
    }



    /**
     * This method used to show the snack bar
     *
     * @param message - message to show in snack-bar
     * @param status  - status of the message
     */
    private void showSnackbar(String message, boolean status) {
        // status true marks the message as a success; false is passed for the mismatch error in
        // observeViewState.
        SnackBarData snackBarData = new SnackBarData();
        snackBarData.setMessage(message);
        snackBarData.setStatus(status);
        DialogLauncher.showSnackbarWithData(binding.getRoot(), Snackbar.LENGTH_SHORT, snackBarData, null);
    }

    private void setupAdapters() {

        // Isolated view types keep each adapter's view type numbers separate, so the three
        // adapters may reuse the same values without clashing.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .build();

        groupInformationAdapter = new GroupInformationAdapter(GroupInformation.DIFF_CALLBACK, groupInformationCallback);
        // PREVENT_WHEN_EMPTY holds back scroll-state restoration until the adapter has items,
        // which matters because lists are submitted after the view is created.
        groupInformationAdapter.setStateRestorationPolicy(
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        );
        assignedDevicesAdapter = new AssignedDevicesAdapter(AssignedDevice.DIFF_CALLBACK, assignedDeviceListener);
        assignedDevicesAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        blockWebScheduleAdapter = new BlockWebScheduleAdapter(BlockWebMelviZo.DIFF_CALLBACK, blockWebScheduleListener);
        blockWebScheduleAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);


        // The order here is the on-screen order: information card, then assigned devices, then
        // web-block and schedule entries.
        concatAdapter = new ConcatAdapter(
                config,
                groupInformationAdapter,
                assignedDevicesAdapter,
                blockWebScheduleAdapter
        );
    }


    /**
     * Builds the arguments read in onCreate; the same keys are written in onSaveInstanceState.
     */
    public static Bundle createArguments(
            String requestKey,
            int identifier,
            String grpId,
            String grpFlow
    ) {
        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifier);
        args.putString("group-id", grpId);
        args.putString("group-flow", grpFlow);
        return args;
    }


    /**
     * Results come from dialogs that were opened with the "GroupDetailsFragment" tag.
     * "identifier-key" is the identifier the dialog was opened with, and "action-type" is the
     * button chosen. A missing key reads as 0, which matches no case.
     */
    private void onFragmentResult(String tag, Bundle data) {

        if (tag.equals("GroupDetailsFragment")) {
            int eventCode = data.getInt("identifier-key", 0);
            int actionId = data.getInt("action-type", 0);
            int parentFlow;
            switch (eventCode) {

                case 200:
                    //edit group dialog result
                    analyticsTracker.trackPage("my_services|internet|group_name|edit|success");
                    showSnackbar(getString(R.string.group_name_has_been_changed), true);
                    // The group is refreshed from the repository before the card is rebound, so it
                    // shows the new name.
                    viewModel.refreshGroupFromRepository();
                    updateGroupInformation();
                    //handling flow for devices details to group detail
                    if (viewModel.getFlow().equals(deviceDetailsFlow)) {
                        // After a rename, DeviceDetailsFragment gets code 109 only when this
                        // screen was opened from device details.
                        sendFragmentResult("DeviceDetailsFragment", 109);
                    }

                    parentFlow = 105;
                    sendFragmentResult("MyServiceInternetFragment", parentFlow);
                    break;

                case 400:

                    switch (actionId) {

                        // Action 1001 on the creation prompt opens device assignment.
                        case 1001:
                            analyticsTracker.trackAction("my_services|internet|group_details|group_name|modal|created|success", "my_services|internet|group_details|button|assign_devices_to_group");
                            openManageAssignDevices();
                            break;

                        default:
                            analyticsTracker.trackAction("my_services|internet|group_details|group_name|modal|created|success", "my_services|internet|group_details|button|not_now");
                    }

                    break;

                case 300:

                    // Result of the manage-devices dialog opened with identifier 300: confirm,
                    // refresh the device list, then notify the parents (112 to device details when
                    // in that flow, 107 to the internet screen).
                    SnackBarData snackBarData = new SnackBarData(true, getString(R.string.your_assigned_devices_selection_updated));
                    DialogLauncher.showSnackbarWithData(binding.getRoot(), Snackbar.LENGTH_LONG, snackBarData, null);
                    updateAssignedDevices();
                    if (viewModel.getFlow().equals(deviceDetailsFlow)) {
                        sendFragmentResult("DeviceDetailsFragment", 112);
                    }
                    parentFlow = 107;
                    sendFragmentResult("MyServiceInternetFragment", parentFlow);
                    break;

                case 403:
                    switch (actionId) {
                        case 1001:
                            analyticsTracker.trackAction("my_services|internet|group_details|delete_group|modal|confirm_delete_group","my_services|internet|group_details|delete_group|modal|confirm_delete_group|button|delete_group");
                            // Confirming deletion calls refreshGroupDetails; cancelling only
                            // tracks the choice.
                            viewModel.refreshGroupDetails();
                            break;

                        default:
                            analyticsTracker.trackAction("my_services|internet|group_details|delete_group|modal|confirm_delete_group","my_services|internet|group_details|delete_group|modal|confirm_delete_group|link|cancel");
                            break;
                    }
                    break;

                case 404:
                    // Identifier 404 closes this screen, and 405 only refreshes the device list.
                    dismiss();
                    break;

                case 405:
                    updateAssignedDevices();
                    break;

                case 301:
                    // Result of the block-content dialog opened with identifier 301.
                    analyticsTracker.trackPage("my_services|internet|group_details|block_web_content|success");
                    showSnackbar(getString(R.string.update_web_contents_success),true);
                    break;
                case 402:

                    switch (actionId) {
                        case 1001:
                            // The user flipped the switch off, but the group was not paused.
                            // Rebinding item 0 lets the card redraw from its current data before
                            // device assignment opens.
                            if (groupInformationAdapter != null && groupInformationAdapter.getItemCount() > 0) {
                                groupInformationAdapter.notifyItemChanged(0);
                            }
                            openManageAssignDevices();
                            break;

                        default:
                            analyticsTracker.trackPage("my_services|internet|group_details|exception_modal|pause_even_without_groups");
                            analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:title_subtext|button|pause_internet_access");
                            // Any answer other than 1001 pauses the group even though no devices
                            // are assigned.
                            viewModel.updatePauseState(true);
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * hasDevices and paused are the values captured by updateActionButton when the listener was
     * set, so a click toggles from the state shown on the button.
     */
    private void onActionButtonClicked(boolean hasDevices, boolean paused, View view) {
        if (hasDevices) {
            analyticsTracker.trackAction("my_services|internet|group_details", paused ? "my_services|internet|group_details:title_subtext|button|resume_internet_access" : "my_services|internet|group_details:title_subtext|button|pause_internet_access");
            viewModel.updatePauseState(!paused);
        } else {
            //open assign state.
            analyticsTracker.trackAction("my_services|internet|group_details", "my_services|internet|group_details:title_subtext|button|assign_devices_to_group");
            openManageAssignDevices();
        }
    }

    private void openManageAssignDevices() {
        // Identifier 300 routes the answer to onFragmentResult case 300.
        DialogLauncher.showManageAssignDeviceDialog(getParentFragmentManager(),
                "GroupDetailsFragment",
                300,
                viewModel.getGroupId(),
                ManageAssignDeviceFragment.defaultGroupFlow
        );
    }

    /**
     * The code goes under the same "identifier-key" that onFragmentResult reads. FragmentManager
     * holds the latest result for a key until a listener for that key is active, and a newer
     * result for the same key replaces an older pending one.
     */
    private void sendFragmentResult(String fragmentId, int parentFlow) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", parentFlow);
        getParentFragmentManager().setFragmentResult(fragmentId, result);
    }

    private void observeMessages() {

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again with the next view.
        viewModel.getUiState().observe(getViewLifecycleOwner(),
                new Observer<Resource<GroupDetailsMessage>>() {
                    @Override
                    public void onChanged(Resource<GroupDetailsMessage> resource) {

                        // The content is read through getContentIfNotHandled and cast to
                        // MessageUpdate; a null event means there is nothing to act on.
                        GroupDetailsMessage.MessageUpdate event = (GroupDetailsMessage.MessageUpdate) resource.getContentIfNotHandled();

                        if (event == null) return;

                        // With a screen controller, a failure cause leads to retry, an IO cause to
                        // refresh, and any other cause only hides loading, and the return skips
                        // the status codes. Without a screen controller, the cause is not examined
                        // and the status code switch runs.
                        if (screenController != null) {

                            //close the loader
                            screenController.setLoading(false);

                            if (event.cause != null) {

                                Throwable e = event.cause;

                                if (e instanceof ResponseFailureException) {

                                    screenController.retry();

                                } else if (e instanceof ResponseIoException) {

                                    screenController.refresh();

                                } else {

                                    screenController.hideLoading();

                                    //close the loader
                                    screenController.setLoading(false);
                                }

                                return;
                            }

                        }

                        switch (event.statusCode) {

                            // Both failure codes reset the view model's progress and hide the
                            // loader, with no message shown.
                            case GroupDetailsMessage.SEC_WIFI_PROF_PAUSE_TOGGLE_FAIL_CODE:
                            case GroupDetailsMessage.GROUP_REFRESH_CODE_ERROR_IN_LIST_FETCH:

                                //reset the progress
                                viewModel.resetProgress();

                                if (screenController != null) screenController.hideLoading();

                                break;


                            // Identifier 401 again has no case in onFragmentResult.
                            case GroupDetailsMessage.SEC_WIFI_LOAD_ACCESS_SCHEDULE_FAIL_CODE:
                                DialogLauncher.showMaterialOneActionDialog
                                        (
                                                getParentFragmentManager(),
                                                "GroupDetailsFragment",
                                                401,
                                                "",
                                                getString(R.string.get_time_policy_error),
                                                getString(R.string.ok)
                                        );
                                //close the loader
                                screenController.setLoading(false);
                                break;

                            case GroupDetailsMessage.SEC_WIFI_LOAD_ACCESS_SCHEDULE_SUCCESS_CODE:
                                // The schedule dialog is opened with only the group id and no
                                // result tag, so no result returns to onFragmentResult from it.
                                DialogLauncher.showAccessScheduleDialog(
                                        getParentFragmentManager(),
                                        viewModel.getGroupId()
                                );
                                break;

                            case GroupDetailsMessage.FETCH_ASSIGNED_DEVICES_ERROR:
                                // Shown when assigned-device status could not be fetched, so the
                                // block-content dialog is not opened.
                                DialogLauncher.showMaterialOneActionDialog
                                        (
                                                getParentFragmentManager(),
                                                "GroupDetailsFragment",
                                                401,
                                                "",
                                                getString(R.string.block_web_content_error),
                                                getString(R.string.ok)
                                        );
                                break;

                            case GroupDetailsMessage.FETCH_ASSIGNED_DEVICES_SUCCESS_CODE:
                                // Identifier 301 brings the success snackbar back through
                                // onFragmentResult case 301.
                                DialogLauncher.showBlockContentDialog(
                                        getParentFragmentManager(),
                                        "GroupDetailsFragment",
                                        301,
                                        viewModel.getGroupId(),
                                        "secure-group"
                                );
                                break;
                        }
                    }
                });

    }

    private void registerFragmentResultListener() {
        // Tied to the view lifecycle owner, so results are delivered only while the view is at
        // least started; results posted while stopped wait until then.
        getParentFragmentManager().setFragmentResultListener(
                "GroupDetailsFragment",
                getViewLifecycleOwner(),
                this::onFragmentResult
        );
    }

    private void observeViewState() {
        // Each update can switch the loader and carries a progress value that picks the refresh to
        // run.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<GroupDetailsViewState>() {
            @Override
            public void onChanged(GroupDetailsViewState groupDetailsViewState) {

                if (groupDetailsViewState instanceof GroupDetailsViewState.ViewStateUpdate) {

                    GroupDetailsViewState.ViewStateUpdate update = (GroupDetailsViewState.ViewStateUpdate) groupDetailsViewState;

                    if (screenController != null) {
                        // Only SHOW and HIDE change the loader; any other visibility leaves it as
                        // it is.
                        if (update.visibility == VisibilityMode.SHOW) {
                            screenController.setLoading(true);
                        } else if (update.visibility == VisibilityMode.HIDE) {
                            screenController.setLoading(false);
                        }
                    }

                    switch (update.progressValue) {

                        // Example: profile and server both paused gives the "paused" snackbar;
                        // both false gives "resumed"; true and false gives the failure snackbar.
                        // In each case the parent screens are told afterwards.
                        case 15:
                            //refresh required data
                            refreshGroupContent();
                            //reset the progress status.
                            if (update.uiDataWrapper != null) {
                                GroupDetailsUiDataWrapper wrapper = update.uiDataWrapper;
                                boolean isProfilePaused = wrapper.profilesPauseState;
                                boolean isServerPaused = wrapper.serverPauseState;
                                if (isProfilePaused == isServerPaused) {
                                    analyticsTracker.trackPage(isProfilePaused ? "my_services|internet|group_details|group_details|group_paused|success" : "my_services|internet|group_details|group_details|group_resumed|success");
                                    String msg = getString(isProfilePaused ? R.string.internet_access_paused_group : R.string.internet_access_resumed_group);
                                    showSnackbar(msg, true);
                                } else {
                                    //show profile states are different.
                                    showSnackbar(getString(R.string.request_not_able_process), false);
                                }
                                // Progress is reset only when a wrapper was present; a 15 update
                                // without one refreshes and notifies the parent screens but does
                                // not reset here.
                                viewModel.resetProgress();
                            }

                            //if flow is from device details to group details
                            if (viewModel.getFlow().equals(deviceDetailsFlow)) {
                                //device details should be updated
                                sendFragmentResult("DeviceDetailsFragment", 111);
                            }

                            //for group management in my service internet fragment.
                            sendFragmentResult("MyServiceInternetFragment", 106);

                            break;

                        // Only the information card and the action button are refreshed; the
                        // device list stays as it was.
                        case 20:
                            // refresh group information
                            updateGroupInformation();
                            //reset progress
                            viewModel.resetProgress();
                            break;

                        case 25:
                            analyticsTracker.trackPage("my_services|internet|group_details|delete_group|success");
                            // Deletion normally sends 104 to the internet screen. From device
                            // details it sends 115 to both parent screens instead, so both receive
                            // the same code.
                            int groupFlow = 104;
                            if (viewModel.getFlow().equals(deviceDetailsFlow)) {
                                //handle flow from device details
                                groupFlow = 115;
                                sendFragmentResult("DeviceDetailsFragment", groupFlow);
                            }
                            sendFragmentResult("MyServiceInternetFragment", groupFlow);
                            // dismissAllowingStateLoss() runs after both results are posted, so
                            // the listeners receive them before this screen goes away.
                            dismissAllowingStateLoss();
                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * The assigned-device list is re-read from the view model; the adapter's diff callback decides
     * which rows change.
     */
    private void updateAssignedDevices() {
        assignedDevicesAdapter.submitList(viewModel.getAssignedDevices());
    }

}
