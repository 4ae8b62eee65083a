/*
 * Dialog fragment in which the user chooses which devices are assigned to a group, then saves the
 * choice. createArguments supplies the request key, identifier, group id and flow; onCreate reads
 * them, gives the group info to the view model and starts loading devices. The adapter reports
 * selection changes to the view model, and the save button is enabled only while the view model
 * reports changes. A sort menu rebuilds the list in one of four orders. When the UI state carries
 * action 15, the dialog dismisses and posts a fragment result under the request key.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice;

import app.databinding.CollapsingToolbarBindingBase;

import app.util.MenuUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.AssignedType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ManageAssignedDeviceSortType;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsFragment;

import app.devices.DeviceAssignAdapter;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import common.Resource;

import app.ui.ErrorHolder;
import app.ui.ToolbarTitleVisibilityListener;
import app.ui.VisibilityMode;

import app.base.ScreenController;

import analytics.AnalyticsTracker;

import java.util.HashMap;

import javax.inject.Inject;

public class ManageAssignDeviceFragment extends ManageAssignDeviceHiltFragment<ManageAssignDeviceViewModel> {
    private ScreenController screenController;
    private String requestKey;
    private int identifier;
    private String groupFlow;

    CollapsingToolbarBindingBase binding;
    private DeviceAssignAdapter adapter;
    private NavController navController;

    /**
     * Public, static and not final; it is sent as the group flow in the result bundle after a
     * successful save.
     */
    public static String defaultGroupFlow = "manage_assigned_device";

    @Inject
    AnalyticsTracker analyticsTracker;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // If the host does not implement ScreenController, the cast exception is swallowed and
        // screenController stays null; observeUiState checks for that case.
        try {
            screenController = (ScreenController) context;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so the view model survives configuration changes for as long as
        // the fragment exists.
        viewModel = new ViewModelProvider(this).get(ManageAssignDeviceViewModel.class);

        if (getArguments() != null) {
            requestKey = getArguments().getString("request-key");
            identifier = getArguments().getInt("identifier-key");
            // The fallback to showDetailsFlow applies only to this field; setGroupInfo below
            // receives the raw argument.
            groupFlow = getArguments().getString("group-flow") != null ?
                    getArguments().getString("group-flow") : GroupDetailsFragment.showDetailsFlow;
            viewModel.setGroupInfo(getArguments().getString("group-id"),
                    getArguments().getString("group-flow"));
        }
        navController = NavHostFragment.findNavController(this);
        // Runs on every onCreate, including recreation after a configuration change.
        viewModel.loadDevices();
    }

    private void updateSaveButton() {
        // Disabled first so the button is enabled only when hasChanges is true at this moment.
        binding.saveButton.setEnabled(false);
        if (viewModel.hasChanges()) {
            binding.saveButton.setEnabled(true);
        }
    }

    /**
     * Its keys match the ones onCreate reads; for example, createArguments("k", 3, "g1", null)
     * makes groupFlow fall back to showDetailsFlow.
     */
    public static Bundle createArguments(String requestKey, int identifier, String groupId, String groupFlow) {
        Bundle bundle = new Bundle();
        bundle.putString("request-key", requestKey);
        bundle.putInt("identifier-key", identifier);
        bundle.putString("group-id", groupId);
        bundle.putString("group-flow", groupFlow);
        return bundle;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CollapsingToolbarBindingBase.inflate(inflater, container, false);
        // Only when shown as a dialog: the window gets a transparent background and navigation bar
        // color 0, which is fully transparent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setNavigationBarColor(0);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        analyticsTracker.trackPage("my_services|internet|group_details|manage_assigned_devices|form");
        analyticsTracker.trackPage("my_services|internet|group_details|manage_assigned_devices:assigned_unassigned");

        // Shows or hides the toolbar title, based on the app bar's collapse offset.
        binding.appBar.addOnOffsetChangedListener(
                new ToolbarTitleVisibilityListener(
                        binding.toolbarTitle,
                        getString(R.string.manage_group_s_devices)
                )
        );

        // setupViews must run first because it creates the adapter that onSaveClick and the
        // observers rely on.
        setupViews();
        bindClickListeners();
        observeUiState();
        observeEvents();
    }

    private void bindClickListeners() {
        binding.sortButton.setOnClickListener(this::onSortClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    private void setupViews() {
        String selectDevices = getString(R.string.select_the_devices);
        String groupString = viewModel.getGroupName() + ".";
        String text = selectDevices + "\n" + groupString;

        // Group name line is shown in bold
        SpannableString styledText = new SpannableString(text);
        // The bold span starts at the end of the first sentence, so it covers the newline and the
        // group name; for example, "Select" followed by a newline and "Kids." makes the text 12
        // characters long, and the span runs from 6 to 12.
        styledText.setSpan(
                new StyleSpan(Typeface.BOLD),
                selectDevices.length(),
                text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.descriptionText.setText(styledText);

        adapter = new DeviceAssignAdapter(this::onSelectionChanged);
        binding.deviceList.setAdapter(adapter);
        binding.sortTypeText.setText(ManageAssignedDeviceSortType.ASSIGNED_UNASSIGNED.getName());
        // The initial order, assigned devices first, matches the sort label set just above.
        adapter.submitList(viewModel.buildAssignedList(AssignedType.ASSIGNED));
        // The selection is restored from the view model, so choices made before the view was
        // recreated stay checked.
        adapter.setSelectedDevices(viewModel.getSelectionMap());
        updateSaveButton();
    }

    private void onSortClick(View view) {
        MenuUtils.addMenuItems(this.requireActivity(), this.binding.sortButton, viewModel.getSortOptions(), this::onSortItemSelected);
    }

    private boolean onSortItemSelected(MenuItem menuItem) {
        // The menu item id is used as an index into the sort options; values that are not
        // ManageAssignedDeviceSortType are ignored, and the label is left unchanged.
        if (viewModel.getSortOptions().get(menuItem.getItemId()).value instanceof ManageAssignedDeviceSortType) {
            ManageAssignedDeviceSortType type = (ManageAssignedDeviceSortType) viewModel.getSortOptions().get(menuItem.getItemId()).value;
            switch (type) {
                case ASSIGNED_UNASSIGNED: {
                    adapter.submitList(viewModel.buildAssignedList(AssignedType.ASSIGNED));
                    break;
                }
                case UNASSIGNED_ASSIGNED: {
                    adapter.submitList(viewModel.buildAssignedList(AssignedType.UN_ASSIGNED));
                    break;
                }
                case DEVICE_TYPE: {
                    adapter.submitList(viewModel.buildDeviceTypeList());
                    break;
                }
                case NETWORK_CONNECTION: {
                    adapter.submitList(viewModel.buildConnectionList());
                    break;
                }
            }
            binding.sortTypeText.setText(type.getName());
        }
        // Always returns false, whatever option was selected.
        return false;
    }

    private void onSaveClick(View view) {
        analyticsTracker.trackAction("my_services|internet|group_details|manage_assigned_devices|form","my_services|internet|group_details|manage_assigned_devices:assigned_unassigned|button|save");
        // Sends the adapter's current selection, not the map last stored in the view model.
        viewModel.submitChanges(adapter.getSelectedDevices());
    }

    private void onSelectionChanged(HashMap deviceSelections) {
        // Kept in the view model so that hasChanges and a recreated view both see the latest
        // selection.
        viewModel.setSelectionMap(deviceSelections);
        updateSaveButton();
    }

    /**
     * Only ErrorEvent content is handled. A ResponseFailureException cause triggers retry, a
     * ResponseIoException triggers refresh, and any other cause hides the loading indicator; a
     * null cause only stops loading. Null content returns at once.
     */
    private void handleResource(Resource resource) {
        ErrorHolder errorHolder = (ErrorHolder) resource.getContent();
        if (errorHolder == null) {
            return;
        }

        if (errorHolder instanceof ManageAssignDeviceEvent.ErrorEvent) {
            ManageAssignDeviceEvent.ErrorEvent failure = (ManageAssignDeviceEvent.ErrorEvent) errorHolder;
            screenController.setLoading(false);
            Throwable e = errorHolder.cause;

            if (e != null) {
                if (e instanceof ResponseFailureException) {
                    screenController.retry();
                } else if (e instanceof ResponseIoException) {
                    screenController.refresh();
                } else {
                    screenController.hideLoading();
                }
            }
        }
    }

    private void observeEvents() {
        // Observed with the fragment itself as owner, so events keep arriving while the view is
        // destroyed.
        viewModel.getEvents().observe(this, this::handleResource);
    }

    private void observeUiState() {
        // Tied to the view lifecycle, so this observer is removed when the view is destroyed.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<ManageAssignDeviceUiState>() {
            @Override
            public void onChanged(ManageAssignDeviceUiState manageAssignDeviceUiState) {
                if (manageAssignDeviceUiState instanceof ManageAssignDeviceUiState.UiStateBuilder) {
                    ManageAssignDeviceUiState.UiStateBuilder data = (ManageAssignDeviceUiState.UiStateBuilder) manageAssignDeviceUiState;

                    if(screenController !=  null){
                        // SHOW calls clearInput and HIDE calls showProgress; any other visibility
                        // value does nothing.
                        if(data.progressVisibility == VisibilityMode.SHOW){
                            screenController.clearInput();
                        }else if(data.progressVisibility == VisibilityMode.HIDE){
                            screenController.showProgress();
                        }
                    }

                    // Action 15 reports a successful save back to the caller
                    if (data.action == 15) {
                        analyticsTracker.trackPage("my_services|internet|group_details|manage_assigned_devices|success");
                        // The dialog is dismissed before the result is posted; the result still
                        // goes through the parent fragment manager.
                        dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("identifier-key", identifier);
                        bundle.putString("group-id",viewModel.getGroupId());
                        bundle.putString("group-flow",defaultGroupFlow);

                        // Delivered to the listener registered for requestKey, with the identifier
                        // and group id that came in through the arguments.
                        getParentFragmentManager().setFragmentResult(
                                requestKey,
                                bundle
                        );                    }
                }
            }
        });
    }
}
