/*
 * Shows a troubleshooting tip screen, tracked for analytics as tip 3. Clicks in the layout reach a
 * fragment-scoped TroubleshootingViewModel. Observers added in onCreateView log each click and
 * pass it on to the activity-scoped model, which moves the flow forward, back or to its start. The
 * observers live on the activity's lifecycle, so onDestroy removes each of them. Like the tip 4
 * screen, its content is fixed and the system back press is not intercepted.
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
import com.galnodex.ctl_droid_wrap.binding.TroubleshootingTipsTwoBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.viewmodel.TroubleshootingViewModel;

public class TroubleshootingTipsTwoFragment extends BaseFragment {

    TroubleshootingTipsTwoBinding binding;
    /**
     * Assigned in onCreateView when attached; the observers use it for tracking.
     */
    private GalnoDex app;
    private TroubleshootingViewModel fragmentViewModel;
    /**
     * One instance per activity, shared by all tip screens, so its navigation state spans the
     * whole flow.
     */
    private TroubleshootingViewModel activityViewModel;
    /**
     * Any emission means a click; the Boolean is not read.
     */
    private Observer<Boolean> nextObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_3|button|next");
            activityViewModel.goNext();
        }
    };
    private Observer<Boolean> returnObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_3|link|return_to_start");
            activityViewModel.returnToStart();
        }
    };
    private Observer<Boolean> backObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_3|icon|back");
            activityViewModel.goBack();
        }
    };

    /**
     * Detaches all three observers. They were registered with the activity as owner, so without
     * this they would outlive this fragment.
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
        // app is null until onCreateView has run with an activity attached.
        if (app != null) {
            app.trackState("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_3");
        }
        // Brings the screen back to the top on each call. Exceptions, such as from a null binding,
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
                R.layout.fragment_troubleshooting_tips_screen_two, container, false);
        // This fragment's own model receives layout clicks; the activity's model, fetched next,
        // handles navigation.
        fragmentViewModel = new ViewModelProvider(this).get(TroubleshootingViewModel.class);
        activityViewModel = new ViewModelProvider(getActivity()).get(TroubleshootingViewModel.class);
        binding.setViewModel(fragmentViewModel);
        // Observers need the activity as lifecycle owner, so they are skipped when it is absent.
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
