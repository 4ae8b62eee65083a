/*
 * Runs a screen where the user adds, edits and deletes alternate phone numbers, with the number
 * list and pending changes held in AlternateTnViewModelKt and drawn through an AlternateTnAdapter.
 * Row callbacks change cell types and update types in the view model, then enable or disable the
 * add and save controls. Saving, or confirming a delete in a dialog, calls submitChanges;
 * observeResults then toggles loading, records analytics, shows a snackbar and rebuilds the list
 * and header. When an AlertsInfo is cached under "ALERTS_DATA", the screen also shows a link to
 * settings, and on back it posts a fragment result to the alert's caller and clears that cache
 * entry.
 */
package com.galnodex.ctl_droid_wrap.presentation.alternatetn;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.AlternateTnAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import base.LoadingListener;

import bindings.FragmentAlternateTnBinding;

import cache.DataCache;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.AlertsInfo;
import com.galnodex.ctl_droid_wrap.model.AlternateTn;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeActivityListener;

import accessibility.AccessibilityHeadingHelper;

import app.base.BaseFragment;
import core.RequestStatus;

import eg.m_2;

import helper.UiUtils;

import java.util.List;

import t0.j_2;

public final class AlternateTnFragmentKt extends BaseFragment<AlternateTnViewModelKt> {
    /**
     * Assigned in onCreateView. Every other method reads it, so they may only run once the view
     * has been inflated.
     */
    private FragmentAlternateTnBinding binding;

    /**
     * Replaced with a new instance on every initRecyclerView call, so the row callbacks always act
     * on the latest adapter.
     */
    private AlternateTnAdapter adapter;

    private j_2 navigationController;

    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays
     * null, which is why each use is null-checked.
     */
    private LoadingListener listener;

