/*
 * Shows the network names (SSIDs) from the modem info cached on galnoDex and fetches fresh modem
 * info on a pull-to-refresh. onCreate builds the view model and layout, and setupViews creates the
 * list adapter over the shared networkNames list and registers the refresh and toolbar observers.
 * onResume then refills that list from the cache. A refresh posts a request, caches a successful
 * reply and reloads the list, while failures open error dialogs, two of the three closing the
 * screen on OK. Tapping a row opens the detail screen for that name.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.NetworkListAdapter;
import com.galnodex.ctl_droid_wrap.adapter.valrovo.NetworkNameComparator;
import com.galnodex.ctl_droid_wrap.binding.ActivityValroVoNetworksBinding;
import com.galnodex.ctl_droid_wrap.listeners.ActionListener;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.model.ModemInfoResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.ValroVoNetworksViewModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ValroVoNetworksActivity extends BaseActivity implements ActionListener {

  private ActivityValroVoNetworksBinding binding;
  private NetworkListAdapter networksAdapter;
  private ValroVoNetworksViewModel viewModel;
  /**
   * loadNetworks clears and refills this same instance instead of replacing it, so the adapter
   * built in setupViews keeps reading its contents.
   */
  private List<String> networkNames = new ArrayList<>();

  private String getModemInfoUrl() {
    return "https://api.example/eam/api/v3/getModemInfo.do";
  }

  /**
   * Both known keys close the screen, and any other message is ignored.
   */
  @Override
  public void onMessage(String message) {
    switch (message) {
      case "unableToRetrieveModemInfo":
        finish();
        break;
      case "unableToRetrieveNetworks":
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void openContactTech(String message) {
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    galnoDex.trackScreen("my_products|internet|networks");
    binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_wifi_networks);
    viewModel = new ViewModelProvider(this).get(ValroVoNetworksViewModel.class);
    viewModel.load();
    binding.setViewModel(viewModel);
    binding.recyclerView.setNestedScrollingEnabled(false);

    // When hidden, the content is swapped for the hidden view. Otherwise only contentView is made
    // visible, and hiddenView keeps its layout default.
    if (galnoDex.isValroVoHidden()) {
      binding.contentView.setVisibility(View.GONE);
      binding.hiddenView.setVisibility(View.VISIBLE);
    } else {
      binding.contentView.setVisibility(View.VISIBLE);
    }

    binding.progressView.reset();
    Footer footer = findViewById(R.id.footer);
    footer.setMyProducts(true);
    setupViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    loadNetworks();
  }

  public void setupViews() {
    if (networkNames != null) {
      sortNetworks(networkNames);
    }

    networksAdapter = new NetworkListAdapter(this, networkNames, new ResultCallback() {
      @Override
      public void onResult(int position, String data) {
        galnoDex.trackClick("my_products|internet|networks|link|network");
        Intent i = new Intent(ValroVoNetworksActivity.this, ValroVoNetworksDetailActivity.class);
        // The position indexes the same sorted list that the adapter displays.
        i.putExtra("bundle_key_ssid", networkNames.get(position));
        startActivity(i);
      }
    });
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
    binding.recyclerView.setLayoutManager(mLayoutManager);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
      binding.recyclerView.getContext(),
      mLayoutManager.getOrientation()
    );
    binding.recyclerView.addItemDecoration(dividerItemDecoration);
    binding.recyclerView.setAdapter(networksAdapter);

    binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        galnoDex.trackClick("my_products|internet|networks|gesture|refresh");
        // The pull spinner is cleared at once, and the progress view shown by fetchModemInfo takes
        // over.
        binding.swipeRefresh.setRefreshing(false);
        fetchModemInfo();
      }
    });
    observeTestServiceClick();
    observeSpeedTestClick();
    observeBackButton();
  }

  /**
   * Without a WTN it fails immediately with the no_wtn reason. ssidName is added only when the
   * cached SSID info is enabled and has a name.
   */
  private void fetchModemInfo() {
    String wtn = getWtn();
    if (!TextUtils.isEmpty(wtn)) {
      JSONObject requestJson = new JSONObject();
      try {
        requestJson.put("wtn", wtn);
        if (galnoDex.getSsidInfo() != null && galnoDex.getSsidInfo().isEnabled() && galnoDex.getSsidInfo().getSsidName() != null) {
          requestJson.put("ssidName", galnoDex.getSsidInfo().getSsidName());
        }
        showProgress();
      } catch (JSONException e) {
        e.printStackTrace();
      }
      sendRequest("POST",
        getModemInfoUrl(),
        requestJson.toString(),
        false,
        new ApiCallback() {
          @Override
          public void onSuccess(String output) {
            hideProgress();
            binding.swipeRefresh.setRefreshing(false);
            boolean networksShown = false;
            try {
              ModemInfoResponse modemInfoResponse = null;
              // The raw text must contain success before it is parsed, so a reply without that
              // word skips parsing and goes to the failure handler.
              if (output != null && output.contains("success")) {
                modemInfoResponse = new Gson().fromJson(output, ModemInfoResponse.class);
                // A reply is accepted only if its result equals success and it lists at least one
                // network. It is then cached even if it has no names.
                if (modemInfoResponse != null
                  && modemInfoResponse.getStatus() != null
                  && modemInfoResponse.getStatus().getResult() != null
                  && modemInfoResponse.getStatus().getResult().equals("success")
                  && modemInfoResponse.getNetworks() != null
                  && modemInfoResponse.getNetworks().size() > 0) {
                  galnoDex.setModemInfo(modemInfoResponse);
                  networksShown = true;
                  // A reply with networks but no names shows the networks error, which closes the
                  // screen on OK. networksShown is already true, so the generic failure dialog is
                  // not shown as well.
                  if (!(modemInfoResponse.getNetworkNames() != null && !modemInfoResponse.getNetworkNames().isEmpty())) {
                    showErrorDialog("unableToRetrieveNetworks", "");
                  } else {
                    // Clears the retrieved flag on galnoDex and reloads the list from the reply
                    // just cached.
                    galnoDex.setNetworksRetrieved(false);
                    loadNetworks();
                  }
                }
              }

              if (networksShown) {
                return;
              }

            } catch (Exception e) {
              e.getMessage();
            } finally {
              // Also runs after the early return above, where the flag stops the failure handler.
              binding.swipeRefresh.setRefreshing(false);
              if (!networksShown) {
                handleModemInfoFailure(output);
              }
            }
          }

          @Override
          public void onError(String msg) {
            binding.swipeRefresh.setRefreshing(false);
            hideProgress();
            // Restores the content view before the dialog, which finishes the screen on OK.
            resetViews();
            showErrorDialog("unableToRetrieveModemInfo", msg);
          }
        });
    } else {
      binding.swipeRefresh.setRefreshing(false);
      showErrorDialog("unableToRetrieveModemInfo", "no_wtn");
    }
  }

  private void resetViews() {
    hideErrorViews();
    showNetworkViews();
  }

  /**
   * Parses the reply again only to pull out a status message. Unparsable or null output leaves the
   * message empty, and showErrorDialog then substitutes its default reason for tracking.
   */
  private void handleModemInfoFailure(String output) {
    ModemInfoResponse response = new ModemInfoResponse();
    try {
      response = new Gson().fromJson(output, ModemInfoResponse.class);
    } catch (Exception e) {
      e.printStackTrace();
    }

    showErrorDialog(
      "unableToRetrieveModemInfo",
      response != null&& response.getStatus() != null && response.getStatus().getMessage() != null ? response.getStatus().getMessage() : ""
    );

    resetViews();
  }

  /**
   * Does nothing when no modem info is cached, so the current list stays as it is. Otherwise it
   * clears, refills and sorts the shared list, and a null name list leaves it empty before the
   * adapter refreshes.
   */
  private void loadNetworks() {
    ModemInfoResponse modemInfoResponse = galnoDex.getModemInfo();
    if (modemInfoResponse != null) {
      List<String> networks = modemInfoResponse.getNetworkNames();
      networkNames.clear();
      if (networks != null) {
        networkNames.addAll(networks);
        sortNetworks(networkNames);
      }
      networksAdapter.refresh();
    }
  }

  private void observeTestServiceClick() {
    viewModel.testServiceEvent.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        galnoDex.trackClick("my_products|internet|networks|icon|test_service");
        openTestService();
      }
    });
  }

  private void observeSpeedTestClick() {
    viewModel.speedTestEvent.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        galnoDex.trackClick("my_products|internet|networks|icon|speed_test");
        Intent speedTestIntent = new Intent(ValroVoNetworksActivity.this, SpeedTestActivity.class)
          .putExtra("Class", MyProductsActivity.class.getSimpleName());

        startActivity(speedTestIntent);
      }
    });
  }

  private void observeBackButton() {
    viewModel.backEvent.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        galnoDex.trackClick("my_products|internet|networks|icon|back");
        finish();
      }
    });
  }

  /**
   * Sorts the given list in place with NetworkNameComparator.
   */
  private void sortNetworks(List<String> ssids) {
    Collections.sort(ssids, new NetworkNameComparator());
  }

  /**
   * An empty error is replaced by a fixed reason for its key and tracked under the modem_info
   * label. The modem-info and networks dialogs close the screen on OK, the devices dialog leaves
   * it open, and an unknown key does nothing.
   */
  private void showErrorDialog(String messageKey, String error) {
    String mMsgKey = getResources().getString(R.string.why_is_this_happening);
    switch (messageKey) {
      case "unableToRetrieveModemInfo":
        if (TextUtils.isEmpty(error)) {
          error = "unable_to_communicate_with_modem";
        }
        galnoDex.trackError("my_products|internet|networks|error|modem_info:[" + error);
        showDialog(getResources().getString(R.string.unable_to_communicate_with_the_modem),
          getResources().getString(R.string.check_to_see_if_the_modem_powered_on),
          "ok",
          false,
          new ConfirmCallback() {
            @Override
            public void onConfirm() {
              finish();
            }
          });
        break;
      case "unableToRetrieveDevices":
        if (TextUtils.isEmpty(error)) {
          error = "unable_to_retrieve_devices_on_the_modem";
        }
        galnoDex.trackError("my_products|internet|networks|error|modem_info:[" + error);
        showDialog(getResources().getString(R.string.unable_to_retrieve_devices),
          getResources().getString(R.string.try_reloading_the_screen),
          "ok",
          false,
          new ConfirmCallback() {
            @Override
            public void onConfirm() {
            }
          });
        break;
      case "unableToRetrieveNetworks":
        if (TextUtils.isEmpty(error)) {
          error = "unable_to_retrieve_network_names_on_the_modem";
        }
        galnoDex.trackError("my_products|internet|networks|error|modem_info:[" + error);
        showDialog(getResources().getString(R.string.unable_to_retrieve_networks),
          getResources().getString(R.string.try_reloading_the_screen),
          "ok",
          false,
          new ConfirmCallback() {
            @Override
            public void onConfirm() {
              finish();
            }
          });
        break;
      default:
        break;
    }
  }

  /**
   * Only hiddenView is hidden here; contentView is shown separately by showNetworkViews.
   */
  private void hideErrorViews() {
    binding.hiddenView.setVisibility(View.GONE);
  }

  private void showNetworkViews() {
    binding.contentView.setVisibility(View.VISIBLE);
  }
}
