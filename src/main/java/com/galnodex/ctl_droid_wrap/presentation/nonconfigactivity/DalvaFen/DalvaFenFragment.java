/*
 * Drives the Wi-Fi auto-connect flow and closes the host activity with its result. The NetworkData
 * arrives as JSON in the arguments. DalvaFenViewModel first decides whether the modem's
 * credentials must be reset, then posts either STEP_CONNECT or the string id of an outcome.
 * STEP_CONNECT leads, after the fine-location permission, to WifiModemManagerHelper connecting
 * with the edited name and password, and the state it reports ends the flow. Each outcome goes
 * through finishWith, which acts once and sets the activity result.
 */
package com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;
import com.galnodex.ctl_droid_wrap.utils.wifimonitor.WifiModemManagerHelper;
import com.google.gson.Gson;

import analytics.AnalyticsTracker;
import app.databinding.DalvaFenBinding;
import app.util.ResourceReader;
import common.Resource;
import network.NetworkConnectivity;
import permission.PermissionLauncher;
import permission.PermissionRequester;
import permission.PermissionResult;

/**
 * The Wi-Fi auto-connect screen: it applies the edited network name and password to the modem
 * when they changed, then connects this device to that network, and closes its activity with the
 * outcome under nav_arg_auto_connect_result (success, failure, or the reason the change failed).
 */
public class DalvaFenFragment extends HiltDalvaFenFragment<DalvaFenViewModel> {
    private static final String ARG_NETWORK_DATA = "network-data";
    private static final String STATE_CONNECTING = "connecting";

    /**
     * Package-private so DalvaFenFragmentInjector can set them. They are set on attach, before
     * onCreate uses permissionRequester.
     */
    LocationManager locationManager;
    AnalyticsTracker analytics;
    NetworkConnectivity networkConnectivity;
    PermissionRequester permissionRequester;
    WifiManager wifiManager;
    ResourceReader resourceReader;
    WifiModemManagerHelper wifiModemManagerHelper;

    private DalvaFenBinding binding;
    private PermissionLauncher permissionLauncher;
    private NetworkData networkData;
    /**
     * Set once connect() starts. It gates the connection states and is saved across recreation.
     */
    private boolean connecting;
    /**
     * Makes finishWith act only once, since several callbacks can report an outcome.
     */
    private boolean finished;

    public static DalvaFenFragment newInstance(String networkDataJson) {
        Bundle args = new Bundle();
        args.putString(ARG_NETWORK_DATA, networkDataJson);
        DalvaFenFragment fragment = new DalvaFenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DalvaFenViewModel.class);
        // Missing arguments, a missing string or a null parse all leave an empty NetworkData, so
        // later calls never see null.
        String json = getArguments() != null ? getArguments().getString(ARG_NETWORK_DATA) : null;
        networkData = json != null ? new Gson().fromJson(json, NetworkData.class) : null;
        if (networkData == null) {
            networkData = new NetworkData();
        }
        // Registered before the fragment starts, as the activity result API requires.
        permissionLauncher = permissionRequester.register(this, this::onPermissionResult);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DalvaFenBinding.inflate(inflater, container, false);
        binding.titleText.setText(getString(R.string.dalva_fen_connecting, networkData.getWifiName()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getLifecycle().addObserver(wifiModemManagerHelper);
        wifiModemManagerHelper.getConnectionState().observe(getViewLifecycleOwner(), this::onConnectionState);
        viewModel.getEvents().observe(getViewLifecycleOwner(), this::onEvent);
        // Only a first creation calls start, so a recreation does not send a second reset request.
        if (savedInstanceState == null) {
            viewModel.start(networkData);
        } else if (savedInstanceState.getBoolean(STATE_CONNECTING)) {
            // A recreated screen has a new helper, so the connection attempt starts again.
            requestConnect();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_CONNECTING, connecting);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void onEvent(Resource<Integer> event) {
        Integer step = event.getContentIfNotHandled();
        if (step == null) {
            return;
        }
        // Any step other than STEP_CONNECT is a string resource id. For example, a 501 failure
        // posts nav_arg_session_exception, and its text becomes the result.
        if (step == DalvaFenViewModel.STEP_CONNECT) {
            requestConnect();
        } else {
            finishWith(getString(step));
        }
    }

    private void requestConnect() {
        // With the permission already granted, the connection starts at once. Otherwise the
        // launcher asks, and onPermissionResult continues or ends the flow.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            connect();
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Any result other than Granted ends the flow as a failure.
     */
    private void onPermissionResult(PermissionResult result) {
        if (result instanceof PermissionResult.Granted) {
            connect();
        } else {
            finishWith(getString(R.string.nav_arg_auto_connect_failure));
        }
    }

    private void connect() {
        // connecting is set before connect() so that states reported for this attempt pass the
        // gate in onConnectionState.
        connecting = true;
        wifiModemManagerHelper.setCredentials(networkData.getWifiName(), networkData.getPassword());
        wifiModemManagerHelper.connect();
    }

    /**
     * State 1 is a connection to the network; every other state the helper reports ends the
     * attempt as a failure. States reported before connecting starts (while the modem still takes
     * the new credentials) are not about this attempt.
     */
    private void onConnectionState(Integer state) {
        if (state == null || !connecting) {
            return;
        }
        finishWith(getString(state == 1 ? R.string.nav_arg_auto_connect_success : R.string.nav_arg_auto_connect_failure));
    }

    private void finishWith(String result) {
        // Without an activity there is nothing to close. finished stays false in that case, so a
        // later call can still finish.
        if (finished || getActivity() == null) {
            return;
        }
        finished = true;
        wifiModemManagerHelper.release();
        Intent data = new Intent();
        // The marker extra uses the same string as both key and value, marking the result as
        // coming from auto-connect. The outcome text goes under nav_arg_auto_connect_result.
        data.putExtra(getString(R.string.nav_arg_wifi_auto_connect), getString(R.string.nav_arg_wifi_auto_connect));
        data.putExtra(getString(R.string.nav_arg_auto_connect_result), result);
        // RESULT_OK is set for failures too; the outcome is carried only in the result extra.
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }
}
