/*
 * Wraps a list of TaxBeanDto supplied through the only constructor. With no no-argument
 * constructor, every new instance must be given a list, which may be null.
 */
package com.galnodex.ctl_droid_wrap.model.dto.bill;

import java.util.ArrayList;

public class TaxBeansDto {

    private ArrayList<TaxBeanDto> taxBean = null;

    public TaxBeansDto(ArrayList<TaxBeanDto> taxBean) {
        this.taxBean = taxBean;
    }

    public ArrayList<TaxBeanDto> getTaxBean() {
        return taxBean;
    }

    public void setTaxBean(ArrayList<TaxBeanDto> taxBean) {
        this.taxBean = taxBean;
    }
}
