/*
 * Turns one parsed my-services response into a new Products object. Each call starts from an empty
 * Products, marks it SUCCESS, and then adds one entry per owned section. The internet and phone
 * sections each add at most one product, passing their fields through the TextHelper. Each add-on
 * adds an AddOnsProduct with a fixed name. A section that is null or not owned adds nothing, so an
 * account with nothing owned maps to empty lists.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.network.api.CallStatus;
import app.util.AppUtils;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.products.InternetDto;
import com.galnodex.ctl_droid_wrap.model.dto.products.MyServicesResponseDto;
import com.galnodex.ctl_droid_wrap.model.dto.products.PhoneDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.AddOnsProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;

/**
 * Maps the my-services answer into the account's Products, with the fields the screens read: the
 * owned internet product (its speed title, upgrade availability and broadband facts label), the
 * owned phone product and the owned add-ons, named as the prepaid offers name them.
 */
public class MyServicesDtoMapper implements DTOMapper<MyServicesResponseDto, Products> {
    /**
     * Used for the speed title and the trimOrEmpty calls, so it must be non-null whenever an owned
     * internet or phone section is mapped.
     */
    private final TextHelper stringUtils;

    public MyServicesDtoMapper(TextHelper stringUtils) {
        this.stringUtils = stringUtils;
    }

    @Override
    public Products mapToUIModel(MyServicesResponseDto response) {
        Products products = new Products();
        // Set before any section is read, so a response with nothing owned still counts as a
        // successful call. A null response throws NullPointerException on the next line.
        products.setMyServiceAPIStatus(CallStatus.SUCCESS);
        InternetDto internet = response.getInternet();
        if (internet != null && internet.isOwned()) {
            InternetProduct product = new InternetProduct();
            product.setOwned(true);
            // The title comes from AppUtils.getSpeedTitle using the raw download speed. The label,
            // phone package and phone number below pass through trimOrEmpty before they are
            // stored.
            product.setDownloadSpeedForUi(AppUtils.getSpeedTitle(stringUtils, internet.getDownloadSpeed()));
            product.setSpeedUpgradeAvailable(internet.isSpeedUpgradeAvailable());
            product.setBroadbandFactsLabel(stringUtils.trimOrEmpty(internet.getBroadbandFactsLabel()));
            products.getInternetProducts().add(product);
        }
        PhoneDto phone = response.getPhone();
        if (phone != null && phone.isOwned()) {
            PhoneProduct product = new PhoneProduct();
            product.setOwned(true);
            product.setPhonePackage(stringUtils.trimOrEmpty(phone.getPhonePackage()));
            product.setContactNumber(stringUtils.trimOrEmpty(phone.getPhoneNumber()));
            product.setCvoipOwnedIndicator(phone.isCvoipOwnedIndicator());
            products.getPhoneProducts().add(product);
        }
        // Personal TechPro is checked before Cyber Shield, so when both are owned the add-ons list
        // holds them in that order.
        if (response.getAddOnPersonalTechPro() != null && response.getAddOnPersonalTechPro().isOwned()) {
            AddOnsProduct addOn = new AddOnsProduct();
            addOn.setName("Personal TechPro");
            products.getAddOns().add(addOn);
        }
        if (response.getAddOnCyberShield() != null && response.getAddOnCyberShield().isOwned()) {
            AddOnsProduct addOn = new AddOnsProduct();
            addOn.setName("Cyber Shield");
            products.getAddOns().add(addOn);
        }
        return products;
    }
}
