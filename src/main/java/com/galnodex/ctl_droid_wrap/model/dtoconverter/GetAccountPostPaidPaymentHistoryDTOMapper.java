/*
 * Turns a receivables response into one sorted list of bill rows for the payment history.
 * mapToUIModel sends each non-empty payment group (posted, then pending, then scheduled) through
 * convertSubResponse with the matching PaymentStatus. It appends the results to a single list and
 * sorts it with MyBill.MyBillPaymentHistoryComparator. The injected DateFormatter parses and
 * formats each payment date, and TextHelper cleans the text fields.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.account.PaymentsItemDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.ReceivablesDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.PaymentStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.PaymentType;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class GetAccountPostPaidPaymentHistoryDTOMapper implements DTOMapper<ReceivablesDto, ArrayList<MyBill>> {
    private final DateFormatter dateFormatter;
    private final TextHelper stringUtils;

    public GetAccountPostPaidPaymentHistoryDTOMapper(DateFormatter dateFormatter, TextHelper stringUtils) {
        this.dateFormatter = dateFormatter;
        this.stringUtils = stringUtils;
    }

    /**
     * Builds one MyBill per entry, in input order, all stamped with the same status; an empty
     * input list gives an empty result.
     */
    private ArrayList<MyBill> convertSubResponse(PaymentStatus status, ArrayList<PaymentsItemDto> postedPayments) {
        Date date;
        ArrayList<MyBill> postedPaymentList = new ArrayList<>();
        for (PaymentsItemDto postedPayment : postedPayments) {
            MyBill payment = new MyBill();
            // The one parsed date feeds every date field: the long pattern for the date label, the
            // short pattern after "For " for the range label, and the calendar year below.
            date = dateFormatter.toDate(postedPayment.getPaymentDate());
            payment.setDateConverted(date);
            payment.setDate(dateFormatter.formatDate(date, "MMMM d, yyyy"));
            payment.setFromToDate("For " + dateFormatter.formatDate(date, "MM/dd/yy"));
            // When toDate gives null, the year is left at whatever MyBill starts with instead of
            // being read from a null time.
            if (date != null) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                payment.setYear(c.get(Calendar.YEAR));
            }
            payment.setTotalAmount(postedPayment.getTotalPaymentAmt());
            payment.setPaymentStatus(status);
            payment.setBillPaymentAmount(postedPayment.getPaymentAmount());
            payment.setConvenienceFeeAmount(postedPayment.getConvenienceFeeAmt());
            payment.setPaymentMethod(stringUtils.trimOrEmpty(postedPayment.getPaymentMethod()));
            // Passes a length of 4 to takeLast, so the row keeps only a short tail of the masked
            // account ID.
            payment.setMaskedPaymentAccountID(stringUtils.takeLast(postedPayment.getMaskedPaymentAccountID(), 4));
            payment.setConfirmationId(stringUtils.trimOrEmpty(postedPayment.getConfirmationNumber()));
            // The trimmed origin string is handed to PaymentType.AUTO_PAY.convertFormServer, which
            // picks the row's payment type from it.
            payment.setPaymentType(PaymentType.AUTO_PAY.convertFormServer(stringUtils.trimOrEmpty(postedPayment.getOrigin())));
            postedPaymentList.add(payment);
        }
        return postedPaymentList;
    }

    @Override
    public ArrayList<MyBill> mapToUIModel(ReceivablesDto dto) {
        ArrayList<MyBill> paymentIUModel = new ArrayList<>();
        // dto itself is dereferenced without a check, so it must be non-null; each list may be
        // null or empty and is then skipped.
        if (dto.getPostedPayments() != null && dto.getPostedPayments().size() > 0) {
            paymentIUModel.addAll(convertSubResponse(PaymentStatus.POSTED, dto.getPostedPayments()));
        }
        if (dto.getPendingPayments() != null && dto.getPendingPayments().size() > 0) {
            paymentIUModel.addAll(convertSubResponse(PaymentStatus.PENDING, dto.getPendingPayments()));
        }
        if (dto.getScheduledPayments() != null && dto.getScheduledPayments().size() > 0) {
            paymentIUModel.addAll(convertSubResponse(PaymentStatus.SCHEDULED, dto.getScheduledPayments()));
        }
        // sort the payment history
        Collections.sort(paymentIUModel, new MyBill.MyBillPaymentHistoryComparator());
        // Collections.sort is stable, so rows the comparator ranks equal keep the posted, pending,
        // scheduled order in which they were appended.
        return paymentIUModel;
    }
}
