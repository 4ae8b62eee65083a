/*
 * Declares Retrofit calls for prepaid bill lists, bill detail downloads, tax breakdowns, postpaid
 * invoices and cancelling a scheduled payment. Each takes the request URL through @Url and returns
 * an RxJava 3 Single.
 */
package app.network.api;

import com.galnodex.ctl_droid_wrap.model.BillApiRequest.BillTaxBreakUpPrePaidAPIRequest;
import com.galnodex.ctl_droid_wrap.model.responses.BillListPrePaidResponse;
import com.galnodex.ctl_droid_wrap.model.responses.BillingInvoicePostPaidResponse;
import com.galnodex.ctl_droid_wrap.model.responses.CancelScheduledPaymentResponse;
import com.galnodex.ctl_droid_wrap.model.responses.TaxBreakupResponse;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BillingApi {

    @GET
    Single<BillListPrePaidResponse> getBillList(@Url String id, @Query("accountNumber") String accountNumber);

    @GET
    @Streaming
    Single<ResponseBody> getBillDetails(@Url String baseUrl, @Query("date") String date, @Query("accountNumber") String accNo);

    @POST
    Single<TaxBreakupResponse> getTaxBreakup(@Url String baseUrl, @Body BillTaxBreakUpPrePaidAPIRequest body);

    @GET
    Single<BillingInvoicePostPaidResponse> getInvoicePostPaid(@Url String baseUrl, @Query("accountNumber") String accNo, @Query("btncc") String btncc);

    /**
     * Cancels through a GET with the payment id in the query, so each subscription repeats the
     * request.
     */
    @GET
    Single<CancelScheduledPaymentResponse> cancelScheduledPayment(@Url String baseUrl, @Query("accountNumber") String accountNumber, @Query("paymentId") String paymentId);

}
