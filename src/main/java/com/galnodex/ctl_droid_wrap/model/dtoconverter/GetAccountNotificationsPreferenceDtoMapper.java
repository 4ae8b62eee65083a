/*
 * Builds a fresh AccountNotifications UI model from a notification preferences DTO, copying each
 * opt-in flag into the matching option group and the remaining settings onto the model itself.
 * Returns a default model when the dto is null.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.account.AccountNotificationsDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountNotifications;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public class GetAccountNotificationsPreferenceDtoMapper implements DTOMapper<AccountNotificationsDto, AccountNotifications> {

    private final DateFormatter dateFormatter;
    private final TextHelper stringUtils;

    public GetAccountNotificationsPreferenceDtoMapper(DateFormatter dateFormatter, TextHelper stringUtils) {
        this.dateFormatter = dateFormatter;
        this.stringUtils = stringUtils;
    }


    @Override
    public AccountNotifications mapToUIModel(AccountNotificationsDto dto) {
        // A new model is created on every call, so separate results never share one instance.
        AccountNotifications accountNotifications = new AccountNotifications();
        if (dto != null) {

            // Writes through the option objects returned by these getters, so those getters must
            // return non-null objects whenever dto is non-null.
            accountNotifications.getPromotionOption().setEmail(dto.isPromotionEmailOptin());
            accountNotifications.getOrderStatusOption().setEmail(dto.isOrderStatusEmailOptin());
            accountNotifications.getOrderStatusOption().setText(dto.isOrderStatusSMSOptin());
            accountNotifications.getRepairNotifOption().setEmail(dto.isRepairEmailOptin());
            accountNotifications.getRepairNotifOption().setText(dto.isRepairSMSOptin());
            accountNotifications.getBillNotifOption().setText(dto.isBillingSMSOptin());
            accountNotifications.getBillNotifOption().setEmail(dto.isBillingEmailOptin());
            // Promotion and bill-ready options carry only an email flag here, whereas order
            // status, repair and billing also get a text flag.
            accountNotifications.getBillReadyOption().setEmail(dto.isBillReadyEmail());
            // The autopay threshold amount and reminder day count are copied as returned, without
            // conversion.
            accountNotifications.setAutoPayBillExceedsAmount(dto.getAutoPayBillExceedsAmount());
            accountNotifications.setExpandedBillReadyEmail(dto.isExpandedBillReadyEmail());
            accountNotifications.setAutoPayBillExceedsEmail(dto.isAutoPayBillExceedsEmail());
            accountNotifications.setPaymentReminders(dto.isPaymentReminders());
            accountNotifications.setPaymentReminderDays(dto.getPaymentReminderDays());
            accountNotifications.setInvalidEmailIndicator(dto.isInvalidEmailIndicator());
            accountNotifications.setInvalidSMSIndicator(dto.isInvalidSMSIndicator());
            // Only the email address and SMS number pass through trimOrEmpty; every other value is
            // copied directly.
            accountNotifications.setNotificationEmailAddress(stringUtils.trimOrEmpty(dto.getNotificationEmailAddress()));
            accountNotifications.setNotificationSMSNumber(stringUtils.trimOrEmpty(dto.getNotificationSMSNumber()));
            accountNotifications.setDeleteNumber(dto.isDeleteNumber());
        }
        return accountNotifications;
    }
}
