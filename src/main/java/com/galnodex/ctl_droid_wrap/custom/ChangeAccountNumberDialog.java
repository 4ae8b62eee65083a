/*
 * Shows a dialog that lists the profile's account numbers and switches the app to the one the user
 * picks. onCreateView builds the list from the application state and subscribes to the view
 * model's select, cancel, add-account and loading events. A selection follows one of three request
 * chains: an order-number lookup for entries that carry an order number, a billing-account details
 * lookup for numbers starting with "PPB", or an account fetch chained with a
 * set-currently-managing call. Each successful chain resets cached account state on the
 * application object, stores the new account there, and opens an overview screen that replaces the
 * whole task. The view model's loading flag drives the host activity's progress indicator, and the
 * request-body fields are overwritten by each request.
 */
package com.galnodex.ctl_droid_wrap.custom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.AccountClosedActivity;
import com.galnodex.ctl_droid_wrap.activities.AcctEmailActivity;
import com.galnodex.ctl_droid_wrap.activities.AddAccountActivity;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.C2EMigrated;
import com.galnodex.ctl_droid_wrap.activities.C2EPreMigrationOverviewActivity;
import com.galnodex.ctl_droid_wrap.activities.BeltaRoOverViewActivity;
import com.galnodex.ctl_droid_wrap.activities.SimplePayOverViewActivity;
import com.galnodex.ctl_droid_wrap.activities.SimplePayPendingActivity;
import com.galnodex.ctl_droid_wrap.activities.UpdatePhoneNumberActivity;
import com.galnodex.ctl_droid_wrap.adapter.AccountAdapter;
import com.galnodex.ctl_droid_wrap.binding.ChangeAccountNumberBinding;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.AccountEntry;
import com.galnodex.ctl_droid_wrap.model.AccountResponse;
import com.galnodex.ctl_droid_wrap.model.AccountSelection;
import com.galnodex.ctl_droid_wrap.model.AccountSwitchState;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.StatusItem;
import com.galnodex.ctl_droid_wrap.model.ValidationResponse;
import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.view.OverViewActivity;
import com.galnodex.ctl_droid_wrap.viewmodel.AccountSwitchViewModel;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity is cast to BaseActivity and its application to GalnoDex throughout, so the
 * dialog only works inside a BaseActivity of that application.
 */
public class ChangeAccountNumberDialog extends DialogFragment implements AssiaFragmentListener {
    private static final String TAG = ChangeAccountNumberDialog.class.getSimpleName();
    private ChangeAccountNumberBinding binding;
    private AccountAdapter accountAdapter;
    private AccountSwitchViewModel viewModel;
    /**
     * Read from the "fromLogin" argument. It changes the analytics tags, hides the current account
     * from the list, marks the switch as coming from login, and adds the "no_account" extra when
     * opening AddAccountActivity.
     */
    private boolean fromLogin = false;
    /**
     * The application object, set in initServices. It holds the profile and account state that
     * every chain here reads and overwrites.
     */
    private GalnoDex galnoDex;
    private ApiService apiService;
    /**
     * Shared by the request chains and rebuilt by each one. requestAccount, loadAccountDetails and
     * switchAccount all assign a new object here before sending it.
     */
    private JSONObject requestBody;
    /**
     * Built once in requestAccount and reused by chainSetDefaultAccount, so the same
     * {"accountNumber": ...} body goes to both the getAccount and setCurrentlyManaging calls.
     */
    private RequestBody requestBodyWrapper;
    private final Logger log = Logger.forTag("OkHttp");

    public ChangeAccountNumberDialog() {
        new com.google.gson.GsonBuilder().create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs after the fragment is attached, so getActivity() is available here and
        // initServices can set galnoDex and apiService.
        this.initServices();

        final Bundle args = this.getArguments();
        if (args != null) {
            // getBoolean returns false when the key is absent, so the default non-login behaviour
            // applies.
            this.fromLogin = args.getBoolean("fromLogin");
        }
    }

    /**
     * Posts the entry's order number. On a validated reply it stores the order on the application
     * object and then calls switchAccount with null details, which ends in navigateToOverview.
     */
    private void fetchOrderDetails(AccountEntry entry) {

        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("orderNumber", entry.getOrderNumber());
        } catch (Exception e) {
        }

