/*
 * Turns a tax-breakup response into line items on an existing MyBill and returns the bill inside
 * an ApiResponse. mapToUIModel sends a null or unsuccessful response to error 400 with an empty
 * message and the bill unchanged. Otherwise checkSubResponse fills the tax list through
 * getTaxBreakUp and then the discount list through getDiscountBreakup. Both builders read the same
 * ResponseBeanDto and return a new list, which is empty when any nested level is null or empty.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.bill;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.bill.DiscountBeanDto;
import com.galnodex.ctl_droid_wrap.model.dto.bill.ResponseBeanDto;
import com.galnodex.ctl_droid_wrap.model.dto.bill.TaxBeanDto;
import com.galnodex.ctl_droid_wrap.model.responses.TaxBreakupResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillBreakup;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;

import app.repository.ApiResponse;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import java.util.ArrayList;

public class BillTaxBreakUpDtoMapper {

    DateFormatter dateFormatter;
    TextHelper stringUtils;

    public BillTaxBreakUpDtoMapper(DateFormatter dateFormatter,TextHelper stringUtils) {
        this.dateFormatter = dateFormatter;
        this.stringUtils = stringUtils;
    }

    /**
     * Mutates the bill passed in and returns that same object as a success. getResponse() must be
     * non-null, as both builders dereference it at once.
     */
    public ApiResponse<MyBill> checkSubResponse(MyBill myBill, TaxBreakupResponse dtoResponse){
        ApiResponse<MyBill> apiRequestStatus = new ApiResponse<>();
        myBill.setTaxBreakUp(getTaxBreakUp(dtoResponse.getResponse()));
        myBill.setDiscountBreakup(getDiscountBreakup(myBill, dtoResponse.getResponse()));
        return apiRequestStatus.success(myBill);
    }


    /**
     * Only entries whose trimmed offer ID equals the bill's special-discount ID, ignoring case,
     * become rows. Each match adds its own row, so repeated offers give repeated rows. The bill's
     * ID must be non-null, since equalsIgnoreCase is called on it.
     */
    public ArrayList<BillBreakup> getDiscountBreakup(MyBill myBill, ResponseBeanDto response){
        ArrayList<BillBreakup> billBreakupsList = new ArrayList<>();
        if (response.getListOfExistingSpecialDiscounts() == null) {
            return billBreakupsList;
        }
        if (response.getListOfExistingSpecialDiscounts().getExistingSpecialDiscount() == null) {
            return billBreakupsList;
        }
        if (response.getListOfExistingSpecialDiscounts().getExistingSpecialDiscount().size() == 0) {
            return billBreakupsList;
        }
        for (DiscountBeanDto discountBeanDto : response.getListOfExistingSpecialDiscounts().getExistingSpecialDiscount()) {
            if (myBill.getSpecialDiscountID().equalsIgnoreCase(stringUtils.trimOrEmpty(discountBeanDto.getOfferId()))) {
                BillBreakup billBreakup = new BillBreakup();
                billBreakup.setNegative(true);
                String title = "Special Discount on "+stringUtils.trimOrEmpty(discountBeanDto.getOfferName());
                String reason = " ("+stringUtils.trimOrEmpty(discountBeanDto.getDiscountReason())+")";
                // reason always holds the three wrapper characters, space and both brackets, so a
                // length above 3 means the trimmed reason is non-empty. Offer "Loyalty" with
                // reason "Promo" gives "Special Discount on Loyalty (Promo)", and with an empty
                // reason just "Special Discount on Loyalty".
                if (reason.length() > 3) {
                    title = title + reason;
                }
                billBreakup.setTitle(title);
                billBreakup.setAmount(discountBeanDto.getDiscountAmount());
                billBreakupsList.add(billBreakup);
            }
        }
        return billBreakupsList;
    }

    public ArrayList<BillBreakup> getTaxBreakUp(ResponseBeanDto response){
        ArrayList<BillBreakup> billBreakupsList = new ArrayList<>();
        if (response.getTaxBeans() == null){
            return billBreakupsList;
        }
        if (response.getTaxBeans().getTaxBean() == null){
            return billBreakupsList;
        }
        if (response.getTaxBeans().getTaxBean().size() == 0){
            return billBreakupsList;
        }
        for (TaxBeanDto taxBeanDto : response.getTaxBeans().getTaxBean()){
            BillBreakup billBreakup = new BillBreakup();
            billBreakup.setNegative(false);
            String taxType = stringUtils.trimOrEmpty(taxBeanDto.getTaxType());
            String taxTitle = stringUtils.trimOrEmpty(taxBeanDto.getTaxAuth());
            // Authority comes first, so "State" and "Sales" give "State Sales". If both are empty
            // the title is a single space.
            String title = taxTitle+" "+taxType;
            billBreakup.setTitle(title);
            billBreakup.setAmount(taxBeanDto.getTaxAmount());
            billBreakupsList.add(billBreakup);
        }
        return billBreakupsList;
    }

    public ApiResponse<MyBill> mapToUIModel(MyBill myBill, TaxBreakupResponse responseDtoResponse) {
        ApiResponse<MyBill> apiRequestStatus = new ApiResponse<>();
        if (responseDtoResponse != null) {
            if (responseDtoResponse.isSuccessful()) {
                return checkSubResponse(myBill, responseDtoResponse);
            } else {
                return apiRequestStatus.error(myBill, 400, "");
            }
        } else {
            return apiRequestStatus.error(myBill, 400, "");
        }
    }

}
