/*
 * Dialog screen where the user adds, edits and deletes alternate phone numbers, either from an
 * alert or from settings, depending on the fromAlerts argument. Row callbacks from the list
 * adapter turn the save and cancel buttons on and off, and saves or confirmed deletes go through
 * viewModel.saveNumber. Each save step comes back through the view model's state LiveData into
 * handleSaveResult, which drives the host's loading view, shows a snackbar and rebuilds the list
 * with refreshNumbers. onCreate must read the arguments, and onCreateView must create the view
 * model, before setupViews runs, because refreshNumbers reads both. Delete confirmation comes back
 * as a fragment result under this class's simple name with identifier 1.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn;

import app.base.ScreenController;
import app.databinding.FragmentAddPhoneBinding;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.util.DialogLauncher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.uiModel.AlternativeNumbers;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeNavigationListener;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import common.Resource;

import ui.list.AlternativeNumbersAdapter;

public class AlternatePhoneNumberFragment extends HiltFragmentBase<AlternateTnViewModel> {

    /**
     * Set in onAttach only when the host activity implements HomeNavigationListener; otherwise it
     * stays null, so the settings link checks it before use.
     */
    HomeNavigationListener hostActivity;

    /**
     * Read from the arguments in onCreate; true means the alert flow with the settings hint link
     * and alert analytics, false means the settings flow where the cancel button is relabelled
     * "add another number".
     */
    boolean fromAlerts = false;
    /**
     * Null when the host does not implement ScreenController, so every use in handleSaveResult is
     * guarded.
     */
    ScreenController loadingView;

    private FragmentAddPhoneBinding binding;
    private AlternativeNumbersAdapter adapter;
    /**
     * The request key and identifier come from the arguments and are echoed back to the caller by
     * sendResult when navigating back.
     */
    private String requestKey;
    private int identifierKey;

    AlternateTnViewModel viewModel;

    /**
     * Callbacks from list rows; they touch binding and viewModel only when invoked, which is after
     * setupViews has created the adapter.
     */
    private final AlternativeNumbersAdapter.Listener adapterListener = new AlternativeNumbersAdapter.Listener() {


        @Override
        public void onNumberChanged(AlternativeNumbers number, int position) {
            // Runs on every edit, so the save button reflects the current text and spinner choice
            // of the editing row.
            binding.saveButton.setEnabled(hasValidNumberChange());

        }

        @Override
        public void onFocusChanged(int position, View view, boolean hasFocus, int id) {
            if (hasFocus) {
                // Collapses the app bar with animation when a row gains focus; losing focus leaves
                // it as it is.
                binding.headerSection.appBar.setExpanded(false,true);
            }
        }

        @Override
        public void onDelete(AlternativeNumbers number, int position) {

            analytics.trackAction("settings|billing_account_info|alternate_phone_number|form","settings|billing_account_info|alternate_phone_number|form|icon|delete_number");
            analytics.trackPage("settings|billing_account_info|alternate_phone_number|form|delete_number_dialog");

            // The row is marked DELETE before the dialog opens and is parked in the view model, so
            // a confirmed dialog can hand it straight to saveNumber.
            number.setUpdateType(AlternativeNumbers.UpdateType.DELETE);
            viewModel.setPendingDeleteNumber(number);
            // The request key string and the identifier 1 must match listenForDialogResult and the
            // identifier check in onDeleteDialogResult, or the answer is ignored.
            DialogLauncher.showMaterialTwoActionsDialog(
                    getParentFragmentManager(),
                    "AlternatePhoneNumberFragment",
                    1,
                    getResources().getString(R.string.delete_confirmation),
                    getResources().getString(R.string.are_you_sure_to_delete)+number.getPhoneNumber()+"?",
                    getResources().getString(R.string.yes_delete),
                    getResources().getString(R.string.no_keep));
        }

        @Override
        public void onEdit(AlternativeNumbers numbers, int index) {

            analytics.trackPage("settings|billing_account_info|alternate_phone_number|form:edit_number_form");
            analytics.trackAction("settings|billing_account_info|alternate_phone_number|form","settings|billing_account_info|alternate_phone_number|form|icon|edit_number");

            // While the row is in EDITING cell type the binding's enabled state is switched off;
            // any other cell type switches it back on.
            if (numbers.getCellType()== AlternativeNumbers.CellType.EDITING){
                binding.setEnabledState(false);
            }else {
                binding.setEnabledState(true);
            }


        }

        @Override
        public void onDone(AlternativeNumbers alternativeNumber, int index) {
            // Analytics tell a cancelled new row apart from a cancelled edit of a saved row.
            if (alternativeNumber.isDataLocallyAdded()){
                analytics.trackAction("settings|billing_account_info|alternate_phone_number|form","settings|billing_account_info|alternate_phone_number|form|add_number|link|cancel");
            }else {
                analytics.trackAction("settings|billing_account_info|alternate_phone_number|form","settings|billing_account_info|alternate_phone_number|form|edit_number|link|cancel");
            }


            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.setEnabledState(true);
            // For a saved row with a contact id, the phone number and spinner position are copied
            // back from the repository's copy, so unsaved edits are discarded.
            if (!alternativeNumber.isDataLocallyAdded()&&!TextUtils.isEmpty(alternativeNumber.getContactId())){
                AlternativeNumbers number = viewModel.findNumberByContactId(alternativeNumber.getContactId());
                alternativeNumber.setPhoneNumber(number.getPhoneNumber());
                alternativeNumber.setOldSpinnerPosition(number.getOldSpinnerPosition());

            }
            // A full redraw is used because the reverted values and the restored button state must
            // all reappear.
            adapter.notifyDataSetChanged();
        }
    };

    public AlternatePhoneNumberFragment() {
    }

    /**
     * Turns the tail of the hint text into a link that opens the settings page on the host and
     * closes this dialog.
     */
    private void addGoToSettingsLink() {
        String text = getResources().getString(R.string.change_it_in_future);

        SpannableString spannableString = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                analytics.trackAction("alert|details|add_alternate_phone_number","alert|details|add_alternate_phone_number|link|go_to_settings");
                if (null != hostActivity) {
                    hostActivity.showPage(R.id.footer_setting);
                }
                // The dialog is dismissed even when no host listener is attached.
                AlternatePhoneNumberFragment.this.dismiss();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.blue_dark_blue));
            }
        };

        // The clickable range covers the last 14 characters, using the length of the text the hint
        // view holds before this call.
        spannableString.setSpan(clickableSpan, binding.hintText.getText().length() - 14, binding.hintText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.hintText.setText(spannableString);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Creates the adapter, fills the header and loads the list; the adapter must exist first
     * because refreshNumbers calls setNumbers on it.
     */
    private void setupViews() {
        adapter = new AlternativeNumbersAdapter(adapterListener);
        binding.phoneList.setAdapter(adapter);
        bindTitle(binding.headerSection.appBar, binding.headerSection.captionView, binding.headerSection.titleView, getString(R.string.add_an_alternate_phone_number));
        binding.headerSection.subtitleView.setVisibility(View.VISIBLE);
        binding.headerSection.subtitleView.setText(getResources().getString(R.string.add_an_alternate_phone_number_subtitle));
        binding.headerSection.subtitleView.setTextSize(16);
        refreshNumbers();

        if (fromAlerts) {

            binding.hintText.setVisibility(View.VISIBLE);
            addGoToSettingsLink();
        } else {

            // Only the label changes here; in both flows the button's click handler is
            // onAddAnotherClicked.
            binding.cancelButton.setText(getResources().getString(R.string.add_another_number));

        }

    }


    private void bindClickListeners() {
        binding.cancelButton.setOnClickListener(this::onAddAnotherClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);
    }

    /**
     * Compares the phone number, then the spinner position, ignoring case; either difference
     * counts as a change. The raw strings are compared, so "555-123-4567" against "5551234567"
     * counts as changed.
     */
    private boolean isNumberChanged(AlternativeNumbers number, AlternativeNumbers alternativeNumbers) {
        if (!number.getPhoneNumber().equalsIgnoreCase(alternativeNumbers.getPhoneNumber())) {
            return true;
        } else if (!number.getOldSpinnerPosition().equalsIgnoreCase(alternativeNumbers.getOldSpinnerPosition())) {
            return true;
        } else {
            return false;
        }
    }

    private void onAddAnotherClicked(View view) {
        analytics.trackAction("settings|billing_account_info|alternate_phone_number|form","settings|billing_account_info|alternate_phone_number|form|link|add_another_number");
        analytics.trackPage("settings|billing_account_info|alternate_phone_number|form:add_another_number_form");
        // The button is hidden after adding a row; refreshNumbers keeps it hidden while the
        // editing row is a locally added one.
        adapter.addNumber(false);
        binding.cancelButton.setVisibility(View.GONE);

    }

    /**
     * Expects an editing number to exist; the save button is enabled only when
     * hasValidNumberChange found one.
     */
    private void onSaveClicked(View view) {
        if (fromAlerts) {
            analytics.trackAction("alert|details|add_alternate_phone_number","alert|details|add_alternate_phone_number|button|save");
        }
        AlternativeNumbers number = viewModel.getEditingNumber();

        // A locally added row is sent as ADD, any other as UPDATE; saveNumber copies this type
        // into the result so the success snackbar can pick its text.
        if (number.isDataLocallyAdded()){
            number.setUpdateType(AlternativeNumbers.UpdateType.ADD);
            analytics.trackAction("settings|billing_account_info|alternate_phone_number|form|add_number|form","settings|billing_account_info|alternate_phone_number|form|add_number|form|button|save");

        }else {
            number.setUpdateType(AlternativeNumbers.UpdateType.UPDATE);
            analytics.trackAction("settings|billing_account_info|alternate_phone_number|form|edit_number|form","settings|billing_account_info|alternate_phone_number|form|edit_number|form|button|save");



        }
        viewModel.saveNumber(number);
    }

    /**
     * Receives each Update posted by saveNumber: first one with loading true and code 0, then the
     * final one with code 4, code 1 or a cause.
     */
    private void handleSaveResult(Resource<AlternateTnState> resource) {
        AlternateTnState state = resource.getData();
        if (state == null) return;

        if (state instanceof AlternateTnState.Update) {
            AlternateTnState.Update update = (AlternateTnState.Update) state;

            if (loadingView != null) {
                loadingView.setLoading(update.loading);
            }

            // A cause is set only when the request itself errored: a ResponseFailureException
            // triggers retry, a ResponseIoException triggers refresh, and anything else just hides
            // loading.
            if (update.cause != null) {
                if (loadingView != null) {
                    if (update.cause instanceof ResponseFailureException) {
                        loadingView.retry();
                    } else if (update.cause instanceof ResponseIoException) {
                        loadingView.refresh();
                    } else {
                        loadingView.hideLoading();
                    }
                }

            }


            // Code stays 0 for the loading step and for a thrown error, so no case runs for them.
            switch (update.code) {
                // error
                case 1:

                    // An empty server message is replaced by a fixed resource string plus the
                    // endpoint name.
                    if (!TextUtils.isEmpty(update.message)) {
                        analytics.trackError("settings|billing_account_info|alternate_phone_number|form:[" + update.message);
                    } else {
                        analytics.trackError("settings|billing_account_info|alternate_phone_number|form:[" + getResources().getString(R.string.response_string_is_null_from_api) + "manageAlternateTn.do");
                    }

                    if (loadingView != null) {
                        loadingView.showProgress();
                    }
                    // The list is rebuilt between showing progress and hiding loading.
                    refreshNumbers();
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }

                    break;

                // success
                case 4:
                    // Stays an empty SnackBarData if the update type matches none of the three
                    // cases, for example when it is null.
                    SnackBarData data = new SnackBarData();

                    if (loadingView != null) {
                        loadingView.showProgress();
                    }
                    if (update.updateType == AlternativeNumbers.UpdateType.ADD) {

                        analytics.trackPage("settings|billing_account_info|alternate_phone_number|form|add_number|success");
                        data = new SnackBarData(true, "Your changes have been saved.");
                    }
                    if (update.updateType == AlternativeNumbers.UpdateType.DELETE) {

                        analytics.trackPage("settings|billing_account_info|alternate_phone_number|form|delete_number|success");
                        data = new SnackBarData(true, "The number has been deleted.");
                    }
                    if (update.updateType == AlternativeNumbers.UpdateType.UPDATE) {

                        analytics.trackPage("settings|billing_account_info|alternate_phone_number|form|edit_number|success");
                        data = new SnackBarData(true, "Your changes have been saved.");
                    }

                    showSnackBar(data);

                    // The view model has already cleared its cached list on success, so this
                    // reloads the numbers from the repository.
                    refreshNumbers();

                    break;
            }
        }
    }

    /**
     * Handles the delete dialog answer: identifier 1 marks this screen's dialog, action 1001 sends
     * the pending DELETE row to saveNumber, 1002 is only logged, and a missing action reads as 0
     * and does nothing.
     */
    private void onDeleteDialogResult(String requestKey, Bundle result) {
        int identifier = result.getInt("identifier-key");
        int clickType = result.getInt("action-type", 0);
        if (identifier == 1) {
            if (clickType == 1001) {
                analytics.trackAction("settings|billing_account_info|alternate_phone_number|form|delete_number_dialog","settings|billing_account_info|alternate_phone_number|form|delete_number_dialog|button|yes_delete");
                viewModel.saveNumber(viewModel.getPendingDeleteNumber());
            } else if (clickType == 1002) {

                analytics.trackAction("settings|billing_account_info|alternate_phone_number|form|delete_number_dialog","settings|billing_account_info|alternate_phone_number|form|delete_number_dialog|link|no_keep");

            }
        }
    }


    private static void handleListState(AlternateTnListState state) {
        if (state instanceof AlternateTnListState.Loaded) {
            int position = ((AlternateTnListState.Loaded) state).position;
        }
    }

    /**
     * The argument keys here must match the ones read in onCreate.
     */
    public static AlternatePhoneNumberFragment newInstance(String requestKey, int identifierKey, boolean fromAlerts) {
        AlternatePhoneNumberFragment fragment = new AlternatePhoneNumberFragment();

        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifierKey);
        args.putBoolean("FROM_ALERTS", fromAlerts);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivers the token to whatever listener the caller registered on the parent fragment manager
     * under requestKey.
     */
    private void sendResult(String requestKey, int identifierKey, String sendToken) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifierKey);
        result.putString("unique-identifier", sendToken);
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    private void observeUpdates() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on the next onCreateView.
        viewModel.getState().observe(getViewLifecycleOwner(), resource -> handleSaveResult(resource));
    }

    private void listenForDialogResult() {
        // The listener lives as long as this fragment and catches the result the delete dialog
        // posts under this key.
        getParentFragmentManager().setFragmentResultListener("AlternatePhoneNumberFragment", this, (requestKey, result) -> onDeleteDialogResult(requestKey, result));
    }

    private void observeList() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), state -> handleListState(state));
    }

    /**
     * Assumes the host is MainActivity; any other activity makes the cast throw.
     */
    private void showSnackBar(SnackBarData data) {
        Snackbar snackbar = ((MainActivity) requireActivity())
                .createCustomSnackbar(data, binding.formContainer, 0);
        snackbar.setAnchorView(binding.formContainer);
        snackbar.show();
    }

    /**
     * Loads the view model's list into the adapter, adds a FIRST_PHONE_NO placeholder row when it
     * is empty, then sets the buttons and redraws. On an empty list the placeholder makes size 1
     * and locally added, so the cancel button is hidden.
     */
    private void refreshNumbers() {
        adapter.setNumbers(viewModel.getNumbers());

        if (viewModel.getNumbers().isEmpty()) {

            analytics.trackPage("settings|billing_account_info|alternate_phone_number|form:add_first_number_form");
            AlternativeNumbers number = new AlternativeNumbers();
            number.setDataLocallyAdded(true);
            number.setCellType(AlternativeNumbers.CellType.FIRST_PHONE_NO);
            viewModel.getNumbers().add(number);

        }else {
            analytics.trackPage("settings|billing_account_info|alternate_phone_number|form:add_another_number_form");
        }

        // Because && binds tighter than ||, this reads as (single row that is new) or (editing row
        // is new); either case hides the cancel button.
        if (viewModel.getNumbers().size() == 1 && viewModel.getNumbers().get(0).isDataLocallyAdded() || (viewModel.getEditingNumber()!=null&&viewModel.getEditingNumber().isDataLocallyAdded())) {
            binding.cancelButton.setVisibility(View.GONE);
        } else {
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.setEnabledState(true);
        }


        binding.saveButton.setEnabled(hasValidNumberChange());
        adapter.notifyDataSetChanged();

    }

    /**
     * With no editing row the result is false. A row with no repository match (a new one) needs
     * only a valid number. A saved row also needs a real change, and when it fails its update type
     * is reset to ADD for an empty number or UPDATE otherwise.
     */
    private boolean hasValidNumberChange() {
        if (viewModel.getEditingNumber() == null) {
            return false;
        }
        AlternativeNumbers number = viewModel.getEditingNumber();

        AlternativeNumbers alternativeNumber = null;
        if (number != null) {
            alternativeNumber =
                    viewModel.findNumberByContactId(number.getContactId());
        }


        if (alternativeNumber == null) {
            return isValidPhoneNumber(number.getPhoneNumber());
        } else {
            boolean valid = isValidPhoneNumber(number.getPhoneNumber());
            boolean changed = isNumberChanged(number, alternativeNumber);
            if (valid && changed) {
                return true;
            } else {
                // Side effect: this check rewrites the row's update type whenever it returns false
                // for a saved row.
                number.setUpdateType(TextUtils.isEmpty(number.getPhoneNumber()) ? AlternativeNumbers.UpdateType.ADD : AlternativeNumbers.UpdateType.UPDATE);

                return false;
            }
        }
    }

    /**
     * Strips every non-digit and requires exactly 10 digits: "(555) 123-4567" gives 10 and passes,
     * "+1 555 123 4567" gives 11 and fails.
     */
    private boolean isValidPhoneNumber(@NonNull String number) {
        if (number.isEmpty()) {
            return false;
        } else {
            return number.replaceAll("\\D", "").length() == 10;
        }
    }

    @Override
    protected void navigateBack() {
        // The result is sent before the base class navigates away, so the caller receives the
        // UPDATE_ALTERNATE_TN token.
        sendResult(requestKey, identifierKey, "UPDATE_ALTERNATE_TN");
        super.navigateBack();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Both casts share one try, so if the first fails both fields stay null; the failure is
        // only logged.
        try {
            hostActivity = (HomeNavigationListener) context;
            loadingView = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the defaults remain: null request key, identifier 0, fromAlerts false.
        if (args != null) {
            requestKey = args.getString("request-key");
            identifierKey = args.getInt("identifier-key");
            fromAlerts = args.getBoolean("FROM_ALERTS");

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentAddPhoneBinding.inflate(inflater, container, false);
        // requireDialog throws unless the fragment is shown as a dialog; here the navigation bar
        // and window background are made transparent.
        requireDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);

        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The view model is scoped to this fragment and must be set before setupViews, which reads
        // it through refreshNumbers.
        viewModel = new ViewModelProvider(this).get(AlternateTnViewModel.class);

        if (fromAlerts) {
            analytics.trackPage("alert|details|add_alternate_phone_number");
        } else {
            analytics.trackPage("settings|billing_account_info|alternate_phone_number|form");
        }
        // Views and listeners are set up first; the observers then attach to the view lifecycle
        // created above.
        setupViews();
        bindClickListeners();
        observeList();
        observeUpdates();
        listenForDialogResult();
        return binding.getRoot();
    }
}
