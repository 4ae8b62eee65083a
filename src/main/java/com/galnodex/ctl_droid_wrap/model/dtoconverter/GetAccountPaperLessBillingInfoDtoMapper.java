/*
 * Converts paperless billing DTOs into a PaperLessBilling UI model, deriving the selected flow
 * from the paperless flag and converting the nested billing address. The address conversion trims
 * every text field and classifies the address as a street address or a PO box from the PO box
 * field, house number and primary line. Both methods return a new object with defaults when given
 * null.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import android.text.TextUtils;

import com.galnodex.ctl_droid_wrap.model.dto.account.BillingAddressDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.PaperlessBillingInfoDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperlessFlow;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public class GetAccountPaperLessBillingInfoDtoMapper implements
        DTOMapper<PaperlessBillingInfoDto, PaperLessBilling> {

    private final DateFormatter dateFormatter;
    private final TextHelper stringUtils;

    public GetAccountPaperLessBillingInfoDtoMapper(DateFormatter dateFormatter,
                                                   TextHelper stringUtils) {
        this.dateFormatter = dateFormatter;
        this.stringUtils = stringUtils;
    }

    @Override
    public PaperLessBilling mapToUIModel(PaperlessBillingInfoDto dto) {
        // Left at its defaults when dto is null.
        PaperLessBilling paperLessBilling = new PaperLessBilling();

        if (dto != null) {
            paperLessBilling.setPaperlessBilling(dto.isPaperlessBilling());
            // Reads the flag back from the model just set: true gives PAPERLESS_SELECTED and false
            // gives PAPER_SELECTED.
            paperLessBilling.setFlowType(
                    (paperLessBilling.isPaperlessBilling())
                            ? PaperlessFlow.PAPERLESS_SELECTED
                            : PaperlessFlow.PAPER_SELECTED);
            paperLessBilling.setServiceEmail(stringUtils.trimOrEmpty(dto.getServiceEmail()));
            // A null billing address still yields an empty Address rather than null.
            paperLessBilling.setBillingAddress(convertDTOAddressToUI(dto.getBillingAddress()));
        }
        return paperLessBilling;
    }

    /**
     * Public, so it can convert a billing address on its own; every string goes through
     * trimOrEmpty while the new-address flag is copied as is.
     */
    public Address convertDTOAddressToUI(BillingAddressDto addressDto) {
        Address billingAddress = new Address();
        if (addressDto != null) {
            // Kept in a local because the mail-type test below reuses it: with an empty PO box
            // field and no house number, a primary line of Po Box 12 upper-cases to PO BOX 12 and
            // gives PO_BOX, while adding a house number gives STREET_ADDRESS.
            String primaryLine = stringUtils.trimOrEmpty(addressDto.getPrimaryLine());
            billingAddress.setPrimaryLine(primaryLine);
            billingAddress.setZip(stringUtils.trimOrEmpty(addressDto.getZip()));
            billingAddress.setStreetName(stringUtils.trimOrEmpty(addressDto.getStreetName()));
            billingAddress.setCity(stringUtils.trimOrEmpty(addressDto.getCity()));
            billingAddress.setNewAddressIndr(addressDto.isNewAddressIndr());
            billingAddress.setHouseNo(stringUtils.trimOrEmpty(addressDto.getHouseNo()));
            billingAddress.setStateCode(stringUtils.trimOrEmpty(addressDto.getStateCode()));
            billingAddress.setAddressLine1(stringUtils.trimOrEmpty(addressDto.getAddressLine1()));
            billingAddress.setAddressLine2(stringUtils.trimOrEmpty(addressDto.getAddressLine2()));
            billingAddress.setStDirection(stringUtils.trimOrEmpty(addressDto.getStDirection()));
            billingAddress.setStreetType(stringUtils.trimOrEmpty(addressDto.getStreetType()));
            billingAddress.setTrailingDir(stringUtils.trimOrEmpty(addressDto.getTrailingDir()));
            billingAddress.setAptNm(stringUtils.trimOrEmpty(addressDto.getAptNm()));
            billingAddress.setAptDesignator(stringUtils.trimOrEmpty(addressDto.getAptDesignator()));
            billingAddress.setAttention(stringUtils.trimOrEmpty(addressDto.getAttention()));
            billingAddress.setPoBox(stringUtils.trimOrEmpty(addressDto.getPoBox()));
            billingAddress.setZip4(stringUtils.trimOrEmpty(addressDto.getZip4()));
            // Mail type is set after this so it sees the trimmed PO box and house number already
            // stored on the address.
            billingAddress.setSecondaryLine(stringUtils.trimOrEmpty(addressDto.getSecondaryLine()));
            // Street address unless a PO box is given or the primary line reads like one without a house number
            billingAddress.setMailType(TextUtils.isEmpty(billingAddress.getPoBox())
                    && (!TextUtils.isEmpty(billingAddress.getHouseNo())
                    || !primaryLine.toUpperCase().contains("P.O. BOX")
                    && !primaryLine.toUpperCase().contains("PO BOX")
                    && !primaryLine.toUpperCase().contains("BOX-")
                    && !primaryLine.toUpperCase().contains("P O BOX"))
                    ? Address.MailType.STREET_ADDRESS
                    : Address.MailType.PO_BOX);
        }
        return billingAddress;
    }
}
