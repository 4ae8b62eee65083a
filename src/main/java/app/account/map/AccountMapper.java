/*
 * Converts an account service response into a UserAccount UI model, wrapped in Result.Success or
 * in Result.Failure holding an ApiException. buildAccountResult first checks the response's
 * success flag and then hands off to parseAccount. parseAccount classifies the profile with
 * getProfileType and rejects responses that fail validation. It then calls one helper per field
 * group, and most helpers switch on the profile type. POST_PAID data comes mainly from the account
 * info, PRE_PAID data mainly from the pre-paid sub-response, and other types fall to defaults.
 * Every method is static and keeps no state between calls, and most nullable strings are replaced
 * with "".
 */
package app.account.map;

import android.util.Log;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import app.error.ApiException;
import app.helpers.BrowserLauncher;
import kotlin.text.StringsKt;
import app.util.DateParseInfo;
import app.util.DateUtils;
import app.util.DateUtils.DateFormat2;
import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.dto.ServerDateDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.AccountInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.AccountNotificationsDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.AlternateTnsItemDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.BillDetailsDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.BillingAddressDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.PaperlessBillingInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.PaymentsItemDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.ProductDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.ReceivablesDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.ServiceAddressDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPBillingAddressDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPOfferDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPServiceAddressDto;
import com.galnodex.ctl_droid_wrap.model.responses.GetAccountDetailPrePaidResponse;
import com.galnodex.ctl_droid_wrap.model.responses.GetAccountResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountConversion;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountNotifications;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.AlternativeNumbers;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperlessFlow;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.PaymentStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.PaymentType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Mapper for account-related DTO → UI model conversion.
 */
public final class AccountMapper {

  /* ═══════════════════════════════════════════════════════════════════
   *  Top-level parse extension
   * ═══════════════════════════════════════════════════════════════════ */

