/*
 * Turns a post-paid account lookup response into a UserAccount wrapped in a Result, or into a
 * Failure carrying an ApiException status code. mapToUIModel screens the response first. It
 * records the message later used for 401 errors, maps system-error messages and unsuccessful
 * responses to failures, and hands successful ones to convertSubResponse. That method rejects
 * simple-pay responses and responses whose account number is blank. It then fills the account from
 * the account info section and delegates notifications, bill details and paperless billing to the
 * injected mappers. Text fields pass through trimOrEmpty, so absent values are treated as empty
 * strings.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.account.AccountInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.ProductDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.ReceivablesDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.ServiceAddressDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.AlterNativeNumberDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.GetAccountBillDetailsDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.GetAccountNotificationsPreferenceDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.GetAccountPaperLessBillingInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.GetAccountPostPaidPaymentHistoryDTOMapper;
import com.galnodex.ctl_droid_wrap.model.responses.GetAccountResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountConversion;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;

import app.error.ApiException;

import app.helpers.BrowserLauncher;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import java.util.Date;
import java.util.List;

public class GetAccountPostPaidDtoMapper {
    private final DateFormatter dateFormatter;
    private final TextHelper stringUtils;
    private final AlterNativeNumberDtoMapper alterNativeNumberDtoMapper;
    private final GetAccountPostPaidPaymentHistoryDTOMapper postPaidPaymentHistoryDTOMapper;
    private final GetAccountNotificationsPreferenceDtoMapper notificationsPreferenceDtoMapper;
    private final GetAccountBillDetailsDtoMapper billDetailsDtoMapper;
    private final GetAccountPaperLessBillingInfoDtoMapper paperLessBillingInfoDtoMapper;
    /**
     * Message carried by the 401 failures that convertSubResponse builds. mapToUIModel writes it
     * before calling that method, so a direct call to convertSubResponse uses whatever the
     * previous mapToUIModel call left, or the empty string on a new instance.
     */
    private String serviceException = "";

    public GetAccountPostPaidDtoMapper(DateFormatter dateFormatter,
                                       TextHelper stringUtils,
                                       AlterNativeNumberDtoMapper alterNativeNumberDtoMapper,
                                       GetAccountPostPaidPaymentHistoryDTOMapper postPaidPaymentHistoryDTOMapper,
                                       GetAccountNotificationsPreferenceDtoMapper notificationsPreferenceDtoMapper,
                                       GetAccountBillDetailsDtoMapper billDetailsDtoMapper,
                                       GetAccountPaperLessBillingInfoDtoMapper paperLessBillingInfoDtoMapper) {
        this.dateFormatter = dateFormatter;
        this.stringUtils = stringUtils;
        this.alterNativeNumberDtoMapper = alterNativeNumberDtoMapper;
        this.postPaidPaymentHistoryDTOMapper = postPaidPaymentHistoryDTOMapper;
        this.notificationsPreferenceDtoMapper = notificationsPreferenceDtoMapper;
        this.billDetailsDtoMapper = billDetailsDtoMapper;
        this.paperLessBillingInfoDtoMapper = paperLessBillingInfoDtoMapper;
    }

    /**
     * Copies the account info section onto the given account in place. A null section leaves the
     * account as created, and convertSubResponse still goes on to return it as a success.
     */
    private void convertAccountInfoObject(UserAccount account, AccountInfoDto dto) {
        if (dto == null) {
            return;
        }

        account.setAccountType(stringUtils.trimOrEmpty(dto.getAccountType()));
        account.setAccountTypeId(this.getAccountTypeId(stringUtils.trimOrEmpty(dto.getAccountType())));
        account.setNumber(stringUtils.trimOrEmpty(dto.getAccountNumber()));
        account.setAccountInfoAccountNumber(stringUtils.trimOrEmpty(dto.getAccountNumber()));
        // Only a biller matching the CRIS name, ignoring case and surrounding spaces, yields CRIS.
        // Any other value, including a missing one, falls to ENSEMBLE.
        if (stringUtils.trimOrEmpty(dto.getBiller()).equalsIgnoreCase(BillingType.CRIS.toString())) {
            account.setBillingType(BillingType.CRIS);
        } else {
            account.setBillingType(BillingType.ENSEMBLE);
        }
        account.setFirstName(stringUtils.trimOrEmpty(dto.getFirstName()));
        account.setLastName(stringUtils.trimOrEmpty(dto.getLastName()));
        account.setIsC2eAccount(dto.isC2eAccount());
        // Every non-digit is removed after trimming, so a number written as "12-34 56" is stored
        // as "123456".
        account.setWtn(stringUtils.trimOrEmpty(dto.getWtn()).replaceAll("\\D", ""));
        try {
            // The raw, untrimmed tenure is what gets parsed. A value with surrounding spaces
            // therefore makes Integer.parseInt throw and lands in the catch below, just like
            // non-numeric text.
            if (!stringUtils.isBlank(dto.getCustomerAccountTenure())) {
                account.setCustomerAccountTenure(Integer.parseInt(dto.getCustomerAccountTenure()));
            }
        } catch (Exception e) {
            // a non-numeric tenure leaves the value unset
        }
        // Conversion fields are written onto the conversion object the account already holds, not
        // onto a new one.
        AccountConversion accountConversion = account.getAccountConversion();
        accountConversion.setConvertedBan(stringUtils.trimOrEmpty(dto.getConvertedBan()));
        accountConversion.setConversionDate(stringUtils.trimOrEmpty(dto.getConversionDate()));
        accountConversion.setConversionStatus(stringUtils.trimOrEmpty(dto.getConversionStatus()));
        accountConversion.setConversionStatusDesc(stringUtils.trimOrEmpty(dto.getConversionStatusDesc()));
        accountConversion.setConvertedCrisAccount(stringUtils.trimOrEmpty(dto.getConvertedCrisAccount()));

        // Null-safe check: the status counts as suspended only when it equals SUSP, ignoring case.
        boolean isSuspended = dto.getStatus() != null && dto.getStatus().equalsIgnoreCase("SUSP");
        // Checks run in order. An account with no vacation suspend, no SUSP status and no final
        // flag is VACATION_SUSPEND_ELIGIBLE. Otherwise vacation suspend wins over SUSP, and SUSP
        // wins over the final flag, so an account that is both vacation-suspended and final
        // becomes VACATION_SUSPENDED.
        AccountStatus accountStatus = (!dto.isVacationSuspend() && !isSuspended && !dto.isFinalAccount()) ? AccountStatus.VACATION_SUSPEND_ELIGIBLE : dto.isVacationSuspend() ? AccountStatus.VACATION_SUSPENDED : isSuspended ? AccountStatus.SUSPENDED : dto.isFinalAccount() ? AccountStatus.INACTIVE : AccountStatus.ACTIVE;
        account.setAccountStatus(accountStatus);
        account.setServiceAddress(getServiceAddress(dto.getServiceAddress()));
        // Alternative numbers and the QRL number are set only for non-empty lists. A null or empty
        // list leaves the account's current values untouched.
        if (dto.getAlternateTns() != null && dto.getAlternateTns().size() > 0) {
            account.setAlternativeNumbers(alterNativeNumberDtoMapper.mapToUIModel(dto.getAlternateTns()));
        }
        if (dto.getProductDtoList() != null && dto.getProductDtoList().size() > 0) {
            account.setQrlNumber(getQRLNumberForGalnoDexDotNetEmail(dto.getProductDtoList()));
        }
        if (dto.getReceivables() != null) {
            ReceivablesDto receivables = dto.getReceivables();
            // The bill date is converted only when its trimmed text is non-empty, but the raw text
            // is what gets parsed with the month-abbreviation pattern. The parsed date is written
            // twice: as yyyy-MM-dd for the server, and with the full month name and unpadded day
            // for display.
            if (!(stringUtils.trimOrEmpty(receivables.getBillDate()).isEmpty())) {
                Date date = this.dateFormatter.parse(receivables.getBillDate(), "MMM dd,yyyy");
                account.getBillData().getRecentBill().setServerDate(this.dateFormatter.format(date, "yyyy-MM-dd"));
                account.getBillData().getRecentBill().setDate(this.dateFormatter.format(date, "MMMM d, yyyy"));
            }

            // Total amount and payment history are set whenever receivables exist, even when the
            // bill date was blank and no dates were written.
            account.getBillData().getRecentBill().setTotalAmount(receivables.getBilledAmount());
            account.getBillData().setPaymentHistory(postPaidPaymentHistoryDTOMapper.mapToUIModel(receivables));
        }

        // A missing, blank or non-numeric owner id makes parseInt throw, so the owner id falls
        // back to 1. For example, an empty string after trimming gives 1.
        try {
            account.setCompanyOwnerId(Integer.parseInt(stringUtils.trimOrEmpty(dto.getCompanyOwnerId())));
        } catch (Exception ex) {
            account.setCompanyOwnerId(1);
        }
    }

    private int getAccountTypeId(String mAccountType) {
        String accountType = BrowserLauncher.normalize(mAccountType);
        if ("I".equalsIgnoreCase(accountType) || "H".equalsIgnoreCase(accountType)) {
            return 1;
        } else if (accountType.equalsIgnoreCase("B") || accountType.equalsIgnoreCase("S")) {
            return 2;
        }
        return -1;
    }

    /**
     * Scans every product and keeps the QRL of the last one named BROADBAND with status ACTIVE,
     * both compared ignoring case after trimming. With no match the result is the empty string.
     */
    private String getQRLNumberForGalnoDexDotNetEmail(List<ProductDto> dtoList) {
        String qrlNumber = "";
        for (ProductDto productDto : dtoList) {
            String name = stringUtils.trimOrEmpty(productDto.getName());
            String status = stringUtils.trimOrEmpty(productDto.getStatus());
            if (name.equalsIgnoreCase("BROADBAND") && status.equalsIgnoreCase("ACTIVE")) {
                qrlNumber = stringUtils.trimOrEmpty(productDto.getQrl());
            }
        }
        return qrlNumber;
    }

    /**
     * Builds the post-paid account once mapToUIModel has screened the response. Two cases are
     * rejected before any mapping: simple-pay accounts and accounts whose number is blank.
     */
    public Result<UserAccount> convertSubResponse(GetAccountResponse getAccountResponse) {
        final UserAccount account = new UserAccount();
        account.setProfileType(ProfileType.POST_PAID);
        // For a simple-pay account, the flag and the trimmed BAID are written to the account and
        // then a 506 failure is returned. A blank BAID instead gives a 401 carrying the stored
        // service message.
        if (getAccountResponse.getAccountInfo() != null && getAccountResponse.getAccountInfo().getSimplePayAccts()) {
            if (!(stringUtils.trimOrEmpty(getAccountResponse.getAccountInfo().getBaid()).isEmpty())) {
                account.setSimplePay_accts(getAccountResponse.getAccountInfo().getSimplePayAccts());
                account.setBaid(stringUtils.trimOrEmpty(getAccountResponse.getAccountInfo().getBaid()));
                ApiException exception = new ApiException(506);
                return new Result.Failure<>(exception);
            } else {
                ApiException exception = new ApiException(401, this.serviceException, null);
                return new Result.Failure<>(exception);
            }
        } else {
            // Outside the simple-pay case, a present account info section with a blank account
            // number fails with 401. A null section skips this check, and mapping continues.
            if (getAccountResponse.getAccountInfo() != null && stringUtils.trimOrEmpty(getAccountResponse.getAccountInfo().getAccountNumber()).isEmpty()) {
                ApiException exception = new ApiException(401, this.serviceException, null);
                return new Result.Failure<>(exception);
            }
        }
        // Account info must be mapped first. It fills the recent bill and payment history inside
        // the account's bill data, which the bill details mapper then receives and returns as the
        // new bill data.
        convertAccountInfoObject(account, getAccountResponse.getAccountInfo());
        account.setAccountNotifications(notificationsPreferenceDtoMapper.mapToUIModel(getAccountResponse.getAccountNotifications()));
        account.setBillData(billDetailsDtoMapper.mapToUIModel(account.getBillData(), getAccountResponse.getBillDetails()));
        account.setPaperLessBilling(paperLessBillingInfoDtoMapper.mapToUIModel(getAccountResponse.getPaperlessBillingInfo()));
        return new Result.Success<>(account);
    }

    /**
     * Copies the six address fields, trimmed, into a new Address. A null section yields an Address
     * with none of these fields set.
     */
    public Address getServiceAddress(ServiceAddressDto dto) {
        Address address = new Address();
        if (dto != null) {
            address.setAddressLine1(stringUtils.trimOrEmpty(dto.getAddressLine1()));
            address.setAddressLine2(stringUtils.trimOrEmpty(dto.getAddressLine2()));
            address.setPrimaryLine(stringUtils.trimOrEmpty(dto.getPrimaryLine()));
            address.setZip(stringUtils.trimOrEmpty(dto.getZip()));
            address.setStateCode(stringUtils.trimOrEmpty(dto.getStateCode()));
            address.setCity(stringUtils.trimOrEmpty(dto.getCity()));
        }
        return address;
    }

    /**
     * A null response fails with 401 and the generic message. Otherwise the trimmed response
     * message, or WebServiceException when that message is blank, is stored for later 401
     * failures.
     */
    public Result<UserAccount> mapToUIModel(GetAccountResponse getAccountResponse) {
        if (getAccountResponse == null) {
            return new Result.Failure<>(new ApiException(401, "WebServiceException", null));
        } else {
            serviceException = !(stringUtils.trimOrEmpty(getAccountResponse.getMessage()).isEmpty()) ? stringUtils.trimOrEmpty(getAccountResponse.getMessage()) : "WebServiceException";
            // A message containing DVAR_SYSTEM_ERROR fails even if the response reports success:
            // 402 when it also contains 9-NO_ACCOUNT_MATCH_CRIS, and 401 otherwise. Both contains
            // checks use the untrimmed message and are case-sensitive.
            if (getAccountResponse.getMessage() != null && getAccountResponse.getMessage().contains("DVAR_SYSTEM_ERROR")) {
                if (getAccountResponse.getMessage().contains("9-NO_ACCOUNT_MATCH_CRIS")) {
                    return new Result.Failure<>(new ApiException(402, this.serviceException, null));
                } else {
                    return new Result.Failure<>(new ApiException(401, this.serviceException, null));
                }
            } else if (getAccountResponse.isSuccessful()) {
                return convertSubResponse(getAccountResponse);
            } else {
                return new Result.Failure<>(new ApiException(401, this.serviceException, null));
            }
        }
    }
}
