/*
 * Implements the account repository for notification preferences on top of the network API and the
 * in-memory session. A prepaid fetch maps the reply through the DTO mapper and, on success, caches
 * the resulting AccountNotifications on the session account. A postpaid update sends both the
 * cached settings and the requested ones; only after a successful reply does it replace the cache
 * and the service email. A prepaid update only turns the reply into a Result. The getters read the
 * session account and return null, or an empty BAID, when data is missing.
 */
package data.account;

import app.cache.LocalCache;
import app.error.ApiException;
import app.network.api.NotificationPreferenceApi;
import app.util.Result;

import android.text.TextUtils;

import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.GetPrepaidNotificationDtoMapper;
import com.galnodex.ctl_droid_wrap.model.responses.PrepaidGetNotificationPreferenceResponse;
import com.galnodex.ctl_droid_wrap.model.responses.UpdateNotificationPreferenceResponse;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.NotificationRequest;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdatePostPaidNotificationPreferenceRequest;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdatePrepaidNotificationRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountNotifications;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.ArrayList;

public class NotificationRepository implements AccountRepository{

    private final NotificationPreferenceApi api;
    private final LocalCache session;
    /**
     * Turns the prepaid fetch reply into a Result of AccountNotifications; the value inside a
     * Success is what gets cached.
     */
    private final GetPrepaidNotificationDtoMapper prepaidMapper;

    public NotificationRepository(NotificationPreferenceApi api,
                                  LocalCache session,
                                  GetPrepaidNotificationDtoMapper prepaidMapper) {
        this.api = api;
        this.session = session;
        this.prepaidMapper = prepaidMapper;
    }

    @Override
    public Single<Result<AccountNotifications>> fetchPrepaidNotifications() {

        // A missing account or an empty number gives an empty BAID, and that empty value is still
        // sent.
        String baid = getBaid();

        // Of the three calls, only the fetch chain has onErrorReturn, so its transport errors
        // become a Failure; the two update methods let such errors propagate.
        return api.getPrepaidNotificationPreference("https://api.example/preauth/consmobile/auth/getNotificationPreferencesPrepaid", baid)
                .flatMap(this::mapPrepaidResponse)
                .onErrorReturn(NotificationRepository::toFailure);

    }

    /**
     * Caches the mapped notifications only for a Success; after a Failure the previous cache stays
     * in place.
     */
    private SingleSource<Result<AccountNotifications>> mapPrepaidResponse(
            PrepaidGetNotificationPreferenceResponse response) {

        Result<AccountNotifications> result = prepaidMapper.mapToUIModel(response);

        if (result instanceof Result.Success) {
            session.getUserAccount()
                    .setAccountNotifications(((Result.Success<AccountNotifications>) result).value);
        }

        return Single.just(result);
    }

    /**
     * Every caught throwable is wrapped with code 400, whatever its cause.
     */
    private static Result<AccountNotifications> toFailure(Throwable t) {

        return new Result.Failure<>(new ApiException(400, t));
    }

    @Override
    public ProfileType getProfileType() {
        if( getUserAccount() == null){
            return null;
        }
        if(session.getUserAccount().getProfileType() == null){
            return null;
        }else {
            return session.getUserAccount().getProfileType();
        }
    }

    @Override
    public String getBaid() {
        if( getUserAccount() == null){
            return "";
        }
        if(session.getUserAccount().getNumberWithBaid().isEmpty()){
            return "";
        }else {
            return session.getUserAccount().getNumberWithBaid();
        }
    }

    @Override
    public PaperLessBilling getPaperLessBilling() {
        if( getUserAccount() == null){
            return null;
        }
        if(session.getUserAccount().getPaperLessBilling() == null){
            return null;
        }else {
            return session.getUserAccount().getPaperLessBilling();
        }
    }

    @Override
    public BillingType getBillingType() {
        if( getUserAccount() == null){
            return null;
        }
        if(session.getUserAccount().getBillingType() == null){
            return null;
        }else {
            return session.getUserAccount().getBillingType();
        }
    }

