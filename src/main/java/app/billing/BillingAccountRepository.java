/*
 * Reads the signed-in account from the local cache and serves its profile, status and bill data
 * through null-tolerant getters that return null or "" when any link is missing. Network work goes
 * through the billing API as RxJava Singles. Successful bill lists are mapped to UI models and
 * written back into the cached account's bill data, where getLatestBillDate and downloadBillPdf
 * later read them. A PDF download picks a bill date, reduces it to yyyy-MM-dd, requests the
 * document and saves the response stream to a file. Local failures come back as ApiResponse errors
 * with code 400 and an empty message.
 */
package app.billing;

import app.util.PdfHelper;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.BillApiRequest.BillTaxBreakUpPrePaidAPIRequest;
import com.galnodex.ctl_droid_wrap.model.dataModel.AccountBillingNew;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.bill.BillTaxBreakUpDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.bill.BillsPostPaidDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.bill.BillsPrePaidDtoMapper;
import com.galnodex.ctl_droid_wrap.model.responses.BillListPrePaidResponse;
import com.galnodex.ctl_droid_wrap.model.responses.BillingInvoicePostPaidResponse;
import com.galnodex.ctl_droid_wrap.model.responses.CancelScheduledPaymentResponse;
import com.galnodex.ctl_droid_wrap.model.responses.TaxBreakupResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;

import app.error.ApiException;

import app.repository.ApiResponse;
import app.repository.BillMapperFactory;
import app.repository.ResponseStatus;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.ResponseBody;

import app.network.api.BillingApi;

import app.cache.LocalCache;

/**
 * Keeps no account state of its own; every getter goes back through sessionManager on each call,
 * so it sees the current cached account.
 */
public class BillingAccountRepository implements BillingAccountSource {

    /**
     * Source of the UserAccount; a null manager is tolerated and makes every account getter return
     * null or "".
     */
    private final LocalCache sessionManager;
    /**
     * Only passed on to AccountBillingNew in getAccountBilling.
     */
    private final TextHelper billConfig;
    private final  BillingApi apiClient;
    /**
     * Writes the PDF response stream to a File in requestBillPdf.
     */
    private final  PdfHelper fileDownloader;
    private final  DateFormatter dateFormatter;
    private final  BillsPostPaidDtoMapper postPaidMapper;
    private final  BillsPrePaidDtoMapper prePaidMapper;
    private final  BillTaxBreakUpDtoMapper taxBreakupMapper;

    public BillingAccountRepository(PdfHelper fileDownloader,
                                    LocalCache sessionManager,
                                    TextHelper billConfig,
                                    BillingApi apiClient,
                                    DateFormatter dateFormatter,
                                    BillMapperFactory mapperFactory) {
        this.sessionManager = sessionManager;
        this.billConfig = billConfig;
        this.fileDownloader = fileDownloader;
        this.apiClient = apiClient;
        // Each mapper is made once by the factory and reused for every response.
        this.postPaidMapper = mapperFactory.createPostPaidMapper();
        this.prePaidMapper =  mapperFactory.createPrePaidMapper();
        this.taxBreakupMapper = mapperFactory.createTaxBreakUpMapper();
        this.dateFormatter = dateFormatter;
    }

    /**
     * The getters below share one pattern: a missing account or field yields null, or "" for
     * strings.
     */
    public ProfileType getProfileType() {
        if (getUserAccount() == null) return null;
        if (getUserAccount().getProfileType() == null) return null;
        return getUserAccount().getProfileType();
    }

    public String getNumber() {
        if (getUserAccount() == null) return "";
        if (getUserAccount().getNumber() == null) return "";
        return getUserAccount().getNumber();
    }

    public AccountStatus getAccountStatus() {

        if (getUserAccount() == null) return null;
        if (getUserAccount().getAccountStatus() == null) return null;
        return getUserAccount().getAccountStatus();
    }

