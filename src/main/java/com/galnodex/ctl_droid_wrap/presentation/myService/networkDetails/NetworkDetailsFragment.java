/*
 * Shows one Wi-Fi network's name, password, security type and band, picked in onCreate by the name
 * and band passed as arguments, and lets the user edit, copy, print or read about each field. The
 * activity-scoped NetworksViewModel holds the flow key that chooses analytics labels and result
 * targets; its liveData feeds the on-screen QR code and its resultLiveData feeds printing.
 * Printing is staged: printNetworkDetails fills and shows a hidden layout and requests a QR code,
 * then onQrCodeChanged captures that layout, sends it to PrintHelper and hides it. Dialogs reply
 * on TAG.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails;

import app.databinding.NetworkDetailsDialogBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

import app.evretix.EditNetworkFragment;
import app.util.DialogLauncher;
import app.util.PdfHelper;
import app.util.TextBuilder;
import app.base.ScreenController;
import analytics.AnalyticsTracker;
import app.prefs.PrefsStore;
import androidx.print.PrintHelper;
import common.Resource;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import java.util.Date;

public class NetworkDetailsFragment extends HiltNetworkDetailsFragment<NetworksViewModel> {
    /**
     * Also serves as the request key for every dialog this fragment opens and for its own result
     * listener.
     */
    private static final String TAG = NetworkDetailsFragment.class.getSimpleName();
    private final TextBuilder logger = new TextBuilder(TAG);
    /**
     * Compared against the view model's flow key to choose analytics labels and which screen a
     * result goes to.
     */
    public static String OVERVIEW_FLOW_KEY = "overView_fragment_to_network_details";
    public static String DEVICE_DETAILS_FLOW_KEY = "device_details_to_network_details";
    public static String INTERNET_FLOW_KEY = "internet_fragment_to_network_details";
    /**
     * Result key of the caller, used as a navigation target only in the overview flow.
     */
    private String requestKey;
    /**
     * Sent back to MyServiceInternetFragment after an edit unless the device-details auto-connect
     * case applies.
     */
    private int identifier;
    private NetworksViewModel viewModel;
    /**
     * Package-private so FragmentInjectionHelper can set it; used only to capture the print
     * layout.
     */
    PdfHelper screenshotHelper;
    NetworkDetailsDialogBinding binding;
    /**
     * Null when the host activity is not a ScreenController, so every use is guarded.
     */
    private ScreenController navigator2;
    private MainViewModel mainViewModel;

    AnalyticsTracker analyticsTracker;

    /**
     * Starts as an empty instance so binding works without arguments; replaced in onCreate and
     * when an edit result arrives.
     */
    private NetworkData networkData = new NetworkData();


    /**
     * The password goes into labelTwo, which the copy and print handlers read back instead of
     * networkData. The view model then generates the on-screen QR code, which arrives in
     * onScreenshotChanged. The content is only ever made visible here, never hidden, so a rebind
     * with no active network leaves it as it was.
     */
    private void bindNetworkData(NetworkData networkData) {
        binding.subnetField.setCustomSubTitle(networkData.getWifiName());
        // Password
        binding.labelTwo.setText(networkData.getPassword());
        binding.gatewayField.setCustomSubTitle(networkData.getSecurityType());
        binding.ipField.setCustomSubTitle(networkData.getFrequency());

        viewModel.loadQrCode(networkData);

        if (viewModel.hasActiveNetwork()) {
            binding.contentRoot.setVisibility(View.VISIBLE);
        }
    }

    private void setupToolbar() {
        bindTitle(binding.includedHeader.appBar, binding.includedHeader.captionView, binding.includedHeader.titleView, "WiFi Network");
        binding.includedHeader.subtitleView.setVisibility(View.VISIBLE);
        binding.includedHeader.subtitleView.setText(getResources().getString(R.string.network_details_subtitle));
        // The edit button lives in the header, so it must be made visible here for onEditClicked
        // to be reachable.
        binding.includedHeader.actionButton.setVisibility(View.VISIBLE);
    }

    private void setupClickListeners() {
        binding.includedHeader.actionButton.setOnClickListener(this::onEditClicked);
        binding.iconTwo.setOnClickListener(this::onPrintClicked);
        binding.subnetField.setCustomButtonViewClickListener(this::onNetworkNameLearnMore);
        binding.actionTwo.setOnClickListener(this::onPasswordLearnMore);
        binding.gatewayField.setCustomButtonViewClickListener(this::onSecurityTypeLearnMore);
        binding.ipField.setCustomButtonViewClickListener(this::onFrequencyLearnMore);
        binding.actionOne.setOnClickListener(this::onDeviceSpeedLearnMore);
        binding.iconOne.setOnClickListener(this::onCopyPasswordClicked);
        binding.actionThree.setOnClickListener(this::onViewDevicesClicked);

    }

    /**
     * Any flow other than overview, including the internet flow, opens the editor with the
     * device-details key. The dialog replies on TAG with id 101, handled in onFragmentResult.
     */
    private void onEditClicked(View view) {
        String flowKey;
        if (viewModel.getDeviceFlow().equals(OVERVIEW_FLOW_KEY)) {
            analyticsTracker.trackAction("my_services|internet|wifi_network_details", "home|button|edit_network");
            flowKey = EditNetworkFragment.overViewFlowKey;
        } else {
            analyticsTracker.trackAction("my_services|internet|wifi_network_details",
                    "my_services|internet|wifi_network_details|button|edit_network");

            flowKey = EditNetworkFragment.deviceDetailsFlowKey;

        }

        if (networkData != null) {
            DialogLauncher.showEditNetworkDialog(getParentFragmentManager(), TAG, 101, flowKey, networkData);
        }
    }


    private void onPrintClicked(View view) {
        analyticsTracker.trackAction("my_services|internet|wifi_network_details", "my_services|internet|wifi_network_details|icon|print");
        printNetworkDetails();
    }

    /**
     * Ids 102 to 104 used by the three learn-more dialogs match the cases in onFragmentResult that
     * log the OK tap.
     */
    private void onNetworkNameLearnMore(View view) {
        analyticsTracker.trackAction("my_services|internet|wifi_network_details",
                "my_services|internet|wifi_network_details:network_name|link|learn_more");
        analyticsTracker.trackPage("my_services|internet|wifi_network_details|learn_more|modal|network_name");
        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), TAG, 102, "WIFI NETWORK NAME", getResources().getString(R.string.network_name_dialog), getResources().getString(R.string.ok));
    }

    private void onPasswordLearnMore(View view) {
        analyticsTracker.trackAction("my_services|internet|wifi_network_details",
                "my_services|internet|wifi_network_details:password|link|learn_more");
        analyticsTracker.trackPage("my_services|internet|wifi_network_details|learn_more|modal|password");
        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), TAG, 103, "WIFI PASSWORD", getResources().getString(R.string.wifi_password_dialog), getResources().getString(R.string.ok));
    }

    private void onSecurityTypeLearnMore(View view) {
        analyticsTracker.trackAction("my_services|internet|wifi_network_details",
                "my_services|internet|wifi_network_details:security_type|link|learn_more");
        analyticsTracker.trackPage("my_services|internet|wifi_network_details|learn_more|modal|security_type");
        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), TAG, 104, "WIFI SECURITY TYPE", getResources().getString(R.string.wifi_security_type_dialog), getResources().getString(R.string.ok));
    }

    private void onFrequencyLearnMore(View view) {
        analyticsTracker.trackAction("my_services|internet|wifi_network_details",
                "my_services|internet|wifi_network_details:frequency_band|link|learn_more");
        // Without a ScreenController host the tap is logged but no browser is opened.
        if (navigator2 != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.acme.example/home/help/internet/wireless/which-frequency-should-you-use.html"));
            navigator2.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
    }

    private void onDeviceSpeedLearnMore(View view) {
        analyticsTracker.trackAction("my_services|internet|wifi_network_details",
                "my_services|internet|wifi_network_details:connected_devices|link|learn_about_device_speed");
        if (navigator2 != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://discover.acme.example/understanding-internet-speed.html"));
            navigator2.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
    }

    private void onCopyPasswordClicked(View view) {
        analyticsTracker.trackAction("my_services|internet|wifi_network_details",
                "my_services|internet|wifi_network_details|icon|copy_password");
        // Copies the shown text, trimmed, so an edited password is copied once it has been
        // rebound.
        copyToClipboard("Passcode", binding.labelTwo.getText().toString().trim());
    }

    /**
     * Sends a flow-specific result first, then always one to MyServiceInternetFragment, then
     * closes. For the device-details flow that is DeviceDetailsFragment with 114 and
     * MyServiceInternetFragment with 112; for the internet flow only the second is sent.
     */
    private void onViewDevicesClicked(View view) {
        analyticsTracker.trackAction("my_services|internet|wifi_network_details",
                "my_services|internet|wifi_network_details:connected_devices|button|view_devices");
        if (viewModel.getDeviceFlow().equals(DEVICE_DETAILS_FLOW_KEY)) {
            navigateTo("DeviceDetailsFragment", 114);
        } else if (viewModel.getDeviceFlow().equals(OVERVIEW_FLOW_KEY)) {
            navigateTo(requestKey, 125);
        }

        navigateTo("MyServiceInternetFragment", 112);

        dismiss();

    }

    /**
     * Only a LoadedState with status 1 prints, which generateQrCode posts once its QR stream
     * completes. A null bitmap hides valueThree and iconThree so the page still prints without the
     * code. The layout is captured at its first child's full height and width, so content below
     * the visible scroll area is included, and it is hidden again afterwards whether or not the
     * capture succeeded.
     */
    private void onQrCodeChanged(Resource<NetworkState> resource) {
        NetworkState state = resource.getContentIfNotHandled();
        if (state == null) {
            return;
        }


        if (state instanceof NetworkState.LoadedState) {
            NetworkState.LoadedState ls = (NetworkState.LoadedState) state;
            if (ls.status == 1) {
                Bitmap bitmap = ls.bitmap;
                // Update UI
                if (bitmap != null) {
                    binding.iconThree.setImageBitmap(bitmap);
                } else {
                    binding.valueThree.setVisibility(View.GONE);
                    binding.iconThree.setVisibility(View.GONE);
                }

                // Capture the print layout once the QR code is rendered
                Bitmap fullScreenBitmap = screenshotHelper.captureView(binding.tabScroll, binding.tabScroll.getChildAt(0).getHeight(), binding.tabScroll.getChildAt(0).getWidth());
                // A null capture skips printing but still hides the layout.
                if (fullScreenBitmap != null) {
                    // Send the captured layout to the printer
                    PrintHelper builder = new PrintHelper(requireActivity());
                    builder.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    builder.printBitmap("Acme_Network_Details", fullScreenBitmap);
                }
                binding.tabScroll.setVisibility(View.GONE);
                if (navigator2 != null) {
                    navigator2.showProgress();
                }
            }
        }
    }

    /**
     * Handles replies from dialogs opened with TAG; the identifier picks the dialog, and
     * action-type defaults to 0 when absent, so only an explicit 1002 counts as an OK tap.
     */
    private void onFragmentResult(String requestKey, Bundle result) {
        int id = result.getInt("identifier-key");
        int actionId = result.getInt("action-type", 0);

        switch (id) {
            case 101: // Edit-Network
                int next;
                String nextKey;
                // Only a device-details flow with auto-connect set goes back to
                // DeviceDetailsFragment with 999; every other case returns the identifier from the
                // arguments to MyServiceInternetFragment.
                if (viewModel.getDeviceFlow().equals(DEVICE_DETAILS_FLOW_KEY) && viewModel.isAutoConnect()) {
                    next = 999;
                    nextKey = "DeviceDetailsFragment";
                } else {
                    nextKey = "MyServiceInternetFragment";
                    next = identifier;
                }
                navigateTo(nextKey, next);

                String autoConnect = result.getString("AutoConnect");
                // The editor leaves the updated data in PrefsStore; it is rebound when present,
                // and the entry is removed below so a later result cannot reuse it.
                networkData = (NetworkData) PrefsStore.getInstance().get(getResources().getString(R.string.nav_arg_network_data));
                if (networkData != null) {
                    bindNetworkData(networkData);
                }

                if (autoConnect != null) {
                    // Either outcome of an auto-connect attempt clears the cached Wi-Fi and modem
                    // info and rechecks upgrade eligibility; any other value, or none, skips this.
                    if (autoConnect.equalsIgnoreCase(this.getString(R.string.nav_arg_auto_connect_success)) || autoConnect.equalsIgnoreCase(getString(R.string.nav_arg_auto_connect_failure))) {
                        mainViewModel.resetCache("GET_WIFI_INFO");
                        mainViewModel.resetCache("GET_MODEM_INFO");
                        mainViewModel.checkUpgradeEligibility();
                    }
                }

                // The success snackbar is shown even when no updated data was found.
                SnackBarData snackBarData = new SnackBarData(true, getResources().getString(R.string.wifi_details_update_success));
                DialogLauncher.showSnackbarWithData(binding.getRoot(), 0, snackBarData, null);

                PrefsStore.getInstance().remove(getResources().getString(R.string.nav_arg_network_data));
                break;

            case 102: // Popup Network Name LearnMore
                if (actionId == 1002) {
                    analyticsTracker.trackAction("my_services|internet|wifi_network_details|learn_more|modal|network_name",
                            "my_services|internet|wifi_network_details|learn_more|modal|network_name|link|ok");
                }
                break;

            case 103: // Popup Password LearnMore
                if (actionId == 1002)
                    analyticsTracker.trackAction("my_services|internet|wifi_network_details|learn_more|modal|password",
                            "my_services|internet|wifi_network_details|learn_more|modal|password|link|ok");
                break;
            case 104: // Popup Security Type LearnMore
                if (actionId == 1002)
                    analyticsTracker.trackAction("my_services|internet|wifi_network_details|learn_more|modal|security_type",
                            "my_services|internet|wifi_network_details|learn_more|modal|security_type|link|ok");
                break;
        }
    }

    /**
     * Draws only status 4, which loadQrCode sets on completion; the earlier status 1 post from its
     * onNext is ignored.
     */
    private void onScreenshotChanged(@NonNull QrCodeState state) {
        if (state instanceof QrCodeState.QrCodeLoaded) {
            QrCodeState.QrCodeLoaded ls = (QrCodeState.QrCodeLoaded) state;
            if (ls.status == 4) {
                binding.iconFour.setImageBitmap(ls.bitmap);
            }
        }
    }


    /**
     * SSIDType is stored as the frequency band that onCreate uses, together with the name, to look
     * up the network; these keys must match the ones read there.
     */
    public static NetworkDetailsFragment newInstance(String requestKey, int identifier, String deviceFlowKey, String ssidNameKey, String SSIDType) {
        NetworkDetailsFragment instance = new NetworkDetailsFragment();

        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifier);
        args.putString("device-flow", deviceFlowKey);
        args.putString("ssid_name", ssidNameKey);
        args.putString("frequency_band", SSIDType);

        instance.setArguments(args);
        return instance;
    }

    /**
     * Posts a bundle holding only the identifier to whichever listener is registered under key in
     * the parent fragment manager.
     */
    private void navigateTo(String key, int identifier) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifier);

        getParentFragmentManager().setFragmentResult(key, result);
    }

    private void observeQrCode() {
        // Tied to the view lifecycle, so the observer goes away with the view and is added again
        // in the next onCreateView.
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::onQrCodeChanged);
    }

    private void registerResultListener() {

        // Bound to the view lifecycle, so it only receives results while the view is at least
        // started.
        getParentFragmentManager().setFragmentResultListener(TAG, getViewLifecycleOwner(), (requestKey, result) -> {
            onFragmentResult(requestKey, result);

        });
    }


    private void observeScreenshot() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), (state) -> {
            onScreenshotChanged(state);
        });
    }

    /**
     * clearInput runs before the layout is filled. The date line reads Printed: followed by the
     * full month name, two-digit day and four-digit year. The QR result arrives later in
     * onQrCodeChanged; if networkData or its name, password or security type is null,
     * generateQrCode posts nothing and no print starts, leaving the layout shown.
     */
    private void printNetworkDetails() {
        if (navigator2 != null) {
            navigator2.clearInput();
        }
        // Copy the trimmed password into the print layout
        binding.valueTwo.setText(binding.labelTwo.getText().toString().trim());
        binding.valueFour.setText(binding.subnetField.getCustomSubtitle().trim());
        binding.valueFive.setText(String.format("Printed: %s", DateFormatter.getInstance().format(new Date(), "MMMM dd, yyyy")));

        // Show the print layout so it can be measured
        binding.tabScroll.setVisibility(View.VISIBLE);


        viewModel.generateQrCode(networkData);
    }


    /**
     * super runs Hilt injection first, so analyticsTracker is set before any view code uses it; a
     * host that is not a ScreenController leaves navigator2 null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            navigator2 = (ScreenController) context;
        } catch (Exception ignored) {
        }
    }

    /**
     * Both view models are scoped to the activity and shared with its other fragments. The flow is
     * stored before the lookup; without arguments the flow stays whatever the shared view model
     * already holds, and networkData stays empty.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(NetworksViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        Bundle args = getArguments();

        if (getArguments() != null) {
            requestKey = args.getString("request-key");
            identifier = args.getInt("identifier-key");
            String ssidNameKey = args.getString("ssid_name");
            String frequencyKey = args.getString("frequency_band");
            String deviceFlowKey = args.getString("device-flow");
            viewModel.setDeviceFlow(deviceFlowKey);
            networkData = viewModel.findNetwork(ssidNameKey, frequencyKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NetworkDetailsDialogBinding.inflate(inflater, container, false);
        // Colour 0 is fully transparent in ARGB, so the navigation bar shows what is behind it.
        getHostActivity().getWindow().setNavigationBarColor(0);
        getHostActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The page label depends on the flow, which onCreate stored in the view model.
        if (viewModel.getDeviceFlow().equals(OVERVIEW_FLOW_KEY)) {
            analyticsTracker.trackPage("home|wifi_network_details");
        } else {
            analyticsTracker.trackPage("my_services|internet|wifi_network_details");
        }

        // The binding must exist before these steps, and data is bound before the observers
        // attach.
        setupToolbar();
        setupClickListeners();
        bindNetworkData(networkData);
        observeScreenshot();
        observeQrCode();
        registerResultListener();
        return binding.getRoot();
    }
}
