/*
 * Shows the self-install start screen, bound to a SelfHelpIntroOneViewModel whose back,
 * get-started and tip events this activity observes. The back event tracks and finishes, the
 * get-started event picks the next screen from the signed-in account, and the tip event opens a
 * popup whose dismiss button is tracked in onSecondaryAction by its tag. The application object,
 * cast to GalnoDex, supplies tracking and account data and must be set in onCreate before the
 * observers are registered.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ActivitySelfHelpIntroBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.model.ActionEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.SelfHelpIntroOneViewModel;

public class BelreNiaIntroActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener {

    private SelfHelpIntroOneViewModel viewModel;
    /**
     * Application instance, cast in onCreate. The observers and onResume use it for tracking and
     * account lookups.
     */
    public GalnoDex galnoDex;

    private void observeBackEvent() {
        viewModel.getBackEvent().observe(this, new Observer<ActionEvent>() {
            @Override
            public void onChanged(ActionEvent actionEvent) {
                galnoDex.trackAction("myctl|preauth|self_install|get_started|icon|back");
                finish();
            }
        });
    }

    /**
     * Defaults to BelreNiaScreenOneActivity. It switches to FixedWirelessScreenOneActivity only
     * when the user account and its internet service are both present and isFixedWireless returns
     * true; a missing account or service keeps the default.
     */
    private void observeGetStartedEvent() {
        viewModel.getGetStartedEvent().observe(this, new Observer<ActionEvent>() {
            @Override
            public void onChanged(ActionEvent actionEvent) {
                galnoDex.trackAction("myctl|preauth|self_install|get_started|button|get_started");
                Class nextScreen = BelreNiaScreenOneActivity.class;
                if (galnoDex.getUserAccount() != null) {
                    if (galnoDex.getUserAccount().getInternetService() != null) {
                        if (galnoDex.getUserAccount().getInternetService().isFixedWireless() == true) {
                            nextScreen = FixedWirelessScreenOneActivity.class;
                        }
                    }
                }
                Intent intent = new Intent(BelreNiaIntroActivity.this, nextScreen);
                startActivity(intent);
            }
        });
    }

    private void observeTipEvent() {
        viewModel.getTipEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                galnoDex.trackAction("myctl|preauth|self_install|get_started|link|tip_picking_spot_for_modem");
                // The tag string is the one onSecondaryAction matches to track the "got it"
                // dismissal of this popup.
                showBelreNiaPopup(getResources().getString(R.string.get_started_tip_title),
                        getResources().getString(R.string.get_started_tip_description),
                        "",
                        getResources().getString(R.string.got_it),
                        "getStartednoChatAndCallUsIconscontainsHtmlTags","myctl|preauth|self_install|get_started|popup|pick_spot_for_modem");
            }
        });
    }

    /**
     * Inflates the layout, gets the ViewModel scoped to this activity and wires the observers with
     * this activity as lifecycle owner. initialize runs only on a fresh start; on recreation the
     * provider can return the retained ViewModel, which is not initialized again.
     */
    private void initViews(Bundle savedInstanceState) {
        ActivitySelfHelpIntroBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_self_help_intro);
        viewModel = new ViewModelProvider(this).get(SelfHelpIntroOneViewModel.class);
        if (savedInstanceState == null)
            viewModel.initialize();
        binding.setViewModel(viewModel);


        observeGetStartedEvent();
        observeBackEvent();
        observeTipEvent();


    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Assigned before initViews because the observers registered there use it when events
        // arrive.
        galnoDex = ((GalnoDex) getApplication());

        initViews(savedInstanceState);


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tracks a page view on every resume, including returns from later screens.
        galnoDex.trackPageView("myctl|preauth|self_install|get_started");
    }

    /**
     * Primary popup actions are ignored on this screen.
     */
    @Override
    public void onPrimaryAction(String from) {

    }

    @Override
    public void onSecondaryAction(String from) {
        switch (from){

            case "getStartednoChatAndCallUsIconscontainsHtmlTags":
                galnoDex.trackAction("myctl|preauth|self_install|get_started|popup|pick_spot_for_modem|link|got_it");
                break;
        }
    }
}