    /**
     * Gives "" without an account; otherwise the number-with-baid value is passed through as it
     * is, with no null check of its own.
     */
    public String getBillId() {
        if (getUserAccount() == null) return "";
        return getUserAccount().getNumberWithBaid();
    }

    public BillingType getBillingType() {
        if (getUserAccount() == null) return null;
        if (getUserAccount().getBillingType() == null) return null;
        return getUserAccount().getBillingType();
    }

    /**
     * Base of all the account getters; null when there is no manager or no cached account.
     */
    public UserAccount getUserAccount() {
        if (sessionManager == null) return null;
        if (sessionManager.getUserAccount() == null) return null;
        return sessionManager.getUserAccount();
    }


    public PaperLessBilling getPaperLessBilling() {
        if (getUserAccount() == null) return null;
        if (getUserAccount().getPaperLessBilling() == null) return null;
        return getUserAccount().getPaperLessBilling();
    }

    public BillData getBillData() {
        if (getUserAccount() == null) return null;
        if (getUserAccount().getBillData() == null) return null;
        return getUserAccount().getBillData();
    }


    // get bills for either post paid/pre paid account based on profile, converts to ui models
    public Single<ApiResponse<ArrayList<MyBill>>> getPostPaidBills() {
        ApiResponse<ArrayList<MyBill>> apiResponse = new ApiResponse<>();
        // POST_PAID goes to the post-paid endpoint, PRE_PAID and EARLY_LIFE_PREPAID to the
        // pre-paid one.
        if (getProfileType() == ProfileType.POST_PAID)
            return fetchPostPaidBills(getUserAccount());
        if (getProfileType() == ProfileType.PRE_PAID || getProfileType() == ProfileType.EARLY_LIFE_PREPAID)
            return fetchPrePaidBills(getUserAccount());
        // Any other profile, including a null one, gets an empty list with code 400 and makes no
        // request.
        return Single.just(apiResponse.error(new ArrayList<>(),400,""));
    }

    /**
     * Each identifier falls back to "" when the account or the value is absent: baid comes from
     * the converted BAN, band from the number with baid; note that band is sent before baid.
     */
    public Single<ApiResponse<ArrayList<MyBill>>> fetchPostPaidBills(UserAccount account) {
        String baid = "";
        if (account != null && account.getAccountConversion() != null && account.getAccountConversion().getConvertedBan() != null)
            baid = account.getAccountConversion().getConvertedBan();
        String band = "";
        if (account != null && account.getNumberWithBaid() != null)
            band = account.getNumberWithBaid();

        return apiClient.getInvoicePostPaid("https://api.billing.example/preauth/consmobile/auth/postpaidbilling/postpaidBillingInvoices", band, baid)
                .flatMap(this::mapPostPaidBills);
    }

    /**
     * On SUCCESS the mapped list replaces the cached post-paid bills; any other status is returned
     * unchanged and leaves the cache alone.
     */
    private SingleSource mapPostPaidBills(BillingInvoicePostPaidResponse billListResponse) {
        ApiResponse<ArrayList<MyBill>> apiResponse = postPaidMapper.mapToUIModel(billListResponse);
        if (apiResponse.getStatus()  == ResponseStatus.SUCCESS){
            getUserAccount().getBillData().setPostPaidBills(apiResponse.getData());
        }
        return Single.just(apiResponse);
    }

    /**
     * Sends only the account's number with baid; the result is mapped and cached by
     * mapPrePaidBills.
     */
    public Single<ApiResponse<ArrayList<MyBill>>> fetchPrePaidBills(UserAccount account) {
            return  apiClient.getBillList("https://api.billing.example/preauth/consmobile/auth/prepaidbilling/prepaidBillingInvoices", account.getNumberWithBaid())
                    .flatMap(this::mapPrePaidBills);
    }

