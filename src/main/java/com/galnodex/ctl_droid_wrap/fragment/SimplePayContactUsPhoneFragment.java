/*
 * Builds a phone-contact list for a help screen and turns taps relayed by a shared view model into
 * actions such as a technician lookup page, a support-options screen or a service test.
 * onCreateView gets the activity-scoped ContactUsViewModel, fills the RecyclerView at once from a
 * raw JSON resource picked by login state and account type, then registers three observers. Those
 * observers read the application object and pageName, so setPageName is expected before the view
 * is created. Each handler acts only while this fragment is visible, resumed and attached.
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
import com.galnodex.ctl_droid_wrap.binding.FragmentContactusPhoneBinding;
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

public class SimplePayContactUsPhoneFragment extends BaseFragment implements AssiaFragmentListener {

    /**
     * Obtained through ViewModelProvider on the host activity, so every fragment of that activity
     * that asks for ContactUsViewModel gets this same instance and sees the same events.
     */
    private ContactUsViewModel viewModel;
    FragmentContactusPhoneBinding binding;
    GalnoDex application;

    String pageName;

    /**
     * Reads the whole stream line by line and puts a newline after each line, including the last.
     * On an IOException it returns whatever was read before the failure. The stream is closed in
     * every case, so callers must not reuse it.
     */
    private String readStream(InputStream is) {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line+"\n");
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

    private void observeWheresMyTech() {
        // The technician lookup URL is the fixed address plus the account's contact phone number
        // as a query value. If any link from profile to contact is missing or the number is empty,
        // the URL ends with a bare "?phoneNumber=".
        viewModel.findTechnicianEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The view model is shared by the activity, so an event can fire while this
                // fragment is not the one on screen. The guard lets only the visible, resumed and
                // attached fragment react.
                if (isVisible() && isResumed()&& getActivity() != null) {
                    application.trackAction( pageName +"|find_my_technician");
                    application.trackPage( "my_products|internet|find_my_technician" );
                    String phoneNumber="";
                    if (application.getAccountProfile() != null && application.getAccountProfile().getServiceInfo() != null && application.getAccountProfile().getServiceInfo().getContact() != null && !TextUtils.isEmpty(application.getAccountProfile().getServiceInfo().getContact().getPhoneNumber())) {
                        phoneNumber = application.getAccountProfile().getServiceInfo().getContact().getPhoneNumber();
                    }
                    String url = "https://serviceassistance.provider.example/ticketing/residential/submitWheresMyTechQuery.do" + "?phoneNumber=" + phoneNumber;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ((BaseActivity) getActivity()).openUrl(i);
                }
            }
        });
    }

    private void observeSupportPhone() {
        viewModel.supportOptionsEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens SupportOptionsActivity with the phone label and the account's phone number
                // as extras, under the same visibility guard as the other handlers.
                if (isVisible() && isResumed()&& getActivity() != null) {
                    AccountInfo.AccountNumbers accountNumbers = application.getAccountNumbers();
                    Intent supportIntent = new Intent(getActivity(), SupportOptionsActivity.class);
                    supportIntent.putExtra("name",getString(R.string.phone));
                    supportIntent.putExtra("phoneNumber", accountNumbers.getPhoneNumber());
                    startActivity(supportIntent);
                }
            }
        });
    }

    private void observeTestMyService() {
        viewModel.testServiceEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any exception, including a failed cast of the activity to BaseActivity, ends in
                // a generic error message. The inner try covers the case where showing that
                // message fails too, for example after the fragment has been detached.
                try {
                    if (getActivity() != null && isVisible() && isResumed()) {
                        application.trackAction( pageName +"|test_my_service");
                        // Logged-in users start the test inside the app, others go to the open
                        // test-service flow.
                        if (application.isLoggedIn()) {
                            ((BaseActivity) getActivity()).startTestMyService();
                        } else {
                            ((BaseActivity) getActivity()).openTestService();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    try {
                        ((BaseActivity) getActivity()).showErrorMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
                    } catch (Exception ex1) {
                        ex1.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onResumed() {
        if (application != null) {
            application.trackPage(pageName);
        }
    }



    /**
     * Always returns a ContactOptions object. Its list is empty when the fragment is not attached.
     * If the JSON is bad, the list keeps only the items parsed before the error. troubleshoot
     * entries come first, then every customerService entry in file order.
     */
    public ContactOptions buildContactSections() {
        ArrayList<ContactItem> contactItemList = new ArrayList<>();

        if(getActivity() != null && getResources()!=null){
            SimplePayContactUsActivity con = (SimplePayContactUsActivity) getActivity();
            // A local variable that hides the field of the same name. It is read from the
            // activity, so this method does not depend on onCreateView having set the field.
            GalnoDex application = (GalnoDex) getActivity().getApplicationContext();
            InputStream inputStream= null;
            // Pick the raw contact list that matches the account's brand or platform
            if (!application.isLoggedIn()) {
                // Before login the choice rests on the activity's static contactTitle. "CTL" in
                // any letter case selects the ens resource. Any other or empty title selects the
                // cris resource.
                if(!TextUtils.isEmpty(SimplePayContactUsActivity.contactTitle)){
                if(SimplePayContactUsActivity.contactTitle.equalsIgnoreCase("CTL")){
                    inputStream=getResources().openRawResource(R.raw.simpal_pay_contactusens);
                }else{
                    inputStream=getResources().openRawResource(R.raw.simpal_pay_contactuscris);
                }
                }else{
                    inputStream=getResources().openRawResource(R.raw.simpal_pay_contactuscris);
                }
            }else {
                // After login, CTLID logins and migration users are routed by billing system, and
                // all other users by profile brand. Only "ENSEMBLE", in any case, selects the ens
                // resource.
                if (application.getLoginType().equalsIgnoreCase("CTLID") || application.isC2eMigrationUser() ) {
                    if (application.getAccountProfile().getBillingSystem().equalsIgnoreCase("ENSEMBLE")) {
                        inputStream = getResources().openRawResource(R.raw.simpal_pay_contactusens);
                    } else {
                        inputStream = getResources().openRawResource(R.raw.simpal_pay_contactuscris);
                    }
                } else {
                    if (application.getProfile().getBrand().equalsIgnoreCase("ENSEMBLE")) {
                        inputStream = getResources().openRawResource(R.raw.simpal_pay_contactusens);
                    } else {
                        inputStream = getResources().openRawResource(R.raw.simpal_pay_contactuscris);
                    }
                }
            }
            String contactSection = readStream(inputStream);
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(contactSection);
                // getJSONArray throws when the key is absent, which jumps to the catch and also
                // skips the customerService section.
                JSONArray troubleshootJSON = jsonObj.getJSONArray("troubleshoot");
                for (int i = 0; i < troubleshootJSON.length(); i++) {
                    JSONObject contactItemObject = troubleshootJSON.getJSONObject(i);
                    String sectionTitle = contactItemObject.getString("title");
                    // The match is case-sensitive: "Phone Support" is kept but "phone support" is
                    // not. A kept entry takes only its contact number from the file. Its title,
                    // chat URL and single availability line are fixed here.
                    if (sectionTitle.contains("Phone")) {
                        ContactItem contactItem = new ContactItem();
                        contactItem.setTitle("Technical Support");
                        contactItem.setContactNumber(contactItemObject.getString("contactNumber"));
                        contactItem.setChatUrl("https://www.provider.example/home/help/contact.html/?team=tech&team=care");
                        ArrayList<String> avaiabilities = new ArrayList<>();
                        avaiabilities.add(getString(R.string.contactus_child_desc));
                        contactItem.setAvailabilityTimes(avaiabilities);
                        contactItemList.add(contactItem);
                    }
                }

                JSONArray customerServiceJSON = jsonObj.getJSONArray("customerService");
                for (int i = 0; i < customerServiceJSON.length(); i++) {
                    JSONObject contactItemObject = customerServiceJSON.getJSONObject(i);

                    ContactItem contactItem = new ContactItem();
                    contactItem.setTitle(contactItemObject.getString("title"));
                    contactItem.setSubHeader(contactItemObject.getString("subHeader"));
                    contactItem.setContactNumber(contactItemObject.getString("contactNumber"));
                    contactItem.setChatUrl(contactItemObject.getString("chatUrl"));
                    // Every key read in this loop is required. One missing key in any entry throws
                    // and stops the loop, so later entries are dropped.
                    JSONArray avalibilityArray = contactItemObject.getJSONArray("availabilityTime");
                    ArrayList<String> avaiabilities = new ArrayList<>();
                    for(int j=0;j<avalibilityArray.length();j++){
                        avaiabilities.add( avalibilityArray.getString(j));
                    }
                    contactItem.setAvailabilityTimes(avaiabilities);

                    contactItemList.add(contactItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ContactOptions options = new ContactOptions();
        options.setContactItems(contactItemList);
        return options;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contactus_phone, container, false);
        application = (GalnoDex) getActivity().getApplication();

        viewModel = new ViewModelProvider(getActivity()).get(ContactUsViewModel.class);
        // Initialising only on a fresh start keeps the view model's state when the fragment is
        // recreated, for example after a rotation.
        if (savedInstanceState == null) {
            viewModel.initialize();
        }
        binding.setViewModel(viewModel);

        // The adapter is built synchronously from raw resources, so the list is filled before the
        // observers are registered.
        setupRecyclerView();
        // The observers are tied to the view lifecycle, so each view creation registers a new set
        // and destroying the view removes them.
        observeWheresMyTech();
        observeTestMyService();
        observeSupportPhone();

        return binding.getRoot();
    }

    /**
     * The adapter receives this value once in setupRecyclerView, so a later change affects only
     * page and action tracking.
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setupRecyclerView() {
        try {
            if (getActivity() != null) {
                RecyclerView recyclerView = binding.recyclerView;

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

                RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                // Turning off change animations stops items from cross-fading when they are
                // rebound.
                if (animator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                }
                ContactItemAdapter adapter = new ContactItemAdapter(getActivity(),buildContactSections(), pageName);


                recyclerView.setLayoutManager(layoutManager);
                // Adds one divider decoration per call. This method runs once for each created
                // view.
                recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                recyclerView.setAdapter(adapter);

            }

        } catch (Exception e) {
            String ste = "Exception-->" + e;
            e.printStackTrace();
        }
    }
}
