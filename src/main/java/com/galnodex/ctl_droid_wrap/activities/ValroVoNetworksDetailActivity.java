/*
 * Shows the details of one Wi-Fi network. onCreate splits the incoming SSID extra into SSID, WTN
 * and band parts, and initViews then posts a WTN and the device unique ID to getWifiInfo.do. The
 * callback picks the SSID that matches inside a matching band key, fills the shared wifiInfo
 * model, shows the password and draws a QR code. The change-settings button hands wifiInfo to the
 * next screen, and onResume reads back an edited model from appSession. Printing fills a hidden
 * layout, waits one second, captures it to a bitmap and passes that bitmap to PrintHelper.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.print.PrintHelper;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.binding.ActivityValroVoNetworkDetailBinding;
import com.galnodex.ctl_droid_wrap.model.WifiInfoModel;
import com.galnodex.ctl_droid_wrap.model.DeviceInfo;
import com.galnodex.ctl_droid_wrap.model.WifiInfoResponse;
import com.galnodex.ctl_droid_wrap.model.SsidModel;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ValroVoNetworksDetailActivity extends BaseActivity {

    private ActivityValroVoNetworkDetailBinding binding;
    private String ssid = "";
    private String wtn = "";
    /**
     * Band filter used by isBandMatch; when it is empty, keys for either band are accepted.
     */
    private String band = "";
    /**
     * Set only by showQrCode when a QR bitmap is made; null means printing shows no QR section.
     */
    private Bitmap networkBitmap; //QR code image
    /**
     * Shared state: filled from the response, passed to the change-settings screen, and replaced
     * in onResume by an edited model.
     */
    private WifiInfoModel wifiInfo = new WifiInfoModel();

    public ValroVoNetworksDetailActivity() {
        Logger.d(getClass().getSimpleName());
    }

    /**
     * Draws the background, or plain white when there is none, and then the view onto a new
     * ARGB_8888 bitmap of the given size. Bitmap.createBitmap throws if either size is zero or
     * less, so the view must already be laid out.
     */
    private Bitmap captureView(HorizontalScrollView scrollView, int scrollViewHeight, int scrollViewWidth) {
        Bitmap bitmap = Bitmap.createBitmap(scrollViewWidth, scrollViewHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = scrollView.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        scrollView.draw(canvas);
        return bitmap;
    }

    private void loadWifiInfo(String ssid) {
        String requestBody = buildRequestBody();
        // buildRequestBody has already shown the error dialog for missing input, so this method
        // just returns.
        if(requestBody == null) return;

        callApi("POST", "https://eam.provider.example/eam/api/v2/getWifiInfo.do", requestBody, true, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                WifiInfoResponse responseModels = null;
                String selectedWtn = "";
                // Closes the dialog that buildRequestBody opened, before any parsing, so it also
                // closes when parsing throws.
                hideProgressDialog();
                try {
                    responseModels = new Gson().fromJson(response, WifiInfoResponse.class);
                    if (responseModels != null && responseModels.getStatusInfo() != null && responseModels.getStatusInfo().getStatus() != null && responseModels.getStatusInfo().getStatus().equalsIgnoreCase("success")) {
                        if (responseModels.getNetworks() != null) {
                            // Networks is a list of maps from band key to SSID list, and each map
                            // entry is filtered by isBandMatch.
                            for (int i = 0; i < responseModels.getNetworks().size(); i++) {
                                if (responseModels.getNetworks().get(i) != null && responseModels.getNetworks().get(i).entrySet() != null) {
                                    for (Map.Entry<String, List<SsidModel>> item : responseModels.getNetworks().get(i).entrySet()) {
                                        if (item.getKey() != null && isBandMatch(item.getKey())) {
                                            // The break below leaves only this SSID list, so other
                                            // bands are still scanned and a later match overwrites
                                            // wifiInfo.
                                            for (SsidModel ssidModels : responseModels.getNetworks().get(i).get(item.getKey())) {
                                                if (ssidModels != null && !TextUtils.isEmpty(ssidModels.getSsid()) && ssidModels.getSsid().equalsIgnoreCase(ssid)) {
                                                    wifiInfo.setPassword(ssidModels.getPassword());
                                                    wifiInfo.setSsid(ssidModels.getSsid());
                                                    wifiInfo.setNetworkType(ssidModels.getNetworkType());
                                                    wifiInfo.setEncryptionMode(ssidModels.getEncryptionMode());
                                                    // The password is kept in selectedWtn, and the
                                                    // finally block decides between success and error on
                                                    // that value.
                                                    selectedWtn = ssidModels.getPassword();
                                                    showQrCode(ssidModels.getSsid(), selectedWtn, ssidModels.getEncryptionMode());

                                                    //Once the SSID is found, no need to check other SSIDs for same band
                                                    break;
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }

                        if (responseModels.getEncryptionModes() != null && responseModels.getEncryptionModes().size() > 0) {
                            // Moves the current mode to the front: modes [A, B, C] with current C
                            // become [C, A, B]. Only then is the list copied to wifiInfo.
                            int index = responseModels.getEncryptionModes().indexOf(wifiInfo.getEncryptionMode());
                            if(index != -1){
                                responseModels.getEncryptionModes().remove(index);
                                responseModels.getEncryptionModes().add(0, wifiInfo.getEncryptionMode());
                                wifiInfo.setEncryptionModes(responseModels.getEncryptionModes());
                            }
                        } else {
                            // With no modes from the server, the fallback list holds only the
                            // current mode, which is null if no SSID matched. It is set on the
                            // response, not on wifiInfo.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(wifiInfo.getEncryptionMode());
                            responseModels.setEncryptionModes(list);
                        }
                    } else if (responseModels != null && responseModels.getStatusInfo() != null && !TextUtils.isEmpty(responseModels.getStatusInfo().getMessage())) {
                        logError(responseModels.getStatusInfo().getMessage());
                    } else {
                        logError(getResources().getString(R.string.response_string_is_null_from_api) + "getWifiInfo.do");
                    }

                } catch (Exception ex) {
                    logError(ex.getMessage());
                }
                finally {
                    // Any path that finds no password ends here, including a failed status or a
                    // parse error, so those paths both log and show the error dialog.
                    if (!TextUtils.isEmpty(selectedWtn)) {
                        binding.networkPassword.setText(selectedWtn);
                    }else{
                        showErrorDialog(getResources().getString(R.string.something_went_wrong), true);
                    }
                }
            }

            @Override
            public void onFailure(String errorString) {
                logError(errorString);
                showErrorDialog(getString(R.string.something_went_wrong), true);
            }
        });
    }

    /**
     * Needs a non-empty WTN from getWtn() and a non-empty unique ID from the session device info.
     * If either is missing, it shows the error dialog and returns null.
     */
    private String buildRequestBody() {
        String wtn = getWtn();
        DeviceInfo deviceInfo = appSession.getDeviceInfo();
        String uuid = null;
        if(deviceInfo != null)
            uuid = deviceInfo.getUniqueId();
        if(wtn == null || uuid == null || TextUtils.isEmpty(wtn) || TextUtils.isEmpty(uuid)){
            showErrorDialog(getString(R.string.something_went_wrong), true);
            return null;
        }
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("wtn", wtn);
            requestBody.put("uniqueID", uuid);
            // The progress dialog opens only after both fields are put, so a non-null return means
            // the API callback must hide it.
            showProgressDialog(); //enables progress dialog

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return requestBody.toString();
    }

    public void setupChangeNetworkListener() {
        binding.changeNetworkSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appSession.trackAction("my_products|internet|networks|network_details|link|change_network_settings");
                // Opens the change screen only when AccountNumberUtil accepts the current
                // encryption mode. That mode is unset until a matching SSID has been found.
                if(AccountNumberUtil.isValidEncryptionMode(wifiInfo.getEncryptionMode())) {
                    Intent intent = new Intent(ValroVoNetworksDetailActivity.this, ValroVoChangeNetworkSettingsActivity.class);
                    intent.putExtra("bundle_key_wifi_info_model", wifiInfo);
                    startActivity(intent);
                }else{
                    appSession.trackError("my_products|internet|networks|change_network_settings:[" +
                            getResources().getString(R.string.encryption_modes_null_or_empty) +
                            " getWifiInfo.do");

                    showErrorDialog(getResources().getString(R.string.something_went_wrong),false);
                }
            }
        });
    }

    public void initViews() {
        binding.networkName.setText(ssid);
        // This SSID is compared, ignoring case, with each SSID in the response.
        loadWifiInfo(ssid);
        binding.backIcon.setOnClickListener(this::onBackClicked);
        binding.printIcon.setOnClickListener(this::onPrintClicked);
    }

    private boolean isBandMatch(String key) {
        if (!TextUtils.isEmpty(band)) {
            // Equality ignores case but contains() does not. So band 5GHz matches key 5ghz, while
            // band 5ghz matches no key at all.
            return band.equalsIgnoreCase(key) && (band.contains("5GHz") || band.contains("2.4GHz"));
        } else {
            return "2.4GHz".equalsIgnoreCase(key) || "5GHz".equalsIgnoreCase(key);
        }
    }

    private void onBackClicked(View  view) {
        appSession.trackAction("my_products|internet|networks|network_details|icon|back");
        finish();
    }

    private void onPrintClicked(View  view) {
        appSession.trackAction("my_products|internet|networks|network_details|icon|print");
        // Prints the latest QR bitmap, or a layout without the QR section when none was made.
        printDetails(networkBitmap);
    }

    private void logError(String errorString) {
        appSession.trackError("my_products|internet|networks|network_details:[" + errorString);
    }

    /**
     * Copies the name and password as currently shown, plus today's date, into the print layout.
     */
    private void printDetails(Bitmap qrCode) {
        if (qrCode != null) {
            binding.printQrCode.setImageBitmap(qrCode);
        } else {
            binding.printQrCodeLabel.setVisibility(View.GONE);
            binding.printQrCode.setVisibility(View.GONE);
        }
        binding.printNetworkPassword.setText(binding.networkPassword.getText().toString().trim());
        binding.printNetworkName.setText(binding.networkName.getText().toString().trim());
        binding.printDate.setText(String.format("Printed: %s", DateFormatter.getInstance().format(new Date(), "MMMM dd, yyyy")));
        showProgressDialog();
        // The layout has to be visible so that it can be laid out and measured before the capture.
        binding.printLayout.setVisibility(View.VISIBLE);
        // Give the print layout time to render before capturing it
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Uses the size of the scroll view's first child, so the whole content is captured
                // and not just the visible part.
                Bitmap bitmap = captureView(binding.printLayout, binding.printLayout.getChildAt(0).getHeight(), binding.printLayout.getChildAt(0).getWidth());
                PrintHelper screenshot = new PrintHelper(ValroVoNetworksDetailActivity.this);
                screenshot.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                screenshot.printBitmap("Provider_Network_Details", bitmap);
                // Hides the print layout again and closes the dialog opened before the timer.
                binding.printLayout.setVisibility(View.GONE);
                hideProgressDialog();
            }
        }.start();
    }

    private void hideQrViews() {
        binding.qrCode.setVisibility(View.GONE);
        binding.qrCodeLabel.setVisibility(View.GONE);
        // Hiding the print icon as well means printing cannot start without a QR code.
        binding.printIcon.setVisibility(View.GONE);
    }

    /**
     * Both callers pass the encryption mode as the third argument. On success it keeps the bitmap
     * for printing and replaces the ssid field with the matched name.
     */
    private void showQrCode(String ssid, String wtn, String band) {
        Bitmap bitmap = AccountNumberUtil.createWifiQrCode(ssid, wtn, band);
        if (bitmap != null) {
            binding.qrCode.setVisibility(View.VISIBLE);
            binding.qrCodeLabel.setVisibility(View.VISIBLE);
            binding.printIcon.setVisibility(View.VISIBLE);
            binding.qrCode.setImageBitmap(bitmap);
            networkBitmap = bitmap;
            this.ssid = ssid;
        } else {
            hideQrViews();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_wifi_network_detail);
        //Both extract band and WTN from SSID name
        if (getIntent().hasExtra("bundle_key_ssid")) {
            this.ssid = getIntent().getStringExtra("bundle_key_ssid");
            // Splits only when the extra contains " - ". Otherwise the whole extra is the SSID and
            // wtn and band stay empty, so both bands are accepted.
            if (!TextUtils.isEmpty(ssid) && ssid.contains(" - ")) {
                wtn = AccountNumberUtil.extractWtn(ssid);
                ssid = AccountNumberUtil.extractSsid(ssid);
                // The band is taken from the extracted WTN part, not from the SSID.
                band = AccountNumberUtil.extractBand(wtn);
            }
        }

        Header header = binding.header;
        if(header != null) {
            header.hideTutorialIcon();
        }
        Footer footer = ((Footer) findViewById(R.id.footer));
        footer.setMyProducts(true);

        // initViews starts the request first, and the change-settings listener is attached after
        // it.
        initViews();
        setupChangeNetworkListener();
        appSession.trackState("my_products|internet|networks|network_details");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Show the updated Wi-Fi details, if any were stored
        if(appSession.getUpdatedWifiInfo() != null && appSession.getUpdatedWifiInfo().isUpdated()) {
            binding.networkName.setText(appSession.getUpdatedWifiInfo().getSsid());
            binding.networkPassword.setText(appSession.getUpdatedWifiInfo().getPassword());
            wifiInfo = appSession.getUpdatedWifiInfo();
            wifiInfo.setUpdated(false);
            // Redraws the QR code from the edited SSID, password and encryption mode.
            showQrCode(appSession.getUpdatedWifiInfo().getSsid(), appSession.getUpdatedWifiInfo().getPassword(), appSession.getUpdatedWifiInfo().getEncryptionMode());
        }
    }

}