    private HomeActivityListener homeActivity;
    /**
     * Bundle key for the identifier in results sent by sendFragmentResult, and also the key read
     * back from the dialog result.
     */
    private final String identifierKeyName = "identifier-key";
    private final String uniqueIdentifierKey = "unique-identifier";
    /**
     * Serves as both the confirmation dialog's tag and the request key that registerResultListener
     * listens on, so the two must stay equal.
     */
    private final String tag = "AlternateTnFragmentKt";
    /**
     * Identifies the delete confirmation dialog; dialog results carrying any other identifier are
     * ignored.
     */
    private final int requestCode = 1;
    /**
     * Turns row events from the adapter into view model updates and refreshes the add and save
     * controls to match.
     */
    private final AlternateTnAdapter.ItemActionListener itemActionListener = new AlternateTnAdapter.ItemActionListener() {
        @Override // AlternateTnAdapter.ItemActionListener
        public void onFocusChanged(int position, View view, boolean hasFocus, int extra) {
            // Only gaining focus triggers the app bar call; losing focus does nothing.
            if(hasFocus) {
                FragmentAlternateTnBinding currentBinding = binding;
                if(currentBinding == null) {
                    m_2.v("binding");
                    currentBinding = null;
                }
                currentBinding.appBarLayout.t(false, true);
            }
        }

        @Override // AlternateTnAdapter.ItemActionListener
        public void onEditClicked(AlternateTn alternateTn, int position) {
            if(alternateTn == null) {
                return;
            }
            analytics.trackAction(getPageName(), "icon|edit_number");
            analytics.trackForm(getPageName(), "edit_number_form");
            
            viewModel.updateCellType(position, 2, 3);
            FragmentAlternateTnBinding currentBinding = binding;
            if(currentBinding == null) {
                m_2.v("binding");
                currentBinding = null;
            }
            // The add button stays enabled unless the edited item's cell type is 2.
            currentBinding.setIsAddEnabled(Boolean.valueOf(alternateTn.getCellType() != 2));
            RecyclerView.Adapter adapter = AlternateTnFragmentKt.this.adapter;
            if(adapter != null) {
                adapter.p();
            }
        }

        @Override // AlternateTnAdapter.ItemActionListener
        public void onCancelClicked(AlternateTn alternateTn, int position) {
            if(alternateTn == null) {
                return;
            }
            // A row added locally and never saved is removed from the view model, and the add
            // button is shown again. A saved row only has its edit cancelled, which is logged
            // under the edit-form page. Both paths then reset the cell type and restore the item.
            if(alternateTn.getNewDataAddedLocally()) {
                analytics.trackAction("settings|billing_account_info|alternate_phone_number|add_number|form", "add_another_number|link|cancel");
                FragmentAlternateTnBinding currentBinding = binding;
                if(currentBinding == null) {
                    m_2.v("binding");
                    currentBinding = null;
                }
                currentBinding.addAnotherNumberButton.setVisibility(0);
                
                viewModel.removeItem(position);
            } else {
                analytics.trackAction("settings|billing_account_info|alternate_phone_number|edit_number|form", "edit_number|link|cancel");
            }
            
            viewModel.updateCellType(position, 1, 1);
            FragmentAlternateTnBinding currentBinding = binding;
            if(currentBinding == null) {
                m_2.v("binding");
                currentBinding = null;
            }
            currentBinding.setIsAddEnabled(Boolean.TRUE);
            
            AlternateTnViewModelKt alternateTnViewModel = viewModel;
            // The original item is restored before save is re-evaluated, so the save button
            // reflects whatever changes are still pending after the cancel.
            alternateTnViewModel.restoreItem(alternateTn);
            FragmentAlternateTnBinding updatedBinding = binding;
            if(updatedBinding == null) {
                m_2.v("binding");
                updatedBinding = null;
            }
            updatedBinding.saveButton.setEnabled(
                    viewModel.isSaveEnabled());
            
            RecyclerView.Adapter adapter = AlternateTnFragmentKt.this.adapter;
            if(adapter != null) {
                adapter.p();
            }
        }

        @Override // AlternateTnAdapter.ItemActionListener
        public void onNumberChanged(AlternateTn alternateTn, int position) {
            if(alternateTn == null) {
                return;
            }
            // New rows are marked with update type 1 and existing rows with type 2. onSaveClick
            // later reads this to pick the add or edit analytics page.
            alternateTn.setUpdateType(alternateTn.getNewDataAddedLocally() ? 1 : 2);
            
            viewModel.updateItem(alternateTn, position);
            FragmentAlternateTnBinding currentBinding = binding;
            if(currentBinding == null) {
                m_2.v("binding");
                currentBinding = null;
            }
            currentBinding.saveButton.setEnabled(
                    viewModel.isSaveEnabled());
        }

        @Override // AlternateTnAdapter.ItemActionListener
        public void onDeleteClicked(AlternateTn alternateTn, int position) {
            if(alternateTn == null) {
                return;
            }
            analytics.trackAction(getPageName(), "icon|delete_number");
            analytics.trackState("settings|billing_account_info|alternate_phone_number|form|delete_number_dialog");
            // The row is marked for deletion (update type 3) and stored before the user confirms.
            // The request is only sent when the dialog answers with action 1001; answering "no
            // keep" (1002) only logs analytics and leaves the mark in the view model.
            alternateTn.setUpdateType(3);
            viewModel.updateItem(alternateTn, position);
            // Passing tag and requestCode routes the dialog's answer to the listener set up in
            // registerResultListener. The message adds the phone number and a question mark to the
            // confirmation text.
            UiUtils.showConfirmationDialog(getParentFragmentManager(), tag, requestCode, getResources().getString(R.string.delete_confirmation), getResources().getString(R.string.are_you_sure_to_delete) + alternateTn.getPhoneNumber() + "?", getResources().getString(R.string.yes_delete), getResources().getString(R.string.no_keep));
        }
    };

    /**
     * The default analytics page for this screen, used unless a more specific add, edit or alert
     * page applies.
     */
    public String getPageName() {
        return "settings|billing_account_info|alternate_phone_number|form";
    }

