/*
 * Keeps the serial field and the model's serial value in step in both directions and sends the
 * back, info, next and camera-retry clicks to the model. Typed text flows out through a text
 * watcher added once in the constructor. Model values flow in on each bind, which copies the
 * model's serial into the field only when the two differ.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.ManualEntryViewModel;

import textwatcher.SimpleTextWatcher;

/**
 * Binding of layout activity_self_install_scan_manual_entry: the serial field (two-way with the
 * view model's serial), the info icon, next and the link back to the camera.
 */
public class BelreNiaScanManualEntryBinding extends LegacyBinding {
    public final ImageView backIcon;
    public final EditText serialNumberInput;
    public final ImageView infoIcon;
    public final Button nextButton;
    public final TextView cameraRetryLink;
    private ManualEntryViewModel viewModel;

    public BelreNiaScanManualEntryBinding(View root) {
        super(root);
        backIcon = root.findViewById(R.id.backIcon);
        serialNumberInput = root.findViewById(R.id.serialNumberInput);
        infoIcon = root.findViewById(R.id.infoIcon);
        nextButton = root.findViewById(R.id.nextButton);
        cameraRetryLink = root.findViewById(R.id.cameraRetryLink);
        // Added before any model exists, so it checks for both a null model and a null serial
        // holder and drops the edit in either case.
        serialNumberInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (viewModel != null && viewModel.getSerialNumber() != null) {
                    viewModel.getSerialNumber().set(text.toString());
                }
            }
        });
    }

    public void setViewModel(ManualEntryViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public ManualEntryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final ManualEntryViewModel model = viewModel;
        // A missing holder or a null value leaves the field untouched.
        String serial = model.getSerialNumber() != null ? model.getSerialNumber().get() : null;
        // Skipping equal text matters because setText fires the watcher above, which writes the
        // same text back into the model, and because it also resets the field. Example: the user
        // types "A1", the watcher stores "A1", and a rebind compares "A1" with "A1" and skips
        // setText.
        if (serial != null && !serial.equals(serialNumberInput.getText().toString())) {
            serialNumberInput.setText(serial);
        }
        // The listeners are replaced on each bind, so after a new model is set they call that
        // model.
        backIcon.setOnClickListener(view -> model.onBackClick());
        infoIcon.setOnClickListener(view -> model.onInfoClick());
        nextButton.setOnClickListener(view -> model.onNextClick());
        cameraRetryLink.setOnClickListener(view -> model.onCameraRetryClick());
    }
}
