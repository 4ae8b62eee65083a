package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Dialog with the details of an outage alert (DialogLauncher.showOutageDialog). The OK button
 * sends the request code back to the caller under the result key it hands as the title.
 */
@AndroidEntryPoint
public class OutageDetailsFragment extends OutageDetailsHiltFragment<OutageDetailsViewModel> {

    /**
     * ARG_REQUEST_CODE is also the key of the int in the result bundle, so callers read it back
     * under this name.
     */
    static final String ARG_TITLE = "title-key";
    static final String ARG_REQUEST_CODE = "identifier-key";
    static final String ARG_MESSAGE = "message-key";

    public static OutageDetailsFragment newInstance(String title, int requestCode, String primaryString) {
        OutageDetailsFragment fragment = new OutageDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putString(ARG_MESSAGE, primaryString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model survives configuration changes; each onCreate writes the same saved
        // arguments into it again.
        viewModel = new ViewModelProvider(this).get(OutageDetailsViewModel.class);
        // requireArguments throws when no arguments were set, so create this only through
        // newInstance.
        Bundle args = requireArguments();
        viewModel.setArguments(args.getString(ARG_TITLE), args.getString(ARG_MESSAGE), args.getInt(ARG_REQUEST_CODE));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        OutageDetailsBase.OutageDetailsArgs args = viewModel.args;
        return new MaterialAlertDialogBuilder(requireContext())
                // The callers hand their result key as the title; the dialog names the outage.
                .setTitle(R.string.service_outage)
                .setMessage(args.message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Bundle result = new Bundle();
                    result.putInt(ARG_REQUEST_CODE, args.position);
                    // Sent through the parent fragment manager, so the caller must listen there
                    // under the same key.
                    getParentFragmentManager().setFragmentResult(args.title, result);
                })
                .create();
    }
}
