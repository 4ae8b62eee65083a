/*
 * Holds one message as Gson reads it: a code, a header, a tracking message and a nested
 * MessageBodyResponseDto whose paragraph list carries the body.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

public class MessageContentDto {

    @SerializedName("code")
    private String code;
    @SerializedName("header")
    private String header;
    /**
     * The body is a nested object, so reaching the paragraphs takes two null checks: one for
     * messageBodyResponse and one for its paragraph list.
     */
    @SerializedName("messageBodyResponse")
    private MessageBodyResponseDto messageBodyResponse;
    @SerializedName("trackingMessage")
    private String trackingMessage;

    public String getCode() {
        return code;
    }

    public String getHeader() {
        return header;
    }

    public MessageBodyResponseDto getMessageBodyResponse() {
        return messageBodyResponse;
    }

    public String getTrackingMessage() {
        return trackingMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMessageBodyResponse(MessageBodyResponseDto messageBodyResponse) {
        this.messageBodyResponse = messageBodyResponse;
    }

    public void setTrackingMessage(String trackingMessage) {
        this.trackingMessage = trackingMessage;
    }
}
