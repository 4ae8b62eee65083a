/*
 * Shows an intercept dialog with a transparent window, records a page view, offers a learn-more
 * link opened through the hosting activity, and on OK dismisses itself and reports back. Callers
 * pass a request key and an integer identifier as arguments; OK returns that identifier in a
 * bundle under the request key through the parent fragment manager, so a result listener can tell
 * which item opened the dialog. The base class injects the tracker in onAttach, before onCreate
 * uses it.
 */
package ui.intercept;

import app.base.ScreenController;
import app.databinding.BrightspeedDialogBinding;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsViewModel;

import javax.inject.Inject;

public class BrightspeedInterceptFragment extends HiltBaseFragment<GroupDetailsViewModel> {

    @Inject
    AnalyticsTracker tracker;

    /**
     * Stays null when the activity is not a ScreenController, and then the learn-more click only
     * records analytics.
     */
    private ScreenController host;
    private BrightspeedDialogBinding binding;
    private String requestKey;
    /**
     * Stays 0 and the request key null when no arguments were supplied.
     */
    private int identifier;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is swallowed, so the dialog still works without a host.
            host = (ScreenController) context;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker.trackPage("intercept|now_brightspeed_customer");
        // ViewModelProvider(this) picks up the Hilt factory from the base class's
        // getDefaultViewModelProviderFactory override.
        viewModel = new ViewModelProvider(this).get(GroupDetailsViewModel.class);
        if (getArguments() != null) {
            // These keys must match the ones used by the caller that built the arguments;
            // "identifier-key" is also the key of the returned result.
            requestKey = getArguments().getString("request-key");
            identifier = getArguments().getInt("identifier-key");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BrightspeedDialogBinding.inflate(inflater, container, false);
        // Clearing the window background lets the layout's own background define the dialog's
        // look.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.txtDescription.setOnClickListener(this::onLearnMoreClick);
        binding.btnPrimary.setOnClickListener(this::onOkClick);
    }

    private void onLearnMoreClick(View view) {
        tracker.trackAction("intercept|now_brightspeed_customer",
                "intercept|now_brightspeed_customer|link|learn_more_about_this_transition");
        if (host != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/former-customers/"));
            // The error string is passed with the intent for the host to use when no app can open
            // the link.
            host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
    }

    private void onOkClick(View view) {
        tracker.trackAction("intercept|now_brightspeed_customer", "intercept|now_brightspeed_customer|button|ok");
        // Dismissal comes first; the result still goes through the parent fragment manager, which
        // outlives this dialog.
        dismiss();
        sendResult(requestKey, identifier);
    }

    private void sendResult(String requestKey, int identifier) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifier);
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }
}
