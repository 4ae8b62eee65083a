/*
 * Shows the account-deletion information screen and sends the user to an external page to cancel
 * service. Setup follows the lifecycle order: onCreate obtains the view model and navigation
 * controller, onCreateView inflates the binding, and onViewCreated records the screen view, fills
 * the title, subtitle and HTML bullet text, and wires the cancel button. The button's target URL
 * depends on whether the view model reports a logged-in user.
 */
package com.galnodex.ctl_droid_wrap.presentation.accountdeletion;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.databinding.FragmentAccountDeletionBinding;
import app.base.BaseViewModelFragment;
import com.galnodex.ctl_droid_wrap.presentation.firstandlastname.FirstAndLastNameViewModel;
import accessibility.AccessibilityHeadingHelper;
import utils.IntentUtils;
import com.google.android.material.appbar.AppBarLayout;

public final class AccountDeletionFragmentKt extends BaseViewModelFragment<FirstAndLastNameViewModel> {
    private FragmentAccountDeletionBinding binding;
    private NavController navController;

    @Override
    public String getScreenName() {
        // Analytics key for this screen; it is also passed as the screen argument of the cancel
        // button's tracked event.
        return "settings|user_account|delete_account_information";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the fragment rather than its
        // activity.
        viewModel = new ViewModelProvider(this).get(FirstAndLastNameViewModel.class);
        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentAccountDeletionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tracked here, so each time the view is created again the screen view is reported again.
        tracker.trackScreen(getScreenName());

        AppBarLayout appBar = binding.appBar;
        TextView toolbarTitle = binding.toolbarTitle;
        // The helper is given the toolbar title view and the heading text and reacts to the app
        // bar's scroll offset changes.
        appBar.addOnOffsetChangedListener(
                new AccessibilityHeadingHelper(toolbarTitle, getString(R.string.delete_account)));
        binding.accountDeletionTitle.setText(getString(R.string.delete_account));
        binding.accountDeletionSubtitle.setVisibility(View.VISIBLE);
        binding.accountDeletionSubtitle.setText(getResources().getString(R.string.delete_subtitle));

        TextView accountBullet = binding.accountBullet;
        Context context = getActivity();
        String bulletText;
        Spanned spanned;
        // The bullet string holds HTML markup and is parsed only while the fragment has an
        // activity; otherwise the bullet's text is set to null.
        if (context != null && (bulletText = context.getString(R.string.deleteaccount_sixthBullet)) != null) {
            spanned = HtmlCompat.fromHtml(bulletText, HtmlCompat.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = null;
        }
        accountBullet.setText(spanned);

        binding.cancelAcctBtn.setOnClickListener(v -> {
            tracker.trackEvent(
                    getScreenName(),
                    "settings|user_account|delete_account_information|button|visit_galnodex");

            // Logged-in users go to the cancel-service page, others to the help article
            boolean loggedIn = viewModel.isLoggedIn();
            // The activity is read at click time, not at setup.
            FragmentActivity activity = getActivity();
            String url;
            // Both branches check the activity before choosing a URL, so a detached fragment ends
            // the click without opening anything, after the event has already been tracked.
            if (loggedIn) {
                if (activity == null) {
                    return;
                }
                url = "https://dh.provider.example/login/cancelservice";
            } else {
                if (activity == null) {
                    return;
                }
                url = "https://www.provider.example/home/help/account/how-to-cancel-your-service.html#heres-how/";
            }
            IntentUtils.openUrl(activity, url);
        });
    }
}
