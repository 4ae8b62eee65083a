/*
 * Pre-permissions screen that shows a row for each of camera and fine location that is not yet
 * granted, and asks for both at once when the close button is tapped. The result picks the route:
 * a Granted result, or camera already held, clears the contract flag and goes to the scan screen;
 * anything else sets the flag and goes to manual entry with the firmware-upgrade-check value. The
 * launcher is registered in onAttach, the view model in onCreate, and the nav controller and rows
 * in onViewCreated. Analytics names begin with the view model's pre-auth or post-auth prefix.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

import app.databinding.BelreNiaPermissionsBinding;

import app.util.AppUtils;

import permission.PermissionLauncher;
import permission.PermissionRequester;
import permission.PermissionResult;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;

public class BelreNiaPermissionsFragment extends BelreNiaPermissionsFragmentBase<BelreNiaPermissionsViewModel> {

  private BelreNiaPermissionsViewModel viewModel;

  private BelreNiaPermissionsBinding binding;

  private ScreenController screenController;

  private NavController navController;
  private PermissionLauncher permissionLauncher;

  AnalyticsTracker analytics;
  /**
   * Holds camera then fine location; it is filled by setupPermissionRows, which onViewCreated runs
   * before wiring the button, so a tap never finds it null.
   */
  private String[] permissions;

  PermissionRequester permissionRequester;

  private void setupClickListeners() {
    // The close button acts as "next": it starts the permission request rather than leaving the
    // screen.
    binding.closeButton.setOnClickListener(this::onNextClick);
  }

  private void onNextClick(View UNUSED) {
    // Example when logged out: the page is "myctl|preauth|self_install|pre_permissions_prompt" and
    // the action is that page name plus "|button|next".
    analytics.trackAction(getTrackingPrefix() + "|self_install" + "|pre_permissions_prompt", getTrackingPrefix() + "|self_install" + "|pre_permissions_prompt|button|next");

    // Both permissions are requested even if one is already held; the outcome is delivered to
    // onPermissionResult.
    permissionLauncher.launch(permissions);
  }

  private void navigateToManualEntry(Bundle arguments) {
    // The field is null when the host is not a ScreenController, and navigation is then skipped
    // silently.
    if (screenController == null)
      return;
    // Navigates only if the controller allows it, given the current destination and the
    // permissions and manual-entry nodes found in the current destination's parent graph.
    if (screenController.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaPermissionsFragment), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanManualEntryFragment))) {
      navController.navigate(R.id.action_BelreNiaPermissionsFragment_to_BelreNiaScanManualEntryFragment, arguments);
    }
  }

  private void navigateToScan() {
    if (screenController == null)
      return;
    if (screenController.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaPermissionsFragment), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanFragment))) {
      navController.navigate(R.id.action_BelreNiaPermissionsFragment_to_BelreNiaScanFragment);
    }
  }

  // Without camera access the serial number is entered manually instead of scanned
  private void onPermissionResult(PermissionResult result) {
    // Holding the camera permission is enough on its own, so a refused location permission still
    // leads to scanning.
    if (result instanceof PermissionResult.Granted
        || AppUtils.hasPermission(requireContext(), Manifest.permission.CAMERA)) {
      viewModel.setCameraPermissionForScanCalled(false);
      navigateToScan();
    } else {
      viewModel.setCameraPermissionForScanCalled(true);
      Bundle arguments = new Bundle();
      // Only manual entry gets arguments, with the firmware-upgrade-check value stored under the
      // "firmwareUpgradeCheck" key.
      arguments.putString("firmwareUpgradeCheck", viewModel.getFirmwareUpgradeCheck());
      navigateToManualEntry(arguments);
    }
  }

  private PermissionLauncher createPermissionLauncher() {
    return permissionRequester.register(this, this::onPermissionResult);
  }

  private void setupPermissionRows() {

    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION
    };
    // Each row is hidden once its permission is held, so the screen lists only what is still
    // missing.
    if(AppUtils.hasPermission(requireContext(), Manifest.permission.CAMERA)){
      binding.layoutOne.setVisibility(View.GONE);
    }
    else{
      binding.layoutOne.setVisibility(View.VISIBLE);
    }
    if(AppUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)){
      binding.layoutTwo.setVisibility(View.GONE);
    }
    else{
      binding.layoutTwo.setVisibility(View.VISIBLE);
    }
  }

  public String getTrackingPrefix() {
    // Reads viewModel, so it must not run before onCreate has assigned it.
    return viewModel.getTrackingPrefix();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A host that does not implement ScreenController throws a ClassCastException here, which is
      // swallowed, leaving the field null.
      screenController = (ScreenController) context;
    } catch (Exception ignore) {
    }

    // super.onAttach runs first, so the base class has already injected permissionRequester before
    // it is used here.
    permissionLauncher = createPermissionLauncher();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(BelreNiaPermissionsViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    binding = BelreNiaPermissionsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    analytics.trackPage(getTrackingPrefix() + "|self_install" + "|pre_permissions_prompt");

    navController = NavHostFragment.findNavController(this);

    registerBackCallback(this, navController, true);

    // Must run before setupClickListeners so the permissions array exists before any tap.
    setupPermissionRows();

    setupClickListeners();
  }
}
