/*
 * Copies bill details from a BillDetailsDto onto an existing BillData and returns that same
 * object, reformatting the due and autopay dates through DateFormatter. With a null dto the passed
 * object comes back unchanged.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.account.BillDetailsDto;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public class GetAccountBillDetailsDtoMapper {

    private final DateFormatter dateFormatter;
    private final TextHelper stringUtils;


    public GetAccountBillDetailsDtoMapper(DateFormatter dateFormatter, TextHelper stringUtils) {
        this.dateFormatter = dateFormatter;
        this.stringUtils = stringUtils;
    }

    /**
     * The response is mutated in place, so it must be non-null whenever dto is non-null.
     */
    public BillData mapToUIModel(BillData response, BillDetailsDto dto) {
        if (dto != null) {
            response.setAutoPay(dto.isAutoPay());
            response.setAmount(dto.getCurrentAmountDue());
            // A null or empty date leaves the response's earlier due date as it was instead of
            // clearing it.
            if (dto.getDueDate() != null && !dto.getDueDate().isEmpty()) {
                response.setDueDate(
                        dateFormatter.formatDate(dto.getDueDate(), "MMM dd,yyyy", "MMMM d yyyy"));
            }
            if(dto.getAutoPayDate() != null && !dto.getAutoPayDate().isEmpty()) {
                response.setAutoPayDate(
                        dateFormatter.formatDate(dto.getAutoPayDate(), "MMM dd,yyyy", "MMMM d yyyy"));
            }
        }

        return response;
    }
}
