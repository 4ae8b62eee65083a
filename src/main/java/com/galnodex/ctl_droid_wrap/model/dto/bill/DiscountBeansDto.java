/*
 * Wraps a list of DiscountBeanDto under existingSpecialDiscount. The list stays null until set,
 * and the getter hands back the stored list itself.
 */
package com.galnodex.ctl_droid_wrap.model.dto.bill;

import java.util.ArrayList;

public class DiscountBeansDto {

    private ArrayList<DiscountBeanDto> existingSpecialDiscount;

    public DiscountBeansDto() {
    }

    public ArrayList<DiscountBeanDto> getExistingSpecialDiscount() {
        return existingSpecialDiscount;
    }

    public void setExistingSpecialDiscount(ArrayList<DiscountBeanDto> existingSpecialDiscount) {
        this.existingSpecialDiscount = existingSpecialDiscount;
    }
}