    @Override
    public void onAttach(Context context) {
        m_2.f(context, "context");
        super.onAttach(context);
        // The two casts run in order. If the first fails, neither field is set; if only the second
        // fails, listener is set but homeActivity stays null.
        try {
            listener = (LoadingListener) context;
            homeActivity = (HomeActivityListener) context;
        } catch(Exception unused) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        m_2.f(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        
        // The inflated layout is not attached to the container (the last argument is false),
        // because the fragment framework attaches the returned root itself.
        FragmentAlternateTnBinding inflatedBinding = FragmentAlternateTnBinding.inflate(layoutInflater, viewGroup, false);
        m_2.e(inflatedBinding, "inflate(inflater, container, false)");
        binding = inflatedBinding;
        if(inflatedBinding == null) {
            m_2.v("binding");
            inflatedBinding = null;
        }
        return inflatedBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        m_2.f(view, "view");
        super.onViewCreated(view, bundle);
        
        // The view model is scoped to this fragment and is assigned before any helper below reads
        // it.
        AlternateTnViewModelKt alternateTnViewModel = (AlternateTnViewModelKt) new ViewModelProvider(this).get(AlternateTnViewModelKt.class);
        viewModel = alternateTnViewModel;
        
        navigationController = NavHostFragment.Companion.findNavController(this);
        
        // Cached alert data, when present, replaces the view model's alerts info. When it is
        // absent, the view model keeps the info it already holds.
        Object cachedData = DataCache.getInstance().get("ALERTS_DATA");
        if(cachedData instanceof AlertsInfo) {
            AlertsInfo alertsInfo = (AlertsInfo) cachedData;
            viewModel.setAlertsInfo(alertsInfo);
        }
        AlertsInfo currentAlertsInfo = viewModel.getAlertsInfo();
        if(currentAlertsInfo != null) {
            // The alert banner and its settings link appear only when the screen was opened from
            // an alert.
            if(currentAlertsInfo.isVisitedFromAlerts()) {
                analytics.trackState("alert|details|add_alternate_phone_number");
                setupChangeLinkText();
            }
        }
        analytics.trackState(getPageName());
        // The header and list are built before the listeners are registered.
        // configureAddNumberScreen reads the same item list that initRecyclerView renders.
        configureAddNumberScreen();
        initRecyclerView();
        registerResultListener();
        observeResults();
    }

    /**
     * Sends the identifier and a unique identifier under this fragment's key names, using the
     * request key the caller supplied on the parent fragment manager.
     */
    private void sendFragmentResult(String str, int identifier, String str2) {
        Bundle bundle = new Bundle();
        bundle.putInt(this.identifierKeyName, identifier);
        bundle.putString(this.uniqueIdentifierKey, str2);
        getParentFragmentManager().setFragmentResult(str, bundle);
    }

    private void observeResults() {
        // getContentIfNotHandled hands each event out once. A null means the event was already
        // consumed, so when the observer re-attaches it does not replay old results.
        this.viewModel.getResultLiveData().observe(getViewLifecycleOwner(), event -> {
            RequestStatus requestStatus = event.getContentIfNotHandled();
            if(requestStatus == null) {
                return;
            }
            // 1: failed, 2: succeeded, 3: in progress
            int status = requestStatus.getStatus();
            // For example, status 2 with action type 3 turns loading off, records the
            // delete-success state, shows the deletion snackbar, then rebuilds the list and
            // header. A success with any other action type still rebuilds but shows no snackbar.
            if(status != 1) {
                if(status != 2) {
                    if(status == 3 && listener != null) {
                        listener.setLoading(true);
                    }
                } else {
                    if(listener != null) {
                        listener.setLoading(false);
                    }
                    int actionType = requestStatus.getActionType();
                    if(actionType != 1) {
                        if(actionType != 2) {
                            if(actionType == 3) {
                                analytics.trackState("settings|billing_account_info|alternate_phone_number|form|delete_number|success");
                                
                                showSnackBar(new SnackBarData(true, "The number has been deleted."));
                            }
                        } else {
                            analytics.trackState("settings|billing_account_info|alternate_phone_number|form|edit_number|success");
                            
                            showSnackBar(new SnackBarData(true, "Your changes have been saved."));
                        }
                    } else {
                        analytics.trackState("settings|billing_account_info|alternate_phone_number|form|add_number|success");
                        
                        showSnackBar(new SnackBarData(true, "Your changes have been saved."));
                    }
                    
                    // A new adapter picks up the view model's list after the change. Re-running
                    // the header setup resets the add button's visibility and the save button's
                    // enabled state.
                    initRecyclerView();
                    
                    configureAddNumberScreen();
                }
            } else {
                // On failure the loading indicator is turned off and the error is logged. The list
                // is then rebuilt from the view model's current items before the host is told the
                // request failed.
                if(listener != null) {
                    listener.setLoading(false);
                }
                
                analytics.trackError(getPageName() + ":[" + requestStatus.getErrorMessage());
                
                initRecyclerView();
                
                configureAddNumberScreen();
                LoadingListener currentListener = listener;
                if(currentListener != null) {
                    currentListener.onRequestFailed();
                }
            }
        });
    }

    private void registerResultListener() {
        // The listener is tied to this fragment's lifecycle. A result with no "action-type" entry
        // reads as 0 and falls through to return without effect.
        getParentFragmentManager().setFragmentResultListener(this.tag, this, (str, bundle) -> {
            m_2.f(str, "<anonymous parameter 0>");
            m_2.f(bundle, "result");
            int identifier = bundle.getInt(identifierKeyName);
            int action = bundle.getInt("action-type", 0);
            if(identifier != requestCode) {
                return;
            }
            if(action != 1001) {
                if(action != 1002) {
                    return;
                }
                
                analytics.trackAction("settings|billing_account_info|alternate_phone_number|form|delete_number_dialog", "link|no_keep");
                return;
            }
            
            analytics.trackAction("settings|billing_account_info|alternate_phone_number|form|delete_number_dialog", "button|yes_delete");
            
            // The delete is only sent here, after confirmation; the item was already marked for
            // deletion in onDeleteClicked.
            viewModel.submitChanges();
        });
    }

    /**
     * A fresh adapter and item animator are created on every call rather than reusing the old
     * ones, then filled with the view model's current list.
     */
    private void initRecyclerView() {
        List<AlternateTn> alternateTns = viewModel.getAlternateTns();
        this.binding.alternateTnList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        AlternateTnAdapter adapter2 = new AlternateTnAdapter(this.itemActionListener);
        this.binding.alternateTnList.setAdapter(adapter2);
        adapter2.setItems(alternateTns);
        this.adapter = adapter2;
    }

    private void setupChangeLinkText() {
        // Both views are made visible (0 is View.VISIBLE) before the link text is built.
        this.binding.alertMessageLayout.setVisibility(0);
        this.binding.changeInFutureText.setVisibility(0);
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.change_it_in_future));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                m_2.f(view, "view");
                