    /**
     * Same flow as mapPostPaidBills, but it stores the list as pre-paid bills.
     */
    private SingleSource mapPrePaidBills(BillListPrePaidResponse prePaidResponse) {
        ApiResponse<ArrayList<MyBill>> apiResponse =  prePaidMapper.mapToUIModel(prePaidResponse);
        if (apiResponse.getStatus() == ResponseStatus.SUCCESS){
            getUserAccount().getBillData().setPrePaidBills(apiResponse.getData());
        }
        return Single.just(apiResponse);
    }

    public Single<Result<Boolean>> cancelPayment(String confirmationId) {
        String cancelPaymentURL = "https://api.billing.example/preauth/consmobile/auth/postpaidbilling/cancelPayment";
        // The account is identified by getNumber(), which is "" when no account is cached.
        return  apiClient.cancelScheduledPayment(cancelPaymentURL, getNumber(), confirmationId)
                .flatMap(BillingAccountRepository::toCancelResult);
    }

    /**
     * A successful response becomes Success(TRUE); anything else becomes a Failure wrapping a new
     * ApiException that carries no detail.
     */
    private static SingleSource toCancelResult(CancelScheduledPaymentResponse cancelScheduledPaymentResponse){
        return Single.just(cancelScheduledPaymentResponse.isSuccessful() ? new Result.Success<>(Boolean.TRUE) : new Result.Failure<>(new ApiException()));
    }

    // get tax break up for a bill

    public Single<ApiResponse<MyBill>> getTaxBreakup(MyBill bill) {

        // Pairs the account's number with baid with the bill's confirmation id; the third field is
        // sent empty.
        BillTaxBreakUpPrePaidAPIRequest billTaxBreakUpPrePaidAPIRequest =  new BillTaxBreakUpPrePaidAPIRequest(
                getUserAccount().getNumberWithBaid(),
                bill.getConfirmationId(),
                "");

            return apiClient.getTaxBreakup("https://api.billing.example/preauth/consmobile/auth/prepaidbilling/taxAndSpecialDiscountBreakupByTransaction", billTaxBreakUpPrePaidAPIRequest)
                    .flatMap(taxBreakupResponse -> mapTaxBreakup(bill, taxBreakupResponse));

    }

    private SingleSource mapTaxBreakup(MyBill bill, TaxBreakupResponse taxBreakupResponse) {
        return Single.just(taxBreakupMapper.mapToUIModel(bill, taxBreakupResponse));
    }

    public BeltaRoProduct getBeltaRoProduct() {
        if (getUserAccount() == null) return null;
        if (getUserAccount().getBeltaRoProduct() == null) return null;
        return getUserAccount().getBeltaRoProduct();
    }

    /**
     * With an empty cached bill list it first fetches post-paid bills, which fills the cache on
     * success, and only then picks the date; otherwise it picks the date at once.
     */
    public Single<ApiResponse<File>> downloadBillPdf(MyBill bill, String filename, boolean isLatestBill) {
        if (getUserAccount().getBillData().getBills().size() == 0){
           return  fetchPostPaidBills(getUserAccount())
                   .flatMap(apiResponse -> downloadPdfAfterFetch(bill, isLatestBill,filename, apiResponse));
        } else {
            String date = bill.getServerDate();
            // For the latest bill the date comes from the first cached bill, not from the bill
            // passed in.
            if (isLatestBill) date = getLatestBillDate();
            return requestBillPdf(date, filename);
        }
    }

    /**
     * Runs after the fetch in downloadBillPdf: a failed fetch gives a 400 error with null data and
     * no PDF request; a successful one uses the same date choice as the direct path.
     */
    private SingleSource downloadPdfAfterFetch(MyBill bill, boolean isLatestBill, String filename, ApiResponse<ArrayList<MyBill>> apiResponse) {
        if (apiResponse.status == ResponseStatus.SUCCESS){
            String date = bill.getServerDate();
            if (isLatestBill) date = getLatestBillDate();
            return requestBillPdf(date, filename);
        } else
            return  Single.just(new ApiResponse<File>().error(null,400, ""));
    }


