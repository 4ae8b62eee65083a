/*
 * Dialog that asks to restart the modem and reports a confirm tap to whoever opened it.
 * newInstance puts a request key and identifier into the arguments, onCreate reads them back, and
 * onCreateView inflates the layout, clears the window backgrounds, logs the page and wires the
 * toolbar and button. A tap logs an action, posts the identifier as a fragment result under the
 * request key to the parent fragment manager, and dismisses. Analytics must be injected at attach,
 * before onCreateView.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import app.databinding.RestartModemBinding;
import app.databinding.ToolbarBinding;
import analytics.AnalyticsTracker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;

public class RestartModemDialogFragment extends RestartModemHiltFragment {

    RestartModemBinding binding;
    MyServiceViewModel viewModel;

    AnalyticsTracker analytics;

    private String requestKey;
    private int identifier;

    private void setupListeners() {
        // The close button is the confirm action: it posts the result rather than only dismissing.
        binding.closeButton.setOnClickListener(view -> onRestartClicked(view));
    }

    private void bindContent() {
        ToolbarBinding includedBinding = binding.includedToolbar;
        bindTitle(includedBinding.appBar,
                includedBinding.captionView,
                includedBinding.titleView,
                getResources().getString(R.string.restart_modem));
        includedBinding.subtitleView.setVisibility(View.VISIBLE);
        includedBinding.subtitleView.setText(getResources()
                .getString(R.string.restart_modem_subtitle));
    }

    private void onRestartClicked(View view) {
        analytics.trackAction("my_services|internet|restart_modem",
                "my_services|internet|restart_modem|button|restart_now");
        // The result goes out before dismiss, so a listener registered under requestKey on the
        // parent manager receives the identifier. With no arguments the key is null and the
        // identifier 0.
        sendResult(requestKey, identifier);
        dismiss();

    }

    public static RestartModemDialogFragment newInstance(String requestKey, int identifier) {
        RestartModemDialogFragment restartModemDialogFragment = new RestartModemDialogFragment();

        Bundle arguments = new Bundle();
        // These keys must match the ones read in onCreate and the result key, since all three
        // steps pass the identifier under the same key.
        arguments.putString("request-key", requestKey);
        arguments.putInt("identifier-key", identifier);
        restartModemDialogFragment.setArguments(arguments);

        return restartModemDialogFragment;
    }

    private void sendResult(String requestKey, int identifier) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifier);
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, requestKey stays null and identifier stays 0.
        if (getArguments() != null) {
            this.requestKey = getArguments().getString("request-key");
            this.identifier = getArguments().getInt("identifier-key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = RestartModemBinding.inflate(inflater, container, false);
        // getDialog() is dereferenced here, so the fragment must be shown as a dialog for these
        // window calls to work.
        getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        viewModel = new ViewModelProvider(this).get(MyServiceViewModel.class);

        analytics.trackPage("my_services|internet|restart_modem");

        bindContent();
        setupListeners();

        return binding.getRoot();
    }
}
