/*
 * Lets the user rename a connected device and choose its type, then posts the change and copies it
 * into the responses cached on galnoDex. onCreate reads the name, type, two ids and a boolean flag
 * from the intent extras, seeds the view model state, fills the type spinner from galnoDex's
 * device summaries and registers the save, back and cancel observers. On save the name is checked
 * first, and then the flag picks one of two request builders. Each success path stores the server
 * reply in one cached response, patches name and type inside the other, and closes the screen. Any
 * failure is tracked and a save error naming the device is shown.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.valrovo.DeviceTypeAdapter;
import com.galnodex.ctl_droid_wrap.binding.ActivityValroVoDeviceDetailsBinding;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.model.AddProfileResponse;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.DeviceEntry;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.DeviceNameForm;
import com.galnodex.ctl_droid_wrap.model.DeviceSummary;
import com.galnodex.ctl_droid_wrap.model.ModemInfoResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.ValroVoDeviceNameViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class ValroVoDeviceNameActivity extends BaseActivity {
  private String deviceName;
  private String deviceId;
  /**
   * Sent as device_id when updateDeviceFlag is true; the other request sends deviceId instead.
   */
  private String connectedDeviceId;
  private ActivityValroVoDeviceDetailsBinding binding;
  private ValroVoDeviceNameViewModel viewModel;
  /**
   * Lower-cased type mapped from the chosen spinner label. It is set only by the spinner listener
   * and is sent as device_type and written into the cached entries.
   */
  private String selectedDeviceType;
  private String deviceType;
  private DeviceTypeAdapter spinnerAdapter;
  /**
   * Maps each summary's display name to its lower-cased type. It is filled in
   * setupDeviceTypeSpinner and read by the selection listener.
   */
  private ArrayMap<String, String> deviceTypesByName;
  /**
   * Spinner index chosen at setup. The listener compares each new selection against it to decide
   * whether save is enabled.
   */
  private int selectedPosition;
  /**
   * Boxed Boolean; it is only set when the intent has extras, so without extras it stays null and
   * the save path treats it as false.
   */
  private Boolean updateDeviceFlag;

  public ValroVoDeviceNameActivity() {
    Logger.d(this.getClass().getSimpleName());
  }

  /**
   * Tracks the failure with the message after an opening bracket. It then shows a message that
   * places the trimmed text of the name input between two string resources.
   */
  private void showSaveError(String errorMessage) {
    galnoDex.trackError("my_products|internet|device_details|change_device_details:[" + errorMessage);
    showErrorMessage(getResources().getString(R.string.we_are_unable_to_save) + binding.deviceNameInput.getText().toString().trim() + getResources().getString(R.string.please_try_again_later), true);
  }

  /**
   * Only summaries with a non-null type become labels, so a summary without a type is missing from
   * both the list and the map. If galnoDex or its summaries are missing, no adapter is set and a
   * generic error is shown instead.
   */
  private void setupDeviceTypeSpinner() {
    Spinner spinner = binding.deviceTypeSpinner;
    ArrayList<String> deviceTypeNames = new ArrayList<>();
    deviceTypesByName = new ArrayMap<>();
    String deviceTypeString;
    // The middle getDeviceData() == null test can never be true after the check before it, so this
    // reads as: galnoDex, device data and summaries must all be non-null.
    if (this.galnoDex != null && this.galnoDex.getDeviceData() != null && (this.galnoDex.getDeviceData() == null || this.galnoDex.getDeviceData().getDeviceSummaries() != null)) {
      for (DeviceSummary deviceSummary : this.galnoDex.getDeviceData().getDeviceSummaries()) {
        if (deviceSummary.getType() != null) {
          deviceTypeNames.add(deviceSummary.getName());
          // A repeated name overwrites the earlier type in the map, while the label list keeps
          // both copies.
          deviceTypesByName.put(deviceSummary.getName(), deviceSummary.getType().toLowerCase());
          deviceTypeString = deviceTypesByName.get(deviceSummary.getName());
        }
      }
      spinnerAdapter = new DeviceTypeAdapter(this, deviceTypeNames);
      spinner.setAdapter(spinnerAdapter);
      // deviceType is matched against the display names, not against the lower-cased type values.
      // A match is preselected unless it is empty or Unknown in any case; otherwise the Alarm
      // label is preselected.
      if (deviceTypeNames.contains(deviceType) && !deviceType.equalsIgnoreCase("") && !deviceType.equalsIgnoreCase("Unknown")) {
        selectedPosition = spinnerAdapter.getPosition(deviceType);
        spinner.setSelection(selectedPosition);
      } else {
        selectedPosition = spinnerAdapter.getPosition("Alarm");
        spinner.setSelection(spinnerAdapter.getPosition("Alarm"));
      }
      spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          String deviceTypeSelected = parent.getSelectedItem().toString();
          selectedDeviceType = deviceTypesByName.get(deviceTypeSelected);
          // Save is enabled only while the choice differs from the setup position. For example,
          // with 2 preselected, picking 4 enables save and picking 2 again disables it.
          if (position != selectedPosition) {
            viewModel.getState().setSaveEnabled(true);
          } else {
            viewModel.getState().setSaveEnabled(false);
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
    } else {
      showErrorMessage(getResources().getString(R.string.something_went_wrong), true);
    }
  }

  /**
   * Used when updateDeviceFlag is true. The body is filled only when a serial number is cached,
   * and otherwise an empty JSON object is posted. This request adds serialNumber and uses
   * connectedDeviceId as the id.
   */
  private void sendDeviceUpdate() {
    showProgress();
    JSONObject requestJson = new JSONObject();
    try {
      if (galnoDex != null && this.galnoDex.getSerialInfo() != null && this.galnoDex.getSerialInfo().getSerialNumber() != null) {
        requestJson.put("wtn", getWtn());
        requestJson.put("device_id", connectedDeviceId);
        requestJson.put("name", binding.deviceNameInput.getText().toString().trim());
        requestJson.put("device_type", selectedDeviceType);
        requestJson.put("serialNumber", this.galnoDex.getSerialInfo().getSerialNumber());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    sendRequest(
      "POST",
      "https://api.example/eam/api/McAfee/updateDevice.do",
      requestJson.toString(),
      false,
      new ApiCallback() {
        @Override
        public void onSuccess(String output) {
          hideProgress();
          // Default message, kept when the reply cannot be parsed or carries no status message.
          String mMsgKey = getResources().getString(R.string.response_string_is_null_from_api) + "updateDevice.do";
          // Set true only on the success path, so that the finally block skips the error report.
          boolean wasErrorShown = false;
          try {
            ModemInfoResponse response = null;
            Gson gson = new GsonBuilder().create();
            try {
              // A parse failure leaves response null, so the code below falls through to the
              // default message.
              response = gson.fromJson(output, ModemInfoResponse.class);
            } catch (Exception e) {
              //ignore
            }
            // Success needs the result to equal success exactly (case-sensitive), a cached modem
            // info and data in the reply. A success status with no data is reported as a failure.
            if (response != null
              && response.getStatus() != null
              && response.getStatus().getResult() != null
              && response.getStatus().getResult().equals("success")
              && galnoDex.getModemInfo() != null
              && response.getData() != null) {
              wasErrorShown = true;
              // The reply data replaces the cached modem info data, and then the profile entries
              // are patched with the new name and type before the screen closes.
              galnoDex.getModemInfo().setData(response.getData());
              updateDeviceList(connectedDeviceId, binding.deviceNameInput.getText().toString().trim(), selectedDeviceType);
              finish();
            } else if (response != null && response.getStatus() != null && !TextUtils.isEmpty(response.getStatus().getMessage())) {
              mMsgKey = response.getStatus().getMessage();
            }

            if (wasErrorShown) {
              // The finally block still runs after this return, but it shows nothing because the
              // flag is set.
              return;
            }

          } catch (Exception e) {
            // An exception while handling the reply replaces the message with the exception text,
            // which can be null.
            mMsgKey = e.getMessage();
          } finally {
            if (!wasErrorShown) {
              showSaveError(mMsgKey);
            }
          }
        }

        @Override
        public void onError(String msg) {
          showSaveError(msg);
        }
      });
  }

  /**
   * Used when updateDeviceFlag is false or absent. It sends deviceId and no serial number,
   * although the cached serial number still decides whether the body is filled.
   */
  private void sendDeviceUpdateAlt() {
    showProgress();
    JSONObject requestJson = new JSONObject();
    try {
      if (galnoDex != null && galnoDex.getSerialInfo() != null && galnoDex.getSerialInfo().getSerialNumber() != null) {
        requestJson.put("wtn", getWtn());
        requestJson.put("device_id", deviceId);
        if (binding.deviceNameInput.getText() != null && binding.deviceNameInput.getText().toString() != null) {
          requestJson.put("name", binding.deviceNameInput.getText().toString().trim());
        }
        requestJson.put("device_type", selectedDeviceType);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    sendRequest(
      "POST",
      "https://api.example/eam/api/McAfee/updateDevice.do",
      requestJson.toString(),
      false,
      new ApiCallback() {
        @Override
        public void onSuccess(String output) {
          hideProgress();
          String mMsgKey = getResources().getString(R.string.response_string_is_null_from_api) + "updateDevice.do";
          boolean wasErrorShown = false;
          try {
            AddProfileResponse response = null;
            Gson gson = new GsonBuilder().create();
            try {
              response = gson.fromJson(output, AddProfileResponse.class);
            } catch (Exception e) {
              //ignore
            }
            // Here success needs only a status whose result is success. The whole reply then
            // becomes the cached profile response, and the modem info device map is patched.
            if (response != null
              && response.getStatus() != null
              && response.getStatus().getResult().equals("success")) {
              wasErrorShown = true;
              galnoDex.setProfileResponse(response);
              updateCachedDevices(deviceId, binding.deviceNameInput.getText().toString().trim(), selectedDeviceType);
              finish();
            } else if (response != null && response.getStatus() != null && !TextUtils.isEmpty(response.getStatus().getMessage())) {
              mMsgKey = response.getStatus().getMessage();
            }

            if (wasErrorShown) {
              return;
            }

          } catch (Exception e) {
            mMsgKey = e.getMessage();
          } finally {
            if (!wasErrorShown) {
              showSaveError(mMsgKey);
            }
          }
        }

        @Override
        public void onError(String msg) {
          showSaveError(msg);
        }
      });
  }



  /**
   * Tracks the back tap and closes the screen without sending anything.
   */
  private void observeBackClick() {
    viewModel.getBackEvent().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        galnoDex.trackClick("my_products|internet|device_details|change_device_details|icon|back");
        finish();
      }
    });
  }

  /**
   * Tracks the cancel tap and closes the screen without sending anything.
   */
  private void observeCancelClick() {
    viewModel.getCancelEvent().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        galnoDex.trackClick("my_products|internet|device_details|change_device_details|link|cancel");
        finish();
      }
    });
  }

  /**
   * A name that containsSpecialCharacters flags, or one longer than 32 characters, gets an info
   * dialog whose OK only tracks a click. For example, a 33-character name never reaches the
   * network.
   */
  private void observeSaveClick() {
    viewModel.getSaveEvent().observe(this, new Observer<DeviceNameForm>() {
      @Override
      public void onChanged(DeviceNameForm deviceNameForm) {
        galnoDex.trackClick("my_products|internet|device_details|change_device_details|button|save");
        if (containsSpecialCharacters(deviceNameForm.getName()) || deviceNameForm.getName().length() > 32) {
          showDialog(
            "",
            getResources().getString(R.string.device_name_special_character_dialog),
            "ok",
            false,
            new ConfirmCallback() {
              @Override
              public void onConfirm() {
                galnoDex.trackClick("my_products|internet|device_details|change_device_details|device_name_error|button|ok");
              }
            }
          );
        } else {
          // True selects the request that uses connectedDeviceId and includes the serial number.
          if (Boolean.TRUE.equals(updateDeviceFlag)) {
            sendDeviceUpdate();
          } else {
            sendDeviceUpdateAlt();
          }
        }
      }
    });
  }

  /**
   * Sets name and type on every device in the cached modem info map whose id equals deviceId,
   * ignoring case. No match changes nothing, and several matches are all updated in place.
   */
  private void updateCachedDevices(String deviceId, String deviceName, String deviceType) {
    ModemInfoResponse modemInfoResponse = galnoDex.getModemInfo();
    if (modemInfoResponse != null && modemInfoResponse.getData() != null && modemInfoResponse.getData().getDeviceMap() != null) {
      Map<String, ConnectedDevice> deviceMap = modemInfoResponse.getData().getDeviceMap();
      for (Map.Entry<String, ConnectedDevice> entry : deviceMap.entrySet()) {
        if (entry != null && entry.getKey() != null && deviceMap.get(entry.getKey()) != null && deviceMap.get(entry.getKey()) != null && deviceMap.get(entry.getKey()).getDeviceId() != null && deviceMap.get(entry.getKey()).getDeviceId().equalsIgnoreCase(deviceId)) {
          ConnectedDevice device = deviceMap.get(entry.getKey());
          device.setDeviceName(deviceName);
          device.setDeviceType(deviceType);
        }
      }
    }
  }

  /**
   * Searches the profile groups first and stops at the first entry whose getName equals the given
   * id, ignoring case. Only if no group holds a match does it scan the top-level entries, and
   * there every match is updated.
   */
  private void updateDeviceList(String deviceId, String deviceName, String deviceType) {
    boolean deviceFound = false;
    AddProfileResponse profileResponse = galnoDex.getProfileResponse();
    if (profileResponse != null && profileResponse.getData() != null && profileResponse.getData().getGroups() != null) {
      for (DeviceGroup deviceGroup : profileResponse.getData().getGroups()) {
        if (deviceGroup != null && deviceGroup.getEntries() != null) {
          for (DeviceEntry deviceEntry : deviceGroup.getEntries()) {
            if (deviceEntry != null && deviceEntry.getName() != null && deviceEntry.getName().equalsIgnoreCase(deviceId)) {
              deviceEntry.setDeviceName(deviceName);
              deviceEntry.setDeviceType(deviceType);
              deviceFound = true;
              break;
            }
          }
        }

        if (deviceFound) {
          break;
        }
      }

      if (!deviceFound) {
        if (profileResponse.getData().getEntries() != null) {
          for (DeviceEntry deviceEntry : profileResponse.getData().getEntries()) {
            if (deviceEntry != null && deviceEntry.getName() != null && deviceEntry.getName().equalsIgnoreCase(deviceId)) {
              deviceEntry.setDeviceName(deviceName);
              deviceEntry.setDeviceType(deviceType);
            }
          }
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_wifi_device_details);
    viewModel = new ViewModelProvider(this).get(ValroVoDeviceNameViewModel.class);
    binding.setViewModel(viewModel);
    // On recreation with existing state, load is skipped so the view model keeps its retained
    // state.
    if (bundle == null || viewModel.getState() == null) {
      viewModel.load();
    }
    // The extras must be read before the state and spinner setup below, because those steps use
    // deviceName and deviceType.
    if (getIntent() != null && getIntent().getExtras() != null) {
      deviceName = getIntent().getStringExtra("BUNDLE_KEY_DEVICE_NAME");
      deviceType = getIntent().getStringExtra("BUNDLE_KEY_DEVICE_TYPE");
      deviceId = getIntent().getExtras().getString("McafeeDeviceId");
      connectedDeviceId = getIntent().getStringExtra("McafeeDeviceIdFromConnectedDevice");
      updateDeviceFlag = getIntent().getBooleanExtra("Update_Device_Flag", false);
    }
    // Without extras, deviceName is still null here, so both names start as null.
    viewModel.getState().setInitialName(deviceName);
    viewModel.getState().setDisplayName(deviceName);
    binding.toolbar.reset();
    binding.header.setMyProducts(true);
    // Must run after the extras are read, because the preselection compares labels against
    // deviceType.
    setupDeviceTypeSpinner();
    observeSaveClick();
    observeBackClick();
    observeCancelClick();
    galnoDex.trackScreen("my_products|internet|device_details|change_device_details");
  }
}
