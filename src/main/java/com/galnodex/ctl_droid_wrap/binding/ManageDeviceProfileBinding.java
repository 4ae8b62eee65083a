/*
 * Drives the save and unlink controls of a device-profile screen from
 * ManageDeviceProfileViewModel. setViewModel requests a rebind. bindViewModel then subscribes
 * stateChanged to the model's ManageDeviceState, sets the save button's enabled state and the
 * unlink link's visibility from it, and wires four click handlers to the model. Later changes to
 * the state arrive through stateChanged as further rebinds.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.model.ManageDeviceState;
import com.galnodex.ctl_droid_wrap.viewmodel.ManageDeviceProfileViewModel;

/** Binding of layout activity_secure_wifi2_manage_device_profile: the device, the groups to pick from, save, cancel, unlink, back. */
public class ManageDeviceProfileBinding extends LegacyBinding {
    /**
     * The field toolbar holds the view with id header, and the field header holds the one with id
     * footer.
     */
    public final Header toolbar;
    public final ImageView backIcon;
    public final ImageView deviceIconView;
    public final TextView nameView;
    public final ImageView statusIconView;
    public final RecyclerView groupRecycler;
    public final Button saveButton;
    public final TextView cancelLink;
    public final TextView unlinkLink;
    public final Footer header;
    private ManageDeviceProfileViewModel viewModel;
    /**
     * The state that stateChanged is registered on; bindViewModel swaps it when the model returns
     * a different state object.
     */
    private ManageDeviceState observedState;
    private final androidx.databinding.Observable.OnPropertyChangedCallback stateChanged = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public ManageDeviceProfileBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        deviceIconView = root.findViewById(R.id.deviceIconView);
        nameView = root.findViewById(R.id.nameView);
        statusIconView = root.findViewById(R.id.statusIconView);
        groupRecycler = root.findViewById(R.id.groupRecycler);
        saveButton = root.findViewById(R.id.saveButton);
        cancelLink = root.findViewById(R.id.cancelLink);
        unlinkLink = root.findViewById(R.id.unlinkLink);
        header = root.findViewById(R.id.footer);
    }

    public void setViewModel(ManageDeviceProfileViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public ManageDeviceProfileViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final ManageDeviceProfileViewModel model = viewModel;
        ManageDeviceState state = model.getState();
        // The previous state is unsubscribed before the new one is subscribed, so only the current
        // state can request rebinds. A null state leaves nothing subscribed.
        if (state != observedState) {
            if (observedState != null) {
                observedState.removeOnPropertyChangedCallback(stateChanged);
            }
            observedState = state;
            if (state != null) {
                state.addOnPropertyChangedCallback(stateChanged);
            }
        }
        // Save is enabled only for a non-null state whose isDirty is true. With a null state, save
        // stays disabled and the unlink link is hidden.
        saveButton.setEnabled(state != null && state.isDirty());
        unlinkLink.setVisibility(state != null && state.isDeviceLinked() ? View.VISIBLE : View.GONE);
        // The listeners are replaced on every rebind and call the model captured in that pass.
        backIcon.setOnClickListener(view -> model.onBackClick());
        cancelLink.setOnClickListener(view -> model.onCancelClick());
        saveButton.setOnClickListener(view -> model.onSaveClick());
        unlinkLink.setOnClickListener(view -> model.onUnlinkClick());
    }
}
