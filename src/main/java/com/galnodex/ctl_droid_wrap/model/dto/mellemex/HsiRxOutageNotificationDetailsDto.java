/*
 * Maps the outage-notification details reply for a session: a nested API response, a flag for
 * whether notifications exist, the outage and session identifiers, and the per-channel settings.
 * Gson fills each field from the key in its SerializedName. The object fields and strings stay
 * null whenever their key is missing. The nested OutageNotificationDto then splits the settings
 * into callback, email and SMS parts.
 */
package com.galnodex.ctl_droid_wrap.model.dto.mellemex;

import com.google.gson.annotations.SerializedName;

public class HsiRxOutageNotificationDetailsDto {
    @SerializedName("apiResponse")
    private ApiResponseDto apiResponseDto;
    @SerializedName("hasOutageNotification")
    private boolean hasOutageNotification;
    @SerializedName("outageIdentifier")
    private String outageIdentifier;
    @SerializedName("outageNotification")
    private OutageNotificationDto outageNotificationDto;
    @SerializedName("rxSessionIdentifier")
    private String rxSessionIdentifier;

    public ApiResponseDto getApiResponseDto() {
        return apiResponseDto;
    }

    public String getOutageIdentifier() {
        return outageIdentifier;
    }

    /**
     * Returns null when the reply has no "outageNotification" object, so callers need to check
     * before asking it for a channel.
     */
    public OutageNotificationDto getOutageNotificationDto() {
        return outageNotificationDto;
    }

    public String getRxSessionIdentifier() {
        return rxSessionIdentifier;
    }

    /**
     * Named with an is- prefix on a field that already starts with "has", giving
     * isHasOutageNotification.
     */
    public boolean isHasOutageNotification() {
        return hasOutageNotification;
    }

    public void setApiResponseDto(ApiResponseDto apiResponseDto) {
        this.apiResponseDto = apiResponseDto;
    }

    public void setHasOutageNotification(boolean hasOutageNotification) {
        this.hasOutageNotification = hasOutageNotification;
    }

    public void setOutageIdentifier(String outageIdentifier) {
        this.outageIdentifier = outageIdentifier;
    }

    public void setOutageNotificationDto(OutageNotificationDto outageNotificationDto) {
        this.outageNotificationDto = outageNotificationDto;
    }

    public void setRxSessionIdentifier(String rxSessionIdentifier) {
        this.rxSessionIdentifier = rxSessionIdentifier;
    }
}
