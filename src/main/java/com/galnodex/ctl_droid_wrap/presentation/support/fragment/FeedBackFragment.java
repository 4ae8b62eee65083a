/*
 * Shows a feedback web page in a WebView below a titled header, and hands each link the page tries
 * to follow to the hosting ScreenController instead of loading it in place. The page address comes
 * from a SupportViewModel scoped to this fragment. Loading starts in onCreateView, after onAttach
 * has set the callback. The callback's clearInput is called before loading, and its showProgress
 * is called when a page finishes and again when the view is destroyed.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

import app.databinding.FeedbackFragmentBinding;
import app.databinding.ToolbarBinding;
import app.base.ScreenController;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FeedBackFragment extends FeedBackFragmentBase {
	FeedbackFragmentBinding binding;
	SupportViewModel viewModel;

	private ScreenController callback;


	/**
	 * An inner class, so it can read callback and requireActivity from the fragment.
	 */
	private class FeedBackWebClient extends WebViewClient {


		// Links leave the WebView; PDFs open in a PDF viewer when one is installed
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

			Intent intent;
			String url = request.getUrl().toString();
			if(url.endsWith(".pdf")){
				Uri uri = Uri.parse(url);
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(uri,"application/pdf");
				// If no app resolves the typed PDF intent, it is replaced by a plain view intent
				// carrying only the same uri.
				if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {

				}else{
					intent = new Intent(Intent.ACTION_VIEW, uri);
				}

			}else if(url.endsWith(".asp")){
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			}else{
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			}

			// Returning true on both paths tells the WebView not to load the url itself, so with
			// no callback a tapped link does nothing.
			if(callback == null) return true;
				callback.shareContent(intent, getString(R.string.your_device_needs_web_browser));

			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if(callback != null) callback.showProgress();
		}


	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		try {
			// A context that is not a ScreenController throws here; the exception is caught, so
			// callback stays null.
			callback = (ScreenController) context;
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public static FeedBackFragment newInstance(Context context) {
		return new FeedBackFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scoped to this fragment, so it is not the instance other fragments of the activity
		// share.
		viewModel = new ViewModelProvider(this).get(SupportViewModel.class);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		binding = FeedbackFragmentBinding.inflate(inflater, container,false);
		setupHeader();
		startLoad();
		return binding.getRoot();
	}

	private void setupHeader(){
		final ToolbarBinding appBar = binding.headerLayout;
		bindTitles(appBar.appBar, appBar.captionView, appBar.titleView, "Feedback", "Feedback");
		binding.headerLayout.subtitleView.setVisibility(View.VISIBLE);
		binding.headerLayout.subtitleView.setText(getResources().getString(R.string.feedback_subtitle));
		binding.headerLayout.subtitleView.setTextSize(16f);
	}

	private void startLoad(){
		loadFeedbackPage();
	}
	private void loadFeedbackPage(){
		if(callback != null) {
			callback.clearInput();
		}
		binding.webView.getSettings().setJavaScriptEnabled(true);
		binding.webView.setWebViewClient(new FeedBackWebClient());
		binding.webView.setVerticalScrollBarEnabled(false);
		// Passing true clears disk files as well as memory, so the page is fetched again rather
		// than shown from cache.
		binding.webView.clearCache(true);
		Log.i("Response URL",viewModel.getFeedbackUrl());
		binding.webView.loadUrl(viewModel.getFeedbackUrl());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Called when the view goes away, so showProgress also runs if a load never finished.
		if(callback != null) callback.showProgress();
	}
}
