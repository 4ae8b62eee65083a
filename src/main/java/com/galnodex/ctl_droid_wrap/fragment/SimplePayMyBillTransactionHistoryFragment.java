/*
 * Shows the account's transaction history. On first resume it posts a StatementListRequest, parses
 * the reply with Gson, and shows either an empty message or a RecyclerView of transactions grouped
 * by year, newest year first. onCreate picks the tracking screen name and onCreateView shows or
 * hides the pay and print views, both from the same check on the BeltaRo status and a PENDING
 * account status. The loader is shown before the call and hidden in both callbacks, and failures
 * are tracked under the screen name and switch the view to the message text.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.SimplePayMyBillActivity;
import com.galnodex.ctl_droid_wrap.adapter.TransactionHistoryAdapter;
import com.galnodex.ctl_droid_wrap.binding.SimplePayTrasactionBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.AccountRequest;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.StatementListRequest;
import com.galnodex.ctl_droid_wrap.model.TransactionHistoryResponse;
import com.galnodex.ctl_droid_wrap.model.TransactionItem;
import com.galnodex.ctl_droid_wrap.viewmodel.BillPayViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SimplePayMyBillTransactionHistoryFragment extends BaseFragment {

    private SimplePayTrasactionBinding binding;
    private RecyclerView recyclerView;
    private GalnoDex app;
    private BillPayViewModel viewModel;
    /**
     * Tracking and page name chosen in onCreate: the early-life name for BeltaRo or PENDING
     * accounts, else the bill name.
     */
    private String screenName;

    /**
     * Shows either the transaction list or the message text, never both.
     */
    private void setListVisible(boolean isVisible) {
        if (isVisible) {
            binding.messageText.setVisibility(View.GONE);
            binding.transactionList.setVisibility(View.VISIBLE);
        } else {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.transactionList.setVisibility(View.GONE);
        }
    }

    private void refresh() {
        fetchTransactions();
    }

    private void fetchTransactions() {

        // Without an activity nothing is requested and the loader is never shown.
        if (getActivity() != null) {
            StatementListRequest request = buildRequest();
            Gson json = new Gson();
            String requestBody = json.toJson(request);
            ((BaseActivity) getActivity()).showLoader();
            String transactionUrl = "https://billing.example/eam/api/ec/v1/getTransactionHistory.do";
            ((BaseActivity) getActivity()).callApi("POST", transactionUrl, requestBody, false, new ApiCallback() {
                @Override
                public void onSuccess(String r) {
                    if (getActivity() != null) {
                        (((BaseActivity) getActivity())).hideLoader();
                    }

                    try {
                        // The list is made visible before parsing, and each empty case below hides
                        // it again through showEmptyMessage.
                        setListVisible(true);
                        Gson jsonParser = new Gson();
                        TransactionHistoryResponse transactionHistoryResponse = jsonParser.fromJson(r, TransactionHistoryResponse.class);
                        List<TransactionItem> items = transactionHistoryResponse != null && transactionHistoryResponse.getData() != null
                                ? transactionHistoryResponse.getData().getTransactions() : null;

                        // The message is shown when the reply, its data or its transaction list is
                        // null, when the list is empty, or when its only item has no payment date;
                        // any other list goes to showTransactions.
                        if (transactionHistoryResponse == null) {
                            showEmptyMessage();
                        } else if (transactionHistoryResponse != null && transactionHistoryResponse.getData() == null) {
                            showEmptyMessage();
                        } else if (transactionHistoryResponse != null && transactionHistoryResponse.getData() != null && items == null) {
                            showEmptyMessage();
                        } else if (transactionHistoryResponse != null && transactionHistoryResponse.getData() != null && items != null && (items.isEmpty() || (items.size() == 1 && items.get(0).getPaymentDate() == null))) {
                            showEmptyMessage();
                        } else {
                            showTransactions(items);
                        }
                    } catch (Exception ex) {
                        // An exception while parsing or building the list leaves the message text
                        // showing in place of the list.
                        setListVisible(false);
                    }
                }

                @Override
                public void onFailure(String r) {
                    if (getActivity() != null)
                        (((BaseActivity) getActivity())).hideLoader();
                    // The error body is parsed as an ApiResponse so its message can be tracked. If
                    // the body is not JSON, or Gson returns null for an empty body and getMessage
                    // then fails, the raw body is tracked instead.
                    try {
                        Gson jsonParser = new Gson();
                        ApiResponse failureResponse = jsonParser.fromJson(r, ApiResponse.class);
                        app.trackError(screenName + ":[" + failureResponse.getMessage());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        app.trackError(screenName + ":[" + r);
                    } catch (Exception e) {
                        e.printStackTrace();
                        app.trackError(screenName + ":[" + r);
                    }
                    setListVisible(false);
                    if (getActivity() != null)
                        ((BaseActivity) getActivity()).showMessage(getString(R.string.something_went_wrong), false);
                }
            });
        }
    }


    /**
     * Hides the list and, with an activity, shows the fixed no-transactions string; without an
     * activity the list is hidden but no message is set.
     */
    private void showEmptyMessage() {
        binding.transactionList.setVisibility(View.GONE);
        if (getActivity() != null) {
            binding.messageText.setText(getActivity().getResources().getString(R.string.simple_pay_transaction_message));
            binding.messageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Groups items by payment year in a TreeMap and returns its descending view, so iteration runs
     * from the latest year down: items from years Y-2, Y and Y-1 come out as Y, Y-1, Y-2.
     */
    private Map<Integer, List<TransactionItem>> groupByYear(List<TransactionItem> items) {
        TreeMap<Integer, List<TransactionItem>> map = new TreeMap<>();

        for (TransactionItem item : items) {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Dropped items: those with no payment date or year, those dated after the current
            // year, and those with no type or of type NextPayment, compared ignoring case.
            if (item != null && item.getPaymentDate() != null && item.getPaymentDate().getYear() != null) {
                Integer key = item.getPaymentDate().getYear();
                if (key > currentYear)
                    continue;
                if (item == null || item.getType() == null || item.getType().equalsIgnoreCase("NextPayment"))
                    continue;
                List<TransactionItem> list;
                // A key already mapped to null also gets a fresh list, and put stores the list for
                // that year either way.
                if (map.containsKey(key)) {
                    list = map.get(key);
                    if (list == null)
                        list = new ArrayList<>();
                } else {
                    list = new ArrayList<>();
                }

                list.add(item);
                map.put(key, list);
            }
        }
        return map.descendingMap();
    }

    /**
     * Sets id type BAID and transaction type ALL. The id value is the BeltaRo account number when
     * the BeltaRo status is set and that number is non-empty, else the billing account id. With
     * neither, the list is hidden and the request is still returned without an id value.
     */
    private StatementListRequest buildRequest() {
        StatementListRequest request = new StatementListRequest();
        AccountRequest accountRequest = new AccountRequest();
        accountRequest.setIdType("BAID");

        if (app != null && app.getBeltaRoStatus() != null && app.getBeltaRoStatus().isBeltaRo() && app.getBeltaRoInfo() != null && app.getBeltaRoInfo().getAccount() != null && !TextUtils.isEmpty(app.getBeltaRoInfo().getAccount().getAccountNumber())) {
            accountRequest.setIdValue(app.getBeltaRoInfo().getAccount().getAccountNumber());
        } else if (app != null && app.getAccountData() != null && app.getAccountData().getBillingAccount() != null && app.getAccountData().getBillingAccount().getAccount() != null && app.getAccountData().getBillingAccount().getAccount().getAccountId() != null) {
            accountRequest.setIdValue(app.getAccountData().getBillingAccount().getAccount().getAccountId());
        } else {
            setListVisible(false);
        }
        request.setTransactionType("ALL");
        request.setAccount(accountRequest);
        return request;
    }

    /**
     * Sorts each year's list in place by TransactionItem's natural order, then installs a new
     * adapter and layout manager built on the application context. Without an activity the lists
     * are sorted but nothing is shown.
     */
    private void showTransactions(List<TransactionItem> items) {
        /**show items group by year
         gourp items by year*/
        Map<Integer, List<TransactionItem>> yearMap = groupByYear(items);

        //sort the items of each year
        for (Map.Entry<Integer, List<TransactionItem>> e : yearMap.entrySet()) {
            Collections.sort(e.getValue());
        }

        if (getActivity() != null) {
            TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(yearMap, getActivity().getApplicationContext());
            LinearLayoutManager lManager = new LinearLayoutManager(getActivity().getApplicationContext());
            recyclerView.setLayoutManager(lManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onFirstResume() {
        // refresh only delegates to fetchTransactions, so this is where the history is first
        // requested.
        refresh();
    }

    @Override
    public void onResumed() {
        if (app != null)
            app.trackState(screenName);
        if (getActivity() != null && getActivity() instanceof SimplePayMyBillActivity) {
            ((SimplePayMyBillActivity) getActivity()).setPageName(screenName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen name below depends on app, taken here from the activity's application;
        // onCreateView repeats the same check to set view visibility.
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            app = (GalnoDex) getActivity().getApplication();
        }
        /**
         For 'early life' or PENDING status,set on_page name 'home|early_life|transaction_history'
         */
        if ((app.getBeltaRoStatus() != null && app.getBeltaRoStatus().isBeltaRo()) || (app.getAccountData() != null && app.getAccountData().getBillingAccount() != null && app.getAccountData().getBillingAccount().getAccount() != null && !TextUtils.isEmpty(app.getAccountData().getBillingAccount().getAccount().getStatus()) && "PENDING".equalsIgnoreCase(app.getAccountData().getBillingAccount().getAccount().getStatus()))) {
            screenName = "home|early_life|transaction_history";
        } else {
            screenName = "my_bill|transaction_history";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This replaces app with the application context, which the cast requires to be a
        // GalnoDex instance.
        if (getContext() != null)
            app = (GalnoDex) getContext().getApplicationContext();
        binding = DataBindingUtil.inflate(inflater, R.layout.simple_pay_trasaction_fragment, container, false);
        if (getActivity() != null)
            viewModel = new ViewModelProvider(getActivity()).get(BillPayViewModel.class);
        binding.setViewModel(viewModel);
        recyclerView = binding.transactionList;
        /**
         For 'early life' or PENDING status,hide these views
         */
        if ((app.getBeltaRoStatus() != null && app.getBeltaRoStatus().isBeltaRo()) || (app.getAccountData() != null && app.getAccountData().getBillingAccount() != null && app.getAccountData().getBillingAccount().getAccount() != null && !TextUtils.isEmpty(app.getAccountData().getBillingAccount().getAccount().getStatus()) && "PENDING".equalsIgnoreCase(app.getAccountData().getBillingAccount().getAccount().getStatus()))) {
            binding.payLayout.setVisibility(View.GONE);
            binding.printLayout.setVisibility(View.GONE);
        } else {
            binding.payLayout.setVisibility(View.VISIBLE);
            binding.printLayout.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
