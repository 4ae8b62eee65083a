/*
 * Shows a troubleshooting tip screen, tracked for analytics as tip 4. Its layout is bound to a
 * fragment-scoped TroubleshootingViewModel that records next, return-to-start and back clicks.
 * Observers registered in onCreateView log each click as an analytics action and forward it to the
 * activity-scoped model shared across the flow. The observers use the activity as lifecycle owner,
 * so onDestroy removes all three. Unlike the first tip screen, this one leaves the system back
 * press alone and has fixed content.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.TroubleshootingTipsThreeBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.viewmodel.TroubleshootingViewModel;

public class TroubleshootingTipsThreeFragment extends BaseFragment {

    TroubleshootingTipsThreeBinding binding;
    /**
     * Set in onCreateView only when an activity is attached; the observers use it for tracking.
     */
    private GalnoDex app;
    private TroubleshootingViewModel fragmentViewModel;
    /**
     * Shared with the other fragments of the same activity; goNext, goBack and returnToStart act
     * on the whole flow.
     */
    private TroubleshootingViewModel activityViewModel;
    /**
     * Fires on any emission of next-clicked; the value itself is not read.
     */
    private Observer<Boolean> nextObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_4|button|next");
            activityViewModel.goNext();
        }
    };
    private Observer<Boolean> returnObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_4|link|return_to_start");
            activityViewModel.returnToStart();
        }
    };
    private Observer<Boolean> backObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_4|icon|back");
            activityViewModel.goBack();
        }
    };

    /**
     * The observers are bound to the activity's lifecycle, not the fragment's, so they must be
     * detached here or they would keep running after this fragment is destroyed.
     */
    private void removeObservers() {
        fragmentViewModel.getNextClicked().removeObserver(nextObserver);
        fragmentViewModel.getReturnToStartClicked().removeObserver(returnObserver);
        fragmentViewModel.getBackClicked().removeObserver(backObserver);
    }

    private void observeBackIcon() {
        fragmentViewModel.getBackClicked().observe(getActivity(), backObserver);
    }

    private void observeNextButton() {
        fragmentViewModel.getNextClicked().observe(getActivity(), nextObserver);
    }

    private void observeReturnLink() {
        fragmentViewModel.getReturnToStartClicked().observe(getActivity(), returnObserver);
    }

    @Override
    public void onResumed() {
        // Skipped when onCreateView has not yet found an activity.
        if (app != null) {
            app.trackState("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_4");
        }
        // Resets the scroll to the top each time this runs. Failures, including a null binding,
        // are ignored.
        try {
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.scrollView.scrollTo(0, 0);

        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_troubleshooting_tips_screen_three, container, false);
        // Fragment scope for click events and activity scope for navigation. The two are separate
        // instances of the same class.
        fragmentViewModel = new ViewModelProvider(this).get(TroubleshootingViewModel.class);
        activityViewModel = new ViewModelProvider(getActivity()).get(TroubleshootingViewModel.class);
        binding.setViewModel(fragmentViewModel);
        // The activity is needed both for the Application cast and as the observers' lifecycle
        // owner.
        if (getActivity() != null) {
            app = (GalnoDex) getActivity().getApplication();
            observeNextButton();
            observeReturnLink();
            observeBackIcon();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeObservers();
    }
}