                analytics.trackAction("alert|details|add_alternate_phone_number", "link|go_to_settings");
                if(homeActivity != null) {
                    
                    // Switches the host's footer to the settings tab. Nothing happens when the
                    // host does not implement HomeActivityListener.
                    homeActivity.selectFooterTab(R.id.footer_setting);
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                m_2.f(textPaint, "textPaint");
                super.updateDrawState(textPaint);
                // The link is drawn without an underline and in the dark blue color resource.
                textPaint.setUnderlineText(false);
                textPaint.setColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.blue_dark_blue));
            }
        };
        // The last 14 characters of the message form the clickable link
        spannableString.setSpan(clickableSpan, this.binding.changeInFutureText.getText().length() - 14, this.binding.changeInFutureText.getText().length(), 33);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        this.binding.changeInFutureText.setText(spannableString);
        this.binding.changeInFutureText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The header always uses the add-number wording. For example, when the list holds exactly one
     * row with cell type 4, the first-number form is tracked and the add button is hidden (8 is
     * View.GONE). Any other list shows the add button and enables adding.
     */
    private void configureAddNumberScreen() {
        this.binding.appBarLayout.d(new AccessibilityHeadingHelper(this.binding.toolbarTitle, getString(R.string.add_an_alternate_phone_number)));
        this.binding.headerTitle.setText(getString(R.string.add_an_alternate_phone_number));
        this.binding.headerSubtitle.setVisibility(0);
        this.binding.headerSubtitle.setText(getString(R.string.add_an_alternate_phone_number_subtitle));
        List<AlternateTn> alternateTns = viewModel.getAlternateTns();
        if(alternateTns.size() == 1 && alternateTns.get(0).getCellType() == 4) {
            analytics.trackForm(getPageName(), "add_first_number_form");
            this.binding.addAnotherNumberButton.setVisibility(8);
        } else {
            this.binding.addAnotherNumberButton.setVisibility(0);
            this.binding.setIsAddEnabled(Boolean.TRUE);
        }
        // The save button's enabled state always follows isSaveEnabled from the view model.
        this.binding.saveButton.setEnabled(viewModel.isSaveEnabled());
        this.binding.addAnotherNumberButton.setOnClickListener(view -> onAddAnotherNumberClick(this, view));
        this.binding.saveButton.setOnClickListener(view -> onSaveClick(this, view));
        // The back callback is registered against the view lifecycle owner, so it is dropped when
        // the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void b() {
                // When the screen came from an alert, the alert's caller is told about the update
                // through its dialog request key and identifier. The cache entry is always
                // removed, so a later visit does not inherit stale alert data.
                AlertsInfo alertsInfo = viewModel.getAlertsInfo();
                if(alertsInfo != null) {
                    sendFragmentResult(alertsInfo.getDialogRequestKey(), alertsInfo.getIdenfier(), "UPDATE_ALTERNATE_TN");
                }
                DataCache.getInstance().remove("ALERTS_DATA");
                navigationController.V();
            }
        });
    }

    /**
     * A blank row is added to the view model and the add button is hidden, so only one new row can
     * be pending at a time.
     */
    private static void onAddAnotherNumberClick(AlternateTnFragmentKt fragment, View view) {
        m_2.f(fragment, "this$0");
        fragment.analytics.trackAction(fragment.getPageName(), "link|add_another_number");
        fragment.analytics.trackForm(fragment.getPageName(), "add_another_number_form");
        fragment.viewModel.addNewItem();
        fragment.binding.addAnotherNumberButton.setVisibility(8);
        RecyclerView.Adapter adapter2 = fragment.adapter;
        if(adapter2 != null) {
            adapter2.p();
        }
    }

    /**
     * The analytics page is picked as follows: a visit from an alert uses the alert page;
     * otherwise a modified item with update type 1 uses the add form, and anything else, including
     * no modified item, uses the edit form. The changes are then submitted.
     */
    private static void onSaveClick(AlternateTnFragmentKt fragment, View view) {
        m_2.f(fragment, "this$0");
        AlertsInfo alertsInfo = fragment.viewModel.getAlertsInfo();
        String pageName;
        if(alertsInfo != null && alertsInfo.isVisitedFromAlerts()) {
            pageName = "alert|details|add_alternate_phone_number";
        } else {
            AlternateTn tn = fragment.viewModel.getModifiedItem();
            boolean isAddNumber = tn != null && tn.getUpdateType() == 1;
            String formPageName = isAddNumber ? "settings|billing_account_info|alternate_phone_number|add_number|form" : "settings|billing_account_info|alternate_phone_number|edit_number|form";
            pageName = formPageName;
        }
        fragment.analytics.trackAction(pageName, "button|save");
        AlternateTnViewModelKt alternateTnViewModel = fragment.viewModel;
        alternateTnViewModel.submitChanges();
    }

    /**
     * The snackbar is anchored to the root view of the binding.
     */
    private void showSnackBar(SnackBarData snackBarData) {
        UiUtils.showSnackBar(this.binding.getRoot(), 0, snackBarData, null);
    }

}
