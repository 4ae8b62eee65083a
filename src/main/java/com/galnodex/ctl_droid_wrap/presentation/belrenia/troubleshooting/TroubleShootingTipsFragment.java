/*
 * Shows four troubleshooting tips in a ViewPager2, stepped through with a Next/Retry button and
 * the back key, and logs Next and return-to-start taps as analytics actions. onCreate reads
 * serialNoOrMacId and registers the back handler. onCreateView inflates the binding and finds the
 * NavController. onViewCreated gets the view model and wires the pager, the page callback and the
 * clicks. Index 3 is the last page: Next there pops the back stack, while back on page 0 or the
 * return-to-start link asks the host whether to jump to the intro screen.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import app.databinding.TroubleshootingTipsBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public  class TroubleShootingTipsFragment extends HiltTroubleShootingTipsFragment<TroubleShootingTipsViewModel>
        implements TabLayoutMediator.TabConfigurationStrategy {

    private androidx.navigation.NavController navController;
    /**
     * Package-private and not assigned in this class; both click handlers call trackAction on it.
     */
    AnalyticsTracker analytics;
    /**
     * The host activity cast in onAttach; it stays null if the host is not a ScreenController,
     * which turns navigateToIntroIfNeeded into a no-op.
     */
    private ScreenController listener;
    /**
     * Read from arguments in onCreate: empty when the key is missing, null when there are no
     * arguments; handed to the pager adapter.
     */
    private String serialNoOrMacId;
    private TroubleshootingTipsBinding binding;
    /**
     * Enabled from creation and tied to this fragment's lifecycle in onCreate. Back on page 2 goes
     * to page 1; on page 0 it tries the intro screen, and if the host refuses, the press is still
     * consumed and nothing moves.
     */
    OnBackPressedCallback backPressedCallback =  new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            int current = binding.viewPager.getCurrentItem();
            if (current != 0) {
                binding.viewPager.setCurrentItem(current - 1);
            }else{
                navigateToIntroIfNeeded();
            }
        }
    };

    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            String resolvedText = getString(position == 3 ? R.string.retry_modem_installation : R.string.next);
            binding.returnModemInstallationButton.setText(resolvedText);
            // Dots fill up to the current page: for position 2 the first three are selected and
            // the fourth stays default. A fragment without a context skips the dot update.
            switch (position) {

                case 0:
                    if (getContext() == null) {
                        return;
                    }
                    binding.imageIndicatorOne.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot_blue));
                    binding.imageIndicatorTwo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_dot));
                    binding.imageIndicatorThree.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_dot));
                    binding.imageIndicatorFour.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_dot));
                    break;
                case 1:
                    if (getContext() == null) {
                        return;
                    }
                    binding.imageIndicatorOne.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot_blue));
                    binding.imageIndicatorTwo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot_blue));
                    binding.imageIndicatorThree.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_dot));
                    binding.imageIndicatorFour.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_dot));
                    break;
                case 2:
                    if (getContext() == null) {
                        return;
                    }
                    binding.imageIndicatorOne.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot_blue));
                    binding.imageIndicatorTwo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot_blue));
                    binding.imageIndicatorThree.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot_blue));
                    binding.imageIndicatorFour.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_dot));
                    break;
                case 3:
                    if (getContext() == null) {
                        return;
                    }
                    binding.imageIndicatorOne.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot_blue));
                    binding.imageIndicatorTwo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot_blue));
                    binding.imageIndicatorThree.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot_blue));
                    binding.imageIndicatorFour.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selected_dot_blue));
                    break;
            }
        }
    };

    /**
     * Below the last page it advances one page and logs the tip being left, e.g. current 1 moves
     * to page 2 and logs troubleshoot_tip_2 next. On page 3 it logs the retry action and pops the
     * back stack instead.
     */
    private void onNextClicked(View view) {
        int current = binding.viewPager.getCurrentItem();
        if (current < 3) {
            binding.viewPager.setCurrentItem(current + 1);

            switch (current){
                case 0:
                    analytics.trackAction(
                            getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_1",
                            getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_1|button|next"
                    );
                    break;
                case 1:
                    analytics.trackAction(
                            getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_2",
                            getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_2|button|next"
                    );
                    break;
                case 2:
                    analytics.trackAction(
                            getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_3",
                            getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_3|button|next"
                    );
                    break;
            }

        } else {
            analytics.trackAction(
                    getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_4",
                    getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_4|button|retry_modem_installation"
            );
            navController.popBackStack();
        }
    }

    /**
     * Logs the return_to_start link for the current page, then tries the intro screen; a position
     * outside 0 to 3 logs nothing but still tries to navigate.
     */
    private void onReturnToStartClicked(View view) {
        int current = binding.viewPager.getCurrentItem();
        switch (current){
            case 0:
                analytics.trackAction(
                        getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_1",
                        getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_1|link|return_to_start"
                );
                break;
            case 1:
                analytics.trackAction(
                        getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_2",
                        getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_2|link|return_to_start"
                );
                break;
            case 2:
                analytics.trackAction(
                        getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_3",
                        getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_3|link|return_to_start"
                );
                break;
            case 3:
                analytics.trackAction(
                        getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_4",
                        getAnalyticsPrefix() + "|self_install|modem_not_on_acme_network|troubleshoot_tip_4|link|return_to_start"
                );
                break;
        }

        navigateToIntroIfNeeded();
    }

    /**
     * The host decides from the current destination plus the tips and intro nodes found in its
     * parent graph; only a true answer triggers the global action to the intro screen.
     */
    private void navigateToIntroIfNeeded() {
        if (listener == null) {
            return;
        }

        boolean customerCare = listener.canNavigate(navController.getCurrentDestination(),
                navController.getCurrentDestination().getParent().findNode(R.id.troubleShootingTips),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaIntroFragment));

        if (customerCare) {
            navController.navigate(R.id.action_global_belreNiaIntro);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after the view exists and before setupViews, so click handlers calling
        // getAnalyticsPrefix find a view model; the provider uses the default factory from the
        // Hilt base.
        viewModel = new ViewModelProvider(this).get(TroubleShootingTipsViewModel.class);
        setupViews();
    }

    private void setupViews() {
        binding.viewPager.setAdapter(new TroubleShootingPagerAdapter(this, serialNoOrMacId));
        // Registered for each new view and removed in onDestroyView, so callbacks do not pile up
        // across view recreations.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        binding.returnModemInstallationButton.setOnClickListener(this::onNextClicked);
        binding.returnToStartView.setOnClickListener(this::onReturnToStartClicked);
    }

    /**
     * Delegates to the view model, so it is valid only after onViewCreated has set the view model.
     */
    public String getAnalyticsPrefix() {
        return viewModel.getAnalyticsPrefix();
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super runs first, so injection and the context wrapper are in place before the host is
        // cast.
        super.onAttach(context);
        try {
            // A host that is not a ScreenController throws ClassCastException, which is caught and
            // printed, leaving listener null.
            listener = (ScreenController) context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            serialNoOrMacId = bundle.getString("serialNoOrMacId", "");
        }

        // Passing this fragment as lifecycle owner removes the callback when the fragment is
        // destroyed and lets it handle back only while the fragment is at least started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = TroubleshootingTipsBinding.inflate(inflater, container, false);
        // Looked up once per view creation and reused by the click and back handlers.
        navController = NavHostFragment.findNavController(TroubleShootingTipsFragment.this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the callback registered in setupViews so the pager stops calling into this
        // view's binding.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