    @Override
    public BillData getBillData() {
        if( getUserAccount() == null){
            return null;
        }
        if(session.getUserAccount().getBillData() == null){
            return null;
        }else {
            return session.getUserAccount().getBillData();
        }
    }

    /**
     * Not part of the interface; most other getters call this null guard first.
     */
    public UserAccount getUserAccount() {
        if( session == null){
            return null;
        }
        if(session.getUserAccount() == null){
            return null;
        }else {
            return session.getUserAccount();
        }
    }


    @Override
    public Single<Result<UpdateNotificationPreferenceResponse>> updatePrepaidNotifications(UpdatePrepaidNotificationRequest request) {
        // Only maps the reply to a Result; unlike the postpaid path, it changes nothing in the
        // session.
        return api.updatePrepaidNotification("https://api.example/preauth/consmobile/auth/updateNotificationPreferencesPrepaid", request)
                .flatMap(NotificationRepository::handlePrepaidUpdate);
    }

    @Override
    public AccountNotifications getAccountNotifications() {
        if( getUserAccount() == null){
            return null;
        }
        if(session.getUserAccount().getAccountNotifications() == null){
            return null;
        }else {
            return session.getUserAccount().getAccountNotifications();
        }
    }

    @Override
    public Single<Result<UpdateNotificationPreferenceResponse>> updatePostpaidNotifications(AccountNotifications notificationRequest) {
        // The request carries the cached settings as the original state and the requested settings
        // as the new state.
        UpdatePostPaidNotificationPreferenceRequest request = new UpdatePostPaidNotificationPreferenceRequest();
        request.setAccountNumber(session.getUserAccount().getNumber());
        request.setBillingSystem(session.getUserAccount().getBillingType().toString());
        // Must run before the handler replaces the cache, since it reads the cached
        // AccountNotifications, which must be present.
        request.setNotificationsOrig(buildOriginalNotificationRequest());
        request.setNotificationsNew(buildNewNotificationRequest(notificationRequest));

        return api.updatePostPaidNotification("https://api.example/preauth/consmobile/auth/updateNotificationPreferencesPostpaid", request)
                .flatMap(response -> handlePostpaidUpdate(notificationRequest, response));
    }

    @Override
    public Profile getProfile() {
        if( session == null){
            return null;
        }
        if(session.getProfile() == null){
            return null;
        }else {
            return session.getProfile();
        }
    }

    private static SingleSource<Result<UpdateNotificationPreferenceResponse>> handlePrepaidUpdate(
            UpdateNotificationPreferenceResponse response) {

        Result<UpdateNotificationPreferenceResponse> result = response.isSuccessful()
                ? new Result.Success<>(response)
                : new Result.Failure<>(new ApiException(400, response.getMessage(), new Throwable()));

        return Single.just(result);
    }

    private SingleSource<Result<UpdateNotificationPreferenceResponse>> handlePostpaidUpdate(
            AccountNotifications notificationRequest,
            UpdateNotificationPreferenceResponse response) {

        Result<UpdateNotificationPreferenceResponse> result;

        // On success, the requested settings become the cached AccountNotifications. Their
        // notification email also replaces the service email on PaperLessBilling, which
        // BillingRepositoryImpl sends with billing preference updates.
        if (response.isSuccessful()) {
            session.getUserAccount().setAccountNotifications(notificationRequest);
            session.getUserAccount()
                    .getPaperLessBilling()
                    .setServiceEmail(notificationRequest.getNotificationEmailAddress());
            result = new Result.Success<>(response);
        } else {
            result = new Result.Failure<>(
                    new ApiException(400, response.getMessage(), new Throwable()));
        }

        return Single.just(result);
    }

