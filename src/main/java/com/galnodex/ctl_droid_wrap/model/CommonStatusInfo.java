/*
 * Gson model for a reply's status, level, message, message content and nested statusInfo,
 * inheriting statusCode and exception from BaseResponse.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.StatusInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.MessageContentDto;

public class CommonStatusInfo extends BaseResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("level")
    private String level;

    @SerializedName("messageContent")
    private MessageContentDto messageContent;

    @SerializedName("message")
    private String message;

    /**
     * Parsing reads the JSON key statusInfo whatever this field is named.
     */
    @SerializedName("statusInfo")
    private StatusInfoDto statusInfoDto;


    public CommonStatusInfo() {
    }

    /**
     * Unlike CommonNetworkApiAttributes, these getters return the raw parsed values, so any may be
     * null when its key was absent, and nothing falls back to statusInfoDto.
     */
    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public MessageContentDto getMessageContent() {
        return messageContent;
    }

    public String getStatus() {
        return status;
    }

    public StatusInfoDto getStatusInfoDto() {
        return statusInfoDto;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageContent(MessageContentDto messageContent) {
        this.messageContent = messageContent;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusInfoDto(StatusInfoDto statusInfoDto) {
        this.statusInfoDto = statusInfoDto;
    }
}
