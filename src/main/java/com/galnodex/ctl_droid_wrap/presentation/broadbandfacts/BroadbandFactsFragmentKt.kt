/*
 * Shows an HTML label from the view model in a WebView and lets the user print it. onCreate
 * obtains the view model and onCreateView inflates the binding. onViewCreated then sets up the
 * WebView, loads the HTML, and hands tapped links to IntentUtils instead of loading them. The
 * print icon prints the WebView's current content through the system PrintManager, and page views
 * and print taps are reported to analytics under docName.
 */
package com.galnodex.ctl_droid_wrap.presentation.broadbandfacts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding.FragmentBroadbandFactsBinding
import utils.IntentUtils

class BroadbandFactsFragmentKt : BaseFragment<BroadbandFactsViewModelKt>() {
    /**
     * Assigned in onCreateView, so it cannot be read before the view exists.
     */
    private lateinit var binding: FragmentBroadbandFactsBinding

    val docName: String
        get() = "broadband_facts_details"

    private fun onPrintClick(view: View) {
        analytics.trackAction(docName,"icon|print")
        printDocument(viewModel.broadbandFactsFileName)
    }

    private fun printDocument(fileName: String?) {
        val printManager = context?.getSystemService(Context.PRINT_SERVICE) as PrintManager

        // The adapter renders what the WebView currently displays; fileName becomes the document
        // name, or an empty string when the view model gives null.
        val printAdapter: PrintDocumentAdapter =
            binding.webView.createPrintDocumentAdapter(fileName.orEmpty())

        // Requests A4 pages at 600 by 600 dpi with no minimum margins, under the job name "Print
        // WebView".
        printManager.print(
            "Print WebView",
            printAdapter,
            PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
        )
        printAdapter.onFinish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the view model outlives configuration
        // changes while the fragment remains.
        viewModel = ViewModelProvider(this).get(BroadbandFactsViewModelKt::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = FragmentBroadbandFactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackPage(docName)
        binding.printIcon.setOnClickListener { onPrintClick(it) }

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
            }
            // No base URL or history URL is given; the HTML string comes directly from the view
            // model and is read as UTF-8.
            loadDataWithBaseURL(null, viewModel.broadbandFactsLabel, "text/html; charset=utf-8", "UTF-8", null)
            webViewClient = object : WebViewClient() {
                // Links are handed to the activity instead of being loaded inside the WebView
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    activity?.let {
                        IntentUtils.openUrl(it, url)
                    }
                    // Returning true stops the WebView from loading the URL itself, even when no
                    // activity is attached and the link therefore goes nowhere.
                    return true
                }
            }

        }
    }
}
