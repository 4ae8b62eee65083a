/*
 * Backs the support screen. Most getters read straight from AccountData, while others derive UI
 * data from it: the header subtitle key, the support menu, the popular-article list, and the
 * phone, auth and feedback query strings. loadTestToken is the one asynchronous path. It fetches a
 * token from AppDataGateway on the io scheduler, handles the result on the main scheduler and
 * publishes MutableSupportUiState values wrapped in Resource through the events LiveData. Every
 * update to events goes through postState.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.util.Result;
import app.util.TextBuilder;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;
import com.galnodex.ctl_droid_wrap.model.PopularArticlesEnum;
import com.galnodex.ctl_droid_wrap.model.dataModel.SupportPopularArticles;
import com.galnodex.ctl_droid_wrap.model.responses.TestMyServiceGetTokenResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoSupport;
import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoHeader;

import survey.SurveyBuilder;
import app.repository.AppDataGateway;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import io.reactivex.rxjava3.core.SingleObserver;
import common.Resource;
import io.reactivex.rxjava3.disposables.Disposable;
import scheduler.SchedulerProvider;
import account.AccountData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

public class SupportViewModel extends BaseViewModel<SupportViewModelState> {

    private final SchedulerProvider schedulers;
    private final AppDataGateway productRepository;
    private final AccountData accountData;
    private final TextHelper encrypter;

    private final DateFormatter dateFormatter;


    /**
     * Each post wraps the state in a new Resource and calls setValue, which LiveData allows only
     * on the main thread. Observers read it through getEvents.
     */
    private final MutableLiveData<Resource<SupportUiState>> events = new MutableLiveData<>();

    public SupportViewModel(AccountData accountDataGateway,
                            AppDataGateway productGateway,
                            SchedulerProvider schedulers,
                            DateFormatter dateFormatter,
                            TextHelper encrypter) {
        this.accountData = accountDataGateway;
        this.productRepository = productGateway;
        this.schedulers = schedulers;
        this.dateFormatter = dateFormatter;
        this.encrypter = encrypter;
    }

    @Override
    public TextBuilder createState() {
        // Stores a new TextBuilder, labelled with the runtime class's simple name, in uiState and
        // returns that same instance.
        return this.uiState = new TextBuilder(getClass().getSimpleName());
    }

    public String getCustomerId() {
        return accountData.getCustomerId();
    }

    public String getUserId() {
        return accountData.getUserId();
    }

    public AccountStatus getAccountStatus() {
        return accountData.getAccountStatus();
    }

    public String getBillingAddress() {
        return accountData.getBillingAddress();
    }

    public BeltaRoProduct getBeltaRoProduct() {
        return accountData.getBeltaRoProduct();
    }

    /**
     * Only the two early-life profile types get a subtitle key; every other profile keeps the
     * empty string, while the title is always TITLE_SUPPORT. For early-life accounts a cancelled
     * order wins first. Otherwise tech installs use the dispatch due date and other installs use
     * the committed due date, and either one is stored in orderCommittedDueDate.
     */
    public BeltaRoHeader getBeltaRoHeader() {
        BeltaRoHeader headerItems = new BeltaRoHeader();
        headerItems.mProfileType = getProfileType();
        headerItems.isOrderStatusCancelled = getBeltaRoProduct().isOrderStatusCancelled();

        String subTitle = "";

        if (headerItems.mProfileType == ProfileType.EARLY_LIFE_POSTPAID ||
                headerItems.mProfileType == ProfileType.EARLY_LIFE_PREPAID) {
            if (getBeltaRoProduct().isOrderStatusCancelled()) {
                subTitle = "HEADER_ORDER_STATUS_CANCELLED";
            } else if (getBeltaRoProduct().isTechInstall()) {
                // Example: a tech-install order whose dispatch date formats to a non-empty
                // month-and-day string gets HEADER_ORDER_STATUS_WITH_DATE. If parseAndFormat
                // returns an empty string, it gets HEADER_ORDER_STATUS_WITHOUT_DATE.
                headerItems.orderCommittedDueDate = dateFormatter.parseAndFormat(getBeltaRoProduct().getDispatchDueDate(), "MMMM dd");

                if (!headerItems.orderCommittedDueDate.isEmpty()) {
                    subTitle = "HEADER_ORDER_STATUS_WITH_DATE";
                } else {
                    subTitle = "HEADER_ORDER_STATUS_WITHOUT_DATE";
                }
            } else if (!getBeltaRoProduct().isTechInstall()) {
                headerItems.orderCommittedDueDate = dateFormatter.parseAndFormat(getBeltaRoProduct().getOrderCommittedDueDate(), "MMMM dd");

                if (!headerItems.orderCommittedDueDate.isEmpty()) {
                    subTitle = "HEADER_SELF_INSTALL_WITH_DATE";
                } else {
                    subTitle = "HEADER_SELF_INSTALL_WITHOUT_DATE";
                }
            }
        }

        headerItems.title = "TITLE_SUPPORT";
        headerItems.subTitle = subTitle;

        return headerItems;
    }

    public BeltaRoSupport getBeltaRoSupport() {
        BeltaRoSupport supportBeltaRoItems = new BeltaRoSupport();
        supportBeltaRoItems.mProfileType = getProfileType();
        return supportBeltaRoItems;
    }

    /**
     * Copies the account number, phone number, device info, email, user name, a fixed app version
     * and a user-agent string into the builder that accountData.getSurveyBuilder returns. The
     * returned URL itself carries only the encoded referer and customer id.
     */
    public String getFeedbackUrl() {
        SurveyBuilder builder = getSurveyBuilder();
        builder.setCustomerId(accountData.getAccountNumber());
        builder.setPhoneNumber(accountData.getPhoneNumber());
        builder.setDeviceInfo(accountData.getDeviceInfo());
        builder.setEmail(getProfile().getEmail());
        builder.setUserName(getProfile().getUserName());
        builder.setAppVersion("5.1.9");

        // Joins the OS release, manufacturer, model and today's date in MM/dd/yyyy form after a
        // leading Android, with spaces between the parts.
        String userAgent = "Android" +
                " " +
                Build.VERSION.RELEASE +
                " " +
                Build.MANUFACTURER +
                " " +
                " " +
                Build.MODEL +
                " " +
                getTodayDate();

        builder.setUserAgent(userAgent);

        String queryParameters = "";
        // utf-8 is a charset every Java platform must support, so the checked exception is not
        // expected here. If it were thrown, queryParameters would stay empty and the URL would end
        // in a bare question mark.
        try {
            queryParameters = "referer=" + URLEncoder.encode("https://mobile.company.example", "utf-8") +
                    "&customVars=" +
                    URLEncoder.encode(this.getCustomerId(), "utf-8");

        } catch (UnsupportedEncodingException e) {

        }

        String url = "https://secure.opinionlab.com/ccc01/comment_card_d.asp" +
                "?" +
                queryParameters;
        return url;
    }

    private String getTodayDate() {
        return dateFormatter.format(new Date(), "MM/dd/yyyy");
    }

    /**
     * Caps the number at its first 10 characters. A 12-character value yields ?phoneNumber=
     * followed by characters 0 to 9, a 7-character value is used whole, and an empty value returns
     * an empty string.
     */
    public String getPhoneQuery() {
        String phoneQueryString = "";
        if (getPhoneNumber().length() > 10) {
            phoneQueryString = "?phoneNumber=" + getPhoneNumber().substring(0, 10);
        } else if (!getPhoneNumber().isEmpty()) {
            phoneQueryString = "?phoneNumber=" + getPhoneNumber();
        }
        return phoneQueryString;
    }

    public String getPhoneNumber() {
        return accountData.getPhoneNumber();
    }

    public ArrayList<InternetProduct> getInternetProducts() {
        return accountData.getInternetProducts();
    }

    public boolean isBroadbandActive() {
        return accountData.isBroadbandActive();
    }

    public ArrayList<PhoneProduct> getPhoneProducts() {
        return accountData.getPhoneProducts();
    }

    /**
     * The first match wins. Postpaid and inactive gets the closed-account list, prepaid and
     * suspended gets the suspended list, and anything else, such as prepaid and inactive, gets the
     * general list.
     */
    public ArrayList<PopularArticlesEnum> getPopularArticles() {
        if (getProfileType() == ProfileType.POST_PAID && getAccountStatus() == AccountStatus.INACTIVE) {
            return getPopularArticlesData().getClosedAccountArticlesList();
        } else if (getProfileType() == ProfileType.PRE_PAID && getAccountStatus() == AccountStatus.SUSPENDED) {
            return getPopularArticlesData().getPrepaidSuspendedAccountArticles();
        } else {
            return getPopularArticlesData().getArticlesList();
        }
    }

    public String getBillingZip() {
        return accountData.getBillingZip();
    }

    public Products getProducts() {
        return accountData.getProducts();
    }

    public Profile getProfile() {
        return accountData.getProfile();
    }

    public ProfileType getProfileType() {
        return accountData.getProfileType();
    }

    /**
     * Inactive and suspended accounts get only chat and call. An active postpaid account with
     * internet products and at least one email gets eight entries in this order: test service,
     * check email, check appointment, speed test, install modem, payment options, chat, call. An
     * active prepaid account with no internet products gets four.
     */
    public ArrayList<CustomMenuEnum> getSupportMenu() {
        ArrayList<CustomMenuEnum> items = new ArrayList<>();
        Products products = getProducts();

        if (getAccountStatus() != AccountStatus.INACTIVE && getAccountStatus() != AccountStatus.SUSPENDED) {

            items.add(CustomMenuEnum.TEST_YOUR_SERVICE);

            if (!products.getInternetProducts().isEmpty() && !accountData.getEmails().isEmpty())
                items.add(CustomMenuEnum.CHECK_EMAIL);

            items.add(CustomMenuEnum.CHECK_APPOINTMENT);

            if (!products.getInternetProducts().isEmpty()) {
                items.add(CustomMenuEnum.SPEED_TEST);
                items.add(CustomMenuEnum.INSTALL_MODEM);
            }

            if (getProfileType() == ProfileType.POST_PAID)
                items.add(CustomMenuEnum.PAYMENT_OPTIONS);
        }

        items.add(CustomMenuEnum.CHAT_WITH_AGENT);
        items.add(CustomMenuEnum.CALL_CUSTOMER_SERVICE);

        return items;
    }

    public SupportPopularArticles getPopularArticlesData() {
        return accountData.getPopularArticles();
    }

    /**
     * Prepaid profiles authenticate with the user id and billing zip, and every other profile with
     * the phone number and the account zip code. Each value goes through encrypter.trimOrEmpty and
     * is concatenated as is.
     */
    public String getAuthQuery() {
        String authString;
        String authQueryString;
        if (getProfileType() == ProfileType.PRE_PAID) {
            authString = encrypter.trimOrEmpty(getUserId());
            authQueryString = "?authString=" +
                    authString +
                    "&billingZipCode=" +
                    encrypter.trimOrEmpty(getBillingZip());
        } else {
            authString = encrypter.trimOrEmpty(getPhoneNumber());
            authQueryString = "?authString=" +
                    authString +
                    "&billingZipCode=" +
                    encrypter.trimOrEmpty(getZipCode());
        }
        return authQueryString;
    }

    public boolean hasInternetAndByom() {
        // This reads from the product repository, not accountData as getBeltaRoProduct does, and
        // returns false when nothing is there.
        BeltaRoProduct beltaRoProduct = productRepository.getBeltaRoProduct2();
        if (beltaRoProduct == null) {
            return false;
        } else {
            return beltaRoProduct.isHasInternet() && beltaRoProduct.isHasBYOM();
        }
    }

    /**
     * Publishes over one MutableSupportUiState: loading true at once, then loading false on
     * success, then the token or error outcome with status 3 or 4. Because the same object is
     * mutated after posting, an observer that kept an earlier value also sees the later fields.
     */
    public void loadTestToken() {
        SupportUiState.MutableSupportUiState state = new SupportUiState.MutableSupportUiState();
        state.loading = true;
        postState(state);

        // The fetch is subscribed on the io scheduler and observed on the main one. The
        // main-thread hop is needed because postState calls setValue.
        productRepository.fetchTestMyServiceToken()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(new SingleObserver<Result<TestMyServiceGetTokenResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<TestMyServiceGetTokenResponse> result) {
                        state.loading = false;
                        postState(state);

                        // On success, token and ssoEncInfo are copied from the response and status
                        // becomes 3. Any other result is cast to Result.Failure, giving its error
                        // message and status 4.
                        if (result instanceof Result.Success) {
                            state.token = ((Result.Success<TestMyServiceGetTokenResponse>) result).value.getToken();
                            state.ssoEncInfo = ((Result.Success<TestMyServiceGetTokenResponse>) result).value.getSsoEncInfo();
                            state.status = 3;
                        } else {
                            state.errorMessage = ((Result.Failure) result).error.getErrorMessage();
                            state.status = 4;
                        }

                        postState(state);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is reported through postError as a new state with only cause
                        // set. This local state, with loading now false, is not posted again.
                        state.loading = false;
                        postError(e);
                    }
                });
    }

    public String getZipCode() {
        return accountData.getZipCode();
    }

    public MutableLiveData<Resource<SupportUiState>> getEvents() {
        return events;
    }

    /**
     * Builds a fresh state whose loading and dismissed flags keep their false defaults and whose
     * inherited cause field holds the thrown error.
     */
    private void postError(Throwable error) {
        SupportUiState.MutableSupportUiState state = new SupportUiState.MutableSupportUiState();
        state.cause = error;
        postState(state);
    }

    private void postState(SupportUiState state) {
        if (state != null) {
            events.setValue(new Resource<>(state));
        }
    }

    /**
     * Checks the same two early-life profile types that getBeltaRoHeader uses to decide whether to
     * compute a subtitle.
     */
    public boolean isBeltaRo() {
        return getProfileType() == ProfileType.EARLY_LIFE_POSTPAID || getProfileType() == ProfileType.EARLY_LIFE_PREPAID;
    }


    public SurveyBuilder getSurveyBuilder() {
        return accountData.getSurveyBuilder();
    }
}
