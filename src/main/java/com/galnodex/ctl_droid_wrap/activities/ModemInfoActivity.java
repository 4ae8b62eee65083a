/*
 * Shows the modem's details from the application state, a list of help topics that open web pages,
 * and buttons for reboot, technician lookup, service test and speed test. onCreate binds the
 * layout and view model first, then fills the text fields once from app, attaches LiveData
 * observers for the buttons the view model exposes, builds the help list and adds
 * copy-on-long-press handlers. The help list and its click callback share menuItems: the callback
 * looks up the tapped row's text there and switches on it, so the list text and the case labels
 * must stay identical. Back, help-row and support-button taps are reported through app.trackAction
 * before navigating.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.ModemInfoAdapter;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.binding.ModemInfoBinding;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.viewmodel.ModemInfoViewModel;

import java.util.ArrayList;
import java.util.List;

public class ModemInfoActivity extends BaseActivity {

    /**
     * Created in onCreate; the back, reboot and support observers all read its LiveData, so it
     * must exist before those methods run.
     */
    private ModemInfoViewModel viewModel;
    /**
     * Generated binding for activity_modem_info; set in onCreate before any method reads its
     * views, and the long-press handlers re-read it on every press.
     */
    private ModemInfoBinding binding;
    private RecyclerView recyclerView;
    private ModemInfoAdapter adapter;
    /**
     * Help topic titles shown in the list; the adapter's click callback indexes it by position and
     * switches on the text, so order and spelling tie each row to its link.
     */
    private List<String> menuItems;

    public ModemInfoActivity() {
        // Logs the simple class name when the instance is constructed, before onCreate runs.
        Logger.d(this.getClass().getSimpleName());
    }

    /**
     * Fills five of the detail rows once, at creation; the connectivity row is not written here.
     * Each row shows the literal Unknown when app reports no modem info, or the value is null,
     * empty or equals unknown in any case; otherwise it shows the raw value. For example a model
     * name of UNKNOWN displays as Unknown, and X500 displays as X500. When app is null nothing is
     * written and the views keep what the layout gives them.
     */
    @SuppressLint("SetTextI18n")
    private void populateModemInfo() {
        TextView tv_model_number = binding.modelNumber;
        TextView tv_serial_number = binding.serialNumber;
        TextView tv_mac = binding.macAddress;
        TextView tv_wireless_channel = binding.wirelessChannel;
        TextView tv_firmware = binding.firmwareVersion;

        if (app != null) {
            // hasModemInfo is tested first so the getters' values are ignored when no modem info
            // is held; TextUtils.isEmpty also treats null as empty, so the separate null test only
            // short-circuits.
            if (!app.hasModemInfo() || app.getModemName() == null || TextUtils.isEmpty(app.getModemName()) || app.getModemName().equalsIgnoreCase("Unknown")) {
                tv_model_number.setText("Unknown");
            } else {
                tv_model_number.setText(app.getModemName());
            }

            if (!app.hasModemInfo() || app.getModemSerialNumber() == null || TextUtils.isEmpty(app.getModemSerialNumber()) || app.getModemSerialNumber().equalsIgnoreCase("Unknown")) {
                tv_serial_number.setText("Unknown");
            } else {
                tv_serial_number.setText(app.getModemSerialNumber());
            }

            if (!app.hasModemInfo() || app.getWirelessBand() == null || TextUtils.isEmpty(app.getWirelessBand()) || app.getWirelessBand().equalsIgnoreCase("Unknown")) {
                tv_wireless_channel.setText("Unknown");
            } else {
                tv_wireless_channel.setText(app.getWirelessBand());
            }

            if (!app.hasModemInfo() || app.getMacAddress() == null || TextUtils.isEmpty(app.getMacAddress()) || app.getMacAddress().equalsIgnoreCase("Unknown")) {
                tv_mac.setText("Unknown");
            } else {
                tv_mac.setText(app.getMacAddress());
            }

            if (!app.hasModemInfo() || app.getFirmwareVersion() == null || TextUtils.isEmpty(app.getFirmwareVersion()) || app.getFirmwareVersion().equalsIgnoreCase("Unknown")) {
                tv_firmware.setText("Unknown");
            } else {
                tv_firmware.setText(app.getFirmwareVersion());
            }
        }
    }

    private void initMenuItems() {
        // Builds a new list on each call; the adapter is handed this instance, so it must run
        // before the adapter is created in setupMenuList.
        menuItems = new ArrayList<>();
        menuItems.add("When to reboot your modem");
        menuItems.add("Using your modem");
        menuItems.add("Troubleshooting your WiFi connection");
        menuItems.add("Connecting devices to your modem");
        // This last title reaches the click callback's default branch, as would any title without
        // its own case, so it opens the firmware page.
        menuItems.add("Upgrading the modem’s firmware");
    }

    /**
     * Used by the technician lookup to open the built URL in whatever app handles ACTION_VIEW,
     * through the base class's launchIntent.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        launchIntent(intent);
    }

    /**
     * Lets the user long-press a detail row to copy its displayed text to the clipboard under a
     * fixed label; a serial row showing Unknown copies the text Unknown labelled SerialNumber.
     * Each listener returns false, so the long press is reported as not consumed. All six
     * registrations share one try block: an exception in one stops the ones after it from being
     * attached and is swallowed.
     */
    private void setLongClickListeners() {
        try {
            binding.modelNumber.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reads the text at press time, so it copies whatever the row shows then,
                    // placeholders included.
                    if (binding != null && !TextUtils.isEmpty(binding.modelNumber.getText()) && !TextUtils.isEmpty(binding.modelNumber.getText().toString()))
                        copyToClipboard("ModemName", binding.modelNumber.getText().toString());
                    return false;
                }
            });

            binding.serialNumber.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (binding != null && binding.serialNumber != null && !TextUtils.isEmpty(binding.serialNumber.getText()) && !TextUtils.isEmpty(binding.serialNumber.getText().toString()))
                        copyToClipboard("SerialNumber", binding.serialNumber.getText().toString());
                    return false;
                }
            });

            binding.macAddress.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (binding != null && binding.macAddress != null && !TextUtils.isEmpty(binding.macAddress.getText()) && !TextUtils.isEmpty(binding.macAddress.getText().toString()))
                        copyToClipboard("MacAddress", binding.macAddress.getText().toString());
                    return false;
                }
            });

            binding.wirelessChannel.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (binding != null && binding.wirelessChannel != null && !TextUtils.isEmpty(binding.wirelessChannel.getText()) && !TextUtils.isEmpty(binding.wirelessChannel.getText().toString()))
                        copyToClipboard("WirelessBand", binding.wirelessChannel.getText().toString());
                    return false;
                }
            });

            // Connectivity can be copied although populateModemInfo never writes it; it copies
            // whatever text the layout or binding put there.
            binding.connectivity.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (binding != null && binding.connectivity != null && !TextUtils.isEmpty(binding.connectivity.getText()) && !TextUtils.isEmpty(binding.connectivity.getText().toString()))
                        copyToClipboard("Connectivity", binding.connectivity.getText().toString());
                    return false;
                }
            });

            binding.firmwareVersion.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (binding != null && binding.firmwareVersion != null && !TextUtils.isEmpty(binding.firmwareVersion.getText()) && !TextUtils.isEmpty(binding.firmwareVersion.getText().toString()))
                        copyToClipboard("FirmwareVersion", binding.firmwareVersion.getText().toString());
                    return false;
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Each emission of the back LiveData records the back action and closes the screen; the
     * Boolean value itself is ignored.
     */
    private void observeBackClick() {
        viewModel.getBackClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("my_products|internet|modem_info|icon|back");
                finish();
            }
        });
    }

    /**
     * Sets up the help list as a vertical list with divider lines between rows; initMenuItems runs
     * before the adapter is built because the adapter and the click callback both use menuItems.
     */
    private void setupMenuList() {
        recyclerView = binding.menuList;

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        initMenuItems();

        // The adapter reports a tapped row's position; the callback maps it to a title in
        // menuItems, records the analytics action, picks a URL and opens it.
        adapter = new ModemInfoAdapter(menuItems, this, new ResultCallback() {
            @Override
            public void onResult(int position, String value) {
                // The intent's data is set only after the switch has chosen a URL.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = null;
                // Each entry opens the configured link, or the default help page when none is set.
                switch (menuItems.get(position)) {
                    case "When to reboot your modem":
                        app.trackAction("my_products|internet|modem_info|rebooting_your_modem");
                        // Each getter in the chain is null-checked in turn, so a missing config,
                        // modem config, help links or reboot URL, or an empty URL, leaves uri null
                        // and the fixed page is used.
                        if (app != null && app.getConfig() != null && app.getConfig().getModemConfig() != null && app.getConfig().getModemConfig().getHelpLinks() != null && app.getConfig().getModemConfig().getHelpLinks().getRebootUrl() != null && !TextUtils.isEmpty(app.getConfig().getModemConfig().getHelpLinks().getRebootUrl())) {
                            uri = Uri.parse(app.getConfig().getModemConfig().getHelpLinks().getRebootUrl());
                        }
                        if (uri == null || uri.equals("")) {
                            uri = Uri.parse("https://www.provider.example/home/help/internet/modems-and-routers/reboot-your-modem.html");
                        }
                        break;
                    case "Using your modem":
                        app.trackAction("my_products|internet|modem_info|using_your_modem");
                        if (app != null) {
                            // The per-model guide map is looked up by the current modem name
                            // first, then by the key DEFAULT. Example: name X500 with only a
                            // DEFAULT entry opens the DEFAULT URL; a name with its own entry opens
                            // that one; a map with neither leaves uri null so the fixed page is
                            // used.
                            if (app.getConfig() != null && app.getConfig().getModemConfig() != null && app.getConfig().getModemConfig().getModemGuideUrls() != null && app.getConfig().getModemConfig().getModemGuideUrls().containsKey(app.getModemName())) {
                                uri = Uri.parse(app.getConfig().getModemConfig().getModemGuideUrls().get(app.getModemName()));
                            } else if (app.getConfig() != null && app.getConfig().getModemConfig() != null && app.getConfig().getModemConfig().getModemGuideUrls() != null && app.getConfig().getModemConfig().getModemGuideUrls().containsKey("DEFAULT")) {
                                uri = Uri.parse(app.getConfig().getModemConfig().getModemGuideUrls().get("DEFAULT"));
                            }
                        }
                        if (uri == null || uri.equals("")) {
                            uri = Uri.parse("https://www.provider.example/home/help/internet/modems-and-routers.html");
                        }
                        break;
                    case "Troubleshooting your WiFi connection":
                        app.trackAction("my_products|internet|modem_info|troubleshooting_your_wifi_connection");
                        if (app != null && app.getConfig() != null && app.getConfig().getModemConfig() != null && app.getConfig().getModemConfig().getHelpLinks() != null && app.getConfig().getModemConfig().getHelpLinks().getTroubleshootingUrl() != null && !TextUtils.isEmpty(app.getConfig().getModemConfig().getHelpLinks().getTroubleshootingUrl())) {
                            uri = Uri.parse(app.getConfig().getModemConfig().getHelpLinks().getTroubleshootingUrl());
                        }
                        if (uri == null || uri.equals("")) {
                            uri = Uri.parse("https://www.provider.example/home/help/internet/wireless/troubleshooting-wifi.html");
                        }
                        break;
                    case "Connecting devices to your modem":
                        app.trackAction("my_products|internet|modem_info|connecting_devices_to_your_modem");
                        if (app != null && app.getConfig() != null && app.getConfig().getModemConfig() != null && app.getConfig().getModemConfig().getHelpLinks() != null && app.getConfig().getModemConfig().getHelpLinks().getConnectingDevicesUrl() != null && !TextUtils.isEmpty(app.getConfig().getModemConfig().getHelpLinks().getConnectingDevicesUrl())) {
                            uri = Uri.parse(app.getConfig().getModemConfig().getHelpLinks().getConnectingDevicesUrl());
                        }
                        if (uri == null || uri.equals("")) {
                            uri = Uri.parse("https://www.provider.example/home/help/internet/wireless/find-the-ssid-and-key-passphrase-on-modem-sticker.html");
                        }
                        break;
                    // Reached by the firmware title and by any title without its own case.
                    default:
                        app.trackAction("my_products|internet|modem_info|upgrading_your_firmware");
                        if (app != null && app.getConfig() != null && app.getConfig().getModemConfig() != null && app.getConfig().getModemConfig().getHelpLinks() != null && app.getConfig().getModemConfig().getHelpLinks().getFirmwareUpgradeUrl() != null && !TextUtils.isEmpty(app.getConfig().getModemConfig().getHelpLinks().getFirmwareUpgradeUrl())) {
                            uri = Uri.parse(app.getConfig().getModemConfig().getHelpLinks().getFirmwareUpgradeUrl());
                        }
                        if (uri == null || uri.equals("")) {
                            uri = Uri.parse("https://www.provider.example/home/help/internet/modems-and-routers/utilities/update-modem-firmware.html");
                        }
                        break;
                }

                // Launch failures are printed and dropped so a failed launch does not propagate
                // out of the click callback.
                if (uri != null) {
                    intent.setData(uri);
                    try {
                        launchIntent(intent);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the reboot screen on each emission; unlike the other actions here it records no
     * analytics.
     */
    private void observeRebootClick() {
        viewModel.getRebootClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent(ModemInfoActivity.this, RebootModemActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Registers the three support-button observers; each records its action before navigating.
     */
    private void observeSupportActions() {
        viewModel.getFindMyTechClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("my_products|internet|modem_info|icon|find_my_tech");
                // The full phone number is sent only when the account's billing system equals
                // ENSEMBLE ignoring case. Other accounts send a number only when it is longer than
                // ten characters; a number of ten characters or fewer, or an empty one, opens the
                // page with no query. Example: 12345678901 on another billing system becomes
                // phoneNumber=1234567890.
                if (!TextUtils.isEmpty(app.getPhoneNumber()) && app.getAccount() != null && app.getAccount().getBillingSystem() != null && app.getAccount().getBillingSystem().equalsIgnoreCase("ENSEMBLE")) {
                    openUrl("https://serviceassistance.provider.example/ticketing/residential/submitWheresMyTechQuery.do" + "?phoneNumber=" + app.getPhoneNumber());
                } else if (!TextUtils.isEmpty(app.getPhoneNumber()) && app.getPhoneNumber().length() > 10) {
                    // Only the first ten digits of the phone number are sent.
                    openUrl("https://serviceassistance.provider.example/ticketing/residential/submitWheresMyTechQuery.do" + "?phoneNumber=" + app.getPhoneNumber().substring(0, 10));
                } else {
                    openUrl("https://serviceassistance.provider.example/ticketing/residential/submitWheresMyTechQuery.do");
                }

            }
        });

        viewModel.getTestServiceClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("my_products|internet|modem_info|icon|test_service");
                // openTestService comes from the base class; this observer adds only the tracking
                // call.
                openTestService();
            }
        });

        viewModel.getSpeedTestClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("my_products|internet|modem_info|icon|speed_test");
                // The Class extra passes the simple name ModemInfoActivity to the speed test
                // screen.
                Intent intent = new Intent(ModemInfoActivity.this, SpeedTestActivity.class).putExtra("Class", ModemInfoActivity.class.getSimpleName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding and view model are created before anything else because every setup call after
        // them reads one or both.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modem_info);
        viewModel = new ViewModelProvider(this).get(ModemInfoViewModel.class);
        binding.setViewModel(viewModel);

        // Modem details are read only here, so changes in app after creation are not shown until
        // the activity is created again.
        populateModemInfo();
        observeRebootClick();
        observeBackClick();
        setupMenuList();
        observeSupportActions();
        setLongClickListeners();
        // The header shows no selected overview on this screen, and the bottom navigation marks
        // the products tab.
        binding.header.deselectOverview();
        binding.bottomNavigation.setMyProducts(true);
        // The screen view is recorded once per creation, not on each resume.
        app.trackState("my_products|internet|modem_info");
    }

}
