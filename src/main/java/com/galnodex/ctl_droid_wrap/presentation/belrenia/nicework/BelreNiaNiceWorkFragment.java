/*
 * Shows the final screen of a Wi-Fi self-install: the network name or names, the wireless key, an
 * optional QR code, and buttons that lead to enrollment, Wi-Fi personalization, sign-in, help
 * pages or home. A fragment-scoped view model drives it through a LiveData of ContentState values
 * whose numeric state picks the step: 1 binds the details and starts a dialog timer, 2 shows the
 * success layout, 3 shows the error layout, and 4 finishes printing. Printing takes two steps: the
 * print icon copies the shown values into hidden print views and asks the view model for the QR
 * code, and a later state 4 captures that view and hands the bitmap to PrintHelper. Dialog events
 * with code 3 trigger the overflow layout check, and a fragment-result listener handles buttons
 * pressed in prompt dialogs.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import app.databinding.BelreNiaNiceWorkBinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.print.PrintHelper;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import app.prefs.PrefsStore;
import app.util.AppUtils;
import app.util.DialogLauncher;
import app.util.PdfHelper;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeNavigationListener;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import common.Resource;

import java.util.Date;

import javax.inject.Inject;

/**
 * The view model type is fixed by the generic base, which also supplies the viewModel field,
 * registerBackCallback and copyText used below.
 */
public class BelreNiaNiceWorkFragment extends BelreNiaNiceWorkFragmentBase<BelreNiaNiceWorkViewModel> implements View.OnClickListener {

    /**
     * Read in onCreate, so injection must be complete before onCreate runs.
     */
    @Inject
    AnalyticsTracker analytics;

    /**
     * Renders the print scroll view to a bitmap in saveNetworkDetailsScreenshot.
     */
    @Inject
    PdfHelper screenshotHelper;
    /**
     * Written to directly only by prompt action 7, which copies the wireless key.
     */
    @Inject
    ClipboardManager clipboardManager;

    /**
     * Formats the current date stamped onto the printed page.
     */
    @Inject
    DateFormatter dateFormatter;

    /**
     * Set in onCreateView; every method that touches it assumes the view exists.
     */
    private BelreNiaNiceWorkBinding binding;

    /**
     * All analytics keys start with this prefix; it reads viewModel, so it only works after
     * onCreate has set the view model.
     */
    public String getTrackingPrefix() {
        return viewModel.getTrackingPrefix();
    }

