/*
 * Shows internet contact options in a RecyclerView and turns three view-model events into actions.
 * Those actions open a technician-lookup page with the account's contact phone, open support
 * options for the internet account number, or start a service test. The contact list is parsed
 * during onCreateView, in setupRecyclerView, from one of two bundled raw JSON files chosen by the
 * account's billing system. The view model is scoped to the activity and initialized only for a
 * fresh instance, and each event handler acts only while this fragment is visible and resumed.
 * pageName prefixes analytics actions and is handed to the adapter, so setPageName must be called
 * before onCreateView.
 */
package com.galnodex.ctl_droid_wrap.fragment;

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
import com.galnodex.ctl_droid_wrap.activities.SimplePayContactUsActivity;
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

public class SimplePayContactUsInternetFragment extends BaseFragment implements AssiaFragmentListener {

    GalnoDex app;
    ContactUsInternetFragmentBinding binding;
    private ContactUsViewModel contactViewModel;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Set through setPageName and read when the adapter is built and on each tracked action; it is
     * null until set.
     */
    String pageName;

    public SimplePayContactUsInternetFragment() {
    }

    /**
     * Reads the whole stream as text decoded with the platform default charset, ending every line,
     * the last included, with a newline. An IOException stops reading and returns what was read so
     * far. The stream is always closed here, so callers must not reuse it.
     */
    private String readStream(InputStream is) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private void observeFindTechnician() {
        contactViewModel.findTechnicianEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The event comes from an activity-scoped view model, so this guard keeps a hidden
                // or paused fragment from acting on it.
                if (isVisible() && isResumed() && getActivity() != null) {

                    String phoneNumber = "";
                    app.trackAction(pageName + "|find_my_technician");
                    app.trackState("my_products|internet|find_my_technician");

                    // Each link of the profile chain is checked; without a non-empty contact phone
                    // the query parameter is sent empty, as "?phoneNumber=".
                    if (app.getAccountProfile() != null && app.getAccountProfile().getServiceInfo() != null && app.getAccountProfile().getServiceInfo().getContact() != null && !TextUtils.isEmpty(app.getAccountProfile().getServiceInfo().getContact().getPhoneNumber())) {
                        phoneNumber = app.getAccountProfile().getServiceInfo().getContact().getPhoneNumber();
                    }

                    String testServiceUrl = "https://serviceassistance.isp.example/ticketing/residential/submitWheresMyTechQuery.do".concat("?phoneNumber=" + phoneNumber);

                    // The page is opened through BaseActivity.openUrl rather than started
                    // directly.
                    Intent openSite = new Intent(Intent.ACTION_VIEW, Uri.parse(testServiceUrl));
                    ((BaseActivity) getActivity()).openUrl(openSite);
                }
            }
        });
    }

    private void observeContactSupport() {
        contactViewModel.supportOptionsEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Passes the internet label and the account's internet number to
                // SupportOptionsActivity.
                if (isVisible() && isResumed()) {
                    AccountInfo.AccountNumbers accountNumbers = app.getAccountNumbers();
                    Intent goToContact = new Intent(getActivity(), SupportOptionsActivity.class);
                    goToContact.putExtra("name", getString(R.string.internet));
                    goToContact.putExtra("phoneNumber", accountNumbers.getInternetNumber());
                    startActivity(goToContact);
                }
            }
        });
    }

    private void observeTestService() {
        contactViewModel.testServiceEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try {
                    if (getActivity() != null && isVisible() && isResumed()) {
                        app.trackAction(pageName + "|test_my_service");

                        // With in-app service tests enabled the test starts in place and the
                        // handler returns; otherwise openTestService is called.
                        if (app.isServiceTestEnabled()) {
                            ((BaseActivity) getActivity()).startTestMyService();
                            return;
                        } else {
                            ((BaseActivity) getActivity()).openTestService();
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the handler shows a temporary-difficulties message; that
                    // attempt is itself caught because the activity or resources may be
                    // unavailable.
                    e.printStackTrace();
                    try {
                        ((BaseActivity) getActivity()).showMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Reports pageName as the tracked screen state; app is null until onCreateView has run, and
     * then nothing is tracked.
     */
    @Override
    public void onResumed() {
        if (app != null) {
            app.trackState(pageName);
        }
    }

    /**
     * Builds the list in two passes over the chosen JSON. First come troubleshoot entries whose
     * title contains "Internet" (case-sensitive), each given a fixed chat URL and one description
     * string. Then come all customerService entries with subheader, number, chat URL and
     * availability times. A JSONException ends parsing but keeps the items added so far, and a new
     * ContactOptions is always returned.
     */
    public ContactOptions loadContactOptions() {
        ContactOptions contactOptions;
        ArrayList<ContactItem> contactItemList = new ArrayList<>();
        SimplePayContactUsActivity contactUsActivity = (SimplePayContactUsActivity) getActivity();
        InputStream inputStream = null;
        // This local app, taken from the application context, shadows the field for the rest of
        // the method.
        GalnoDex app = (GalnoDex) (this.getActivity()).getApplicationContext();

        // The billing system name, compared ignoring case, picks which raw file is read.
        if (app.getAccountProfile() != null && app.getAccountProfile().getBillingSystem() != null) {
            if (app.getAccountProfile().getBillingSystem().equalsIgnoreCase("CRIS")) {
                inputStream = getResources().openRawResource(R.raw.simpal_pay_contactuscris);
            } else {
                inputStream = getResources().openRawResource(R.raw.simpal_pay_contactusens);
            }
        }
        String contactOptionsJason = readStream(inputStream);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(contactOptionsJason);


            JSONArray jsonArray = jsonObject.getJSONArray("troubleshoot");
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jObjConcript = jsonArray.getJSONObject(index);
                String title = jObjConcript.getString("title");
                if (title.contains("Internet")) {
                    ContactItem item = new ContactItem();
                    item.setTitle(title);
                    item.setContactNumber(jObjConcript.getString("contactNumber"));
                    item.setChatUrl("https://www.isp.example/home/help/contact.html/?team=tech&team=care");
                    ArrayList<String> description = new ArrayList<>();
                    description.add(getString(R.string.contactus_child_desc));
                    item.setDescriptions(description);
                    contactItemList.add(item);
                }
            }


            JSONArray jecEs = jsonObject.getJSONArray("customerService");
            for (int index = 0; index < jecEs.length(); index++) {
                JSONObject jecEsc = jecEs.getJSONObject(index);
                ContactItem item = new ContactItem();
                item.setTitle(jecEsc.getString("title"));
                item.setSubHeader(jecEsc.getString("subHeader"));
                item.setContactNumber(jecEsc.getString("contactNumber"));
                item.setChatUrl(jecEsc.getString("chatUrl"));

                // Availability strings are copied in their JSON order.
                JSONArray availabilityArray = jecEsc.getJSONArray("availabilityTime");
                ArrayList<String> availabilityTime = new ArrayList<>();
                for (int availabilityIndex = 0; availabilityIndex < availabilityArray.length(); availabilityIndex++) {
                    String time = availabilityArray.getString(availabilityIndex);
                    availabilityTime.add(time);
                }
                item.setAvailabilityTimes(availabilityTime);

                contactItemList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        contactOptions = new ContactOptions();
        contactOptions.setContactItems(contactItemList);

        return contactOptions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contactus_internet,
                container, false);
        // app and the view model come from the host activity, which must be attached when the view
        // is created.
        app = (GalnoDex) this.getActivity().getApplication();
        contactViewModel = new ViewModelProvider(this.getActivity()).get(ContactUsViewModel.class);

        if (savedInstanceState == null) {
            // Clears data only for a new/clean instance
            contactViewModel.initialize();
        }

        // Binding, list setup and observers run after the view model is initialized;
        // setupRecyclerView reads pageName at this point.
        binding.setViewModel(contactViewModel);
        setupRecyclerView();
        observeContactSupport();
        observeFindTechnician();
        observeTestService();
        return binding.getRoot();
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * An exception before setAdapter, such as one from loadContactOptions, is caught and printed,
     * leaving the list without an adapter.
     */
    public void setupRecyclerView() {
        try {
            recyclerView = binding.recyclerView;

            layoutManager = new LinearLayoutManager(getActivity());
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            // Change animations are turned off so that item updates redraw in place instead of
            // cross-fading.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }


            // Create an adapter and supply the data to be displayed.
            ContactItemAdapter adapter = new ContactItemAdapter(getActivity(), loadContactOptions(), pageName);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
