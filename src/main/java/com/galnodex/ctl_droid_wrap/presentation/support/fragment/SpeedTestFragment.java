package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

import app.databinding.SpeedTestBinding;
import app.databinding.ToolbarBinding;

import app.util.PairHolder;
import app.base.ScreenController;
import app.ui.Outcome;
import analytics.AnalyticsTracker;
import app.helpers.BrowserLauncher;
import common.Resource;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

@AndroidEntryPoint
public class SpeedTestFragment extends SpeedTestFragmentBase {
	@Inject
	AnalyticsTracker tracker;

	SpeedTestBinding binding;
	SupportViewModel viewModel;
	MainViewModel mainViewModel;
	ScreenController callback;

	public static SpeedTestFragment newInstance(Context context) {
		return new SpeedTestFragment();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		try {
			// A failed cast is swallowed silently, leaving callback null.
			callback = (ScreenController) context;
	} catch(Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fragment-scoped SupportViewModel; the MainViewModel below is activity-scoped so login
		// results are shared with the host.
		viewModel = new ViewModelProvider(this).get(SupportViewModel.class);
		mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = SpeedTestBinding.inflate(inflater, container, false);
		tracker.trackPage(getPageTag());
		tracker.trackPage("my_services|internet|speed_test:ookla");
		setupHeader();
		observeLogin();
		setupMenu();
		return binding.getRoot();
	}

	private void observeLogin() {
		// Results arrive through the activity's MainViewModel; only Outcome.Empty carrying a
		// PairHolder starts the shop login.
		mainViewModel.getResultEvent().observe(getViewLifecycleOwner(), resource -> {
			handleLoginResult(resource);
		});
	}

	private void setupMenu() {
		final ArrayList<CustomMenuEnum> menuEnumArrayList = new ArrayList<>();

		menuEnumArrayList.add(CustomMenuEnum.TROUBLESHOOT_SLOW_SPEED);

		// The speed upgrade entry appears only while broadband is active, so positions depend on
		// this list, not on fixed indices.
		if(viewModel.isBroadbandActive()) {
			menuEnumArrayList.add(CustomMenuEnum.CHECK_YOUR_SPEED_UPGRADE);
		}

		menuEnumArrayList.add(CustomMenuEnum.TIPS_TO_IMPROVE_SPEED);

		binding.menuView.setMenuItems(menuEnumArrayList, (position, label) ->
				handleMenuSelection(menuEnumArrayList, position, label));
		// The page loads after the menu is set, on every view creation.
		loadSpeedTestPage();
	}

	private void loadSpeedTestPage() {
		binding.webView.getSettings().setJavaScriptEnabled(true);

		if(callback != null){
			callback.clearInput();
		}

		binding.webView.setWebViewClient(new WebViewClient() {
			@Override public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Both finish and error call showProgress so the host is notified either way.
				if(callback != null) callback.showProgress();
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request,
										WebResourceError error) {
				super.onReceivedError(view, request, error);
				if(callback != null) callback.showProgress();
			}
		});

		binding.webView.loadUrl("https://speedtest.telco.example/speedtest5.html");
	}

	private void handleMenuSelection(ArrayList<CustomMenuEnum> enums, int position, String label) {
		final CustomMenuEnum menuItem = enums.get(position);

		if(menuItem == null) return;

		// Dispatch is on the item's string resource id, so each case must match a menu entry's
		// name resource.
		switch(menuItem.getMName()) {
			case R.string.menu_check_speed_upgrade:
				tracker.trackAction(getPageTag(),"my_services|internet|speed_test:quick_links_menu|button|check_for_speed_upgrade");
				// The result comes back through getResultEvent and is handled in
				// handleLoginResult.
				mainViewModel.requestSpeedUpgrade();
				break;
			case R.string.menu_troubleshoot_slow_speed:
				tracker.trackAction(getPageTag(),"my_services|internet|speed_test:quick_links_menu|button|troubleshoot_slow_speed");
				if(callback != null) {
					final Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(
									"https://www.telco.example/home/help/internet/troubleshoot-slow-internet.html"));
					callback.shareContent(intent,
							getString(R.string.your_device_needs_web_browser));
				}
				break;
			case R.string.menu_tips_improve_speed:
				tracker.trackAction(getPageTag(),"my_services|internet|speed_test:quick_links_menu|button|tips_to_improve_speed");
				if(callback != null) {
					final Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(
									"https://discover.telco.example/4-ways-to-improve-internet-speed.html"));
					callback.shareContent(intent,
							getString(R.string.your_device_needs_web_browser));
				}
				break;

		}
	}

	private void handleLoginResult(Resource resource) {
		// Unchecked cast; a resource whose content is not an Outcome throws here.
		final Outcome outcome = (Outcome) resource.getContent();

		if(outcome instanceof Outcome.Empty) {
			final PairHolder<Boolean, String> invData =
					(PairHolder<Boolean, String>) (((Outcome.Empty) outcome).value);
			launchShopLogin(invData);
		}
	}

	private void launchShopLogin(PairHolder<Boolean, String> invData) {

		String url = "https://eam.telco.example/eam/redirectEntry.do?target=hsiECRedirect&source=consmobile";

		// The shop login URL is used only when first is true and second is non-null; otherwise the
		// generic redirect entry is opened.
		if(invData != null && invData.second != null && invData.first) {
			url = "https://shop.telco.example/customer/login?encryptedusername=" + invData.second +
							"&source=consmobile";
		}

		BrowserLauncher.openUrl(requireContext(), url);
	}

	private void setupHeader() {
		final ToolbarBinding appBar = binding.appBarInclude;
		bindTitles(appBar.appBar, appBar.captionView, appBar.titleView, "Speed Test", "Speed Test");
		binding.appBarInclude.subtitleView.setVisibility(View.VISIBLE);
		binding.appBarInclude.subtitleView.setText(getResources().getString(R.string.speed_test_description));
		binding.appBarInclude.subtitleView.setTextSize(16f);
	}

	public String getPageTag() {
		return "my_services|internet|speed_test";
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(callback != null) callback.showProgress();
	}
}