  /**
   * Validates the success/error branch of a {@link GetAccountResponse}.
   * If successful, delegates to {@link #parseAccount} to fully map the DTO.
   */
  public static Result<UserAccount> buildAccountResult(
      GetAccountResponse response,
      String accountNumber,
      List<String> prePaidAccList
  ) {
    // A failed response becomes a Failure here and parseAccount is not reached, so only responses
    // flagged successful are mapped.
    if (!response.isSuccessful()) {
      // A null or empty server message is replaced by "WebServiceException", so the exception
      // carries text even when the server sent none.
      String errMsg = response.getMessage() == null || response.getMessage().isEmpty()
          ? "WebServiceException"
          : response.getMessage();
      // The code is chosen from the raw message text. For example, "Error 9-NO_ACCOUNT_MATCH_CRIS"
      // gives 402, while a null or any other message gives 401.
      boolean noAccountMatch = response.getMessage() != null
          && response.getMessage().contains("9-NO_ACCOUNT_MATCH_CRIS");
      int code = noAccountMatch ? 402 : 401;
      return new Result.Failure<>(new ApiException(code, errMsg, null));
    }
    // A successful response can still come back as a Failure, because parseAccount runs its own
    // checks.
    return parseAccount(response, accountNumber, prePaidAccList);
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Main account parser
   * ═══════════════════════════════════════════════════════════════════ */

  public static Result<UserAccount> parseAccount(
      GetAccountResponse response,
      String accountNumber,
      List<String> prePaidAccList
  ) {
    // defAcc is filled step by step. The profile type is set first because most later helpers
    // switch on it.
    UserAccount defAcc = new UserAccount();
    // getProfileType gives UNKNOWN when account info or its account number is missing or empty.
    // Otherwise it gives PRE_PAID, POSTPAID_EMBARGO or POST_PAID.
    ProfileType type = getProfileType(response);
    defAcc.setProfileType(type);
    AccountInfoDto ai = response.getAccountInfo();

    // Pre-paid account validation
    if (type == ProfileType.PRE_PAID) {
      // The account type is read through a null-guarded chain, and any missing link leaves it
      // null. isPrePaidAccount treats null as not pre-paid, so the result is a 403 Failure.
      String accountType = null;
      if (response.getPrePaidResponse() != null
          && response.getPrePaidResponse().getSPAccountResponse() != null
          && response.getPrePaidResponse().getSPAccountResponse().getSPAccount() != null) {
        accountType = response.getPrePaidResponse().getSPAccountResponse().getSPAccount().getAccountType();
      }
      // This pre-paid check runs before the account-info checks. A pre-paid response whose SP
      // account type is not in prePaidAccList fails with 403, even though its account number is
      // valid.
      if (!isPrePaidAccount(accountType, prePaidAccList)) {
        return new Result.Failure<>(new ApiException(403, "", null));
      }
    }

    // These two checks use the same test as getProfileType's UNKNOWN case. In effect they reject
    // UNKNOWN responses with 401, because every other profile type already has a non-empty account
    // number.
    if (response.getAccountInfo() == null) {
      return new Result.Failure<>(new ApiException(401, "", null));
    }

    if (response.getAccountInfo().getAccountNumber() == null
        || response.getAccountInfo().getAccountNumber().isEmpty()) {
      return new Result.Failure<>(new ApiException(401, "", null));
    }

    // The stored number is the caller-supplied accountNumber. The number from the response goes to
    // accountInfoAccountNumber further down, and the two are not compared.
    defAcc.setNumber(accountNumber);
    defAcc.setFirstName(ai.getFirstName() == null ? "" : ai.getFirstName());
    defAcc.setLastName(ai.getLastName() == null ? "" : ai.getLastName());
    defAcc.setEmail(ai.getEmailAddress() == null ? "" : ai.getEmailAddress());
    defAcc.setBillingApplicationID(ai.getBiller() == null ? "" : ai.getBiller());
    defAcc.setIsC2eAccount(ai.isC2eAccount());
    defAcc.setWtn(BrowserLauncher.formatWtn(ai.getWtn()));
    // getServiceAddress reads the account info's service address. For pre-paid accounts it also
    // walks the pre-paid chain to pick an offer or billing address.
    defAcc.setServiceAddress(getServiceAddress(type, response));
    defAcc.setAlternativeNumbers(toAlternativeNumbers(ai.getAlternateTns()));
    // getCompanyOwnerId reduces the owner id to 4 or 1.
    defAcc.setCompanyOwnerId(getCompanyOwnerId(ai.getCompanyOwnerId()));
    // This list is passed on unchanged, with no null substitution, unlike the neighbouring string
    // fields.
    defAcc.setSimplePay_accts(ai.getSimplePayAccts());
    defAcc.setBaid(ai.getBaid() == null ? "" : ai.getBaid());
    defAcc.setAccountType(ai.getAccountType());
    // Account type letters map to ids without regard to case. For example, "h" or "I" gives 1, "B"
    // or "s" gives 2, and null or any other value gives -1.
    defAcc.setAccountTypeId(getAccountTypeId(ai.getAccountType()));
    defAcc.setAccountInfoAccountNumber(ai.getAccountNumber() == null ? "" : ai.getAccountNumber());
    // getBillingType reads the biller from account info for POST_PAID and the billing system from
    // the pre-paid response for PRE_PAID. Both are compared with the BillingType names.
    defAcc.setBillingType(getBillingType(type, response));
    // getCustomerTenure returns 1 or 5 for pre-paid accounts. For post-paid accounts it returns
    // the parsed server number, falling back to 5 on any failure.
    defAcc.setCustomerAccountTenure(getCustomerTenure(type, response));
    // The conversion fields are rebuilt here from the same account info that getProfileType
    // already used for its embargo check.
    defAcc.setAccountConversion(toAccountConversion(ai));
    // getAccountStatus returns UNKNOWN for any profile type other than POST_PAID and PRE_PAID.
    defAcc.setAccountStatus(getAccountStatus(type, response));
    defAcc.setQrlNumber(getQrlNumber(ai.getProductDtoList()));
    // The recent bill and payment history are stored on the account's bill data object rather than
    // on the account itself.
    defAcc.getBillData().setRecentBill(getRecentBill(type, response));
    // Payment history comes from the receivables whatever the profile type is. Null receivables
    // give an empty list.
    defAcc.getBillData().setPaymentHistory(getPaymentHistory(ai.getReceivables()));
    // applyBillDetails writes the amount and due dates straight into the bill data instead of
    // returning a value.
    applyBillDetails(type, defAcc, response);
    defAcc.setAccountNotifications(toAccountNotifications(response.getAccountNotifications()));
    defAcc.setPaperLessBilling(toPaperlessBilling(response.getPaperlessBillingInfo()));

    // The pre-paid details are applied last. They add fields that none of the steps above set.
    if (type == ProfileType.PRE_PAID) {
      applyPrePaidDetails(defAcc, response);
    }

    return new Result.Success<>(defAcc);
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Account conversion
   * ═══════════════════════════════════════════════════════════════════ */

  private static AccountConversion toAccountConversion(AccountInfoDto ai) {
    // Each of the five fields becomes "" when ai or that field is null. This lets
    // isConversionInProgress compare the status string without null checks.
    AccountConversion conversion = new AccountConversion();
    conversion.setConvertedBan(ai != null && ai.getConvertedBan() != null ? ai.getConvertedBan() : "");
    conversion.setConversionDate(ai != null && ai.getConversionDate() != null ? ai.getConversionDate() : "");
    conversion.setConversionStatus(ai != null && ai.getConversionStatus() != null ? ai.getConversionStatus() : "");
    conversion.setConversionStatusDesc(ai != null && ai.getConversionStatusDesc() != null ? ai.getConversionStatusDesc() : "");
    conversion.setConvertedCrisAccount(ai != null && ai.getConvertedCrisAccount() != null ? ai.getConvertedCrisAccount() : "");
    return conversion;
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Account status
   * ═══════════════════════════════════════════════════════════════════ */

  private static AccountStatus getAccountStatus(ProfileType profileType, GetAccountResponse response) {
    // Only POST_PAID and PRE_PAID are resolved. UNKNOWN, POSTPAID_EMBARGO and any other type
    // return UNKNOWN.
    AccountStatus accountStatus = AccountStatus.UNKNOWN;
    switch (profileType) {
      case POST_PAID:
        return getPostPaidStatus(response.getAccountInfo());
      case PRE_PAID:
        return getPrePaidStatus(response.getPrePaidResponse());
      default:
        return accountStatus;
    }
  }

  private static AccountStatus getPostPaidStatus(AccountInfoDto accountInfoDto) {
    // The status text is matched against "SUSP" ignoring case, so "susp" also counts as suspended.
    String stat = accountInfoDto != null ? accountInfoDto.getStatus() : null;
    boolean isSuspended = stat != null && stat.equalsIgnoreCase("SUSP") ? true : false;
    // With no account info at all, the account is reported as ACTIVE rather than UNKNOWN.
    if (accountInfoDto == null) {
      return AccountStatus.ACTIVE;
    }
    // Precedence is vacation suspend, then "SUSP", then final account. For example, vacation
    // suspend set together with status "SUSP" gives VACATION_SUSPENDED.
    if (accountInfoDto.isVacationSuspend() || isSuspended || accountInfoDto.isFinalAccount()) {
      if (accountInfoDto.isVacationSuspend()) {
        return AccountStatus.VACATION_SUSPENDED;
      } else if (isSuspended) {
        return AccountStatus.SUSPENDED;
      } else {
        // This branch is reached only when isFinalAccount is true, so it yields INACTIVE.
        return accountInfoDto.isFinalAccount() ? AccountStatus.INACTIVE : AccountStatus.ACTIVE;
      }
    }
    // An account with none of the three conditions is reported as VACATION_SUSPEND_ELIGIBLE rather
    // than ACTIVE.
    return AccountStatus.VACATION_SUSPEND_ELIGIBLE;
  }

  private static AccountStatus getPrePaidStatus(GetAccountDetailPrePaidResponse response) {
    // The status string stays null unless the pre-paid response, its SP account response and its
    // SP account are all present.
    String status = null;
    if (response != null
        && response.getSPAccountResponse() != null
        && response.getSPAccountResponse().getSPAccount() != null) {
      status = response.getSPAccountResponse().getSPAccount().getAccountStatus();
    }
    // The status is compared with the INACTIVE constant's name ignoring case, so both "inactive"
    // and "INACTIVE" enter the branch even when neither flag is set.
    if (response.isVacationSuspend() || response.isSuspended()
        || AccountStatus.INACTIVE.toString().equalsIgnoreCase(status)) {
      // Vacation suspend takes precedence over the suspended flag, which takes precedence over the
      // status text.
      if (response.isVacationSuspend()) {
        return AccountStatus.VACATION_SUSPENDED;
      } else {
        // When neither flag is set, the status text goes to valueOf unchanged, and valueOf matches
        // enum constant names exactly.
        return response.isSuspended() ? AccountStatus.SUSPENDED : AccountStatus.valueOf(status);
      }
    }
    // As in the post-paid case, an account with no suspend flags and no inactive status is
    // VACATION_SUSPEND_ELIGIBLE.
    return AccountStatus.VACATION_SUSPEND_ELIGIBLE;
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Customer tenure
   * ═══════════════════════════════════════════════════════════════════ */

  public static int getCustomerTenure(
      ProfileType profileType,
      GetAccountResponse getAccountResponse
  ) {
    // 5 is returned for any profile type the switch does not handle, and also whenever a step
    // throws.
    int customerTenure = 5;
    try {
      switch (profileType) {
        case PRE_PAID:
          // The pre-paid tenure is a start date read with the pattern MM/dd/yyyy. A null value is
          // passed as "".
          String tenure = getAccountResponse.getPrePaidResponse().getCustomerAccountTenure();
          tenure = tenure == null ? "" : tenure;
          // Up to and including 60 months since the date gives 1, and more gives 5. For example,
          // 24 months gives 1, 60 gives 1 and 72 gives 5. An exception from monthsSince falls to
          // the catch and also gives 5.
          if (new DateFormatter().monthsSince(tenure, "MM/dd/yyyy") <= 60) {
            customerTenure = 1;
          } else {
            customerTenure = 5;
          }
          break;
        case POST_PAID:
          // The post-paid tenure is the server's number taken as is. Integer.parseInt(null) throws
          // NumberFormatException, so missing account info, a null value or text such as "3y" ends
          // at 5.
          customerTenure = Integer.parseInt(
              getAccountResponse.getAccountInfo() != null
                  ? getAccountResponse.getAccountInfo().getCustomerAccountTenure()
                  : null
          );
          break;
      }
    } catch (Exception e) {
      customerTenure = 5;
    }
    return customerTenure;
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  QRL number
   * ═══════════════════════════════════════════════════════════════════ */

  private static String getQrlNumber(List<? extends ProductDto> productDtoList) {
    // A null or empty product list gives "".
    if (productDtoList == null || productDtoList.isEmpty()) {
      return "";
    }
    // The first product named BROADBAND whose status is ACTIVE, both compared ignoring case,
    // supplies the QRL. Its value is returned as is, even when it is null.
    for (ProductDto product : productDtoList) {
      if (product.getName() != null
          && product.getName().equalsIgnoreCase("BROADBAND")
          && product.getStatus() != null
          && product.getStatus().equalsIgnoreCase("ACTIVE")) {
        return product.getQrl();
      }
    }
    // "" is also returned when no product matches, for example when the only broadband product is
    // not ACTIVE.
    return "";
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Recent bill
   * ═══════════════════════════════════════════════════════════════════ */

  private static MyBill getRecentBill(ProfileType profileType, GetAccountResponse response) {
    // MyBill starts empty. Profile types other than POST_PAID and PRE_PAID get it back unfilled.
    MyBill myBill = new MyBill();
    // This formatter is used only in the pre-paid branch, to convert the next bill date.
    DateFormatter dateFormatter = new DateFormatter();
    switch (profileType) {
      case POST_PAID:
        // With no bill date, serverDate and date stay unset, but the amount below is still filled.
        if (response.getAccountInfo() == null
            || response.getAccountInfo().getReceivables() == null
            || response.getAccountInfo().getReceivables().getBillDate() == null
            || response.getAccountInfo().getReceivables().getBillDate().isEmpty()) {
          // bill date empty
        } else {
          // The same bill date is formatted twice: with YYYY_MM_DD for serverDate and with
          // MMMM_D_YYYY for the display date.
          myBill.setServerDate(
              DateUtils.formatString(
                  response.getAccountInfo().getReceivables().getBillDate(),
                  DateFormat2.YYYY_MM_DD
              )
          );
          myBill.setDate(
              DateUtils.formatString(
                  response.getAccountInfo().getReceivables().getBillDate(),
                  DateFormat2.MMMM_D_YYYY
              )
          );
        }
        // The amount is 0.0 when account info or receivables are missing. Otherwise the billed
        // amount is copied.
        myBill.setTotalAmount(
            response.getAccountInfo() == null
                || response.getAccountInfo().getReceivables() == null
                ? 0.0
                : response.getAccountInfo().getReceivables().getBilledAmount()
        );
        break;
      case PRE_PAID:
        // The fixed confirmation id "NextPayment" marks this pre-paid bill as the upcoming
        // payment, not a past one.
        myBill.setConfirmationId("NextPayment");
        // The amount is the next bill amount from the SP account, or 0.0 when any link in the
        // chain is missing.
        myBill.setTotalAmount(
            response.getPrePaidResponse() == null
                || response.getPrePaidResponse().getSPAccountResponse() == null
                || response.getPrePaidResponse().getSPAccountResponse().getSPAccount() == null
                ? 0.0
                : response.getPrePaidResponse().getSPAccountResponse().getSPAccount().getAccountNextBillAmount()
        );
        // nextBillDate stays null unless the whole chain and the date are present. In that case
        // formatDate turns the date into a yyyy-MM-dd string.
        String nextBillDate = null;
        if (response.getPrePaidResponse() != null
            && response.getPrePaidResponse().getSPAccountResponse() != null
            && response.getPrePaidResponse().getSPAccountResponse().getSPAccount() != null
            && response.getPrePaidResponse().getSPAccountResponse().getSPAccount()
            .getSPAccountNextBillDate() != null) {
          nextBillDate = formatDate(
              response.getPrePaidResponse().getSPAccountResponse().getSPAccount()
                  .getSPAccountNextBillDate()
          );
        }
        // Unlike the guarded steps around it, this call walks the chain without null checks. It
        // therefore needs the pre-paid response, its SP account response and its SP account to be
        // present.
        myBill.setDateConverted(
            dateFormatter.convertDate(
                response.getPrePaidResponse().getSPAccountResponse().getSPAccount()
                    .getSPAccountNextBillDate()
            )
        );
        // The display date and the range start and end all derive from the same yyyy-MM-dd string.
        // That string is null when the date was missing.
        myBill.setDate(DateUtils.formatString(nextBillDate, DateFormat2.MMMM_D_YYYY));
        String startDate = DateUtils.formatString(nextBillDate, DateFormat2.D_MM_YY);
        // fromToDate is built as "<start> to <end>". The end is formatDateTime's result for the
        // same date with an offset of 30, in D_MM_YY form.
        String endDate = DateUtils.formatDateTime(nextBillDate, DateFormat2.D_MM_YY, 30);
        myBill.setFromToDate(startDate + " to " + endDate);
        // The card type is "" when the pre-paid response, its account info or the card type itself
        // is missing.
        myBill.setCardType(
            response.getPrePaidResponse() == null
                || response.getPrePaidResponse().getSPAccountInfo() == null
                ? ""
                : response.getPrePaidResponse().getSPAccountInfo().getCreditCardType() == null
                ? ""
                : response.getPrePaidResponse().getSPAccountInfo().getCreditCardType()
        );
        // lastFourDigits receives null when the pre-paid account info is missing. The value 4 is
        // the digit count it is asked for.
        myBill.setCardLast4Digit(
            BrowserLauncher.lastFourDigits(
                response.getPrePaidResponse() == null
                    || response.getPrePaidResponse().getSPAccountInfo() == null
                    ? null
                    : response.getPrePaidResponse().getSPAccountInfo().getCreditCardLastFourDigits(),
                4
            )
        );
        break;
    }
    return myBill;
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Payment history
   * ═══════════════════════════════════════════════════════════════════ */

  private static List<MyBill> getPaymentHistory(ReceivablesDto receivablesDto) {
    // Posted, pending and scheduled payments are gathered in that order, and each item is tagged
    // with its status.
    List<MyBill> paymentHistory = new ArrayList<>();
    paymentHistory.addAll(
        toPaymentBills(
            PaymentStatus.POSTED,
            receivablesDto == null ? null : receivablesDto.getPostedPayments()
        )
    );
    paymentHistory.addAll(
        toPaymentBills(
            PaymentStatus.PENDING,
            receivablesDto == null ? null : receivablesDto.getPendingPayments()
        )
    );
    paymentHistory.addAll(
        toPaymentBills(
            PaymentStatus.SCHEDULED,
            receivablesDto == null ? null : receivablesDto.getScheduledPayments()
        )
    );
    // After sorting, the list follows MyBill's payment-history comparator rather than the order in
    // which the items were added.
    Collections.sort(paymentHistory, new MyBill.MyBillPaymentHistoryComparator());
    return paymentHistory;
  }

  /**
   * Converts one group of payment DTOs into MyBill items that share the given status. A null or
   * empty list gives an empty result.
   */
  private static List<MyBill> toPaymentBills(
      PaymentStatus status,
      ArrayList<PaymentsItemDto> payments
  ) {
    DateFormatter dateFormatter = new DateFormatter();
    List<MyBill> paidBills = new ArrayList<>();
    if (payments == null || payments.isEmpty()) {
      return paidBills;
    }
    // Each payment must carry a non-null payment date, because the loop reads it without a check.
    for (PaymentsItemDto payment : payments) {
      MyBill item = new MyBill();
      // shifts the stored payment month by one before it is converted and formatted
      long month = payment.getPaymentDate().getMonth();
      payment.getPaymentDate().setMonth(month + 1L);
      // setMonth writes back into the DTO, so the shift persists, and mapping the same list twice
      // moves each month by two. formatDate then subtracts 1 for Calendar's zero-based months. For
      // example, a stored month of 2 becomes 3, is set as Calendar month 2 and prints as "03".
      item.setDateConverted(dateFormatter.convertDate(payment.getPaymentDate()));
      // The display date and the "For ..." range text are both derived from the yyyy-MM-dd string
      // that formatDate produces.
      item.setDate(DateUtils.formatString(formatDate(payment.getPaymentDate()), DateFormat2.MMMM_D_YYYY));
      item.setFromToDate("For " + DateUtils.formatString(formatDate(payment.getPaymentDate()), DateFormat2.MM_DD_YY));
      // The year is obtained by re-parsing that same string. When parsing yields no year, the
      // item's year is 1.
      DateParseInfo di = DateUtils.parseDate(formatDate(payment.getPaymentDate()));
      item.setYear(di != null && di.getYear() != null ? di.getYear().intValue() : 1);
      // The total, the bill payment amount and the convenience fee are copied separately as the
      // server sent them.
      item.setTotalAmount(payment.getTotalPaymentAmt());
      item.setPaymentStatus(status);
      item.setBillPaymentAmount(payment.getPaymentAmount());
      item.setConvenienceFeeAmount(payment.getConvenienceFeeAmt());
      item.setPaymentMethod(
          payment.getPaymentMethod() == null ? "" : payment.getPaymentMethod()
      );
      // Only the last four characters of the masked account id are kept, as lastFourDigits
      // computes them.
      item.setMaskedPaymentAccountID(BrowserLauncher.lastFourDigits(payment.getMaskedPaymentAccountID(), 4));
      item.setConfirmationId(
          payment.getConfirmationNumber() == null ? "" : payment.getConfirmationNumber()
      );
      // The origin goes through the AUTO_PAY constant's convertFormServer to pick the payment
      // type. A null origin is passed as "".
      item.setPaymentType(
          PaymentType.AUTO_PAY.convertFormServer(
              payment.getOrigin() == null ? "" : payment.getOrigin()
          )
      );
      paidBills.add(item);
    }
    return paidBills;
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Pre-paid details
   * ═══════════════════════════════════════════════════════════════════ */

  public static void applyPrePaidDetails(
      UserAccount defAcc,
      GetAccountResponse response
  ) {
    // Called by parseAccount only for PRE_PAID profiles, after the account info has been
    // validated.
    GetAccountDetailPrePaidResponse prePaidDetails = response.getPrePaidResponse();
    // softWG is false when there is no pre-paid response.
    defAcc.setSoftWG(prePaidDetails != null ? prePaidDetails.isSoftWG() : false);
    // The SP account id is trimmed of surrounding whitespace. It is "" when the response, the
    // chain or the id is missing.
    defAcc.setAccountID(prePaidDetails != null && prePaidDetails.getSPAccountResponse() != null && prePaidDetails.getSPAccountResponse().getSPAccount() != null
        && prePaidDetails.getSPAccountResponse().getSPAccount().getAccountId() != null ? prePaidDetails.getSPAccountResponse().getSPAccount().getAccountId().trim() : "");
    // The raw failed payment date is kept on the account, and a MMM_DD_YYYY formatted copy goes
    // into the bill data.
    defAcc.setFailedPaymentDate(
        prePaidDetails != null && prePaidDetails.getFailedPaymentDate() != null
            ? prePaidDetails.getFailedPaymentDate()
            : ""
    );
    defAcc.getBillData().setFailedPaymentDate(
        DateUtils.formatString(
            prePaidDetails != null ? prePaidDetails.getFailedPaymentDate() : null,
            DateFormat2.MMM_DD_YYYY
        )
    );
    // From here on, the pre-paid response and the account info are dereferenced without guards.
    // This method therefore needs both to be non-null.
    defAcc.getBillData().setInvoiceTotalCharge(prePaidDetails.getInvoiceTotalCharges() == null ? "" : prePaidDetails.getInvoiceTotalCharges());
    defAcc.setPrePaidContactNumber(BrowserLauncher.formatPhoneNumber(response.getAccountInfo().getContactNumber()));
    // The card expiry, last four digits and card type in the bill data come from the account info,
    // not from the pre-paid account info that getRecentBill uses.
    defAcc.getBillData().setCardExpiryDate(response.getAccountInfo().getCreditCardExpiryDate() == null ? "" : response.getAccountInfo().getCreditCardExpiryDate());
    defAcc.getBillData().setCardLast4Digit(BrowserLauncher.lastFourDigits(response.getAccountInfo().getCreditCardLastFourDigits(), 4));
    defAcc.getBillData().setCardType(response.getAccountInfo().getCreditCardType() != null ? response.getAccountInfo().getCreditCardType() : "");
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Service / billing addresses
   * ═══════════════════════════════════════════════════════════════════ */

  public static Address toPrePaidServiceAddress(SPServiceAddressDto serviceAddressDto) {
    // The street address fills streetAddress, addressLine1 and primaryLine. The postal code fills
    // postalCode and zip, and the state fills stateProvince and stateCode, so code reading either
    // set of field names sees the same values. The DTO must be non-null.
    Address prePaidServiceAddress = new Address();
    prePaidServiceAddress.setStreetAddress(serviceAddressDto.getStreetAddress() == null ? "" : serviceAddressDto.getStreetAddress());
    prePaidServiceAddress.setCity(serviceAddressDto.getCity() == null ? "" : serviceAddressDto.getCity());
    prePaidServiceAddress.setStateProvince(serviceAddressDto.getStateProvince() == null ? "" : serviceAddressDto.getStateProvince());
    prePaidServiceAddress.setPostalCode(serviceAddressDto.getPostalCode() == null ? "" : serviceAddressDto.getPostalCode());
    prePaidServiceAddress.setCountry(serviceAddressDto.getCountry() == null ? "" : serviceAddressDto.getCountry());
    prePaidServiceAddress.setAddressLine1(serviceAddressDto.getStreetAddress() == null ? "" : serviceAddressDto.getStreetAddress());
    prePaidServiceAddress.setPrimaryLine(serviceAddressDto.getStreetAddress() == null ? "" : serviceAddressDto.getStreetAddress());
    prePaidServiceAddress.setZip(serviceAddressDto.getPostalCode() == null ? "" : serviceAddressDto.getPostalCode());
    prePaidServiceAddress.setStateCode(serviceAddressDto.getStateProvince() == null ? "" : serviceAddressDto.getStateProvince());
    return prePaidServiceAddress;
  }

  private static Address toPrePaidBillingAddress(SPBillingAddressDto billingAddressDto) {
    // Same mapping as the service address, applied to the SP billing address. This DTO must also
    // be non-null.
    Address prePaidBillingAddress = new Address();
    prePaidBillingAddress.setStreetAddress(billingAddressDto.getStreetAddress() == null ? "" : billingAddressDto.getStreetAddress());
    prePaidBillingAddress.setCity(billingAddressDto.getCity() == null ? "" : billingAddressDto.getCity());
    prePaidBillingAddress.setStateProvince(billingAddressDto.getStateProvince() == null ? "" : billingAddressDto.getStateProvince());
    prePaidBillingAddress.setPostalCode(billingAddressDto.getPostalCode() == null ? "" : billingAddressDto.getPostalCode());
    prePaidBillingAddress.setCountry(billingAddressDto.getCountry() == null ? "" : billingAddressDto.getCountry());
    prePaidBillingAddress.setAddressLine1(billingAddressDto.getStreetAddress() == null ? "" : billingAddressDto.getStreetAddress());
    prePaidBillingAddress.setPrimaryLine(billingAddressDto.getStreetAddress() == null ? "" : billingAddressDto.getStreetAddress());
    prePaidBillingAddress.setZip(billingAddressDto.getPostalCode() == null ? "" : billingAddressDto.getPostalCode());
    prePaidBillingAddress.setStateCode(billingAddressDto.getStateProvince() == null ? "" : billingAddressDto.getStateProvince());
    return prePaidBillingAddress;
  }

  public static ProfileType getProfileType(GetAccountResponse response) {
    // Missing account info or an empty account number gives UNKNOWN, and no further checks run.
    if (response.getAccountInfo() == null || response.getAccountInfo().getAccountNumber() == null
        || response.getAccountInfo().getAccountNumber().isEmpty()) {
      return ProfileType.UNKNOWN;
    }

    boolean isPrePaid = false;

    if (response.getAccountInfo() != null && response.getAccountInfo().getAccountNumber() != null) {
      // This test ignores case: an account number containing "PPB" in any case, for example
      // "12ppb34", is pre-paid.
      if (response.getAccountInfo().getAccountNumber().toLowerCase(Locale.ROOT)
          .contains("PPB".toLowerCase(Locale.ROOT))) {
        isPrePaid = true;
      }
    }

    if (isPrePaid) {
      return ProfileType.PRE_PAID;
    }

    // The BAID test compares with lower-case "ppb" and is case-sensitive. A BAID containing "ppb"
    // makes the account pre-paid, while one containing only "PPB" does not.
    if (response.getAccountInfo() != null &&
        (response.getAccountInfo().getBaid() != null
            && !response.getAccountInfo().getBaid().isEmpty())) {

      // The empty branch means a BAID without "ppb" falls through to the embargo check below.
      if (response.getAccountInfo() == null
          || response.getAccountInfo().getBaid() == null ||
          !response.getAccountInfo().getBaid().contains("PPB".toLowerCase(Locale.ROOT))) {
      } else {
        // PPB Users
        return ProfileType.PRE_PAID;  // PP Users
      }
    }

    // Embargo Check
    AccountConversion accountConversion = toAccountConversion(response.getAccountInfo());
    // Account info is known to be non-null here, so the account number is always passed. A
    // non-pre-paid account is POSTPAID_EMBARGO when the conversion is in progress, and POST_PAID
    // otherwise.
    if (isConversionInProgress(accountConversion,
        (response.getAccountInfo() != null ? response.getAccountInfo().getAccountNumber()
            : null))) {
      return ProfileType.POSTPAID_EMBARGO;
    } else {                                                         //ASSIGN POSTPAID
      return ProfileType.POST_PAID;
    }
  }

  /**
   * Needs non-null account info. When its service address is null, every profile type gets an
   * empty Address, including pre-paid accounts, whose address would otherwise come from offers.
   */
  private static Address getServiceAddress(
      ProfileType profileType,
      GetAccountResponse response
  ) {
    Address address = new Address();
    if (response.getAccountInfo().getServiceAddress() == null) {
      return address;
    }
    ServiceAddressDto serviceAddressDto = response.getAccountInfo().getServiceAddress();
    switch (profileType) {
      case POST_PAID:
        // The post-paid address copies six fields from the service address DTO, each defaulting to
        // "".
        Address postPaidAddress = new Address();
        postPaidAddress.setAddressLine1(serviceAddressDto.getAddressLine1() == null ? "" : serviceAddressDto.getAddressLine1());
        postPaidAddress.setAddressLine2(serviceAddressDto.getAddressLine2() == null ? "" : serviceAddressDto.getAddressLine2());
        postPaidAddress.setPrimaryLine(serviceAddressDto.getPrimaryLine() == null ? "" : serviceAddressDto.getPrimaryLine());
        postPaidAddress.setZip(serviceAddressDto.getZip() == null ? "" : serviceAddressDto.getZip());
        postPaidAddress.setStateCode(serviceAddressDto.getStateCode() == null ? "" : serviceAddressDto.getStateCode());
        postPaidAddress.setCity(serviceAddressDto.getCity() == null ? "" : serviceAddressDto.getCity());
        return postPaidAddress;
      case PRE_PAID:
        // The pre-paid path needs the pre-paid response, its SP account response and its SP
        // account to be non-null. A null or empty offer list gives the empty Address.
        if (response.getPrePaidResponse()
            .getSPAccountResponse()
            .getSPAccount()
            .getOffers() == null
            || response.getPrePaidResponse()
            .getSPAccountResponse()
            .getSPAccount()
            .getOffers().isEmpty()) {
          return address;
        } else {
          List<SPOfferDto> offerList =
              response.getPrePaidResponse()
                  .getSPAccountResponse()
                  .getSPAccount()
                  .getOffers();
          // The first offer whose status is ACTIVE (ignoring case) and that has a service address
          // wins. For example, with [inactive with address, active without address, ACTIVE with
          // address], the third offer's address is returned.
          for (SPOfferDto offer : offerList) {
            if ("ACTIVE".equalsIgnoreCase(offer.getOfferStatus())) {
              if (offer.getSPServiceAddress() != null) {
                Address serviceAddress = toPrePaidServiceAddress(offer.getSPServiceAddress());
                if (serviceAddress == null) {
                  return new Address();
                } else {
                  return serviceAddress;
                }
              }
            }
          }
          // When no offer qualifies, the SP billing address is used instead. It must be non-null,
          // because toPrePaidBillingAddress reads it directly.
          Address billingAddress =
              toPrePaidBillingAddress(
                  response.getPrePaidResponse()
                      .getSPAccountResponse()
                      .getSPAccount().getSPBillingAddress()
              );
          if (billingAddress == null) {
            return new Address();
          } else {
            return billingAddress;
          }
        }

      // UNKNOWN and POSTPAID_EMBARGO get the empty Address.
      default:
        return address;
    }
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Bill details
   * ═══════════════════════════════════════════════════════════════════ */

  private static void applyBillDetails(
      ProfileType profileType,
      UserAccount defAcc,
      GetAccountResponse response
  ) {
    // For POST_PAID, the bill details must be non-null. The PRE_PAID branch does not read them,
    // and other types change nothing.
    BillDetailsDto billDetails = response.getBillDetails();
    switch (profileType) {
      case POST_PAID:
        defAcc.getBillData().setAutoPay(billDetails.isAutoPay());
        defAcc.getBillData().setAmount(billDetails.getCurrentAmountDue());
        // The due date uses MMMM_D_YYYY_V1, while the autopay date below uses MMMM_D_YYYY.
        defAcc.getBillData().setDueDate(
            DateUtils.formatString(billDetails.getDueDate(), DateFormat2.MMMM_D_YYYY_V1)
        );
        defAcc.getBillData().setAutoPayDate(
            DateUtils.formatString(billDetails.getAutoPayDate(), DateFormat2.MMMM_D_YYYY)
        );
        break;
      case PRE_PAID:
        // The pre-paid amount comes from the same SP account next bill amount that getRecentBill
        // uses, and defaults to 0.0.
        defAcc.getBillData().setAmount(
            response.getPrePaidResponse() == null
                || response.getPrePaidResponse().getSPAccountResponse() == null
                || response.getPrePaidResponse().getSPAccountResponse().getSPAccount() == null
                ? 0.0
                : response.getPrePaidResponse().getSPAccountResponse().getSPAccount().getAccountNextBillAmount()
        );
        // nextBillDate stays null when any link is missing, and that null is handed to DateUtils
        // for the due date.
        String nextBillDate = null;
        if (response.getPrePaidResponse() != null
            && response.getPrePaidResponse().getSPAccountResponse() != null
            && response.getPrePaidResponse().getSPAccountResponse().getSPAccount() != null
            && response.getPrePaidResponse().getSPAccountResponse().getSPAccount()
            .getSPAccountNextBillDate() != null) {
          nextBillDate = formatDate(
              response.getPrePaidResponse().getSPAccountResponse().getSPAccount()
                  .getSPAccountNextBillDate()
          );
        }
        defAcc.getBillData().setDueDate(
            DateUtils.formatString(nextBillDate, DateFormat2.MMMM_D_YYYY_V1)
        );
        break;
    }
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Notifications, alternative numbers, paperless billing
   * ═══════════════════════════════════════════════════════════════════ */

  private static AccountNotifications toAccountNotifications(AccountNotificationsDto accountNotificationsDto) {
    // A null DTO returns the notifications object exactly as AccountNotifications constructs it.
    AccountNotifications accountNotifications = new AccountNotifications();
    if (accountNotificationsDto == null) {
      return accountNotifications;
    }
    // Each opt-in flag goes to the email or text side of its option group. Promotion and
    // bill-ready set only the email side.
    accountNotifications.getPromotionOption().setEmail(accountNotificationsDto.isPromotionEmailOptin());
    accountNotifications.getOrderStatusOption().setEmail(accountNotificationsDto.isOrderStatusEmailOptin());
    accountNotifications.getOrderStatusOption().setText(accountNotificationsDto.isOrderStatusSMSOptin());
    accountNotifications.getRepairNotifOption().setEmail(accountNotificationsDto.isRepairEmailOptin());
    accountNotifications.getRepairNotifOption().setText(accountNotificationsDto.isRepairSMSOptin());
    accountNotifications.getBillNotifOption().setText(accountNotificationsDto.isBillingSMSOptin());
    accountNotifications.getBillNotifOption().setEmail(accountNotificationsDto.isBillingEmailOptin());
    accountNotifications.getBillReadyOption().setEmail(accountNotificationsDto.isBillReadyEmail());
    // The thresholds, reminder settings and invalid-contact indicators are copied directly,
    // without defaults.
    accountNotifications.setAutoPayBillExceedsAmount(accountNotificationsDto.getAutoPayBillExceedsAmount());
    accountNotifications.setExpandedBillReadyEmail(accountNotificationsDto.isExpandedBillReadyEmail());
    accountNotifications.setAutoPayBillExceedsEmail(accountNotificationsDto.isAutoPayBillExceedsEmail());
    accountNotifications.setPaymentReminders(accountNotificationsDto.isPaymentReminders());
    accountNotifications.setPaymentReminderDays(accountNotificationsDto.getPaymentReminderDays());
    accountNotifications.setInvalidEmailIndicator(accountNotificationsDto.isInvalidEmailIndicator());
    accountNotifications.setInvalidSMSIndicator(accountNotificationsDto.isInvalidSMSIndicator());
    // A null email address or SMS number is stored as "".
    accountNotifications.setNotificationEmailAddress(
        accountNotificationsDto.getNotificationEmailAddress() == null
            ? ""
            : accountNotificationsDto.getNotificationEmailAddress()
    );
    accountNotifications.setNotificationSMSNumber(
        accountNotificationsDto.getNotificationSMSNumber() == null
            ? ""
            : accountNotificationsDto.getNotificationSMSNumber()
    );
    accountNotifications.setDeleteNumber(accountNotificationsDto.isDeleteNumber());
    return accountNotifications;
  }

  public static List<AlternativeNumbers> toAlternativeNumbers(
      List<? extends AlternateTnsItemDto> alternateTnsItemDtos
  ) {
    // A null or empty input gives an empty list rather than null.
    List<AlternativeNumbers> alternateNumbers = new ArrayList<>();
    if (alternateTnsItemDtos == null || alternateTnsItemDtos.isEmpty()) {
      return alternateNumbers;
    }
    for (AlternateTnsItemDto alternateTnsItemDto : alternateTnsItemDtos) {
      // Numbers equal to "9999999999" are dropped. A null number becomes "" here and goes on to
      // the date check.
      String altTNNumber = alternateTnsItemDto.getAltTnNumber() == null ? "" : alternateTnsItemDto.getAltTnNumber();
      if (!altTNNumber.equals("9999999999")) {
        String expirationDate = alternateTnsItemDto.getExpirationDate() == null ? "" : alternateTnsItemDto.getExpirationDate();
        // Only the BEFORE and EQUAL results of compareDateString keep an entry. Any other result
        // skips it.
        switch (DateUtils.compareDateString(expirationDate)) {
          case BEFORE:
          case EQUAL:
            AlternativeNumbers alternativeNumbers = new AlternativeNumbers();
            // The phone number is formatted from the DTO's original value, which may be null, not
            // from the ""-substituted copy.
            alternativeNumbers.setPhoneNumber(BrowserLauncher.formatPhoneNumber(alternateTnsItemDto.getAltTnNumber()));
            alternativeNumbers.setExpirationDate(alternateTnsItemDto.getExpirationDate());
            alternativeNumbers.setContactId(alternateTnsItemDto.getContactId());
            alternativeNumbers.setPartyId(alternateTnsItemDto.getPartyId());
            alternativeNumbers.setType(toAlternateType(alternateTnsItemDto.getType()));
            // The spinner position is stored as the type's name. For example, type "cell" gives
            // Mobile, so the position is "Mobile".
            alternativeNumbers.setOldSpinnerPosition(alternativeNumbers.getType().toString());
            alternateNumbers.add(alternativeNumbers);
            break;
        }
      }
    }
    return alternateNumbers;
  }

  private static PaperLessBilling toPaperlessBilling(PaperlessBillingInfoDto paperlessBillingInfoDto) {
    // A null DTO gives paper billing: the flag is false, the email is empty, and the billing
    // address has all strings empty and is typed STREET_ADDRESS.
    PaperLessBilling paperLessBilling = new PaperLessBilling();
    paperLessBilling.setPaperlessBilling(paperlessBillingInfoDto != null ? paperlessBillingInfoDto.isPaperlessBilling() : false);
    paperLessBilling.setServiceEmail(
        paperlessBillingInfoDto != null && paperlessBillingInfoDto.getServiceEmail() != null
            ? paperlessBillingInfoDto.getServiceEmail()
            : ""
    );
    paperLessBilling.setBillingAddress(
        toBillingAddress(paperlessBillingInfoDto != null ? paperlessBillingInfoDto.getBillingAddress() : null)
    );
    // The flow type follows the flag: true gives PAPERLESS_SELECTED and false gives
    // PAPER_SELECTED.
    paperLessBilling.setFlowType(
        paperLessBilling.isPaperlessBilling()
            ? PaperlessFlow.PAPERLESS_SELECTED
            : PaperlessFlow.PAPER_SELECTED
    );
    return paperLessBilling;
  }

  /** Maps the account type string to the corresponding account type ID. */
  private static int getAccountTypeId(String at) {
    // Both sides are lower-cased before comparing. Objects.equals treats null as unequal to every
    // letter, so null gives -1.
    String lowerCase = at != null ? at.toLowerCase(Locale.ROOT) : null;
    if (Objects.equals(lowerCase, "I".toLowerCase(Locale.ROOT)) ||
        Objects.equals(lowerCase, "H".toLowerCase(Locale.ROOT))) {
      return 1;
    } else if (Objects.equals(lowerCase, "B".toLowerCase(Locale.ROOT)) ||
        Objects.equals(lowerCase, "S".toLowerCase(Locale.ROOT))) {
      return 2;
    } else {
      return -1;
    }
  }

  public static AlternativeNumbers.Type toAlternateType(String s) {
    // A null or empty type gives Other.
    if (s == null || s.isEmpty()) {
      return AlternativeNumbers.Type.Other;
    }
    // Matching ignores case, so "Cell" and "MOBILE" both give Mobile. Unlisted values such as
    // "fax" give Other.
    switch (s.toLowerCase(Locale.ROOT)) {
      case "home":
        return AlternativeNumbers.Type.Home;
      case "cell":
      case "mobile":
        return AlternativeNumbers.Type.Mobile;
      case "work":
        return AlternativeNumbers.Type.Work;
      default:
        return AlternativeNumbers.Type.Other;
    }
  }

  /* ═══════════════════════════════════════════════════════════════════
   *  Utility helpers
   * ═══════════════════════════════════════════════════════════════════ */

  /** Formats a {@link ServerDateDto} into a "yyyy-MM-dd" string. */
  public static String formatDate(ServerDateDto serverDateDto) {
    // Starts from the current date and time and overwrites the year, month and day. The time
    // fields stay set but are not printed.
    Calendar cal = Calendar.getInstance();
    String dt = "";
    try {
      // A positive day field is used. Otherwise dayOfMonth supplies the day. For example, month 2,
      // day 0 and dayOfMonth 15 give "<year>-02-15".
      if ((int) serverDateDto.getDay() > 0) {
        cal.set(Calendar.YEAR, serverDateDto.getYear());
        // The month is reduced by 1 because Calendar months start at 0: server month 1 becomes
        // JANUARY and prints as "01".
        cal.set(Calendar.MONTH, (int) serverDateDto.getMonth() - 1);
        cal.set(Calendar.DAY_OF_MONTH, (int) serverDateDto.getDay());
      } else {
        cal.set(Calendar.YEAR, serverDateDto.getYear());
        cal.set(Calendar.MONTH, (int) serverDateDto.getMonth() - 1);
        cal.set(Calendar.DAY_OF_MONTH, serverDateDto.getDayOfMonth());
      }
      // SimpleDateFormat here uses the default locale. The digit-only pattern gives the yyyy-MM-dd
      // shape that DateUtils later parses.
      SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy-MM-dd");
      dt = formatterDateTime.format(cal.getTime());
    } catch (Exception e) {
      // Any exception, such as a null serverDateDto, is only logged, and the method returns "".
      Log.i("dd", "exception ------>" + e.getMessage());
    }
    return dt;
  }

  private static Address toBillingAddress(BillingAddressDto billingAddressDto) {
    // A null DTO gives "" for every string field and false for the new-address flag.
    Address billingAddress = new Address();
    billingAddress.setPrimaryLine(billingAddressDto != null && billingAddressDto.getPrimaryLine() != null ? billingAddressDto.getPrimaryLine() : "");
    billingAddress.setZip(billingAddressDto != null && billingAddressDto.getZip() != null ? billingAddressDto.getZip() : "");
    billingAddress.setStreetName(billingAddressDto != null && billingAddressDto.getStreetName() != null ? billingAddressDto.getStreetName() : "");
    billingAddress.setCity(billingAddressDto != null && billingAddressDto.getCity() != null ? billingAddressDto.getCity() : "");
    billingAddress.setNewAddressIndr(billingAddressDto != null ? billingAddressDto.isNewAddressIndr() : false);
    billingAddress.setHouseNo(billingAddressDto != null && billingAddressDto.getHouseNo() != null ? billingAddressDto.getHouseNo() : "");
    billingAddress.setStateCode(billingAddressDto != null && billingAddressDto.getStateCode() != null ? billingAddressDto.getStateCode() : "");
    billingAddress.setAddressLine1(billingAddressDto != null && billingAddressDto.getAddressLine1() != null ? billingAddressDto.getAddressLine1() : "");
    billingAddress.setAddressLine2(billingAddressDto != null && billingAddressDto.getAddressLine2() != null ? billingAddressDto.getAddressLine2() : "");
    billingAddress.setStDirection(billingAddressDto != null && billingAddressDto.getStDirection() != null ? billingAddressDto.getStDirection() : "");
    billingAddress.setStreetType(billingAddressDto != null && billingAddressDto.getStreetType() != null ? billingAddressDto.getStreetType() : "");
    billingAddress.setTrailingDir(billingAddressDto != null && billingAddressDto.getTrailingDir() != null ? billingAddressDto.getTrailingDir() : "");
    billingAddress.setAptNm(billingAddressDto != null && billingAddressDto.getAptNm() != null ? billingAddressDto.getAptNm() : "");
    billingAddress.setAptDesignator(billingAddressDto != null && billingAddressDto.getAptDesignator() != null ? billingAddressDto.getAptDesignator() : "");
    billingAddress.setAttention(billingAddressDto != null && billingAddressDto.getAttention() != null ? billingAddressDto.getAttention() : "");
    billingAddress.setPoBox(billingAddressDto != null && billingAddressDto.getPoBox() != null ? billingAddressDto.getPoBox() : "");
    billingAddress.setZip4(billingAddressDto != null && billingAddressDto.getZip4() != null ? billingAddressDto.getZip4() : "");
    billingAddress.setSecondaryLine(billingAddressDto != null && billingAddressDto.getSecondaryLine() != null ? billingAddressDto.getSecondaryLine() : "");
    // The primary line is upper-cased and searched for four PO box spellings. For example, "p.o.
    // box 12", "PO Box 5" and "Box-7" all match.
    boolean poBoxFound = false;
    if (billingAddress.getPrimaryLine().toUpperCase(Locale.ROOT).contains("P.O. BOX".toUpperCase(Locale.ROOT))
        || billingAddress.getPrimaryLine().toUpperCase(Locale.ROOT).contains("PO BOX".toUpperCase(Locale.ROOT))
        || billingAddress.getPrimaryLine().toUpperCase(Locale.ROOT).contains("BOX-".toUpperCase(Locale.ROOT))
        || billingAddress.getPrimaryLine().toUpperCase(Locale.ROOT).contains("P O BOX".toUpperCase(Locale.ROOT))) {
      poBoxFound = true;
    }
    // A non-empty poBox field always means PO_BOX. Otherwise PO_BOX is chosen only when the house
    // number is empty and the primary line matched. For example, "PO Box 5" with no house number
    // gives PO_BOX, while the same line with house number "10" gives STREET_ADDRESS.
    if (billingAddress.getPoBox() == null || billingAddress.getPoBox().isEmpty()) {
      boolean isStreetAddress = true;
      boolean noHouseNumber = billingAddress.getHouseNo() == null || billingAddress.getHouseNo().isEmpty();
      if (noHouseNumber && poBoxFound) {
        isStreetAddress = false;
      }
      if (isStreetAddress) {
        billingAddress.setMailType(Address.MailType.STREET_ADDRESS);
      } else {
        billingAddress.setMailType(Address.MailType.PO_BOX);
      }
    } else {
      billingAddress.setMailType(Address.MailType.PO_BOX);
    }
    return billingAddress;
  }

  public static boolean isConversionInProgress(AccountConversion accountConversion, String billingAccountNumber) {
    // Status "E", in any case, counts as in progress whatever the BAN is.
    if ("E".equalsIgnoreCase(accountConversion.getConversionStatus())) {
      return true;
    } else {
      // Status "C" or "O" counts only when the converted BAN differs from the billing account
      // number, compared ignoring case. For example, status "C" with BAN "A1" and account "a1"
      // gives false, while account "B2" gives true. Other statuses give false.
      boolean status = "C".equalsIgnoreCase(accountConversion.getConversionStatus())
          || "O".equalsIgnoreCase(accountConversion.getConversionStatus());
      // A null converted BAN matches only a null account number. toAccountConversion stores ""
      // instead of null, so in practice the BAN is compared as a string.
      boolean sameBan = accountConversion.getConvertedBan() == null
          ? billingAccountNumber == null
          : accountConversion.getConvertedBan().equalsIgnoreCase(billingAccountNumber);
      if (status && !sameBan) {
        return true;
      }
      return false; // else false
    }
  }

  private static int getCompanyOwnerId(String companyOwnerId) {
    // An owner id that StringsKt.startsWith matches against "4" with these arguments gives 4.
    // Everything else, including null, gives 1.
    if (companyOwnerId != null && StringsKt.startsWith(
        companyOwnerId,
        "4", false)) {
      return 4;
    }
    return 1;
  }

  public static boolean isPrePaidAccount(String accountType, List<String> prePaidAccList) {
    // A null or empty account type is never pre-paid, and the list is not consulted.
    if (accountType == null || accountType.isEmpty()) {
      return false;
    }
    // Membership is exact and case-sensitive. prePaidAccList must be non-null whenever accountType
    // is non-empty.
    if (prePaidAccList.contains(accountType)) {
      return true;
    }
    return false;
  }

  private static BillingType getBillingType(
      ProfileType profileType,
      GetAccountResponse response
  ) {
    String billingAppId = null;
    // POST_PAID takes the biller from the account info. PRE_PAID reads the billing system from the
    // pre-paid response, which must then be non-null. Other types leave the id null and get NONE.
    switch (profileType) {
      case POST_PAID:
        AccountInfoDto it = response.getAccountInfo();
        billingAppId = it != null ? it.getBiller() : null;
        break;
      case PRE_PAID:
        billingAppId = response.getPrePaidResponse().getBillingSystem();
        break;
    }
    if (billingAppId != null) {
      billingAppId = billingAppId.toLowerCase(Locale.ROOT);
    }
    // The id is compared with the enum names ignoring case. For example, "Cris" gives CRIS,
    // "ENSEMBLE" gives ENSEMBLE, and null or any other value gives NONE.
    if (Objects.equals(billingAppId, BillingType.CRIS.toString().toLowerCase(Locale.ROOT))) {
      return BillingType.CRIS;
    }
    return Objects.equals(
        billingAppId,
        BillingType.ENSEMBLE.toString().toLowerCase(Locale.ROOT)
    ) ? BillingType.ENSEMBLE : BillingType.NONE;
  }

}