    // Stacks the network detail rows vertically when a value is wider than its field.
    public void adjustTextLayout() {
        // Any exception thrown while measuring is swallowed, so the rows keep whatever orientation
        // they had.
        try {
            String strSsid = binding.noteText8.getText().toString().trim();
            String strSsid5Ghz = binding.footerText.getText().toString().trim();
            String strKey = binding.noteText5.getText().toString().trim();

            // Each of the three fields must hold text for any change to happen; an empty one
            // returns before the rows are touched.
            if (TextUtils.isEmpty(strSsid)) {
                return;
            }

            // getWidth is 0 before layout has run, so any non-empty text would count as
            // overflowing and stack the rows.
            float edtLayoutLen = binding.noteText8.getWidth();
            Rect viewWidth = new Rect();
            TextPaint paint = binding.noteText8.getPaint();
            // getTextBounds gives the drawn width of the string in pixels; for example, a name 310
            // px wide in a field 280 px wide overflows and selects the vertical branch.
            paint.getTextBounds(strSsid, 0, strSsid.length(), viewWidth);
            int textBoxWidth1 = viewWidth.width();

            if (TextUtils.isEmpty(strSsid5Ghz)) {
                return;
            }

            float edtLayoutLen2 = binding.footerText.getWidth();
            Rect viewWidth2 = new Rect();
            TextPaint paint2 = binding.footerText.getPaint();
            paint2.getTextBounds(strSsid5Ghz, 0, strSsid5Ghz.length(), viewWidth2);
            int textBoxWidth2 = viewWidth2.width();

            if (TextUtils.isEmpty(binding.noteText5.getText())) {
                return;
            }

            float edtLayoutLen3 = binding.noteText5.getWidth();
            Rect viewWidth3 = new Rect();
            TextPaint paint3 = binding.noteText5.getPaint();
            paint3.getTextBounds(strKey, 0, strKey.length(), viewWidth3);
            int textBoxWidth3 = viewWidth3.width();

            // The 5 GHz width only counts while its row is visible; otherwise only the first name
            // and the key are compared.
            if (binding.footerLayout.getVisibility() == View.VISIBLE) {
                if (textBoxWidth1 > edtLayoutLen || textBoxWidth2 > edtLayoutLen2 || textBoxWidth3 > edtLayoutLen3) {
                    // All three rows switch together, so one overflowing value stacks every row;
                    // the 10 px top padding separates each value from the label above it.
                    binding.stepRow6.setOrientation(LinearLayout.VERTICAL);
                    binding.stepRow7.setOrientation(LinearLayout.VERTICAL);
                    binding.stepRow5.setOrientation(LinearLayout.VERTICAL);
                    binding.noteText8.setPadding(0, 10, 0, 0);
                    binding.footerText.setPadding(0, 10, 0, 0);
                    binding.noteText5.setPadding(0, 10, 0, 0);
                } else {
                    // The horizontal branch does not undo the padding, so values keep their 10 px
                    // top gap after being stacked once.
                    binding.stepRow6.setOrientation(LinearLayout.HORIZONTAL);
                    binding.stepRow7.setOrientation(LinearLayout.HORIZONTAL);
                    binding.stepRow5.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                if (textBoxWidth1 > edtLayoutLen || textBoxWidth3 > edtLayoutLen3) {
                    binding.stepRow6.setOrientation(LinearLayout.VERTICAL);
                    binding.stepRow7.setOrientation(LinearLayout.VERTICAL);
                    binding.stepRow5.setOrientation(LinearLayout.VERTICAL);
                    binding.noteText8.setPadding(0, 10, 0, 0);
                    binding.footerText.setPadding(0, 10, 0, 0);
                    binding.noteText5.setPadding(0, 10, 0, 0);
                } else {
                    binding.stepRow6.setOrientation(LinearLayout.HORIZONTAL);
                    binding.stepRow7.setOrientation(LinearLayout.HORIZONTAL);
                    binding.stepRow5.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } catch (Exception ignored) { }
    }

    /**
     * Both are the host activity cast in onAttach, and either stays null when the host lacks that
     * interface; later uses check for null first.
     */
    private ScreenController navigationListener;
    private HomeNavigationListener homeActivity;
    /**
     * Set in onCreateView and used for all navigation from this screen.
     */
    private NavController navController;
    /**
     * True after state 3 shows the error layout, reset to false by state 2.
     */
    boolean wifiErrorShown;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Checked separately, because the host may implement one interface, both or neither.
            if (context instanceof HomeNavigationListener) {
                homeActivity = (HomeNavigationListener) context;
            }
            if (context instanceof ScreenController) {
                navigationListener = (ScreenController) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; each branch logs the same page key plus a control-specific
        // action key before acting.
        if (v.getId() == binding.stepIcon5.getId()) {
            analytics.trackAction(getTrackingPrefix() + "|self_install|success", getTrackingPrefix() + "|self_install|success|icon|print");
            printNetworkDetails();
        } else if (v.getId() == binding.primaryButton2.getId()) {
            analytics.trackAction(getTrackingPrefix() + "|self_install|success", getTrackingPrefix() + "|self_install|success|button|setup_your_my_examplenet_access");
            navigateToEnrollment();
        } else if (v.getId() == binding.primaryButton3.getId()) {
            analytics.trackAction(getTrackingPrefix() + "|self_install|success", getTrackingPrefix() + "|self_install|success|button|personalize_wifi");
            navigateToPersonalizeWifi();
        } else if (v.getId() == binding.primaryButton1.getId()) {
            analytics.trackAction(getTrackingPrefix() + "|self_install|success", getTrackingPrefix() + "|self_install|success|button|return_to_home");
            returnToHome();
        } else if (v.getId() == binding.primaryButton4.getId()) {
            analytics.trackAction(getTrackingPrefix() + "|self_install|success", getTrackingPrefix() + "|self_install|success|link|sign_in_to_add_account_to_profile");
            startAddAccountFlow();
        } else if (v.getId() == binding.stepLabel1.getId()) {
            analytics.trackAction(getTrackingPrefix() + "|self_install|success", getTrackingPrefix() + "|self_install|success|link|explore_app");
            navigateToExploreApp();
        } else if (v.getId() == binding.stepLabel2.getId()) {
            analytics.trackAction(getTrackingPrefix() + "|self_install|success", getTrackingPrefix() + "|self_install|success|link|how_to_connect_devices");
            openWifiHelp();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the state survives configuration changes; it must exist
        // before trackPage because the prefix comes from it.
        viewModel = new ViewModelProvider(this).get(BelreNiaNiceWorkViewModel.class);
        analytics.trackPage(getTrackingPrefix() + "|self_install|success");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BelreNiaNiceWorkBinding.inflate(inflater, container, false);

        navController = NavHostFragment.findNavController(this);
        registerBackCallback(this, navController, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the manual-connect dialog once with the current network name and key, then clears
        // the flag so later resumes skip it; identifier 1 is the value onPromptResult filters on.
        if (viewModel.isSessionActive()) {
            analytics.trackPage(getTrackingPrefix() + "|self_install|personalize_wifi|success|layer|manually_connect_to_wifi");
            DialogLauncher.showBelreNiaPersonalizeWifiDialog(
                    getParentFragmentManager(),
                    1,
                    getString(R.string.personalize_wifi_error_connecting_title),
                    "",
                    getString(R.string.close),
                    true,
                    viewModel.getSsidName(),
                    viewModel.getWirelessKey());
            viewModel.setSessionFlag(false);
        }
        // Runs on every resume; a new listener for the same key replaces the previous one, so
        // results are not delivered twice.
        registerPromptResultListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both observers are tied to the view lifecycle, so they stop with the view and are added
        // again for a new view.
        observeViewState();
        observeErrorEvents();

        viewModel.buildUiState();
        viewModel.refreshUiState();
        // When the tracker flag is set, the host's onFinish is called after the UI state has been
        // built.
        if (viewModel.isTrackerEnabled()) {
            if (navigationListener != null) {
                navigationListener.onFinish();
            }
        }
    }

    private void observeViewState() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), state -> {
            handleViewState(state);
        });
    }

    private void observeErrorEvents() {
        viewModel.getDialogEvents().observe(getViewLifecycleOwner(), resource -> {
            onErrorEvent(resource);
        });
    }

    private void handleViewState(BelreNiaNiceWorkState state) {
        // Values that are not ContentState, and numeric states other than 1 to 4, are ignored.
        if (state instanceof BelreNiaNiceWorkState.ContentState) {
            BelreNiaNiceWorkState.ContentState content = (BelreNiaNiceWorkState.ContentState) state;
            switch (content.state) {
                case 1:
                    // State 1 fills in the network values and starts the view model's dialog
                    // timer.
                    bindNetworkDetails(content);
                    viewModel.startDialogTimer();
                    break;
                case 2:
                    // State 2 sets the eligibility buttons first, then applies the success layout.
                    updateSetupButtons(content);
                    showSuccessLayout();
                    wifiErrorShown = false;
                    break;
                case 3:
                    showWifiErrorLayout();
                    wifiErrorShown = true;
                    break;
                case 4:
                    // Without a QR bitmap, the QR image and its label are removed from the print
                    // page.
                    if (content.qrBitmap != null) {
                        binding.stepIcon1.setImageBitmap(content.qrBitmap);
                    } else {
                        binding.stepText1.setVisibility(View.GONE);
                        binding.stepIcon1.setVisibility(View.GONE);
                    }
                    // The print view must be visible to be laid out; the 500 ms delay lets layout
                    // finish before capture, and the no-argument Handler posts to the current
                    // thread's looper.
                    binding.stepsScrollView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(this::saveNetworkDetailsScreenshot, 500);
                    break;
            }
        }
    }

    private void onErrorEvent(Resource resource) {
        // Assumes the resource data is a dialog event; null data is ignored and only builder
        // events with code 3 act.
        BelreNiaNiceWorkDialogEvent event = (BelreNiaNiceWorkDialogEvent) resource.getData();
        if (event == null) {
            return;
        }
        if (event instanceof BelreNiaNiceWorkDialogEvent.DialogEventBuilder) {
            BelreNiaNiceWorkDialogEvent.DialogEventBuilder builder = (BelreNiaNiceWorkDialogEvent.DialogEventBuilder) event;
            if (builder.code == 3) {
                adjustTextLayout();
            }
        }
    }

    private void saveNetworkDetailsScreenshot() {
        // Passes the first child's height and width so the whole scrollable content is captured,
        // not just the visible part.
        Bitmap bitmap = screenshotHelper.captureView(
                binding.stepsScrollView,
                binding.stepsScrollView.getChildAt(0).getHeight(),
                binding.stepsScrollView.getChildAt(0).getWidth()
        );
        if (bitmap != null) {
            PrintHelper printHelper = new PrintHelper(requireContext());
            // SCALE_MODE_FIT scales the whole image to fit on the page without cropping; the first
            // argument names the print job.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            printHelper.printBitmap("Examplenet_Network_Details", bitmap);
        }
        // The print view is hidden and the host progress call made even when no bitmap was
        // produced.
        binding.stepsScrollView.setVisibility(View.GONE);
        hideProgress();
    }

    private void hideProgress() {
        // Does nothing when the host is not a ScreenController.
        if (navigationListener != null) {
            navigationListener.showProgress();
        }
    }

    private void registerPromptResultListener() {
        // The key must match the one compared in onPromptResult.
        getParentFragmentManager().setFragmentResultListener("MATERIAL_PROMPT_DIALOG_KEY", this, this::onPromptResult);
    }

    private String buildNetworkDetailsText() {
        String networkDetails;
        // Labels and values are joined without a space; with the 5 GHz row hidden, name Home and
        // key abc123 give three lines: Network Name (SSID):Home, Network Key/Passphrase:abc123,
        // Passphrase is case sensitive.
        if (binding.footerLayout.getVisibility() == View.VISIBLE) {
            networkDetails = "Network Name (SSID):" + binding.noteText8.getText().toString().trim() + "\n";
            networkDetails = networkDetails + "Network Name (SSID) for 5 Ghz:" + binding.footerText.getText().toString().trim() + "\n";
            networkDetails = networkDetails + "Network Key/Passphrase:" + binding.noteText5.getText().toString().trim() + "\n";
            networkDetails = networkDetails + "Passphrase is case sensitive.";
        } else {
            networkDetails = "Network Name (SSID):" + binding.noteText8.getText().toString().trim() + "\n";
            networkDetails = networkDetails + "Network Key/Passphrase:" + binding.noteText5.getText().toString().trim() + "\n";
            networkDetails = networkDetails + "Passphrase is case sensitive.";
        }
        return networkDetails;
    }

    private void updateSetupButtons(BelreNiaNiceWorkState.ContentState content) {
        // Eligibility decides whether the enrollment button and the sign-in-to-add-account button
        // appear.
        if (content.eligibleForBelreNia) {
            binding.primaryButton2.setVisibility(View.VISIBLE);
            binding.primaryButton4.setVisibility(View.VISIBLE);
        } else {
            binding.primaryButton2.setVisibility(View.GONE);
            binding.primaryButton4.setVisibility(View.GONE);
        }
    }

    private void printNetworkDetails() {
        // Copies what is currently shown into the print layout; the print itself happens later in
        // state 4, after loadQrCode.
        prepareForPrint();
        // The second name line in the print layout follows the visibility of the on-screen 5 GHz
        // row.
        if (binding.footerLayout.getVisibility() == View.VISIBLE) {
            binding.actionLayout4.setVisibility(View.VISIBLE);
            binding.stepText2.setText(binding.noteText8.getText().toString().trim());
            binding.stepText3.setText(binding.footerText.getText().toString().trim());
        } else {
            binding.actionLayout4.setVisibility(View.GONE);
            binding.stepText2.setText(binding.noteText8.getText().toString().trim());
        }
        binding.stepTitle4.setText(binding.noteText5.getText().toString().trim());

        // The pattern gives the full month name, a two-digit day and a four-digit year.
        binding.stepText4.setText(getString(
                R.string.format_print_date,
                dateFormatter.format(new Date(), "MMMM dd, yyyy")
        ));

        viewModel.loadQrCode();
    }

    private void bindNetworkDetails(BelreNiaNiceWorkState.ContentState state) {
        // Either a null state or a destroyed view leaves the screen unchanged.
        if (state == null) {
            return;
        }
        if (binding == null) {
            return;
        }

        binding.noteText8.setText(state.firstSsidName);
        // The 5 GHz row is shown only when ssidCount is above 1. With 0 or 1, its old text is
        // kept but hidden.
        if(state.ssidCount > 1){
            binding.footerText.setText(state.secondSsidName);
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }
        binding.noteText5.setText(state.wirelessKey);

        // The on-screen QR image and its label appear only when a bitmap exists.
        if(state.qrBitmap != null) {
            binding.stepIcon2.setImageBitmap(state.qrBitmap);
            showQrCode();
        } else {
            hideStatusViews();
        }

        // The hint text falls back to assiaDisabledMessage. The hint is hidden when both are null,
        // even if assiaMessageVisible is set.
        if (state.assiaMessageVisible) {
            binding.buttonHint1.setVisibility(View.VISIBLE);
            if (state.assiaEnabledMessage != null) {
                binding.buttonHint1.setText(state.assiaEnabledMessage);
            } else if (state.assiaDisabledMessage != null) {
                binding.buttonHint1.setText(state.assiaDisabledMessage);
            } else {
                binding.buttonHint1.setVisibility(View.GONE);
            }
        } else {
            binding.buttonHint1.setVisibility(View.GONE);
        }

        // These listeners are set here, so the print icon and the two setup buttons respond only
        // after state 1 has been bound; the other buttons get listeners in the layout methods.
        binding.stepIcon5.setOnClickListener(this);
        binding.primaryButton2.setOnClickListener(this);
        binding.primaryButton3.setOnClickListener(this);

        try {
            // A long press on the row copies every network detail as one text; returning false
            // leaves the long click unconsumed.
            binding.stepRow4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    copyText("Passcode", buildNetworkDetailsText());
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showWifiErrorLayout() {
        // The error layout keeps only the return-home button among the primary buttons and hides
        // the success card; only this path gives that button a listener.
        binding.primaryButton1.setVisibility(View.VISIBLE);
        binding.primaryButton4.setVisibility(View.GONE);
        binding.primaryButton2.setVisibility(View.GONE);
        binding.bottomSpacer.setVisibility(View.GONE);
        binding.stepCard2.setVisibility(View.GONE);
        binding.primaryButton1.setOnClickListener(this);
    }

    private void showSuccessLayout() {
        // Also wires the two help links and the add-account button, which have no listener until
        // this runs.
        binding.primaryButton4.setVisibility(View.VISIBLE);
        binding.stepCard2.setVisibility(View.VISIBLE);
        binding.stepLabel1.setOnClickListener(this);
        binding.stepLabel2.setOnClickListener(this);
        binding.primaryButton4.setOnClickListener(this);
    }

    private void prepareForPrint() {
        if (navigationListener != null) {
            navigationListener.clearInput();
        }
    }

    private void showQrCode() {
        binding.stepIcon2.setVisibility(View.VISIBLE);
        binding.stepText5.setVisibility(View.VISIBLE);
    }

    private void hideStatusViews() {
        binding.stepIcon2.setVisibility(View.GONE);
        binding.stepText5.setVisibility(View.GONE);
    }

    private void onPromptResult(String requestKey, Bundle result) {
        if (requestKey.equalsIgnoreCase("MATERIAL_PROMPT_DIALOG_KEY")) {
            // getInt returns 0 for a missing key, so a result without an action takes the action 0
            // branch once the identifier is 1.
            int identifier = result.getInt("bundle_identifier_key");
            int action = result.getInt("bundle_action_key");

            // Actions 4 and 5 are handled for any dialog identifier, before the identifier filter
            // below.
            if (action == 4) {
                // The chat page intent goes through the host, which is given the
                // activity-not-found message to show as a fallback.
                Intent chatIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.examplenet.example/home/help/chat.html"));
                if (navigationListener != null) {
                    navigationListener.shareContent(chatIntent, getString(R.string.activity_not_found));
                }
                return;
            }

            if (action == 5) {
                String accountId = viewModel.getAccountId();
                if (!TextUtils.isEmpty(accountId)) {
                    // The account id is used as the number to dial; ACTION_DIAL only opens the
                    // dialer, and an empty id does nothing.
                    String phoneNumber = "tel:" + accountId;
                    startActivity(Intent.createChooser(
                            new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber)),
                            "Call Us"
                    ));
                }
                return;
            }

            // Only the manual-connect dialog shown in onResume, which uses identifier 1, is
            // handled beyond this point.
            if (identifier != 1) {
                return;
            }

            if (action == 0) {
                analytics.trackAction(getTrackingPrefix() + "|self_install|success",
                        getTrackingPrefix() + "|self_install|personalize_wifi|success|layer|manually_connect_to_wifi|link|close");
            } else if (action == 7) {
                // Copies the key held by the view model, not the displayed text, and confirms with
                // a short toast.
                String passcode = viewModel.getWirelessKey();
                ClipData clipData = ClipData.newPlainText("Passcode", passcode);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getContext(),
                        getResources().getString(R.string.copied_to_clipboard),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void navigateToEnrollment() {
        Bundle bundle = new Bundle();
        // The flag tells the enrollment graph that it was opened from self install.
        bundle.putBoolean("BUNDLE_ENROLL_IS_FROM_SELF_INSTALL_KEY", true);
        navController.navigate(R.id.action_to_enrollmentGraph, bundle);
    }

    private void openWifiHelp() {
        AppUtils.openUrl(
                requireContext(),
                "https://www.examplenet.example/home/help/internet/wireless/connect-a-wireless-device-to-your-wifi-network.html"
        );
    }

    private void returnToHome() {
        // Pops this screen off the back stack before telling the home activity to update its
        // state.
        navController.popBackStack();
        if (homeActivity != null) {
            homeActivity.updateState(true, true);
        }
    }

    private void navigateToExploreApp() {
        // Without a host controller, the approval check cannot run and nothing happens.
        if (navigationListener == null) {
            return;
        }
        // Navigation to the auth screen happens only when the host's canNavigate approves it.
        if (navigationListener.canNavigate(
                navController.getCurrentDestination(),
                navController.getCurrentDestination().getParent().findNode(R.id.belreNiaNiceWorkFragment),
                navController.getCurrentDestination().getParent().findNode(R.id.AuthFragment)
        )) {
            navController.navigate(R.id.action_belreNia_to_AuthFragment);
        }
    }

    private void navigateToPersonalizeWifi() {
        navController.navigate(R.id.action_belreNiaNiceWorkFragment_to_belreNiaPersonalizedWifiFragment);
    }

    private void startAddAccountFlow() {
        // The marker is stored before the host check, so it remains set even when navigation is
        // refused or skipped.
        PrefsStore.getInstance().put("FROM_SELF_INSTALL_TO_ADD_ACCOUNT_FLOW", "FROM_SELF_INSTALL_TO_ADD_ACCOUNT_FLOW");
        if (navigationListener == null) {
            return;
        }
        // The same approval check as for exploring the app; both paths end on the auth screen,
        // which differs only in the stored marker.
        if (navigationListener.canNavigate(
                navController.getCurrentDestination(),
                navController.getCurrentDestination().getParent().findNode(R.id.belreNiaNiceWorkFragment),
                navController.getCurrentDestination().getParent().findNode(R.id.AuthFragment)
        )) {
            navController.navigate(R.id.action_belreNia_to_AuthFragment);
        }
    }
}
