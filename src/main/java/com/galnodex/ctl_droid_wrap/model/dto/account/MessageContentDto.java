package com.galnodex.ctl_droid_wrap.model.dto.account;

import bc.c_2;

/**
 * messageBodyResponse may be null. Reaching its paragraph list needs a null check at both levels.
 */
public class MessageContentDto {

    @c_2("code")
    private String code;
    @c_2("header")
    private String header;
    /**
     * This field nests a MessageBodyResponseDto, which in turn holds a list of ParagraphDto.
     */
    @c_2("messageBodyResponse")
    private MessageBodyResponseDto messageBodyResponse;
    @c_2("trackingMessage")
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
