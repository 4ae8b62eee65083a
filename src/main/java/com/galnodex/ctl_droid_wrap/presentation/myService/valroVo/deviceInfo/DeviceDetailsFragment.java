/*
 * Shows one network device's details in a dialog and lets the user pause or resume its internet
 * access, edit its name and type, and manage its group. onCreate reads the arguments, has
 * DeviceDetailsViewModel load the device, and keeps its own copy of it. onCreateView fills the
 * views from that copy and subscribes to the view model's state and result LiveData, and to
 * fragment results under the key "DeviceDetailsFragment". Child dialogs are opened through
 * DialogLauncher with numeric identifiers, and onFragmentResult switches on the identifier each
 * one sends back. The changed flag records edits, so navigateBack can tell the screens that opened
 * this one to refresh.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo;

import app.databinding.FragmentDeviceDetailsBinding;
import app.util.DialogLauncher;
import app.util.MenuUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.Devices;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;
import com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.NetworkDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsFragment;
import com.google.android.material.appbar.AppBarLayout;

public class DeviceDetailsFragment extends DeviceDetailsFragmentBase<DeviceDetailsViewModel> {

    /**
     * Flow values compared against viewModel.getDeviceFlow(); while the flow equals
     * groupDetailsKey, results are also sent to the "GroupDetailsFragment" key.
     */
    public static String internetFragmentKey = "internet_fragment_to_device_details";
    public static String groupDetailsKey = "group_details_to_device_details";
    FragmentDeviceDetailsBinding binding;
    AnalyticsTracker analyticsTracker;
    ScreenController listener;
    NavController navController;
    private DeviceDetailsViewModel viewModel;
    /**
     * Starts as an empty Devices so the view code has an object even without arguments; onCreate
     * replaces it with the repository entry, or another empty Devices if the id is not found.
     */
    private Devices device = new Devices();
    private String requestKey;
    private int requestIdentifier;
    /**
     * Set by edits, group changes and a successful pause toggle; only navigateBack reads it.
     */
    private boolean changed = false;


    /**
     * The arguments are read back in onCreate under the same keys; deviceData is used as the
     * device id, and a null deviceFlow becomes "".
     */
    public static DeviceDetailsFragment newInstance(String requestKey, int indentifier, String deviceData, String deviceFlow) {
        DeviceDetailsFragment fragment = new DeviceDetailsFragment();

        Bundle bundle = new Bundle();

        bundle.putString("request-key", requestKey);
        bundle.putInt("identifier-key", indentifier);
        bundle.putString("BUNDLE_DEVICE_DATA", deviceData);
        bundle.putString("device-flow", deviceFlow);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Posts a bundle holding only identifier-key to the parent FragmentManager, so whichever
     * screen listens on requestKey receives it. The parameter hides the field of the same name.
     */
    private void sendFragmentResult(String requestKey, int identifier) {
        Bundle result = new Bundle();

        result.putInt("identifier-key", identifier);

        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    @Override
    public void onAttach(@NonNull Context contex) {
        super.onAttach(contex);
        // If the host Activity is not a ScreenController, the cast throws ClassCastException,
        // which is caught, and listener stays null; every later use checks for null.
        try {
            listener = (ScreenController) contex;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(DeviceDetailsViewModel.class);
        navController = NavHostFragment.findNavController(DeviceDetailsFragment.this);

        Bundle bundle = getArguments();
        if (getArguments() != null) {
            requestKey = bundle.getString("request-key");
            requestIdentifier = bundle.getInt("identifier-key");

            String deviceId = bundle.getString("BUNDLE_DEVICE_DATA");
            // setDeviceId must run before refreshDevice, because refreshDevice looks the device up
            // by the stored id.
            viewModel.setDeviceId(deviceId);

            // A missing flow is stored as "" so the equals calls on getDeviceFlow() never run on
            // null.
            viewModel.setDeviceFlow(bundle.getString("device-flow") != null ? bundle.getString("device-flow") : "");

            // The fragment keeps its own copy for display, while refreshDevice loads the view
            // model's copy, which getDeviceStatus reads.
            device = viewModel.findDevice(deviceId);
            viewModel.refreshDevice();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentDeviceDetailsBinding.inflate(inflater, container, false);
        // Both the window background and the navigation bar are made transparent so only the
        // layout's own background shows.
        getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        analyticsTracker.trackPage("my_services|internet|device_details");
        // Seeds the locally tracked status before the click listeners are wired, so
        // onPauseToggleClicked finds PAUSED or NOT_PAUSED.
        viewModel.setStatus(device.getDeviceStatusWithGroup());
        setupAppBarListener();
        setupClickListeners();
        populateDetails();;
        observeDeviceStatus();
        observeResult();
        registerFragmentResultListener();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setupAppBarListener() {
        binding.toolbarStatus.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Tracks whether the collapsed title is showing, so it is hidden only on the change
            // back from collapsed.
            boolean collapsed = false;

            // -1 marks "not read yet"; the total scroll range is cached on the first callback.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) scrollRange = appBarLayout.getTotalScrollRange();

                // Show the collapsed title once the app bar is within 70px of fully collapsed
                int diff = (scrollRange + verticalOffset) - 70;
                // verticalOffset runs from 0 down to -scrollRange. With scrollRange 300, an offset
                // of -250 gives diff -20 and shows the title; -200 gives diff 30 and hides it if
                // it was showing.
                if (diff < 0) {
                    collapsed = true;
                    binding.toolbarStatus.textView3.setVisibility(View.VISIBLE);
                } else if (collapsed) {
                    collapsed = false;
                    binding.toolbarStatus.textView3.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Both custom buttons, on the name field and on the type field, open the same edit dialog with
     * identifier 105.
     */
    private void setupClickListeners() {
        binding.toolbarStatus.accessButton.setOnClickListener(this::onPauseToggleClicked);
        binding.deviceInformation.customFieldDeviceType.setCustomButtonViewClickListener(this::onEditDeviceNameClicked);
        binding.deviceInformation.customFieldName.setCustomButtonViewClickListener(this::onEditDeviceTypeClicked);
        binding.deviceInformation.networkCard.deviceCard.setOnClickListener(this::onConnectedToClicked);
        binding.deviceInformation.assignedGroupBinding.deviceCard.setOnClickListener(this::onGroupClicked);
        binding.deviceInformation.manageGroup.setOnClickListener(this::onManageGroupClicked);
        binding.deviceInformation.learnMoreAboutGroups.setOnClickListener(this::onLearnMoreClicked);
    }

    private void onPauseToggleClicked(View view) {
        ValroVoGroups groups = viewModel.getGroups();
        // A paused group overrides the device: an info dialog (108) is shown and no request is
        // sent.
        if (groups != null && groups.isPaused()) {
            DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "DeviceDetailsFragment", 108, "", getResources().getString(R.string.group_assigned_to_it_paused), getResources().getString(R.string.ok));
            return;
        }

        // The local status is flipped immediately, before the request completes;
        // handleDeviceStatusChange resets it from the result once it succeeds, and handleResult
        // sets it back to the status before the request if the request fails.
        if (viewModel.getStatus()== DeviceStatus.PAUSED) {
            analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details|button|resume_access");
            viewModel.updatePauseState(device.getDeviceId(), false);
            viewModel.setStatus(DeviceStatus.NOT_PAUSED);
        } else if (viewModel.getStatus()==DeviceStatus.NOT_PAUSED) {
            analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details|button|pause_device");
            viewModel.updatePauseState(device.getDeviceId(), true);
            viewModel.setStatus(DeviceStatus.PAUSED);
        }
    }

    private void onEditDeviceNameClicked(View view) {
        analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details:name_type|button|edit");
        // The dialog is seeded with the subtitles on screen; its result returns as identifier 105
        // with DEVICE_NAME and DEVICE_TYPE.
        DialogLauncher.showEditDeviceDetailsDialog(getParentFragmentManager(), "DeviceDetailsFragment", 105, device.getDeviceId(), binding.deviceInformation.customFieldName.getCustomSubtitle(), binding.deviceInformation.customFieldDeviceType.getCustomSubtitle());

    }

    private void onEditDeviceTypeClicked(View view) {
        analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details:name_type|button|edit");
        DialogLauncher.showEditDeviceDetailsDialog(getParentFragmentManager(), "DeviceDetailsFragment", 105, device.getDeviceId(), binding.deviceInformation.customFieldName.getCustomSubtitle(), binding.deviceInformation.customFieldDeviceType.getCustomSubtitle());
    }

    private void onConnectedToClicked(View view) {

        // Ethernet devices go to the modem info destination; others open the network details
        // dialog with the SSID and band title. That dialog's identifier 101 has no case in
        // onFragmentResult.
        if (device.getConnectiontype() == ConnectionType.Ethernet) {
            analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details:connected_to|button|modem_details");
            navController.navigate(R.id.ModemInfo);
        } else {
            analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details:connected_to|button|wifi_network_details");
            DialogLauncher.showNetworkDetailsDialog(getParentFragmentManager(), "DeviceDetailsFragment", 101, NetworkDetailsFragment.DEVICE_DETAILS_FLOW_KEY, device.getSsidName(), device.getConnectiontype().getTitle());
        }
    }

    private void onGroupClicked(View view) {
        // hasAssignedGroups asks whether any group exists at all, not whether this device has one.
        // If any exist, the assignment dialog (300) opens either way and only the analytics
        // differ; if none exist, the user is offered to create one.
        if (viewModel.hasAssignedGroups()) {
            if (viewModel.getGroups()==null) {
                analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details:device_group|no_group|button|assign_group");
            }
            else {
                analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details:device_group|button|manage_assigned_group");
            }
            DialogLauncher.showFromDeviceDetailDialog(getParentFragmentManager(), "DeviceDetailsFragment", 300, viewModel.getDeviceId());
        } else {
            showCreateGroupDialog();
        }
    }

    /**
     * The answer comes back as identifier 106, with action-type 1001 for create and 1002 for not
     * now.
     */
    private void showCreateGroupDialog() {
        analyticsTracker.trackPage("my_services|internet|device_details|assign_group|exception|modal|no_groups_create_new_group");
        DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "DeviceDetailsFragment", 106, getString(R.string.would_you_like_to_create_new_group), getString(R.string.you_have_not_created_any_group), getString(R.string.create_a_group), getString(R.string.not_now));
    }

    private void onManageGroupClicked(View view) {
        if (viewModel.hasGroup()) {
            analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details:device_group|button|manage_this_group");
            // When opened from group details, that screen is sent 404 and the flow switches to
            // internetFragmentKey, so a later 114 or navigateBack no longer reports to group
            // details.
            if (viewModel.getDeviceFlow().equals(groupDetailsKey)) {
                sendFragmentResult("GroupDetailsFragment", 404);
                viewModel.setDeviceFlow(internetFragmentKey);
            }
            DialogLauncher.showGroupDetailsDialog(getParentFragmentManager(), "DeviceDetailsFragment", 0, viewModel.getGroupId(), GroupDetailsFragment.deviceDetailsFlow);
        } else {
            analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details:device_group|no_group|button|manage_groups");
            // Without a group, this dialog closes and the internet screen is sent 113.
            dismiss();
            sendFragmentResult("MyServiceInternetFragment", 113);
        }
    }

    private void onLearnMoreClicked(View view) {
        analyticsTracker.trackAction("my_services|internet|device_details", "my_services|internet|device_details:device_group|link|learn_more_about_groups");
        if (listener != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/internet/secure-wifi/parental-controls-with-Secure-WiFi.html#group"));
            listener.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * Results with null content are ignored. For a pause request, the first event has loading
     * true; the second has loading false and either no error, errorType 1, or, after onError, is
     * followed by a separate event carrying only a cause.
     */
    private void handleResult(Resource<DeviceDetailsEvent> resource) {

        DeviceDetailsEvent data = resource.getContent();

        if (data == null) return;

        if (data instanceof DeviceDetailsEvent.Loaded) {
            DeviceDetailsEvent.Loaded response = (DeviceDetailsEvent.Loaded) data;
            if (listener != null) listener.setLoading(response.loading);

            // The exception type picks the listener action: retry for ResponseFailureException,
            // refresh for ResponseIoException, otherwise just hide the loading state.
            if (data.cause != null && listener != null) {
                if (data.cause instanceof ResponseFailureException) {
                    listener.retry();
                } else if (data.cause instanceof ResponseIoException) {
                    listener.refresh();
                } else {
                    listener.hideLoading();
                }
            }

            // errorType 1 means the repository returned a failure. The optimistic flip from
            // onPauseToggleClicked is undone: a failed pause (pausing true) goes back to
            // NOT_PAUSED.
            if (response.errorType == 1) {
                viewModel.setStatus(response.pausing ? DeviceStatus.NOT_PAUSED : DeviceStatus.PAUSED);

                if (!TextUtils.isEmpty(response.errorMessage)) {
                    analyticsTracker.trackError("my_services|internet|device_details|cd.systemerror:[" + response.errorMessage);
                } else {
                    analyticsTracker.trackError("my_services|internet|device_details|cd.systemerror:[" + getResources().getString(R.string.response_string_is_null_from_api) + "setInternetAccessForDevice.do");
                }

                // The device name is inserted into the format resource that pausing selects.
                String erroMessage = response.pausing ? String.format(getResources().getString(R.string.we_are_unable_to_resume), device.getDeviceName()) : String.format(getResources().getString(R.string.we_are_unable_to_pause), device.getDeviceName());
                DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "DeviceDetailsFragment", 107, "", erroMessage, getResources().getString(R.string.ok));
            }
        }

    }

    /**
     * action-type defaults to 0 when absent, so it only matters for identifier 106 with 1001 or
     * 1002.
     */
    private void onFragmentResult(String requestKey, Bundle result) {

        int identifier = result.getInt("identifier-key");

        int requestTwoActionsOption = result.getInt("action-type", 0);

        switch (identifier) {
            case 105:
                // Updates only the displayed name, type and icon from the returned values; nothing
                // is written to the repository here.
                changed = true;
                String deviceName = result.getString("DEVICE_NAME");
                String deviceType = result.getString("DEVICE_TYPE");
                SnackBarData successfull = new SnackBarData(true, getResources().getString(R.string.changes_saved));
                DialogLauncher.showSnackbarWithData(binding.getRoot(), 0, successfull, null);
                updateDeviceInfo(deviceName, deviceType);
                break;

            case 106:
                if (requestTwoActionsOption == 1001) {
                    changed = true;
                    analyticsTracker.trackAction("my_services|internet|device_details|assign_group|exception|modal|no_groups_create_new_group", "my_services|internet|device_details|assign_group|exception|modal|no_groups_create_new_group|button|create_a_group");
                    DialogLauncher.showCreateEditGroupDialog(getParentFragmentManager(), "DeviceDetailsFragment", 109, null, "device-details");
                } else if (requestTwoActionsOption == 1002) {
                    analyticsTracker.trackAction("my_services|internet|device_details|assign_group|exception|modal|no_groups_create_new_group", "my_services|internet|device_details|assign_group|exception|modal|no_groups_create_new_group|button|not_now");
                }
                break;

            // After a group is created, the assignment dialog reopens so the new group can be
            // assigned.
            case 109:
                changed = true;
                DialogLauncher.showFromDeviceDetailDialog(getParentFragmentManager(), "DeviceDetailsFragment", 300, viewModel.getDeviceId());
                break;

            case 110:
                dismiss();
                break;

            case 111:
                // Uses the view model's copy of the device, as of the last refreshDevice.
                updatePauseButton(viewModel.getDeviceStatus());
                break;

            case 112:
            // The snackbar text is picked from hasGroup after the change: assigned when a group is
            // found, removed otherwise.
            case 300:
                changed = true;
                binding.deviceInformation.assignedGroupBinding.setDeviceName(viewModel.getGroupName());
                SnackBarData created = new SnackBarData(true, getString(R.string.the_device_has_assigned_to_group));
                if (!viewModel.hasGroup()) created = new SnackBarData(true, getString(R.string.the_device_has_removed_to_group));
                DialogLauncher.showSnackbarWithData(binding.getRoot(), 0, created, null);
                updateGroupSection();
                break;

            case 999:
                // Tells the internet screen 102, then closes.
                sendFragmentResult("MyServiceInternetFragment", 102);
                dismiss();
                break;

            case 115:
                updateGroupSection();
                SnackBarData deleted = new SnackBarData(true, getString(R.string.group_deleted_msg));
                DialogLauncher.showSnackbarWithData(binding.parent, 0, deleted, null);
                break;

            case 114:
                dismiss();
                // 404 goes to group details only while the flow is still groupDetailsKey.
                if (viewModel.getDeviceFlow().equals(groupDetailsKey))
                    sendFragmentResult("GroupDetailsFragment", 404);
                break;

            default:
                break;
        }
    }

    private void observeResult() {
        // Tied to the view lifecycle, so no callback touches binding after onDestroyView sets it
        // to null.
        viewModel.getResult().observe(getViewLifecycleOwner(), this::handleResult);
    }

    private void registerFragmentResultListener() {
        // Every child dialog opened here reports under the "DeviceDetailsFragment" key.
        getParentFragmentManager().setFragmentResultListener("DeviceDetailsFragment", this, this::onFragmentResult);
    }

    private void observeDeviceStatus() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::handleDeviceStatusChange);
    }

    private void handleDeviceStatusChange(DeviceDetailsStateBase state) {
        if (state instanceof DeviceDetailsStateBase.DefaultDeviceDetailsState) {
            DeviceDetailsStateBase.DefaultDeviceDetailsState model = (DeviceDetailsStateBase.DefaultDeviceDetailsState) state;

            // count 2 is posted only when a pause request succeeds, and dirty holds the requested
            // pause value. For example, a successful pause gives "<name>" plus device_is_paused
            // and status PAUSED.
            if (model.count == 2) {
                updatePauseButton(viewModel.getStatus());
                String message = device.getDeviceName() + getResources().getString(R.string.device_is_paused);
                if (model.dirty!=true) {
                    message = device.getDeviceName() + getResources().getString(R.string.device_is_active);
                    viewModel.setStatus(DeviceStatus.NOT_PAUSED);
                }
                else{
                    viewModel.setStatus(DeviceStatus.PAUSED);
                }
                SnackBarData data = new SnackBarData(true, message);
                DialogLauncher.showSnackbarWithData(binding.getRoot(), 0, data, null);
                changed = true;
            }
        }
    }

    private void updateGroupSection() {
        // The group text and label depend on hasGroup: the two explanation texts show only when
        // the device has no group.
        binding.deviceInformation.assignedGroupBinding.setDeviceName(viewModel.getGroupName());
        binding.deviceInformation.assignedGroupBinding.deviceIcon.setImageResource(R.drawable.ic_icon_blue_device_group);

        if (viewModel.hasGroup()) {
            binding.deviceInformation.textView8.setVisibility(View.GONE);
            binding.deviceInformation.textView9.setVisibility(View.GONE);
            binding.deviceInformation.manageGroup.setText(getResources().getString(R.string.manage_this_group));
        } else {
            binding.deviceInformation.textView8.setVisibility(View.VISIBLE);
            binding.deviceInformation.textView9.setVisibility(View.VISIBLE);
            binding.deviceInformation.manageGroup.setText(getResources().getString(R.string.manage_groups));
        }
    }

    private void populateDetails() {
        // The pause button reads the view model's copy of the device; every other field reads the
        // fragment's copy.
        updatePauseButton(viewModel.getDeviceStatus());
        updateCustomButtons();
        updateSignalStrength();
        updateDeviceInfo(device.getDeviceName(), device.getDeviceType().getName());
        binding.deviceInformation.customFieldManufacturer.setCustomSubTitle(device.getManufacturer());
        binding.deviceInformation.customFieldMacAddress.setCustomSubTitle(device.getMacAddress());
        binding.deviceInformation.customFieldIPAddress.setCustomSubTitle(device.getIpAddress());
        updateConnectionInfo();
        updateGroupSection();
    }

    private void updateCustomButtons() {
        // Both capability flags true shows the edit buttons; the first true and the second false
        // hides them. With the first flag false, the name and type buttons keep their layout
        // state.
        if (device.isHasAssia() && device.isHasMcAfee()) {
            binding.deviceInformation.customFieldName.setCustomButtonVisibility(true);
            binding.deviceInformation.customFieldDeviceType.setCustomButtonVisibility(true);
        } else if (device.isHasAssia() && !device.isHasMcAfee()) {
            binding.deviceInformation.customFieldName.setCustomButtonVisibility(false);
            binding.deviceInformation.customFieldDeviceType.setCustomButtonVisibility(false);
        }

        binding.deviceInformation.customFieldManufacturer.setCustomButtonVisibility(false);
        binding.deviceInformation.customFieldMacAddress.setCustomButtonVisibility(false);
        binding.deviceInformation.customFieldIPAddress.setCustomButtonVisibility(false);
    }

    private void updateDeviceInfo(String deviceName, String deviceType) {
        DeviceTypeWithIcon deviceTypeWithIcon = viewModel.findDeviceTypeIcon(deviceType);
        // findDeviceTypeIcon returns null for an unknown type name, and the current icon is then
        // kept.
        int iconId = deviceTypeWithIcon == null ? 0 : MenuUtils.getDrawableId(requireActivity(), deviceTypeWithIcon.getIcon());
        if (iconId != 0) {
            binding.deviceInformation.deviceInformationTitle.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        }
        binding.deviceInformation.customFieldName.setCustomSubTitle(deviceName);
        binding.deviceInformation.customFieldDeviceType.setCustomSubTitle(deviceType);
    }

    private void updatePauseButton(DeviceStatus status) {
        // Pause controls appear only when both capability flags are true; otherwise the pill and
        // the access button are hidden.
        if (device.isHasAssia() && device.isHasMcAfee()) {
            binding.deviceInformation.linearLayoutCompat2.setVisibility(View.VISIBLE);
            if (status== DeviceStatus.PAUSED) {
                binding.toolbarStatus.pausedPill.setVisibility(View.VISIBLE);
                binding.toolbarStatus.accessButton.setText(getResources().getString(R.string.resume_access));
            } else {
                binding.toolbarStatus.pausedPill.setVisibility(View.GONE);
                binding.toolbarStatus.accessButton.setText(getResources().getString(R.string.pause_this_device));
            }
        } else {
            binding.toolbarStatus.pausedPill.setVisibility(View.GONE);
            binding.toolbarStatus.accessButton.setVisibility(View.GONE);
        }
    }

    private void updateSignalStrength() {
        // Ethernet has no signal strength, so the label is hidden; other types show the strength
        // name and, when its drawable resolves, its icon.
        if (device.getConnectiontype() == ConnectionType.Ethernet) {
            binding.toolbarStatus.textView6.setVisibility(View.GONE);
        } else {
            binding.toolbarStatus.textView6.setVisibility(View.VISIBLE);
            binding.toolbarStatus.textView6.setText(device.getStrength().getName());
            int statusId = MenuUtils.getDrawableId(requireActivity(), device.getStrength().getIcon());
            if (statusId != 0) {
                binding.toolbarStatus.wifiStrengthIcon.setImageResource(statusId);
            }
        }
    }

    private void updateConnectionInfo() {
        // Wi-Fi bands show the SSID, with the band title in parentheses as the subtitle: a title
        // "X" gives "(X)". Ethernet shows the modem model name or "Ethernet". Any other type
        // leaves the card as laid out.
        if (device.getConnectiontype() == ConnectionType.Band2G || device.getConnectiontype() == ConnectionType.Band5G) {
            String ssidName = device.getSsidName();
            binding.deviceInformation.networkCard.deviceIcon.setImageResource(R.drawable.ic_wifi_black);
            binding.deviceInformation.networkCard.setDeviceName(ssidName);
            //Modify Subtitle bind
            String connectionType = "(" + device.getConnectiontype().getTitle() + ")";
            binding.deviceInformation.networkCard.setDeviceStatus(connectionType);
        } else if (device.getConnectiontype() == ConnectionType.Ethernet) {
            binding.deviceInformation.networkCard.deviceIcon.setImageResource(R.drawable.ic_sw_wired_connection);
            binding.deviceInformation.networkCard.setDeviceName(viewModel.getModelName2());
        }
    }

    @Override
    protected void navigateBack() {
        // Only when something changed: group details gets 405 while still in its flow, and the
        // internet screen always gets 111, before the base class navigates back.
        if (changed) {
            if (viewModel.getDeviceFlow().equals(groupDetailsKey)) {
                sendFragmentResult("GroupDetailsFragment", 405);
            }
            sendFragmentResult("MyServiceInternetFragment", 111);
        }
        super.navigateBack();
    }
}