        ((BaseActivity) this.getActivity()).callApi(
                "POST",
                "https://eam.provider.example/eam/api/getBeltaRoAccessProductOrderDetails.do",
                reqBody.toString(),
                true,
                new ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                            ValidationResponse result = null;
                            try {
                                // A parse failure leaves result null, which falls into the error
                                // branch below.
                                result = gson.fromJson(response, ValidationResponse.class);
                            } catch (Exception ignore){}
                            // All three checks must pass: order details present, status info
                            // present, and a status equal to "success" in any case.
                            if (result != null && result.getOrderDetails() != null
                                    && result.getStatusInfo() != null
                                    && result.getStatusInfo().getStatus().equalsIgnoreCase("success")) {
                                // This must run before the lines below. clearAccountState nulls
                                // the order and resets the profile's BeltaRo flag and order
                                // number, so setting them first would wipe them.
                                clearAccountState();
                            galnoDex.setBeltaRoOrder(result);
                            // The stored account number is replaced only when the order details
                            // carry a non-empty one; otherwise the previous value stays.
                            if(!TextUtils.isEmpty(result.getOrderDetails().getAccountNumber())){
                                galnoDex.setAccountNumber(result.getOrderDetails().getAccountNumber());
                            }
                                galnoDex.getProfile().setOrderNumber(entry.getOrderNumber());
                                galnoDex.getProfile().setBeltaRo(true);
                                // The selected number is stored before switchAccount; a null
                                // details argument sends switchAccount to the regular overview,
                                // where the early-life flag set just above picks
                                // BeltaRoOverViewActivity.
                                galnoDex.setSelectedData(new com.galnodex.ctl_droid_wrap.model.SelectedAccount(entry.getAccountNumber(), null));
                                switchAccount(entry.getAccountNumber(), null);
                            } else {
                                // On a rejected or unparseable reply the dialog stays open, and an
                                // alert is shown only if the fragment is still attached.
                                viewModel.setLoading(false);
                                if (getActivity() != null) {
                                    ((BaseActivity) requireActivity()).showAlertDialog(getString(R.string.dvar_error_modified), getString(R.string.weAreSorry), false);
                                }
                            }
                        } catch (Exception ignore){}
                    }

                    @Override
                    public void onFailure(String e) {
                        viewModel.setLoading(false);
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showErrorMessage(getString(R.string.something_went_wrong), false);
                        }
                    }
                }
        );
    }

    /**
     * Sends the getAccount request and, through chainSetDefaultAccount, possibly a
     * setCurrentlyManaging request, as one RxJava stream. The network runs on the io scheduler and
     * results come back on the main thread.
     */
    private void requestAccount(String accountNumber) {
        try{
            this.requestBody = new JSONObject();
            this.requestBody.put("accountNumber", accountNumber);
            // The wrapper is kept in a field so chainSetDefaultAccount can send the identical body
            // without rebuilding it.
            this.requestBodyWrapper = AccountNumberUtil.createRequestBody(requestBody, "application/json");
            this.log.debug("Okhttp API Request: \nApiType: POST\n ApiName: " + getAccountUrl() + " \n Request: " + requestBody.toString());
            ((BaseActivity)this.getActivity()).refreshStringCall(
                    this.apiService.fetchAccount(this.getAccountUrl(), this.requestBodyWrapper))
                            .flatMap(this::chainSetDefaultAccount)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            new io.reactivex.observers.DisposableObserver<String>(){

                                @Override
                                public void onError(final Throwable e) {
                                    // Any error from either call in the chain ends up here. This
                                    // includes a failed setCurrentlyManaging call.
                                    viewModel.setLoading(false);
                                    log.debug("OkHttp ApiResponse: \nApiType: POST\n ApiName: " + getSetCurrentlyManagingUrl() + " \n Response: " + e.getMessage());
                                    // An HTTP 401 clears the session and logs out with
                                    // "sessionTimeout". Other errors show the generic message
                                    // unless BaseActivity classifies the message as an expired
                                    // session.
                                    if (getActivity() != null && e instanceof retrofit2.HttpException && ((retrofit2.HttpException) e).code() == 401) {
                                        ((BaseActivity) getActivity()).clearSession();
                                        ((BaseActivity) getActivity()).logoutAndRedirect("sessionTimeout");
                                    } else if (getActivity() != null && !((BaseActivity) getActivity()).isSessionExpired(e.getMessage())) {
                                        ((BaseActivity) getActivity()).showErrorMessage(getString(R.string.something_went_wrong), false);
                                        String errorResp = "## Server Response ACCOUNT_URL-->" + e.getMessage();
                                    }

                                }

                                @Override
                                public void onNext(String decrypted) {

                                    // On a session-expired reply, handleBaseError has already
                                    // cleared loading, so the method just stops.
                                    if (handleBaseError(decrypted)) {
                                        return;
                                    }
                                    // This is a plain substring test on the raw body: any reply
                                    // containing "success" anywhere takes this branch.
                                    if (decrypted.contains("success")) {
                                        try {
                                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                            AccountResponse response = gson.fromJson(decrypted, AccountResponse.class);

                                            // A BeltaRo account only takes the billing-account
                                            // route when the feature is enabled on the application
                                            // object. Otherwise it is treated as a regular account
                                            // below.
                                            if (response.getAccount().isBeltaRo() && galnoDex.isBeltaRoEnabled()) {
                                                // BeltaRo account: details are loaded by its billing account id
                                                if (response.getAccount().getBillingAccountId() != null) {
                                                    // isSimplePay is false, so loadAccountDetails later
                                                    // stores response.getAccount() and switches to the
                                                    // requested accountNumber rather than the billing
                                                    // id.
                                                    loadAccountDetails(response.getAccount().getBillingAccountId(), false, response, accountNumber);
                                                } else {
                                                    viewModel.setLoading(false);
                                                    if (getActivity() != null) {
                                                        ((BaseActivity) getActivity()).showAlertDialog( getString(R.string.dvar_error_modified), getString(R.string.weAreSorry), false);
                                                    }
                                                }
                                            } else if (response.getAccount() != null && response.getAccount().getAccountNumber() != null) {
                                                // The profile receives the number that was
                                                // requested, while setSelectedData and
                                                // setAccountNumber below use the number returned by
                                                // the server.
                                                if (galnoDex.getProfile() != null) {
                                                    galnoDex.getProfile().setAccountNumber(accountNumber);
                                                }
                                                galnoDex.setAccount(response.getAccount());
                                                galnoDex.setServiceInfo(response.getServiceInfo());
                                                galnoDex.setBillingInfo(response.getBillingInfo());
                                                galnoDex.setCustomerInfo(response.getCustomerInfo());
                                                galnoDex.setSelectedData(new com.galnodex.ctl_droid_wrap.model.SelectedAccount(response.getAccount().getAccountNumber(), null));
                                                // clearAccountState clears account data, the BeltaRo
                                                // order and the domain, but not the account,
                                                // service, billing or customer info stored just
                                                // above.
                                                clearAccountState();
                                                // These static flags on other activities are reset
                                                // to false before the overview is opened.
                                                AcctEmailActivity.isEmailScreenOpen = false;
                                                UpdatePhoneNumberActivity.isActive = false;
                                                AccountClosedActivity.isActive = false;
                                                C2EMigrated.initialized = false;

                                                if (fromLogin) {
                                                    galnoDex.setSwitchedFromLogin(true);
                                                }
                                                galnoDex.setAccountNumber(response.getAccount().getAccountNumber());
                                                // No separate switchAccount call is needed here,
                                                // because chainSetDefaultAccount already sent
                                                // setCurrentlyManaging for non-SimplePay replies.
                                                navigateToOverview();
                                            } else {
                                                viewModel.setLoading(false);
                                                if (getActivity() != null) {
                                                    ((BaseActivity) getActivity()).showAlertDialog(getString(R.string.dvar_error_modified), getString(R.string.weAreSorry), false);
                                                }
                                            }
                                        } catch (Exception ignored) {
                                            viewModel.setLoading(false);

                                            if (getActivity() != null) {
                                                ((BaseActivity) getActivity()).showErrorMessage(getString(R.string.something_went_wrong), false);
                                            }
                                        }
                                    } else if (decrypted.contains("DVAR_SYSTEM_ERROR")) {
                                        // This default survives if parsing throws. A parsed reply
                                        // with a null or empty message uses the resource text
                                        // followed by "getAccount.do" instead.
                                        String tagetsApiMsg = "DVAR_SYSTEM_ERROR";
                                        try {


                                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                            ApiResponse authErrorLogin = gson.fromJson(decrypted, ApiResponse.class);
                                            if (authErrorLogin == null || (TextUtils.isEmpty(authErrorLogin.getMessage()))) {
                                                tagetsApiMsg = getResources().getString(R.string.response_string_is_null_from_api) + "getAccount.do";
                                            } else {
                                                tagetsApiMsg = authErrorLogin.getMessage();
                                            }
                                        }
                                        catch (Exception ignore){}

                                        galnoDex.trackError("myctl|postauth|error_loading_acct_details|switch_account:[" + tagetsApiMsg);


                                        viewModel.setLoading(false);

                                        if (getActivity() != null) {
                                            ((BaseActivity) getActivity()).showAlertDialog(getString(R.string.dvar_error_modified), getString(R.string.weAreSorry), false);
                                        }
                                    } else {
                                        viewModel.setLoading(false);

                                        if (getActivity() != null) {
                                            ((BaseActivity) getActivity()).showErrorMessage(getString(R.string.something_went_wrong), false);
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                }
                            }
                    );

        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs after subscribing. When called from the main thread, as the select observer does,
        // results arrive via the main-thread scheduler only after this method returns, so this
        // true always precedes the callbacks' false.
        viewModel.setLoading(true);
    }
    /**
     * Returns the first profile entry whose number matches case-insensitively and that is
     * selectable. It returns null when the profile or its accounts are missing or nothing matches;
     * accNumber must be non-null.
     */
    private AccountEntry findSelectableAccount(String accNumber) {
        if (this.galnoDex.getProfile() != null
                && this.galnoDex.getProfile().getAccounts() != null) {
            for (AccountEntry entry : this.galnoDex.getProfile().getAccounts())
                if (accNumber.equalsIgnoreCase(entry.getAccountNumber())
                        && entry.isSelectable()) {
                    return entry;
                }
        }
        return null;
    }

    /**
     * Loads account details by billing account id. It is reached either for "PPB" numbers with
     * isSimplePay true and null response and accountNumber, or from the BeltaRo branch of
     * requestAccount with both supplied.
     */
    private void loadAccountDetails(String baId, final boolean isSimplePay, final AccountResponse response, final String accountNumber) {
        // A null id or a detached fragment clears loading and sends nothing.
        if (baId == null || this.getActivity() == null) {
            this.viewModel.setLoading(false);
            return;
        }

        try {
            this.requestBody = new JSONObject();
            this.requestBody.put("searchCriteria", "BAID");
            this.requestBody.put("value", baId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((BaseActivity) this.getActivity()).callApi(
                "POST",
                getAccountDetailsUrl(),
                this.requestBody.toString(),
                false,
                new ApiCallback() {
                    @Override
                    public void onSuccess(String response1) {
                        if (ChangeAccountNumberDialog.this.handleBaseError(response1)) {
                            return;
                        }
                        try {
                            JSONObject accountDetailsResponse = new JSONObject(response1);
                            // Both keys are checked on the raw JSON before Gson mapping. A reply
                            // missing either one gets the generic error.
                            if (accountDetailsResponse.has("accountInfo")
                                    && accountDetailsResponse.has("statusInfo")) {
                                com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                AccountDetailsResponse accountDetailsData = gson.fromJson(response1, AccountDetailsResponse.class);
                                // Status is worked out only for "CX" source systems; any other
                                // source sets nothing and never calls switchAccount; it clears
                                // loading and shows an error instead.
                                if (accountDetailsData.getAccountInfo().getAccount().getAccountType().equalsIgnoreCase("CX")) {
                                    // Worked example of the loop below. For statuses [PENDING,
                                    // ACTIVE], the status becomes PENDING, then SUSPENDED, then
                                    // ACTIVE before the break. For [PENDING] alone it ends as
                                    // SUSPENDED. An empty list leaves the parsed status unchanged.
                                    if (accountDetailsData.getAccountInfo().getAccount().getStatus().equalsIgnoreCase("ACTIVE")) {
                                        for (StatusItem state : accountDetailsData.getAccountInfo().getAccount().getStatuses()) {
                                            accountDetailsData.setStatus(state.getStatus());
                                            if (state.getStatus().equalsIgnoreCase("ACTIVE")) {
                                                break;
                                            } else
                                                accountDetailsData.setStatus("SUSPENDED");
                                        }
                                    } else {
                                        // A non-ACTIVE overall status is copied as-is. This is the
                                        // only way a "PENDING" status reaches navigateSimplePay,
                                        // because the loop above turns any non-ACTIVE item into
                                        // SUSPENDED.
                                        accountDetailsData.setStatus(accountDetailsData.getAccountInfo().getAccount().getStatus());
                                    }
                                    galnoDex.setAccountDetails(accountDetailsData);
                                    // This runs before setDomain below, because clearAccountState
                                    // sets the domain to the empty string.
                                    clearAccountState();

                                    String targetAccNumber = accountNumber;
                                    if (isSimplePay) {
                                        galnoDex.setSelectedData(new com.galnodex.ctl_droid_wrap.model.SelectedAccount(baId, null));
                                        galnoDex.setDomain("34S_SimplePay");
                                        galnoDex.setAccountDetailsLoaded(true);
                                        // The SimplePay path switches using the billing id itself.
                                        // The other path keeps the account number passed in from
                                        // requestAccount.
                                        targetAccNumber = baId;
                                    } else {
                                        galnoDex.setAccount(response.getAccount());
                                        galnoDex.setSelectedData(new com.galnodex.ctl_droid_wrap.model.SelectedAccount(response.getAccount().getAccountNumber(), null));
                                    }

                                    // details is non-null here, so switchAccount ends in
                                    // navigateSimplePay on both paths, including the BeltaRo path
                                    // from requestAccount.
                                    switchAccount(targetAccNumber, accountDetailsData);

                                } else {
                                    viewModel.setLoading(false);
                                    if (getActivity() != null) {
                                        ((BaseActivity) getActivity()).showAlertDialog(getString(R.string.dvar_error_modified), getString(R.string.weAreSorry), false);
                                    }
                                }
                            } else {
                                viewModel.setLoading(false);
                                if (getActivity() != null) {
                                    ((BaseActivity) getActivity()).showErrorMessage(getString(R.string.something_went_wrong), false);
                                }
                            }
                        } catch (Exception caught) {
                            caught.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // Loading is cleared and the error shown only while attached.
                        if (ChangeAccountNumberDialog.this.getActivity() != null) {
                            viewModel.setLoading(false);
                            ((BaseActivity) ChangeAccountNumberDialog.this.getActivity()).showErrorMessage(getString(R.string.something_went_wrong), false);
                        }
                    }
                }
        );
    }
    /**
     * Needs an attached activity; when there is none, galnoDex and apiService stay null.
     */
    private void initServices() {
        if (this.getActivity() != null) {
            this.galnoDex = (GalnoDex) this.getActivity().getApplication();
            final ApiClientConfig apiClientConfig = new ApiClientConfig(this.getActivity());
            this.apiService = this.galnoDex.getApiService(apiClientConfig);
        }
    }
    /**
     * Returns true when BaseActivity reports the response as a session expiry, after clearing
     * loading. It returns false when detached, so callers then go on to parse the response.
     */
    private boolean handleBaseError(String response) {
        if (this.getActivity() != null && ((BaseActivity)this.getActivity()).isSessionExpired(response)) {
            try {
                if (this.getActivity() != null) {
                    this.viewModel.setLoading(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets cached state ahead of a new account: it marks a refresh as pending, nulls account
     * data and the BeltaRo order, empties the domain, and resets the profile's BeltaRo flag and
     * order number. Any new values for those fields must be set after this call.
     */
    private void clearAccountState() {
        this.galnoDex.setAccountRefreshPending(true);
        this.galnoDex.setAccountData(null);
        this.galnoDex.setBeltaRoOrder(null);
        this.galnoDex.setDomain("");
        this.resetManagingState();
        // The host resets and then refreshes its account views, and only when it is a
        // BaseActivity.
        if (this.getActivity() != null && this.getActivity() instanceof BaseActivity) {
            ((BaseActivity)this.getActivity()).resetAccountViews();
            ((BaseActivity)this.getActivity()).refreshAccountViews();
        }

    }

    /**
     * Dismisses only when a dialog exists. An exception from dismiss is printed instead of thrown,
     * so the navigation that follows still runs.
     */
    private void dismissSafely() {
        try {
            if (getDialog() != null) {
                this.dismiss();
            }
        } catch (IllegalStateException caught) {
            caught.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs inside the flatMap of requestAccount. For a successful non-SimplePay reply it sends
     * setCurrentlyManaging with the same body, ignores that call's body, and re-emits the original
     * getAccount reply so onNext still parses the account. Any other reply passes straight
     * through.
     */
    private io.reactivex.ObservableSource<String> chainSetDefaultAccount(final String response) {
        this.log.debug("OkHttp ApiResponse: \nApiType: POST\n ApiName: " + getAccountUrl() + " \n Response: " + response);
        // SimplePay accounts are not set as currently managed here
        if (response.contains("success") && !response.contains("\"simplePayAccts\":true")) {
            this.log.debug("Okhttp API Request: \nApiType: POST\n ApiName: " + getSetCurrentlyManagingUrl() + " \n Request: " + requestBody.toString());
            return this.apiService.setCurrentlyManaging(this.getSetCurrentlyManagingUrl(), this.requestBodyWrapper)
                    .flatMap(
                    new io.reactivex.functions.Function<String, io.reactivex.ObservableSource<String>>() {
                        @Override
                        public io.reactivex.ObservableSource<String> apply(String str) {
                            final String TAG = ChangeAccountNumberDialog.TAG;
                            String logMessage = " SetDefaultAccount Response: " + str;

                            log.debug("OkHttp ApiResponse: \nApiType: POST\n ApiName: " + getSetCurrentlyManagingUrl() + " \n Response: " + response);
                            // The setCurrentlyManaging reply str is dropped here; only the earlier
                            // getAccount response continues down the stream.
                            return io.reactivex.Observable.just(response);
                        }
                    }
            )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
        else {
            return io.reactivex.Observable.just(response);
        }
    }
    /**
     * Handles a selection. Entries with an order number are checked first, then numbers starting
     * with "PPB" in any case (upper-cased with the English locale), and all remaining numbers go
     * through requestAccount.
     */
    private void observeSelectAccount() {
        this.viewModel.getSelectAccountEvent().observe(this.getViewLifecycleOwner(), new Observer<AccountSwitchState>() {
            @Override
            public void onChanged(AccountSwitchState state) {
                if (fromLogin) {
                    galnoDex.trackAction("myctl|postauth|error_loading_acct_details|switch_account|button|select_account");
                } else {
                    galnoDex.trackAction("home|select_account|button|select_account");
                }

                AccountSelection account = state.getAccountList().getSelectedAccount();

                if (account != null && !TextUtils.isEmpty(account.getAccountNumber())) {
                    // When the network check fails, nothing beyond the analytics call above
                    // happens, and the dialog stays open.
                    if (((BaseActivity)getActivity()).isNetworkAvailable(false)) {

                        AccountEntry selectedEntry = findSelectableAccount(account.getAccountNumber());
                        if (selectedEntry != null && !TextUtils.isEmpty(selectedEntry.getOrderNumber())) {
                            // Loading is set here for the order and billing routes; requestAccount
                            // sets its own.
                            viewModel.setLoading(true);
                            fetchOrderDetails(selectedEntry);
                        } else {
                            if (account.getAccountNumber().toUpperCase(Locale.ENGLISH).startsWith("PPB")) {
                                viewModel.setLoading(true);
                                // The "PPB" number itself is passed as the billing account id,
                                // with isSimplePay true.
                                loadAccountDetails(account.getAccountNumber(), true, null, null);
                            } else {
                                requestAccount(account.getAccountNumber());
                            }
                        }
                        galnoDex.trackSelection("home|select_account|button|select_account");
                    }

                }
            }
        });
    }

    private void observeCancel() {
        this.viewModel.getCancelEvent().observe(this.getViewLifecycleOwner(), new Observer<AccountSwitchState>() {
            @Override
            public void onChanged(AccountSwitchState state) {
                if (fromLogin) {
                    galnoDex.trackAction("myctl|postauth|error_loading_acct_details|switch_account|link|cancel");
                } else {
                    galnoDex.trackAction("home|select_account|link|cancel");
                }
                // Cancel only records analytics and dismisses; no state on the application object
                // changes.
                dismissSafely();
            }
        });
    }


    private void observeAddAccount() {
        this.viewModel.getAddAccountEvent().observe(this.getViewLifecycleOwner(), new Observer<AccountSwitchState>() {
            @Override
            public void onChanged(AccountSwitchState state) {
                if (fromLogin) {
                    galnoDex.trackAction("myctl|postauth|error_loading_acct_details|switch_account|link|add_account");
                } else {
                    galnoDex.trackAction("home|select_account|link|add_account");
                }
                // The dialog is dismissed before AddAccountActivity starts. When the switch comes
                // from login, the "no_account" extra is set to true.
                dismissSafely();
                final Intent accountActivity = new Intent(getActivity(), AddAccountActivity.class);
                if (fromLogin) {
                    accountActivity.putExtra("no_account", true);
                }
                startActivity(accountActivity);

            }
        });
    }


    private void observeLoading() {
        this.viewModel.getLoading().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // true shows the host's progress indicator and false hides it, in both cases only
                // while attached.
                if (loading && ChangeAccountNumberDialog.this.getActivity() != null) {
                    ((BaseActivity)ChangeAccountNumberDialog.this.getActivity()).showProgress();
                } else if (ChangeAccountNumberDialog.this.getActivity() != null) {
                    ((BaseActivity)ChangeAccountNumberDialog.this.getActivity()).hideProgress();
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with the activity's inflater rather than the one passed in, and the
        // container is not used.
        this.binding = ChangeAccountNumberBinding.inflate(this.getActivity().getLayoutInflater());
        View view = this.binding.getRoot();
        // The view model is scoped to this fragment, so its state can outlive a recreated view.
        // initState runs only for a fresh start or when no state exists.
        final AccountSwitchViewModel vm = this.viewModel = new ViewModelProvider(this).get(AccountSwitchViewModel.class);

        if (savedInstanceState == null || vm.getState() == null) {
            this.viewModel.initState();
        }

        // The expanded flag is reset to false on every view creation, even when the state is
        // restored.
        this.viewModel.getState().setExpanded(false);
        this.binding.setViewModel(this.viewModel);

        if (this.fromLogin) {
            galnoDex.trackPageView("myctl|postauth|error_loading_acct_details|switch_account");
        } else {
            galnoDex.trackPageView("home|select_account");
        }
        // Worked example with profile numbers [A, B, C] and current B. When fromLogin is false,
        // the list becomes [B, A, C] with B marked current and preselected. When fromLogin is
        // true, B is skipped, the list becomes [A, C] and nothing is preselected.
        ArrayList<String> accountNumbers = profileAccountNumbers();
        ArrayList<AccountSelection> list = new ArrayList<>();
        for(int i = 0; i < accountNumbers.size(); i++) {
            // This comparison is case-sensitive, unlike the case-insensitive match in
            // findSelectableAccount.
            if(!accountNumbers.get(i).equals(this.galnoDex.getAccountNumber()) || !this.fromLogin){
                AccountSelection accountSelection = new AccountSelection(accountNumbers.get(i));
                if (accountNumbers.get(i).equals(this.galnoDex.getAccountNumber())) {
                    accountSelection.setCurrent(true);
                }
                // A current entry is inserted at the front. If the current number appears twice,
                // each copy goes to the front and the last one processed is selected.
                if(accountSelection.isCurrent()){
                    list.add(0,accountSelection);
                    this.viewModel.getState().getAccountList().setSelectedAccount(accountSelection);
                }else {
                    list.add(accountSelection);
                }
            }
        }
        this.viewModel.getState().getAccountList().setAccounts(list);


        ListView mVList = (ListView) view.findViewById(R.id.accountList);
        this.accountAdapter = new AccountAdapter(this.getActivity(), this.viewModel);
        mVList.setAdapter(this.accountAdapter);

        // The observers are registered with the view lifecycle owner, so they stop when the view
        // is destroyed. They must run after the view model is assigned above.
        this.observeSelectAccount();
        this.observeCancel();
        this.observeAddAccount();
        this.observeLoading();
        return view;
    }

    /**
     * Hides progress, dismisses the dialog and selects tab "0", then picks the target screen in
     * order: BeltaRo profile, SimplePay pending, migration status "E" in any case, or the regular
     * overview. The new task-clearing activity replaces the host.
     */
    private void navigateToOverview() {
        if (this.getActivity() != null) {
            ((BaseActivity)this.getActivity()).hideProgress();
        }

        this.dismissSafely();
        galnoDex.setSelectedTab("0", true);
        Intent intent;
        if (galnoDex.getProfile() != null && galnoDex.getProfile().isBeltaRo()) {
            intent = new Intent(this.getActivity(), BeltaRoOverViewActivity.class);
        } else if (galnoDex.isSimplePayPending()) {
            intent = new Intent(this.getActivity(), SimplePayPendingActivity.class);
            intent.putExtra("Is from home", true);
        } else if (galnoDex.getCustomerInfo() != null  && !TextUtils.isEmpty(galnoDex.getCustomerInfo().getMigrationStatus()) && galnoDex.getCustomerInfo().getMigrationStatus().equalsIgnoreCase("E")) {
            intent = new Intent(this.getActivity(), C2EPreMigrationOverviewActivity.class);
            intent.putExtra("Is from home", true);
        } else {
            // A non-empty cached details status is cleared only on the regular overview branch.
            if (galnoDex.getAccountDetails() != null && !TextUtils.isEmpty(galnoDex.getAccountDetails().getStatus())) {
                galnoDex.getAccountDetails().setStatus("");
            }
            intent = new Intent(this.getActivity(), OverViewActivity.class);
        }
        // Every branch here sends DoPastStatementCall true; navigateSimplePay sends neither this
        // extra nor "Is from home".
        intent.putExtra("DoPastStatementCall",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    /**
     * Opens SimplePayPendingActivity when the derived status is "PENDING" in any case. Any other
     * status, including null, opens SimplePayOverViewActivity.
     */
    private void navigateSimplePay(AccountDetailsResponse accountDetailsData) {
        this.dismissSafely();
        galnoDex.setSelectedTab("0", true);
        final Intent intent;
        if (accountDetailsData.getStatus() != null && accountDetailsData.getStatus().equalsIgnoreCase("PENDING")) {
            intent = new Intent(this.getActivity(), SimplePayPendingActivity.class);
        } else {
            intent = new Intent(this.getActivity(), SimplePayOverViewActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private String getAccountDetailsUrl() {
        return "https://eam.provider.example/eam/api/ec/v1/getAccountDetails.do";
    }

    /**
     * Posts setCurrentlyManaging and ignores the reply. Success and failure take the same steps:
     * clear loading, then navigateSimplePay when details exist, or navigateToOverview when details
     * are null.
     */
    private void switchAccount(final String accountNumber, final AccountDetailsResponse details) {
        try {
            requestBody = new JSONObject();
            requestBody.put("accountNumber", accountNumber);

            // With no activity attached, no request is sent and neither navigation runs.
            if (this.getActivity() != null) {
                ((BaseActivity) this.getActivity()).callApi(
                        "POST",
                        getSetCurrentlyManagingUrl(),
                        requestBody.toString(),
                        false,
                        new ApiCallback() {
                            @Override
                            public void onSuccess(String response) {
                                viewModel.setLoading(false);
                                if (details != null) {
                                    // For details-based switches, the account number on the
                                    // application object is set only here, just before navigation.
                                    galnoDex.setAccountNumber(accountNumber);
                                    navigateSimplePay(details);
                                } else
                                    navigateToOverview();
                            }
                            @Override
                            public void onFailure(String errorMessage) {
                                viewModel.setLoading(false);
                                if (details != null) {
                                    galnoDex.setAccountNumber(accountNumber);
                                    navigateSimplePay(details);
                                } else
                                    navigateToOverview();
                            }
                        }
                );
            }
        } catch (Exception ignore) {}
    }

    /**
     * Called only from clearAccountState. With no profile present, nothing is reset.
     */
    private void resetManagingState() {
        if(galnoDex.getProfile() != null) {
            galnoDex.getProfile().setBeltaRo(false);
            galnoDex.getProfile().setOrderNumber("");
        }
    }

    private String getSetCurrentlyManagingUrl() {
        return "https://eam.provider.example/eam/api/setCurrentlyManaging.do";
    }
    private String getAccountUrl() {
        return "https://eam.provider.example/eam/api/getAccount.do";
    }

    /** The account numbers on the signed-in profile. */
    private ArrayList<String> profileAccountNumbers() {
        // Returns an empty list when the profile or its accounts are missing, which leaves the
        // dialog list empty.
        ArrayList<String> numbers = new ArrayList<>();
        if (galnoDex.getProfile() != null && galnoDex.getProfile().getAccounts() != null) {
            for (AccountEntry entry : galnoDex.getProfile().getAccounts()) {
                numbers.add(entry.getAccountNumber());
            }
        }
        return numbers;
    }
}
