/*
 * Collects a customer's active prepaid offers into one Products model with internet, phone and
 * add-on lists. mapToUIModel resets the shared instance fields. It then passes each offer whose
 * trimmed status equals ACTIVE, ignoring case, to checkCurrentOfferProduct. That method sorts
 * every product into an add-on, the single internet entry via setInternetProduct, or the single
 * phone entry via setPhoneProductDetails. Because the lists and the Products object are instance
 * state, calling checkCurrentOfferProduct on its own adds to whatever the last mapToUIModel run
 * left.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.AppUtils;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPAttributeDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPOfferDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPProductDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.AddOnsProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;

import java.util.ArrayList;
import java.util.List;

import app.network.api.CallStatus;

public class PrePaidOffersDtoMapper implements DTOMapper<List<SPOfferDto>, Products> {
    /**
     * Working state for the current mapping; mapToUIModel replaces all four objects before each
     * run.
     */
    Products products = new Products();
    ArrayList<InternetProduct> internetProducts = new ArrayList<>();
    ArrayList<PhoneProduct> phoneProducts = new ArrayList<>();
    ArrayList<AddOnsProduct> addOns = new ArrayList<>();
    TextHelper stringUtils;


    public PrePaidOffersDtoMapper(TextHelper stringUtils) {
        this.stringUtils = stringUtils;

    }

    /**
     * Keeps at most one PhoneProduct: the first call creates it marked as owned with the CVOIP
     * owned indicator set, and later calls fill the same object at index 0.
     */
    private void setPhoneProductDetails(SPProductDto product) {
        String productOfferName = stringUtils.trimOrEmpty(product.getProductOfferName());
        String productType = stringUtils.trimOrEmpty(product.getProductType());
        PhoneProduct productModel;
        if (phoneProducts.size() == 0) {
            productModel = new PhoneProduct();
            productModel.setOwned(true);
            productModel.setCvoipOwnedIndicator(true);
        } else {
            productModel = phoneProducts.get(0);
        }
        // A product counts as Connected Voice from its offer name alone; a product typed CVOIP
        // Service without that name is stored as the phone package and contact number instead.
        boolean isCVOIP = productOfferName.contains("Connected Voice");
        boolean isOwnByCustomer;
        if (productType.equalsIgnoreCase("CVOIP Service")||isCVOIP) {
            isOwnByCustomer = true;
        } else {
            isOwnByCustomer = false;
        }

        if (isOwnByCustomer) {
            String phoneNumber = "";
            if (product.getAttributes() != null && product.getAttributes().size() > 0) {
                // Uses the first attribute whose code contains VOIPTN and keeps only its digits,
                // so "(555) 010-1234" becomes "5550101234"; if that value is null or empty the
                // number stays empty and the search still stops.
                for (SPAttributeDto attr : product.getAttributes()) {
                    String attrValue = attr.getAttributeValue();
                    if (attr.getAttributeCode().contains("VOIPTN")) {
                        if (attrValue != null && !attrValue.isEmpty()) {
                            phoneNumber = attrValue.replaceAll("[^0-9]", "");
                        }
                        break;
                    }
                }
            }
            if(isCVOIP){
                productModel.setConnectedVoiceOfferName(productOfferName);
                productModel.setConnectedVoicePhoneNumber(phoneNumber);
                productModel.setHasConnectedVoice(true);
            }else{
                productModel.setPhonePackage(productOfferName);
                productModel.setContactNumber(phoneNumber);
            }

        }
        // Added only after its fields are set and only when the list was empty, so a reused entry
        // is never added twice.
        if (phoneProducts.size() == 0)phoneProducts.add(productModel);
    }

    public void checkCurrentOfferProduct(SPOfferDto offer) {
        // Status is written per product, so the last product decides: SUCCESS for a non-null one,
        // FAILURE for a null one.
        for (SPProductDto product : offer.getProducts()) {
            if (product != null) {
                products.setMyServiceAPIStatus(CallStatus.SUCCESS);
                String productOfferName = stringUtils.trimOrEmpty(product.getProductOfferName());
                String productType = stringUtils.trimOrEmpty(product.getProductType());
                AddOnsProduct addOn = new AddOnsProduct();
                // The add-on checks run before the internet check, so a product named for Personal
                // TechPro or Cyber Shield never becomes the internet entry; the phone check below
                // is separate, so one product can also fill the phone entry.
                if (productOfferName.contains("Personal TechPro")) {
                    addOn = new AddOnsProduct();
                    addOn.setName("Personal TechPro");
                    addOns.add(addOn);
                } else if (productOfferName.contains("Cyber Shield")) {
                    addOn = new AddOnsProduct();
                    addOn.setName("Cyber Shield");
                    addOns.add(addOn);
                } else if (checkForInternetCondition(product)) {
                    setInternetProduct(product);
                }
                if (productType.equalsIgnoreCase("CVOIP Service")||productOfferName.contains("Connected Voice")) {
                    setPhoneProductDetails(product);
                }
            } else {
                products.setMyServiceAPIStatus(CallStatus.FAILURE);
            }
        }
        // Runs once per active offer and attaches the same growing lists each time; when no offer
        // is ACTIVE these setters never run for the new Products.
        products.setInternetProducts(internetProducts);
        products.setPhoneProducts(phoneProducts);
        products.setAddOns(addOns);
    }

    /**
     * Only a product whose upper-cased family contains HSI and whose type equals HSI Service,
     * ignoring case, can return true.
     */
    public boolean checkForInternetCondition(SPProductDto product) {
        String productOfferName = stringUtils.trimOrEmpty(product.getProductOfferName());
        String productGroup = stringUtils.trimOrEmpty(product.getProductFamily()).toUpperCase();
        String productType = stringUtils.trimOrEmpty(product.getProductType());

        if (productGroup.contains("HSI")) {
            if (productType.equalsIgnoreCase("HSI Service")) {
                return !productOfferName.contains("Personal TechPro") || !productOfferName.contains("Cyber Shield");
            }
        }
        return false;
    }

    @Override
    public Products mapToUIModel(List<SPOfferDto> offersResponse) {
        products = new Products();
        internetProducts = new ArrayList<>();
        phoneProducts = new ArrayList<>();
        addOns = new ArrayList<>();
        if (offersResponse != null && offersResponse.size() > 0) {
            for (SPOfferDto offer : offersResponse) {
                String offerStatus = stringUtils.trimOrEmpty(offer.getOfferStatus());
                if (offerStatus.equalsIgnoreCase("ACTIVE")) {
                    checkCurrentOfferProduct(offer);
                }
            }
        }
        return products;
    }

    /**
     * Keeps at most one InternetProduct: the first call adds an owned entry with a placeholder
     * speed label, and later calls update that entry.
     */
    public void setInternetProduct(SPProductDto product) {
        InternetProduct internetProduct;
        if (internetProducts.size() > 0) {
            internetProduct = internetProducts.get(0);

        } else {
            internetProduct = new InternetProduct();
            internetProduct.setOwned(true);
            internetProduct.setDownloadSpeedForUi("Example High Speed Internet");
            internetProducts.add(internetProduct);
        }
        if (product.getAttributes() != null && product.getAttributes().size() > 0) {
            // The first attribute whose trimmed code is exactly Display Down Speed supplies both
            // the raw download speed and the label built by AppUtils.getSpeedTitle; without such
            // an attribute the placeholder label remains.
            for (SPAttributeDto attr : product.getAttributes()) {
                String attrCode = stringUtils.trimOrEmpty(attr.getAttributeCode());
                if (attrCode.equals("Display Down Speed")) {
                    internetProduct.setDownloadSpeed(attr.getAttributeValue());
                    internetProduct.setDownloadSpeedForUi(AppUtils.getSpeedTitle(stringUtils, attr.getAttributeValue()));
                    break;
                }
            }
        }
    }


}
