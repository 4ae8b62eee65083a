/*
 * Converts the prepaid account-details response into a UserAccount UI model wrapped in a Result.
 * mapToUIModel first rejects a null response, known outage or missing-account messages, account
 * types outside the prepaid list, accounts with no offers and unsuccessful responses. Everything
 * else goes to convertSubResponse, which sets the status, tenure and billing fields. It then fills
 * the account from the account-info and account DTOs through mapAccountInfoObj and mapAccountObj,
 * which derive the type id, next-bill data and service address, and attaches the bill built by
 * getRecentBillData. The serviceException field is rewritten by each mapToUIModel call with a
 * non-null response and supplies the message of its later failures.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.AppUtils;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.dto.ServerDateDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPAccountDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPAccountInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPBillingAddressDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPOfferDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPServiceAddressDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.AlterNativeNumberDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.PrePaidOffersDtoMapper;
import com.galnodex.ctl_droid_wrap.model.responses.GetAccountDetailPrePaidResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;

import app.error.ApiException;

import app.helpers.BrowserLauncher;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class GetAccountDetailsPrePaidDtoMapper {
    /**
     * Length of the billing period shown by getRecentBillData: the end of its from-to range is the
     * next bill date plus this many days.
     */
    static int DAYS_TO_ADD_EXTRA_FOR_END_DATE = 30;

    TextHelper stringUtils;
    DateFormatter dateFormatter;
    AlterNativeNumberDtoMapper alterNativeNumberDtoMapper;
    PrePaidOffersDtoMapper prePaidOffersDtoMapper;
    /**
     * Message used in mapToUIModel's failures. It is the trimmed server message when that is
     * non-empty, otherwise "WebServiceException". It is instance state, overwritten on each call
     * with a non-null response.
     */
    private String serviceException = "";

    public GetAccountDetailsPrePaidDtoMapper(DateFormatter dateFormatter,
                                             TextHelper stringUtils,
                                             AlterNativeNumberDtoMapper alterNativeNumberDtoMapper,
                                             PrePaidOffersDtoMapper prePaidOffersDtoMapper) {

        this.alterNativeNumberDtoMapper = alterNativeNumberDtoMapper;
        this.stringUtils = stringUtils;
        this.dateFormatter = dateFormatter;
        this.prePaidOffersDtoMapper = prePaidOffersDtoMapper;
    }

    /**
     * Assumes getSPAccountResponse().getSPAccount() is non-null, which mapToUIModel has already
     * dereferenced before calling. Status, tenure and billing fields are set first, then the info
     * and account DTOs are mapped, and the recent bill is attached last. The result is a Success.
     */
    private Result<UserAccount> convertSubResponse(GetAccountDetailPrePaidResponse accountDetailPrePaidResponse) {
        UserAccount userAccount = new UserAccount();
        userAccount.setProfileType(ProfileType.PRE_PAID);
        userAccount.setSoftWG(accountDetailPrePaidResponse.isSoftWG());

        // The status stays empty unless the account DTO carries a non-blank status.
        String status = "";
        if (accountDetailPrePaidResponse.getSPAccountResponse() != null
                && accountDetailPrePaidResponse.getSPAccountResponse().getSPAccount() != null
                && !stringUtils.isBlank(accountDetailPrePaidResponse.getSPAccountResponse().getSPAccount().getAccountStatus())) {
            status = accountDetailPrePaidResponse.getSPAccountResponse().getSPAccount().getAccountStatus();
        }

        // The first matching case wins. Not vacation-suspended, not suspended and a status other
        // than INACTIVE (ignoring case) gives VACATION_SUSPEND_ELIGIBLE. Otherwise vacation
        // suspension outranks plain suspension. Only when neither flag is set is the status, which
        // then equals INACTIVE's text ignoring case, passed to the case-sensitive valueOf. For
        // example, suspended true with status ACTIVE gives SUSPENDED.
        userAccount.setAccountStatus(!accountDetailPrePaidResponse.isVacationSuspend() && !accountDetailPrePaidResponse.isSuspended()
                && !status.equalsIgnoreCase(AccountStatus.INACTIVE.toString()) ? AccountStatus.VACATION_SUSPEND_ELIGIBLE : accountDetailPrePaidResponse.isVacationSuspend() ? AccountStatus.VACATION_SUSPENDED :
                accountDetailPrePaidResponse.isSuspended() ? AccountStatus.SUSPENDED : AccountStatus.valueOf(status));

        // Tenure is set to 1 only when the tenure date (MM/dd/yyyy) is non-blank and at most 60
        // days old. For example, 45 days gives 1 and 61 days leaves it unset. Any exception, such
        // as one from an unparseable date, is swallowed and also leaves tenure unset.
        try {

            if (!stringUtils.isBlank(accountDetailPrePaidResponse.getCustomerAccountTenure()) &&
                    dateFormatter.daysSince(accountDetailPrePaidResponse.getCustomerAccountTenure(), "MM/dd/yyyy") <= 60)
                userAccount.setCustomerAccountTenure(1);

        } catch (Exception e) {

        }


        // valueOf needs the trimmed billing system to equal a BillingType constant name exactly.
        userAccount.setBillingType(BillingType.valueOf(stringUtils.trimOrEmpty(accountDetailPrePaidResponse.getBillingSystem())));
        userAccount.setFailedPaymentDate(stringUtils.trimOrEmpty(accountDetailPrePaidResponse.getFailedPaymentDate()));
        userAccount.getBillData().setInvoiceTotalCharge(stringUtils.trimOrEmpty(accountDetailPrePaidResponse.getInvoiceTotalCharges()));
        // The raw failed-payment date is kept on the account. The bill data gets the same date
        // reformatted from the long timestamp pattern to a month-day-year display.
        String failedPaymentDate = dateFormatter.convertFormat(
                stringUtils.trimOrEmpty(accountDetailPrePaidResponse.getFailedPaymentDate()),
                "MMM dd, yyyy hh:mm:ss a",
                "MMMM d yyyy");
        userAccount.getBillData().setFailedPaymentDate(failedPaymentDate);

        mapAccountInfoObj(userAccount, accountDetailPrePaidResponse.getSPAccountInfo());
        mapAccountObj(userAccount, accountDetailPrePaidResponse.getSPAccountResponse().getSPAccount(), accountDetailPrePaidResponse.isSpeedUpgradeAvailable(),
                accountDetailPrePaidResponse.getMaxSpeedHSIAvailable());
        // Needs both the account DTO and the account-info DTO; if either is null, an empty MyBill
        // is attached.
        MyBill recentBillData = getRecentBillData(accountDetailPrePaidResponse.getSPAccountResponse().getSPAccount(), accountDetailPrePaidResponse.getSPAccountInfo());

        userAccount.getBillData().setRecentBill(recentBillData);

        return new Result.Success<>(userAccount);
    }

    /**
     * Maps a normalised account type to a numeric id, ignoring case: CX gives 1, CXSB gives 2, and
     * anything else gives -1.
     */
    private int getAccountTypeId(String typeId) {
        String serviceType = BrowserLauncher.normalize(typeId);
        if ("CX".equalsIgnoreCase(serviceType)) {
            return 1;
        } else if (serviceType.equalsIgnoreCase("CXSB")) {
            return 2;
        } else return -1;
    }

    private void mapAccountInfoObj(UserAccount userAccount, SPAccountInfoDto accountInfoDto) {
        // A missing info DTO leaves all of these account fields unset.
        if (accountInfoDto == null) return;

        userAccount.setFirstName(stringUtils.trimOrEmpty(accountInfoDto.getFirstName()));
        userAccount.setLastName(stringUtils.trimOrEmpty(accountInfoDto.getLastName()));
        userAccount.setBillingApplicationID(stringUtils.trimOrEmpty(accountInfoDto.getBiller()));
        userAccount.setGalnoDexId(stringUtils.trimOrEmpty(accountInfoDto.getGalnoDexId()));
        userAccount.setEmail(stringUtils.trimOrEmpty(accountInfoDto.getEmailAddress()));
        // Every non-digit is stripped from the number, so "12-34 56" becomes "123456".
        userAccount.setWtn(stringUtils.trimOrEmpty(accountInfoDto.getWtn()).replaceAll("\\D", ""));
        userAccount.setIsC2eAccount(accountInfoDto.isC2eAccount());
        userAccount.setAlternativeNumbers(alterNativeNumberDtoMapper.mapToUIModel(accountInfoDto.getAlternateTns()));
        // The contact number is set only when it is non-blank, after formatting by AppUtils.
        if (!stringUtils.isBlank(accountInfoDto.getContactNumber()))
            userAccount.setPrePaidContactNumber(AppUtils.formatPhoneNumber(accountInfoDto.getContactNumber()));
        userAccount.getBillData().setCardExpiryDate(stringUtils.trimOrEmpty(accountInfoDto.getCreditCardExpiryDate()));
        // Keeps only the final four characters of a non-empty value, so "xx1234" gives "1234".
        if (accountInfoDto.getCreditCardLastFourDigits() != null && !accountInfoDto.getCreditCardLastFourDigits().isEmpty()) {
            String lastFourDigits = accountInfoDto.getCreditCardLastFourDigits().substring(accountInfoDto.getCreditCardLastFourDigits().length() - 4);
            userAccount.getBillData().setCardLast4Digit(lastFourDigits);
        }
        userAccount.getBillData().setCardType(stringUtils.trimOrEmpty(accountInfoDto.getCreditCardType()));
    }

    /**
     * A null account DTO leaves the account type, id, next-bill and address fields unset. The type
     * is trimmed before its id is derived.
     */
    private void mapAccountObj(UserAccount userAccount, SPAccountDto spAccountDto, boolean isSpeedUpgradeAvailable, String maxSpeedHsiAvailable) {

        if (spAccountDto == null) return;
        userAccount.setAccountType(stringUtils.trimOrEmpty(spAccountDto.getAccountType()));
        userAccount.setAccountTypeId(getAccountTypeId(stringUtils.trimOrEmpty(spAccountDto.getAccountType())));

        userAccount.setAccountID(stringUtils.trimOrEmpty(spAccountDto.getAccountId()));
        setNextBillDateAndAmount(userAccount, spAccountDto);
        userAccount.setServiceAddress(getServiceAddress(spAccountDto));

        // An owner id that does not parse falls back to 1, so "7" gives 7 and an empty string
        // gives 1.
        try {
            userAccount.setCompanyOwnerId(Integer.parseInt(stringUtils.trimOrEmpty(spAccountDto.getCompanyOwnerId())));
        } catch (Exception e) {
            userAccount.setCompanyOwnerId(1);
        }
    }

    /**
     * The caller must pass a non-null DTO. The street fills streetAddress, addressLine1 and
     * primaryLine. The postal code fills postalCode and zip, and the state fills stateProvince and
     * stateCode, so readers of either field see the same value.
     */
    private Address updateBillingAddress(SPBillingAddressDto spBillingAddressDto) {
        Address address = new Address();
        address.setStreetAddress(stringUtils.trimOrEmpty(spBillingAddressDto.getStreetAddress()));
        address.setCity(stringUtils.trimOrEmpty(spBillingAddressDto.getCity()));
        address.setStateProvince(stringUtils.trimOrEmpty(spBillingAddressDto.getStateProvince()));
        address.setPostalCode(stringUtils.trimOrEmpty(spBillingAddressDto.getPostalCode()));
        address.setCountry(stringUtils.trimOrEmpty(spBillingAddressDto.getCountry()));

        address.setAddressLine1(stringUtils.trimOrEmpty(spBillingAddressDto.getStreetAddress()));
        address.setPrimaryLine(stringUtils.trimOrEmpty(spBillingAddressDto.getStreetAddress()));
        address.setZip(stringUtils.trimOrEmpty(spBillingAddressDto.getPostalCode()));
        address.setStateCode(stringUtils.trimOrEmpty(spBillingAddressDto.getStateProvince()));
        return address;
    }

    /**
     * Same copy rules as updateBillingAddress, reading from a service-address DTO;
     * getServiceAddress only passes a non-null one.
     */
    private Address updateServiceAddress(SPServiceAddressDto spServiceAddressDto) {
        Address address = new Address();
        address.setStreetAddress(stringUtils.trimOrEmpty(spServiceAddressDto.getStreetAddress()));
        address.setCity(stringUtils.trimOrEmpty(spServiceAddressDto.getCity()));
        address.setStateProvince(stringUtils.trimOrEmpty(spServiceAddressDto.getStateProvince()));
        address.setPostalCode(stringUtils.trimOrEmpty(spServiceAddressDto.getPostalCode()));
        address.setCountry(stringUtils.trimOrEmpty(spServiceAddressDto.getCountry()));

        address.setAddressLine1(stringUtils.trimOrEmpty(spServiceAddressDto.getStreetAddress()));
        address.setPrimaryLine(stringUtils.trimOrEmpty(spServiceAddressDto.getStreetAddress()));
        address.setZip(stringUtils.trimOrEmpty(spServiceAddressDto.getPostalCode()));
        address.setStateCode(stringUtils.trimOrEmpty(spServiceAddressDto.getStateProvince()));
        return address;
    }

    /**
     * Returns an empty MyBill when either DTO or the next bill date is null. Otherwise the bill is
     * tagged NextPayment and dated from the next bill date. Its from-to text is in d/MM/yy and
     * ends DAYS_TO_ADD_EXTRA_FOR_END_DATE days later. Card details come from the info DTO, with
     * the last four digits taken via takeLast.
     */
    public MyBill getRecentBillData(SPAccountDto spAccountDto, SPAccountInfoDto accountInfoDto) {
        MyBill recentBill = new MyBill();

        if (spAccountDto == null || accountInfoDto == null || spAccountDto.getSPAccountNextBillDate() == null)
            return recentBill;

        recentBill.setConfirmationId("NextPayment");
        recentBill.setTotalAmount(spAccountDto.getAccountNextBillAmount());
        Date date = dateFormatter.toDate(spAccountDto.getSPAccountNextBillDate());
        recentBill.setDateConverted(date);
        recentBill.setDate(dateFormatter.format(date, "MMMM d, yyyy"));
        recentBill.setFromToDate(dateFormatter.format(date, "d/MM/yy") + " to " + dateFormatter.formatAfterDays(date, DAYS_TO_ADD_EXTRA_FOR_END_DATE, "d/MM/yy"));
        recentBill.setCardType(stringUtils.trimOrEmpty(accountInfoDto.getCreditCardType()));
        recentBill.setCardLast4Digit(stringUtils.takeLast(accountInfoDto.getCreditCardLastFourDigits(), 4));

        return recentBill;
    }

    /**
     * Checks run in order. Null gives a 401 with "WebServiceException". Then a message containing
     * one of three known error texts gives a 401 with serviceException. This matching is
     * case-sensitive and exact, spacing included.
     */
    public Result<UserAccount> mapToUIModel(AppUtil appUtil, GetAccountDetailPrePaidResponse accountDetailPrePaidResponse) {
        if (accountDetailPrePaidResponse == null) {
            return new Result.Failure<>(new ApiException(401, "WebServiceException", null));
        }
        serviceException = !stringUtils.trimOrEmpty(accountDetailPrePaidResponse.getMessage()).isEmpty() ?
                stringUtils.trimOrEmpty(accountDetailPrePaidResponse.getMessage()) : "WebServiceException";
        //Exception
        String message = stringUtils.trimOrEmpty(accountDetailPrePaidResponse.getMessage());
        if (message.contains("We are currently experiencing a system outage.  Please try your request later.") ||
                message.contains("DVAR_SYSTEM_ERROR") ||
                message.contains("No Account Found")) {
            return new Result.Failure<>(new ApiException(401, serviceException, null));
        } else {
            // Precondition from here: the account response, the account DTO and its offer list are
            // non-null. An account type in the prepaid list with at least one offer is converted
            // only if the response is successful. No offers gives a 401, and a type outside the
            // list gives a 403.
            String accountType = accountDetailPrePaidResponse.getSPAccountResponse().getSPAccount().getAccountType();
            ArrayList<String> prepPaidAccounts = prepaidAccountListFromAppUtil(appUtil);
            // contains is case-sensitive, unlike getAccountTypeId, so "cx" is not treated as
            // prepaid by the default list.
            if (prepPaidAccounts.contains(accountType)) {
                if (accountDetailPrePaidResponse.getSPAccountResponse().getSPAccount().getOffers().size() != 0) {
                    if (!accountDetailPrePaidResponse.isSuccessful()) {
                        return new Result.Failure<>(new ApiException(401, serviceException, null));
                    }
                    return convertSubResponse(accountDetailPrePaidResponse);
                } else return new Result.Failure<>(new ApiException(401, serviceException, null));
            } else {
                return new Result.Failure<>(new ApiException(403, serviceException, null));
            }
        }
    }


    /**
     * Falls back to CX and CXSB when the app util, its env config or the configured list is null
     * or empty. Otherwise the configured list is returned as given.
     */
    public ArrayList<String> prepaidAccountListFromAppUtil(AppUtil appUtil) {
        ArrayList<String> accountList;
        if (appUtil == null || appUtil.getEnvConfig() == null ||
                appUtil.getEnvConfig().getPrepaidAccountTypesList() == null ||
                appUtil.getEnvConfig().getPrepaidAccountTypesList().size() <= 0) {
            accountList = new ArrayList<>(Arrays.asList("CX", "CXSB"));
        } else {
            accountList = appUtil.getEnvConfig().getPrepaidAccountTypesList();
        }
        return accountList;
    }

    /**
     * The amount is always copied; the due date is set only when the next bill date exists.
     */
    public void setNextBillDateAndAmount(UserAccount userAccount, SPAccountDto spAccountDto) {
        double m_accountNextBillAmount = spAccountDto.getAccountNextBillAmount();
        userAccount.getBillData().setAmount(m_accountNextBillAmount);
        if (spAccountDto.getSPAccountNextBillDate() != null) {
            ServerDateDto accountNextBillDate = spAccountDto.getSPAccountNextBillDate();
            Calendar calendar = Calendar.getInstance();
            // Calendar months start at 0, so the DTO's 1-based month is shifted down; month 3
            // becomes index 2, which is March. The other fields keep the current time, but only
            // the date is formatted.
            calendar.set(accountNextBillDate.getYear(), (int) accountNextBillDate.getMonth() - 1, (int) accountNextBillDate.getDay());
            String date = dateFormatter.format(calendar.getTime(), "MMMM d yyyy");
            userAccount.getBillData().setDueDate(date);
        }
    }

    /**
     * The caller must pass a non-null DTO. A null or empty offer list returns a blank Address
     * without consulting the billing address.
     */
    public Address getServiceAddress(SPAccountDto spAccountDto) {
        if (spAccountDto.getOffers() == null) return new Address();

        if (spAccountDto.getOffers().size() == 0) return new Address();

        Address address = null;
        // There is no break, so when several active offers have a service address, the last one in
        // the list wins.
        for (SPOfferDto offerDto : spAccountDto.getOffers()) {
            if (stringUtils.trimOrEmpty(offerDto.getOfferStatus()).equalsIgnoreCase("ACTIVE") &&
                    offerDto.getSPServiceAddress() != null) {
                address = updateServiceAddress(offerDto.getSPServiceAddress());
            }
        }

        //If service address null or not have active offer
        if (address == null) {
            SPBillingAddressDto spBillingAddressDto = spAccountDto.getSPBillingAddress();
            if (spBillingAddressDto != null) {
                address = updateBillingAddress(spBillingAddressDto);
            }
        }
        return address;
    }


}
