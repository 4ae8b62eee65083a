package com.galnodex.ctl_droid_wrap.model.responses;

/**
 * The payment back end's answer, read with Gson: whether the call succeeded, the payment page to
 * open (url, paymentUrl, redirectUrl), the message texts, and the status and result blocks.
 */
public class PaymentResponse {

    /**
     * Public, unlike the other fields, but Gson still fills it from the "url" key.
     */
    public String url;
    private boolean successful;
    private String message;
    private String errorMessage;
    private String redirectUrl;
    private String paymentUrl;
    private Status status;
    private Result result;

    public String getUrl() {
        return url;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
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

    public Status getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    /** Whether any of the response's message texts holds the phrase. */
    public boolean contains(String phrase) {
        // Checks four texts in order and stops at the first match. A null status contributes two
        // null entries, which the loop skips.
        String[] texts = {message, errorMessage, status == null ? null : status.getMessage(),
                status == null ? null : status.getStatusText()};
        for (String text : texts) {
            // A case-sensitive substring match. A null phrase throws once a non-null text is
            // reached.
            if (text != null && text.contains(phrase)) {
                return true;
            }
        }
        return false;
    }

    public static class Status {
        private String result;
        private String message;
        private String statusText;

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }

        public String getStatusText() {
            return statusText;
        }
    }

    public static class Result {
        private String code;
        private String status;

        public String getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }
    }
}
