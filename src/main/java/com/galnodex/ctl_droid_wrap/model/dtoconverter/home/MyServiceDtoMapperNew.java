package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

/**
 * The my-services mapper the app component builds for its account data source, with the date
 * formatter and text helper its siblings take.
 */
public class MyServiceDtoMapperNew {

    private final DateFormatter mDateFormatter;
    private final TextHelper mStringUtils;

    public MyServiceDtoMapperNew(DateFormatter dateFormatter, TextHelper stringUtils) {
        this.mDateFormatter = dateFormatter;
        this.mStringUtils = stringUtils;
    }
}
