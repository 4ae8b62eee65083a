/*
 * Holds a message's code, header and tracking text and a nested body, read from JSON by Gson.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.SerializedName;

public class MessageContent {

    @SerializedName("code")
    private String code;

    @SerializedName("header")
    private String header;

    /**
     * The JSON key is "messageBodyResponse" while the field is messageBody; the getter and setter
     * follow the JSON name, so keep the annotation if the field is renamed.
     */
    @SerializedName("messageBodyResponse")
    private MessageBodyResponse messageBody;

    @SerializedName("trackingMessage")
    private String trackingMessage;

    public String getCode() {
        return code;
    }

    public String getHeader() {
        return header;
    }

    /**
     * Null when the body key is absent from the JSON.
     */
    public MessageBodyResponse getMessageBodyResponse() {
        return messageBody;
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

    public void setMessageBodyResponse(MessageBodyResponse messageBody) {
        this.messageBody = messageBody;
    }

    public void setTrackingMessage(String trackingMessage) {
        this.trackingMessage = trackingMessage;
    }
}
