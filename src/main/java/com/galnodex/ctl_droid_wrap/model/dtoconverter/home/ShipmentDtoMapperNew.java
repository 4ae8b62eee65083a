package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

/**
 * The shipment mapper the app component builds for its account data source, with the date
 * formatter and text helper its siblings take.
 */
public class ShipmentDtoMapperNew {

    private final DateFormatter mDateFormatter;
    private final TextHelper mStringUtils;

    public ShipmentDtoMapperNew(DateFormatter dateFormatter, TextHelper stringUtils) {
        this.mDateFormatter = dateFormatter;
        this.mStringUtils = stringUtils;
    }
}
