/*
 * Shows the first help step of a setup flow. It logs page views and taps, renders help text with a
 * tappable link once the view model reports Ready, and sends the Next button to one of three
 * destinations based on camera and fine-location permission state. Injection from the base class
 * runs in onAttach, which comes before onCreate reads tracker. Navigation goes through the host's
 * ScreenController, which can veto a move; without one, a tap is only logged.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone;

import app.databinding.BelreNiaOneBinding;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import app.util.AppUtils;

public class BelreNiaHelpOneFragment extends HiltFragmentBase<BelreNiaHelpOneViewModel> implements View.OnClickListener {

  private BelreNiaOneBinding binding;
  androidx.navigation.NavController navController;
  /**
   * Host activity seen as a ScreenController, or null when it is not one; each navigate method
   * returns early on null.
   */
  private ScreenController callbacks;
  private BelreNiaHelpOneViewModel viewModel;

  /**
   * Must be assigned before onCreate, which calls trackPage on it; HelpOneFragmentSetters writes
   * it directly.
   */
  AnalyticsTracker tracker;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      if (context instanceof ScreenController) {
        callbacks = (ScreenController) context;
      }
    } catch (Exception ex) {
      // ignore
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(BelreNiaHelpOneViewModel.class);
    // Example: when logged in, this logs the page
    // myctl|postauth|self_install|plug_in_the_green_cord_and_power_cord.
    tracker.trackPage(getPageName() + "|self_install|plug_in_the_green_cord_and_power_cord");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = BelreNiaOneBinding.inflate(inflater, container, false);
    navController = NavHostFragment.findNavController(this);
    registerBackCallback(this, navController, true);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The observer is tied to the view lifecycle, so it is removed with the view;
    // ensureInitialState then posts Ready unless it is already held.
    observeViewState();
    viewModel.ensureInitialState();
    enableNextButton();
  }

  private void enableNextButton() {
    binding.button.setEnabled(true);
    binding.button.setOnClickListener(this);
  }

  public String getPageName() {
    return viewModel.getPageName();
  }

  @Override
  public void onClick(View view) {
    // Routing after the tap is logged. Camera granted, with location granted or permanently
    // denied, goes to scan. Otherwise, camera permanently denied with isAppReady true and the same
    // location condition goes to manual entry, carrying the firmware check value. Every other case
    // goes to permissions. Example: camera and location both granted goes to scan.
    if (view.getId() == binding.button.getId()) {
      tracker.trackAction(getPageName() + "|self_install|plug_in_the_green_cord_and_power_cord", getPageName() + "|self_install|plug_in_the_green_cord_and_power_cord|button|next");
      if (hasCameraAndLocationPermission()){
        navigateToScan();
      }
      else if (needsPermissionRationale()){
        Bundle bundle = new Bundle();
        bundle.putString("firmwareUpgradeCheck", viewModel.getFirmwareUpgradeCheck());
        navigateToScanManualEntry(bundle);
      }
      else{
        navigateToPermissions();
      }
    }
  }

    /**
     * Does nothing when the host activity is not a ScreenController; navigation happens only if
     * canNavigate accepts the current and target destinations.
     */
    private void navigateToScanManualEntry(Bundle bundle) {
        if (callbacks == null)
      return;
    // The current destination's parent graph supplies both the source node and the target node
    // passed to canNavigate.
    if (callbacks.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaHelpOneFragment)
        , navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanManualEntryFragment))) {
      navController.navigate(R.id.action_BelreNiaHelpOneFragment_to_BelreNiaScanManualEntryFragment, bundle);
    }
  }

  private void navigateToPermissions() {
    if (callbacks == null)
      return;
    if (callbacks.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaHelpOneFragment)
        , navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaPermissionsFragment))) {
      navController.navigate(R.id.action_BelreNiaHelpOneFragment_to_BelreNiaPermissionFragment);
    }
  }

  private void navigateToScan() {
    if (callbacks == null)
      return;
    if (callbacks.canNavigate(navController.getCurrentDestination(), navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaHelpOneFragment)
        , navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaScanFragment))) {
      navController.navigate(R.id.action_BelreNiaHelpOneFragment_to_BelreNiaScanFragment);
    }
  }

  private void observeViewState() {
    this.viewModel.getLiveData().observe(this.getViewLifecycleOwner(), this::handleViewState);
  }

  /**
   * Only Ready with status 0 builds the help text; other states or status values leave the view as
   * it is.
   */
  private void handleViewState(HelpOneViewState state) {
    if (state instanceof HelpOneViewState.Ready) {
      HelpOneViewState.Ready r = (HelpOneViewState.Ready) state;
      if (r.status == 0) {
        setupHelpText();
      }
    }
  }

  private void setupHelpText() {
    SpannableString spans = new SpannableString(getResources().getString(R.string.plug_in_green_phone_cord_title_text));
    try {
      // The span covers the 9 characters of "Try this.": if the phrase starts at index 40, the
      // link spans 40 to 49. If the phrase is missing, indexOf gives -1, setSpan throws, and the
      // catch shows the text without a link.
      spans.setSpan(createHelpLinkSpan(), (spans.toString().indexOf("Try this.")), (spans.toString().indexOf("Try this.")) + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    } catch (Exception ex) {
    }
    TextView txt = binding.textOne;
    txt.setText(spans);
    // LinkMovementMethod routes taps to the ClickableSpan, and the transparent highlight hides the
    // tap highlight box.
    txt.setMovementMethod(LinkMovementMethod.getInstance());
    txt.setHighlightColor(Color.TRANSPARENT);
  }

  /**
   * The link logs a try_this action and opens a web help page through openExternalLink; any
   * exception is swallowed, so a failed launch shows nothing.
   */
  private ClickableSpan createHelpLinkSpan() {
      return new ClickableSpan() {
          @Override
          public void onClick(View textView) {
              try {
                  tracker.trackAction(getPageName() + "|self_install|plug_in_the_green_cord_and_power_cord", getPageName() + "|self_install|plug_in_the_green_cord_and_power_cord|link|try_this");
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.isp-support.example/home/help/internet/troubleshoot-your-internet.html#internet"));
                  openExternalLink(intent);
              } catch (Exception e) {
                  // Caught
              }
          }

          @Override
          public void updateDrawState(TextPaint ds) {
              super.updateDrawState(ds);
              ds.setUnderlineText(true);
              ds.setColor(ContextCompat.getColor(requireActivity(), R.color.my_ctl_blue));
          }
      };
  }

  /**
   * True only when camera is permanently denied, isAppReady is true, and location is granted or
   * permanently denied; onClick checks it only after hasCameraAndLocationPermission fails.
   */
  private boolean needsPermissionRationale() {
    return AppUtils.isPermissionPermanentlyDenied(requireActivity(), Manifest.permission.CAMERA) && viewModel.isAppReady() && (AppUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) || AppUtils.isPermissionPermanentlyDenied(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION));
  }

  private boolean hasCameraAndLocationPermission() {
    // Location counts as settled when granted or permanently denied, so a permanent location
    // refusal still allows scanning with the camera alone.
    return AppUtils.hasPermission(requireContext(), Manifest.permission.CAMERA) && (AppUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) || AppUtils.isPermissionPermanentlyDenied(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION));
  }
}
