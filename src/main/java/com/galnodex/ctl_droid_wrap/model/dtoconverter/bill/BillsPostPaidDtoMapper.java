/*
 * Converts a postpaid invoice response, which carries only bill dates as text, into a sorted list
 * of MyBill entries wrapped in an ApiResponse. mapToUIModel sends a null or unsuccessful response
 * to error 400 with an empty list. Otherwise it passes the date strings to convertResponse, which
 * parses and formats each one with the shared DateFormatter.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.bill;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.responses.BillingInvoicePostPaidResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;

import app.repository.ApiResponse;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class BillsPostPaidDtoMapper implements DTOMapper<BillingInvoicePostPaidResponse, ApiResponse<ArrayList<MyBill>>> {

    DateFormatter dateFormatter;
    TextHelper stringUtils;

    public BillsPostPaidDtoMapper(DateFormatter dateFormatter, TextHelper stringUtils) {
        this.dateFormatter = dateFormatter;
        this.stringUtils = stringUtils;
    }

    /**
     * The list must be non-null, because size() is read first. Strings for which parseDate returns
     * null under yyyy-MM-dd are dropped without notice. Input made only of such strings therefore
     * returns success with an empty list, not error 508, which only a zero-length list triggers.
     */
    public ApiResponse<ArrayList<MyBill>> convertResponse(ArrayList<String> billDatesStringList){
        ApiResponse<ArrayList<MyBill>> apiRequestStatus = new ApiResponse<>();

        ArrayList<MyBill> myBillArrayList = new ArrayList<>();
        if (billDatesStringList.size() == 0){
            // An empty list returns error 508 with no
            // bills.
            return apiRequestStatus.error(myBillArrayList, 508, "There are no recent payments on your account.\n" +
                    "\n" +
                    "Once you make a payment, you'll be able to view the details here.");
        }
        for (String billDateString : billDatesStringList){

            Date dateConverted = dateFormatter.parseDate(billDateString, "yyyy-MM-dd");
            if (dateConverted != null) {
                MyBill myBill = new MyBill();
                myBill.setConfirmationId("1234");
                myBill.setServerDate(billDateString);
                myBill.setDateConverted(dateConverted);
                myBill.setYear(dateFormatter.offsetYear(dateConverted, 1));
                myBill.setDate(dateFormatter.format(dateConverted, "MMMM d, yyyy"));
                myBillArrayList.add(myBill);
            }
        }
        // The order comes from MyBill's own compareTo, so changing that comparison changes the
        // order of the returned list.
        Collections.sort(myBillArrayList);
        return apiRequestStatus.success(myBillArrayList);
    }



    @Override
    public ApiResponse<ArrayList<MyBill>> mapToUIModel(BillingInvoicePostPaidResponse responseDtoResponse) {
        ApiResponse<ArrayList<MyBill>> apiRequestStatus = new ApiResponse<>();
        ArrayList<MyBill> myBillArrayList = new ArrayList<>();
        if (responseDtoResponse != null){
            if (responseDtoResponse.isSuccessful()) {
                ArrayList<String> billDatesStringList = responseDtoResponse.getBillDates();
                return convertResponse(billDatesStringList);
            } else {
                return apiRequestStatus.error(myBillArrayList, 400, "");
            }
        } else {
            return apiRequestStatus.error(myBillArrayList, 400, "");
        }
    }
}
