/*
 * Looks up the profile-details views once and, on each bind with a non-null view model, copies the
 * details state's name, title and internet-access values into them and routes the switch and every
 * click to the model. One callback, stateChanged, stays registered on the state object last bound,
 * so a change on that object leads to requestRebind, and a state the model no longer returns stops
 * doing so. The listeners are created again on each bind from the model held at that moment.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.model.ProfileDetailsState;
import com.galnodex.ctl_droid_wrap.viewmodel.ValroVoProfileViewModel;

/**
 * Binding of layout activity_secure_wifi_profile_details: the group's name and title, its
 * internet-access switch, its devices, the options, and the manage, rename, remove and help links.
 */
public class ActivityValroVoProfileDetailsBinding extends LegacyBinding {
    public final Header bottomNavigation;
    public final ImageView closeIcon;
    public final TextView profileNameText;
    public final TextView titleText;
    public final ImageView internetAccessIcon;
    public final TextView internetAccessTitle;
    public final SwitchCompat internetAccessSwitch;
    public final TextView assignedDevicesHeader;
    public final RecyclerView assignedDevicesList;
    public final TextView noDevicesView;
    public final TextView manageDevicesLink;
    public final RecyclerView optionsList;
    public final TextView changeGroupNameLink;
    public final TextView removeGroupLink;
    public final TextView blockWebHelpLink;
    public final TextView melviZoHelpLink;
    public final TextView moreHelpLink;
    public final Footer header;
    private ValroVoProfileViewModel viewModel;
    /**
     * The state object that stateChanged is currently registered on. It is null until a bind finds
     * a non-null state, and it is compared by identity to spot a replaced state.
     */
    private ProfileDetailsState observedState;
    /**
     * Any property change on the observed state, whatever its id, leads to a full rebind rather
     * than an update of the one view concerned.
     */
    private final androidx.databinding.Observable.OnPropertyChangedCallback stateChanged = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            requestRebind();
        }
    };

    /**
     * Each view is looked up once by id from the given root, and the fields keep those views for
     * the life of the binding.
     */
    public ActivityValroVoProfileDetailsBinding(View root) {
        super(root);
        bottomNavigation = root.findViewById(R.id.header);
        closeIcon = root.findViewById(R.id.closeIcon);
        profileNameText = root.findViewById(R.id.profileNameText);
        titleText = root.findViewById(R.id.titleText);
        internetAccessIcon = root.findViewById(R.id.internetAccessIcon);
        internetAccessTitle = root.findViewById(R.id.internetAccessTitle);
        internetAccessSwitch = root.findViewById(R.id.internetAccessSwitch);
        assignedDevicesHeader = root.findViewById(R.id.assignedDevicesHeader);
        assignedDevicesList = root.findViewById(R.id.assignedDevicesList);
        noDevicesView = root.findViewById(R.id.noDevicesView);
        manageDevicesLink = root.findViewById(R.id.manageDevicesLink);
        optionsList = root.findViewById(R.id.optionsList);
        changeGroupNameLink = root.findViewById(R.id.changeGroupNameLink);
        removeGroupLink = root.findViewById(R.id.removeGroupLink);
        blockWebHelpLink = root.findViewById(R.id.blockWebHelpLink);
        melviZoHelpLink = root.findViewById(R.id.melviZoHelpLink);
        moreHelpLink = root.findViewById(R.id.moreHelpLink);
        header = root.findViewById(R.id.footer);
    }

    /**
     * Stores the model and calls requestRebind. bindViewModel does nothing while this field is
     * null.
     */
    public void setViewModel(ValroVoProfileViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public ValroVoProfileViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        // Without a model no text or listener is set, so the views keep whatever they already
        // show.
        if (viewModel == null) {
            return;
        }
        // Local copy captured by the lambdas below, so each listener calls the model that was
        // current at this bind even if the field is replaced later.
        final ValroVoProfileViewModel model = viewModel;
        ProfileDetailsState state = model.getDetailsState();
        // Registration changes only when the state's identity changes. The old state is detached
        // first, so it can no longer trigger rebinds, and the same state never gets the callback
        // twice. Example: A was bound and the model now returns B, so A loses stateChanged and B
        // gains it. If the model returns null, A is detached and nothing is observed.
        if (state != observedState) {
            if (observedState != null) {
                observedState.removeOnPropertyChangedCallback(stateChanged);
            }
            observedState = state;
            if (state != null) {
                state.addOnPropertyChangedCallback(stateChanged);
            }
        }
        if (state != null) {
            profileNameText.setText(state.getProfileName());
            titleText.setText(state.getTitle());
            internetAccessTitle.setText(state.getInternetAccessTitle());
            // The listener is cleared first because setChecked fires the OnCheckedChangeListener.
            // Without this step, showing the stored value would call onInternetAccessToggled as if
            // the user had toggled the switch.
            internetAccessSwitch.setOnCheckedChangeListener(null);
            internetAccessSwitch.setChecked(state.isInternetAccessEnabled());
        }
        // Set after the state is applied, and also when the state is null, so that from here on
        // only the user's toggles reach the model.
        internetAccessSwitch.setOnCheckedChangeListener((button, checked) -> model.onInternetAccessToggled(checked));
        closeIcon.setOnClickListener(view -> model.onCloseClick());
        manageDevicesLink.setOnClickListener(view -> model.onManageDevicesClick());
        changeGroupNameLink.setOnClickListener(view -> model.onChangeGroupNameClick());
        removeGroupLink.setOnClickListener(view -> model.onRemoveGroupClick());
        blockWebHelpLink.setOnClickListener(view -> model.onBlockWebHelpClick());
        melviZoHelpLink.setOnClickListener(view -> model.onMelviZoHelpClick());
        moreHelpLink.setOnClickListener(view -> model.onMoreHelpClick());
    }
}
