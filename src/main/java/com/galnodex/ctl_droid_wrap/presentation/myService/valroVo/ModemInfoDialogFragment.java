/*
 * Shows a modem's details: on view creation it reads the first modem entry and the SSID map from
 * the activity-scoped MyServiceViewModel, fills each field with its value or the "unknown"
 * fallback, and builds a quick-links menu and a support-articles list. Taps record an analytics
 * action under one screen name, then open a web link through the host's ScreenController,
 * navigate, or show a restart dialog. The restart dialog and this fragment share the
 * MODEM_INFO_FRAGMENT result key and request code 101, so a successful restart comes back through
 * onRestartResult as a snackbar and a session reload. Long presses copy a field's shown text. The
 * analytics tracker must be set during attach, before onCreateView runs.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo;

import app.databinding.ModemInfoBinding;

import app.util.DialogLauncher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.base.ScreenController;
import app.databinding.ToolbarBinding;
import analytics.AnalyticsTracker;
import androidx.navigation.NavController;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.SupportArticlesEnum;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ModemInfo;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ModemInfoDialogFragment extends ValroVoBaseFragment<MyServiceViewModel> {

    /**
     * Package-private so ModemInfoDialogFieldInjector can assign it; onCreateView calls it
     * straight away, so it must be set before the view is created.
     */
    AnalyticsTracker analytics;

    ModemInfoBinding mModemBinding;
    private NavController navController;
    private MyServiceViewModel myServiceViewModel;
    private MainViewModel mainViewModel;
    /**
     * The host activity cast to ScreenController, or null if the cast failed; each link-opening
     * path checks it for null first.
     */
    private ScreenController listener;

    /**
     * Request key used both when launching the restart dialog and when registering the
     * fragment-result listener; the two must match for the result to arrive.
     */
    public static final String MODEM_INFO_FRAGMENT = "ModemInfoDialogFragment";
    /**
     * Bundle key for the action type in the restart result; onRestartResult reads it with a
     * default of 0.
     */
    public static final String RESTART_MODEM_ACTION_TYPE="action-type";
    /**
     * Identifier handed to the restart dialog and matched in onRestartResult; results carrying any
     * other identifier are ignored.
     */
    private static final int REQUEST_CODE=101;
    public ModemInfoDialogFragment(){
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach runs the base class's one-time injection, so it has to stay ahead of
        // anything that uses analytics.
        super.onAttach(context);
        // A host that isn't a ScreenController leaves listener null, so web links then do nothing
        // instead of crashing.
        try {
            listener = (ScreenController) context;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mModemBinding = ModemInfoBinding.inflate(inflater, container, false);
        // These change the host activity's window, not only this fragment's view.
        getActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Scoped to the activity, so these view models are shared with the activity and its other
        // fragments rather than owned by this fragment.
        myServiceViewModel = new ViewModelProvider(requireActivity()).get(MyServiceViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        navController = NavHostFragment.findNavController(this);
        analytics.trackPage(getScreenName());
        setupToolbar();
        setClickListeners();
        // Must follow the view-model lookups above, since it reads myServiceViewModel and also
        // builds both menus.
        bindModemInfo();
        setLongClickListeners();
        // Registered on the parent fragment manager, the same one the restart dialog is shown on,
        // with this fragment as lifecycle owner.
        registerResultListener();
        return mModemBinding.getRoot();
    }

    /**
     * Only the first modem in the list is shown; with an empty list a newly constructed ModemInfo
     * is read instead.
     */
    private void bindModemInfo() {
        ModemInfo modemInfo = new ModemInfo();
        if(myServiceViewModel.getValroVo().getModemInfoList().size()>0)
             modemInfo = myServiceViewModel.getValroVo().getModemInfoList().get(0);
        else
            modemInfo = new ModemInfo();

        // Each field shows its value, or NA_VALUE when the value is null or empty, since
        // TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(modemInfo.getModelName())) {
            mModemBinding.labelText2.setText(modemInfo.getModelName());
        } else {
            mModemBinding.labelText2.setText(NA_VALUE);
        }
        if (!TextUtils.isEmpty(modemInfo.getSerialNumber())) {
            mModemBinding.labelText4.setText(modemInfo.getSerialNumber());
        } else {
            mModemBinding.labelText4.setText(NA_VALUE);
        }
        if (!TextUtils.isEmpty(modemInfo.getMacAddress())) {
            mModemBinding.valueText3.setText(modemInfo.getMacAddress());
        } else {
            mModemBinding.valueText3.setText(NA_VALUE);
        }
        // Band text comes from the SSID map, not from ModemInfo.
        String bands = getWifiBandsText(myServiceViewModel.getValroVo().getSsidNameListMap());
        if (!TextUtils.isEmpty(bands)) {
            mModemBinding.labelText7.setText(bands);
        } else {
            mModemBinding.labelText7.setText(NA_VALUE);
        }
        if (!TextUtils.isEmpty(modemInfo.getSoftwareVersion())) {
            mModemBinding.valueText1.setText(modemInfo.getSoftwareVersion());
        } else {
            mModemBinding.valueText1.setText(NA_VALUE);
        }
        // The menus are built here, so each call to bindModemInfo also reports both menu page
        // views.
        setupQuickLinksMenu();
        setupSupportArticles();
    }

    /**
     * Instance initialisers run at construction, so this is set before onCreateView even though it
     * is declared after bindModemInfo.
     */
    private String NA_VALUE = "unknown";
    /**
     * Collects the normalised band label of each key whose value is non-null, then maps that set
     * to fixed text, so map iteration order doesn't matter. Example: keys "ssid_band5G" and
     * "ssid_band2G" give {5GHz, 2.4GHz} and return "2.4GHz, 5GHz"; a null or empty map, or labels
     * that are neither band, return NA_VALUE.
     */
    private String getWifiBandsText(Map<String, String> ssidNameMap) {
        // A set, so several SSIDs on the same band count once.
        Set<String> bandLabels = new HashSet<>();
        if (ssidNameMap != null) {
            for (Map.Entry<String, String> entry : ssidNameMap.entrySet()) {
                if (entry.getKey() != null && ssidNameMap.get(entry.getKey()) != null) {
                    bandLabels.add(formatBandLabel(entry.getKey()));
                }
            }
        }
        if (bandLabels.contains("2.4GHz") && bandLabels.contains("5GHz")) {
            return "2.4GHz, 5GHz";
        }
        if (bandLabels.contains("2.4GHz") && !bandLabels.contains("5GHz")) {
            return "2.4GHz";
        }
        if (!bandLabels.contains("2.4GHz") && bandLabels.contains("5GHz")) {
            return "5GHz";
        }
        return NA_VALUE;
    }

    // Returns the 2.4GHz/5GHz label for the part of the key from "band" on
    private  String formatBandLabel(String band){
        String suffix = "";
        String prefix = "";
        if (!TextUtils.isEmpty(band)) {
            prefix = band.toLowerCase();
        }
        try {
            if (!TextUtils.isEmpty(prefix) && prefix.contains("band")) {
                // The index is found in the lowercased copy, so "Band" or "BAND" match too, and it
                // then slices the original key, keeping its case for normalizeBandSuffix;
                // "SSID_Band5G" gives suffix "Band5G" and so "5GHz".
                int bandIndex = prefix.indexOf("band");
                // The prefix is dropped, so a key such as "ssid_band5G" becomes "5GHz" and matches
                // the bare labels checked by getWifiBandsText.
                prefix = band.substring(0, bandIndex);
                suffix = band.substring(bandIndex);
                suffix = normalizeBandSuffix(suffix);
                prefix = suffix;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Without "band" in the key this is the lowercased key, e.g. "5ghz", which never equals
        // "5GHz" and so adds no band.
        return prefix;
    }

    /**
     * Case-sensitive: "band5G" gives "5GHz" and "band2G" gives "2.4GHz", with "5G" winning if both
     * appear; anything else, such as "band6g", comes back unchanged.
     */
    private String normalizeBandSuffix(String suffix) {
        if (!TextUtils.isEmpty(suffix)) {
            if (suffix.contains("5G")) {
                return "5GHz";
            }
            if (suffix.contains("2G")) {
                return "2.4GHz";
            }
        }
        return suffix;
    }

    /**
     * One name, used as the page name and as the screen argument of each action tracked here.
     */
    private String getScreenName() {
        return "my_services|internet|modem_details";
    }

    private void setClickListeners() {
        // retryButton opens the general modem help page; actionButton2 opens the model-specific
        // guide.
        mModemBinding.retryButton.setOnClickListener(this::onSupportClick);
        mModemBinding.actionButton2.setOnClickListener(this::onUserGuideClick);
    }

    private void setupToolbar() {
        ToolbarBinding toolbarBinding = mModemBinding.headerInclude;
        bindTitle(toolbarBinding.appBar, toolbarBinding.captionView, toolbarBinding.titleView, "Modem");
        mModemBinding.headerInclude.subtitleView.setVisibility(View.VISIBLE);
        mModemBinding.headerInclude.subtitleView.setText("Your modem\u2019s details at your fingertips.");
        // setTextSize(float) takes scaled pixels, so the subtitle follows the user's font-size
        // setting.
        mModemBinding.headerInclude.subtitleView.setTextSize(16);
    }

    /**
     * Records the action, then opens the general modem help page through the host; without a
     * ScreenController host only the analytics call happens.
     */
    private void onSupportClick(View view) {
        analytics.trackAction(getScreenName(), "my_services|internet|modem_details:modem_support_articles|button|view_all_modem_support");
        if (null != listener)
            listener.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet/modems-and-routers.html")), getString(R.string.your_device_needs_web_browser));
    }

    /**
     * Uses the same guide lookup as the View user guide quick link.
     */
    private void onUserGuideClick(View view) {
        analytics.trackAction(getScreenName(), "my_services|internet|modem_details:modem_support_articles|button|your_modem_user_guide");
        openModemSupportPage();
    }

    /**
     * Receives the restart dialog's result under MODEM_INFO_FRAGMENT. A bundle whose
     * "identifier-key" is 101 shows the success snackbar and reloads the session on the shared
     * MainViewModel; a missing key reads as 0 and, like any other value, does nothing.
     */
    private void onRestartResult(String requestKey, Bundle result) {
        int identifier = result.getInt("identifier-key");
        int actionType=result.getInt(RESTART_MODEM_ACTION_TYPE,0);
        switch (identifier){
            case REQUEST_CODE:
                String text=getResources().getString(R.string.restart_modem_success);
                SnackBarData snackBarData=new SnackBarData(true,text);
                DialogLauncher.showSnackbarWithData(mModemBinding.getRoot(), 0, snackBarData, null);
                mainViewModel.loadSession();
                break;
            default:
                break;
        }

    }

    /**
     * Copies the text as displayed, so a field showing the fallback copies "unknown"; returning
     * true consumes the long press, so no normal click follows.
     */
    private boolean onFirmwareLongClick(View v) {
        copyToClipboard("FirmwareVersion", mModemBinding.valueText1.getText().toString());
        return true;
    }

    private boolean onModemNameLongClick(View v){
        copyToClipboard("ModemName", mModemBinding.labelText2.getText().toString());
        return true;
    }

    private boolean onSerialNumberLongClick(View v){
        copyToClipboard("SerialNumber", mModemBinding.labelText4.getText().toString());
        return true;
    }

    private boolean onMacAddressLongClick(View v){
        copyToClipboard("MacAddress", mModemBinding.valueText3.getText().toString());
        return true;
    }
    private boolean onBandLongClick(View v){
        copyToClipboard("WirelessBand", mModemBinding.labelText7.getText().toString());
        return true;
    }

    private boolean onConnectivityLongClick(View v){
        copyToClipboard("Connectivity", mModemBinding.labelText8.getText().toString());
        return true;
    }


    /**
     * Positions index into the same list handed to supportArticles, so the order built in
     * setupSupportArticles decides which article a tap selects. Known article names get their
     * numbered analytics label; an unknown name sends no analytics, but its link is still opened.
     */
    private void onSupportArticleSelected(ArrayList<SupportArticlesEnum> items, int position, String item) {
        SupportArticlesEnum selectedItem = items.get(position);
        switch (selectedItem.getArticleName()) {
            case "HOW_TO_RECYCLE_OR_RETURN_MODEM":
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:modem_support_articles|link|1_how_to_recycle_or_return_a_modem");
                break;
            case "WHAT_ARE_COMPATIBLE_MODEMS":
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:modem_support_articles|link|2_what_are_compatible_modems");
                break;
            case "DO_YOU_NEED_TO_REPLACE_MODEM":
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:modem_support_articles|link|3_do_you_need_to_replace_your_modem");
                break;
            case "HOW_TO_RESTART_MODEM":
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:modem_support_articles|link|4_why_how_to_restart_your_modem");
                break;
            case "HOW_TO_RESET_MODEM":
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:modem_support_articles|link|5_how_to_reset_modem_to_factory_settings");
                break;
            case "FIRMWARE_UPDATES_PERFORMANCE":
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:modem_support_articles|link|6_firmware_updates_keep_performance_at_its_best");
                break;
        }
        if (null != listener) {
            listener.shareContent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(selectedItem.getmLink())), getString(R.string.your_device_needs_web_browser));
        }
    }

    private void onQuickLinkSelected(ArrayList<CustomMenuEnum> items, int position, String item) {
        CustomMenuEnum selectedItem = items.get(position);
        // A null entry ends handling with no analytics and no action.
        if (selectedItem == null)
            return;
        // Cases are string resource ids from getMName; an item matching none of them does nothing.
        switch (selectedItem.getMName()) {
            case R.string.menu_restart_modem:
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:quick_links_menu|button|restart_modem");
                // The dialog reports back under MODEM_INFO_FRAGMENT with REQUEST_CODE, which
                // onRestartResult checks.
                DialogLauncher.showRestartModemDialog(getParentFragmentManager(), MODEM_INFO_FRAGMENT, REQUEST_CODE);
                break;
            case R.string.menu_view_user_guide:
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:quick_links_menu|button|view_user_guide");
                openModemSupportPage();
                break;
            case R.string.menu_upgrade_modem_firmware:
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:quick_links_menu|button|upgrade_modem_firmware");
                // Link items need the ScreenController host; without one only the analytics call
                // is made.
                if (null != listener)
                    listener.shareContent(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.provider.example/home/help/internet/modems-and-routers/utilities/update-modem-firmware.html")), getString(R.string.your_device_needs_web_browser));
                break;
            case R.string.menu_install_new_modem:
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:quick_links_menu|button|install_new_modem");
                // Navigates inside the app instead of opening a browser; this item is only listed
                // after a recent shipment.
                navController.navigate(R.id.action_to_belreNiaGraph);
                break;
            case R.string.menu_return_modem:
                analytics.trackAction(getScreenName(), "my_services|internet|modem_details:quick_links_menu|button|return_modem");
                if (null != listener)
                    listener.shareContent(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.provider.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem")), getString(R.string.your_device_needs_web_browser));
                break;
        }
    }

    private void registerResultListener(){
        // With this fragment as lifecycle owner, results are delivered only while it is at least
        // started, and the listener is dropped when it is destroyed; re-creating the view
        // registers again under the same key.
        getParentFragmentManager().setFragmentResultListener(MODEM_INFO_FRAGMENT, this, this::onRestartResult);
    }

    private void setLongClickListeners(){
        try {
            mModemBinding.labelText2.setOnLongClickListener(this::onModemNameLongClick);
            mModemBinding.labelText4.setOnLongClickListener(this::onSerialNumberLongClick);
            mModemBinding.valueText3.setOnLongClickListener(this::onMacAddressLongClick);
            mModemBinding.labelText7.setOnLongClickListener(this::onBandLongClick);
            mModemBinding.labelText8.setOnLongClickListener(this::onConnectivityLongClick);
            mModemBinding.valueText1.setOnLongClickListener(this::onFirmwareLongClick);
        } catch (Exception ex) {
        }
    }

    // Opens the guide for the modem model, else the default guide, else the general help page
    private void openModemSupportPage() {
        // With an empty modem list the model name of a newly built ModemInfo becomes the lookup
        // key.
        ModemInfo modemInfo = new ModemInfo();
        if(myServiceViewModel.getValroVo().getModemInfoList().size()>0)
            modemInfo = myServiceViewModel.getValroVo().getModemInfoList().get(0);
        Uri linkUri = null;
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Example: model "X" with a map holding only "DEFAULT" opens the DEFAULT URL; a null
        // envVars or map, or neither key present, leaves linkUri null, and the general help page
        // below is used.
        if (myServiceViewModel.getEnvVars() != null && myServiceViewModel.getEnvVars().getModemUrlsMap() != null) {
            if (myServiceViewModel.getEnvVars().getModemUrlsMap().containsKey(modemInfo.getModelName())) {
                linkUri = Uri.parse(myServiceViewModel.getEnvVars().getModemUrlsMap().get(modemInfo.getModelName()));
            } else if (myServiceViewModel.getEnvVars().getModemUrlsMap().containsKey("DEFAULT")) {
                linkUri = Uri.parse(myServiceViewModel.getEnvVars().getModemUrlsMap().get("DEFAULT"));
            }
        }

        if (linkUri == null || linkUri.equals("")) {
            linkUri = Uri.parse("https://www.provider.example/home/help/internet/modems-and-routers.html");
        }

        intent.setData(linkUri);
        // Without a ScreenController host nothing opens.
        if (null != listener)
            listener.shareContent(intent, getString(R.string.your_device_needs_web_browser));
    }

    /**
     * Builds the menu in display order; INSTALL_NEW_MODEM appears third only when
     * hasRecentShipment is true, which shifts the later positions, so clicks are resolved against
     * this same list rather than fixed indices.
     */
    private void setupQuickLinksMenu() {
        analytics.trackPage("my_services|internet|modem_details:quick_links_menu");
        ArrayList<CustomMenuEnum> menuItems = new ArrayList<>();
        menuItems.add(CustomMenuEnum.RESTART_MODEM);
        menuItems.add(CustomMenuEnum.VIEW_USER_GUIDE);
        if (myServiceViewModel.hasRecentShipment()) {
            menuItems.add(CustomMenuEnum.INSTALL_NEW_MODEM);
        }
        menuItems.add(CustomMenuEnum.RETURN_MODEM);
        menuItems.add(CustomMenuEnum.UPDGRADE_MODEM_FIRMWARE);
        // The lambda captures menuItems, so a clicked position maps to the item shown at that
        // position.
        mModemBinding.customMenu.setMenuItems(menuItems, (position, item) -> onQuickLinkSelected(menuItems, position, item));
    }

    /**
     * Fixed six-article list whose order matches the analytics labels numbered 1 to 6 in
     * onSupportArticleSelected.
     */
    private void setupSupportArticles(){
        analytics.trackPage("my_services|internet|modem_details:modem_support_articles");
        ArrayList<SupportArticlesEnum> menuItems=new ArrayList<>();
        menuItems.add(SupportArticlesEnum.HOW_TO_RECYCLE_OR_RETURN_MODEM);
        menuItems.add(SupportArticlesEnum.WHAT_ARE_COMPATIBLE_MODEMS);
        menuItems.add(SupportArticlesEnum.DO_YOU_NEED_TO_REPLACE_MODEM);
        menuItems.add(SupportArticlesEnum.HOW_TO_RESTART_MODEM);
        menuItems.add(SupportArticlesEnum.HOW_TO_RESET_MODEM);
        menuItems.add(SupportArticlesEnum.FIRMWARE_UPDATES_PERFORMANCE);
        mModemBinding.supportArticles.setArticles(menuItems, (position, item) -> onSupportArticleSelected(menuItems, position, item));
    }

}
