/*
 * Finds the views of a group's assigned-devices screen once from the given root and holds an
 * AssignedDevicesViewModel for it. Setting that model asks the base class to rebind, and no bind
 * step in this class connects the views to the model.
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
import com.galnodex.ctl_droid_wrap.viewmodel.AssignedDevicesViewModel;

/** Binding of layout activity_profile_assigned_devices: the devices of a group: the group name and label, its edit icon, the device list, save, cancel and close. */
public class ProfileAssignedDevicesBinding extends LegacyBinding {
    public final Footer headerView;
    public final ImageView closeButton;
    public final TextView profileName;
    public final TextView profileLabel;
    public final ImageView editIcon;
    public final RecyclerView devicesRecyclerView;
    public final Button saveButton;
    public final Button cancelButton;
    public final Header footerView;
    private AssignedDevicesViewModel viewModel;

    /**
     * Each lookup runs once here and the fields are final, so this binding stays tied to this
     * root; an id missing from the tree leaves its field null.
     */
    public ProfileAssignedDevicesBinding(View root) {
        super(root);
        headerView = root.findViewById(R.id.headerView);
        closeButton = root.findViewById(R.id.closeButton);
        profileName = root.findViewById(R.id.profileName);
        profileLabel = root.findViewById(R.id.profileLabel);
        editIcon = root.findViewById(R.id.editIcon);
        devicesRecyclerView = root.findViewById(R.id.devicesRecyclerView);
        saveButton = root.findViewById(R.id.saveButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        footerView = root.findViewById(R.id.footerView);
    }

    /**
     * The model is stored before requestRebind, so anything that reads it during the rebind
     * already sees the new value.
     */
    public void setViewModel(AssignedDevicesViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    /**
     * Returns the last model set, or null before the first setViewModel.
     */
    public AssignedDevicesViewModel getViewModel() {
        return viewModel;
    }
}
