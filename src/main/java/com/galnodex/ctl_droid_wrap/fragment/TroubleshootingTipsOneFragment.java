/*
 * Shows one troubleshooting tip screen and turns its clicks into flow navigation. It uses two
 * TroubleshootingViewModel instances. One is scoped to this fragment and bound to the layout, so
 * it receives the click events. The other is scoped to the activity, is shared with the other tip
 * screens, and carries navigation and the C4000 flag. onCreateView registers observers that log an
 * analytics action and then call the activity model, and onDestroy removes them. The system back
 * press is swallowed, so the user leaves this screen only through the on-screen icon or links.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.TroubleshootingTipsOneBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.viewmodel.TroubleshootingViewModel;

public class TroubleshootingTipsOneFragment extends BaseFragment {

    /**
     * Application instance used for analytics. It is set in onCreate only when the fragment is
     * attached to an activity.
     */
    public GalnoDex app;
    private TroubleshootingViewModel fragmentViewModel;
    /**
     * Same class as fragmentViewModel but taken from the activity's store, so every fragment in
     * that activity shares this instance; all navigation calls go here.
     */
    private TroubleshootingViewModel activityViewModel;
    private TroubleshootingTipsOneBinding binding;
    /**
     * Any emission of next-clicked counts as a click, and the Boolean value is ignored. The action
     * is logged before the shared model advances the flow.
     */
    private Observer<Boolean> nextObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_2|button|next");
            activityViewModel.goNext();
        }
    };
    private Observer<Boolean> returnObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_2|link|return_to_start");
            activityViewModel.returnToStart();
        }
    };
    private Observer<Boolean> backObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_2|icon|back");
            activityViewModel.goBack();
        }
    };
    /**
     * true selects the C4000 heading, description and image; false selects the green-phone tip.
     * LiveData hands its current value to a newly active observer, so the content is set as soon
     * as this observer is registered, if the flag already has a value.
     */
    private Observer<Boolean> tipContentObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (aBoolean) {
                binding.tipHeading.setText(getResources().getString(R.string.c4000_troubleshooting_tips_heading));
                binding.tipDescription.setText(getResources().getString(R.string.c4000_troubleshooting_tips_desc));
                binding.modemImage.setImageResource(2131230844);
            } else {
                binding.tipHeading.setText(getResources().getString(R.string.is_the_green_phone));
                binding.tipDescription.setText(getResources().getString(R.string.double_check_that_one));
                binding.modemImage.setImageResource(2131231033);
            }
        }
    };

    /**
     * Needed because the observers are registered with the activity as lifecycle owner, so they
     * would otherwise keep firing into this fragment after it is gone. It removes the next, return
     * and content observers.
     */
    private void removeObservers() {
        fragmentViewModel.getNextClicked().removeObserver(nextObserver);
        fragmentViewModel.getReturnToStartClicked().removeObserver(returnObserver);
        activityViewModel.getIsC4000().removeObserver(tipContentObserver);
    }


    /**
     * Uses the activity as owner, so updates keep arriving while the activity is active, even
     * after this fragment's view is destroyed.
     */
    private void observeTipContent() {
        activityViewModel.getIsC4000().observe(getActivity(), tipContentObserver);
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
        // app stays null if onCreate ran with no activity attached.
        if (app != null) {
            app.trackState("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_2");
        }
        // fullScroll moves to the top and shifts focus, then scrollTo sets the offset to 0,0
        // directly. Any exception, including a null binding before onCreateView has run, is
        // ignored.
        try {
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.scrollView.scrollTo(0, 0);

        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            app = (GalnoDex) getActivity().getApplication();
        }
        // Consumes the system back press so it does nothing on this screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        // Tied to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed and back presses behave normally on other screens.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_troubleshooting_tips_screen_one, container, false);
        // The fragment as scope gives a model private to this screen, which holds its click
        // events.
        fragmentViewModel = new ViewModelProvider(this).get(TroubleshootingViewModel.class);
        activityViewModel = new ViewModelProvider(getActivity()).get(TroubleshootingViewModel.class);
        // Layout clicks write into the fragment-scoped model, and the observers below forward them
        // to the activity-scoped one.
        binding.setViewModel(fragmentViewModel);
        // Observers are registered only when attached, because they use the activity as lifecycle
        // owner.
        if (getActivity() != null) {
            observeNextButton();
            observeReturnLink();
            observeTipContent();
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
