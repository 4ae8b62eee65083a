/*
 * Lets the user edit the account's billing mailing address as either a street address or a PO box,
 * with one pager tab for each. onCreateView reads the original address from MainViewModel, loads
 * state lookups from a raw JSON resource, seeds an editable copy in this fragment's ViewModel,
 * builds the tabs and starts observing. Both form updates from addressState and tab switches
 * recompute the save button, which is enabled only when the active form is valid and differs from
 * the original. Saving stamps the mail type from the current tab and submits it. uiState then
 * drives the loading state, error handling, or dismissal with a fragment result sent to the
 * parent.
 */
package app.mailingaddress;

import app.databinding.LayoutToolbarBinding;
import app.databinding.MailingAddressDialogBinding;

import app.util.DialogLauncher;
import app.util.TextHelper;

import com.google.gson.Gson;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import common.Resource;
import items.SelectItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.MailingResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.FragmentType;
import com.galnodex.ctl_droid_wrap.model.uiModel.MailingCommonData;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductWithFragmentNew;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentPagerAdapter;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressResult;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated.MailingAddressViewModelExt;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class MailingAddressFragment extends HiltBaseFragment<MailingAddressViewModelExt> {
    private static final String TAG = MailingAddressFragment.class.getSimpleName();
    MainViewModel mainViewModel;
    MailingAddressDialogBinding binding;
    MailingAddressViewModelExt viewModel;
    /**
     * analytics, fileReader and jsonParser must be set before onCreateView, which uses all three;
     * MailingAddressInjector assigns them.
     */
    AnalyticsTracker analytics;
    /**
     * Stays null when the host context does not implement ScreenController; onSaveResult checks
     * for null before each use.
     */
    private ScreenController listener;
    BillAndPaymentPagerAdapter pagerAdapter;
    ArrayList<ProductWithFragmentNew> tabItems = new ArrayList<>();
    /**
     * Taken from the current account's billing address; every change check compares the editable
     * copy against it.
     */
    Address originalAddress;

    private String requestKey;
    /**
     * Both keys are read from the arguments in onCreate. Without arguments, requestKey stays null
     * and identifierKey stays 0.
     */
    private int identifierKey;
    public TextHelper fileReader;
    public Gson jsonParser;

    /**
     * onCreate reads both values back, and they are echoed to the parent when a save succeeds.
     */
    public static MailingAddressFragment newInstance(String requestKey, int identifierKey) {
        MailingAddressFragment fragment = new MailingAddressFragment();
        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifierKey);
        fragment.setArguments(args);
        return fragment;
    }

    private void sendResultToParent(String requestKey, int identifierKey) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifierKey);
        // The parent receives only identifier-key, under the request key it passed to newInstance.
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    @Override
    protected void navigateBack() {
        // Ask before leaving when the active form has unsaved changes
        boolean hasChanges = false;
        // Page 0 is the street form and page 1 the PO box form, matching the tab order in
        // setupTabs. Any other page counts as unchanged.
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                hasChanges = hasStreetChanges();
                break;
            case 1:
                hasChanges = hasPoBoxChanges();
                break;
        }

        // This dialog uses id 1, which is the id onEnsDialogResult acts on. With no changes, the
        // screen closes directly.
        if (hasChanges) {
            // Show dialog to ask the user to keep or discard the changes
            DialogLauncher.showMaterialTwoActionsDialog(
                    getParentFragmentManager(),
                    "MailingAddressENSDialog",
                    1,
                    "",
                    getString(R.string.dialog_previous_value_changed_model_message),
                    getString(R.string.keep),
                    getString(R.string.discard)
            );
        } else {
            super.navigateBack();
        }
    }

    public void initViews() {
        // The state lookups are rebuilt from the raw JSON each time the view is created.
        String mailingResponse = fileReader.readRawResource(requireActivity(), R.raw.mail_address);
        MailingResponse mailResponse = jsonParser.fromJson(mailingResponse, MailingResponse.class);
        viewModel.stateLookup = mailResponse.getStateENSList();
        viewModel.poBoxStateLookup = mailResponse.getPOBoxStateENSList();
        // The copy is built only when the ViewModel has none yet, so edits held by the ViewModel
        // survive a recreated view.
        if (viewModel.editableAddress == null) {
            Address editableAddress = new Address();
            // If the original state code has no lookup entry, itemState is null and the copy gets
            // an empty state code. Both validators then fail until a state is chosen.
            SelectItem itemState = viewModel.stateLookup.get(originalAddress.getStateCode());
            // Only the fields of the original mail type are copied. The other type's fields are
            // left as a new Address has them.
            if (originalAddress.getMailType() == Address.MailType.STREET_ADDRESS) {
                editableAddress.setHouseNo(originalAddress.getHouseNo());
                editableAddress.setStreetName(originalAddress.getStreetName());
                editableAddress.setAptNm(originalAddress.getAptNm());
            }
            if (originalAddress.getMailType() == Address.MailType.PO_BOX) {
                editableAddress.setPoBox(originalAddress.getPoBox());
                editableAddress.setSecondaryLine(originalAddress.getSecondaryLine());
            }
            editableAddress.setAttention(originalAddress.getAttention());
            editableAddress.setCity(originalAddress.getCity());
            // The state code is taken from the lookup item's data, which is cast to
            // MailingCommonData.
            editableAddress.setStateCode(itemState != null ? ((MailingCommonData) itemState.getData()).getCode() : "");
            editableAddress.setZip(originalAddress.getZip());
            viewModel.editableAddress = editableAddress;
        }
        binding.saveButton.setOnClickListener(this::onSaveClicked);

        LayoutToolbarBinding toolbar = binding.toolbar;
        setupToolbar(toolbar.backButton, toolbar.titleView, toolbar.closeButton, getString(R.string.mailing_address));
        binding.toolbar.descriptionView.setVisibility(View.VISIBLE);
        binding.toolbar.descriptionView.setText(getResources().getString(R.string.make_changes_to_something_here));

        // Disable nested scrolling on the pager's inner RecyclerView
        for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
            View childAt = binding.viewPager.getChildAt(i);
            // Only the first RecyclerView child has nested scrolling disabled; the loop stops
            // there.
            if (childAt instanceof RecyclerView) {
                childAt.setNestedScrollingEnabled(false);
                break;
            }
        }
    }

    private void onSaveClicked(View view) {

        analytics.trackAction("settings|billing_account_info|mailing_address|form",
                "settings|billing_account_info|mailing_address|form|button|save");

        // The mail type is decided at save time from the visible tab, not when tabs switch, so the
        // submitted type always matches the form on screen.
        if (binding.viewPager.getCurrentItem() == 0) {
            // Edit Street Address
            viewModel.editableAddress.setMailType(Address.MailType.STREET_ADDRESS);
        } else {
            viewModel.editableAddress.setMailType(Address.MailType.PO_BOX);
        }
        // The outcome arrives later through uiState and is handled in onSaveResult.
        viewModel.submitAddressSilently();
    }

    public void setupTabs() {
        // The list is cleared first so a recreated view does not add the tabs twice. Its order
        // fixes the page indices the rest of the fragment relies on.
        tabItems.clear();
        ProductWithFragmentNew itemFirst = new ProductWithFragmentNew(R.string.tab_street_address, R.drawable.ic_account_location_selected, FragmentType.STREET_ADDRESS);
        ProductWithFragmentNew itemSecond = new ProductWithFragmentNew(R.string.tab_po_box, R.drawable.ic_menu_notification_settings, FragmentType.PO_BOX);
        tabItems.add(itemFirst);
        tabItems.add(itemSecond);
        pagerAdapter = new BillAndPaymentPagerAdapter(this, tabItems);
        binding.viewPager.setAdapter(pagerAdapter);
        // The mediator calls configureTab for each position, which sets that tab's text and icon
        // from tabItems.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> configureTab(tab, position)).attach();

        // Change typeface when a tab is selected or unselected
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Besides changing the typeface, selecting a tab re-evaluates the save button
                // against that tab's form, because the validity and change checks differ between
                // the two types.
                setTabTypeface(binding.tabLayout, tab.getPosition(), R.font.roboto_bold);

                if (tab.getPosition() == 0) {
                    // Street Address Active
                    updateStreetSaveButton();
                } else {
                    // PO BOX Active
                    updatePoBoxSaveButton();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTypeface(binding.tabLayout, tab.getPosition(), R.font.roboto_light);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Opens on the tab that matches the original mail type; any type other than STREET_ADDRESS
        // opens the PO box tab. The bold typeface is also applied directly here.
        if (mainViewModel.getCurrentAccount().getPaperLessBilling().getBillingAddress().getMailType() == Address.MailType.STREET_ADDRESS) {
            // Select the first tab
            binding.viewPager.setCurrentItem(0, true);
            setTabTypeface(binding.tabLayout, 0, R.font.roboto_bold);
        } else {
            // Select the second tab
            binding.viewPager.setCurrentItem(1, true);

            setTabTypeface(binding.tabLayout, 1, R.font.roboto_bold);
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        ProductWithFragmentNew item = tabItems.get(position);
        tab.setText(item.getTitle());
        tab.setIcon(item.getIcon());
    }

    private void onFormStateChanged(Resource<Address> result) {
        Address address = result.getData();
        // Updates that carry no address data are ignored.
        if (address != null) {
            if (binding.viewPager.getCurrentItem() == 0) {
                // Street Address Active
                updateStreetSaveButton();
            } else {
                // PO BOX Active
                updatePoBoxSaveButton();
            }
        }
    }

    private void onSaveResult(Resource<MailingAddressResult> result) {
        MailingAddressResult mailingAddressResult = result.getData();
        // Results that carry no data are ignored.
        if (mailingAddressResult == null) return;

        if (mailingAddressResult instanceof MailingAddressResult.MailingAddressResultData) {
            MailingAddressResult.MailingAddressResultData mailingAddressResultData = (MailingAddressResult.MailingAddressResultData) mailingAddressResult;
            if (null != listener) {
                // The loading state is forwarded on every result, before any error or status is
                // checked.
                listener.setLoading(mailingAddressResultData.loading);
            }

            // When there is both a cause and a listener, only the error is routed:
            // ResponseFailureException asks the host to retry, ResponseIoException asks it to
            // refresh, and anything else shows the failure dialog. With no listener, the cause is
            // not handled here and the status switch still runs.
            if (mailingAddressResult.cause != null) {//Any Exception
                if (null != listener) {
                    listener.setLoading(false);
                    if (mailingAddressResult.cause instanceof ResponseFailureException) {
                        listener.retry();
                    } else if (mailingAddressResult.cause instanceof ResponseIoException) {
                        listener.refresh();
                    } else {//Unknown Exception
                        DialogLauncher.showMaterialOneActionDialog(
                                getParentFragmentManager(),
                                "MailingAddressENSDialog",
                                2,
                                "",
                                getResources().getString(R.string.mailing_address_update_failed),
                                getResources().getString(R.string.ok)
                        );
                    }
                    return;
                }
            }

            // Status 3 closes the dialog and notifies the parent, and status 4 shows the failure
            // dialog. Any other status changes nothing beyond the loading state.
            switch (mailingAddressResultData.status) {
                case 3:
                    dismiss();
                    sendResultToParent(requestKey, identifierKey);
                    break;
                case 4:

                    DialogLauncher.showMaterialOneActionDialog(
                            getParentFragmentManager(),
                            "MailingAddressENSDialog",
                            2,
                            "",
                            getResources().getString(R.string.mailing_address_update_failed),
                            getResources().getString(R.string.ok)
                    );
                    break;
            }
        }
    }

    private void onEnsDialogResult(String requestKey, Bundle result) {
        if (requestKey.equals("MailingAddressENSDialog")) {
            // Only dialog id 1, the unsaved-changes prompt, is acted on, and only for action-type
            // 1002. Results from the id 2 failure dialogs are ignored.
            int id = result.getInt("identifier-key", 0);
            int actionType = result.getInt("action-type", 0);
            if (id == 1) {
                if (actionType == 1002) {
                    dismiss();
                }
            }
        }
    }

    private void observeSaveResult() {
        // Observed with the fragment as lifecycle owner, unlike the form state and the dialog
        // listener, which follow the view lifecycle.
        viewModel.getUiState().observe(this, this::onSaveResult);
    }

    private void registerResultListener() {
        // Both dialogs are shown on the parent fragment manager, so the listener is registered
        // there under the same key.
        getParentFragmentManager().setFragmentResultListener("MailingAddressENSDialog", getViewLifecycleOwner(), this::onEnsDialogResult);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach runs the base class injection, so the injected fields are set once it
        // returns.
        super.onAttach(context);
        try {
            // A host that does not implement ScreenController throws ClassCastException here; it
            // is caught, and listener stays null.
            listener = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            requestKey = args.getString("request-key");
            identifierKey = args.getInt("identifier-key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MailingAddressDialogBinding.inflate(inflater, container, false);
        getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        analytics.trackPage("settings|billing_account_info|mailing_address|form");

        // The form ViewModel is scoped to this fragment, while MainViewModel is shared through the
        // activity.
        viewModel = new ViewModelProvider(this).get(MailingAddressViewModelExt.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        originalAddress = mainViewModel.getCurrentAccount().getPaperLessBilling().getBillingAddress();

        // The call order matters: initViews needs both ViewModels and originalAddress, and
        // setupTabs then reads mainViewModel and, through its tab listener, the editable copy.
        initViews();
        setupTabs();
        observeSaveResult();
        observeFormState();
        registerResultListener();
        return binding.getRoot();
    }

    /**
     * Every required field must be non-empty and the zip must be exactly five characters;
     * apartment and attention are optional. For example, a zip of 1234 fails, while 12345 passes
     * when the other fields are filled.
     */
    public boolean isStreetFormValid() {
        if (viewModel.editableAddress.getHouseNo().length() == 0)
            return false;
        if (viewModel.editableAddress.getStreetName().length() == 0)
            return false;
        if (viewModel.editableAddress.getCity().length() == 0)
            return false;
        if (viewModel.editableAddress.getStateCode().length() == 0)
            return false;
        if (viewModel.editableAddress.getZip().length() == 0)
            return false;
        return viewModel.editableAddress.getZip().length() == 5;
    }

    /**
     * Applies the same rules as the street form, with the PO box number in place of house and
     * street. Attention and secondary line are not checked.
     */
    public boolean isPoBoxFormValid() {
        if (viewModel.editableAddress.getPoBox().length() == 0)
            return false;
        if (viewModel.editableAddress.getCity().length() == 0)
            return false;
        if (viewModel.editableAddress.getStateCode().length() == 0)
            return false;
        if (viewModel.editableAddress.getZip().length() == 0)
            return false;
        return viewModel.editableAddress.getZip().length() == 5;
    }

    /**
     * Comparisons ignore case, so changing Main St to MAIN ST does not count as a change. The PO
     * box and secondary line are not compared.
     */
    public boolean hasStreetChanges() {
        if (!originalAddress.getHouseNo().equalsIgnoreCase(viewModel.editableAddress.getHouseNo()))
            return true;
        if (!originalAddress.getStreetName().equalsIgnoreCase(viewModel.editableAddress.getStreetName()))
            return true;
        if (!originalAddress.getAptNm().equalsIgnoreCase(viewModel.editableAddress.getAptNm()))
            return true;
        if (!originalAddress.getAttention().equalsIgnoreCase(viewModel.editableAddress.getAttention()))
            return true;
        if (!originalAddress.getCity().equalsIgnoreCase(viewModel.editableAddress.getCity()))
            return true;
        if (!originalAddress.getStateCode().equalsIgnoreCase(viewModel.editableAddress.getStateCode()))
            return true;
        return !originalAddress.getZip().equalsIgnoreCase(viewModel.editableAddress.getZip());
    }

    /**
     * Compares PO box, attention, secondary line, city, state and zip, ignoring case. House
     * number, street and apartment are not compared.
     */
    public boolean hasPoBoxChanges() {
        if (!originalAddress.getPoBox().equalsIgnoreCase(viewModel.editableAddress.getPoBox()))
            return true;
        if (!originalAddress.getAttention().equalsIgnoreCase(viewModel.editableAddress.getAttention()))
            return true;
        if (!originalAddress.getSecondaryLine().equalsIgnoreCase(viewModel.editableAddress.getSecondaryLine()))
            return true;
        if (!originalAddress.getCity().equalsIgnoreCase(viewModel.editableAddress.getCity()))
            return true;
        if (!originalAddress.getStateCode().equalsIgnoreCase(viewModel.editableAddress.getStateCode()))
            return true;
        return !originalAddress.getZip().equalsIgnoreCase(viewModel.editableAddress.getZip());
    }

    public void updatePoBoxSaveButton() {
        // The button starts disabled and is enabled only when the form is valid and differs from
        // the original, so an unchanged valid form stays disabled.
        binding.saveButton.setEnabled(false);
        //If Form is valid and but no changes, disable the save action
        if (isPoBoxFormValid() && hasPoBoxChanges())
            binding.saveButton.setEnabled(true);
    }

    public void updateStreetSaveButton() {
        binding.saveButton.setEnabled(false);
        //If Form is valid and but no changes, disable the save action
        if (isStreetFormValid() && hasStreetChanges())
            binding.saveButton.setEnabled(true);

    }

    /**
     * Called from onCreateView because it uses the view lifecycle owner.
     */
    public void observeFormState() {
        viewModel.addressState.observe(getViewLifecycleOwner(), this::onFormStateChanged);
    }
}
