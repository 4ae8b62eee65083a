package com.galnodex.ctl_droid_wrap.model.dto.mellemex;

import bc.JsonKey;

/**
 * Wraps the outage notification details; apiResponseDto and outageNotificationDto stay null when
 * their keys are missing, so check them before dereferencing.
 */
public class HsiRxOutageNotificationDetailsDto {
    @JsonKey("apiResponse")
    private ApiResponseDto apiResponseDto;
    @JsonKey("hasOutageNotification")
    private boolean hasOutageNotification;
    @JsonKey("outageIdentifier")
    private String outageIdentifier;
    @JsonKey("outageNotification")
    private OutageNotificationDto outageNotificationDto;
    @JsonKey("rxSessionIdentifier")
    private String rxSessionIdentifier;

    public ApiResponseDto getApiResponseDto() {
        return apiResponseDto;
    }

    public String getOutageIdentifier() {
        return outageIdentifier;
    }

    public OutageNotificationDto getOutageNotificationDto() {
        return outageNotificationDto;
    }

    public String getRxSessionIdentifier() {
        return rxSessionIdentifier;
    }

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
