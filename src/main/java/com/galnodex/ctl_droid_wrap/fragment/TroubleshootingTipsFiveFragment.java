/*
 * Shows one screen of the modem self-install troubleshooting flow and turns its buttons into
 * analytics actions and navigation. The layout is bound to a fragment-scoped
 * TroubleshootingViewModel that emits click events. The observers log an action and then either
 * drive the activity-scoped TroubleshootingViewModel (back, return to start), finish the host
 * activity (retry), open the contact page, or open a dialer chooser with the app's contact number.
 * They are registered with the activity as lifecycle owner, so they outlive the view and are
 * removed explicitly in onDestroy. onResumed logs the screen state and scrolls back to the top.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.binding.TroubleshootingTipsFiveBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.viewmodel.TroubleshootingViewModel;

public class TroubleshootingTipsFiveFragment extends BaseFragment {
    TroubleshootingTipsFiveBinding binding;
    /**
     * Instance owned by this fragment; it carries the layout's click events.
     */
    private TroubleshootingViewModel viewModel;
    /**
     * Same class, but obtained from the activity's ViewModelProvider, so it is a separate instance
     * shared with the activity; navigation calls go here.
     */
    private TroubleshootingViewModel activityViewModel;

    private GalnoDex app;

    private Observer<Boolean> retryListener = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_try_installation_again|button|retry_modem_installation");
            // Retry finishes the whole host activity rather than moving within the flow;
            // getActivity() must be non-null when the event arrives.
            getActivity().finish();
        }
    };

    private Observer<Boolean> backListener = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_try_installation_again|icon|back");
            activityViewModel.goBack();
        }
    };


    private Observer<Boolean> returnToStartListener = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_try_installation_again|link|return_to_start");
            activityViewModel.returnToStart();
        }
    };

    private Observer<Boolean> chatListener = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_try_installation_again|link|chat");
            // The cast assumes a BaseActivity host; any exception is swallowed, so a failure just
            // leaves the click without effect.
            try {
                Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/contact.html"));
                ((BaseActivity) getContext()).launchIntent(openLink);
            }catch (Exception e){

            }

        }
    };

    private Observer<Boolean> callListener = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_try_installation_again|link|call");
            // Builds the dial URI from the app's contact info, e.g. "tel:5551234567"; ACTION_DIAL
            // only opens the dialer with the number filled in and places no call.
            String phoneNumber = "tel:" + app.getContactInfo().getPhoneNumber();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber));
            startActivity(Intent.createChooser(intent, "Call Us"));
        }
    };


    /**
     * Detaches each observer by instance, which is needed because they were registered against the
     * activity, and it outlives this fragment.
     */
    private void removeObservers() {
        viewModel.getBackClicks().removeObserver(backListener);
        viewModel.getReturnToStartClicks().removeObserver(returnToStartListener);
        viewModel.getRetryClicks().removeObserver(retryListener);
        viewModel.getChatClicks().removeObserver(chatListener);
        viewModel.getCallClicks().removeObserver(callListener);
    }

    private void observeBackClicks() {
        // The activity is the lifecycle owner here, so delivery continues while the activity is
        // active, even after this fragment's view is gone, until removeObservers runs.
        viewModel.getBackClicks().observe(getActivity(), backListener);
    }

    private void observeCallClicks() {
        viewModel.getCallClicks().observe(getActivity(), callListener);
    }

    private void observeChatClicks() {
        viewModel.getChatClicks().observe(getActivity(), chatListener);
    }

    private void observeRetryClicks() {
        viewModel.getRetryClicks().observe(getActivity(), retryListener);
    }

    private void observeReturnToStartClicks() {
        viewModel.getReturnToStartClicks().observe(getActivity(), returnToStartListener);
    }

    @Override
    public void onResumed() {
        if (app != null) {
            app.trackState("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_try_installation_again");
        }

        // Jumps the scroll view back to the top each time the screen resumes; an exception, such
        // as a null binding before onCreateView, is ignored.
        try {
            binding.scrollView.fullScroll(View.FOCUS_UP);
            binding.scrollView.scrollTo(0, 0);
        }catch (Exception e){

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_troubleshooting_tips_screen_five,container,false);
        viewModel = new ViewModelProvider(this).get(TroubleshootingViewModel.class);
        activityViewModel = new ViewModelProvider(getActivity()).get(TroubleshootingViewModel.class);
        binding.setViewModel(viewModel);

        // Observers and app are set up only with an attached activity; otherwise app stays null
        // and onResumed skips tracking.
        if (getActivity() != null) {
            app = (GalnoDex) getActivity().getApplication();
            observeChatClicks();
            observeReturnToStartClicks();
            observeBackClicks();
            observeCallClicks();
            observeRetryClicks();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeObservers();
    }
}
