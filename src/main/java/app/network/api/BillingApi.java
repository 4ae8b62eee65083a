package app.network.api;

import com.galnodex.ctl_droid_wrap.model.BillApiRequest.BillTaxBreakUpPrePaidAPIRequest;
import com.galnodex.ctl_droid_wrap.model.responses.BillListPrePaidResponse;
import com.galnodex.ctl_droid_wrap.model.responses.BillingInvoicePostPaidResponse;
import com.galnodex.ctl_droid_wrap.model.responses.CancelScheduledPaymentResponse;
import com.galnodex.ctl_droid_wrap.model.responses.TaxBreakupResponse;

import ie.n_2;

import ng.ResponseBody;

import uh.Body;
import uh.GET;
import uh.POST;
import uh.Query;
import uh.Streaming;
import uh.Url;

public interface BillingApi {

    @GET
    n_2<BillListPrePaidResponse> getBillList(@Url String id, @Query("accountNumber") String accountNumber);

    @GET
    @Streaming
    n_2<ResponseBody> getBillDetails(@Url String baseUrl, @Query("date") String date, @Query("accountNumber") String accNo);

    @POST
    n_2<TaxBreakupResponse> getTaxBreakup(@Url String baseUrl, @Body BillTaxBreakUpPrePaidAPIRequest body);

    /**
     * btncc is passed along with the account number on every invoice request.
     */
    @GET
    n_2<BillingInvoicePostPaidResponse> getInvoicePostPaid(@Url String baseUrl, @Query("accountNumber") String accNo, @Query("btncc") String btncc);

    /**
     * This call changes state but uses GET, so anything that caches GET responses must not serve
     * it.
     */
    @GET
    n_2<CancelScheduledPaymentResponse> cancelScheduledPayment(@Url String baseUrl, @Query("accountNumber") String accountNumber, @Query("paymentId") String paymentId);

}
