package com.galnodex.ctl_droid_wrap.model.dto.beltaRo;

import bc.c_2;

/**
 * One entry of the errorResponse list; every field is kept as a raw string, including timestamp,
 * which is not parsed here.
 */
public class CancelServiceErrorResponseDto {

    @c_2("message")
    private String message;

    @c_2("messageDetail")
    private String messageDetail;

    @c_2("reasonCode")
    private String reasonCode;

    @c_2("timestamp")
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
