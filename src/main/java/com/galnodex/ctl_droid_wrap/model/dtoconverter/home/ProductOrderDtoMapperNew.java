package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

/**
 * The product-order mapper the app component builds for its account data source, with the date
 * formatter and text helper its siblings take.
 */
public class ProductOrderDtoMapperNew {

    private final DateFormatter mDateFormatter;
    private final TextHelper mStringUtils;

    public ProductOrderDtoMapperNew(DateFormatter dateFormatter, TextHelper stringUtils) {
        this.mDateFormatter = dateFormatter;
        this.mStringUtils = stringUtils;
    }
}
