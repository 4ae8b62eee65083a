/*
 * Shows a list of Internet contacts for the contact screen. The list is built from one of two
 * bundled raw JSON resources, and the fragment reacts to three button events published by
 * ContactUsViewModel. The resource depends on the login state, ContactUsActivity.pendingTitle and
 * the account's billing system. loadContactData keeps the troubleshoot entries whose title
 * contains "Internet" plus every customerService entry, and setupRecyclerView passes the result to
 * ContactItemAdapter. The three observers (find technician, call support, test service) act only
 * while the fragment is visible and resumed. application is set in onAttach. trackingPrefix should
 * be set before onCreateView, because the adapter receives its value at that point.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.ContactUsActivity;
import com.galnodex.ctl_droid_wrap.activities.SupportOptionsActivity;
import com.galnodex.ctl_droid_wrap.adapter.ContactItemAdapter;
import com.galnodex.ctl_droid_wrap.binding.ContactUsInternetFragmentBinding;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.model.AccountInfo;
import com.galnodex.ctl_droid_wrap.model.ContactItem;
import com.galnodex.ctl_droid_wrap.model.ContactOptions;
import com.galnodex.ctl_droid_wrap.viewmodel.ContactUsViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsInternetFragment extends BaseFragment implements AssiaFragmentListener {

    private GalnoDex application;
    /**
     * Prefix for analytics names. Until setTrackingPrefix is called it is null, and string
     * concatenation then produces names that start with "null|".
     */
    private String trackingPrefix;
    private ContactUsInternetFragmentBinding binding;
    private ContactUsViewModel viewModel;

    /**
     * Appends "\n" after each line, so a resource with lines "a" and "b" returns "a\nb\n". A read
     * error is swallowed and returns the partial text. The stream is closed in every case, and
     * bytes are decoded with the platform default charset.
     */
    private String readStream(InputStream in) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return sb.toString();
    }

    private ContactOptions loadContactData() {
        ArrayList<ContactItem> itemList = new ArrayList<>();

        String json = null;

        InputStream is;
        // When logged out, contactusens is used only if pendingTitle equals "CTL" ignoring case; a
        // null or empty title falls back to contactuscris. When logged in, contactusens is used
        // only if the billing system equals "ENSEMBLE" ignoring case; missing account details also
        // fall back to contactuscris.
        if (!application.isLoggedIn()) {
            if (!TextUtils.isEmpty(ContactUsActivity.pendingTitle)) {
                if (ContactUsActivity.pendingTitle.equalsIgnoreCase("CTL"))
                    is = getResources().openRawResource(R.raw.contactusens);
                else//CRIS
                    is = getResources().openRawResource(R.raw.contactuscris);
            } else
                is = getResources().openRawResource(R.raw.contactuscris);
        } else if (application.getAccountDetails() != null && application.getAccountDetails().getBillingSystem() != null && application.getAccountDetails().getBillingSystem().equalsIgnoreCase("ENSEMBLE")) {
            is = getResources().openRawResource(R.raw.contactusens);
        } else {
            is = getResources().openRawResource(R.raw.contactuscris);
        }
        json = readStream(is);

        // The first JSONException stops parsing, and items already added are kept. For example, a
        // customerService entry without "chatUrl" drops that entry and all later ones but keeps
        // every earlier item. A missing "troubleshoot" array yields an empty list.
        try {
            // Getting JSON Array
            JSONObject jsonObject = new JSONObject(json);
            JSONArray friends = jsonObject.getJSONArray("troubleshoot");
            for (int i = 0; i < friends.length(); i++) {
                JSONObject c = friends.getJSONObject(i);

                String title = c.getString("title");
                // The match is case-sensitive, so "internet help" is skipped. Each kept item gets
                // one fixed description string from resources.
                if (title.contains("Internet")) {
                    ContactItem item = new ContactItem();
                    item.setTitle(title);
                    item.setContactNumber(c.getString("contactNumber"));
                    ArrayList<String> desc = new ArrayList<String>();
                    desc.add(getString(R.string.contactus_child_desc));
                    item.setDescriptions(desc);
                    itemList.add(item);
                }
            }
            JSONArray customerService = jsonObject.getJSONArray("customerService");
            for (int i = 0; i < customerService.length(); i++) {
                JSONObject c = customerService.getJSONObject(i);
                ContactItem item = new ContactItem();
                item.setTitle(c.getString("title"));
                item.setSubHeader(c.getString("subHeader"));
                item.setContactNumber(c.getString("contactNumber"));
                item.setChatUrl(c.getString("chatUrl"));
                // The availabilityTime strings become the item's description lines, in array
                // order.
                JSONArray arr = c.getJSONArray("availabilityTime");
                ArrayList<String> desc = new ArrayList<String>();
                for (int index = 0; index < arr.length(); index++) {
                    desc.add(arr.getString(index));
                }
                item.setDescriptions(desc);
                itemList.add(item);
            }

        } catch (JSONException e) {

        }

        // add items to contactoptions object
        ContactOptions options = new ContactOptions();
        // An options object is returned even when parsing produced no items.
        options.setContactItems(itemList);
        return options;
    }

    private void hideProgress() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoader();
        }
    }

    private void observeFindTechnician() {
        viewModel.findTechnicianClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean launchActivity) {
                // Events that arrive while the fragment is hidden or not resumed are dropped
                // without tracking.
                if (!isVisible() || !isResumed()) {
                    return;
                }
                application.trackAction(trackingPrefix + "|find_my_technician");

                Intent intent = null;

                // When logged out, the display page opens with no parameter. For ENSEMBLE accounts
                // with a phone number, the full number is appended. Otherwise a number of at least
                // ten characters is cut to its first ten, so "303555012399" becomes "3035550123".
                // In every other case intent stays null and nothing launches.
                if (!application.isLoggedIn()) {
                    String url = "https://serviceassistance.telco.example/ticketing/residential/displayWheresMyTech.do";
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                } else if (!TextUtils.isEmpty(application.getPhoneNumber()) && application.getAccountDetails() != null && application.getAccountDetails().getBillingSystem() != null && application.getAccountDetails().getBillingSystem().equalsIgnoreCase("ENSEMBLE")) {
                    String url = "https://serviceassistance.telco.example/ticketing/residential/submitWheresMyTechQuery.do";
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.concat("?phoneNumber=" + application.getPhoneNumber())));
                } else if (!TextUtils.isEmpty(application.getPhoneNumber()) && application.getPhoneNumber().length() >= 10) {
                    String url = "https://serviceassistance.telco.example/ticketing/residential/submitWheresMyTechQuery.do";
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.concat("?phoneNumber=" + application.getPhoneNumber().substring(0, 10))));
                }

                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    if (intent != null)
                        ((BaseActivity) getActivity()).launchIntent(intent);
                }
            }
        });
    }

    private void observeCallSupport() {
        viewModel.callSupportClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean callSupport) {
                if (!isVisible() || !isResumed()) {
                    return;
                }
                // The support screen receives the localized "internet" label as name and the
                // account's phone number as phoneNumber.
                AccountInfo.AccountNumbers accountNumber = application.getAccountNumbers();

                Intent intent = new Intent(getActivity(), SupportOptionsActivity.class);
                intent.putExtra("name", getString(R.string.internet));
                intent.putExtra("phoneNumber", accountNumber.getPhoneNumber());
                startActivity(intent);
            }
        });
    }

    private void observeTestService() {
        viewModel.testServiceClicked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean testService) {
                try {
                    if (!isVisible() || !isResumed()) {
                        return;
                    }
                    if (getActivity() == null)
                        return;
                    application.trackAction(trackingPrefix + "|test_my_service");
                    // Reads the login state through the host's app field, which needs a
                    // ContactUsActivity host. Logged-in users start the service test; others only
                    // have the loader hidden. Any exception, including a failed cast, leads to the
                    // technical-difficulties message.
                    if (((ContactUsActivity) requireActivity()).app.isLoggedIn())
                        ((BaseActivity) getActivity()).startTestMyService();
                    else
                        hideProgress();

                } catch (Exception ex) {
                    try {
                        if (getActivity() != null) {
                            String errorMsg = getResources().getString(R.string.experiencing_temporary_technical_difficulties);
                            ((BaseActivity) getActivity()).showErrorMessage(errorMsg, false);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ContactUsActivity, or this cast throws during attach.
        application = (GalnoDex) ((ContactUsActivity) context).getApplication();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contactus_internet, container, false);
        // The ViewModel is scoped to this fragment, and initialize runs only when there is no
        // saved state.
        viewModel = new ViewModelProvider(this).get(ContactUsViewModel.class);

        if (savedInstanceState == null) {
            viewModel.initialize();
        }

        binding.setViewModel(viewModel);
        // binding and viewModel are assigned above, so the list setup and the three observers can
        // use them. Each observer is bound to the view lifecycle.
        setupRecyclerView();
        observeCallSupport();
        observeFindTechnician();
        observeTestService();
        return binding.getRoot();
    }

    @Override
    public void onResumed() {
        // The state is tracked only once onAttach has set application.
        if (application != null)
            application.trackState(trackingPrefix);
    }

    public void setTrackingPrefix(String screenName) {
        trackingPrefix = screenName;
    }

    /**
     * Reads and parses the raw resource synchronously on the calling thread. Any exception is
     * printed, and the list is left without an adapter.
     */
    public void setupRecyclerView() {
        try {
            if (getActivity() == null) {
                return;
            }
            RecyclerView recyclerView = binding.recyclerView;
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            // Turning off change animations makes item updates redraw in place without the default
            // cross-fade.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }

            ContactItemAdapter mAdapter = new ContactItemAdapter(getActivity(), loadContactData(), trackingPrefix);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            recyclerView.setAdapter(mAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
