/*
 * Turns a prepaid notification preference response into an AccountNotifications wrapped in a
 * Result. mapToUIModel sends successful responses to convertResponse and turns null or
 * unsuccessful ones into a Failure with code 400. convertResponse starts a new
 * AccountNotifications in the shared field and records the phone and email contacts from each
 * contact medium. It then passes each medium's preference entries to filterData, which writes them
 * into the matching notification option through that same field. Because filterData works on the
 * field rather than a parameter, it depends on convertResponse having reset the field first.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.prepaid.NotificationPreference.ContactPreferenceInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.NotificationPreference.PreferenceListDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.responses.PrepaidGetNotificationPreferenceResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountNotifications;
import com.galnodex.ctl_droid_wrap.model.uiModel.PrePaidPreference;
import com.galnodex.ctl_droid_wrap.model.uiModel.Preference;

import app.error.ApiException;

public class GetPrepaidNotificationDtoMapper implements DTOMapper<PrepaidGetNotificationPreferenceResponse, Result<AccountNotifications>> {

    /**
     * Replaced with a fresh instance on every call and then filled in place, so no values carry
     * over from an earlier response.
     */
    private AccountNotifications accountNotifications = new AccountNotifications();
    private final TextHelper stringUtils;

    public GetPrepaidNotificationDtoMapper(TextHelper stringUtils) {
        this.stringUtils = stringUtils;
    }

    /**
     * Copies type, value and contact preference id from the entry and stamps a fixed entered-by
     * value of CONSMOB. Every text or email preference that filterData stores is built here.
     */
    private PrePaidPreference convertPrepaidObject(ContactPreferenceInfoDto dto) {
        PrePaidPreference prePaidPreference = new PrePaidPreference();
        prePaidPreference.setPreferenceType(dto.getPreferenceType());
        prePaidPreference.setPreferenceValue(dto.getPreferenceValue());
        prePaidPreference.setContactPreferenceId(dto.getContactPreferenceId());
        prePaidPreference.setPreferenceEnteredBy("CONSMOB");
        return prePaidPreference;
    }

    /**
     * Picks the option by preference type using a case-sensitive switch, and ignores types other
     * than the five listed. Within an option, a TELEPHONE_NUMBER medium sets the text side and an
     * EMAIL medium sets the email side, both compared ignoring case; other media are skipped. The
     * flag is true only when the value equals TRUE ignoring case. For example, PAYMENT_REMINDERS
     * on TELEPHONE_NUMBER with value true sets the reminder option's text flag to true, and a
     * later entry with the same type and medium overwrites it.
     */
    private void filterData(String contactMediumType, ContactPreferenceInfoDto dto) {
        Preference preference;
        switch (dto.getPreferenceType()) {
            case "PAYMENT_FAILURES":
                preference = accountNotifications.getPaymentFailureOption();
                if (contactMediumType.equalsIgnoreCase("TELEPHONE_NUMBER")) {
                    preference.setTextPref(convertPrepaidObject(dto));
                    preference.setText(dto.getPreferenceValue().equalsIgnoreCase("TRUE"));
                } else if (contactMediumType.equalsIgnoreCase("EMAIL")) {
                    preference.setEmailPref(convertPrepaidObject(dto));
                    preference.setEmail(dto.getPreferenceValue().equalsIgnoreCase("TRUE"));
                }
                break;
            case "PAYMENT_REMINDERS":
                preference = accountNotifications.getPaymentReminderOption();
                if (contactMediumType.equalsIgnoreCase("TELEPHONE_NUMBER")) {
                    preference.setTextPref(convertPrepaidObject(dto));
                    preference.setText(dto.getPreferenceValue().equalsIgnoreCase("TRUE"));
                } else if (contactMediumType.equalsIgnoreCase("EMAIL")) {
                    preference.setEmailPref(convertPrepaidObject(dto));
                    preference.setEmail(dto.getPreferenceValue().equalsIgnoreCase("TRUE"));
                }
                break;
            case "MARKETING_SUBSCRIPTION":
                preference = accountNotifications.getMarketingOption();
                if (contactMediumType.equalsIgnoreCase("TELEPHONE_NUMBER")) {
                    preference.setTextPref(convertPrepaidObject(dto));
                    preference.setText(dto.getPreferenceValue().equalsIgnoreCase("TRUE"));
                } else if (contactMediumType.equalsIgnoreCase("EMAIL")) {
                    preference.setEmailPref(convertPrepaidObject(dto));
                    preference.setEmail(dto.getPreferenceValue().equalsIgnoreCase("TRUE"));
                }
                break;
            case "ORDER_SUBSCRIPTION":
                preference = accountNotifications.getOrderSubscription();
                if (contactMediumType.equalsIgnoreCase("TELEPHONE_NUMBER")) {
                    preference.setTextPref(convertPrepaidObject(dto));
                    preference.setText(dto.getPreferenceValue().equalsIgnoreCase("TRUE"));
                } else if (contactMediumType.equalsIgnoreCase("EMAIL")) {
                    preference.setEmailPref(convertPrepaidObject(dto));
                    preference.setEmail(dto.getPreferenceValue().equalsIgnoreCase("TRUE"));
                }
                break;
            case "REPAIR_SUBSCRIPTION":
                preference = accountNotifications.getRepairSubscription();
                if (contactMediumType.equalsIgnoreCase("TELEPHONE_NUMBER")) {
                    preference.setTextPref(convertPrepaidObject(dto));
                    preference.setText(dto.getPreferenceValue().equalsIgnoreCase("TRUE"));
                } else if (contactMediumType.equalsIgnoreCase("EMAIL")) {
                    preference.setEmailPref(convertPrepaidObject(dto));
                    preference.setEmail(dto.getPreferenceValue().equalsIgnoreCase("TRUE"));
                }
                break;
        }
    }

    /**
     * Builds a failure whose ApiException carries the given status as its code. The message is
     * wrapped in the cause and also set explicitly on the exception.
     */
    private Result.Failure<AccountNotifications> getError(int status, String message) {
        ApiException apiException = new ApiException(new Exception(message));
        apiException.setCode(status);
        apiException.setMessage(message);
        return new Result.Failure<>(apiException);
    }

    /**
     * Expects a non-null response with a non-null preference section, since both are dereferenced
     * without checks. Customer and party ids are copied before any contact media are read.
     */
    public Result<AccountNotifications> convertResponse(PrepaidGetNotificationPreferenceResponse notificationsPreferenceDto) {
        accountNotifications = new AccountNotifications();
        accountNotifications.setCustomerId(notificationsPreferenceDto.getNotificationPreferenceDto().getCustomerID());
        accountNotifications.setPartyId(notificationsPreferenceDto.getNotificationPreferenceDto().getPartyID());
        if (notificationsPreferenceDto.getNotificationPreferenceDto().getPreferenceList() != null
                && notificationsPreferenceDto.getNotificationPreferenceDto().getPreferenceList().size() > 0) {
            for (PreferenceListDto dto : notificationsPreferenceDto.getNotificationPreferenceDto().getPreferenceList()) {
                // Each contact medium sets the phone or email contact id and value, chosen by its
                // type ignoring case. When the list holds several media of one type, the last one
                // wins. Media of any other type still pass their preferences to filterData, where
                // no branch matches them.
                if (dto.getContactMediumType().equalsIgnoreCase("TELEPHONE_NUMBER")) {
                    accountNotifications.setPhoneContactId(dto.getContactId());
                    accountNotifications.setNotificationSMSNumber(dto.getContactMediumValue());
                } else if (dto.getContactMediumType().equalsIgnoreCase("email")) {
                    accountNotifications.setEmailContactId(dto.getContactId());
                    accountNotifications.setNotificationEmailAddress(dto.getContactMediumValue());
                }
                String contactMediumType = dto.getContactMediumType();
                // A null or empty preference list for a medium is skipped.
                if (dto.getContactPreferenceInfo() != null && dto.getContactPreferenceInfo().size() > 0) {
                    for (ContactPreferenceInfoDto prefDto : dto.getContactPreferenceInfo()) {
                        filterData(contactMediumType, prefDto);
                    }
                }
            }
        }
        return new Result.Success<>(accountNotifications);
    }

    /**
     * Every failure uses status 400. A null response gets an empty message, and an unsuccessful
     * one gets the response's own message.
     */
    @Override
    public Result<AccountNotifications> mapToUIModel(PrepaidGetNotificationPreferenceResponse getNotificationPreferenceResponse) {
        String status_message = "";
        int status = 400;
        if (null != getNotificationPreferenceResponse) {
            if (getNotificationPreferenceResponse.isSuccessful()) {
                return convertResponse(getNotificationPreferenceResponse);
            } else {
                status_message = getNotificationPreferenceResponse.getMessage();
            }
        }
        return getError(status, status_message);
    }
}
