/*
 * Shows the Wi-Fi details a user needs after a self-install: the network name, an optional second
 * 5 GHz name, the passkey and a QR code. The data comes from the app's stored account data and
 * config and is pushed into a data-bound view model. onCreate runs setupScreen, which decides the
 * passcode flag, fills the view model through populateNetworkDetails, and subscribes to view-model
 * events that track an action and then navigate or print, depending on login state. onRestart
 * reloads the data, and adjustOrientation waits one second before switching value rows to vertical
 * when any text overflows. Printing copies values into a hidden print layout, waits one second,
 * renders it to a bitmap and hands it to PrintHelper.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ActivitySelfHelpNiceWorkBinding;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.model.AccountData;
import com.galnodex.ctl_droid_wrap.model.AccountInfo2;
import com.galnodex.ctl_droid_wrap.model.HelpItem;
import com.galnodex.ctl_droid_wrap.model.PrintRequest;
import com.galnodex.ctl_droid_wrap.model.WifiNetworkInfo;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.BelreNiaNiceWorkUnverifiedViewModel;
import com.galnodex.ctl_droid_wrap.view.OverViewActivity;
import androidx.print.PrintHelper;

import java.util.Date;
import java.util.List;

/**
 * Acts as the listener for dialog callbacks. Of those, only a secondary action carrying the
 * personalize-Wi-Fi error key does any work.
 */
public class BelreNiaNiceWorkActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener {
    private static final String TAG = BelreNiaNiceWorkActivity.class.getSimpleName();

    /**
     * Assigned in setupScreen; every other method reads views through it, so it must run first,
     * from onCreate.
     */
    ActivitySelfHelpNiceWorkBinding binding;

    /**
     * Account details from the app; read only by the verified-status check that picks the support
     * text.
     */
    private AccountInfo2 accountInfo;
    /**
     * May be null when the app holds no account data; onRestart reloads it before repopulating.
     */
    private AccountData orderState;
    private BelreNiaNiceWorkUnverifiedViewModel viewModel;
    /**
     * Starts false and is set in setupScreen, which forces it false again for logged-in users. It
     * reaches the view model only through applyPasscodeFlag.
     */
    private boolean isPasscodeEnabled = false;

