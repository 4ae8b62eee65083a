/*
 * Shows the first troubleshooting tip of the modem self-install flow. Its layout is bound to a
 * fragment-scoped TroubleshootingViewModel, whose next, back and return-to-start click events are
 * logged as analytics actions and forwarded to the activity-scoped TroubleshootingViewModel. The
 * observers use the activity as lifecycle owner, so they are removed by instance in onDestroy.
 * onResumed logs the screen state and scrolls to the top.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.TroubleshootingTipsFourBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.viewmodel.TroubleshootingViewModel;

public class TroubleshootingTipsFourFragment extends BaseFragment {
    TroubleshootingTipsFourBinding binding;
    private TroubleshootingViewModel viewModel;
    private TroubleshootingViewModel activityViewModel;
    private GalnoDex app;

    private Observer<Boolean> nextListener = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {

            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_1|button|next");
            // Advancing is done on the activity-scoped instance, not on the viewModel that raised
            // the click.
            activityViewModel.goNext();
        }
    };

    private Observer<Boolean> returnListener = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_1|link|return_to_start");
            activityViewModel.returnToStart();
        }
    };

    private Observer<Boolean> backListener = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            app.trackAction("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_1|icon|back");
            activityViewModel.goBack();
        }
    };


    /**
     * Must list every observer registered below; one left out would keep receiving events through
     * its activity-owned registration after this fragment is destroyed.
     */
    private void removeObservers(){
        viewModel.getNextClicks().removeObserver(nextListener);
        viewModel.getReturnToStartClicks().removeObserver(returnListener);
        viewModel.getBackClicks().removeObserver(backListener);
    }

    private void observeBackClicks(){
        // The owner is the activity, so delivery continues until removeObservers runs, not just
        // while this view exists.
        viewModel.getBackClicks().observe(getActivity(), backListener);
    }

    private void observeNextClicks(){
        viewModel.getNextClicks().observe(getActivity(), nextListener);
    }

    private void observeReturnClicks(){
        viewModel.getReturnToStartClicks().observe(getActivity(), returnListener);
    }

    @Override
    public void onResumed() {
        if (app != null) {
            app.trackState("myctl|preauth|self_install|modem_not_on_ctl_network|troubleshoot_tip_1");
        }

        // Scrolls to the top on every resume; any exception, such as a null binding before the
        // view exists, is ignored.
        try {
            binding.scrollView.fullScroll(View.FOCUS_UP);
            binding.scrollView.scrollTo(0, 0);
        }catch (Exception e){

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_troubleshooting_tips_screen_four,container,false);
        // Two instances of the same view model class: this one is owned by the fragment and bound
        // to the layout, while activityViewModel comes from the activity and is shared by the
        // flow's screens.
        viewModel = new ViewModelProvider(this).get(TroubleshootingViewModel.class);
        activityViewModel = new ViewModelProvider(getActivity()).get(TroubleshootingViewModel.class);
        binding.setViewModel(viewModel);
        // Observers and app are set up only with an attached activity; otherwise app stays null
        // and onResumed skips tracking.
        if (getActivity() != null) {
            app = (GalnoDex) getActivity().getApplication();
            observeNextClicks();
            observeReturnClicks();
            observeBackClicks();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeObservers();
    }
}
