/*
 * Turns an order-status server response into a BeltaRoProduct UI model wrapped in a Result.
 * mapToUIModel is the public mapping entry. It turns away a null response, an unsuccessful one,
 * and one whose order model lacks an order number, each as a Failure carrying an ApiException.
 * Only after those checks does it call convertBeltaRoProductResponse. That method copies the order
 * fields one by one, derives the tech-install flag, the status text, the cancelled flag and the
 * owner id, and uses formattedOrderStatus for the displayed status. All string normalising goes
 * through the TextHelper passed to the constructor.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.Result;
import app.util.TextHelper;

import android.text.TextUtils;

import com.galnodex.ctl_droid_wrap.model.dto.account.BeltaRoProductOrderModel;
import com.galnodex.ctl_droid_wrap.model.responses.BeltaRoAcatooResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;

import app.error.ApiException;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

/**
 * Mapping work flow -
 * BeltaRoAcatooResponse DTO Model contains the order details in an BeltaRoProductOrderModel DTO Model,
 * which is mapped to the BeltaRoProduct UI Model
 */
public class BeltaRoProductOrderDtoMapper {

    private final TextHelper mStringUtils;
    private final DateFormatter mDateFormatter;

    public BeltaRoProductOrderDtoMapper(TextHelper stringUtils, DateFormatter dateFormatter) {
        this.mStringUtils = stringUtils;
        this.mDateFormatter = dateFormatter;
    }


