/*
 * Collects contact and service-address details, prefills them from the profile, validates them and
 * submits them as a NotifyMeRequest through the activity-scoped NotifyMeViewModel. onViewCreated
 * wires things in a fixed order. First, the state and unit-type lists are parsed from a raw JSON
 * resource into the view model. Then text and focus listeners are attached, the fields are filled,
 * and the view model's LiveData is observed. Text edits recompute whether submit is enabled,
 * losing focus validates one field, and submit validates every field before building the request.
 * SubmitState.Progress results drive the host's ScreenController callbacks, and back navigation
 * asks for confirmation when fields differ from the profile.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import app.base.ScreenController;
import common.Resource;
import app.databinding.FragmentNotifyMeBinding;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import items.SelectItem;
import app.selection.SelectListFragment;
import app.util.DialogLauncher;
import app.util.TextBuilder;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.MailingResponse;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.NotifyMeRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.MailingCommonData;

import java.util.ArrayList;

public class NotifyMeFragment extends NotifyMeFragmentBase<NotifyMeViewModel> {
    /**
     * Set through NotifyMeFragmentInjector during the base onAttach, so it is available by the
     * time setupInputs parses the raw resource.
     */
    public Gson jsonParser;

    private static TextBuilder LOG = new TextBuilder("NotifyMeFragment");
    private FragmentNotifyMeBinding binding;
    private NotifyMeViewModel viewModel;

    /**
     * Host activity cast to ScreenController in onAttach; it stays null when the host does not
     * implement it, so each use below checks for null first.
     */
    ScreenController callbacks;


    private MailingResponse mailingResponse;



    /**
     * Profile address read from the view model in onViewCreated; populateFields and
     * hasUnsavedChanges both read it, so it must be set before either runs.
     */
    private Address address;
    /**
     * Current picker choices. selectedState is first set from the profile's state code and
     * buildRequest casts its data to MailingCommonData. selectedUnitType stays null until the unit
     * picker returns.
     */
    private SelectItem<?> selectedState = null, selectedUnitType = null;

    /**
     * Shared by the eight text inputs attached in setupInputs. Only onTextChanged reacts,
     * recomputing the submit button on every edit, including the setText calls made by
     * populateFields.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            updateSubmitEnabled();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Starts enabled and disables on the first of seven required inputs that is blank after
     * trimming. Once those pass, a non-blank extraInput or stateInput enables the button and
     * returns early, so nameInput is only checked when both are blank. Example: all seven filled,
     * extraInput and stateInput empty and nameInput blank gives a disabled button; the same inputs
     * with extraInput holding a unit type give an enabled one.
     */
    private void updateSubmitEnabled() {

        binding.submitButton.setEnabled(true);

        String valZip = binding.zipInput.getText().toString().trim();
        if (valZip.length() == 0) {
            binding.submitButton.setEnabled(false);
            return;
        }
        String valAddress = binding.addressInput.getText().toString().trim();
        if (valAddress.length() == 0) {
            binding.submitButton.setEnabled(false);
            return;
        }
        String valEmail = binding.emailInput.getText().toString().trim();
        if (valEmail.length() == 0) {
            binding.submitButton.setEnabled(false);
            return;
        }
        String valPhone = binding.phoneInput.getText().toString().trim();
        if (valPhone.length() == 0) {
            binding.submitButton.setEnabled(false);
            return;
        }
        String valDate = binding.dateInput.getText().toString().trim();
        if (valDate.length() == 0) {
            binding.submitButton.setEnabled(false);
            return;
        }
        String valCity = binding.cityInput.getText().toString().trim();
        if (valCity.length() == 0) {
            binding.submitButton.setEnabled(false);
            return;
        }
        String valSpinner = binding.notesInput.getText().toString().trim();
        if (valSpinner.length() == 0) {
            binding.submitButton.setEnabled(false);
            return;
        }

        String valStateInput = binding.extraInput.getText().toString().trim();
        if (valStateInput.length() != 0) {
            binding.submitButton.setEnabled(true);
            return;
        }
        String valState = binding.stateInput.getText().toString().trim();
        if (valState.length() != 0) {
            binding.submitButton.setEnabled(true);
            return;
        }
        String valName = binding.nameInput.getText().toString().trim();
        if (valName.length() == 0) {
            binding.submitButton.setEnabled(false);
            return;
        }
    }

    /**
     * Copies trimmed text into a new request, reading each value from the binding view named here;
     * for example, the first name comes from zipInput and the email from nameInput. Requires
     * selectedState to be set, since its data is cast to MailingCommonData for the state code.
     */
    private NotifyMeRequest buildRequest() {
        NotifyMeRequest req = new NotifyMeRequest();

        String valFirstName = binding.zipInput.getText().toString().trim();
        req.setFirstName(valFirstName);

        String valLastName = binding.addressInput.getText().toString().trim();
        req.setLastName(valLastName);

        String valEmailAddess  = binding.nameInput.getText().toString().trim();
        req.setEmail(valEmailAddess);

        String valAddressLine1 = binding.emailInput.getText().toString().trim();
        req.setServiceAddr1(valAddressLine1);

        String valAddressLine2 = binding.stateInput.getText().toString().trim();
        // The unit type's data is prepended with no separator, so data "X" and stateInput "12"
        // give "X12"; without a chosen unit type the text is sent unchanged.
        if (selectedUnitType != null && selectedUnitType.getData() != null) {
            valAddressLine2 = selectedUnitType.getData().toString() + valAddressLine2;
        }
        req.setServiceAddr2(valAddressLine2);

        String valCity = binding.phoneInput.getText().toString().trim();
        req.setServiceCity(valCity);

        String valState = ((MailingCommonData) selectedState.getData()).getCode();
        req.setServiceState(valState);

        String valZip = binding.dateInput.getText().toString().trim();
        req.setServiceZip(valZip);

        String valPhone = binding.cityInput.getText().toString().trim();
        req.setPhone(valPhone);

        // The account number comes from the profile through the view model, not from any input.
        req.setAccountNumber(viewModel.getAccountNumber());

        return req;

    }



    /**
     * Must run before populateFields, which looks up the profile's state code in the statesByName
     * map filled here.
     */
    private void setupInputs() {

        bindTitle(binding.toolbarInclude.appBar, binding.toolbarInclude.captionView, binding.toolbarInclude.titleView, "Notify Me");


        // Raw JSON from the mail_address resource is parsed with Gson into MailingResponse; its
        // state map and unit-type list replace the view model's lists each time the view is
        // created.
        String address =  textHelper.readRawResource(requireActivity(), R.raw.mail_address);

        mailingResponse = jsonParser.fromJson(address, MailingResponse.class);
        viewModel.statesByName = mailingResponse.getStateENSList();
        viewModel.unitTypes = mailingResponse.getUnitType();

        // notesInput and extraInput are set only by the pickers and get no text watcher;
        // onStateSelected and onUnitTypeSelected call updateSubmitEnabled themselves instead.
        binding.zipInput.addTextChangedListener(textWatcher);
        binding.addressInput.addTextChangedListener(textWatcher);
        binding.emailInput.addTextChangedListener(textWatcher);
        binding.stateInput.addTextChangedListener(textWatcher);
        binding.phoneInput.addTextChangedListener(textWatcher);
        binding.dateInput.addTextChangedListener(textWatcher);
        binding.nameInput.addTextChangedListener(textWatcher);
        binding.cityInput.addTextChangedListener(textWatcher);


        // Focus listeners validate a single field when it loses focus; stateInput and extraInput
        // get none.
        binding.zipInput.setOnFocusChangeListener(focusChangeListener);
        binding.addressInput.setOnFocusChangeListener(focusChangeListener);
        binding.emailInput.setOnFocusChangeListener(focusChangeListener);
        binding.phoneInput.setOnFocusChangeListener(focusChangeListener);
        binding.notesInput.setOnFocusChangeListener(focusChangeListener);
        binding.dateInput.setOnFocusChangeListener(focusChangeListener);
        binding.nameInput.setOnFocusChangeListener(focusChangeListener);
        binding.cityInput.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * topDivider and bottomDivider open the state and unit-type pickers; submit sends nothing
     * while any validation check fails.
     */
    private void setupListeners() {
        binding.topDivider.setOnClickListener(v -> {
            showStatePicker(v);
        });

       binding.bottomDivider.setOnClickListener(v -> {
           showUnitTypePicker(v);
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passing true makes validateInput check every field, whatever the id.
                if(validateInput(true,0)) {
                    analytics.trackAction("my_services|internet|notify_me|form", "my_services|internet|notify_me|form|button|submit");
                    viewModel.submitRequest(buildRequest());

                }
            }
        });
    }

    /**
     * Reports a change when any of seven inputs differs from the profile or address value it is
     * compared to, ignoring case and surrounding spaces. equalsIgnoreCase returns false for null,
     * so a null profile value always counts as changed, even against an empty field.
     */
    private boolean hasUnsavedChanges() {

        String changezip = binding.zipInput.getText().toString().trim();
        String changeaddress = binding.addressInput.getText().toString().trim();
        String changeemail = binding.emailInput.getText().toString().trim();
        String changephone = binding.phoneInput.getText().toString().trim();
        String changestate = binding.notesInput.getText().toString().trim();
        String changedate = binding.dateInput.getText().toString().trim();
        String changename = binding.nameInput.getText().toString().trim();
        String changecity = binding.cityInput.getText().toString().trim();

      if (!changezip.equalsIgnoreCase(viewModel.getFirstName()))
          return true;
      if (!changeaddress.equalsIgnoreCase(viewModel.getLastName()))
          return true;
        if (!changeemail.equalsIgnoreCase(address.getAddressLine1()))
            return true;
        if (!changephone.equalsIgnoreCase(address.getCity()))
            return true;
        if (!changedate.equalsIgnoreCase(address.getZip()))
            return true;
        if (!changecity.equalsIgnoreCase(viewModel.getPhone()))
            return true;
        if (!changename.equalsIgnoreCase(viewModel.getEmail()))
            return true;

        return false;
    }

    /**
     * Indexes into the same list snapshot the dialog showed, stores the choice and shows its
     * display text in notesInput.
     */
    private void onStateSelected(ArrayList<SelectItem<?>> states, String requestKey, Bundle result) {
        if (requestKey.equals(SelectListFragment.class.getSimpleName())) {
            int index = result.getInt("BUNDLE_KEY_CLICKED_POSITION");
            SelectItem<?> item = states.get(index);

            selectedState = item;
            binding.notesInput.setText(item.getDisplayText());
            updateSubmitEnabled();
        }
    }

    // Opens the state selection dialog and listens for the picked position.
    private void showStatePicker(View v) {
        // LinkedHashMap values come out in insertion order, so the clicked position maps back to
        // the item displayed at that row.
        ArrayList<SelectItem<?>> states = new ArrayList<>(viewModel.statesByName.values());
        SelectListFragment.newInstance("Select State", states, -1).show(getChildFragmentManager(), SelectListFragment.class.getSimpleName());

        // Registering for the same key replaces any earlier listener, so the picker opened last
        // decides whether a result goes to the state or the unit-type handler.
        getChildFragmentManager().setFragmentResultListener(SelectListFragment.class.getSimpleName(), this, (key, bundle) -> onStateSelected(states, key, bundle));


    }

    private void onUnitTypeSelected(ArrayList<SelectItem<?>> units, String requestKey, Bundle result) {
        if (requestKey.equals(SelectListFragment.class.getSimpleName())) {
            int index = result.getInt("BUNDLE_KEY_CLICKED_POSITION");
            SelectItem<?> item = units.get(index);

            selectedUnitType = item;
            binding.extraInput.setText(item.getDisplayText());
            updateSubmitEnabled();
        }
    }

    // Opens the unit type selection dialog and listens for the picked position.
    private void showUnitTypePicker(View v) {
        // A copy of the unit types, so the index in the result matches the list this dialog shows.
        ArrayList<SelectItem<?>> units = new ArrayList<>(viewModel.unitTypes);
        SelectListFragment.newInstance("Unit Type", units, -1).show(getChildFragmentManager(), SelectListFragment.class.getSimpleName());

        // Replaces the state picker's listener for this key, so the next result goes to
        // onUnitTypeSelected.
        getChildFragmentManager().setFragmentResultListener(SelectListFragment.class.getSimpleName(), this, (key, bundle) -> onUnitTypeSelected(units, key, bundle));


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the view model and its lists outlive this fragment and are
        // shared with any fragment of that activity that asks for NotifyMeViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(NotifyMeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentNotifyMeBinding.inflate(inflater, container, false);
        // Makes the host activity's window background and navigation bar transparent.
        getHostActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getHostActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return binding.getRoot();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Read first because setupInputs' lookups, populateFields and any later back press all
        // depend on it.
        address = viewModel.getAddress();

        // Order matters: the lists parsed in setupInputs feed populateFields, and the watchers
        // attached there make the prefilled text recompute the submit state.
        setupInputs();
        setupListeners();
        populateFields();
        observeSubmitState();
        analytics.trackPage("my_services|internet|notify_me");
        // Tied to the view's lifecycle owner, so the listener is registered again each time the
        // view is recreated.
        listenForDialogResult();
    }

    View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        onFocusChanged(v, hasFocus);
    };

    /**
     * Only losing focus triggers validation, and then only for the field whose view id matches one
     * of the ids validateInput checks.
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus == false) {
            validateInput(false, v.getId());
        }
    }

    private void observeSubmitState() {
        // Observed with the view lifecycle owner, so results stop arriving once the view is
        // destroyed.
        viewModel.getStateLiveData().observe(getViewLifecycleOwner(), resource -> {
            onSubmitResult(resource);
        });
    }

    /**
     * Null content does nothing. For Progress, the loading flag goes to the host first. A cause
     * then maps to retry for ResponseFailureException, refresh for ResponseIoException and
     * hideLoading otherwise. Status 2 tracks success, shows the thanks snack bar and dismisses;
     * status 1 hides loading. Any other status, such as the default 0 carried by error states,
     * does nothing more.
     */
    private void onSubmitResult(Resource<SubmitState> resource) {
        SubmitState v = resource.getContent();
        if (v == null) {

        } else if (v instanceof SubmitState.Progress) {
            SubmitState.Progress progress = (SubmitState.Progress)v;
            if (callbacks != null)
                callbacks.setLoading(progress.loading);

            if (v.cause != null) {
                if (callbacks != null) {
                    if (v.cause instanceof ResponseFailureException) {
                        callbacks.retry();
                    }
                    else if (v.cause instanceof ResponseIoException) {
                        callbacks.refresh();
                    }
                    else {
                        callbacks.hideLoading();
                    }
                }
            }
            switch (progress.status) {
                case 2: {
                    analytics.trackPage("my_services|internet|notify_me|success");
                    SnackBarData data = new SnackBarData(true, getResources().getString(R.string.thanks_for_signing_up));
                    if (callbacks != null)
                        callbacks.showSnackBar(data);
                    this.dismiss();
                }
                break;
                case 1: {
                    if (callbacks != null)
                        callbacks.hideLoading();
                }
                break;
            }
        }
    }

    /**
     * Reacts only to this fragment's request key. Missing keys default to 0, which matches no
     * branch, so an incomplete result is ignored. Action type 1002 tracks the action and dismisses
     * the form without submitting.
     */
    private void onDialogResult(String requestKey, Bundle result) {
        if (requestKey.equals(NotifyMeFragment.class.getSimpleName())) {
            int requestIdentifier = result.getInt("identifier-key", 0);
            int actionType = result.getInt("action-type", 0);
            // Identifier 1 is the unsaved-changes dialog shown from navigateBack()
            if (requestIdentifier == 1 && actionType == 1002) {
                analytics.trackAction("my_services|internet|notify_me", "my_services|internet|notify_me|link|ok");
                this.dismiss();
            }
        }
    }

    private void listenForDialogResult() {
        getParentFragmentManager().setFragmentResultListener(NotifyMeFragment.class.getSimpleName(), getViewLifecycleOwner(), (requestKey, result) -> {
            onDialogResult(requestKey, result);
        });
    }

    /**
     * Prefills the inputs from the profile. A state code missing from statesByName leaves
     * selectedState null and the state input empty, and each setText fires the shared text
     * watcher.
     */
    private void populateFields() {

        SelectItem<?> state = viewModel.statesByName.get(address.getStateCode());
        selectedState = state;
        binding.notesInput.setText(state != null ? state.getDisplayText() : "");

        binding.zipInput.setText(viewModel.getFirstName());
        binding.addressInput.setText(viewModel.getLastName());

        binding.nameInput.setText(viewModel.getEmail());
        binding.emailInput.setText(address.getPrimaryLine());
        binding.dateInput.setText(address.getZip());

        binding.phoneInput.setText(address.getCity());
        binding.cityInput.setText(viewModel.getPhone());
    }

    /**
     * With hasFocus true, every field is checked; with false, only the field whose id matches is
     * checked, and the method returns true if none matches. All errors are cleared first, so
     * leaving one field also removes errors shown on the others. Example: leaving the editTextZip
     * view while dateInput holds "1234" fails the length-5 check, sets the timeLayout error and
     * returns false.
     */
    private boolean validateInput(boolean hasFocus, int id) {
        boolean result = true;
        String valZip = binding.zipInput.getText().toString().trim();
        String valAddress = binding.addressInput.getText().toString().trim();
        String valEmail = binding.emailInput.getText().toString().trim();
        String valphone = binding.phoneInput.getText().toString().trim();
        String valspinner = binding.notesInput.getText().toString().trim();
        String valdate = binding.dateInput.getText().toString().trim();
        String valname = binding.nameInput.getText().toString().trim();
        String valcity = binding.cityInput.getText().toString().trim();
        binding.zipLayout.setError("");
        binding.addressLayout.setError("");
        binding.emailLayout.setError("");
        binding.phoneLayout.setError("");
        binding.stateLayout.setError("");
        binding.timeLayout.setError("");
        binding.nameLayout.setError("");
        binding.cityLayout.setError("");
        if ((hasFocus == true || id == R.id.editTextFirstName) && (valZip.length() == 0)) {
            result = false;
            binding.zipLayout.setError(getResources().getString(R.string.please_enter_valid_first_name));
        }
        if ((hasFocus == true || id == R.id.editTextLastName) && (valAddress.length() == 0)) {
            result = false;
            binding.addressLayout.setError(getResources().getString(R.string.please_enter_valid_last_name));
        }
        if ((hasFocus == true || id == R.id.editTextAddress) && (valEmail.length() == 0)) {
            result = false;
            binding.emailLayout.setError(getResources().getString(R.string.please_enter_valid_address));
        }
        if ((hasFocus == true || id == R.id.editTextCity) && (valphone.length() == 0)) {
            result = false;
            binding.phoneLayout.setError(getResources().getString(R.string.please_enter_valid_city));
        }
        if ((hasFocus == true || id == R.id.spinnerState) && (valspinner.length() == 0)) {
            result = false;
            binding.stateLayout.setError(getResources().getString(R.string.please_select_state));
        }
        if ((hasFocus == true || id == R.id.editTextZip) && (valdate.length() != 5)) {
            result = false;
            binding.timeLayout.setError(getResources().getString(R.string.zip_code_validation));
        }

        // The email check uses Android's Patterns.EMAIL_ADDRESS; the phone check below uses
        // TextHelper.isPhoneNumber.
        if ((hasFocus == true || id == R.id.editTextEmail) && (valname.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(valname).matches())) {
            result = false;
            binding.nameLayout.setError(getResources().getString(R.string.email_validation));
        }
        if ((hasFocus == true || id == R.id.editTextPhone) && (valcity.length() == 0 || !TextHelper.isPhoneNumber(valcity))) {
            result = false;
            binding.cityLayout.setError(getResources().getString(R.string.enter_valid_phone_Error_text));
        }
        if (result) {
            binding.zipLayout.setError("");
            binding.addressLayout.setError("");
            binding.emailLayout.setError("");
            binding.phoneLayout.setError("");
            binding.stateLayout.setError("");
            binding.timeLayout.setError("");
            binding.nameLayout.setError("");
            binding.cityLayout.setError("");
        }
        return result;
    }

    @Override
    protected void navigateBack() {

        // The dialog is shown on the parent manager under this fragment's key with identifier 1;
        // listenForDialogResult routes its answer to onDialogResult. Without changes, the fragment
        // goes back at once.
        if (hasUnsavedChanges()) {

            String title = "";
            String message = getString(R.string.dialog_previous_value_changed_model_message);
            String posb = getString(R.string.keep);
            String negab = getString(R.string.discard);

            DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), NotifyMeFragment.class.getSimpleName(), 1, title, message, posb, negab);
        } else{
            super.navigateBack();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The base onAttach runs first and injects jsonParser.
        super.onAttach(context);
        try {
            // A host that is not a ScreenController makes this cast throw; the exception is caught
            // and printed, leaving callbacks null.
            callbacks = (ScreenController) context;
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