    /**
     * Uses the height and width of the scroll view's first child rather than the scroll view
     * itself, so the whole content is captured, not just the visible part. An ARGB_8888 bitmap
     * takes four bytes per pixel: content of 1000 by 2000 needs 8,000,000 bytes.
     */
    private Bitmap captureScrollView(HorizontalScrollView scrollViewSS, int height, int width) {
        Bitmap bitmap = null;
        Drawable background = scrollViewSS.getBackground();
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null)
            background.draw(canvas);
        else {

            // A new ARGB bitmap starts transparent, so white is painted when the view has no
            // background; otherwise the printed page would have no fill.
            canvas.drawColor(Color.WHITE);
        }
        // The view is drawn after the fill so its content lands on top of it.
        scrollViewSS.draw(canvas);
        return bitmap;
    }

    /**
     * Used when no QR bitmap could be made, so the label does not sit above an empty image.
     */
    private void hideBitmapViews(){
        binding.qrCodeImage.setVisibility(View.GONE);
        binding.qrCodeLabel.setVisibility(View.GONE);
    }

    /**
     * Conditions short-circuit left to right. The size check must come first, or get(1) would
     * throw on a one-entry list. For example, [A] gives false, [A, B with null band] gives false,
     * and [A, B with SSID and band] gives true.
     */
    private boolean hasSecondPlan(){
        return orderState.getOrder().getNetworks().size() > 1 &&
                orderState.getOrder().getNetworks().get(1) != null &&
                orderState.getOrder().getNetworks().get(1).getSsid() != null &&
                orderState.getOrder().getNetworks().get(1).getBand() != null;
    }

    /**
     * NO_HISTORY keeps the enroll screen off the back stack once the user leaves it. The bundle
     * marks this screen as the launch source.
     */
    private void openEnrollActivity() {
        Bundle b = new Bundle();
        b.putString("bundle_key_2_step", "bundle_value_from_self_install");
        Intent intentEnroll = new Intent(this, EnrollActivity.class);
        intentEnroll.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intentEnroll.putExtras(b);
        startActivity(intentEnroll);
    }

    /**
     * Searches the "Internet" help items for a case-insensitive title match and stops at the first
     * hit. If nothing matches, helpItem stays null and null is put as the extra.
     */
    private void openWirelessHelp() {
        List<HelpItem> list = getHelpItems("Internet");
        HelpItem helpItem = null;
        for (HelpItem helpItemHelper : list) {
            if (helpItemHelper.getTitle().equalsIgnoreCase("How To Connect Your Wireless Device")) {
                helpItem = helpItemHelper;
                break;
            }
        }

        Intent intent = new Intent(this, HelpDescription.class);
        intent.putExtra("Help", helpItem);
        intent.putExtra(HelpDescription.EXTRA_IS_FROM_HELP, false);
        startActivity(intent);
    }

    /**
     * Reads the values from the displayed text views rather than from the order, so the copied
     * text matches what is on screen. The 5 GHz line is added only while that row is visible.
     * Example without it: three lines, for SSID, key and the case note.
     */
    private String buildPasscodeText() {
        String passCode;
        if (binding.ssid5GhzLayout.getVisibility() == View.VISIBLE) {
            passCode = "Network Name (SSID):" + binding.ssidValue.getText().toString().trim() + "\n";
            passCode = passCode + "Network Name (SSID) for 5 Ghz:" + binding.ssid5GhzValue.getText().toString().trim() + "\n";
            passCode = passCode + "Network Key/Passphrase:" + binding.passkeyValue.getText().toString().trim() + "\n";
            passCode = passCode + "Passphrase is case sensitive.";

        } else {
            passCode = "Network Name (SSID):" + binding.ssidValue.getText().toString().trim() + "\n";
            passCode = passCode + "Network Key/Passphrase:" + binding.passkeyValue.getText().toString().trim() + "\n";
            passCode = passCode + "Passphrase is case sensitive.";
        }
        return passCode;
    }

    /**
     * Does nothing unless both the order and its network list are non-null. The first network
     * supplies the SSID, passkey and QR code.
     */
    private void populateNetworkDetails() {
        if (orderState.getOrder() != null) {
            if(orderState.getOrder().getNetworks()!= null) {
                // Count is the full list size only when the second entry is complete. Three
                // networks with a valid second entry give 3; two networks whose second has a null
                // band give 1.
                if (hasSecondPlan()) {
                    viewModel.getNetworkDetails().setNetworkCount(orderState.getOrder().getNetworks().size());
                } else {
                    viewModel.getNetworkDetails().setNetworkCount(1);
                }
                viewModel.getNetworkDetails().setSsid(orderState.getOrder().getNetworks().get(0).getSsid());
                // Set whenever a second entry exists, even if hasSecondPlan rejected it, so an
                // SSID can be stored while the count stays 1.
                if (orderState.getOrder().getNetworks().size() > 1 &&
                        orderState.getOrder().getNetworks().get(1) != null) {
                    viewModel.getNetworkDetails().setSsid5Ghz(orderState.getOrder().getNetworks().get(1).getSsid());
                }
                viewModel.getNetworkDetails().setPasskey(orderState.getOrder().getNetworks().get(0).getPasskey());
                // The QR code is built from the order's first network. printNetworkDetails later
                // rebuilds it from the on-screen text instead.
                Bitmap bitmap = AccountNumberUtil.generateWifiQrCode(orderState.getOrder().getNetworks().get(0).getSsid(), orderState.getOrder().getNetworks().get(0).getPasskey(), orderState.getOrder().getNetworks().get(0).getSecurityType());
                if (bitmap != null) {
                    binding.qrCodeImage.setImageBitmap(bitmap);
                } else {
                    hideBitmapViews();
                }

                // Without the self-install config neither support message is available, so the
                // text view is hidden.
                if (app.getAppConfig() != null && app.getAppConfig().getBelreNiaConfig() != null) {
                    // Verified text is used when either the order or the account is verified and
                    // that text is non-empty.
                    if (((orderState.getOrder().getVerified() != null &&
                            orderState.getOrder().getVerified()) ||
                            (accountInfo != null && accountInfo.getAccountVerified() != null &&
                                    accountInfo.getAccountVerified())) &&
                            AccountNumberUtil.isNotEmpty(app.getAppConfig().getBelreNiaConfig().getVerifiedSupportText())) {
                        viewModel.getNetworkDetails().setSupportText(app.getAppConfig().getBelreNiaConfig().getVerifiedSupportText());
                    } else if (orderState.getOrder().getVerified() != null &&
                            !orderState.getOrder().getVerified() &&
                            accountInfo != null &&
                            !Boolean.TRUE.equals(accountInfo.getAccountVerified()) &&
                            AccountNumberUtil.isNotEmpty(app.getAppConfig().getBelreNiaConfig().getUnverifiedSupportText())) {
                        viewModel.getNetworkDetails().setSupportText(app.getAppConfig().getBelreNiaConfig().getUnverifiedSupportText());
                    } else {
                        binding.supportText.setVisibility(View.GONE);
                    }
                } else {
                    binding.supportText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Called last in setupScreen so it pushes the value after the logged-in override has applied.
     */
    private void applyPasscodeFlag() {
        viewModel.getNetworkDetails().setPasscodeEnabled(isPasscodeEnabled);
    }

    /**
     * Every observer below tracks its action before acting, so tracking happens even if the
     * navigation fails.
     */
    private void observeExploreApp() {
        viewModel.getExploreAppEvent().observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        app.trackAction("myctl|preauth|self_install|success|link|explore_app");
                        // Any exception while starting the launch screen is swallowed, so the tap
                        // does nothing visible.
                        try {
                            Intent intent = new Intent(BelreNiaNiceWorkActivity.this, LaunchActivity.class);
                            startActivity(intent);
                        } catch (Exception e) {
                            //Cannot resolve activity, fail silently
                        }
                    }
                });
    }


    /**
     * Registered only for logged-out users, along with explore-app and sign-in.
     */
    private void observeHowToConnect() {
        viewModel.getHowToConnectEvent().observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        app.trackAction("myctl|preauth|self_install|success|link|how_to_connect_devices");
                        openWirelessHelp();
                    }
                });
    }

    /**
     * The PrintRequest payload is not used; each event prints whatever the screen is currently
     * showing.
     */
    private void observePrint() {
        viewModel.getPrintEvent().observe(
                this,
                new Observer<PrintRequest>() {
                    @Override
                    public void onChanged(PrintRequest printRequest) {
                        app.trackAction("myctl|preauth|self_install|success|icon|print");
                        printNetworkDetails();
                    }
                });
    }

    /**
     * Registered only for logged-in users. CLEAR_TOP removes the activities above an existing
     * instance of the target when bringing it back.
     */
    private void observeReturnHome() {
        viewModel.getReturnHomeEvent().observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        app.trackAction("myctl|preauth|self_install|success|button|return_to_home");
                        if (app.isSimplePayUser()) {
                            Intent intent = new Intent(BelreNiaNiceWorkActivity.this, SimplePayOverViewActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(BelreNiaNiceWorkActivity.this, OverViewActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * The add-account flag is set before login starts so the login flow can find it.
     */
    private void observeSignIn() {
        viewModel.getSignInEvent().observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        app.trackAction("myctl|preauth|self_install|success|link|sign_in_to_add_account_to_profile");
                        app.setAddAccountToProfile(true);
                        startActivity(new Intent(BelreNiaNiceWorkActivity.this, LoginActivity.class));
                    }
                });
    }

    /**
     * Always registered, whatever the login state.
     */
    private void observeSetupAccess() {
        viewModel.getSetupAccessEvent().observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        app.trackAction("myctl|preauth|self_install|success|button|setup_your_my_galnodex_access");
                        openEnrollActivity();
                    }
                });
    }

    /**
     * Order matters here: binding and view model come first, then account data, the passcode
     * decision, population, the login-dependent wiring, the flag push, and finally the layout
     * check.
     */
    private void setupScreen(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_help_nice_work);
        viewModel = new ViewModelProvider(BelreNiaNiceWorkActivity.this).get(BelreNiaNiceWorkUnverifiedViewModel.class);

        // The ViewModel survives recreation, so it is only initialized on a fresh start or when
        // its details are missing. This keeps populated data across configuration changes.
        if (savedInstanceState == null || viewModel.getNetworkDetails() == null) {
            viewModel.initialize();
        }

        binding.setViewModel(viewModel);
        app.trackScreen("myctl|preauth|self_install|success");

        // Exceptions from attaching the listener are printed, and setup continues.
        try {
            binding.networkDetailsCard.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long click unconsumed, so other handling of the
                    // event still runs.
                    copyToClipboard("Passcode", buildPasscodeText());
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        accountInfo = app.getAccountInfo();
        orderState = app.getAccountData();
        boolean showPreviewFeature = false;
        String productType = "";

        if(orderState != null && orderState.getOrder() != null) {
            if (orderState.getOrder().getShowPreviewFeature() != null) {
                showPreviewFeature = orderState.getOrder().getShowPreviewFeature();
            }

            if (orderState.getOrder().getProductType() != null) {
                productType = orderState.getOrder().getProductType();
            }

            // Preview orders and any product type other than POST_PAY never get a passcode. The
            // else branch needs config, region code, markets and billing system; if any is
            // missing, the flag keeps its prior false.
            if (showPreviewFeature || !productType.equals("POST_PAY")) {
                isPasscodeEnabled = false;
            } else if (app != null && app.getAppConfig() != null && app.getAppConfig().getBelreNiaConfig() != null && orderState.getOrder().getRegionCode() != null
                    && app.getAppConfig().getBelreNiaConfig().getPasscodeMarkets() != null && orderState.getOrder().getBillingSystem() != null) {
                // CRIS needs only the region code to be a key in the CRIS market map.
                if (orderState.getOrder().getBillingSystem().equalsIgnoreCase("CRIS") && app.getAppConfig().getBelreNiaConfig().getPasscodeMarkets().getCrisMarkets() != null) {
                    isPasscodeEnabled = app.getAppConfig().getBelreNiaConfig().getPasscodeMarkets().getCrisMarkets().containsKey(orderState.getOrder().getRegionCode());
                } else if (orderState.getOrder().getLocationCode() != null && orderState.getOrder().getBillingSystem().equalsIgnoreCase("ENS") &&
                        app.getAppConfig().getBelreNiaConfig().getPasscodeMarkets().getEnsMarkets() != null) {
                    // ENS needs the region to be a key, and its mapped list to be either empty
                    // (any location) or to contain the location code. With {R1: []} any location
                    // passes; with {R1: [L1]} location L2 fails. The value is cast to a raw List.
                    isPasscodeEnabled = app.getAppConfig().getBelreNiaConfig().getPasscodeMarkets().getEnsMarkets().containsKey(orderState.getOrder().getRegionCode())
                            && (((List) app.getAppConfig().getBelreNiaConfig().getPasscodeMarkets().getEnsMarkets().get(orderState.getOrder().getRegionCode())).isEmpty() || ((List) app.getAppConfig().getBelreNiaConfig().getPasscodeMarkets().getEnsMarkets().get(orderState.getOrder().getRegionCode())).contains(orderState.getOrder().getLocationCode()));
                }
            }
            // Called only when an order exists, so screens without an order keep the layout's
            // default values.
            populateNetworkDetails();
        }

        // Logged-in users get no passcode, whatever the market rules decided above, and see only
        // the return-home button among these links.
        if (app.isUserLoggedIn()) {
            isPasscodeEnabled = false;
            binding.returnHomeButton.setVisibility(View.VISIBLE);
            observeReturnHome();
            binding.exploreAppLayout.setVisibility(View.GONE);
            binding.signInText.setVisibility(View.GONE);
            binding.howToConnectLayout.setVisibility(View.GONE);
        } else {
            binding.exploreAppLayout.setVisibility(View.VISIBLE);
            binding.howToConnectLayout.setVisibility(View.VISIBLE);
            observeExploreApp();
            observeHowToConnect();
            observeSignIn();
        }

        // These three observers are registered in both login states.
        observePrint();
        observePersonalizeWifi();
        observeSetupAccess();
        applyPasscodeFlag();

        // Runs after population so it measures the text just bound.
        adjustOrientation();
    }

    /**
     * Fills the hidden print layout from the displayed views, so the printout matches the screen,
     * including whether the 5 GHz row appears.
     */
    @SuppressLint("SetTextI18n")
    public void printNetworkDetails() {
        if (binding.ssid5GhzLayout.getVisibility() == View.VISIBLE) {
            binding.print5GhzLayout.setVisibility(View.VISIBLE);
            binding.printSsidValue.setText(binding.ssidValue.getText().toString().trim());
            binding.printSsid5GhzValue.setText(binding.ssid5GhzValue.getText().toString().trim());
        } else {
            binding.print5GhzLayout.setVisibility(View.GONE);
            binding.printSsidValue.setText(binding.ssidValue.getText().toString().trim());
        }

        Bitmap bitmap = null;
        // Without an order network the bitmap stays null, and the print QR label and image are
        // hidden.
        if(orderState != null && orderState.getOrder() != null && orderState.getOrder().getNetworks() != null && orderState.getOrder().getNetworks().get(0) != null) {
            bitmap = AccountNumberUtil.generateWifiQrCode(binding.ssidValue.getText().toString().trim(), binding.passkeyValue.getText().toString().trim(), orderState.getOrder().getNetworks().get(0).getSecurityType());
        }

        if (bitmap != null) {
            binding.printQrCodeImage.setImageBitmap(bitmap);
        } else {
            binding.printQrCodeLabel.setVisibility(View.GONE);
            binding.printQrCodeImage.setVisibility(View.GONE);
        }

        binding.printPasskeyValue.setText(binding.passkeyValue.getText().toString().trim());
        // Pattern gives the full month name, a two-digit day and a four-digit year, for example a
        // day 5 becomes "05".
        binding.printDateText.setText("Printed: " + DateFormatter
                .getInstance()
                .format(
                        new Date(),
                        "MMMM dd, yyyy"
                ));
        // The print view is made visible so it gets laid out; the timer below gives it one second
        // before capture.
        showLoading();
        binding.printScrollView.setVisibility(View.VISIBLE);

        // With both arguments at 1000 ms, onFinish fires once after one second. onTick has no
        // work.
        CountDownTimer wait = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                // getChildAt(0) supplies the content size, so the capture covers the full print
                // content.
                Bitmap bitmap = captureScrollView(binding.printScrollView, binding.printScrollView.getChildAt(0).getHeight(), binding.printScrollView.getChildAt(0).getWidth());
                PrintHelper screenshotHelper = new PrintHelper(BelreNiaNiceWorkActivity.this);
                // SCALE_MODE_FIT scales the whole bitmap to fit the page.
                screenshotHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                screenshotHelper.printBitmap("GalnoDex_Network_Details", bitmap);
                // Hidden again and the loading indicator removed only after the bitmap is handed
                // to the print helper.
                binding.printScrollView.setVisibility(View.GONE);
                hideLoading();
            }
        };
        wait.start();
    }


    /**
     * Always registered. Errors from the personalize screen come back through the app flag checked
     * in onResume.
     */
    public void observePersonalizeWifi() {
        viewModel.getPersonalizeWifiEvent().observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        app.trackAction("myctl|preauth|self_install|success|button|personalize_wifi");
                        startActivity(new Intent(BelreNiaNiceWorkActivity.this, BelreNiaPersonalizeWifiActivity.class));
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen(savedInstanceState);
        // Passes the screen's tracking key, a survey key, 2000L and null to the base class.
        scheduleApptiveSurvey(
                "myctl|preauth|self_install|success",
                "self_install_success",
                2000L,
                null
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads account data in case another screen changed it. Any exception from repopulating is
     * ignored, so a partial update can remain.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        orderState = app.getAccountData();
        if (orderState != null) {
            try {
                populateNetworkDetails();
            } catch (Exception e) {
                //do nothing
            }
        }
        // The flag is cleared before re-running the layout check, so the check runs once per
        // personalization, with the new name and passkey lengths.
        if (app.isWifiPersonalized()) {
            app.setWifiPersonalized(false);
            adjustOrientation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the dialog is shown, so the error appears once rather than on
        // every resume.
        if (app.isPersonalizeWifiError()) {

            // The dialog key here is the one onSecondaryAction matches to track the close.
            showDialog(
                    getResources().getString(R.string.personalize_wifi_error_connecting_title),
                    "",
                    "",
                    getResources().getString(R.string.close),
                    "personalizeWifiErrorDialogWithnoChatAndCallUsIcons",
                    "myctl|preauth|self_install|personalize_wifi|success|layer|manually_connect_to_wifi"
            );
            app.setPersonalizeWifiError(false);
        }
    }

    /**
     * Waits one second so the value views have been laid out; before layout getWidth returns 0,
     * and every non-empty text would look like overflow. Any exception is ignored.
     */
    @SuppressWarnings({"OverlyLongMethod", "NestedMethodCall"})
    public void adjustOrientation() {
        try {
            CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    // One flag per row. A single overflow switches all three rows together so they
                    // stay aligned.
                    boolean SSID = false;
                    boolean SSID_5 = false;
                    boolean PASSWORD = false;

                    // Available width is the view's laid-out width in pixels, compared below with
                    // the measured text bounds.
                    float ssid_text_width = binding.ssidValue.getWidth();
                    Rect text_bounds = new Rect();
                    // The trimmed text is measured, with the end index taken from the trimmed length.
                    binding.ssidValue.getPaint().getTextBounds(binding.ssidValue.getText().toString().trim(), 0, binding.ssidValue.getText().toString().trim().length(), text_bounds);
                    int text_width = text_bounds.width();

                    float ssid_5_text_width = binding.ssid5GhzValue.getWidth();
                    Rect text_bounds5 = new Rect();
                    binding.ssid5GhzValue.getPaint().getTextBounds(binding.ssid5GhzValue.getText().toString().trim(), 0, binding.ssid5GhzValue.getText().toString().trim().length(), text_bounds5);
                    int text_width5 = text_bounds5.width();

                    float password_text_width = binding.passkeyValue.getWidth();
                    Rect text_bounds_password = new Rect();
                    binding.passkeyValue.getPaint().getTextBounds(binding.passkeyValue.getText().toString().trim(), 0, binding.passkeyValue.getText().toString().trim().length(), text_bounds_password);
                    int text_width_password = text_bounds_password.width();

                    // The 5 GHz text is compared only while its row is visible; otherwise a hidden
                    // value could force the vertical layout.
                    if (binding.ssid5GhzLayout.getVisibility() == View.VISIBLE) {
                        // Example: a view 300 px wide holding text that measures 320 px sets the
                        // flag, and the rows stack with 10 px of top padding on each value.
                        if (text_width > ssid_text_width) SSID = true;
                        if (text_width5 > ssid_5_text_width) SSID_5 = true;
                        if (text_width_password > password_text_width) PASSWORD = true;
                        if (SSID || SSID_5 || PASSWORD) {
                            binding.ssidRow.setOrientation(LinearLayout.VERTICAL);
                            binding.ssid5GhzRow.setOrientation(LinearLayout.VERTICAL);
                            binding.passkeyRow.setOrientation(LinearLayout.VERTICAL);
                            binding.ssidValue.setPadding(0, 10, 0, 0);
                            binding.ssid5GhzValue.setPadding(0, 10, 0, 0);
                            binding.passkeyValue.setPadding(0, 10, 0, 0);
                        } else {
                            // The horizontal branch does not reset the padding set by the vertical
                            // one.
                            binding.ssidRow.setOrientation(LinearLayout.HORIZONTAL);
                            binding.ssid5GhzRow.setOrientation(LinearLayout.HORIZONTAL);
                            binding.passkeyRow.setOrientation(LinearLayout.HORIZONTAL);
                        }
                    } else {
                        if (text_width > ssid_text_width) SSID = true;
                        if (text_width_password > password_text_width) PASSWORD = true;
                        if (SSID || PASSWORD) {
                            binding.ssidRow.setOrientation(LinearLayout.VERTICAL);
                            binding.ssid5GhzRow.setOrientation(LinearLayout.VERTICAL);
                            binding.passkeyRow.setOrientation(LinearLayout.VERTICAL);
                            binding.ssidValue.setPadding(0, 10, 0, 0);
                            binding.ssid5GhzValue.setPadding(0, 10, 0, 0);
                            binding.passkeyValue.setPadding(0, 10, 0, 0);
                        } else {
                            binding.ssidRow.setOrientation(LinearLayout.HORIZONTAL);
                            binding.ssid5GhzRow.setOrientation(LinearLayout.HORIZONTAL);
                            binding.passkeyRow.setOrientation(LinearLayout.HORIZONTAL);
                        }
                    }
                }
            };

            countDownTimer.start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Primary dialog actions need no handling here.
     */
    @Override
    public void onPrimaryAction(String metrics) {}

    @Override

    public void onSecondaryAction(String metrics) {
        // Only the personalize-Wi-Fi error key is tracked; other keys fall through with no action.
        switch (metrics) {
            case "personalizeWifiErrorDialogWithnoChatAndCallUsIcons":
                app.trackAction("myctl|preauth|self_install|personalize_wifi|success|layer|manually_connect_to_wifi|link|close");
                break;
        }
    }

    /**
     * The override does not call super, so the system back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
