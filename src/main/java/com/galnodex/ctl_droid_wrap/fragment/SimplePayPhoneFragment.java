/*
 * Shows the phone products page for an account. onCreateView binds the layout to the
 * activity-scoped InternetViewModel and fills a ListView from the phone services held there. It
 * then fills the service title and formatted number from the app's "CVOIP Service" product group,
 * and stretches the list so every row shows. setAccountNumber has to be called before the view is
 * created, because the value is handed to the list adapter at that point and getTitle returns it.
 * Help link clicks arrive from the view model as events and open a help page, while onResumed
 * records an analytics state once the app reference is set.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.adapter.InternetServicesAdapter;
import com.galnodex.ctl_droid_wrap.binding.FragmentSimplePayPhoneBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.model.ActionCard;
import com.galnodex.ctl_droid_wrap.model.ProductGroup;
import com.galnodex.ctl_droid_wrap.model.ServiceDetail;
import com.galnodex.ctl_droid_wrap.model.ServiceItem;
import com.galnodex.ctl_droid_wrap.viewmodel.InternetViewModel;

import java.util.ArrayList;
import java.util.List;

public class SimplePayPhoneFragment extends BaseFragment {

    private FragmentSimplePayPhoneBinding binding;
    private InternetViewModel viewModel;
    private ListView servicesList;
    private InternetServicesAdapter adapter;
    /**
     * Set from outside through setAccountNumber and null until then, in which case both the
     * adapter and getTitle get null.
     */
    private String accountNumber;
    /**
     * Application object, set in onCreateView; it is null before that, which is why onResumed
     * checks it.
     */
    private GalnoDex app;

    public String getAccountNumber() {
        return accountNumber;
    }

    /** The page's tab title: the name the products screen gave it (setAccountNumber). */
    public String getTitle() {
        return accountNumber;
    }

    /**
     * Finds the first product group named exactly "CVOIP Service", and within it the first detail
     * keyed "VOIPTN"; only that detail changes the title and number. When the group exists but has
     * no details, the number and its label are hidden. When no group matches, or no detail has the
     * key, the layout is left as inflated.
     */
    private void loadVoipNumber(){
        List<ProductGroup> list = app.getProductGroups();
        ProductGroup group = null;

        for (ProductGroup item : list){
            if (item.getName().equals("CVOIP Service")){
                group = item;
                break;
            }
        }

        if (group != null){
            List<ServiceDetail> details = group.getDetails();
            String number;
            if (details != null) {
                for (ServiceDetail detail : details) {
                    number = detail.getValue();
                    if (detail.getKey().equals("VOIPTN")) {
                        binding.serviceTitle.setText(getString(R.string.digital_home_phone_service));

                        try {
                            // Non-digits are stripped and the rest is parsed as a long, so "(555)
                            // 123-4567" becomes 5551234567; parsing also drops leading zeros. An
                            // empty or too-long digit string throws, and the catch hides the
                            // number row.
                            number = String.valueOf(Long.parseLong(number.replaceAll("[^0-9]", "")));
                            // Splits the digits into groups of 3, 3 and the rest, so 5551234567
                            // gives 555-123-4567; with fewer than seven digits the pattern doesn't
                            // match and the digits show unchanged.
                            number = number.replaceFirst("(\\d{3})(\\d{3})(\\d+)","$1-$2-$3");
                            binding.phoneNumber.setText(number);
                        }catch (Exception ex){
                            ex.printStackTrace();
                            binding.phoneNumber.setVisibility(View.GONE);
                            binding.phoneNumberLabel.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
                return;
            }
            binding.phoneNumber.setVisibility(View.GONE);
            binding.phoneNumberLabel.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Records the analytics action, then opens the home phone help page through the host's
     * launchIntent. The cast assumes a BaseActivity host, and any exception, including a failed
     * cast, is swallowed so the click simply does nothing.
     */
    private void openHomePhoneHelp(ActionCard card){
        app.trackAction("my_products|phone|link|more_help");
        try {
            if (getContext() != null) {
                Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/home-phone.html"));
                ((BaseActivity) getContext()).launchIntent(openLink);
            }
        }catch (Exception e){

        }

    }

    private void observeHelpLinkClicks(){
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added afresh on the next onCreateView.
        viewModel.getHelpLinkClicks().observe(getViewLifecycleOwner(), this::openHomePhoneHelp);
    }


    @Override
    public void onResumed() {
        if (app != null) {
            app.trackState("my_products|phone-cvoip");
        }
    }

    /**
     * Sizes a ListView so all rows show without inner scrolling. Each row is built and measured
     * unconstrained, the heights are summed, and the dividers between rows plus 100 px are added.
     * Example: three rows of 50 px with 2 px dividers give 150 + 2×2 + 100 = 254.
     */
    private static void fitListHeight(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();

        if (myListAdapter == null) return;

        int totalHeight = 0;
        View listItem;

        for (int size = 0; size < myListAdapter.getCount(); size++) {
            listItem = myListAdapter.getView(size, null, myListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1))+100;
        myListView.setLayoutParams(params);
        myListView.requestLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the fragment to be attached; the app reference is needed by loadVoipNumber and
        // by the help-link handler.
        app = (GalnoDex)requireActivity().getApplication();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple_pay_phone, container, false);
        // Scoped to the activity, so the account data read below is whatever has been loaded into
        // the shared view model for that activity.
        viewModel = new ViewModelProvider(getActivity()).get(InternetViewModel.class);
        binding.setViewModel(viewModel);
        View view = binding.getRoot();


        if (viewModel.getAccountData().getPhoneData().getServices()!= null) {
            servicesList = view.findViewById(R.id.internetServicesList);
            ArrayList<ServiceItem> services = new ArrayList<>(viewModel.getAccountData().getPhoneData().getServices());
            // Without extra service info the last service entry is dropped. The list is a copy of
            // the one held by the view model, so the removal is not kept there.
            if (TextUtils.isEmpty( app.getExtraServiceInfo()) && !services.isEmpty()) {
                services.remove(services.size() - 1);
            }
            // Receives accountNumber as it stands now; a later setAccountNumber call does not
            // reach this adapter.
            adapter= new InternetServicesAdapter(getActivity(), services,accountNumber);

            servicesList.setAdapter(adapter);
        }
        // The adapter and list are only set when services exist, so both are checked before use.
        if (adapter != null) {
            adapter.setPhoneService(true);
        }
        observeHelpLinkClicks();
        // Runs after the binding exists, since it writes into binding views.
        loadVoipNumber();
        if (servicesList != null) {
            // Must come after setAdapter, because the height is measured from the adapter's rows.
            fitListHeight(servicesList);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
