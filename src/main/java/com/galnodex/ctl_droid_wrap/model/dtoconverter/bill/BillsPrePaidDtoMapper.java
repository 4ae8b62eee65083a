/*
 * Maps a prepaid bill-list response into a sorted list of MyBill entries. Each entry is filled
 * from one InvoiceDto with amounts, display dates, line items, payment type, failure details, card
 * data and the offer ID. mapToUIModel returns error 400 with an empty list when the response is
 * unsuccessful or when the sub-response or its invoice list is null. Otherwise convertResponse
 * builds one bill per invoice and calls getInvoiceBreakUp for the line items. The offer ID stored
 * here is the value BillTaxBreakUpDtoMapper compares with discount offer IDs.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.bill;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.bill.InvoiceDetailsDto;
import com.galnodex.ctl_droid_wrap.model.dto.bill.InvoiceDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.responses.BillListPrePaidResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillBreakup;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillPaymentType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;

import app.repository.ApiResponse;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class BillsPrePaidDtoMapper implements DTOMapper<BillListPrePaidResponse, ApiResponse<ArrayList<MyBill>>> {
    /**
     *   Days added to the invoice date to get the end date of its period
     */
    static int DAYS_TO_ADD_EXTRA_FOR_END_DATE = 30;

    DateFormatter dateFormatter;
    TextHelper stringUtils;

    public BillsPrePaidDtoMapper(DateFormatter dateFormatter, TextHelper stringUtils) {
        this.dateFormatter = dateFormatter;
        this.stringUtils = stringUtils;
    }

    /**
     * Every invoice yields exactly one bill, and getInvoiceDate() must be non-null on each because
     * it is read for both the year and the date conversion. BillPaymentType.valueOf throws
     * IllegalArgumentException when the trimmed payment type is not an exact constant name, empty
     * text included, so one unrecognised value fails the whole list.
     */
    public ApiResponse<ArrayList<MyBill>> convertResponse(ArrayList<InvoiceDto> invoiceList){
        ApiResponse<ArrayList<MyBill>> apiRequestStatus = new ApiResponse<>();

        ArrayList<MyBill> myBillArrayList = new ArrayList<>();
        if (invoiceList.size() == 0){
            apiRequestStatus.error(myBillArrayList, 508, "There are no recent payments on your account.\n" +
                    "\n" +
                    "Once you make a payment, you'll be able to view the details here.");
        }
        for (InvoiceDto dto : invoiceList){
            MyBill bill = new MyBill();
            bill.setConfirmationId(stringUtils.trimOrEmpty(dto.getConfirmationID()));
            bill.setYear(dto.getInvoiceDate().getYear());
            bill.setTotalAmount(dto.getInvoiceTotal());
            bill.setSubTotal(dto.getInvoiceSubTotal());
            bill.setTaxAmount(dto.getInvoiceTaxTotal());
            bill.setDiscountAmount(dto.getSpecialDiscount());
            Date dateConverted = dateFormatter.toDate(dto.getInvoiceDate());
            bill.setDateConverted(dateConverted);
            bill.setDate(dateFormatter.format(dateConverted, "MMMM d, yyyy"));
            // The period label puts the invoice date on one side of " to " and the date
            // DAYS_TO_ADD_EXTRA_FOR_END_DATE (30) days later on the other, both in MM/dd/yy.
            bill.setFromToDate(dateFormatter.format(dateConverted, "MM/dd/yy")+" to "
                    + dateFormatter.addDaysAndFormat(dateConverted, DAYS_TO_ADD_EXTRA_FOR_END_DATE, "MM/dd/yy"));
            bill.getInvoices().clear();
            //add broken up
            bill.setInvoices(getInvoiceBreakUp(dto));
            //set billing payment type
            bill.setBillingPaymentType(BillPaymentType.valueOf(stringUtils.trimOrEmpty(dto.getPaymentType())));
            //set failedinfo
            bill.setErrorCode(stringUtils.trimOrEmpty(dto.getErrorCode()));
            bill.setErrorMessage(stringUtils.trimOrEmpty(dto.getErrorMessage()));
            bill.setCardType(stringUtils.trimOrEmpty(dto.getCreditCardType()));
            bill.setCardLast4Digit(stringUtils.trimOrEmpty(dto.getCreditCardLastFourDigits()));
            // Stored trimmed so that the case-insensitive match in getDiscountBreakup compares
            // bare IDs.
            bill.setSpecialDiscountID(stringUtils.trimOrEmpty(dto.getOfferId()));
            myBillArrayList.add(bill);
        }
        // The order follows MyBill's own compareTo, as in the postpaid mapper.
        Collections.sort(myBillArrayList);
        return apiRequestStatus.success(myBillArrayList);
    }


    /**
     * Returns an empty list when the details are null or empty. Otherwise it adds one row per
     * detail, titled by its trimmed sub-offer description, and never calls setNegative.
     */
    public ArrayList<BillBreakup> getInvoiceBreakUp(InvoiceDto dto){

        ArrayList<BillBreakup> billBreakupArrayList = new ArrayList<>();
        if (dto.getInvoiceDetails() != null && dto.getInvoiceDetails().size() > 0) {
            for (InvoiceDetailsDto detailsDto : dto.getInvoiceDetails()){
                BillBreakup billBreakup = new BillBreakup();
                billBreakup.setTitle(stringUtils.trimOrEmpty(detailsDto.getSubOfferDescription()));
                billBreakup.setAmount(detailsDto.getSubOfferAmt());
                billBreakupArrayList.add(billBreakup);
            }
        }
        return billBreakupArrayList;
    }


    /**
     * responseDtoResponse itself must be non-null, since isSuccessful() is called before any other
     * check.
     */
    @Override
    public ApiResponse<ArrayList<MyBill>> mapToUIModel(BillListPrePaidResponse responseDtoResponse) {
        ApiResponse<ArrayList<MyBill>> apiRequestStatus = new ApiResponse<>();
        ArrayList<MyBill> myBillArrayList = new ArrayList<>();
        if (!responseDtoResponse.isSuccessful()) {
            return apiRequestStatus.error(myBillArrayList, 400, "");
        }
        if (responseDtoResponse.getBillListPrePaidSubResponseDto() == null ){
            return apiRequestStatus.error(myBillArrayList, 400, "");
        }
        if (responseDtoResponse.getBillListPrePaidSubResponseDto().getInvoice() == null) {
            return apiRequestStatus.error(myBillArrayList, 400, "");
        }

        return convertResponse(responseDtoResponse.getBillListPrePaidSubResponseDto().getInvoice());
    }
}
