/*
 * Shows a dialog that lists groups as switches, so one device can be assigned to a group, moved
 * between groups or removed from one. createArguments packs the request key, identifier and device
 * id, and onCreate reads them back, handing the device id to the view model before onViewCreated
 * builds the list. A switch tap goes through the adapter listener into the view model's selected
 * id, which also decides whether Save is enabled. After Save, the fragment listens to two LiveData
 * streams. View events drive progress and, on success, a fragment result. Assign results carry
 * errors, which pick a navigator recovery action.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base.ScreenController;
import app.databinding.AssignDeviceBinding;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.ui.ToolbarTitleVisibilityListener;
import app.ui.VisibilityMode;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ManageAssignDeviceEvent;

import common.Resource;

import javax.inject.Inject;

public class ManageAssignDeviceFromDeviceDetailFragment extends HiltBaseFragment<ManageAssignDeviceFromDeviceDetailViewModel> {

    private AssignDeviceBinding binding;
    /**
     * Set in onAttach only when the host context is a ScreenController, so every use is guarded by
     * a null check.
     */
    private ScreenController navigator;
    private ValroVoGroupsAdapter adapter;
    /**
     * Key under which the success result is posted to the parent fragment manager, alongside
     * identifierKey.
     */
    private String requestKey;
    private int identifierKey;

    @Inject
    Handler handler;

    @Inject
    AnalyticsTracker analytics;



    private void updateSaveEnabled() {
        binding.actionButton.setEnabled(viewModel.hasChanges());
    }

    /**
     * Keys must match those read in onCreate. The caller gets its identifierKey back in the result
     * Bundle once the save succeeds.
     */
    public static Bundle createArguments(String requestKey,
                                         int identifierKey,
                                         String deviceId) {
        Bundle b = new Bundle();
        b.putString("request-key", requestKey);
        b.putInt("identifier-key", identifierKey);
        b.putString("device-id", deviceId);
        return b;
    }

    private void setupGroupList() {
        adapter = new ValroVoGroupsAdapter(new ValroVoGroupsAdapter.SelectionListener() {
            @Override
            public void onSelected(String selectedId) {
                // Posting defers the update until the list has finished dispatching the switch
                // change, so notifyDataSetChanged is not called while the row is still being bound
                // or touched.
                binding.assignList.post(() -> applySelection(selectedId));
            }

            private void applySelection(String selectedId) {
                viewModel.setSelectedGroupId(selectedId);
                adapter.notifyDataSetChanged();
                updateSaveEnabled();
            }
        });
        binding.assignList.setAdapter(adapter);
        // Items must be set before the selected id. getGroupsForDevice is what seeds the view
        // model's selected id from the device's current group.
        adapter.setItems(viewModel.getGroupsForDevice());
        adapter.setSelectedId(viewModel.getSelectedGroupId());
        updateSaveEnabled();
        // A null id here means the device was found in no group, so the page is tracked as not
        // assigned.
        if (viewModel.getSelectedGroupId() == null) {
            analytics.trackPage("my_services|internet|device_details|assign_group|form:not_assigned");
        }
        else {
            analytics.trackPage("my_services|internet|device_details|assign_group|form:assigned");
        }
    }

    private void setupClickListeners() {
        binding.titleText.setOnClickListener(this::onLearnMoreClicked);
        binding.actionButton.setOnClickListener(this::onSaveClicked);
    }

    private void onLearnMoreClicked(View v) {
        analytics.trackAction("my_services|internet|device_details|assign_group|form",
                "my_services|internet|device_details|assign_group|form:subtext|link|learn_more");
        if (navigator != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/internet/secure-wifi/manage-devices-with-Secure-WiFi.html#groups"));
            navigator.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
    }

    private void onSaveClicked(View v) {
        analytics.trackAction("my_services|internet|device_details|assign_group|form",
                "my_services|internet|device_details|assign_group|form|button|save");
        viewModel.saveAssignment();
    }

    private void onAssignResult(Resource<ManageAssignDeviceEvent> res) {
        ManageAssignDeviceEvent event = res.getData();

        if (event == null) {
            return;
        }

        // Errors are ignored when no navigator is attached. A null cause only clears loading, with
        // no follow-up action.
        if (event instanceof ManageAssignDeviceEvent.ErrorEvent && navigator != null) {
            ManageAssignDeviceEvent.ErrorEvent errorEvent = (ManageAssignDeviceEvent.ErrorEvent) event;
            navigator.setLoading(false);
            Throwable cause = errorEvent.cause;
            if (cause != null) {
                if (cause instanceof ResponseFailureException) {
                    navigator.retry();
                }
                else if (cause instanceof ResponseIoException) {
                    navigator.refresh();
                }
                else {
                    navigator.hideLoading();
                }
            }
        }
    }

    private void onViewEvent(final ViewEvent viewEvent) {
        if (viewEvent instanceof ViewEvent.ViewUpdate) {
            ViewEvent.ViewUpdate update = (ViewEvent.ViewUpdate) viewEvent;

            if (navigator != null) {
                // Progress SHOW calls clearInput and HIDE calls showProgress. NONE, the default,
                // touches the navigator not at all.
                if (update.progress == VisibilityMode.SHOW) {
                    navigator.clearInput();
                }
                else if (update.progress == VisibilityMode.HIDE) {
                    navigator.showProgress();
                }
            }

            // Only STEP_SUBMITTED closes the dialog. LOADING and UNEXPECTED_FLOW updates change
            // progress alone, and the dialog stays open.
            if (update.step == ViewEvent.STEP_SUBMITTED) {
                // actionName is the view model's lastAction, matched case-insensitively to pick
                // the success page. An unmatched or empty name still dismisses the dialog and
                // posts the result.
                String actionName = !update.actionName.isEmpty() ? update.actionName : "";
                if (actionName.equalsIgnoreCase("REASSIGNED")) {
                    analytics.trackPage("my_services|internet|device_details|assign_group|reassigned_success");
                }
                else if (actionName.equalsIgnoreCase("ASSIGNED")) {
                    analytics.trackPage("my_services|internet|device_details|assign_group|assigned_success");
                }
                else if (actionName.equalsIgnoreCase("UNASSIGNED")) {
                    analytics.trackPage("my_services|internet|device_details|assign_group|unassigned_success");
                }
                dismiss();

                Bundle data = new Bundle();
                data.putInt("identifier-key", identifierKey);
                // The parent learns of the change through requestKey. Only identifierKey is sent
                // back, so the parent must reload the data itself.
                getParentFragmentManager().setFragmentResult(requestKey, data);
            }
        }
    }

    private void observeAssignResult() {
        // Bound to the fragment lifecycle rather than the view, so error results still arrive
        // while the dialog view is being recreated.
        viewModel.getAssignResult().observe(this, this::onAssignResult);
    }

    private void observeViewEvents() {
        // Bound to the view lifecycle owner because onViewEvent touches views through dismiss and
        // the navigator.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onViewEvent);
    }

    // region Fragment lifecycle
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ScreenController makes the cast throw. The exception is only
        // logged, and navigator stays null.
        try {
            navigator = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Safe to use here because super.onAttach has already injected analytics.
        analytics.trackPage("my_services|internet|device_details|assign_group|form");

        // ViewModelProvider(this) uses the default factory from the base fragment, which is how
        // the view model gets its constructor arguments.
        viewModel = new ViewModelProvider(this).get(ManageAssignDeviceFromDeviceDetailViewModel.class);

        if (getArguments() != null) {
            requestKey = getArguments().getString("request-key");
            identifierKey = getArguments().getInt("identifier-key");
            viewModel.setDeviceId(getArguments().getString("device-id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AssignDeviceBinding.inflate(inflater, container, false);

        // Only applies when shown as a dialog. The transparent window background lets the layout's
        // own background show.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.appBar.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(binding.statusText, getString(R.string.assign_device_to_group)));

        // Must follow onCreate, where the device id was set, because setupGroupList asks the view
        // model which group holds that device.
        setupGroupList();
        setupClickListeners();
        observeViewEvents();
        observeAssignResult();
    }
    // endregion
}
