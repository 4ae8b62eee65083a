/*
 * Describes one error entry that a cancel-service response lists under errorResponse, with
 * message, detail, reason code and timestamp all kept as strings from the matching JSON keys.
 */
package com.galnodex.ctl_droid_wrap.model.dto.beltaRo;

import com.google.gson.annotations.SerializedName;

public class CancelServiceErrorResponseDto {

    @SerializedName("message")
    private String message;

    @SerializedName("messageDetail")
    private String messageDetail;

    @SerializedName("reasonCode")
    private String reasonCode;

    /**
     * Left as text; any time parsing or comparison happens in callers, and an absent key leaves
     * null.
     */
    @SerializedName("timestamp")
    private String timestamp;

    public String getMessage() {
        return message;
    }

    public String getMessageDetail() {
        return messageDetail;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageDetail(String messageDetail) {
        this.messageDetail = messageDetail;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