    /**
     * Copies the cached settings into request form. Order status, billing and repair each map to
     * separate email and SMS opt-ins; promotion and bill-ready carry email only.
     */
    private NotificationRequest buildOriginalNotificationRequest() {
        NotificationRequest rq = new NotificationRequest();
        AccountNotifications acc = getAccountNotifications();

        rq.setOrderStatusEmailOptin(acc.getOrderStatusOption().isEmail());
        rq.setOrderStatusSMSOptin(acc.getOrderStatusOption().isText());
        rq.setBillingEmailOptin(acc.getBillNotifOption().isEmail());
        rq.setBillingSMSOptin(acc.getBillNotifOption().isText());
        rq.setRepairEmailOptin(acc.getRepairNotifOption().isEmail());
        rq.setRepairSMSOptin(acc.getRepairNotifOption().isText());
        rq.setPromotionEmailOptin(acc.getPromotionOption().isEmail());
        rq.setBillReadyEmail(acc.getBillReadyOption().isEmail());
        // Expanded bill-ready email and both invalid indicators are sent as false, whatever the
        // cached settings hold.
        rq.setExpandedBillReadyEmail(false);
        rq.setAutoPayBillExceedsEmail(acc.isAutoPayBillExceedsEmail());
        rq.setPaymentReminders(acc.isPaymentReminders());
        rq.setAutoPayBillExceedsAmount(acc.getAutoPayBillExceedsAmount());

        // Collects up to two reminder days, skipping null or empty ones; e.g. first "5" and second
        // "" give ["5"].
        ArrayList<String> paymentReminderDays = new ArrayList<>();
        if (!TextUtils.isEmpty(acc.getFirstPaymentReminder())) {
            paymentReminderDays.add(acc.getFirstPaymentReminder());
        }
        if (!TextUtils.isEmpty(acc.getSecondPaymentReminder())) {
            paymentReminderDays.add(acc.getSecondPaymentReminder());
        }
        rq.setPaymentReminderDays(paymentReminderDays);
        rq.setInvalidEmailIndicator(false);
        rq.setInvalidSMSIndicator(false);
        rq.setNotificationEmailAddress(acc.getNotificationEmailAddress());
        rq.setNotificationSMSNumber(acc.getNotificationSMSNumber());
        rq.setDeleteNumber(acc.isDeleteNumber());

        return rq;
    }

    /**
     * Applies the same field-by-field mapping as buildOriginalNotificationRequest to the requested
     * settings; a change to either builder must be copied to the other.
     */
    private NotificationRequest buildNewNotificationRequest(AccountNotifications acc) {
        NotificationRequest rq = new NotificationRequest();

        rq.setOrderStatusEmailOptin(acc.getOrderStatusOption().isEmail());
        rq.setOrderStatusSMSOptin(acc.getOrderStatusOption().isText());
        rq.setBillingEmailOptin(acc.getBillNotifOption().isEmail());
        rq.setBillingSMSOptin(acc.getBillNotifOption().isText());
        rq.setRepairEmailOptin(acc.getRepairNotifOption().isEmail());
        rq.setRepairSMSOptin(acc.getRepairNotifOption().isText());
        rq.setPromotionEmailOptin(acc.getPromotionOption().isEmail());
        rq.setBillReadyEmail(acc.getBillReadyOption().isEmail());
        rq.setExpandedBillReadyEmail(false);
        rq.setAutoPayBillExceedsEmail(acc.isAutoPayBillExceedsEmail());
        rq.setPaymentReminders(acc.isPaymentReminders());
        rq.setAutoPayBillExceedsAmount(acc.getAutoPayBillExceedsAmount());

        ArrayList<String> paymentReminderDays = new ArrayList<>();
        if (!TextUtils.isEmpty(acc.getFirstPaymentReminder())) {
            paymentReminderDays.add(acc.getFirstPaymentReminder());
        }
        if (!TextUtils.isEmpty(acc.getSecondPaymentReminder())) {
            paymentReminderDays.add(acc.getSecondPaymentReminder());
        }
        rq.setPaymentReminderDays(paymentReminderDays);
        rq.setInvalidEmailIndicator(false);
        rq.setInvalidSMSIndicator(false);
        rq.setNotificationEmailAddress(acc.getNotificationEmailAddress());
        rq.setNotificationSMSNumber(acc.getNotificationSMSNumber());
        rq.setDeleteNumber(acc.isDeleteNumber());

        return rq;
    }

}
