/*
 * Collects a notify-me contact form and posts it as JSON to a fixed endpoint. onCreateView gets
 * the app object and an activity-scoped NotifyMeViewModel, resets the form for a fresh instance,
 * copies account data into it, binds it to the layout, subscribes to view-model events and fills
 * the state and unit spinners. A submit event from the view model passes through submit,
 * sendRequest and buildRequestBody into the host BaseActivity's callApi. Its callback then either
 * shows a success dialog that closes the activity or shows an error message and leaves the screen
 * open. The form object lives in the view model, so the fragment and the bound layout read and
 * write the same instance.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.binding.NotifyMeFragmentBinding;
import com.galnodex.ctl_droid_wrap.common.AddressOptions;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.model.ContactForm;
import com.galnodex.ctl_droid_wrap.viewmodel.NotifyMeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyMeFragment extends Fragment implements AssiaFragmentListener {

    /**
     * Comes from the activity's ViewModelProvider, so the form outlives this fragment's view and
     * is the same object for anything else in the activity asking for NotifyMeViewModel.
     */
    private NotifyMeViewModel viewModel;
    /**
     * The selected item's text, not the form's state field, supplies the state sent in the
     * request.
     */
    private Spinner stateSpinner;
    private Spinner unitSpinner;
    /**
     * The application object, cast in onCreateView; it provides analytics tracking and the
     * account, profile and line data used for prefill and for the request body.
     */
    private GalnoDex app;

    /**
     * Shows AddressOptions.UNIT_TYPES; without a spinner or a context nothing is set, and no
     * selection listener is attached, so the chosen unit is not copied into the form here.
     */
    private void populateUnitSpinner() {
        if (unitSpinner != null) {
            String[] sipUnitArray = AddressOptions.UNIT_TYPES;

            if (getContext() != null) {
                ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item, sipUnitArray);
                unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                unitSpinner.setAdapter(unitAdapter);
            }
        }
    }

    //show an error message and stay on the same screen
    private void showErrorMessage(String message) {
        // When the fragment is detached getActivity is null and the message is dropped.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showMessage(message, false);
        }
    }

    //show the Notify Me success message and close the screen
    private void showSuccessDialog(String message) {
        // Empty title and a single Ok button; the confirm callback records the ok action and
        // finishes the host activity, so the screen closes only after the user confirms.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showDialog("", message, "Ok", true, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    app.trackAction("my_products|internet|notify_me|link|ok");
                    ((BaseActivity) getActivity()).finish();
                }
            });

        }
    }


    /**
     * Each form string is trimmed and a null field is sent as an empty string; serviceAddr2 is
     * always empty. With a null form the body holds only accountNumber.
     */
    private JSONObject buildRequestBody(ContactForm contactForm) throws JSONException {

        JSONObject postBody = new JSONObject();
        // Keeps the text before the first hyphen, trimmed: an entry shaped like "XY - Name" sends
        // "XY", and an entry with no hyphen is sent whole.
        String stateValue = (stateSpinner.getSelectedItem().toString()).split("-")[0].trim();
        postBody.put("accountNumber", app.getAccountNumber());
        if (contactForm != null) {
            postBody.put("firstName", contactForm.getFirstName() != null ? contactForm.getFirstName().trim() : "");
            postBody.put("lastName", contactForm.getLastName() != null ? contactForm.getLastName().trim() : "");
            postBody.put("email", contactForm.getEmail() != null ? contactForm.getEmail().trim() : "");
            postBody.put("serviceAddr1", contactForm.getStreet() != null ? contactForm.getStreet().trim() : "");
            postBody.put("serviceAddr2", "");
            postBody.put("serviceCity", contactForm.getCity() != null ? contactForm.getCity().trim() : "");
            postBody.put("serviceState", stateValue);
            postBody.put("serviceZip", contactForm.getZip() != null ? contactForm.getZip().trim() : "");
            postBody.put("tn", contactForm.getPhoneNumber() != null ? contactForm.getPhoneNumber().trim() : "");

        }
        return postBody;
    }

    /**
     * Handles the view model's message events, which carry string resource ids; the resolved text
     * is shown as an error message.
     */
    private void showStringResource(@StringRes Integer resourceId) {
        if (getResources() != null) {
            showErrorMessage(getResources().getString(resourceId));
        }
    }

    /**
     * Records the submit action before sending; the form is whatever the view model emitted with
     * its submit event.
     */
    private void submit(@NonNull ContactForm form) {
        app.trackAction("my_products|internet|notify_me|button|submit");
        sendRequest(form);
    }

    /**
     * Shows a loading indicator, then posts the body through BaseActivity.callApi; both callbacks
     * hide the indicator again.
     */
    private void sendRequest(ContactForm contactForm) {
        String url = "https://eam.isp.example/eam/api/hsiNotifyMe.do";

        JSONObject requestBody = new JSONObject();

        // If building the body throws, the empty object created above is sent instead.
        try {
            requestBody = buildRequestBody(contactForm);
        } catch (JSONException e) {
            e.getMessage();
        }

        // Without an attached activity no request is made and no loading indicator is shown.
        if (getActivity() != null) {

            ((BaseActivity) getActivity()).showLoading();

            ((BaseActivity) getActivity()).callApi("POST", url, requestBody.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(final String response) {
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).hideLoading();
                    }
                    // Success is a substring match on the raw response text, so a response
                    // containing "success" anywhere counts; any other response shows the failure
                    // string and keeps the screen open.
                    if (response.contains("success") && getResources() != null) {
                        app.trackState("my_products|internet|notify_me|success");
                        showSuccessDialog(getResources().getString(R.string.notify_me_success));
                    } else {
                        if (getResources() != null) {
                            showErrorMessage(getResources().getString(R.string.notify_me_failure));
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    // A transport failure hides the loading indicator and shows a generic message.
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).hideLoading();
                        ((BaseActivity) getActivity()).showMessage(getString(R.string.something_went_wrong), false);
                    }
                }
            });
        }
    }

    /**
     * Observe view model events
     */
    private void observeViewModel() {
        // Observers are bound to the view lifecycle, so they stop with the view and are added
        // again on each onCreateView.
        viewModel.getMessageEvent().observe(getViewLifecycleOwner(), resourceId -> showStringResource(resourceId));
        viewModel.getSubmitEvent().observe(getViewLifecycleOwner(), contactForm -> submit(contactForm));
    }

    /**
     * Pre-fill some of the data from the account
     */
    private void prefillFromAccount() {

        // Copies the name from the user profile and the service address from account details into
        // the shared form, storing null values as empty strings. The state copied here can later
        // be replaced by the state spinner's listener, which writes the form's state on each
        // reported selection.
        if (app.getUserProfile() != null) {
            viewModel.getContactForm().setFirstName(app.getUserProfile().getFirstName() != null ? app.getUserProfile().getFirstName() : "");
            viewModel.getContactForm().setLastName(app.getUserProfile().getLastName() != null ? app.getUserProfile().getLastName() : "");
        }

        if (app.getAccountDetails() != null && app.getAccountDetails().getServiceAddress() != null) {
            viewModel.getContactForm().setStreet(app.getAccountDetails().getServiceAddress().getStreet() != null ? app.getAccountDetails().getServiceAddress().getStreet() : "");
            viewModel.getContactForm().setZip(app.getAccountDetails().getServiceAddress().getZip() != null ? app.getAccountDetails().getServiceAddress().getZip() : "");
            viewModel.getContactForm().setState(app.getAccountDetails().getServiceAddress().getState() != null ? app.getAccountDetails().getServiceAddress().getState() : "");
            viewModel.getContactForm().setCity(app.getAccountDetails().getServiceAddress().getCity() != null ? app.getAccountDetails().getServiceAddress().getCity() : "");
        }

        // Only the first line's number is used; a missing or empty list leaves the phone field
        // unchanged.
        if (app.getLineDetails() != null && app.getLineDetails().getLines() != null && app.getLineDetails().getLines().size() > 0) {
            viewModel.getContactForm().setPhoneNumber(app.getLineDetails().getLines().get(0).getNumber());
        }
    }

    //populate the State spinner
    private void populateStateSpinner() {
        // Builds the dropdown from AddressOptions.STATES, dropping every entry whose lowercase
        // text contains "zip".
        String[] stateArray = AddressOptions.STATES;
        if (stateArray != null) {
            List<String> stateList = new ArrayList<>();
            for (int iterator = 0; iterator < stateArray.length; iterator++) {
                if (!stateArray[iterator].toLowerCase().contains("zip")) {
                    stateList.add(stateArray[iterator]);
                }
            }
            if (getContext() != null) {
                ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item, stateList);
                stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                stateSpinner.setAdapter(stateAdapter);
                // Position 0 clears the form's state; every other position stores the same fixed
                // string, so the chosen state reaches the request only through the spinner text
                // read in buildRequestBody.
                stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        viewModel.getContactForm().setState(position == 0 ? "" : "STATECODE");
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            //Set default value to the State Dropdown
            if (viewModel != null && viewModel.getContactForm() != null) {
                // The default comes from the service address attached in onCreateView; without a
                // non-empty state the method returns and the spinner keeps its first entry.
                String saviyntUserState = "";

                if (viewModel.getContactForm().getServiceAddress() != null && !TextUtils.isEmpty(viewModel.getContactForm().getServiceAddress().getState())) {
                    saviyntUserState = viewModel.getContactForm().getServiceAddress().getState();
                } else
                    return;

                int stateIndex = 0;
                // Starts at 1, so the first entry is never matched; an entry matches when its
                // first three characters contain the account state, e.g. state "XY" matches "XY -
                // Name". With no match, index 0 stays selected.
                for (int iterator = 1; iterator < stateList.size(); iterator++) {
                    if (stateList.get(iterator).substring(0, 3).contains(saviyntUserState)) {
                        // indexOf returns the first equal entry, which is iterator itself unless
                        // an earlier entry has identical text.
                        stateIndex = stateList.indexOf(stateList.get(iterator));
                        break;
                    }
                }
                stateSpinner.setSelection(stateIndex);
            }

        }

    }

    /**
     * Order matters: the view model must exist before reset and prefill, prefill runs before
     * setViewModel so the first binding shows account data, and populateStateSpinner needs the
     * service address set here to choose its default.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NotifyMeFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notify_me_legacy, container, false);

        View root = binding.getRoot();
        if (getActivity() != null) {
            app = (GalnoDex) (getActivity().getApplication());
            viewModel = new ViewModelProvider(getActivity()).get(NotifyMeViewModel.class);
        }

        if (savedInstanceState == null || viewModel.getContactForm() == null) {
            // Clears data only for a new/clean instance
            viewModel.reset();
        }

        // Runs on every view creation and is skipped while account details are not loaded; a
        // missing activity earlier leaves app and viewModel null and this line throws.
        if (app.getAccountDetails() != null) {
            viewModel.getContactForm().setServiceAddress(app.getAccountDetails().getServiceAddress());
        }

        // Both spinners must be found before the populate methods, which read these fields.
        stateSpinner = root.findViewById(R.id.spinnerStateType);
        unitSpinner = root.findViewById(R.id.spinnerUnitType);

        prefillFromAccount();
        binding.setViewModel(viewModel);
        observeViewModel();
        populateStateSpinner();
        populateUnitSpinner();
        return root;
    }


}
