/*
 * Pairs a TaxBeansDto with a DiscountBeansDto of existing special discounts. Both are set
 * independently through their own setters.
 */
package com.galnodex.ctl_droid_wrap.model.dto.bill;

public class ResponseBeanDto {

    private TaxBeansDto taxBeans;
    private DiscountBeansDto listOfExistingSpecialDiscounts;

    /**
     * Leaves both parts null. A reader must check each part, and then its inner list, before use.
     */
    public ResponseBeanDto() {
    }

    public DiscountBeansDto getListOfExistingSpecialDiscounts() {
        return listOfExistingSpecialDiscounts;
    }

    public TaxBeansDto getTaxBeans() {
        return taxBeans;
    }

    public void setListOfExistingSpecialDiscounts(DiscountBeansDto listOfExistingSpecialDiscounts) {
        this.listOfExistingSpecialDiscounts = listOfExistingSpecialDiscounts;
    }

    public void setTaxBeans(TaxBeansDto taxBeans) {
        this.taxBeans = taxBeans;
    }
}