    /**
     * Turns the yyyy-MM-dd latest date into full month name, unpadded day and four-digit year; an
     * empty date skips the conversion and stays "".
     */
    public String getBillDisplayDate() {
        String billDate = getLatestBillDate();
        if (!billDate.isEmpty())  billDate = dateFormatter.convert(billDate, "yyyy-MM-dd", "MMMM d, yyyy");
        return billDate;
    }

    /**
     * A null or empty formatted date ends at once with a 400 error and no network call; empty is
     * what formatBillDate returns when parsing fails.
     */
    public Single<ApiResponse<File>> requestBillPdf(final String date, final String fileName) {
        final String convertedDate = formatBillDate(date);
        if (convertedDate == null){
            return Single.just(new ApiResponse<File>().error(null, 400, ""));
        }
        if (convertedDate.isEmpty()) {
            return Single.just(new ApiResponse<File>().error(null, 400, ""));
        }
        final String billDate = convertedDate;
        String downloadPdfUrl = "https://api.billing.example/preauth/consmobile/auth/postpaidbilling/showPdfFromBillingInvoices";

        // The file is written inside fromCallable, so saving happens only when the inner Single is
        // subscribed, after the response body arrives.
        return apiClient.getBillDetails(downloadPdfUrl, billDate, getUserAccount().getNumberWithBaid())
                .flatMap(new Function<ResponseBody, SingleSource<? extends ApiResponse<File>>>() {
                    @Override
                    public SingleSource<? extends ApiResponse<File>> apply(final ResponseBody responseBody) {
                        return Single.fromCallable(new Callable<ApiResponse<File>>() {
                            @Override
                            public ApiResponse<File> call() {
                                ApiResponse<File> result =  new ApiResponse<>();
                                try {
                                    // A thrown exception and a null file both turn into a 400
                                    // error, so a save failure is reported as an error value
                                    // rather than as a Single error.
                                    File file = fileDownloader.saveStreamAsPdf(responseBody.byteStream(), fileName);
                                    if (file != null) return result.success(file);
                                } catch (Exception ex){
                                    return result.error(null, 400, "");
                                }
                                return result.error(null, 400, "");
                            }
                        });
                    }
                });
    }

    /**
     * Strings of 11 characters or fewer pass through unchanged, such as a 10-character yyyy-MM-dd
     * date; longer ones are parsed as yyyy-MM-dd HH:mm:ss and cut down to the date part, and a
     * parse failure gives "".
     */
    private String formatBillDate(String billDate) {
        String resultDate = billDate;
        if (billDate.length() > 11){
            try {
                resultDate = dateFormatter.convert(billDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            } catch(Exception e) {
                resultDate = "";
            }
        }
        return resultDate;
    }

    /**
     * The latest bill is the one at index 0 of the cached list; every missing link in the chain
     * gives "".
     */
    public String getLatestBillDate() {
        if (getUserAccount() == null) return "";
        if (getUserAccount().getBillData() == null)  return "";
        if (getUserAccount().getBillData().getBills() == null)  return "";
        if (getUserAccount().getBillData().getBills().size() == 0)  return "";
        MyBill bill =  getUserAccount().getBillData().getBills().get(0);
        if (bill == null) return "";
        if (bill.getServerDate() == null) return "";
        // The result is already formatted, so requestBillPdf's second formatBillDate call leaves
        // it unchanged.
        return formatBillDate(bill.getServerDate());
    }


    /**
     * Builds a fresh AccountBillingNew on each call from the current cached values, any of which
     * may be null.
     */
    public AccountBillingNew getAccountBilling(){
         AccountBillingNew billing = new AccountBillingNew(
            billConfig, dateFormatter,
            getProfileType(),
            getAccountStatus(),
            getBillData(),
            getPaperLessBilling()
            );
            return billing;
    }

}
