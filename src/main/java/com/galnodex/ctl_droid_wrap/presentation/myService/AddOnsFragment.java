/*
 * Shows the add-ons section of the services screen as a RecyclerView list and reports page views
 * and taps to analytics. onViewCreated takes the view model shared with the parent fragment and
 * the activity-wide main view model, then fills a one-section ConcatAdapter from the parent's
 * add-ons list. Each resume logs the screen page plus one ownership page per add-on. Card taps
 * reach the listener, which logs an action chosen by family id and then either starts a token
 * fetch or opens a web page.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import app.databinding.FragmentMyServiceAddonsExtBinding;
import analytics.AnalyticsTracker;
import app.ui.addons.AddOnsAdapter;
import app.helpers.BrowserLauncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

public class AddOnsFragment extends AddOnsHiltFragment<MyServiceViewModel> {

    private FragmentMyServiceAddonsExtBinding binding;
    private MyServiceViewModel myServiceViewModel;
    private AddOnsAdapter sectionAdapter;
    private ConcatAdapter adapter;
    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * injection runs on attach, and onResume and every listener call use it.
     */
    AnalyticsTracker analytics;
    private MainViewModel mainViewModel;

    public String getScreenName() {
        return "my_services|add_ons";
    }

    /**
     * Sends two page events, each picking its owned or not-owned variant from the shared view
     * model's current flags, so it needs onViewCreated to have set myServiceViewModel first.
     */
    private void refreshOwnedAddOns() {
        analytics.trackPage(myServiceViewModel.hasPersonalTechPro() ?
                "my_services|add_ons:personal_tech_pro_owned" :
                "my_services|add_ons:personal_tech_pro_not_owned");
        analytics.trackPage(myServiceViewModel.hasCyberShieldAddOn() ?
                "my_services|add_ons:cyber_shield_owned" :
                "my_services|add_ons:cyber_shield_not_owned");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentMyServiceAddonsExtBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from an opened web page logs the screen and both
        // ownership pages again.
        analytics.trackPage(getScreenName());
        refreshOwnedAddOns();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the parent fragment, so this view shares that fragment's view model instance
        // and the add-ons data it builds.
        myServiceViewModel = new ViewModelProvider(requireParentFragment()).get(MyServiceViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Isolated view types keep this adapter's view type ids from clashing with any other
        // adapter added to the concat adapter later.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .build();

        adapter = new ConcatAdapter(config);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);

        sectionAdapter = new AddOnsAdapter(addOnsClickListener);
        // Restoration of scroll state waits until the list has items, so a saved position is not
        // spent on an empty list.
        sectionAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        adapter.addAdapter(sectionAdapter);

        sectionAdapter.submitList(myServiceViewModel.buildAddOnsList());
    }

    private final AddOnsAdapter.AddOnsListener addOnsClickListener = new AddOnsAdapter.AddOnsListener() {
        @Override
        public void onFirstAction(int familyId) {
            // Family ids 2 and 1 choose the logged action; any other id logs nothing but still
            // reaches the two steps below.
            if (familyId == 2) {
                analytics.trackAction(getScreenName(),
                        "my_services|add_ons|button|add_personal_tech_pro");
            } else if (familyId == 1) {
                analytics.trackAction(getScreenName(),
                        "my_services|add_ons|button|add_cyber_shield");
            }

            // These steps run for every family id, storing the selection in the shared view model
            // before the token request starts on the main view model.
            myServiceViewModel.setSelectedIndex(10);
            mainViewModel.fetchEcShopToken();
        }

        @Override
        public void onSecondAction(int familyId) {
            // Unlike onFirstAction, an id other than 2 or 1 does nothing here: no event and no
            // page.
            if (familyId == 2) {
                analytics.trackAction(getScreenName(),
                        "my_services|add_ons|button|go_to_the_pocket_geek_home_app");
                BrowserLauncher.openUrl(requireContext(), "https://install.pocketgeek.com/?utm_campaign=app_download&utm_medium=my_account&app_branding=provider");
            } else if (familyId == 1) {
                analytics.trackAction(getScreenName(),
                        "my_services|add_ons|button|manage_identity_guard_account");
                BrowserLauncher.openUrl(requireContext(), "https://my.aura.com/partner/sign-in?partner=provider");
            }
        }

        @Override
        public void onThirdAction(int familyId) {
            // Same id split as onSecondAction, but it opens the learn-more page for the chosen
            // add-on.
            if (familyId == 2) {
                analytics.trackAction(getScreenName(),
                        "my_services|add_ons|personal_tech_pro|link|learn_more");
                BrowserLauncher.openUrl(requireContext(), "https://www.provider.example/home/help/accessories/personaltechpro.html?rid=myapp");
            } else if (familyId == 1) {
                analytics.trackAction(getScreenName(),
                        "my_services|add_ons|cyber_shield|link|learn_more");
                BrowserLauncher.openUrl(requireContext(), "https://www.provider.example/home/help/accessories/cybershield.html?rid=myapp");
            }
        }
    };

}
