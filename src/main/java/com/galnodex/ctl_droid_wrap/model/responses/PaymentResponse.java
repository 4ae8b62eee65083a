package com.galnodex.ctl_droid_wrap.model.responses;

/**
 * The payment back end's answer: whether the call succeeded, the payment page to open (url,
 * paymentUrl, redirectUrl) and the status and message texts, read with Gson.
 */
public class PaymentResponse {

    public String url;
    private boolean successful;
    private String message;
    private String status;
    private String result;
    private String errorMessage;
    private String redirectUrl;
    private String paymentUrl;

    public String getUrl() {
        return url;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

}
