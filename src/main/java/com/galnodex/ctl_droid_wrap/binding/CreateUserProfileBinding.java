/*
 * Keeps the group-name field and the view model's profile-name input in step in both directions
 * and routes back, cancel and save clicks to the model. Typing flows out through a watcher added
 * in the constructor. Each bind copies the model's name into the field only when the two differ. A
 * subclass reuses all of this for the rename layout.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.CreateUserProfileViewModel;

import textwatcher.SimpleTextWatcher;

/** Binding of layout activity_secure_wifi2_edit_user_profile: the group-name field with save, cancel and back. */
public class CreateUserProfileBinding extends LegacyBinding {
    public final Header loadingView;
    public final ImageView backIcon;
    public final TextView title;
    public final EditText profileNameInput;
    public final Button saveButton;
    public final TextView cancelLink;
    public final Footer toolbar;
    private CreateUserProfileViewModel viewModel;

    public CreateUserProfileBinding(View root) {
        super(root);
        loadingView = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        title = root.findViewById(R.id.title);
        profileNameInput = root.findViewById(R.id.profileNameInput);
        saveButton = root.findViewById(R.id.saveButton);
        cancelLink = root.findViewById(R.id.cancelLink);
        toolbar = root.findViewById(R.id.footer);
        // Added before any model exists, so each edit is dropped while the model or its name input
        // is null.
        profileNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(android.text.Editable text) {
                if (viewModel != null && viewModel.getProfileNameInput() != null) {
                    viewModel.getProfileNameInput().setProfileName(text.toString());
                }
            }
        });
    }

    /**
     * Stores the model and calls requestRebind. getViewModel returns the same object.
     */
    public void setViewModel(CreateUserProfileViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public CreateUserProfileViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final CreateUserProfileViewModel model = viewModel;
        // The comparison stops setText from running when the field already holds the model's name.
        // setText fires the watcher above, which would write the same name back, and would also
        // reset the field under the user's typing. Example: the user types "Kids", the watcher
        // stores "Kids", and a rebind sees equal text and skips.
        if (model.getProfileNameInput() != null && !profileNameInput.getText().toString().equals(model.getProfileNameInput().getProfileName())) {
            profileNameInput.setText(model.getProfileNameInput().getProfileName());
        }
        // The listeners are replaced on each bind, so they always call the model most recently
        // bound.
        backIcon.setOnClickListener(view -> model.onBackClick());
        cancelLink.setOnClickListener(view -> model.onCancelClick());
        saveButton.setOnClickListener(view -> model.onSaveClick());
    }
}