    /**
     * Precondition: the response's order model is non-null, which mapToUIModel checks before
     * calling. Every string field passes through trimOrEmpty before it is set, and the result is
     * always a Success.
     */
    private Result<BeltaRoProduct> convertBeltaRoProductResponse(BeltaRoAcatooResponse beltaRoAcatooResponse) {

        BeltaRoProductOrderModel beltaRoProductOrderModel = beltaRoAcatooResponse.getBeltaRoProductOrderModel();

        BeltaRoProduct beltaRoProduct = new BeltaRoProduct();
        beltaRoProduct.setOrderNumber(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getOrderNumber()));
        beltaRoProduct.setOrderCreatedDate(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getOrdeCreatedDate()));
        beltaRoProduct.setOrderModifiedDate(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getOrderModifiedDate()));
        beltaRoProduct.setOrderActivityType(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getOrderActivityType()));
        beltaRoProduct.setOrderStatus(formattedOrderStatus(beltaRoProductOrderModel.getOrderStatus()));
        beltaRoProduct.setOrderCommittedDueDate(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getOrderCommittedDueDate()));
        beltaRoProduct.setOrderSubStatus(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getOrderSubStatus()));

        //set Dispatch Date time
        beltaRoProduct.setDispatchDueDate(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getDispatchDueDate()));
        beltaRoProduct.setDispatchEstimatedStartTime(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getDispatchEstimatedStartTime()));
        beltaRoProduct.setDispatchEstimatedFinishTime(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getDispatchEstimatedFinishTime()));
        beltaRoProduct.setTimeZone(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getTimeZone()));

        //If account has Internet and BYOM, no Tech Install is needed even if the key value comes as true
        beltaRoProduct.setTechInstall(beltaRoProductOrderModel.isHasInternet() && beltaRoProductOrderModel.isHasBYOM() ? false : beltaRoProductOrderModel.isTechInstall());
        beltaRoProduct.setHasHSI(beltaRoProductOrderModel.isHasHSI());
        beltaRoProduct.setInternetProduct(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getInternetProduct()));
        beltaRoProduct.setDownloadSpeed(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getDownloadSpeed()));
        beltaRoProduct.setPhoneProduct(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getPhoneProduct()));
        beltaRoProduct.setVideoProduct(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getVideoProduct()));
        beltaRoProduct.setPhoneNumber(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getPhoneNumber()));
        beltaRoProduct.setCpeShipmentsShipMethod(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getCpeShipmentsShipMethod()));
        beltaRoProduct.setCpeShipmentsTrackingNumber(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getCpeShipmentsTrackingNumber()));
        beltaRoProduct.setOrderDueDate(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getOrderDueDate()));
        beltaRoProduct.setEstimatedDeliveryDate(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getEstimatedDeliveryDate()));
        beltaRoProduct.setAccountBillingSource(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getAccountBillingSource()));
        beltaRoProduct.setHasInternet(beltaRoProductOrderModel.isHasInternet());
        beltaRoProduct.setHasPhone(beltaRoProductOrderModel.isHasPhone());
        beltaRoProduct.setHasCvoip(beltaRoProductOrderModel.isHasCvoip());
        beltaRoProduct.setHasBYOM(beltaRoProductOrderModel.isHasBYOM());
        beltaRoProduct.setConnectedVoiceOrderingEligibility(beltaRoProductOrderModel.isConnectedVoiceOrderingEligibility());
        beltaRoProduct.setHasConnectedVoice(beltaRoProductOrderModel.isHasConnectedVoice());

        // Any parse failure falls back to owner id 1. For example, "12" gives 12, while "abc" or
        // an empty string throws NumberFormatException and gives 1.
        try {
            beltaRoProduct.setCompanyOwnerId(Integer.parseInt(mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getCompanyOwnerId())));
        } catch (Exception e) {
            beltaRoProduct.setCompanyOwnerId(1);
        }

        //Check if Order can be or is Cancelled
        beltaRoProduct.setOrderEligibleToBeCancelled(beltaRoProductOrderModel.isOrderEligibleToBeCancelled());

        // The cancelled flag is read from the raw trimmed status, not the reformatted one, and
        // accepts both spellings ignoring case. It is only ever set to true, so any other status
        // leaves the model's default.
        String orderStatus = mStringUtils.trimOrEmpty(beltaRoProductOrderModel.getOrderStatus());
        if (orderStatus.equalsIgnoreCase("CANCELLED") || orderStatus.equalsIgnoreCase("CANCELED")) {
            beltaRoProduct.setOrderStatusCancelled(true);
        }
        return new Result.Success<>(beltaRoProduct);
    }

    /**
     * Builds the display text for the order status. The trimmed value is title-cased first. The
     * underscore and hyphen forms of in-progress are then replaced by the title-cased phrase with
     * a space. The double-l cancelled spelling is replaced by the title-cased single-l one, so
     * both spellings display alike. Comparisons ignore case, and any other status is returned
     * title-cased as is.
     */
    private String formattedOrderStatus(String orderStatus){

        orderStatus = mStringUtils.toTitleCase(mStringUtils.trimOrEmpty(orderStatus));
        if (orderStatus.equalsIgnoreCase("IN_PROGRESS") || orderStatus.equalsIgnoreCase("IN-PROGRESS")) {
            orderStatus = mStringUtils.toTitleCase("IN PROGRESS");
        } else if (orderStatus.equalsIgnoreCase("CANCELLED")) {
            orderStatus = mStringUtils.toTitleCase("CANCELED");
        }
        return orderStatus;
    }

    /**
     * The order of checks decides the outcome. Null gives a 400 failure, and an unsuccessful
     * response gives a 401 carrying the server's message. An order model whose order number is
     * null or empty gives a 401 with no message. Only a model with an order number reaches
     * conversion, and a missing order model falls through to the final 401.
     */
    public Result<BeltaRoProduct> mapToUIModel(BeltaRoAcatooResponse response) {
        if (response == null) {
            return new Result.Failure<>(new ApiException(400, "Response_null_from_server", new Throwable()));
        }

        if (!response.isSuccessful()) {
            return new Result.Failure<>(new ApiException(401, response.getMessage(), new Throwable()));
        }

        //No Order
        if (response.getBeltaRoProductOrderModel() != null && TextUtils.isEmpty(response.getBeltaRoProductOrderModel().getOrderNumber())) {
            return new Result.Failure<>(new ApiException(401));
        }

        //Order Details Available
        if (response.getBeltaRoProductOrderModel() != null && !TextUtils.isEmpty(response.getBeltaRoProductOrderModel().getOrderNumber())) {
            //map response data to UI model
            return convertBeltaRoProductResponse(response);
        }

        return new Result.Failure<>(new ApiException(401));
    }

}
