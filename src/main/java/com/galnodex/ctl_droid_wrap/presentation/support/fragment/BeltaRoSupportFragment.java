/*
 * Builds a support screen as one list stacked from three adapters: a header, a block of topic
 * tiles with a search field, and popular articles. Every tap is sent out as a view intent to a
 * help web page through the hosting activity's ScreenController. The order of steps in
 * onViewCreated matters: the adapters are created first, then added to a ConcatAdapter, then the
 * header and tiles are filled. observeState then rebuilds the list whenever the activity's
 * MainViewModel posts an outcome with content. Each tap is also reported to AnalyticsTracker under
 * a prefix chosen from SupportViewModel state. Tile targets depend on whether the profile is
 * EARLY_LIFE_POSTPAID.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

import app.databinding.FragmentBeltaRoSupportBinding;
import app.ui.Outcome;
import app.ui.popular.PopularArticleListener;
import app.support.ui.BeltaRoArticlesAdapter;
import app.support.ui.BeltaRoSupportAdapter;
import billing.list.BeltaRoHeaderAdapter;
import analytics.AnalyticsTracker;
import app.base.ScreenController;
import common.Resource;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.PopularArticlesEnum;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoSupport;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoHeader;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class BeltaRoSupportFragment extends BeltaRoSupportFragmentBase<SupportViewModel> implements PopularArticleListener {

    private SupportViewModel viewModel;
    private MainViewModel mainViewModel;
    private FragmentBeltaRoSupportBinding binding;
    NavController navController;
    /**
     * Stays null when the activity is not a ScreenController, so every tap handler checks it and
     * does nothing in that case.
     */
    private ScreenController host;
    @Inject
    AnalyticsTracker tracker;
    /**
     * Replaced by a fresh instance on each call to setupRecyclerView.
     */
    private ConcatAdapter concatAdapter;

    private BeltaRoSupportAdapter supportAdapter;
    private BeltaRoHeaderAdapter headerAdapter;


    private  BeltaRoArticlesAdapter articlesAdapter;


    public BeltaRoSupportFragment() {
        // Required empty public constructor
    }


    /**
     * Reads viewModel, so it needs onCreate to have run; it must also run before
     * setupRecyclerView, which adds these exact instances to the list.
     */
    private void initAdapters(){
        headerAdapter = new BeltaRoHeaderAdapter(BeltaRoHeader.DIFF_CALLBACK);
        supportAdapter = new BeltaRoSupportAdapter(BeltaRoSupport.DIFF_CALLBACK, supportListener);
        articlesAdapter = new BeltaRoArticlesAdapter(viewModel.getPopularArticlesData().getBeltaRoArticlesList(),this);
    }

    /**
     * Records the popular-articles page view and fills the tile adapter with the single support
     * item the view model supplies.
     */
    private void loadPopularArticles(){
        if(supportAdapter != null){
           tracker.trackPage(getTrackingPrefix()+":popular_articles");
           supportAdapter.submitSingle(viewModel.getBeltaRoSupport());
        }
    }

    /**
     * Created with the fragment, but its callbacks read host and mainViewModel only at tap time,
     * so they see whatever onAttach and onCreate set.
     */
    private final BeltaRoSupportAdapter.BeltaRoSupportListener supportListener = new BeltaRoSupportAdapter.BeltaRoSupportListener() {
        @Override
        public void onSearch(BeltaRoSupport item, String text) {
            // The typed text becomes part of the page name, so "router" gives a path ending in
            // "search.router.html".
            tracker.trackAction(getTrackingPrefix(), getTrackingPrefix() + ":search_form|value:[" + text + "]");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/search".concat(".").concat(text).concat(".html")));
            if(host != null){
                host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }
        }

        @Override
        public void onBillingClick(BeltaRoSupport item) {
            // Early-life postpaid profiles get the billing help page; every other profile gets the
            // wireless help page, tracked as "wifi".
            if(mainViewModel.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID){
                tracker.trackAction(getTrackingPrefix(), getTrackingPrefix() + ":topic_tiles|link|billing");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/help/account/billing.html"));
                if(host == null) return;
                host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }else{
                tracker.trackAction(getTrackingPrefix(), getTrackingPrefix() + ":topic_tiles|link|wifi");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/help/internet/wireless.html"));
                if(host == null) return;
                host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }
        }

        @Override
        public void onAccountClick(BeltaRoSupport item) {
            // Early-life postpaid profiles get the account help page; others get the simplepay
            // account page, tracked under the "billing" label.
            if(mainViewModel.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID){
                tracker.trackAction(getTrackingPrefix(), getTrackingPrefix() + ":topic_tiles|link|account");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/help/account.html"));
                if(host == null) return;
                host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }else{
                tracker.trackAction(getTrackingPrefix(), getTrackingPrefix() + ":topic_tiles|link|billing");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/help/account/simplepay.html"));
                if(host == null) return;
                host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }
        }

        @Override
        public void onPhoneClick(BeltaRoSupport item) {
            // Early-life postpaid profiles get the home phone help page; others get the
            // connected-voice page, tracked as "digital_phone".
            if(mainViewModel.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID){
                tracker.trackAction(getTrackingPrefix(), getTrackingPrefix() + ":topic_tiles|link|phone");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/help/home-phone.html"));
                if(host == null) return;
                host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }else{
                tracker.trackAction(getTrackingPrefix(), getTrackingPrefix() + ":topic_tiles|link|digital_phone");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/help/home-phone/connected-voice.html"));
                if(host == null) return;
                host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }
        }

        @Override
        public void onInternetClick(BeltaRoSupport item) {
            // Only the tracking label depends on the profile here; both profile kinds open the
            // same internet help page.
            if(mainViewModel.getProfileType() == ProfileType.EARLY_LIFE_POSTPAID){
                tracker.trackAction(getTrackingPrefix(), getTrackingPrefix() + ":topic_tiles|link|internet_and_wifi");
            }else{
                tracker.trackAction(getTrackingPrefix(), getTrackingPrefix() + ":topic_tiles|link|internet");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/help/internet.html"));
            if(host != null){
                host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
            }
        }
    };


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context that is not a ScreenController throws ClassCastException on this cast; it is
        // caught, so host stays null.
        try {
            host = (ScreenController) context;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the same SupportViewModel that any other fragment of
        // that activity gets the same way.
        viewModel = new ViewModelProvider(requireActivity()).get(SupportViewModel.class);
        // Scoped to the activity, so this MainViewModel instance is the activity's.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBeltaRoSupportBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Also records the base page view, then builds the list and starts observing, in that
        // order.
        this.navController = NavHostFragment.findNavController(this);
        tracker.trackPage(getTrackingPrefix());
        initAdapters();
        setupRecyclerView();
        observeState();
    }

    public void observeState(){

        // Any new result rebuilds the list
        mainViewModel.getOutcomes().observe(getViewLifecycleOwner(), new Observer<Resource<Outcome>>() {
            @Override
            public void onChanged(Resource<Outcome> outcomeResource) {
                // A resource with null content leaves the current list as it is.
                Outcome outcome = outcomeResource.getContent();
                if(outcome != null){
                    setupRecyclerView();
                }
            }
        });

    }

    private void setupRecyclerView(){
        // Isolated view types keep each child adapter's view type numbers apart, so the three
        // adapters can reuse the same ids without clashing; the order of the addAdapter calls
        // below is the order on screen.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        this.concatAdapter = new ConcatAdapter(config);
        binding.supportList.setAdapter(concatAdapter);
        concatAdapter.addAdapter(headerAdapter);
        concatAdapter.addAdapter(supportAdapter);
        concatAdapter.addAdapter(articlesAdapter);
        bindHeader();
        loadPopularArticles();
    }

    private void bindHeader(){
        if(headerAdapter != null){
            // Adds the header item the view model supplies to the header adapter.
            headerAdapter.addHeader(viewModel.getBeltaRoHeader());
        }
    }

    @Override
    public void onArticleSelected(PopularArticlesEnum item) {
        // The item's action string is appended straight to the prefix with no separator added
        // here, so it must carry its own.
        tracker.trackAction(getTrackingPrefix(), getTrackingPrefix() + item.getTrackAction());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getmLink()));
        if(host != null){
            host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * Picks the analytics prefix; for example, a BeltaRo account with internet and BYOM gives
     * "support:early_life_byom", so a search is tracked as
     * "support:early_life_byom:search_form|value:[text]".
     */
    public String getTrackingPrefix(){
        if(viewModel.isBeltaRo()){
            if(viewModel.hasInternetAndByom()){
               return "support:early_life_byom";
            }else{
                return "support:early_life_non-byom";
            }
        }else{
            return "support";
        }
    }
}
